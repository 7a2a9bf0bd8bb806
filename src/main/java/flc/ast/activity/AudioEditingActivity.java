/*
 * Plays one audio file and can host an editing fragment that works on it. Launch extras give the
 * path, a registry tag that picks the fragment, and the title. If the static videoPath is set, the
 * screen first extracts MP3 audio from that video and plays the result. Player callbacks update
 * the seek bar and the time labels, and through the registered listener they also update the
 * cropping fragment's track view. The title-bar button either saves the current file to public
 * storage, or, when a tag is set, asks the fragment to apply. A fragment hands its result path
 * back through changeMainPath, which then saves it.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.BaseEditAudioFragment;
import flc.ast.databinding.ActivityAudioEditingBinding;
import flc.ast.fragment.audioEdit.AudioCroppingFragment.CroppingListener;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import videoeditor.MediaProcessorHolder;

import videoapi.ProcessListener;

import util.FileDeleteUtil;
import util.FragmentHelper;
import util.PrivateFileStore;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.ObjectUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import registry.FragmentRegistry;

import yueyin.bofang.qwe.R;

public class AudioEditingActivity extends BaseAc<ActivityAudioEditingBinding> implements IAudioPlayer.IListener {

    /**
     * Set by AudioSelectionActivity to the chosen paths before a multi-select launch; that screen
     * only launches this way with at least two paths.
     */
    public static List<String> sEditAudioPaths;

    /**
     * The audio being played and edited. It is replaced by the extraction result or by
     * changeMainPath, and it is deleted on replace or destroy when PrivateFileStore lists it.
     */
    private String mAudioPath;
    /**
     * Registry tag from the intent; null means plain play-and-save with no editing fragment.
     */
    private String mCurrentTag;
    private String mTitle;
    /**
     * One-shot static input: when set before launch, initData extracts audio from this video and
     * then clears it.
     */
    public static String videoPath;
    /**
     * Its only use is the cast to CroppingListener when play-time updates arrive.
     */
    private PlayTimeListener listener;
    public IAudioPlayer mAudioPlayer;
    private String outPath = "";

    @Override
    public int onCreate() {
        mAudioPath = getIntent().getStringExtra("path");
        mCurrentTag = getIntent().getStringExtra("type");
        mTitle = getIntent().getStringExtra("title");
        return R.layout.activity_audio_editing;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.setListener(this);
        mDataBinding.titleView.setClickTvRightTitleListener(this);
        mDataBinding.ivPlayStart.setOnClickListener(this);
        mDataBinding.titleView.setTvTitle(mTitle);
    }

    @Override
    public void initData() {
        if (videoPath != null) {
            // In this branch the intent's path and tag are ignored: no fragment is added, and
            // playback starts only if extraction succeeds.
            audioExt();
            // Cleared after extractAudio has already read it, so a later launch plays its intent
            // path instead of extracting again.
            videoPath = null;
        } else {
            if (TextUtils.isEmpty(mAudioPath)) return;
            if (mCurrentTag != null) {
                initFragment();
            }
            mAudioPlayer.play(mAudioPath);
        }
    }

    private void initFragment() {
        // A tag missing from the registry leaves the flAudioEdit frame empty.
        Class fragmentClass = FragmentRegistry.fragmentClasses.get(mCurrentTag);
        Fragment fragment;
        if (fragmentClass != null) {
            fragment = ObjectUtil.createFragment(fragmentClass);
        } else {
            fragment = null;
        }
        if (fragment != null) {
            FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.flAudioEdit);
        }
    }

    private void audioExt() {
        // The dialog text is the localized prefix plus a percentage; it starts at 0% and is
        // rewritten on each onProgress call.
        showDialog(getString(R.string.extract_ing) + "0%");
        MediaProcessorHolder.instance.extractAudio(videoPath,
            AudioFormat.MP3, new ProcessListener() {
            @Override
            public void onSuccess(String path) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.extract_suc));
                // The extracted file becomes the main path, so later saves and edits use it.
                mAudioPath = path;
                mAudioPlayer.play(mAudioPath);
            }

            @Override
            public void onProgress(int percent) {
                showDialog(getString(R.string.extract_ing) + percent + "%");
            }

            @Override
            public void onFailure(String message) {
                dismissDialog();
                ToastUtils.showShort(R.string.extract_def);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPlayStart:
                if (mAudioPlayer.isPlaying())
                    pause();
                else
                    mAudioPlayer.resume();
                break;
            case R.id.tvRightTitle:
                // With no tag the button saves the current file directly; with a tag it delegates
                // to the hosted fragment.
                if (mCurrentTag == null) {
                    saveAudio();
                } else {
                    apply();
                }
                break;
        }
    }

    private void apply() {
        // Finds the hosted fragment through FragmentHelper and casts it; this branch runs only
        // when a tag was given, the case in which initFragment adds one.
        BaseEditAudioFragment<?> fragment = (BaseEditAudioFragment<?>)FragmentHelper.findFragment(getSupportFragmentManager(),null,false);
        fragment.apply();
        // Playback pauses once the fragment's apply() has returned.
        pause();
    }

    @Override
    public void onUpdatePlayTime(final int current, final int duration) {
        // Seek bar values are integer-divided by 1000, while the labels get the raw values; for
        // example, current 65400 and duration 180000 give progress 65 of max 180.
        mDataBinding.sbProgress.setMax(duration / 1000);
        mDataBinding.sbProgress.setProgress(current / 1000);
        mDataBinding.tvPlayLeft.setText(TimeUtil.getMmss(current));
        mDataBinding.tvPlayRight.setText("/" + TimeUtil.getMmss(duration));
        // Keeps the cropping view's play marker in step with playback
        if (listener != null) {
            ((CroppingListener) listener).fragment.mDataBinding.trackView.setPlayTime(current);
        }
    }

    @Override
    public void onPlayChange(boolean isPlaying) {
        mDataBinding.ivPlayStart.setSelected(isPlaying);
    }

    /**
     * Set by an editing fragment; onUpdatePlayTime casts it to CroppingListener, so it must be
     * one.
     */
    public void setIListener(PlayTimeListener listener) {
        this.listener = listener;
    }

    /**
     * Switches playback to another file and shows that file's duration and the playing state;
     * mAudioPath is left unchanged.
     */
    public void start(String audioPath) {
        mAudioPlayer.play(audioPath);
        long duration = MediaUtil.getDuration(audioPath);
        mDataBinding.tvPlayRight.setText(" / " + TimeUtil.getMmss(duration));
        mDataBinding.ivPlayStart.setSelected(true);
        mAudioPlayer.resume();
    }

    /**
     * Called from onResume; recomputes the duration label from mAudioPath and resumes whatever the
     * player has loaded.
     */
    public void start() {
        long duration = MediaUtil.getDuration(mAudioPath);
        mDataBinding.tvPlayRight.setText(" / " + TimeUtil.getMmss(duration));
        mDataBinding.ivPlayStart.setSelected(true);
        mAudioPlayer.resume();
    }

    public void pause() {
        mAudioPlayer.pause();
        mDataBinding.ivPlayStart.setSelected(false);
    }

    /**
     * The null check covers calls after onDestroy has dropped the player; resuming after the seek
     * means a seek also restarts paused playback.
     */
    public void changeSeekTo(int seekTo) {
        if (mAudioPlayer != null) {
            mAudioPlayer.seekTo(seekTo);
            mAudioPlayer.resume();
        }
    }

    /**
     * These extra keys must match the ones read in onCreate.
     */
    public static void goTo(Context context, String path, String tag, String title) {
        Intent intent = new Intent(context, AudioEditingActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("type", tag);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped and nulled, so later changeSeekTo calls do nothing.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
            mAudioPlayer = null;
        }
        // Removes the working file if PrivateFileStore lists it.
        deleteTemporaryVideo();
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes each time the screen returns, pairing with the pause in onStop.
        start();
    }

    @Override
    public void onStop() {
        super.onStop();
        pause();
    }

    private void saveAudio() {
        showDialog(getString(R.string.saving));
        // The save runs after a fixed 1000 ms delay on the main thread, with the saving dialog
        // already showing.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Uri>() {
                    @Override
                    public void doBackground(ObservableEmitter<Uri> emitter) {
                        // The copy runs off the main thread; a null Uri marks failure.
                        Uri uri = FileP2pUtil.copyPrivateAudioToPublic(mContext, mAudioPath);
                        emitter.onNext(uri);
                    }

                    @Override
                    public void accept(Uri uri) {
                        dismissDialog();
                        if (uri != null) {
                            ToastUtils.showShort(getString(R.string.save_success));
                            // The screen closes only after a successful copy; on failure it stays
                            // open on the same file.
                            finish();
                        } else {
                            ToastUtils.showShort(getString(R.string.save_failure));
                        }
                    }
                });
            }
        }, 1000);
    }

    public void changeMainPath(String path) {
        // An empty path, or one equal to the current path, counts as no edit and only shows a
        // prompt. Otherwise the old file is deleted if private, replaced, and saved, which closes
        // the screen on success.
        if (!TextUtils.isEmpty(path) && !mAudioPath.equals(path)) {
            deleteTemporaryVideo();
            mAudioPath = path;
            saveAudio();
        } else {
            ToastUtils.showShort(getString(R.string.please_operate_first));
        }
    }

    private void deleteTemporaryVideo() {
        // Only files listed by PrivateFileStore are removed, so files outside that store are left
        // in place.
        if (PrivateFileStore.getPaths().contains(mAudioPath)) {
            FileDeleteUtil.delete(mAudioPath);
        }
    }

    /**
     * Empty marker type; its only use is the cast in onUpdatePlayTime.
     */
    public interface PlayTimeListener {}

    public String getMainPath() {
        return mAudioPath;
    }
}
