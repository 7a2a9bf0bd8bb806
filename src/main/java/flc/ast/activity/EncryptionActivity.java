/*
 * Shows the encrypted video or audio files kept in a private folder, with search, sorting, a list
 * or grid layout, multi-select actions and an inline audio player. The static isVideo flag, set by
 * goTo before launch, picks the folder, the one adapter that initView creates, the title and the
 * share MIME type, and every helper branches on it. Search and sort results both end in setList,
 * which also dismisses the loading dialog opened by the caller. Selecting rows reveals selectFlow,
 * the bar for move, share and delete. Delete, move and details updates each clear the selection,
 * and delete and details updates then reload the folder through getData.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.ShareCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import flc.ast.db.AppDatabase;
import database.FolderDao;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioAdapter;
import flc.ast.adapter.VideoAdapter;
import flc.ast.bean.FolderBean;
import flc.ast.databinding.ActivityEncryptionBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.DetailsDialog;
import flc.ast.dialog.LayoutDialog;
import flc.ast.dialog.MoveDialog;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import util.FileDeleteUtil;
import util.KeyboardUtil;
import util.MediaFileFilter;
import util.PrivateFileStore;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import yueyin.bofang.qwe.R;

public class EncryptionActivity extends BaseAc<ActivityEncryptionBinding>
    implements LayoutDialog.OnSortListener, DetailsDialog.DetailsUpdateListener, MoveDialog.OnMoveListener,
    DeleteDialog.DeleteListener, IAudioPlayer.IListener {
  /**
   * Static, so its value is shared by every instance and must be set by goTo before the activity
   * starts.
   */
  private static boolean isVideo = true;
  /**
   * Only the adapter matching isVideo is created in initView, so the other one stays null for this
   * screen.
   */
  private AudioAdapter mAudioAdapter;
  private VideoAdapter mVideoAdapter;
  /**
   * Starts as time, so newest-first ordering applies until the user chooses another sort.
   */
  private LayoutDialog.Tag mSort = LayoutDialog.Tag.time;
  private IAudioPlayer mAudioPlayer;
  /**
   * Index into mPlayPaths of the track in the play bar; previous and next step it before calling
   * play, which clamps it back into range.
   */
  private int mPlayPosition;
  /**
   * Snapshot of the audio list taken when a play icon is tapped, so previous and next follow that
   * order.
   */
  private List<String> mPlayPaths;

  private LayoutDialog mLayoutDialog;
  private DetailsDialog mDetailsDialog;
  private MoveDialog mMoveDialog;
  private DeleteDialog mDeleteDialog;

  private GridSpacingItemDecoration mListDecoration;
  private GridSpacingItemDecoration mGridDecoration;

  private FolderDao mFolderDao;

  /**
   * Rescans the folder and replaces the adapter contents in listing order; mSort is not applied
   * here, only through sort.
   */
  private void getData() {
    String dirPath = PrivateFileStore.getRootPath() + (isVideo ? "/encryptionVideo" : "/encryptionAudio");
    List<File> files = FileDeleteUtil.listFilesWithFilter(FileDeleteUtil.getFileByPath(dirPath), new MediaFileFilter(), false);
    List<String> paths = new ArrayList<>();
    for (File file : files) {
      paths.add(file.getPath());
    }
    if (isVideo) {
      mVideoAdapter.setList(paths);
    } else {
      mAudioAdapter.setList(paths);
    }
  }

  private List<String> getList() {
    return isVideo ? mVideoAdapter.getValidData() : mAudioAdapter.getValidData();
  }

  private List<String> getSelectList() {
    return isVideo ? mVideoAdapter.getSelectedPaths() : mAudioAdapter.getSelectedPaths();
  }

  public static void goTo(Context context, boolean video) {
    isVideo = video;
    context.startActivity(new Intent(context, EncryptionActivity.class));
  }

  private void hideAudioPlay() {
    mAudioPlayer.stop();
    mDataBinding.audioPlayBar.setVisibility(View.GONE);
  }

  private void hideSelect() {
    if (isVideo) {
      mVideoAdapter.clearSelection();
    } else {
      mAudioAdapter.clearSelection();
    }
    mDataBinding.selectFlow.setVisibility(View.GONE);
  }

  /**
   * Out-of-range positions clamp mPlayPosition and show a toast instead of playing. With three
   * paths, next from index 2 gives 3, which resets mPlayPosition to 2; previous from 0 gives -1,
   * which resets it to 0.
   */
  private void play(int position) {
    if (position < 0) {
      mPlayPosition = 0;
      ToastUtils.showShort(getString(R.string.there_is_no_previous_one));
      return;
    }
    if (position >= mPlayPaths.size()) {
      mPlayPosition = mPlayPaths.size() - 1;
      ToastUtils.showShort(getString(R.string.there_is_no_next_song));
      return;
    }
    String path = mPlayPaths.get(position);
    String name = FileDeleteUtil.getFileName(path);
    mDataBinding.tvPlayName.setText(name);
    mAudioPlayer.play(path);
  }

  /**
   * Both decorations are removed before one is added, so repeated layout switches never stack
   * extra spacing.
   */
  private void removeItemDecoration() {
    mDataBinding.rvList.removeItemDecoration(mListDecoration);
    mDataBinding.rvList.removeItemDecoration(mGridDecoration);
  }

  /**
   * Stops early on missing permission or an empty keyword; otherwise it hides the keyboard and
   * action bar and opens the search dialog, which the final setList dismisses.
   */
  private void search() {
    if (!StkPermissionHelper.hasGrantMediaAudioPermission()) {
      ToastUtils.showShort(R.string.no_permission2);
      return;
    }
    String keyword = mDataBinding.etSearch.getText().toString();
    if (TextUtils.isEmpty(keyword)) {
      ToastUtils.showShort(getString(R.string.please_enter_search_content));
      return;
    }
    KeyboardUtil.hideSoftInput(mDataBinding.etSearch);
    showDialog(getString(R.string.in_search));
    mDataBinding.selectFlow.setVisibility(View.GONE);
    search(keyword);
  }

  private void setCurrentForGrid() {
    removeItemDecoration();
    mDataBinding.rvList.addItemDecoration(mGridDecoration);
    mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
    if (isVideo) {
      mVideoAdapter.setGridLayout();
    } else {
      mAudioAdapter.setGridLayout();
    }
  }

  private void setCurrentForList() {
    removeItemDecoration();
    mDataBinding.rvList.addItemDecoration(mListDecoration);
    mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
    if (isVideo) {
      mVideoAdapter.setListLayout();
    } else {
      mAudioAdapter.setListLayout();
    }
  }

  private void setList(List<String> list) {
    dismissDialog();
    if (isVideo) {
      mVideoAdapter.setList(list);
    } else {
      mAudioAdapter.setList(list);
    }
  }

  /**
   * Pressing the keyboard's search action runs the same search as the search icon.
   */
  private void setSearch() {
    mDataBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          search();
          return true;
        }
        return false;
      }
    });
  }

  /**
   * Sorts in place, largest first: for sizes 5 and 9, Long.compare(9, 5) is positive, so the
   * 9-byte file comes first. accept then shows the result through setList.
   */
  private void sortBySize(List<String> paths) {
    RxUtil.create(new RxUtil.Callback<List<String>>() {
      @Override
      public void doBackground(ObservableEmitter<List<String>> emitter) {
        Collections.sort(paths, new Comparator<String>() {
          @Override
          public int compare(String path1, String path2) {
            long file1Size = FileDeleteUtil.getFileSize(path1);
            long file2Size = FileDeleteUtil.getFileSize(path2);
            return Long.compare(file2Size, file1Size);
          }
        });
        emitter.onNext(paths);
      }

      @Override
      public void accept(List<String> list) {
        setList(list);
      }
    });
  }

  /**
   * Sorts in place by last-modified time, newest first, by the same reversed compare used for
   * size.
   */
  private void sortByTime(List<String> paths) {
    RxUtil.create(new RxUtil.Callback<List<String>>() {
      @Override
      public void doBackground(ObservableEmitter<List<String>> emitter) {
        Collections.sort(paths, new Comparator<String>() {
          @Override
          public int compare(String path1, String path2) {
            long file1Time = FileDeleteUtil.getLastModified(path1);
            long file2Time = FileDeleteUtil.getLastModified(path2);
            return Long.compare(file2Time, file1Time);
          }
        });
        emitter.onNext(paths);
      }

      @Override
      public void accept(List<String> list) {
        setList(list);
      }
    });
  }

  /**
   * Compares whole path strings, so the order is case-sensitive: uppercase letters sort before
   * lowercase ones.
   */
  private void sortByTitle(List<String> paths) {
    RxUtil.create(new RxUtil.Callback<List<String>>() {
      @Override
      public void doBackground(ObservableEmitter<List<String>> emitter) {
        Collections.sort(paths, new Comparator<String>() {
          @Override
          public int compare(String path1, String path2) {
            return path1.compareTo(path2);
          }
        });
        emitter.onNext(paths);
      }

      @Override
      public void accept(List<String> list) {
        setList(list);
      }
    });
  }

  /**
   * Pause and resume only; onPlayChange then updates the play icon from the player's reported
   * state.
   */
  private void togglePlay() {
    if (mAudioPlayer.isPlaying()) {
      mAudioPlayer.pause();
    } else {
      mAudioPlayer.resume();
    }
  }

  @Override
  public void onClickCallback(View v) {
    int id = v.getId();
    if (id == R.id.ivSearch) {
      search();
    } else if (id == R.id.ivRight) {
      mLayoutDialog.show();
    } else if (id == R.id.tvDelete) {
      mDeleteDialog.show();
    } else if (id == R.id.tvMove) {
      mMoveDialog.show(getSelectList(), isVideo);
    } else if (id == R.id.tvShare) {
      if (isVideo) {
        // The selected paths are shared with ACTION_SEND_MULTIPLE and a MIME type that matches the
        // current mode.
        RxUtil.create(new ShareCallback(getSelectList(), new Intent().setType("video/*").setAction(Intent.ACTION_SEND_MULTIPLE), mContext));
      } else {
        RxUtil.create(new ShareCallback(getSelectList(), new Intent().setType("audio/*").setAction(Intent.ACTION_SEND_MULTIPLE), mContext));
      }
    } else if (id == R.id.ivPrevious) {
      // The index changes before play, which resets it to a valid bound when the step runs off
      // either end.
      mPlayPosition--;
      play(mPlayPosition);
    } else if (id == R.id.ivNext) {
      mPlayPosition++;
      play(mPlayPosition);
    } else if (id == R.id.ivAudioPlay) {
      togglePlay();
    } else if (id == R.id.ivTurnOffPlayback) {
      hideAudioPlay();
    }
  }

  @Override
  public MyTitleView getMyTitle() {
    return mDataBinding.myTitleView;
  }

  @Override
  public void initData() {
    getData();
    // The DAO is fetched here and used by onClickDelete to drop folder records for deleted paths.
    mFolderDao = AppDatabase.getInstance().folderDao();
    mDataBinding.etSearch.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
      }
    });
  }

  @Override
  public void initView() {
    // Both decorations are built once and swapped by setCurrentForList and setCurrentForGrid; the
    // screen starts as a list.
    EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
    mListDecoration = new GridSpacingItemDecoration(1, 0, 10);
    mGridDecoration = new GridSpacingItemDecoration(2, 20, 10);
    mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
    mDataBinding.rvList.addItemDecoration(mListDecoration);
    if (isVideo) {
      mVideoAdapter = new VideoAdapter();
      // Taps on the more and play icons in a row arrive at onItemClickCallback by their view ids,
      // apart from taps elsewhere on the row.
      mVideoAdapter.addChildClickViewIds(R.id.ivMore, R.id.ivPlay);
      mVideoAdapter.setOnItemClickListener(this);
      mVideoAdapter.setOnItemChildClickListener(this);
      mDataBinding.rvList.setAdapter(mVideoAdapter);
    } else {
      mAudioAdapter = new AudioAdapter();
      mAudioAdapter.addChildClickViewIds(R.id.ivMore, R.id.ivPlay);
      mAudioAdapter.setOnItemClickListener(this);
      mAudioAdapter.setOnItemChildClickListener(this);
      mDataBinding.rvList.setAdapter(mAudioAdapter);
    }

    mDataBinding.tvMove.setOnClickListener(this);
    mDataBinding.tvShare.setOnClickListener(this);
    mDataBinding.tvDelete.setOnClickListener(this);
    mDataBinding.myTitleView.setClickIvRightListener(this);
    mDataBinding.ivSearch.setOnClickListener(this);
    mDataBinding.ivPrevious.setOnClickListener(this);
    mDataBinding.ivAudioPlay.setOnClickListener(this);
    mDataBinding.ivNext.setOnClickListener(this);
    mDataBinding.ivTurnOffPlayback.setOnClickListener(this);

    // The layout and sort popup is anchored to the title bar's right icon and opens below it
    // without a dimmed background.
    mLayoutDialog = (LayoutDialog) new XPopup.Builder(mContext)
        .popupPosition(PopupPosition.Bottom)
        .atView(mDataBinding.myTitleView.getIvRightTitle())
        .hasShadowBg(false)
        .asCustom(new LayoutDialog(mContext, this));
    mDetailsDialog = new DetailsDialog(mContext, this);
    mMoveDialog = new MoveDialog(mContext);
    mMoveDialog.setListening(this);
    mDeleteDialog = new DeleteDialog(mContext, this);
    setSearch();

    if (isVideo) {
      mDataBinding.myTitleView.setTvTitle(getString(R.string.encrypted_video));
    } else {
      mDataBinding.myTitleView.setTvTitle(getString(R.string.encrypted_audio));
    }

    mAudioPlayer = new AudioPlayerImpl();
    mAudioPlayer.setListener(this);

    // The play icon starts selected; onPlayChange keeps it in step with the player afterwards.
    mDataBinding.ivAudioPlay.setSelected(true);
  }

  @Override
  public void onClickDelete() {
    // In audio mode playback is stopped and the bar hidden first, since the playing file may be
    // among those deleted.
    if (!isVideo) {
      hideAudioPlay();
    }
    RxUtil.create(new RxUtil.Callback<String>() {
      @Override
      public void doBackground(ObservableEmitter<String> emitter) {
        // Each selected file is deleted and any folder record stored under the same path is
        // removed too.
        for (String path : getSelectList()) {
          FileDeleteUtil.delete(path);
          FolderBean folder = mFolderDao.queryByPath(path);
          if (folder != null) {
            mFolderDao.delete(folder);
          }
        }
        // The empty string only signals completion; accept then clears the selection, reloads the
        // folder and shows a toast.
        emitter.onNext("");
      }

      @Override
      public void accept(String s) {
        hideSelect();
        getData();
        ToastUtils.showShort(getString(R.string.delete_success));
      }
    });
  }

  @Override
  public void onClickSort(LayoutDialog.Tag layout, LayoutDialog.Tag sort) {
    // The loading dialog stays open until setList runs at the end of the chosen sort.
    showDialog(getString(R.string.loading));
    if (layout == LayoutDialog.Tag.grid) {
      setCurrentForGrid();
    } else {
      setCurrentForList();
    }
    mSort = sort;
    sort(getList());
  }

  @Override
  public int onCreate() {
    return R.layout.activity_encryption;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the audio player when the screen is destroyed.
    mAudioPlayer.stop();
  }

  @Override
  public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    int id = view.getId();
    // The more icon shows details only when selectOnly returns true. The bottom action bar is
    // then shown or hidden to match whether anything is selected.
    if (id == R.id.ivMore) {
      String detailsPath = (String) adapter.getItem(position);
      if (isVideo) {
        VideoAdapter videoAdapter = (VideoAdapter) adapter;
        if (videoAdapter.selectOnly(position)) {
          mDetailsDialog.showVideo(detailsPath);
        }
        mDataBinding.selectFlow.setVisibility(videoAdapter.hasSelection() ? View.VISIBLE : View.GONE);
      } else {
        AudioAdapter audioAdapter = (AudioAdapter) adapter;
        if (audioAdapter.selectOnly(position)) {
          mDetailsDialog.showAudio(detailsPath);
        }
        mDataBinding.selectFlow.setVisibility(audioAdapter.hasSelection() ? View.VISIBLE : View.GONE);
      }
    } else if (id == R.id.ivPlay) {
      if (isVideo) {
        String path = (String) adapter.getItem(position);
        PlayActivity.goTo(mContext, path);
      } else {
        // The current list is captured and mPlayPosition is set after play, so previous and next
        // step from the tapped row.
        mPlayPaths = mAudioAdapter.getValidData();
        play(position);
        mDataBinding.audioPlayBar.setVisibility(View.VISIBLE);
        mPlayPosition = position;
      }
    } else {
      boolean selectMode;
      // Any other tap on a row toggles its selection, and the action bar is shown only while at
      // least one row remains selected.
      if (adapter == mVideoAdapter) {
        mVideoAdapter.toggleSelect(position);
        selectMode = mVideoAdapter.hasSelection();
      } else {
        mAudioAdapter.toggleSelect(position);
        selectMode = mAudioAdapter.hasSelection();
      }
      mDataBinding.selectFlow.setVisibility(selectMode ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void onMove() {
    hideSelect();
  }

  @Override
  public void onPlayChange(boolean isPlaying) {
    mDataBinding.ivAudioPlay.setSelected(isPlaying);
  }

  @Override
  public void onUpdate() {
    hideSelect();
    getData();
  }

  @Override
  public void onUpdatePlayTime(int curPos, int duration) {

  }

  /**
   * Rescans the folder instead of filtering the shown list, keeping names that contain the keyword
   * as a case-sensitive substring. For example, "ab" matches "xab.mp3" but not "AB.mp3". The
   * matches then go through sort.
   */
  public void search(String keyword) {
    RxUtil.create(new RxUtil.Callback<List<String>>() {

      @Override
      public void doBackground(ObservableEmitter<List<String>> emitter) {
        List<String> list = new ArrayList<>();
        String dirPath = PrivateFileStore.getRootPath() + (isVideo ? "/encryptionVideo" : "/encryptionAudio");
        List<File> files = FileDeleteUtil.listFilesWithFilter(FileDeleteUtil.getFileByPath(dirPath), new MediaFileFilter(), false);
        List<String> paths = new ArrayList<>();
        for (File file : files) {
          paths.add(file.getPath());
        }
        for (String path : paths) {
          if (FileDeleteUtil.getFileName(path).contains(keyword)) {
            list.add(path);
          }
        }
        emitter.onNext(list);
      }

      @Override
      public void accept(List<String> list) {
        sort(list);
      }
    });
  }

  /**
   * A null list is ignored. Otherwise the sort selected by the last onClickSort (time until then)
   * decides the order.
   */
  public void sort(List<String> paths) {
    if (paths == null) {
      return;
    }
    switch (mSort) {
      case title:
        sortByTitle(paths);
        break;
      case time:
        sortByTime(paths);
        break;
      case size:
        sortBySize(paths);
        break;
    }
  }
}
