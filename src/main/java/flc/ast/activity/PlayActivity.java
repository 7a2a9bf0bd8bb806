/*
 * Player for a single video path. The title shows the file name, playback starts in initData, the
 * video pauses when the screen leaves the foreground, and the player is released when the screen
 * is destroyed.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.MediaController;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayBinding;
import flc.ast.view.MyTitleView;

import util.FileDeleteUtil;

import yueyin.bofang.qwe.R;

/**
 * Plays one video file, named by the "path" extra, with the platform's playback controls.
 */
public class PlayActivity extends BaseAc<ActivityPlayBinding> {

    private String mPath;

    public static void goTo(Context context, String path) {
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        mPath = getIntent().getStringExtra("path");
        return R.layout.activity_play;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initView() {
        mDataBinding.titleView.setTvTitle(FileDeleteUtil.getFileName(mPath));
        MediaController controller = new MediaController(this);
        // Anchoring the controller to the video view places its control bar over the video.
        controller.setAnchorView(mDataBinding.videoView);
        mDataBinding.videoView.setMediaController(controller);
    }

    @Override
    public void initData() {
        mDataBinding.videoView.setVideoPath(mPath);
        mDataBinding.videoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here keeps the video from playing on behind other screens.
        mDataBinding.videoView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player's resources once the screen is gone.
        mDataBinding.videoView.stopPlayback();
    }
}
