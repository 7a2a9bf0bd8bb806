/*
 * Declares the view references for the audio editing layout as public final fields, filled once by
 * the constructor. The constructor hands the binding component, the root and the local field count
 * to ViewDataBinding first, then stores the views it receives from the generated subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Both event containers and the playback controls are exposed directly, so callers use these
 * fields instead of looking views up by id.
 */
public abstract class ActivityAudioEditingBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final ImageView ivPlayStart;
    @NonNull
    public final SeekBar sbProgress;
    @NonNull
    public final MyTitleView titleView;
    @NonNull
    public final TextView tvPlayLeft;
    @NonNull
    public final TextView tvPlayRight;

    /**
     * Parameter order must match the casts in the generated subclass's super call. Swapping two
     * same-typed parameters, such as tvPlayLeft and tvPlayRight, would compile but put each view
     * in the other's field.
     */
    public ActivityAudioEditingBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container event1Container, StkEvent5Container event5Container, FrameLayout flAudioEdit, ImageView ivPlayStart, SeekBar sbProgress, MyTitleView titleView, TextView tvPlayLeft, TextView tvPlayRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivPlayStart = ivPlayStart;
        this.sbProgress = sbProgress;
        this.titleView = titleView;
        this.tvPlayLeft = tvPlayLeft;
        this.tvPlayRight = tvPlayRight;
    }
}
