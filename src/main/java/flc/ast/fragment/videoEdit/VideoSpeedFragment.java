/*
 * Lets the user pick a playback speed from a row of text buttons and re-encodes the activity's
 * main video at that speed. A tap restyles the buttons and parses the digits of the tapped label
 * into mCurSpeed. apply pauses playback, then runs changeSpeed on the shared media processor while
 * a progress dialog shows the percent. On success the output becomes the activity's main path; on
 * failure a centred toast is shown.
 */
package flc.ast.fragment.videoEdit;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import flc.ast.BaseEditVideoFragment;
import flc.ast.databinding.FragmentVideoSpeedBinding;

import videoeditor.MediaProcessorHolder;

import videoapi.ProcessListener;

import yueyin.bofang.qwe.R;

public class VideoSpeedFragment extends BaseEditVideoFragment<FragmentVideoSpeedBinding> {

    private static final int MAX_PROGRESS = 100;
    /**
     * The speed used if apply runs before any tap; each tap on a speed button overwrites it.
     */
    private float mCurSpeed = 0.5F;
    private float minSpeed;
    private float maxSpeed;

    public static VideoSpeedFragment newInstance() {

        return new VideoSpeedFragment();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_speed;
    }

    @Override
    public void initView() {
        minSpeed = 0.25F;
        maxSpeed = 4.0F;
        mDataBinding.setClickListener(this);
    }

    @Override
    public void initData() {
    }


    @Override
    public void apply() {
        applySpeedVideo();
    }

    @Override
    public void onClickCallback(View v) {
        clearSelection(v);
    }

    private void clearSelection(View selectedView) {
        // Resets every TextView child of the layout to the unselected colours before highlighting
        // the tapped one.
        int childCount = mDataBinding.invertedModeLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = mDataBinding.invertedModeLayout.getChildAt(i);
            if (child instanceof TextView) {
                child.setBackgroundColor(Color.parseColor("#E0D8FF"));
                ((TextView) child).setTextColor(Color.parseColor("#6F77A8"));
            }
        }
        if (selectedView instanceof TextView) {
            selectedView.setBackgroundResource(R.drawable.bsk);
            ((TextView) selectedView).setTextColor(Color.parseColor("#ffffffff"));
            String speedText = ((TextView) selectedView).getText().toString().trim();
            // 过滤掉所有非数字和小数点的字符
            String speedStr = speedText.replaceAll("[^\\d.]", "");
            // For example, a label "2.0X" is stripped to "2.0" and stored as 2.0F.
            mCurSpeed = (float) Double.parseDouble(speedStr);
        }
    }

    public void applySpeedVideo() {
        // Pauses the activity's player first, then opens the dialog at 0% before the job starts.
        mVideoEditActivity.pause();
        showDialog(getString(R.string.video_speed_loading) + "0%");
        MediaProcessorHolder.instance.changeSpeed(mVideoEditActivity.getMainPath(), mCurSpeed,
                1, new ProcessListener() {
                    @Override
                    public void onFailure(String errMsg) {
                        dismissDialog();
                        // centred toast without offset
                        ToastUtils toastUtils = ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
                        String failText;
                        try {
                            // Reads the string through the app context; if the resource is not
                            // found, the toast falls back to the resource id printed as a number.
                            failText = Utils.getApp().getString(R.string.video_speed_fail);
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                            failText = String.valueOf(R.string.video_speed_fail);
                        }
                        toastUtils.show(failText);
                    }

                    @Override
                    public void onProgress(int percent) {
                        showDialog(getString(R.string.video_speed_loading) + percent + "%");
                    }

                    @Override
                    public void onSuccess(String outputPath) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.video_speed_success);
                        // The success toast comes first, then the sped-up file replaces the
                        // activity's main video.
                        mVideoEditActivity.changeMainPath(outputPath);
                    }
                });
    }

}
