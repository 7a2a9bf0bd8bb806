/*
 * Declares the binding for a media list item that holds a badge text view, a thumbnail, the
 * bindable media entity and a selected flag. Subclasses implement the two setters that store these
 * values and fill the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.view.RoundImageView;

public abstract class ItemSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeText;

  @NonNull
  public final RoundImageView thumbnail;

  @Bindable
  public SelectMediaEntity mMedia;

  /**
   * This is false until setSelected is called.
   */
  @Bindable
  public boolean mSelected;

  public ItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badgeText, RoundImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeText = badgeText;
    this.thumbnail = thumbnail;
  }

  public abstract void setMedia(@Nullable SelectMediaEntity media);

  public abstract void setSelected(boolean selected);
}
