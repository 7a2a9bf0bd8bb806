/*
 * List adapter over file paths with two row providers and one view type shared by all rows, so a
 * layout switch redraws every row. Selection is a set of paths owned by the adapter; single
 * select, multi select, clearing and reading all go through that set, and bindPath draws each
 * row's selected state from it.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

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
 * Audio paths shown as list rows (view type 1) or grid cells (2). Selection is kept by path, so it
 * survives re-sorting; a selected row is drawn in its selected state.
 */
public class AudioAdapter extends StkProviderMultiAdapter<String> {

    /**
     * 1 picks the list provider and 2 the grid provider; every row uses the same value.
     */
    private int mViewType = 1;
    /**
     * Because selection is by path, rows with the same path are selected or unselected together.
     */
    private final Set<String> mSelected = new HashSet<>();

    public AudioAdapter() {
        this(R.layout.item_audio_list, R.layout.item_audio_grid);
    }

    /**
     * With the row layouts of list (view type 1) and grid (2); VideoAdapter passes its own.
     */
    protected AudioAdapter(int listLayoutId, int gridLayoutId) {
        addItemProvider(new AudioItemProvider(1, listLayoutId));
        addItemProvider(new AudioItemProvider(2, gridLayoutId));
    }

    /**
     * Binds one row: name, size and selected state.
     */
    protected void bindPath(@NonNull BaseViewHolder helper, String path) {
        helper.setText(R.id.tvName, FileDeleteUtil.getFileName(path));
        helper.setText(R.id.tvSize, FileDeleteUtil.getSize(path));
        helper.itemView.setSelected(mSelected.contains(path));
    }

    @Override
    public int getDefItemViewType(int position) {
        return mViewType;
    }

    /**
     * A full notify is needed because every row changes view type and must be rebuilt from the
     * other layout.
     */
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
        // remove returns false when the path was not selected, so a single call toggles: an
        // unselected path becomes selected, and a selected one is cleared.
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
        // With {a} selected, tapping a clears the selection and returns false; with {a, b} or {b}
        // selected, tapping a leaves {a} and returns true.
        boolean wasOnly = mSelected.size() == 1 && mSelected.contains(path);
        mSelected.clear();
        if (!wasOnly) {
            mSelected.add(path);
        }
        // Every row is redrawn because any other row may have just lost its selection.
        notifyDataSetChanged();
        return !wasOnly;
    }

    /**
     * The selected paths in list order.
     */
    public List<String> getSelectedPaths() {
        List<String> paths = new ArrayList<>();
        // Walks the current data, so a selected path that is no longer in the list is left out.
        for (String path : getData()) {
            if (mSelected.contains(path)) {
                paths.add(path);
            }
        }
        return paths;
    }

    /**
     * An inner class, so convert reaches the adapter's bindPath, which a subclass may override to
     * add its own binding.
     */
    public class AudioItemProvider extends ItemProvider {
        private final int mType;
        private final int mLayoutId;

        public AudioItemProvider(int type, int layoutId) {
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
            bindPath(helper, (String) data);
        }
    }
}
