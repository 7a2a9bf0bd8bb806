/*
 * Crop panel of the audio editor. A range track view feeds start and end times in milliseconds
 * into the fields. Each change updates the time labels and seeks the player to the start. apply()
 * renders the chosen range to a new file, which becomes the editor's main path. The source path
 * and its duration are read once in initView, so the crop always runs on the file that was current
 * when the view was built.
 */
package flc.ast.fragment.audioEdit;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;
import VideoHandle.EpMedia;
import VideoHandle.OnEditorListener;

import com.banshengyanyu.bottomtrackviewlib.TrackRange;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseEditAudioFragment;
import flc.ast.activity.AudioEditingActivity;
import flc.ast.databinding.FragmentAudioEditCroppingBinding;

import java.util.ArrayList;
import java.util.List;

import util.FileDeleteUtil;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

import yueyin.bofang.qwe.R;

public class AudioCroppingFragment extends BaseEditAudioFragment<FragmentAudioEditCroppingBinding> {
    /**
     * Range bounds in milliseconds, narrowed from the track view's long values.
     */
    private int startMusicTime = 0;
    private int endMusicTime = 0;

    private String musicPath = "";

    private void musicCrop() {
        // An untouched range, 0 to the full duration, is rejected, since cropping it would only
        // copy the whole file.
        if (mDataBinding.trackView.getStartTime() == 0 && mDataBinding.trackView.getEndTime() == mDataBinding.trackView.getDuration()) {
            ToastUtils.showShort(R.string.ae_set_crop_range);
            return;
        }
        EpAudio epAudio = new EpAudio(musicPath);

        // Converts milliseconds to seconds. For example, 1500 and 4000 give 1.5 and 4.0, so the
        // clip starts at 1.5 s and lasts 2.5 s; a negative length is clamped to 0.
        float startTime = (float) mDataBinding.trackView.getStartTime() / 1000;
        float endTime = (float) mDataBinding.trackView.getEndTime() / 1000;

        float duration = endTime - startTime;

        epAudio.clip(startTime, (duration < 0 ? 0 : duration));

        // The output keeps the source file's extension.
        String outputPath = FileUtil.generateFilePath("/myMusic", "." + FileDeleteUtil.getFileExtension(musicPath));

        List<EpMedia> epMedias = new ArrayList<>();
        epMedias.add(epAudio);
        // Concatenating a single clipped item is what renders the clip. No dialog appears until
        // the first progress report.
        EpEditor.audioConcat(epMedias, outputPath, new OnEditorListener() {
            @Override
            public void onSuccess() {
                dismissDialog();
                ToastUtils.showShort(R.string.crop_suc);
                // Switches the editor to the cropped file, so later panels and playback use it.
                mAudioEditingActivity.changeMainPath(outputPath);
            }

            @Override
            public void onFailure() {
                dismissDialog();
                ToastUtils.showShort(R.string.crop_def);
            }

            @Override
            public void onProgress(float v) {
                showDialog(getString(R.string.crop_ing) + v);
            }
        });
    }

    private void setMusicTime() {
        mDataBinding.tvStartTime.setText(TimeUtil.getMmss(startMusicTime));
        mDataBinding.tvEndTime.setText(TimeUtil.getMmss(endMusicTime));
        // Seeking to the range start lets the user hear the crop from its beginning after each
        // drag.
        mAudioEditingActivity.changeSeekTo(startMusicTime);
    }


    @Override
    public void apply() {
        musicCrop();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        musicPath = mAudioEditingActivity.getMainPath();
        mDataBinding.trackView.setListener(new TrackRange.OnRangeChangeListener() {
            @Override
            public void onRangeChanged(long startTime, long endTime) {
                startMusicTime = (int) startTime;
                endMusicTime = (int) endTime;
                setMusicTime();
            }

            @Override
            public void onEndTimeChanged(long endTime) {
                endMusicTime = (int) endTime;
                setMusicTime();
            }

            @Override
            public void onStartTimeChanged(long startTime) {
                startMusicTime = (int) startTime;
                setMusicTime();
            }
        });
        long duration = MediaUtil.getDuration(musicPath);
        // The duration is handed over through post, so the track view receives it after it has
        // been attached and laid out.
        mDataBinding.trackView.post(new Runnable() {
            @Override
            public void run() {
                mDataBinding.trackView.setDuration(duration);
            }
        });
        mAudioEditingActivity.setIListener(new CroppingListener(this));
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_audio_edit_cropping;
    }

    /**
     * Lets the editing screen move this fragment's track view along with playback.
     */
    public static class CroppingListener implements AudioEditingActivity.PlayTimeListener {
        public final AudioCroppingFragment fragment;

        CroppingListener(AudioCroppingFragment fragment) {
            this.fragment = fragment;
        }
    }
}
