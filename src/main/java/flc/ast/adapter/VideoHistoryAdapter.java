/*
 * Lists video file paths, each row showing the file name and an image that Glide loads from the
 * path into ivPlay, using the adapter's context.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import provider.ItemProvider;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import util.FileDeleteUtil;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import yueyin.bofang.qwe.R;

public class VideoHistoryAdapter extends StkProviderMultiAdapter<String> {
    public VideoHistoryAdapter() {
        addItemProvider(new VideoHistoryItemProvider());
    }

    public class VideoHistoryItemProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video_history;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            String path = (String) data;
            // Glide is handed the raw path string, and the view is cast to ImageView, so ivPlay
            // must be an ImageView in item_video_history.
            Glide.with(getContext()).load(path).into((ImageView) helper.getView(R.id.ivPlay));
            helper.setText(R.id.tvName, FileDeleteUtil.getFileName(path));
        }
    }
}
