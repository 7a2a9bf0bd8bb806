/*
 * Exposes the three section containers of the tools layout and its one bindable variable, a click
 * listener. The subclass attaches that listener to every tool entry. The tool TextViews themselves
 * stay private to the subclass, so callers tell them apart only through the View passed to the
 * listener.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Views of the tools tab; every tool entry is a TextView whose tag names its editor.
 */
public abstract class FragmentToolsBinding extends ViewDataBinding {
    /**
     * The audio section container. tabVideo and tabOther are the other two sections.
     */
    @NonNull
    public final StkEvent1Container tabAudio;
    @NonNull
    public final StkEvent5Container tabOther;
    @NonNull
    public final StkEvent1Container tabVideo;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The subclass passes the containers in the order tabAudio, tabOther, tabVideo.
     */
    public FragmentToolsBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container tabAudio, StkEvent5Container tabOther, StkEvent1Container tabVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabAudio = tabAudio;
        this.tabOther = tabOther;
        this.tabVideo = tabVideo;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
