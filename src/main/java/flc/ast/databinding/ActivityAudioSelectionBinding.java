/*
 * Declares the view references for the audio selection layout: two event containers, a
 * RecyclerView and a title view. The constructor gives the first three arguments to
 * ViewDataBinding before storing the views.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityAudioSelectionBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAudioSel;
    @NonNull
    public final MyTitleView titleView;

    /**
     * The order here must match the casts in the generated subclass. The RecyclerView is the third
     * view argument.
     */
    public ActivityAudioSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container event1Container, StkEvent5Container event5Container, androidx.recyclerview.widget.RecyclerView rvAudioSel, MyTitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.rvAudioSel = rvAudioSel;
        this.titleView = titleView;
    }
}
