/*
 * Tools tab that sends each tool button to its next screen. Audio tools open the audio picker
 * directly. Video tools open a media picker, and when the picker reports back through start(),
 * this opens the video editor. The clicked view's tag and trimmed label are kept in fields between
 * the click and that callback, so the editor gets whatever the last click stored.
 */
package flc.ast.fragment;

import android.view.View;
import android.widget.TextView;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.AudioSelectionActivity;
import flc.ast.activity.SelectActivity;
import flc.ast.activity.VideoEditingActivity;
import flc.ast.databinding.FragmentToolsBinding;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

import yueyin.bofang.qwe.R;

public class ToolsFragment extends BaseNoModelFragment<FragmentToolsBinding> implements SelectActivity.SelectCallback {
    private String mTag, mTitle;

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.tabAudio);
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.tabVideo);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.tabOther);
        mDataBinding.setClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Every button bound to this listener is cast to TextView. Its tag and text are passed on
        // to the next screen as the tool key and the title.
        mTag = (String) v.getTag();
        mTitle = ((TextView) v).getText().toString().trim();
        int id = v.getId();
        // Conversion and clipping pass true to the audio picker; stitching, below, is the one
        // audio tool that passes false.
        if (id == R.id.tvAudioConversion || id == R.id.tvAudioClipping) {//音频转换,音频裁剪
            AudioSelectionActivity.goTo(mContext, mTag, mTitle, true);
        } else if (id == R.id.tvAudioStitching) {//音频拼接
            AudioSelectionActivity.goTo(mContext, mTag, mTitle, false);
        } else if (id == R.id.tvVideoUpsideDown || id == R.id.tvVideoVariableSpeed) {//视频上下翻转、视频变速
            SelectActivity.goToVideoSingleChoice(mContext, 32, this);
        } else if (id == R.id.tvAudioExtraction || id == R.id.tvVideoCropping) {//音频提取、视频裁剪
            // Only extraction sets the static flag on the editor. Cropping shares the same
            // single-choice picker.
            if (v.getId() == R.id.tvAudioExtraction) {
                VideoEditingActivity.isExtract = true;
            }
            SelectActivity.goToVideoSingleChoice(mContext, 32, this);
        } else if (id == R.id.tvVideoStitching) {//视频拼接
            SelectActivity.goToVideoMultipleChoice(mContext, 31, this);
        }

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_tools;
    }

    @Override
    public void start(SelectMediaEntity simpleMediaEntity, List<SelectMediaEntity> simpleMediaEntities, List<String> editVideoPaths, int from) {
        // 31 is the code sent with the multiple-choice request and 32 the code for single choice.
        // Case 31 stores the selected paths and falls through, so both cases open the editor with
        // simpleMediaEntity's path.
        switch (from) {
            case 31:
                VideoEditingActivity.sEditVideoPaths = editVideoPaths;
            case 32:
                VideoEditingActivity
                        .goTo(mContext, simpleMediaEntity.getPath(), mTag, mTitle);
                break;
        }
    }
}
