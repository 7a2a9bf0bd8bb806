/*
 * Declares the binding for a media list item that has a thumbnail and a selection image. It holds
 * the two views that the subclass constructor passes in and the bindable media entity, and it
 * leaves it to subclasses to decide how setMedia fills those views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.view.RoundImageView;

public abstract class ItemSelect2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final RoundImageView thumbnail;

  @Bindable
  public SelectMediaEntity mMedia;

  public ItemSelect2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView selectImage, RoundImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectImage = selectImage;
    this.thumbnail = thumbnail;
  }

  public abstract void setMedia(@Nullable SelectMediaEntity media);
}
