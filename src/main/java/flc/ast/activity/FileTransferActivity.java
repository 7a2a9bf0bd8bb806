/*
 * Lets the user pick local video and audio files on two tabs and queue them for sending. Media is
 * listed only after the media permissions are granted. Both lists are built together and handed to
 * the two adapters, and each adapter keeps its own selection. On confirm the selections of both
 * tabs, videos first, go to the shared send manager, and a QR dialog opens with their combined
 * byte count.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TransferableSendManager;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioAdapter;
import flc.ast.adapter.VideoAdapter;
import flc.ast.databinding.ActivityFileTransferBinding;
import flc.ast.dialog.FileSendQrDialog;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import loader.MediaLoader2;

import util.FileDeleteUtil;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import yueyin.bofang.qwe.R;

/**
 * Send side of the file transfer: pick device videos and audios on two tabs, then confirm to put
 * them in the send list and show this device's QR code.
 */
public class FileTransferActivity extends BaseAc<ActivityFileTransferBinding> {

    private VideoAdapter mVideoAdapter;
    private AudioAdapter mAudioAdapter;
    /**
     * Read from the launching intent in onCreate and used once in initView to pick the first tab.
     */
    private boolean mVideoFirst;

    /**
     * @param videoFirst true opens on the video tab, false on the audio tab
     */
    public static void goTo(Context context, boolean videoFirst) {
        Intent intent = new Intent(context, FileTransferActivity.class);
        intent.putExtra("videoFirst", videoFirst);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        // A missing extra opens the video tab.
        mVideoFirst = getIntent().getBooleanExtra("videoFirst", true);
        return R.layout.activity_file_transfer;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.titleView.setTvTitle(getString(R.string.file_transfer));

        mVideoAdapter = new VideoAdapter();
        mDataBinding.rvVideo.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvVideo.setAdapter(mVideoAdapter);
        // Both adapters report clicks to this activity, and onItemClickCallback tells them apart
        // by identity.
        mVideoAdapter.setOnItemClickListener(this);

        mAudioAdapter = new AudioAdapter();
        mDataBinding.rvAudio.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvAudio.setAdapter(mAudioAdapter);
        mAudioAdapter.setOnItemClickListener(this);

        mDataBinding.tvVideo.setOnClickListener(this);
        mDataBinding.tvAudio.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
        // After this, tab switches only change visibility; both lists stay loaded, so each tab
        // keeps its selection.
        showTab(mVideoFirst);
    }

    @Override
    public void initData() {
        // If the permissions are refused, loadMedia never runs and both lists stay empty, so
        // confirm can only warn that nothing is selected.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO", "stark.permission.ACCESS_AUDIO")
            .reqPermissionDesc(getString(R.string.get_media_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    loadMedia();
                }
            })
            .request();
    }

    private void loadMedia() {
        // Both scans run in doBackground, and their results reach accept as one emission, so the
        // two adapters are always filled together.
        RxUtil.create(new RxUtil.Callback<List<List<String>>>() {
            @Override
            public void doBackground(ObservableEmitter<List<List<String>>> emitter) {
                List<String> videos = new ArrayList<>();
                for (SelectMediaEntity entity : MediaLoader2.loadMedia(mContext, 2)) {
                    videos.add(entity.getPath());
                }
                List<String> audios = new ArrayList<>();
                for (AudioBean bean : MediaLoader.loadAudio()) {
                    audios.add(bean.getPath());
                }
                // Order matters: accept reads index 0 as the video list and index 1 as the audio
                // list.
                List<List<String>> lists = new ArrayList<>();
                lists.add(videos);
                lists.add(audios);
                emitter.onNext(lists);
            }

            @Override
            public void accept(List<List<String>> lists) {
                mVideoAdapter.setList(lists.get(0));
                mAudioAdapter.setList(lists.get(1));
            }
        });
    }

    /**
     * Exactly one list is visible and exactly one tab is marked selected at any time.
     */
    private void showTab(boolean video) {
        mDataBinding.tvVideo.setSelected(video);
        mDataBinding.tvAudio.setSelected(!video);
        mDataBinding.rvVideo.setVisibility(video ? View.VISIBLE : View.GONE);
        mDataBinding.rvAudio.setVisibility(video ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Any click not from the video adapter is taken to come from the audio adapter; this holds
        // while only these two adapters use this listener.
        if (adapter == mVideoAdapter) {
            mVideoAdapter.toggleSelect(position);
        } else {
            mAudioAdapter.toggleSelect(position);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvVideo) {
            showTab(true);
        } else if (id == R.id.tvAudio) {
            showTab(false);
        } else if (id == R.id.tvConfirm) {
            confirm();
        }
    }

    /**
     * Both tabs' selections go into the send list, and the QR dialog shows their total size.
     */
    private void confirm() {
        // Video paths come first, then audio paths, each in list order; for example, videos v1 and
        // v2 with audio a1 give [v1, v2, a1].
        List<String> paths = new ArrayList<>(mVideoAdapter.getSelectedPaths());
        paths.addAll(mAudioAdapter.getSelectedPaths());
        if (paths.isEmpty()) {
            ToastUtils.showShort(R.string.please_select_files);
            return;
        }
        TransferableSendManager sendManager = TransferableSendManager.getInstance();
        // The total is a long, so sums past 2 GB do not overflow; files of 1,000, 2,000 and 500
        // bytes give 3,500.
        long totalSize = 0;
        for (String path : paths) {
            sendManager.add(new FileInfo(path));
            totalSize += FileDeleteUtil.getFileSize(path);
        }
        new FileSendQrDialog(mContext).show(totalSize);
    }
}
