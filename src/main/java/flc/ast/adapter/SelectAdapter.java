/*
 * Shows media items grouped under day header rows, using MediaItemBean.isHead to choose between a
 * header row type and a media row type. Header rows print the media's added date as a day, and
 * media rows are filled through a data-binding class with the media object and this adapter's
 * isVideo flag. On grid layouts the header type is handed to HeaderSpanSizeLookup. On staggered
 * grids, header holders are marked full span as they attach, so the layout depends on both the
 * view type choice and these hooks.
 */
package flc.ast.adapter;

import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.HeaderSpanSizeLookup;

import provider.ItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.databinding.ItemSelectBinding;

import util.TimeFormatUtil;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import yueyin.bofang.qwe.R;

import model.MediaItemBean;

@Keep
public class SelectAdapter extends StkProviderMultiAdapter<MediaItemBean> {

    /**
     * The view type for header rows; getDefItemViewType, the head provider and both span hooks all
     * compare against this value, so it must stay distinct from the media type 1.
     */
    public static int SELECT_ADAPTER_HEAD = 9;
    private boolean isVideo = false;

    @Override
    public int getDefItemViewType(int position) {
        if (getItem(position).isHead) {
            return SELECT_ADAPTER_HEAD;
        }
        return 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The RecyclerView must already have its GridLayoutManager when this adapter is attached,
        // since the manager is read only here.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup currentSpanSizeLookup = manager.getSpanSizeLookup();
            // The previous lookup is passed in alongside the adapter and header type rather than
            // discarded.
            manager.setSpanSizeLookup(new HeaderSpanSizeLookup(this, SELECT_ADAPTER_HEAD, manager, currentSpanSizeLookup));
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // On staggered grids, header rows are made full span. The flag is set as the holder
        // attaches, so it applies from the row's first layout.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(getItemViewType(holder.getLayoutPosition()) == SELECT_ADAPTER_HEAD);
        }
    }

    public SelectAdapter(boolean isVideo) {
        this.isVideo = isVideo;
        addItemProvider(new SelectItemProvider());
        addItemProvider(new SelectHeadItemProvider());
    }

    /**
     * The day text of the row at position, as its head row shows it.
     */
    public String getItemViewTypeText(int position) {
        // getDateAdded is multiplied by 1000L, so it is read as seconds and formatted as
        // milliseconds in long arithmetic; for example, 86400 becomes 86400000. The pattern
        // matches the head row's, so both give the same text for a row.
        return TimeFormatUtil.formatTime(getItem(position).media.getDateAdded() * 1000L, "yyyy年MM月dd日");
    }

    public class SelectHeadItemProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return SELECT_ADAPTER_HEAD;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_head;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MediaItemBean mediaItemBean = (MediaItemBean) data;
            String dayText = TimeFormatUtil.formatTime(mediaItemBean.media.getDateAdded() * 1000L, "yyyy年MM月dd日");
            helper.setText(R.id.tvItemTime, dayText);
        }
    }

    public class SelectItemProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MediaItemBean mediaItemBean = (MediaItemBean) data;
            ItemSelectBinding binding = DataBindingUtil.bind(helper.itemView);
            binding.setMedia(mediaItemBean.media);
            binding.setSelected(isVideo);
        }
    }
}
