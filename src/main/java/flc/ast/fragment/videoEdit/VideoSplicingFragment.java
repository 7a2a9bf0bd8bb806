/*
 * Builds a list of videos to join, shows it as a horizontal row and concatenates the videos into
 * one file on apply. The list is the activity's static sEditVideoPaths, and slot 0 is reset to the
 * activity's main path whenever the fragment is shown again. Tapping an item plays it and shows a
 * layer with delete and replace actions, while the exchange icon swaps an item with the next one.
 * New or replacement paths come back from SelectActivity through two result launchers, and each
 * change goes through updateData. onCompletion steps playback through the list in a loop.
 */
package flc.ast.fragment.videoEdit;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseEditVideoFragment;
import flc.ast.activity.SelectActivity;
import flc.ast.activity.VideoEditingActivity;
import flc.ast.adapter.SpliceAdapter;
import flc.ast.databinding.FragmentVideoSplicingBinding;

import videoeditor.MediaProcessorHolder;

import java.util.Collections;
import java.util.List;

import videoapi.ProcessListener;

import yueyin.bofang.qwe.R;

public class VideoSplicingFragment extends BaseEditVideoFragment<FragmentVideoSplicingBinding> {

    /**
     * Same object as the activity's static path list, assigned in initData.
     */
    private List<String> mListPath;
    private SpliceAdapter spliceAdapter;
    /**
     * Index of the item playing in the onCompletion loop; starts at 0.
     */
    private int playNum = 0;

    @Override        
    public int onCreate() {
        return R.layout.fragment_video_splicing;
    }

    /**
     * Both launchers are registered as field initialisers, before the fragment is started, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> mAddLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override public void onActivityResult(ActivityResult result) {
            Intent data = result.getData();
            if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                String path = data.getStringExtra("videoPath");
                // The picked path is appended to the end of the list; a cancelled pick or missing
                // data changes nothing.
                mListPath.add(path);
                updateData();
            }
        }
    });
    private final ActivityResultLauncher<Intent> mReplaceLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override public void onActivityResult(ActivityResult result) {
            Intent data = result.getData();
            if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                String path = data.getStringExtra("videoPath");
                // Replaces the item at the adapter's selectedPosition, the one last tapped, with
                // the picked path.
                mListPath.set(spliceAdapter.selectedPosition, path);
                updateData();
            }
        }
    });

    @Override
    public void initView() {
        mDataBinding.addButton.setOnClickListener(this);
        spliceAdapter = new SpliceAdapter();
        mDataBinding.spliceList.setAdapter(spliceAdapter);
        mDataBinding.spliceList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Only the image and exchange icons inside each item raise child clicks, and both go to
        // onItemClickCallback.
        spliceAdapter.addChildClickViewIds(R.id.ivSpliceItemImg, R.id.ivSpliceItemExchange);
        spliceAdapter.setOnItemChildClickListener(this);

        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvReplace.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // This is the activity's static list itself, so adds, removes and swaps here also change
        // VideoEditingActivity.sEditVideoPaths.
        mListPath = VideoEditingActivity.sEditVideoPaths;
        updateData();
    }

    @Override
    public void apply() {
        spliceVideo();
    }

    private void spliceVideo() {
        if (mListPath.size() < 2) {
            ToastUtils.showShort(getString(R.string.stitching_requires_at_least_two_videos));
            return;
        }

        // The paths are joined in their current list order, so the on-screen order after swaps is
        // the join order. No dialog is opened beforehand; it first appears with the first progress
        // percent.
        MediaProcessorHolder.instance.concatVideos(mListPath, new ProcessListener() {
            @Override
            public void onFailure(String errMsg) {
                dismissDialog();
                ToastUtils.showShort(R.string.split_def);
            }

            @Override
            public void onProgress(int percent) {
                showDialog(getString(R.string.split_ing) + percent + "%");
            }

            @Override
            public void onSuccess(String outputPath) {
                dismissDialog();
                mVideoEditActivity.changeMainPath(outputPath);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // On becoming visible, slot 0 is reset to the activity's main path if it is empty or
            // different, for example after another tool changed the main video.
            String mainPath = mListPath.get(0);
            if (TextUtils.isEmpty(mainPath) || !mainPath.equals(mVideoEditActivity.getMainPath())) {
                mListPath.set(0, mVideoEditActivity.getMainPath());
                updateData();
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter,
                                    @NonNull View view,
                                    int position) {
        switch (view.getId()) {
            case R.id.ivSpliceItemImg:
                // Marks the tapped item for the highlight and for a later delete or replace;
                // notifyDataSetChanged redraws every row.
                spliceAdapter.selectedPosition = position;
                spliceAdapter.notifyDataSetChanged();
                mVideoEditActivity.startVideo(mListPath.get(position));
                mDataBinding.layer.setVisibility(View.VISIBLE);

                break;
            case R.id.ivSpliceItemExchange:
                // Swaps the tapped item with the one after it, moving it one place to the right.
                Collections.swap(mListPath, position, position + 1);
                updateData();
                break;
        }
    }

    private void updateData() {
        spliceAdapter.setList(mListPath);
        // Set to the last index, e.g. 2 for three videos.
        spliceAdapter.exchangeIndex = mListPath.size() - 1;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoSpliceAdd:
                // Opens SelectActivity for a single video; mAddLauncher appends the result.
                Intent intent = new Intent(mVideoEditActivity, SelectActivity.class);
                intent.putExtra(SelectActivity.Choice, 1);
                intent.putExtra(SelectActivity.Video, true);
                intent.putExtra(SelectActivity.Type, -36);
                mAddLauncher.launch(intent);
                break;
            case R.id.tvDelete:
                //防止最后一个报错
                if (mListPath.size() <= 1) {
                    ToastUtils.showShort(getString(R.string.just_have_one));
                    return;
                } else {
                    // Removes the item at selectedPosition, the one last tapped, then hides the
                    // action layer.
                    mListPath.remove(spliceAdapter.selectedPosition);
                    updateData();
                }
                mDataBinding.layer.setVisibility(View.GONE);
                break;
            case R.id.tvReplace:
                Intent replaceIntent = new Intent(mVideoEditActivity, SelectActivity.class);
                replaceIntent.putExtra(SelectActivity.Choice, 1);
                replaceIntent.putExtra(SelectActivity.Video, true);
                replaceIntent.putExtra(SelectActivity.Type, -33);
                mReplaceLauncher.launch(replaceIntent);
                // The layer hides as soon as the picker opens; the replacement itself happens in
                // mReplaceLauncher's callback.
                mDataBinding.layer.setVisibility(View.GONE);
                break;
        }
    }

    public void onCompletion() {

        // Advances and wraps: with three videos playNum goes 0, 1, 2, 0. The wrap also resets an
        // index left beyond a list that has shrunk.
        playNum++;
        if (playNum >= mListPath.size()) {
            playNum = 0;
        }
        spliceAdapter.selectedPosition = playNum;
        spliceAdapter.notifyDataSetChanged();
        mVideoEditActivity.startVideo(mListPath.get(playNum));
    }

}
