/*
 * Shows the device's audio files, the user's audio folders and a horizontal play history, with
 * search, multi-select editing and a small player bar. The main content (folders plus all audio)
 * and a single result list take turns on screen: showList and hideList swap them, and
 * getContentDisplay decides which adapter sort, delete, move, share and encrypt act on. Loading
 * and sorting go through AudioPresenter and RxUtil callbacks, and this view receives lists through
 * onAudioData, onSort, onFolder and onHistory. A back-press callback is enabled only while the
 * result list is shown and restores the main content, reloading it if its sort order is stale.
 * Playback steps by index through a snapshot of the list that was tapped.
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

import media.AudioKeywordCallback;
import media.AudioLoadCallback;
import media.AudioPresenter;
import media.DeleteFoldersCallback;
import media.PathKeywordCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import app.util.AudioHistoryManager;
import app.util.ShareCallback;

import flc.ast.activity.PasswordActivity;
import flc.ast.adapter.AudioAdapter;
import flc.ast.adapter.AudioHistoryAdapter;
import flc.ast.adapter.FolderAdapter;
import flc.ast.bean.FolderBean;
import flc.ast.databinding.FragmentAudioBinding;
import flc.ast.dialog.AddFolderDialog;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.DetailsDialog;
import flc.ast.dialog.FileTransferDialog;
import flc.ast.dialog.LayoutDialog;
import flc.ast.dialog.MoveDialog;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.utils.HorizontalSpacingItemDecoration;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import util.FileDeleteUtil;
import util.KeyboardUtil;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.base.BaseMvpFragment;
import stark.common.basic.base.IView;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

import yueyin.bofang.qwe.R;

/**
 * 音频.
 */
