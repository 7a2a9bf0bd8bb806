/*
 * Declares the views and the click-listener variable of the layout and sort popup. The
 * implementing class passes in the container at construction and keeps the listener in
 * mClickListener.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the layout and sort popup; each option and its mark carry a LayoutDialog.Tag.
 */
public abstract class DialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final GridLayout container;

    /**
     * Set by the implementing class and read there in executeBindings; a null value ends up
     * removing the listeners from the options.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    public DialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, GridLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
