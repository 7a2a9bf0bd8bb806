/*
 * Gives typed access to the reverse panel's container and its two option views. The subclass
 * supplies all three once, and they stay fixed afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the reverse panel: the reversed and normal options.
 */
public abstract class FragmentVideoInvertedBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout invertedModeLayout;
    @NonNull
    public final TextView tvInverted;
    @NonNull
    public final TextView tvNormal;

    /**
     * The argument order matches the subclass's slots 1, 2 and 3 one to one.
     */
    public FragmentVideoInvertedBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout invertedModeLayout, TextView tvInverted, TextView tvNormal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.invertedModeLayout = invertedModeLayout;
        this.tvInverted = tvInverted;
        this.tvNormal = tvNormal;
    }
}
