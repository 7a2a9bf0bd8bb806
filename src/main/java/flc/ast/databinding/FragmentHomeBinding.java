/*
 * Holds typed, non-null references to the home layout's views, so HomeFragment can reach each one
 * as a field of mDataBinding without looking it up. The subclass finds all the views once and
 * passes them to the constructor, and the fields are final, so they never change afterwards.
 * HomeFragment uses them in three main ways. It reads layoutContent's visibility to tell which
 * list is active. It shows or hides layoutSelect to follow the active list's selection. It hands
 * statView1 and statView5 to EventStatProxy in initView.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * HomeFragment.initView passes this to EventStatProxy.statEvent1, and passes statView5 below
     * to statEvent5.
     */
    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container statView1;
    /**
     * Search box. Its keyboard search action and a tap on ivSearch both run HomeFragment.search.
     * It is cleared when the result list closes and when a folder opens.
     */
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.TextView ivSearch;
    @NonNull
    public final android.widget.TextView tvPrivateSpace;
    @NonNull
    public final android.widget.TextView ivAddFolder;
    @NonNull
    public final android.widget.TextView ivLayout;
    /**
     * Shown whenever video permission is missing (HomeFragment.onResume), and tapping it starts
     * the permission request.
     */
    @NonNull
    public final android.widget.TextView tvPermissions;
    /**
     * Visible while the folders, videos and history show, and gone while rvSearchResult shows.
     * HomeFragment.getContentDisplay reads this visibility as its only record of which list is
     * active.
     */
    @NonNull
    public final android.widget.LinearLayout layoutContent;
    @NonNull
    public final android.widget.TextView tvHistoryEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHistory;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFolder;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvVideo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchResult;
    /**
     * Shown only while the active video list has selected items. The four action views below act
     * on that selection.
     */
    @NonNull
    public final android.widget.LinearLayout layoutSelect;
    @NonNull
    public final android.widget.TextView tvEncryption;
    @NonNull
    public final android.widget.TextView tvMove;
    @NonNull
    public final android.widget.TextView tvShare;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final stark.common.basic.view.container.StkEvent5Container statView5;

    /**
     * The subclass calls this with the views already cast from its bindings array, in exactly this
     * parameter order. It passes 0 for _localFieldCount because the layout observes no fields.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, stark.common.basic.view.container.StkEvent1Container statView1, android.widget.EditText etSearch, android.widget.TextView ivSearch, android.widget.TextView tvPrivateSpace, android.widget.TextView ivAddFolder, android.widget.TextView ivLayout, android.widget.TextView tvPermissions, android.widget.LinearLayout layoutContent, android.widget.TextView tvHistoryEmpty, androidx.recyclerview.widget.RecyclerView rvHistory, androidx.recyclerview.widget.RecyclerView rvFolder, androidx.recyclerview.widget.RecyclerView rvVideo, androidx.recyclerview.widget.RecyclerView rvSearchResult, android.widget.LinearLayout layoutSelect, android.widget.TextView tvEncryption, android.widget.TextView tvMove, android.widget.TextView tvShare, android.widget.TextView tvDelete, stark.common.basic.view.container.StkEvent5Container statView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statView1 = statView1;
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.tvPrivateSpace = tvPrivateSpace;
        this.ivAddFolder = ivAddFolder;
        this.ivLayout = ivLayout;
        this.tvPermissions = tvPermissions;
        this.layoutContent = layoutContent;
        this.tvHistoryEmpty = tvHistoryEmpty;
        this.rvHistory = rvHistory;
        this.rvFolder = rvFolder;
        this.rvVideo = rvVideo;
        this.rvSearchResult = rvSearchResult;
        this.layoutSelect = layoutSelect;
        this.tvEncryption = tvEncryption;
        this.tvMove = tvMove;
        this.tvShare = tvShare;
        this.tvDelete = tvDelete;
        this.statView5 = statView5;
    }
}
