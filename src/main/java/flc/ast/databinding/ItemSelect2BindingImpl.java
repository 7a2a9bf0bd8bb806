/*
 * Binds one media entity to the item's views. setMedia stores the entity and marks it dirty, and
 * the later executeBindings pass reads its path and checked state. That pass shows a drawable on
 * the selection image only when the entity is checked, and it loads the path into the thumbnail
 * with Glide. The setters and the pass share one long of dirty bits, guarded by
 * synchronized(this): 0x2 means the media changed and 0x4 means everything must be redrawn.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.stark.picselect.entity.SelectMediaEntity;

import yueyin.bofang.qwe.R;

public class ItemSelect2BindingImpl extends ItemSelect2Binding {

  /**
   * Every bit is set at first; the constructor's call to invalidateAll narrows this to 0x4 before
   * the first bind.
   */
  public long dirtyFlags = -1;

  public ItemSelect2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private ItemSelect2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (stark.common.basic.view.RoundImageView) bindings[1]
        );
    this.selectImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
      // Id 3 is the media variable, the same id that setMedia reports to notifyPropertyChanged. An
      // unknown id returns false, so the caller knows the value was not taken.
      if (3 == variableId) {
        setMedia((com.stark.picselect.entity.SelectMediaEntity) variable);
      }
      else if (5 == variableId) {
        // the selected flag is only unboxed, this layout does not use it
        ((Boolean) variable).booleanValue();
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock. A setter that runs during this pass then
    // sets fresh bits and requests another rebind, so its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.graphics.drawable.Drawable mediaSelected0 = null;
    java.lang.String mediaPath = null;
    boolean mediaChecked = false;
    com.stark.picselect.entity.SelectMediaEntity media = mMedia;

    // Mask 0x6 covers media changes and invalidateAll. For example, after setMedia alone the flags
    // are 0x2, and 0x2 & 0x6 is nonzero, so both views are refilled. A null media leaves the path
    // null and checked false, which clears the selection image.
    if ((dirtyFlags & 0x6L) != 0) {



                if (media != null) {
                    // read media.path
                    mediaPath = media.getPath();
                    // read media.checked
                    mediaChecked = media.isChecked();
                }
        if((dirtyFlags & 0x6L) != 0) {
            if(mediaChecked) {
                    dirtyFlags |= 0x10L;
                }
            else {
                    dirtyFlags |= 0x8L;
                }
        }


                mediaSelected0 = mediaChecked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(selectImage.getContext(), R.drawable.acc) : null;
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selectImage, mediaSelected0);

                com.bumptech.glide.Glide.with(thumbnail).load((Object) mediaPath).into(thumbnail);
    }
  }
}