public class AudioFragment extends BaseMvpFragment<AudioPresenter, FragmentAudioBinding> implements AudioIView, MoveDialog.OnMoveListener,
    DeleteDialog.DeleteListener, AddFolderDialog.AddFolderListener, DetailsDialog.DetailsUpdateListener, LayoutDialog.OnSortListener, IAudioPlayer.IListener {

    private LayoutDialog mLayoutDialog;
    private DeleteDialog mDeleteDialog;
    private MoveDialog mMoveDialog;
    private DetailsDialog mDetailsDialog;
    private AddFolderDialog mAddFolderDialog;
    private FileTransferDialog mFileTransferDialog;

    /**
     * Adapter for the result list (rvSearchResult), which holds either keyword search results or
     * the contents of an opened folder; mAudioAdapter below is the main list of all audio.
     */
    private AudioAdapter mAdapter;
    private AudioAdapter mAudioAdapter;
    private FolderAdapter mFolderAdapter;
    private AudioHistoryAdapter mAudioHistoryAdapter;
    /**
     * Sort tag last applied to the main list; it is compared with mPresenter.sortTag on back
     * press, and null forces a reload unless the presenter's tag is null too.
     */
    private LayoutDialog.Tag mAudioAdapterSort;

    /**
     * True while the result list shows an opened folder rather than a global search, which changes
     * how search, delete and update refill it.
     */
    private boolean isFolderList = false;

    /**
     * 播放相关
     */
    private IAudioPlayer mAudioPlayer;
    /**
     * Snapshot of the tapped list's paths taken when play is pressed; next and previous index into
     * it even if the on-screen list changes later.
     */
    private List<String> mPlayPaths;
    private int mPlayPosition;

    /**
     * Each decoration instance is shared by all three lists; removeItemDecoration strips both
     * before a layout switch so exactly one is attached.
     */
    private GridSpacingItemDecoration mGridDecoration;
    private GridSpacingItemDecoration mListDecoration;

    /**
     * 当前界面是否隐藏
     */
    private boolean mHidden = false;

    @Override
    public AudioPresenter createPresenter() {
        return new AudioPresenter(mContext);
    }

    @Override
    public IView getIView() {
        return this;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.statView1);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.statView5);
        StatusBarUtils.setSystemStatusTextColor(true, mActivity);
        // Both decorations are created once here and reused on every layout switch, so removal by
        // instance in removeItemDecoration finds them.
        mListDecoration = new GridSpacingItemDecoration(1, 0, 10);
        mGridDecoration = new GridSpacingItemDecoration(2, 20, 10);

        mFolderAdapter = new FolderAdapter();
        mDataBinding.rvFolder.setAdapter(mFolderAdapter);
        mDataBinding.rvFolder.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvFolder.addItemDecoration(mListDecoration);
        mFolderAdapter.addChildClickViewIds(R.id.ivFolderMore);
        // The fragment is the click listener for every adapter; item and child clicks all end in
        // onItemClickCallback, which tells them apart by view id.
        mFolderAdapter.setOnItemClickListener(this);
        mFolderAdapter.setOnItemChildClickListener(this);

        mAudioAdapter = new AudioAdapter();
        mDataBinding.rvAudio.setAdapter(mAudioAdapter);
        mDataBinding.rvAudio.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvAudio.addItemDecoration(mListDecoration);
        mAudioAdapter.addChildClickViewIds(R.id.ivMore, R.id.ivPlay);
        mAudioAdapter.setOnItemClickListener(this);
        mAudioAdapter.setOnItemChildClickListener(this);


        mAdapter = new AudioAdapter();
        mDataBinding.rvSearchResult.setAdapter(mAdapter);
        mDataBinding.rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvSearchResult.addItemDecoration(mListDecoration);
        mAdapter.addChildClickViewIds(R.id.ivMore, R.id.ivPlay);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);

        mAudioHistoryAdapter = new AudioHistoryAdapter();
        mDataBinding.rvHistory.setAdapter(mAudioHistoryAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.rvHistory.setLayoutManager(layoutManager);
        mDataBinding.rvHistory.addItemDecoration(new HorizontalSpacingItemDecoration(16, 16, 38));
        mAudioHistoryAdapter.addChildClickViewIds(R.id.ivMore, R.id.ivPlay);
        // The history row only listens for its play and more buttons, so tapping a history card
        // elsewhere does nothing.
        mAudioHistoryAdapter.setOnItemChildClickListener(this);

        setSearch();

        mDataBinding.tvPermissions.setOnClickListener(this);
        mDataBinding.ivSearch.setOnClickListener(this);
        mDataBinding.ivLayout.setOnClickListener(this);
        mDataBinding.ivAddFolder.setOnClickListener(this);
        mDataBinding.ivNext.setOnClickListener(this);
        mDataBinding.ivPrevious.setOnClickListener(this);
        mDataBinding.ivTurnOffPlayback.setOnClickListener(this);
        mDataBinding.tvEncryption.setOnClickListener(this);
        mDataBinding.ivSend.setOnClickListener(this);
        mDataBinding.ivPrivateSpace.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.ivAudioPlay.setOnClickListener(this);
        mDataBinding.tvMove.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);

        // The layout/sort popup is anchored below the layout button; its choices come back through
        // onClickSort.
        mLayoutDialog = (LayoutDialog) new XPopup.Builder(mContext)
            .popupPosition(PopupPosition.Bottom)
            .atView(mDataBinding.ivLayout)
            .hasShadowBg(false)
            .asCustom(new LayoutDialog(mContext, this));

        mFileTransferDialog = (FileTransferDialog) new XPopup.Builder(mContext)
            .popupPosition(PopupPosition.Bottom)
            .atView(mDataBinding.ivSend)
            .hasShadowBg(false)
            .asCustom(new FileTransferDialog(mContext));

        mAddFolderDialog = new AddFolderDialog(mContext, this);

        mDetailsDialog = new DetailsDialog(mContext, this);

        mMoveDialog = new MoveDialog(mContext);
        mMoveDialog.setListening(this);

        mDeleteDialog = new DeleteDialog(mContext, this);

        // 添加返回键事件
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), mBackPressedCallback);

        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.setListener(this);
        // The play button starts selected; onPlayChange later mirrors the player's playing state
        // onto it.
        mDataBinding.ivAudioPlay.setSelected(true);
    }

    /**
     * Handles back while the result list is shown: it disables itself first so the next back press
     * falls through, clears the result selection, and swaps the main content back in before
     * checking for a reload, because isUpdateRequired needs the content to be visible.
     */
    private final OnBackPressedCallback mBackPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            this.setEnabled(false);
            mAdapter.clearSelection();
            hideList();
            if (isUpdateRequired()) {
                showDialog(getString(R.string.loading));
                mPresenter.loadAudio();
                // Records the order the reloaded main list will have, so a second back press does
                // not reload again.
                mAudioAdapterSort = mPresenter.sortTag;
            }
            mDataBinding.etSearch.setText("");

            // The main list keeps its own selection while results are shown, so the edit bar
            // reappears if that selection is non-empty.
            boolean hasSelection = mAudioAdapter.hasSelection();
            mDataBinding.layoutSelect.setVisibility(hasSelection ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    public void onUpdatePlayTime(int total, int current) {
    }

    @Override
    public void onPlayChange(boolean isPlaying) {
        mDataBinding.ivAudioPlay.setSelected(isPlaying);
    }

    /**
     * 是否需要更新播放音频列表
     *
     * @return 返回是否需要更新音频列表
     */
    private boolean isUpdateRequired() {
        // 当前是否显示音频内容布局
        return getContentDisplay()
            // 当前的播放列表的排序方式是否与之前的排序方式不同
            && mAudioAdapterSort != mPresenter.sortTag;
    }

    /**
     * 播放音频
     *
     * @param position 播放位置
     */
    private void play(int position) {
        // Out-of-range positions are clamped and reported instead of played: with 5 paths,
        // previous from index 0 gives -1, so the position resets to 0 with a "no previous" toast;
        // next from index 4 gives 5, so it resets to 4 with a "no next" toast. A valid index plays
        // the file, adds it to history and refreshes the history row without touching
        // mPlayPosition.
        int resultText;
        if (position < 0) {
            mPlayPosition = 0;
            resultText = R.string.there_is_no_previous_one;
        } else if (position < mPlayPaths.size()) {
            String path = mPlayPaths.get(position);
            String fileName = FileDeleteUtil.getFileName(path);
            mDataBinding.tvPlayName.setText(fileName);
            mAudioPlayer.play(path);
            AudioHistoryManager.getInstance().add(path);
            mPresenter.loadHistory();
            return;
        } else {
            mPlayPosition = mPlayPaths.size() - 1;
            resultText = R.string.there_is_no_next_song;
        }
        ToastUtils.showShort(getString(resultText));
    }

    /**
     * 搜索
     */
    private void search() {
        // Without audio permission nothing is searched, since there is no loaded audio to match
        // against.
        if (!StkPermissionHelper.hasGrantMediaAudioPermission()) {
            ToastUtils.showShort(R.string.no_permission2);
            return;
        }
        String keyWord = mDataBinding.etSearch.getText().toString();
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtils.showShort(getString(R.string.please_enter_search_content));
            return;
        }

        KeyboardUtil.hideSoftInput(mDataBinding.etSearch);
        showDialog(getString(R.string.in_search));
        showList();
        mDataBinding.layoutSelect.setVisibility(View.GONE);

        // Inside an opened folder the keyword filters only the paths the result list currently
        // shows; otherwise it searches all loaded audio through the presenter.
        if (isFolderList) {
            List<String> validData = mAdapter.getValidData();
            RxUtil.create(new PathKeywordCallback(mPresenter, validData, keyWord));
        } else {
            RxUtil.create(new AudioKeywordCallback(mPresenter, keyWord));
        }
    }

    /**
     * 网格布局
     */
    private void setCurrentForGrid() {
        // Both decorations are removed from all three lists before one is added, otherwise
        // switching layouts repeatedly would stack spacing.
        removeItemDecoration();

        mDataBinding.rvAudio.addItemDecoration(mGridDecoration);
        mDataBinding.rvAudio.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAudioAdapter.setGridLayout();

        mDataBinding.rvFolder.addItemDecoration(mGridDecoration);
        mDataBinding.rvFolder.setLayoutManager(new GridLayoutManager(mContext, 2));
        // FolderAdapter has no layout setter, so the view type is set directly and every item is
        // rebound with notifyDataSetChanged.
        mFolderAdapter.defaultViewType = 2;
        mFolderAdapter.notifyDataSetChanged();

        mDataBinding.rvSearchResult.addItemDecoration(mGridDecoration);
        mDataBinding.rvSearchResult.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter.setGridLayout();
    }

    /**
     * 列表布局
     */
    private void setCurrentForList() {
        removeItemDecoration();

        mDataBinding.rvAudio.addItemDecoration(mListDecoration);
        mDataBinding.rvAudio.setLayoutManager(new LinearLayoutManager(mContext));
        mAudioAdapter.setListLayout();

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
        // Folders are read synchronously from the repository and passed through the presenter's
        // view, which is this fragment, so onFolder fills the folder list.
        List<FolderBean> folders = mPresenter.repository.getAudioFolders();
        mPresenter.view.onFolder(folders);

        // Audio is only loaded once permission is granted; otherwise the permission button shown
        // in onResume starts the load later.
        if (StkPermissionHelper.hasGrantMediaAudioPermission()) {
            RxUtil.create(new AudioLoadCallback(mPresenter));
        }
    }

    @Override
    public void onFolder(List<FolderBean> folders) {
        mFolderAdapter.setList(folders);
    }

    @Override
    public void onAudioData(List<String> audios) {
        // Closes the loading dialog opened by the back press, getPermission or onClickSort before
        // the main list is replaced.
        dismissDialog();

        mAudioAdapter.setList(audios);
    }

    @Override
    public void onSort(List<String> audios) {
        dismissDialog();

        // A null result still closes the dialog but leaves both lists unchanged.
        if (audios == null) return;

        // Sorted results go to whichever list is visible, the same one onClickSort read its data
        // from.
        if (getContentDisplay()) {
            mAudioAdapter.setList(audios);
        } else {
            mAdapter.setList(audios);
        }
    }

    @Override
    public void onHistory(List<String> history) {
        // On null or empty history only the empty label is shown; the adapter keeps whatever items
        // it last held.
        if (history == null || history.size() == 0) {
            mDataBinding.tvHistoryEmpty.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.tvHistoryEmpty.setVisibility(View.GONE);
            mAudioHistoryAdapter.setList(history);
        }
    }

    @Override
    public void onAddFolderName(String name) {
        // A new folder starts with no audio (second argument null); the folder list is then
        // re-read in full so the new entry appears.
        FolderBean bean = new FolderBean(name, null);
        mPresenter.repository.addFolder(bean);
        List<FolderBean> folders = mPresenter.repository.getAudioFolders();
        mPresenter.view.onFolder(folders);
    }

    @Override
    public void onDelete() {
        // Refills whichever list was showing: the main list is reloaded, a global search is run
        // again, and an opened folder is re-read by the name stored in mPresenter.keyword when it
        // was opened, keeping the current sort tag.
        if (getContentDisplay()) {
            mPresenter.loadAudio();
        } else if (!isFolderList) {
            searchAgain();
        } else {
            String folderName = mPresenter.keyword;
            List<String> folderAudios = mPresenter.repository.getFolderAudios(folderName);
            mPresenter.sortBy(mPresenter.sortTag, folderAudios);
        }

        hideSelect();
        // Playback is stopped because the deleted file may be the one playing or in mPlayPaths.
        hideAudioPlay();

        ToastUtils.showShort(mContext.getString(R.string.delete_success));
    }

    @Override
    public void onMove() {
        hideSelect();
    }

    /**
     * 隐藏编辑
     */
    private void hideSelect() {
        // Clears selection only in the visible list; the other list's selection stays as it was.
        AudioAdapter adapter = getContentDisplay() ? mAudioAdapter : mAdapter;
        adapter.clearSelection();

        mDataBinding.layoutSelect.setVisibility(View.GONE);
    }

    @Override
    public void onUpdate() {
        // 更新历史记录
        mPresenter.loadHistory();

        hideAudioPlay();
        if (getContentDisplay()) {
            mPresenter.loadAudio();
        } else {
            // Runs while the result list is visible; the main list's selection is cleared now
            // because its contents may have changed underneath it.
            mAudioAdapter.clearSelection();

            // Clearing the recorded tag makes isUpdateRequired true on the next back press, so the
            // main list is reloaded then.
            mAudioAdapterSort = null;
            if (!isFolderList) {
                searchAgain();
                return;
            }
            String folderName = mPresenter.keyword;
            List<String> folderAudios = mPresenter.repository.getFolderAudios(folderName);
            mPresenter.sortBy(mPresenter.sortTag, folderAudios);
        }
    }

    /**
     * A global search result list is refilled by running the typed search again over a fresh load,
     * so deleted and renamed files show as they are now.
     */
    private void searchAgain() {
        RxUtil.create(new AudioKeywordCallback(mPresenter, mDataBinding.etSearch.getText().toString()) {
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                mPresenter.audioBeans = MediaLoader.loadAudio();
                super.doBackground(emitter);
            }
        });
    }

    @Override
    public void onClickSort(LayoutDialog.Tag layoutTag, LayoutDialog.Tag tag) {
        showDialog(getString(R.string.loading));

        // The layout choice is applied to all three lists at once, so they always share one
        // layout.
        if (layoutTag == LayoutDialog.Tag.grid) {
            setCurrentForGrid();
        } else {
            setCurrentForList();
        }

        // Only sorting the main list updates mAudioAdapterSort; sorting the result list leaves it
        // stale on purpose for the back-press check.
        if (getContentDisplay()) {
            mAudioAdapterSort = tag;
            mPresenter.sortBy(tag, mAudioAdapter.getValidData());
        } else {
            mPresenter.sortBy(tag, mAdapter.getValidData());
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_audio;
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void onClickDelete() {
        // The selection is captured before the storage permission request, and
        // DeleteFoldersCallback receives that list once the request completes.
        List<String> selectList = getSelectList();
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(mPresenter.context.getString(R.string.get_delete_permission2))
            .callback(new DeleteFoldersCallback(mPresenter, selectList))
            .request();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivPlay:
                // The whole list from the tapped adapter becomes the play queue, so next and
                // previous move within the same list.
                mPlayPaths = ((StkProviderMultiAdapter) adapter).getValidData();
                play(position);
                mDataBinding.layoutPlay.setVisibility(View.VISIBLE);
                // Set after play because play does not record a valid position; tapping item 3
                // plays index 3 and then makes 3 the current position.
                mPlayPosition = position;
                break;
            case R.id.ivMore:
                AudioAdapter audioAdapter = (AudioAdapter) adapter;
                // The details dialog opens only when selectOnly reports true for the tapped item;
                // the edit bar then follows whether anything is selected.
                if (audioAdapter.selectOnly(position)) {
                    mDetailsDialog.showAudio(audioAdapter.getItem(position));
                }
                // 刷新编辑栏显示
                mDataBinding.layoutSelect.setVisibility(audioAdapter.hasSelection() ? View.VISIBLE : View.GONE);
                break;
            default:
                if (adapter == mFolderAdapter) {
                    // Set before showList so later searches in this view filter the folder's paths
                    // instead of all audio.
                    isFolderList = true;
                    showList();
                    String folderName = mFolderAdapter.getItem(position).getFolderName();
                    // The folder name is kept in mPresenter.keyword so onDelete and onUpdate can
                    // re-read this folder later.
                    mPresenter.keyword = folderName;
                    List<String> folderAudios = mPresenter.repository.getFolderAudios(folderName);
                    mPresenter.sortBy(mPresenter.sortTag, folderAudios);
                    // The search box is cleared so a previous keyword is not shown over folder
                    // contents.
                    mDataBinding.etSearch.setText("");
                } else {
                    AudioAdapter listAdapter = (AudioAdapter) adapter;
                    // A plain tap on an audio item toggles its selection, and the edit bar is
                    // shown while at least one item is selected.
                    listAdapter.toggleSelect(position);
                    mDataBinding.layoutSelect.setVisibility(listAdapter.hasSelection() ? View.VISIBLE : View.GONE);
                }
                break;
        }
    }

    private void togglePlay() {
        // Pauses if playing, otherwise resumes; onPlayChange then updates the button state.
        if (mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
        } else {
            mAudioPlayer.resume();
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPrevious:
                // The position moves first and play clamps it back into range if it passes either
                // end of mPlayPaths.
                mPlayPosition--;
                play(mPlayPosition);
                break;
            case R.id.ivNext:
                mPlayPosition++;
                play(mPlayPosition);
                break;
            case R.id.ivTurnOffPlayback:
                hideAudioPlay();
                break;
            case R.id.ivAudioPlay:
                togglePlay();
                break;
            default: {
                switch (view.getId()) {
                    case R.id.tvPermissions:
                        getPermission();
                        break;
                    case R.id.ivSearch:
                        search();
                        break;
                    case R.id.ivLayout:
                        mLayoutDialog.show();
                        break;
                    case R.id.ivAddFolder:
                        mAddFolderDialog.show();
                        break;
                    case R.id.tvEncryption:
                        encryption();
                        break;
                    case R.id.ivPrivateSpace:
                        PasswordActivity.goTo(mContext, false);
                        break;
                    case R.id.ivSend:
                        // The transfer dialog is set to non-send mode before every show from this
                        // button.
                        mFileTransferDialog.isSend = false;
                        mFileTransferDialog.show();
                        break;
                    case R.id.tvDelete:
                        mDeleteDialog.show();
                        break;
                    case R.id.tvMove:
                        mMoveDialog.showAudio(getSelectList());
                        break;
                    case R.id.tvShare:
                        List<String> selectList = getSelectList();
                        // The intent carries only type and action here; ShareCallback is given the
                        // selected paths and runs in the background.
                        Intent intent = new Intent();
                        intent.setType("audio/*");
                        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        RxUtil.create(new ShareCallback(selectList, intent, mContext));
                        break;
                }
                break;
            }
        }
    }

    /**
     * 加密
     */
    private void encryption() {
        List<String> files = getSelectList();
        // Each selected file is written encrypted to a new path under /encryptionAudio that keeps
        // its suffix, for example ".mp3". This runs in the background, one file at a time.
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Starts true, so an empty selection reports success; &= keeps evaluating
                // encryptFile for every file even after one fails, and the result is true only if
                // all succeeded.
                boolean added = true;
                for (String srcPath : files) {
                    String suffix = "." + FileDeleteUtil.getFileExtension(srcPath);
                    String encryptPath = FileUtil.generateFilePath("/encryptionAudio", suffix);
                    added &= FileDeleteUtil.encryptFile(srcPath, encryptPath);
                }
                emitter.onNext(added);
            }

            @Override
            public void accept(Boolean added) {
                ToastUtils.showShort(mContext.getString(added ? R.string.add_suc : R.string.add_def));
            }
        });
        // The selection is cleared right away; the background work already holds its own list of
        // files.
        hideSelect();
    }

    /**
     * 是否显示音频内容
     *
     * @return 返回音频内容是否显示
     */
    private boolean getContentDisplay() {
        // Visibility of layoutContent is the single switch for which list is "current" across this
        // class.
        return mDataBinding.layoutContent.getVisibility() == View.VISIBLE;
    }

    /**
     * 获取权限
     */
    private void getPermission() {
        String desc = getString(R.string.get_audio_permission);
        StkPermissionHelper
            .permission("stark.permission.ACCESS_AUDIO")
            .reqPermissionDesc(desc)
            .callback(new StkPermissionHelper.ACallback() {
                          @Override
                          public void onGranted() {
                              showDialog(getString(R.string.loading));
                              RxUtil.create(new AudioLoadCallback(mPresenter));
                              mDataBinding.tvPermissions.setVisibility(View.GONE);
                          }
                      }
            )
            .request();
    }

    /**
     * 获取选中的音频列表
     *
     * @return 返回选中的音频列表
     */
    private List<String> getSelectList() {
        // Returns the selected paths from whichever list is visible.
        AudioAdapter adapter = getContentDisplay() ? mAudioAdapter : mAdapter;
        return adapter.getSelectedPaths();
    }

    /**
     * 隐藏播放
     */
    private void hideAudioPlay() {
        // Stops playback and hides the player bar together; onDelete, onUpdate and the close
        // button all go through here.
        mAudioPlayer.stop();
        mDataBinding.layoutPlay.setVisibility(View.GONE);
    }


    /**
     * 隐藏搜索列表，显示内容
     */
    private void hideList() {
        mDataBinding.layoutContent.setVisibility(View.VISIBLE);
        mDataBinding.rvSearchResult.setVisibility(View.GONE);
        mDataBinding.ivAddFolder.setVisibility(View.VISIBLE);
        // Emptying the result list and resetting isFolderList means the next search is global and
        // starts from an empty list.
        mAdapter.setList(null);
        isFolderList = false;
    }

    /**
     * 显示搜索列表，隐藏内容
     */
    private void showList() {
        mDataBinding.layoutContent.setVisibility(View.GONE);
        mDataBinding.rvSearchResult.setVisibility(View.VISIBLE);
        mDataBinding.ivAddFolder.setVisibility(View.GONE);
        // 添加返回键事件
        mBackPressedCallback.setEnabled(true);

        mDataBinding.layoutSelect.setVisibility(View.GONE);
    }

    /**
     * 设置搜索
     */
    private void setSearch() {
        mDataBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a search and is consumed; other actions
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 移除已经设置的布局样式
     */
    private void removeItemDecoration() {
        RecyclerView[] arr = {mDataBinding.rvAudio, mDataBinding.rvFolder, mDataBinding.rvSearchResult};
        for (RecyclerView recyclerView : arr) {
            // Both decorations are removed from every list because the attached one depends on the
            // last layout; the same instances are re-added afterwards.
            recyclerView.removeItemDecoration(mListDecoration);
            recyclerView.removeItemDecoration(mGridDecoration);
        }
    }


    /**
     * 界面显示或隐藏时，更新返回键事件的启用状态
     *
     * @param hidden 是否隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
        if (hidden) {
            mBackPressedCallback.setEnabled(false);
        } else {
            // 如果当前音频内容是显示的，那么就关闭返回键事件
            mBackPressedCallback.setEnabled(!getContentDisplay());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // History and the main list refresh on every resume while visible and permitted, so
        // changes made in other screens show up here.
        boolean hasPermission = StkPermissionHelper.hasGrantMediaAudioPermission();
        if (hasPermission) {
            // 界面未隐藏时才进行更新
            if (!mHidden) {
                // 更新音频历史记录
                mPresenter.loadHistory();

                // 更新音频列表
                if (getContentDisplay()) {
                    mPresenter.loadAudio();
                }
            }
        }

        // The permission button is shown whenever permission is missing, whatever the hidden
        // state.
        mDataBinding.tvPermissions.setVisibility(hasPermission ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the back callback and stops the player so neither outlives the fragment.
        mBackPressedCallback.remove();
        mAudioPlayer.stop();
    }
}
