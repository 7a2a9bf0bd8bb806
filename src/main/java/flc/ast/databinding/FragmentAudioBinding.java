/*
 * Holds every view of the audio tab that is reached by id: the search field and its buttons, the
 * history, folder, audio and search-result lists, the select bar with its texts, and the play bar
 * with its controls. The implementing class finds each view and passes all twenty-six to the
 * constructor, which stores them in final fields. There is no bindable variable, so nothing in
 * this binding writes to the views after construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Views of the audio tab: search bar, history, folders, audio list, select bar and play bar.
 */
public abstract class FragmentAudioBinding extends ViewDataBinding {
    /**
     * The binding neither sets nor watches this field's text; the query is available only by
     * reading the view.
     */
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivAddFolder;
    @NonNull
    public final ImageView ivAudioPlay;
    @NonNull
    public final ImageView ivLayout;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivPrevious;
    @NonNull
    public final ImageView ivPrivateSpace;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivSend;
    @NonNull
    public final ImageView ivTurnOffPlayback;
    /**
     * Three LinearLayouts of one type; since each is passed as its own argument, their order in
     * the constructor decides which field gets which view.
     */
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final LinearLayout layoutPlay;
    @NonNull
    public final LinearLayout layoutSelect;
    /**
     * Four RecyclerViews of the same type. Because the constructor takes them by position,
     * swapping two arguments still compiles but binds the wrong list.
     */
    @NonNull
    public final RecyclerView rvAudio;
    @NonNull
    public final RecyclerView rvFolder;
    @NonNull
    public final RecyclerView rvHistory;
    @NonNull
    public final RecyclerView rvSearchResult;
    /**
     * Types from the stark.common.basic library; this class only holds the two containers.
     */
    @NonNull
    public final StkEvent1Container statView1;
    @NonNull
    public final StkEvent5Container statView5;
    /**
     * Seven TextViews of one type follow; the same rule about argument order applies to them.
     */
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvEncryption;
    @NonNull
    public final TextView tvHistoryEmpty;
    @NonNull
    public final TextView tvMove;
    @NonNull
    public final TextView tvPermissions;
    @NonNull
    public final TextView tvPlayName;
    @NonNull
    public final TextView tvShare;

    /**
     * Arguments are ordered by type name and then by field name, for example ivAddFolder before
     * ivAudioPlay. A caller must keep that order, because many arguments share a type and a swap
     * would still compile.
     */
    public FragmentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivAddFolder, ImageView ivAudioPlay, ImageView ivLayout, ImageView ivNext, ImageView ivPrevious, ImageView ivPrivateSpace, ImageView ivSearch, ImageView ivSend, ImageView ivTurnOffPlayback, LinearLayout layoutContent, LinearLayout layoutPlay, LinearLayout layoutSelect, RecyclerView rvAudio, RecyclerView rvFolder, RecyclerView rvHistory, RecyclerView rvSearchResult, StkEvent1Container statView1, StkEvent5Container statView5, TextView tvDelete, TextView tvEncryption, TextView tvHistoryEmpty, TextView tvMove, TextView tvPermissions, TextView tvPlayName, TextView tvShare) {
        // The implementing class passes 0 as _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivAddFolder = ivAddFolder;
        this.ivAudioPlay = ivAudioPlay;
        this.ivLayout = ivLayout;
        this.ivNext = ivNext;
        this.ivPrevious = ivPrevious;
        this.ivPrivateSpace = ivPrivateSpace;
        this.ivSearch = ivSearch;
        this.ivSend = ivSend;
        this.ivTurnOffPlayback = ivTurnOffPlayback;
        this.layoutContent = layoutContent;
        this.layoutPlay = layoutPlay;
        this.layoutSelect = layoutSelect;
        this.rvAudio = rvAudio;
        this.rvFolder = rvFolder;
        this.rvHistory = rvHistory;
        this.rvSearchResult = rvSearchResult;
        this.statView1 = statView1;
        this.statView5 = statView5;
        this.tvDelete = tvDelete;
        this.tvEncryption = tvEncryption;
        this.tvHistoryEmpty = tvHistoryEmpty;
        this.tvMove = tvMove;
        this.tvPermissions = tvPermissions;
        this.tvPlayName = tvPlayName;
        this.tvShare = tvShare;
    }
}
