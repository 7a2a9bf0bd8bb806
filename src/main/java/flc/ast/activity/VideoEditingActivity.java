/*
 * Plays a video chosen by the caller, hosts an editing fragment chosen by a tag, and saves edited
 * output to public storage. goTo passes path, tag and title as extras, and the tag selects a
 * fragment class from FragmentRegistry that is added to the editing container. The title's right
 * button calls the fragment's apply. changeMainPath swaps in a new file, deletes the previous
 * private temporary copy and copies the new file out before closing this screen and
 * SelectActivity. A Handler ticker refreshes the time label and seek bar every 500 ms; pause
 * removes it and start reposts it. When isExtract is set, the button sends the path to
 * AudioEditingActivity instead.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.BaseEditVideoFragment;
import flc.ast.databinding.ActivitiyVideoEditingBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import util.FileDeleteUtil;
import util.FragmentHelper;
import util.PrivateFileStore;
import util.TimeFormatUtil;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.ObjectUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import registry.FragmentRegistry;

import yueyin.bofang.qwe.R;

public class VideoEditingActivity extends BaseAc<ActivitiyVideoEditingBinding> {

    public VideoView mVideoView;

    private String mEditVideoPath;
    private String mCurrentTag;
    /**
     * Static, set by the launcher before goTo; onDestroy resets it to false so the next launch
     * defaults to editing.
     */
    public static boolean isExtract;
    private String mTitle;

    public static List<String> sEditVideoPaths;

    public static void goTo(Context context, String path, String tag, String title) {
        Intent intent = new Intent(context, VideoEditingActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("type", tag);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mVideoView = mDataBinding.videoView;
        initFragment();
        mHandler = new Handler();

        mDataBinding.titleView.setTvTitle(mTitle);
        mDataBinding.titleView.setClickTvRightTitleListener(this);
        mDataBinding.ivPlayStart.setOnClickListener(this);

        // Extract mode relabels the right button and closes the picker screen.
        if (isExtract) {
            mDataBinding.titleView.setTvRightTitle(getString(R.string.extract));
            ActivityUtils.finishActivity(SelectActivity.class);
        }
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initData() {
        // Both path and tag are required; without either, no player is set up and the seek bar
        // keeps its default range.
        if (!TextUtils.isEmpty(mEditVideoPath) && !TextUtils.isEmpty(mCurrentTag)) {
            setPlayer();
            // The ticker sets progress from getCurrentPosition, so this maximum must use the same
            // unit as that position.
            mDataBinding.sbProgress.setMax((int) MediaUtil.getDuration(mEditVideoPath));
        }
    }

    @Override
    public int onCreate() {
        // Reads the three extras passed by goTo into the fields that initView and initData use.
        mEditVideoPath = getIntent().getStringExtra("path");
        mCurrentTag = getIntent().getStringExtra("type");
        mTitle = getIntent().getStringExtra("title");
        return R.layout.activitiy_video_editing;
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivPlayStart) {
            if (mDataBinding.videoView.isPlaying()) {
                pause();
            } else {
                mVideoView.start();
                mDataBinding.ivPlayStart.setSelected(true);
                // pause() removed the ticker, so resuming restarts it.
                mHandler.post(mTaskUpdateTime);
            }
        } else if (id == R.id.tvRightTitle) {
            if (isExtract) {
                // The static field hands the path to the next screen before this one finishes.
                AudioEditingActivity.videoPath = mEditVideoPath;
                startActivity(AudioEditingActivity.class);
                finish();
            } else {
                apply();
            }
        }
    }

    private void initFragment() {
        Fragment tempFragment = null;
        //中间内容Fragment
        Class clazz = FragmentRegistry.fragmentClasses.get(mCurrentTag);
        if (clazz != null) {
            tempFragment = ObjectUtil.createFragment(clazz);
        }
        if (tempFragment != null) {
            FragmentHelper.addFragment(getSupportFragmentManager(), tempFragment, R.id.flVideoEditing);
        }
    }

    private Handler mHandler;

    /**
     * Finds the hosted fragment with no tag and casts it, so the registered fragment must extend
     * BaseEditVideoFragment; playback pauses afterwards.
     */
    private void apply() {
        ((BaseEditVideoFragment) FragmentHelper.findFragment(
                getSupportFragmentManager(),
                null,
                false
        )).apply();

        pause();
    }

    public void pause() {
        mVideoView.pause();
        mDataBinding.ivPlayStart.setSelected(false);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts playback from the beginning and reposts the ticker.
        start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping pauses playback and removes the ticker, so it does not run while the screen is
        // hidden.
        pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Callbacks are removed before the handler is dropped.
            mHandler.removeCallbacks(mTaskUpdateTime);
            mHandler = null;
        }
        deleteTemporaryVideo();
        isExtract = false;
    }

    private void deleteTemporaryVideo() {
        //删除未保存的临时视频
        if (PrivateFileStore.getPaths().contains(mEditVideoPath)) {
            FileDeleteUtil.delete(mEditVideoPath);
        }
    }

    public void start() {
        long duration = MediaUtil.getDuration(mEditVideoPath);
        mDataBinding.tvPlayRight.setText(" / " + TimeUtil.getMmss(duration));

        // Seeks to position 1 before starting, so each start plays from the beginning.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.start();
        mDataBinding.ivPlayStart.setSelected(true);
        mHandler.post(mTaskUpdateTime);
    }

    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(mEditVideoPath);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                pause();
            }
        });
        start();
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.tvDuration.setText(TimeFormatUtil.formatTime(mDataBinding.videoView.getCurrentPosition(), getString(R.string.duration_style)));
                mDataBinding.sbProgress.setProgress(mDataBinding.videoView.getCurrentPosition());
            }
            // Reposts itself every time, even when not playing, until pause or onDestroy removes
            // it.
            mHandler.postDelayed(this, 500);
        }
    };

    public void changeMainPath(String path) {
        // An empty path, or one equal to the current path, means nothing changed, so a toast is
        // shown and nothing is saved.
        if (TextUtils.isEmpty(path) || mEditVideoPath.equals(path)) {
            ToastUtils.showShort(getString(R.string.please_operate_first));
            return;
        }

        // The old temporary file is deleted first, because after the next line its path is lost.
        deleteTemporaryVideo();

        mEditVideoPath = path;
        mVideoView.setVideoPath(mEditVideoPath);

        save();
    }

    public String getMainPath() {
        return mEditVideoPath;
    }

    private void save() {
        showDialog(getString(R.string.saving));
        // Waits one second before copying the file to public storage on a background thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Uri>() {
                    @Override
                    public void doBackground(ObservableEmitter<Uri> emitter) {
                        Uri uri = FileP2pUtil.copyPrivateVideoToPublic(mContext, mEditVideoPath);
                        emitter.onNext(uri);
                    }

                    @Override
                    public void accept(Uri uri) {
                        dismissDialog();
                        // If the copy gives no Uri, the dialog closes and the screen stays open.
                        if (uri != null) {
                            ToastUtils.showShort(R.string.save_success);
                            ActivityUtils.finishActivity(SelectActivity.class);
                            finish();
                        }
                    }
                });
            }
        }, 1000);
    }

    /**
     * Plays another file without changing mEditVideoPath, so apply, save and cleanup still use the
     * main path.
     */
    public void startVideo(String moviePath) {
        long duration = MediaUtil.getDuration(moviePath);
        mDataBinding.sbProgress.setMax((int) duration);
        mDataBinding.tvPlayRight.setText(" / " + TimeUtil.getMmss(duration));
        mVideoView.setVideoPath(moviePath);
        mVideoView.seekTo(1);
        mVideoView.start();
        mHandler.post(mTaskUpdateTime);
        mDataBinding.ivPlayStart.setSelected(true);
    }
}
