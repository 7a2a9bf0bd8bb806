package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import provider.ItemProvider;

import util.FileDeleteUtil;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import yueyin.bofang.qwe.R;

/**
 * Video paths shown as list rows (view type 1) or grid cells (2). Selection is kept by path, so it
 * survives re-sorting; a selected row is drawn in its selected state.
 */
public class VideoAdapter extends StkProviderMultiAdapter<String> {

    private int mViewType = 1;
    private final Set<String> mSelected = new HashSet<>();

    public VideoAdapter() {
        addItemProvider(new VideoItemProvider(1, R.layout.item_video_list));
        addItemProvider(new VideoItemProvider(2, R.layout.item_video_grid));
    }

    @Override
    public int getDefItemViewType(int position) {
        return mViewType;
    }

    public void setGridLayout() {
        mViewType = 2;
        notifyDataSetChanged();
    }

    public void setListLayout() {
        mViewType = 1;
        notifyDataSetChanged();
    }

    public boolean hasSelection() {
        return !mSelected.isEmpty();
    }

    public void clearSelection() {
        mSelected.clear();
        notifyDataSetChanged();
    }

    public void toggleSelect(int position) {
        String path = getItem(position);
        if (!mSelected.remove(path)) {
            mSelected.add(path);
        }
        notifyItemChanged(position);
    }

    /**
     * Makes the item the only selection and returns true; if it already was the only selection it
     * is deselected and false is returned.
     */
    public boolean selectOnly(int position) {
        String path = getItem(position);
        boolean wasOnly = mSelected.size() == 1 && mSelected.contains(path);
        mSelected.clear();
        if (!wasOnly) {
            mSelected.add(path);
        }
        notifyDataSetChanged();
        return !wasOnly;
    }

    /**
     * The selected paths in list order.
     */
    public List<String> getSelectedPaths() {
        List<String> paths = new ArrayList<>();
        for (String path : getData()) {
            if (mSelected.contains(path)) {
                paths.add(path);
            }
        }
        return paths;
    }

    public class VideoItemProvider extends ItemProvider {
        private final int mType;
        private final int mLayoutId;

        public VideoItemProvider(int type, int layoutId) {
            mType = type;
            mLayoutId = layoutId;
        }

        @Override
        public int getItemViewType() {
            return mType;
        }

        @Override
        public int getLayoutId() {
            return mLayoutId;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            String path = (String) data;
            // The video's frame is its cover; tapping the cover plays it.
            Glide.with(getContext()).load(path).into((ImageView) helper.getView(R.id.ivPlay));
            helper.setText(R.id.tvName, FileDeleteUtil.getFileName(path));
            helper.setText(R.id.tvSize, FileDeleteUtil.getSize(path));
            helper.itemView.setSelected(mSelected.contains(path));
        }
    }
}
