/*
 * Stitching panel of the audio editor. It edits a list of audio paths that is the same list object
 * as AudioEditingActivity.sEditAudioPaths, so every add, replace, delete and swap also changes
 * that static list. Clips are added or replaced through the audio picker, reordered by swapping
 * neighbours, played by tapping, and looped through by onCompletion. apply() joins all the clips
 * into one MP3 that becomes the editor's main path. Whenever the panel is shown again, its first
 * clip is resynced to that main path.
 */
package flc.ast.fragment.audioEdit;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseEditAudioFragment;
import flc.ast.activity.AudioEditingActivity;
import flc.ast.activity.AudioSelectionActivity;
import flc.ast.adapter.SpliceAudioAdapter;
import flc.ast.databinding.FragmentVideoSplicingBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.FileDeleteUtil;

import stark.common.basic.utils.WorkPathUtil;

import yueyin.bofang.qwe.R;

public class AudioSplicingFragment extends BaseEditAudioFragment<FragmentVideoSplicingBinding> {
    private SpliceAudioAdapter spliceAdapter;
    /**
     * Index of the clip being looped by onCompletion. It is separate from the adapter's selected
     * position until onCompletion copies it there.
     */
    private int playNum = 0;
    private List<String> mListPath;


    /**
     * The launchers are registered as field initializers because the Activity Result API needs
     * registration before the fragment reaches STARTED.
     */
    private final ActivityResultLauncher<Intent> mAddLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (data != null) {
                // The picker returns the chosen path in the audioPath extra, and it is appended to
                // the end of the list.
                String path = data.getStringExtra("audioPath");
                mListPath.add(path);
                updateData();
            }
        }
    });

    private final ActivityResultLauncher<Intent> mReplaceLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (data != null) {
                String path = data.getStringExtra("audioPath");
                // Overwrites the clip that was selected when replace was tapped.
                mListPath.set(spliceAdapter.selectedPosition, path);
                updateData();
            }
        }
    });


    private void updateData() {
        spliceAdapter.setList(mListPath);
        // exchangeIndex is set to the last index, 2 for three clips. The swap handler exchanges a
        // clip with the one after it, so the last clip has no partner.
        spliceAdapter.exchangeIndex = mListPath.size() - 1;
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivVideoSpliceAdd) {
            // The add and replace requests give the picker different sType values, and both force
            // single selection.
            AudioSelectionActivity.sType = -37;
            AudioSelectionActivity.isSingleSelection = true;
            Intent intent = new Intent(mAudioEditingActivity, AudioSelectionActivity.class);
            intent.putExtra("type", "audio_stitching");
            mAddLauncher.launch(intent);
        } else if (id == R.id.tvDelete) {
            // At least one clip must remain. When the delete is refused, the early return also
            // leaves the action layer visible.
            if (mListPath.size() <= 1) {
                ToastUtils.showShort(getString(R.string.just_have_one));
                return;
            } else {
                mListPath.remove(spliceAdapter.selectedPosition);
                updateData();
            }
            mDataBinding.layer.setVisibility(View.GONE);
        } else if (id == R.id.tvReplace) {
            AudioSelectionActivity.sType = -38;
            AudioSelectionActivity.isSingleSelection = true;
            Intent intent = new Intent(mAudioEditingActivity, AudioSelectionActivity.class);
            intent.putExtra("type", "audio_stitching");
            mReplaceLauncher.launch(intent);
            // The layer is hidden right away; the new path arrives later through mReplaceLauncher.
            mDataBinding.layer.setVisibility(View.GONE);
        }
    }

    public void onCompletion() {
        // Wraps around: with three clips, playNum 2 advances to 3 and resets to 0, so playback
        // loops over the list.
        playNum++;
        if (playNum >= mListPath.size()) {
            playNum = 0;
        }
        spliceAdapter.selectedPosition = playNum;
        spliceAdapter.notifyDataSetChanged();
        mAudioEditingActivity.start(mListPath.get(playNum));
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivSpliceItemExchange:
                // Swaps the tapped clip with the next one, for example positions 1 and 2.
                Collections.swap(mListPath, position, position + 1);
                updateData();
                break;
            case R.id.ivSpliceItemImg:
                // Tapping a clip selects and plays it and shows the delete/replace layer, which
                // acts on this selected position.
                spliceAdapter.selectedPosition = position;
                spliceAdapter.notifyDataSetChanged();
                mAudioEditingActivity.start(mListPath.get(position));
                mDataBinding.layer.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void spliceAudio() {
        if (mListPath.size() < 2) {
            ToastUtils.showShort(getString(R.string.stitching_requires_at_least_two_audios));
            return;
        }
        showDialog(getString(R.string.handling));

        List<EpAudio> epMedias = new ArrayList<>();
        for (int i = 0; i < mListPath.size(); i++) {
            EpAudio epAudio = new EpAudio((mListPath.get(i)));
            epMedias.add(epAudio);
        }
        if (epMedias.size() == 0) {
            dismissDialog();
            return;
        }

        // Names the output from the current time in milliseconds plus a localized label, always as
        // .mp3.
        String outputPath = WorkPathUtil.generateAudioFilePathByName(System.currentTimeMillis() + "_" + getString(R.string.ae_concat) + ".mp3");

        EpEditor.audioConcat(epMedias, outputPath, new OnEditorListener() {

            @Override
            public void onSuccess() {
                dismissDialog();
                mAudioEditingActivity.changeMainPath(outputPath);
            }

            @Override
            public void onFailure() {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.handle_failure));
                // Removes the output path after a failed concat.
                FileDeleteUtil.delete(outputPath);
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }


    @Override
    public void apply() {
        spliceAudio();
    }

    @Override
    public void initData() {
        // Assigns the static list itself, not a copy.
        mListPath = AudioEditingActivity.sEditAudioPaths;
        updateData();

    }

    @Override
    public void initView() {
        mDataBinding.addButton.setOnClickListener(this);

        spliceAdapter = new SpliceAudioAdapter();
        mDataBinding.spliceList.setAdapter(spliceAdapter);
        mDataBinding.spliceList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        spliceAdapter.addChildClickViewIds(R.id.ivSpliceItemImg, R.id.ivSpliceItemExchange);
        spliceAdapter.setOnItemChildClickListener(this);

        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvReplace.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_splicing;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // Expects the list to hold at least one clip. If the first slot is empty or no longer
            // matches the editor's main path, another panel has changed the main file, so slot 0
            // is replaced with it.
            String first = mListPath.get(0);
            if (TextUtils.isEmpty(first) || !first.equals(mAudioEditingActivity.getMainPath())) {
                // 修改了 面板
                mListPath.set(0, mAudioEditingActivity.getMainPath());
                updateData();
            }
        }
    }
}
