/*
 * Home tab that lists video folders, all videos and recently played videos. It swaps to a result
 * list for a keyword search or an opened folder. layoutContent's visibility decides which
 * VideoAdapter is active: mVideoAdapter for the main content, mAdapter for results. Every
 * selection action reads from the active one. Loads, searches and sorts run as VideoPresenter and
 * RxUtil callbacks, and their results arrive in onVideoData, onSort and onHistory. The back
 * callback is enabled only while results show; on back, the main list reloads if its remembered
 * sort no longer matches the presenter's.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import media.DeleteVideoFoldersCallback;
import media.LoadVideoCallback;
import media.VideoHistoryCallback;
import media.VideoKeywordCallback;
import media.VideoPathKeywordCallback;
import media.VideoPresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import app.util.HistoryManager;
import app.util.ShareCallback;

import flc.ast.activity.PasswordActivity;
import flc.ast.activity.PlayActivity;
import flc.ast.adapter.FolderAdapter;
import flc.ast.adapter.VideoAdapter;
import flc.ast.adapter.VideoHistoryAdapter;
import flc.ast.bean.FolderBean;
import flc.ast.databinding.FragmentHomeBinding;
import flc.ast.dialog.AddFolderDialog;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.DetailsDialog;
import flc.ast.dialog.LayoutDialog;
import flc.ast.dialog.MoveDialog;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.utils.HorizontalSpacingItemDecoration;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import loader.MediaLoader2;

import util.FileDeleteUtil;
import util.KeyboardUtil;

import stark.common.basic.base.BaseMvpFragment;
import stark.common.basic.base.IView;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

import yueyin.bofang.qwe.R;

/**
 * Video tab: the video twin of AudioFragment. Videos play in PlayActivity, and every video played
 * from here is recorded in HistoryManager and shown in the history row.
 */
