/*
 * Fills a media list item from two inputs that separate dirty bits keep apart. The selected flag
 * (0x1) sets or clears the badge background. The media entity (0x2) drives the duration text, one
 * of two check drawables chosen by its checked state, and the Glide thumbnail. Each setter stores
 * its value, sets its bit under synchronized(this) and requests a rebind. executeBindings later
 * takes and clears the bits and updates only the views whose inputs changed, while 0x4 from
 * invalidateAll forces both groups.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.view.container.StkConstraintLayout;

import yueyin.bofang.qwe.R;

public class ItemSelectBindingImpl extends ItemSelectBinding {

  /**
   * Every bit is set at first; invalidateAll in the constructor replaces this with 0x4.
   */
  public long dirtyFlags = -1;
  @NonNull
  public final android.widget.TextView mboundView3;
  @NonNull
  public final android.widget.ImageView mboundView4;

  public ItemSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five bound views are mapped by index: 0 is the root, 1 the thumbnail, 2 the badge text, 3
    // the duration text and 4 the check icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }
  private ItemSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (stark.common.basic.view.RoundImageView) bindings[1]
        );
    this.badgeText.setTag(null);
    ((StkConstraintLayout) bindings[0]).setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.thumbnail.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (3 == variableId) {
        setMedia((com.stark.picselect.entity.SelectMediaEntity) variable);
      }
      else if (5 == variableId) {
        // The cast to boolean unboxes the value, so it must be a non-null Boolean.
        setSelected((boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setMedia(@Nullable SelectMediaEntity Media) {
    this.mMedia = Media;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setSelected(boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and then zeroed under the lock. A setter that runs during the pass
    // therefore sets fresh bits and triggers another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.graphics.drawable.Drawable textViewBackgroundAndroidDrawableVideoBgMboundView3 = null;
    boolean selected = mSelected;
    com.stark.picselect.entity.SelectMediaEntity media = mMedia;
    android.graphics.drawable.Drawable mediaSelected0 = null;
    java.lang.String mediaPath = null;
    long mediaDuration = 0;
    boolean mediaChecked = false;

    // Mask 0x5 means selected or invalidateAll. For example, setSelected(true) alone gives 0x1, so
    // only the badge background is recomputed and the media views are left as they are.
    if ((dirtyFlags & 0x5L) != 0) {



                if(selected) {
                    dirtyFlags |= 0x40L;
                }
            else {
                    dirtyFlags |= 0x20L;
                }


                // read selected ? video_bg : null
                textViewBackgroundAndroidDrawableVideoBgMboundView3 = selected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(badgeText.getContext(), R.drawable.video_bg) : null;
    }
    // Mask 0x6 means media or invalidateAll. With null media the duration stays 0, the path null
    // and checked false, so the text shows getMmss(0) and the unchecked drawable is used.
    if ((dirtyFlags & 0x6L) != 0) {


                if (media != null) {
                    // read media.checked
                    mediaChecked = media.isChecked();
                    // read media.path
                    mediaPath = media.getPath();
                    // read media.duration
                    mediaDuration = media.getDuration();
                }
        if((dirtyFlags & 0x6L) != 0) {
            if(mediaChecked) {
                    dirtyFlags |= 0x10L;
                }
            else {
                    dirtyFlags |= 0x8L;
                }
        }


                // read media.checked ? axzz : awxz
                mediaSelected0 = mediaChecked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.axzz) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.awxz);
    }
    // This check is kept separate from the media block, so a change of selection does not reload
    // the thumbnail or reset the duration text.
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.badgeText, textViewBackgroundAndroidDrawableVideoBgMboundView3);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.mboundView3.setText(stark.common.basic.utils.TimeUtil.getMmss(mediaDuration));
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mediaSelected0);

                com.bumptech.glide.Glide.with(thumbnail).load((Object) mediaPath).into(thumbnail);
    }
  }
}
