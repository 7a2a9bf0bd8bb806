/*
 * Declares the view references for the video editing layout as public final fields. Each field is
 * filled once, in the constructor, from views already found in the inflated tree. The constructor
 * passes the binding component, the root and the local field count to ViewDataBinding first, and
 * only then stores the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivitiyVideoEditingBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final ImageView ivPlayStart;
    @NonNull
    public final SeekBar sbProgress;
    @NonNull
    public final MyTitleView titleView;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvPlayRight;
    @NonNull
    public final VideoView videoView;

    /**
     * Parameters come in the order the generated subclass passes its casts from the bindings
     * array. Reordering them means changing that call to match, or views land in the wrong fields.
     */
    public ActivitiyVideoEditingBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container event1Container, FrameLayout flVideoEditing, ImageView ivPlayFull, ImageView ivPlayStart, SeekBar sbProgress, MyTitleView titleView, TextView tvDuration, TextView tvPlayRight, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivPlayStart = ivPlayStart;
        this.sbProgress = sbProgress;
        this.titleView = titleView;
        this.tvDuration = tvDuration;
        this.tvPlayRight = tvPlayRight;
        this.videoView = videoView;
    }
}
