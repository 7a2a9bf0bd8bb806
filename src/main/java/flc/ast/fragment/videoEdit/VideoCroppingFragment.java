/*
 * Lets the user pick a time range on a bottom track view and cuts the activity's main video down
 * to that range. The track view reports slider moves through the ClipVideoCallback methods, which
 * store the chosen start and end and show them as mm:ss labels. initView loads the main video's
 * full duration into the track, and apply passes the stored range to the shared media processor
 * under a progress dialog. On success the output path goes back to the activity. onPrepared
 * records the player's video size once the activity's video view is ready.
 */
package flc.ast.fragment.videoEdit;

import android.graphics.Color;
import android.media.MediaPlayer;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseEditVideoFragment;
import flc.ast.activity.VideoEditingActivity;
import flc.ast.databinding.FragmentVideoEditCroppingBinding;

import videoeditor.MediaProcessorHolder;

import videoapi.ProcessListener;

import trackview.ClipVideoCallback;

import util.TimeFormatUtil;

import stark.common.basic.utils.MediaUtil;

import yueyin.bofang.qwe.R;

public class VideoCroppingFragment extends BaseEditVideoFragment<FragmentVideoEditCroppingBinding> implements ClipVideoCallback, MediaPlayer.OnPreparedListener {

    /**
     * Video size in pixels as reported by the media player; stays -1 until onPrepared runs, and
     * this class does not read it itself.
     */
    public int mVideoOriWidth = -1;
    public int mVideoOriHeight = -1;
    private String mVideoPath;
    private long videoLength;
    /**
     * Selected range in the same time unit as the track view's displayTime values; both stay 0
     * until a slider moves, which cutVideo treats as no selection.
     */
    private long tailorStartTime, tailorEndTime;

    @Override
    public int onCreate() {
        return R.layout.fragment_video_edit_cropping;
    }

    @Override
    public void clipLeftSliderChange(long currentTime, long displayTimeStart,
                                     long displayTimeEnd, long cursorX, long textThumbX) {
        // Both ends are stored on every move because the callback carries the whole displayed
        // range, not only the edge that was dragged.
        tailorStartTime = displayTimeStart;
        tailorEndTime = displayTimeEnd;
        String showText = TimeFormatUtil.formatTime(displayTimeStart, "mm:ss");
        mDataBinding.tvLeft.setText(showText);
        showText = TimeFormatUtil.formatTime(displayTimeEnd, "mm:ss");
        mDataBinding.tvRight.setText(showText);
    }

    @Override
    public void clipRightSliderChange(long currentTime, long displayTimeStart, long displayTimeEnd, long cursorX, long textThumbX) {
        // Same work as the left slider, so the stored range and both labels stay consistent
        // whichever slider the user drags.
        tailorStartTime = displayTimeStart;
        tailorEndTime = displayTimeEnd;
        String showText = TimeFormatUtil.formatTime(displayTimeStart, "mm:ss");
        mDataBinding.tvLeft.setText(showText);
        showText = TimeFormatUtil.formatTime(displayTimeEnd, "mm:ss");
        mDataBinding.tvRight.setText(showText);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mVideoOriWidth = mp.getVideoWidth();
        mVideoOriHeight = mp.getVideoHeight();
    }

    @Override
    public void initView() {
        mDataBinding.bottomTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.bottomTrackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.bottomTrackView.setClipVideoListener(this);
        mVideoPath = mVideoEditActivity.getMainPath();
        videoLength = MediaUtil.getDuration(mVideoPath);
        // The track spans the whole video, from 0 to videoLength, at speed 1f.
        mDataBinding.bottomTrackView.loadVideo(mVideoPath, videoLength, true, 0L, videoLength, 1f);
        // Fills the width and height fields when the activity's video view prepares.
        mVideoEditActivity.mVideoView.setOnPreparedListener(this);
        mDataBinding.bottomTrackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#DD9EFF"));

        // No slider has moved yet, so the right label starts at the full video length.
        String showText = TimeFormatUtil.formatTime(videoLength, "mm:ss");
        mDataBinding.tvRight.setText(showText);

        if (VideoEditingActivity.isExtract) {
            // When the activity's static isExtract flag is set, the clip track switches to PREVIEW
            // instead of the OPERATION mode set above.
            mDataBinding.bottomTrackView.getClipVideoTrackView().setClipVideoMode(TrackModel.ClipVideoMode.PREVIEW);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void apply() {
        cutVideo();
    }

    private void cutVideo() {
        // Both zero means no slider callback has stored a range yet, so the cut is refused with a
        // tip.
        if (tailorEndTime == 0 && tailorStartTime == 0) {
            ToastUtils.showShort(R.string.cut_tip);
            return;
        }
        // The dialog opens at 0% before the job starts, and onProgress calls showDialog again to
        // update the percent text.
        showDialog(getString(R.string.corp_ing) + "0%");
        MediaProcessorHolder.instance.cutVideo(mVideoPath,
                tailorStartTime,
                tailorEndTime,
                new ProcessListener() {
                    @Override
                    public void onFailure(String errMsg) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.cut_def);
                    }

                    @Override
                    public void onProgress(int percent) {
                        showDialog(getString(R.string.corp_ing) + percent + "%");
                    }

                    @Override
                    public void onSuccess(String outputPath) {
                        dismissDialog();
                        // The cut file replaces the activity's main video, so later edits work on
                        // it.
                        mVideoEditActivity.changeMainPath(outputPath);
                    }
                });
    }

    /**
     * The crop and split callbacks are empty because this fragment only reacts to the two clip
     * sliders.
     */
    @Override
    public void cropFirstRightSliderChange(long currentTime, long displayTimeStart, long displayTimeEnd, long cursorX, long textThumbX) {

    }

    @Override
    public void cropFirstLeftSliderChange(long currentTime, long displayTimeStart, long displayTimeEnd, long cursorX, long textThumbX) {

    }

    @Override
    public void cropSecondRightSliderChange(long currentTime, long displayTimeStart, long displayTimeEnd, long cursorX, long textThumbX) {

    }

    @Override
    public void cropSecondLeftSliderChange(long currentTime, long displayTimeStart, long displayTimeEnd, long cursorX, long textThumbX) {

    }

    @Override
    public void splitFirstSliderChange(long currentTime, long displayTimeStart, long displayTimeEnd, long cursorX, long textThumbX) {

    }

    @Override
    public void splitSecondSliderChange(long currentTime, long displayTimeStart, long displayTimeEnd, long cursorX, long textThumbX) {

    }
}
