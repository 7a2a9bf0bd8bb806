/*
 * Base binding exposing two ImageViews and three labels as public fields, plus a @Bindable click
 * listener; the action views stay private in DialogDetailsBindingImpl, which wires the listener
 * onto them during executeBindings.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the details sheet: the file summary and its actions, which all go to the click listener.
 */
public abstract class DialogDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAudioCover;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;

    /**
     * Written only by the subclass's setClickListener; executeBindings reads it and passes it to
     * every action view.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    public DialogDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAudioCover, ImageView ivCover, TextView tvDuration, TextView tvName, TextView tvSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAudioCover = ivAudioCover;
        this.ivCover = ivCover;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }

    /**
     * Setting this replaces the listener on all seven action views at the next rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
