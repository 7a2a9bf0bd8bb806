/*
 * Offers two modes, reversed and normal, as a pair of text buttons. On apply it either reverses
 * the activity's main video and audio with EpEditor or passes null to the activity. Clicks restyle
 * the buttons through clearSelection and store the choice in isInverted. The reverse writes to a
 * new work path and reports back through a ProcessListener wrapped in ProcessCallbackAdapter,
 * whose success hands the output path to the activity.
 */
package flc.ast.fragment.videoEdit;

import VideoHandle.EpEditor;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseEditVideoFragment;
import flc.ast.databinding.FragmentVideoInvertedBinding;

import videoeditor.MediaProcessorHolder;

import videoapi.ProcessListener;

import videoimpl.FfmpegVideoProcessor;
import videoimpl.ProcessCallbackAdapter;

import stark.common.basic.utils.WorkPathUtil;

import yueyin.bofang.qwe.R;

public class VideoInvertedFragment extends BaseEditVideoFragment<FragmentVideoInvertedBinding> {

    /**
     * Stays true until the normal button is tapped, so applying without any tap reverses the
     * video.
     */
    private boolean isInverted = true;

    @Override
    public int onCreate() {
        return R.layout.fragment_video_inverted;
    }

    @Override
    public void initView() {
        mDataBinding.tvInverted.setOnClickListener(this);
        mDataBinding.tvNormal.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // The restyle runs before the switch, so tapping the already chosen mode still redraws the
        // highlight.
        clearSelection(v);
        switch (v.getId()) {
            case R.id.tvInverted:
                isInverted = true;
                break;
            case R.id.tvNormal:
                isInverted = false;
                break;
        }
    }

    private void clearSelection(View selectedView) {
        // Every TextView child of the mode layout is reset to the unselected colours, and then
        // only the tapped view gets the selected background and white text.
        int childCount = mDataBinding.invertedModeLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = mDataBinding.invertedModeLayout.getChildAt(i);
            if (child instanceof TextView) {
                child.setBackgroundColor(Color.parseColor("#E0D8FF"));
                ((TextView) child).setTextColor(Color.parseColor("#6F77A8"));
            }
        }
        if (selectedView instanceof TextView) {
            selectedView.setBackgroundResource(R.drawable.dfms);
            ((TextView) selectedView).setTextColor(Color.parseColor("#ffffffff"));
        }
    }

    @Override
    public void apply() {
        if (isInverted) {
            inverted();
        } else {
            // Normal mode hands the activity null instead of an output path.
            mVideoEditActivity.changeMainPath(null);
        }
    }

    private void inverted() {
        String mainPath = mVideoEditActivity.getMainPath();
        // No dialog is opened before the reverse starts. It first appears with the first progress
        // percent and closes when the reverse succeeds or fails.
        ProcessListener listener = new ProcessListener() {
            @Override
            public void onFailure(String errMsg) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.failed_to_reverse));
            }

            @Override
            public void onProgress(int percent) {
                showDialog(getString(R.string.inverted_in) + percent + "%");
            }

            @Override
            public void onSuccess(String outputPath) {
                dismissDialog();
                mVideoEditActivity.changeMainPath(outputPath);
            }
        };
        // EpEditor is called directly here, and the adapter ties its callbacks to the shared
        // processor, the listener above and the output path.
        FfmpegVideoProcessor processor = MediaProcessorHolder.instance;
        // The output file path is generated from the main path.
        String outputPath = WorkPathUtil.generateVideoFilePath(mainPath);
        // reverse both video and audio
        EpEditor.reverse(mainPath, outputPath, true, true, new ProcessCallbackAdapter(processor, listener, outputPath, null));
    }
}
