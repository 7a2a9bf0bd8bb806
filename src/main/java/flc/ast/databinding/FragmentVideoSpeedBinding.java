/*
 * Exposes the speed panel's container and a bindable click listener. The option views have no ids,
 * so only the subclass holds them, and it attaches the listener to each one.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the speed panel; each speed option goes to the click listener.
 */
public abstract class FragmentVideoSpeedBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout invertedModeLayout;

    /**
     * Assigned in the subclass's setClickListener, which also marks the binding dirty so the
     * options pick up the new value.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    public FragmentVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout invertedModeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.invertedModeLayout = invertedModeLayout;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