public class HomeFragment extends BaseMvpFragment<VideoPresenter, FragmentHomeBinding> implements HomeIView, MoveDialog.OnMoveListener,
    DeleteDialog.DeleteListener, AddFolderDialog.AddFolderListener, DetailsDialog.DetailsUpdateListener, LayoutDialog.OnSortListener {

    /**
     * The dialogs are created once in initView and reused for the fragment's life. This fragment
     * is the listener for each.
     */
    private LayoutDialog mLayoutDialog;
    private DeleteDialog mDeleteDialog;
    private MoveDialog mMoveDialog;
    private DetailsDialog mDetailsDialog;
    private AddFolderDialog mAddFolderDialog;

    /**
     * mAdapter backs the search/folder result list, and mVideoAdapter backs the main content list.
     */
    private VideoAdapter mAdapter;
    private VideoAdapter mVideoAdapter;
    /**
     * Folder rows. Tapping one opens its videos in the result list.
     */
    private FolderAdapter mFolderAdapter;
    /**
     * Recently played paths, shown as a horizontal row.
     */
    private VideoHistoryAdapter mVideoHistoryAdapter;
    /**
     * Sort tag the main list was last loaded with; going back reloads it when the presenter's
     * sortTag differs.
     */
    private LayoutDialog.Tag mVideoAdapterSort;

    /**
     * True while the result list shows a folder's videos rather than a global search.
     */
    private boolean isFolderList = false;

    /**
     * One decoration object per layout mode, shared by all three lists. removeItemDecoration takes
     * both off before the chosen one is added, so a list never holds two.
     */
    private GridSpacingItemDecoration mGridDecoration;
    private GridSpacingItemDecoration mListDecoration;

    /**
     * The last value passed to onHiddenChanged. onResume uses it to skip reloading while the tab
     * is hidden.
     */
    private boolean mHidden = false;

    @Override
    public VideoPresenter createPresenter() {
        return new VideoPresenter(mContext);
    }

    @Override
    public IView getIView() {
        return this;
    }

    @Override
    public void initView() {
        // Statistics views are handed over before anything else is set up.
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.statView1);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.statView5);
        StatusBarUtils.setSystemStatusTextColor(true, mActivity);
        // Both decorations are built here. The list one is installed first, to match the
        // LinearLayoutManagers below.
        mListDecoration = new GridSpacingItemDecoration(1, 0, 10);
        mGridDecoration = new GridSpacingItemDecoration(2, 20, 10);

        mFolderAdapter = new FolderAdapter();
        mDataBinding.rvFolder.setAdapter(mFolderAdapter);
        mDataBinding.rvFolder.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvFolder.addItemDecoration(mListDecoration);
        // Both ivFolderMore taps and whole-row taps reach onItemClickCallback.
        mFolderAdapter.addChildClickViewIds(R.id.ivFolderMore);
        mFolderAdapter.setOnItemClickListener(this);
        mFolderAdapter.setOnItemChildClickListener(this);

        mVideoAdapter = new VideoAdapter();
        mDataBinding.rvVideo.setAdapter(mVideoAdapter);
        mDataBinding.rvVideo.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvVideo.addItemDecoration(mListDecoration);
        // Both video lists register ivMore and ivPlay. That is why onItemClickCallback can cast
        // their adapter to VideoAdapter on ivMore.
        mVideoAdapter.addChildClickViewIds(R.id.ivMore, R.id.ivPlay);
        mVideoAdapter.setOnItemClickListener(this);
        mVideoAdapter.setOnItemChildClickListener(this);

        mAdapter = new VideoAdapter();
        mDataBinding.rvSearchResult.setAdapter(mAdapter);
        mDataBinding.rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvSearchResult.addItemDecoration(mListDecoration);
        mAdapter.addChildClickViewIds(R.id.ivMore, R.id.ivPlay);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);

        // History rows only play: their cover is the one clickable view.
        mVideoHistoryAdapter = new VideoHistoryAdapter();
        mDataBinding.rvHistory.setAdapter(mVideoHistoryAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.rvHistory.setLayoutManager(layoutManager);
        mDataBinding.rvHistory.addItemDecoration(new HorizontalSpacingItemDecoration(16, 16, 38));
        mVideoHistoryAdapter.addChildClickViewIds(R.id.ivPlay);
        mVideoHistoryAdapter.setOnItemChildClickListener(this);

        // Must run after the adapters exist, because a search action fills mAdapter.
        setSearch();

        mDataBinding.tvPermissions.setOnClickListener(this);
        mDataBinding.ivSearch.setOnClickListener(this);
        mDataBinding.ivLayout.setOnClickListener(this);
        mDataBinding.ivAddFolder.setOnClickListener(this);
        mDataBinding.tvPrivateSpace.setOnClickListener(this);
        mDataBinding.tvEncryption.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvMove.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);

        // Layout/sort popup anchored under ivLayout, without a shadow background. The user's
        // choice comes back through onClickSort.
        mLayoutDialog = (LayoutDialog) new XPopup.Builder(mContext)
            .popupPosition(PopupPosition.Bottom)
            .atView(mDataBinding.ivLayout)
            .hasShadowBg(false)
            .asCustom(new LayoutDialog(mContext, this));

        mAddFolderDialog = new AddFolderDialog(mContext, this);

        mDetailsDialog = new DetailsDialog(mContext, this);

        mMoveDialog = new MoveDialog(mContext);
        // The move dialog takes its listener through setListening rather than its constructor.
        // onMove is this fragment's OnMoveListener method.
        mMoveDialog.setListening(this);

        mDeleteDialog = new DeleteDialog(mContext, this);

        // Registered against the view lifecycle, so it goes away with the view. It starts
        // disabled, and showList enables it.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), mBackPressedCallback);
    }

    /**
     * Enabled only while the search or folder result list is showing; back then returns to the
     * main content.
     */
    private final OnBackPressedCallback mBackPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            // Disabled first, so the next back press reaches the activity once the main content
            // shows again.
            this.setEnabled(false);
            // Result selections are dropped before mAdapter is emptied in hideList.
            mAdapter.clearSelection();
            // hideList must run before isUpdateRequired, because that check only passes once
            // layoutContent is visible again.
            hideList();
            if (isUpdateRequired()) {
                showDialog(getString(R.string.loading));
                mPresenter.loadVideos();
                // Remembered so later back presses skip the reload until the sort changes again.
                mVideoAdapterSort = mPresenter.sortTag;
            }
            // Clears the text of the closed search, so the box is empty on the main content.
            mDataBinding.etSearch.setText("");

            // mVideoAdapter keeps its selection while results show, so the bar comes back if items
            // were left selected there.
            boolean hasSelection = mVideoAdapter.hasSelection();
            mDataBinding.layoutSelect.setVisibility(hasSelection ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * True only when the main content is visible and mVideoAdapterSort is not the same value as
     * the presenter's sortTag. For example, after onUpdate sets mVideoAdapterSort to null, any
     * non-null sortTag makes this true.
     */
    private boolean isUpdateRequired() {
        return getContentDisplay() && mVideoAdapterSort != mPresenter.sortTag;
    }

    /**
     * Records the video in the history, refreshes the history row and opens the player.
     */
    private void play(String path) {
        // Added before loadHistory, so the refreshed row already includes this path.
        HistoryManager.getInstance().add(path);
        loadHistory();
        PlayActivity.goTo(mContext, path);
    }

    /**
     * Runs VideoHistoryCallback through RxUtil. This fragment shows the outcome in onHistory.
     */
    private void loadHistory() {
        RxUtil.create(new VideoHistoryCallback(mPresenter));
    }

    /**
     * Requires video permission and non-empty text; each failure shows a toast and changes
     * nothing. Otherwise it hides the keyboard, shows a progress dialog and switches to the result
     * list before the search starts.
     */
    private void search() {
        if (!hasVideoPermission()) {
            ToastUtils.showShort(R.string.no_permission_video);
            return;
        }
        // Not trimmed, so a keyword made of spaces passes the empty check and is searched as
        // typed.
        String keyWord = mDataBinding.etSearch.getText().toString();
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtils.showShort(getString(R.string.please_enter_search_content));
            return;
        }

        KeyboardUtil.hideSoftInput(mDataBinding.etSearch);
        showDialog(getString(R.string.in_search));
        // Switching lists here also enables the back callback, so back can leave the results even
        // while the search is still running.
        showList();
        mDataBinding.layoutSelect.setVisibility(View.GONE);

        if (isFolderList) {
            // In a folder, a search filters only the paths the result list holds right now.
            List<String> validData = mAdapter.getValidData();
            RxUtil.create(new VideoPathKeywordCallback(mPresenter, validData, keyWord));
        } else {
            // Outside a folder, the keyword runs over everything the presenter has loaded.
            RxUtil.create(new VideoKeywordCallback(mPresenter, keyWord));
        }
    }

    /**
     * Switches all three lists to two columns. For each list it removes the old decorations, adds
     * the grid decoration, sets a new GridLayoutManager and tells the adapter its item layout.
     */
    private void setCurrentForGrid() {
        removeItemDecoration();

        mDataBinding.rvVideo.addItemDecoration(mGridDecoration);
        mDataBinding.rvVideo.setLayoutManager(new GridLayoutManager(mContext, 2));
        mVideoAdapter.setGridLayout();

        mDataBinding.rvFolder.addItemDecoration(mGridDecoration);
        mDataBinding.rvFolder.setLayoutManager(new GridLayoutManager(mContext, 2));
        // A plain field write, so notifyDataSetChanged is needed to rebind the rows already on
        // screen.
        mFolderAdapter.defaultViewType = 2;
        mFolderAdapter.notifyDataSetChanged();

        mDataBinding.rvSearchResult.addItemDecoration(mGridDecoration);
        mDataBinding.rvSearchResult.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter.setGridLayout();
    }

    /**
     * Same steps as setCurrentForGrid, with one column and the list decoration.
     */
    private void setCurrentForList() {
        removeItemDecoration();

        mDataBinding.rvVideo.addItemDecoration(mListDecoration);
        mDataBinding.rvVideo.setLayoutManager(new LinearLayoutManager(mContext));
        mVideoAdapter.setListLayout();

        mDataBinding.rvFolder.addItemDecoration(mListDecoration);
        mDataBinding.rvFolder.setLayoutManager(new LinearLayoutManager(mContext));
        mFolderAdapter.defaultViewType = 1;
        mFolderAdapter.notifyDataSetChanged();

        mDataBinding.rvSearchResult.addItemDecoration(mListDecoration);
        mDataBinding.rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setListLayout();
    }

    @Override
    public void initData() {
        // Folders come straight from the repository and show even without permission. Videos load
        // only when permission is held; otherwise getPermission or onResume loads them later.
        onFolder(mPresenter.repository.getVideoFolders());

        if (hasVideoPermission()) {
            RxUtil.create(new LoadVideoCallback(mPresenter));
        }
    }

    @Override
    public void onFolder(List<FolderBean> folders) {
        // Replaces the whole folder list each time.
        mFolderAdapter.setList(folders);
    }

    @Override
    public void onVideoData(List<String> videos) {
        // Closes any progress dialog left open by the load that led here.
        dismissDialog();

        mVideoAdapter.setList(videos);
    }

    @Override
    public void onSort(List<String> videos) {
        dismissDialog();

        // A null result still closes the dialog but leaves both lists as they are.
        if (videos == null) return;

        // Sent to whichever list is visible when the result arrives, not when the sort was
        // started.
        if (getContentDisplay()) {
            mVideoAdapter.setList(videos);
        } else {
            mAdapter.setList(videos);
        }
    }

    @Override
    public void onHistory(List<String> history) {
        // Null and empty both show the empty label. The adapter is still given the value as is.
        if (history == null || history.size() == 0) {
            mDataBinding.tvHistoryEmpty.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.tvHistoryEmpty.setVisibility(View.GONE);
        }
        mVideoHistoryAdapter.setList(history);
    }

    @Override
    public void onAddFolderName(String name) {
        // The new folder is inserted, then the whole folder list is read again from the repository
        // rather than appended to.
        mPresenter.repository.insert(true, new FolderBean(name, null));
        onFolder(mPresenter.repository.getVideoFolders());
    }

    @Override
    public void onDelete() {
        // Refreshes whichever list is showing. The main list reloads. A global search runs again
        // over freshly loaded media. An opened folder is read again from the repository under
        // mPresenter.keyword, which holds the folder name set when it was opened.
        if (getContentDisplay()) {
            mPresenter.loadVideos();
        } else if (!isFolderList) {
            searchAgain();
        } else {
            mPresenter.sortBy(mPresenter.sortTag, mPresenter.repository.getFolderVideos(mPresenter.keyword));
        }

        // Selection and the action bar are cleared after the refresh is started.
        hideSelect();

        ToastUtils.showShort(mContext.getString(R.string.delete_success));
    }

    @Override
    public void onMove() {
        // Only clears the selection. No list is reloaded here.
        hideSelect();
    }

    private void hideSelect() {
        // Acts on the adapter of the list that is visible now.
        VideoAdapter adapter = getContentDisplay() ? mVideoAdapter : mAdapter;
        adapter.clearSelection();

        mDataBinding.layoutSelect.setVisibility(View.GONE);
    }

    @Override
    public void onUpdate() {
        // History reloads in every case. The visible list is then refreshed the same way as in
        // onDelete.
        loadHistory();

        if (getContentDisplay()) {
            mPresenter.loadVideos();
        } else {
            // The main list's items may have changed, so it reloads on the next back press.
            mVideoAdapter.clearSelection();
            mVideoAdapterSort = null;
            if (!isFolderList) {
                searchAgain();
                return;
            }
            // Folder results are read again from the repository under the open folder's name.
            mPresenter.sortBy(mPresenter.sortTag, mPresenter.repository.getFolderVideos(mPresenter.keyword));
        }
    }

    /**
     * A global search result list is refilled by running the typed search again over a fresh load,
     * so deleted and renamed files show as they are now.
     */
    private void searchAgain() {
        // The keyword is read from etSearch when this callback is built, not when it runs.
        RxUtil.create(new VideoKeywordCallback(mPresenter, mDataBinding.etSearch.getText().toString()) {
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                // Reloads the presenter's video list before super.doBackground applies the
                // keyword, so the filter sees the files as they are now.
                mPresenter.videoEntities = MediaLoader2.loadMedia(mPresenter.context, 2);
                super.doBackground(emitter);
            }
        });
    }

    @Override
    public void onClickSort(LayoutDialog.Tag layoutTag, LayoutDialog.Tag tag) {
        // The layout switch runs right away. Only the sort is handed to the presenter.
        showDialog(getString(R.string.loading));

        if (layoutTag == LayoutDialog.Tag.grid) {
            setCurrentForGrid();
        } else {
            setCurrentForList();
        }

        if (getContentDisplay()) {
            // Recorded only for the main list, and back compares against it. A sort chosen while
            // results show leaves it unchanged.
            mVideoAdapterSort = tag;
            // Sorts what the adapter holds now rather than loading again.
            mPresenter.sortBy(tag, mVideoAdapter.getValidData());
        } else {
            mPresenter.sortBy(tag, mAdapter.getValidData());
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void onClickDelete() {
        // The selection is taken from the visible list before the storage permission request.
        // DeleteVideoFoldersCallback then acts on the paths selected when delete was confirmed.
        List<String> selectList = getSelectList();
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(mPresenter.context.getString(R.string.get_delete_permission2))
            .callback(new DeleteVideoFoldersCallback(mPresenter, selectList))
            .request();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Child view ids are checked first. Whole-row taps have no matching id and land in
        // default.
        switch (view.getId()) {
            case R.id.ivPlay:
                // Items of both video adapters and the history adapter are path strings, as their
                // setList calls here show.
                play((String) adapter.getItem(position));
                break;
            case R.id.ivMore:
                // Only the two VideoAdapters register ivMore, so this cast holds.
                VideoAdapter videoAdapter = (VideoAdapter) adapter;
                // Details are shown only when selectOnly reports the item as selected.
                if (videoAdapter.selectOnly(position)) {
                    mDetailsDialog.showVideo(videoAdapter.getItem(position));
                }
                // The bar follows the adapter's selection after selectOnly.
                mDataBinding.layoutSelect.setVisibility(videoAdapter.hasSelection() ? View.VISIBLE : View.GONE);
                break;
            default:
                if (adapter == mFolderAdapter) {
                    // A folder opens its videos in the result list, in the current sort.
                    isFolderList = true;
                    showList();
                    String folderName = mFolderAdapter.getItem(position).getFolderName();
                    // Stored in the presenter so onDelete and onUpdate can read this folder again
                    // later.
                    mPresenter.keyword = folderName;
                    mPresenter.sortBy(mPresenter.sortTag, mPresenter.repository.getFolderVideos(folderName));
                    // Clearing the box means a search typed next, with isFolderList set, filters
                    // this folder's list only.
                    mDataBinding.etSearch.setText("");
                } else {
                    VideoAdapter listAdapter = (VideoAdapter) adapter;
                    // A row tap only toggles selection and never plays; playing needs a tap on
                    // ivPlay.
                    listAdapter.toggleSelect(position);
                    mDataBinding.layoutSelect.setVisibility(listAdapter.hasSelection() ? View.VISIBLE : View.GONE);
                }
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvPermissions:
                getPermission();
                break;
            case R.id.ivSearch:
                search();
                break;
            case R.id.ivLayout:
                // The popup was built once in initView and is only shown here.
                mLayoutDialog.show();
                break;
            case R.id.ivAddFolder:
                mAddFolderDialog.show();
                break;
            case R.id.tvPrivateSpace:
                PasswordActivity.goTo(mContext, true);
                break;
            case R.id.tvEncryption:
                encryption();
                break;
            case R.id.tvDelete:
                mDeleteDialog.show();
                break;
            case R.id.tvMove:
                // The move dialog receives the selected paths of the visible list.
                mMoveDialog.showVideo(getSelectList());
                break;
            case R.id.tvShare:
                Intent intent = new Intent();
                intent.setType("video/*");
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                RxUtil.create(new ShareCallback(getSelectList(), intent, mContext));
                break;
        }
    }

    /**
     * Copies each selected video into the private space under /encryptionVideo, keeping its
     * extension.
     */
    private void encryption() {
        // The paths are read before the copy is scheduled.
        List<String> files = getSelectList();
        // Copied in the background, one file at a time, as large videos take a while.
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Starts true and is ANDed with each result. One failed copy reports add_def,
                // while the remaining files are still copied. An empty selection emits true.
                boolean added = true;
                for (String srcPath : files) {
                    String suffix = "." + FileDeleteUtil.getFileExtension(srcPath);
                    // A new target path for each file, under /encryptionVideo, with the source's
                    // extension.
                    String encryptPath = FileUtil.generateFilePath("/encryptionVideo", suffix);
                    added &= FileDeleteUtil.encryptFile(srcPath, encryptPath);
                }
                emitter.onNext(added);
            }

            @Override
            public void accept(Boolean added) {
                // Runs after the background work, on the thread RxUtil delivers results to.
                ToastUtils.showShort(mContext.getString(added ? R.string.add_suc : R.string.add_def));
            }
        });
        // Runs right after scheduling, not after the copies finish. The paths were already read
        // into files above.
        hideSelect();
    }

    /**
     * The visibility of layoutContent records which list is active.
     */
    private boolean getContentDisplay() {
        // True means the main content is active and false means the result list. Within this
        // fragment, only showList and hideList change it.
        return mDataBinding.layoutContent.getVisibility() == View.VISIBLE;
    }

    private boolean hasVideoPermission() {
        return StkPermissionHelper.hasGrantMediaVideoPermission();
    }

    private void getPermission() {
        StkPermissionHelper
            .permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_video_permission))
            .callback(new StkPermissionHelper.ACallback() {
                          @Override
                          public void onGranted() {
                              // On grant: a progress dialog opens, videos load in the background,
                              // and the permission prompt is hidden.
                              showDialog(getString(R.string.loading));
                              RxUtil.create(new LoadVideoCallback(mPresenter));
                              mDataBinding.tvPermissions.setVisibility(View.GONE);
                          }
                      }
            )
            .request();
    }

    private List<String> getSelectList() {
        // Makes the same visible-list choice as hideSelect, so every action uses the list the user
        // sees.
        VideoAdapter adapter = getContentDisplay() ? mVideoAdapter : mAdapter;
        return adapter.getSelectedPaths();
    }

    private void hideList() {
        mDataBinding.layoutContent.setVisibility(View.VISIBLE);
        mDataBinding.rvSearchResult.setVisibility(View.GONE);
        mDataBinding.ivAddFolder.setVisibility(View.VISIBLE);
        // Emptying mAdapter and resetting isFolderList mean the next search starts as a global
        // one.
        mAdapter.setList(null);
        isFolderList = false;
    }

    private void showList() {
        mDataBinding.layoutContent.setVisibility(View.GONE);
        mDataBinding.rvSearchResult.setVisibility(View.VISIBLE);
        mDataBinding.ivAddFolder.setVisibility(View.GONE);
        // Enabling the back callback here is what lets back return to the main content.
        mBackPressedCallback.setEnabled(true);
        mDataBinding.layoutSelect.setVisibility(View.GONE);
    }

    private void setSearch() {
        mDataBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's search action runs the same search as ivSearch. Other actions
                // return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void removeItemDecoration() {
        // Both decorations are removed from every list, whichever one it holds, before one is
        // added back.
        RecyclerView[] arr = {mDataBinding.rvVideo, mDataBinding.rvFolder, mDataBinding.rvSearchResult};
        for (RecyclerView recyclerView : arr) {
            recyclerView.removeItemDecoration(mListDecoration);
            recyclerView.removeItemDecoration(mGridDecoration);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
        if (hidden) {
            // While hidden, the tab must not catch back presses meant for the visible tab.
            mBackPressedCallback.setEnabled(false);
        } else {
            // When shown again, back is taken only if the result list is still up.
            mBackPressedCallback.setEnabled(!getContentDisplay());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        boolean hasPermission = hasVideoPermission();
        // Skips reloading while the tab is hidden. The permission prompt below still follows the
        // permission state.
        if (hasPermission && !mHidden) {
            loadHistory();
            if (getContentDisplay()) {
                // Only the main list reloads. A result list keeps its contents.
                mPresenter.loadVideos();
            }
        }

        // The prompt is visible exactly when video permission is missing.
        mDataBinding.tvPermissions.setVisibility(hasPermission ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the back callback directly, although it was also tied to the view lifecycle in
        // initView.
        mBackPressedCallback.remove();
    }
}
