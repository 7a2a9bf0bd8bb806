/*
 * Declares the view references for the file transfer layout, including two StkRecycleView lists
 * and three text views. The constructor gives the binding component, the root and the local field
 * count to ViewDataBinding before it stores the nine views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Callers reach the lists and text views through these final fields, which are set once per
 * binding.
 */
public abstract class ActivityFileTransferBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final LinearLayout llBg;
    @NonNull
    public final StkRecycleView rvAudio;
    @NonNull
    public final StkRecycleView rvVideo;
    @NonNull
    public final MyTitleView titleView;
    @NonNull
    public final TextView tvAudio;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvVideo;

    /**
     * rvAudio and rvVideo share a type, as do the three TextViews, so a wrong order here still
     * compiles. The order must therefore match the subclass's casts exactly.
     */
    public ActivityFileTransferBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container event1Container, StkEvent5Container event5Container, LinearLayout llBg, StkRecycleView rvAudio, StkRecycleView rvVideo, MyTitleView titleView, TextView tvAudio, TextView tvConfirm, TextView tvVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.llBg = llBg;
        this.rvAudio = rvAudio;
        this.rvVideo = rvVideo;
        this.titleView = titleView;
        this.tvAudio = tvAudio;
        this.tvConfirm = tvConfirm;
        this.tvVideo = tvVideo;
    }
}
