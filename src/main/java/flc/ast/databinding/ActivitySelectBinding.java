/*
 * Declares the view fields and click-listener variable of a layout with two RecyclerViews, a
 * StickyHeadContainer, a StkEvent1Container, a title and a count label; ActivitySelectBindingImpl
 * supplies the views and implements setClickListener, which setVariable also reaches with id 2.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.MyTitleView;
import flc.ast.view.StickyHeadContainer;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of the media picker: the grid with its sticky day header and the strip of picked items.
 */
public abstract class ActivitySelectBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final RecyclerView rvMedia;
    @NonNull
    public final RecyclerView rvSelected;
    @NonNull
    public final StickyHeadContainer stickyHeadContainer;
    @NonNull
    public final MyTitleView titleView;
    @NonNull
    public final TextView tvSelectedCount;

    @Bindable
    protected View.OnClickListener mClickListener;

    public ActivitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container event1Container, RecyclerView rvMedia, RecyclerView rvSelected, StickyHeadContainer stickyHeadContainer, MyTitleView titleView, TextView tvSelectedCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.rvMedia = rvMedia;
        this.rvSelected = rvSelected;
        this.stickyHeadContainer = stickyHeadContainer;
        this.titleView = titleView;
        this.tvSelectedCount = tvSelectedCount;
    }

    /**
     * The Impl subclass stores the listener, sets its dirty bit and requests a rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
