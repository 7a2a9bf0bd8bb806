/*
 * Reuses the audio adapter's selection and layout switching with video row layouts, and adds a
 * thumbnail to each row.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import yueyin.bofang.qwe.R;

/**
 * Video paths as AudioAdapter shows audio paths, with the video's frame as the cover.
 */
public class VideoAdapter extends AudioAdapter {

    public VideoAdapter() {
        super(R.layout.item_video_list, R.layout.item_video_grid);
    }

    @Override
    protected void bindPath(@NonNull BaseViewHolder helper, String path) {
        // Both video layouts must contain tvName, tvSize and ivPlay, because every row is bound
        // through these ids.
        super.bindPath(helper, path);
        // The video's frame is its cover; tapping the cover plays it.
        Glide.with(getContext()).load(path).into((ImageView) helper.getView(R.id.ivPlay));
    }
}
