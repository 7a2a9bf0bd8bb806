/*
 * Listener for one conversion run by the video editing library. It closes the progress dialog
 * either way; on success it passes the output path on and closes the selection screen, and on
 * failure it shows a short error.
 */
package flc.ast.activity;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.ToastUtils;

import yueyin.bofang.qwe.R;

/**
 * Ends a format conversion started from the audio selection screen: on success the converted file
 * opens in AudioEditingActivity with no tag, which plays it and saves it.
 */
public class AudioConvertCallback implements OnEditorListener {
    private final AudioSelectionActivity.AudioSelectionListener selectionListener;
    private final String outPath;

    public AudioConvertCallback(AudioSelectionActivity.AudioSelectionListener selectionListener, String outPath) {
        this.selectionListener = selectionListener;
        this.outPath = outPath;
    }

    @Override
    public void onSuccess() {
        AudioSelectionActivity activity = selectionListener.activity;
        // The dialog is closed before the screen changes, so it does not outlive the activity that
        // finishes next.
        activity.dismissDialog();
        AudioEditingActivity.goTo(activity, outPath, null, activity.mTitle);
        activity.finish();
    }

    @Override
    public void onFailure() {
        selectionListener.activity.dismissDialog();
        ToastUtils.showShort(R.string.handle_failure);
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProgress(float progress) {
    }
}
