/*
 * Binding base for the private space layout. It holds one final reference for each view the
 * activity uses, passed in by the concrete subclass, plus the layout's click-handler variable.
 * Several parameters carry the layout's names and are stored under other field names.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the private space screen. The fields carry the names EncryptionActivity reads: the play
 * bar (constraintLayout) is audioPlayBar, the Flow of select actions (navigation) is selectFlow.
 */
public abstract class ActivityEncryptionBinding extends ViewDataBinding {
    /**
     * The play bar comes from the constructor's constraintLayout argument.
     */
    @NonNull
    public final ConstraintLayout audioPlayBar;
    @NonNull
    public final AppCompatEditText etSearch;
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final AppCompatImageView ivAudioPlay;
    @NonNull
    public final AppCompatImageView ivNext;
    @NonNull
    public final AppCompatImageView ivPrevious;
    @NonNull
    public final AppCompatImageView ivSearch;
    @NonNull
    public final AppCompatImageView ivTurnOffPlayback;
    /**
     * Stored from the constructor's title argument.
     */
    @NonNull
    public final MyTitleView myTitleView;
    /**
     * The file list, stored from the rvEncryptionList argument.
     */
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final Flow selectFlow;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvMove;
    /**
     * Shows the name of the playing file; stored from the tvPlayTitle argument.
     */
    @NonNull
    public final TextView tvPlayName;
    @NonNull
    public final TextView tvShare;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Arguments are matched by position, not by name, so the order here must follow the order in
     * which the subclass passes the views.
     */
    public ActivityEncryptionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView appCompatImageView6, ConstraintLayout constraintLayout, AppCompatEditText etSearch, StkEvent1Container event1Container, AppCompatImageView ivAudioPlay, AppCompatImageView ivNext, AppCompatImageView ivPrevious, AppCompatImageView ivSearch, AppCompatImageView ivTurnOffPlayback, Flow navigation, Group playGroup, StkRecycleView rvEncryptionList, MyTitleView title, TextView tvDelete, TextView tvMove, TextView tvPlayTitle, TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioPlayBar = constraintLayout;
        this.etSearch = etSearch;
        this.event1Container = event1Container;
        this.ivAudioPlay = ivAudioPlay;
        this.ivNext = ivNext;
        this.ivPrevious = ivPrevious;
        this.ivSearch = ivSearch;
        this.ivTurnOffPlayback = ivTurnOffPlayback;
        this.myTitleView = title;
        this.rvList = rvEncryptionList;
        this.selectFlow = navigation;
        this.tvDelete = tvDelete;
        this.tvMove = tvMove;
        this.tvPlayName = tvPlayTitle;
        this.tvShare = tvShare;
    }
}
