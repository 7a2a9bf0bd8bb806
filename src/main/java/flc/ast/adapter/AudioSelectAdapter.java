/*
 * Lists audio file paths with name, size and mm:ss duration, and tracks a selection in
 * selectedItems, a map from adapter position to path. Callers write into that map and rebind rows.
 * convert reads the map to pick each row's check icon, and getSelectedItems reads it back as a
 * list of paths.
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import provider.ItemProvider;

import util.FileDeleteUtil;
import util.TimeFormatUtil;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.MediaUtil;

import yueyin.bofang.qwe.R;

public class AudioSelectAdapter extends StkProviderMultiAdapter<String> {
    /**
     * Keyed by adapter position; a non-empty value marks that row selected, so a key with an empty
     * value counts as unselected.
     */
    public SparseArray<String> selectedItems;

    public AudioSelectAdapter() {
        addItemProvider(new AudioSelectItemProvider());
        selectedItems = new SparseArray<>();
    }

    /**
     * Returns the selected paths in ascending position order, because the array keeps its keys
     * sorted. Empty values read as unselected and are left out. The list is empty when nothing is
     * selected.
     */
    public List<String> getSelectedItems() {
        List<String> paths = new ArrayList<>();
        // Example: keys 3→"a", 1→"b", 2→"" give ["b", "a"].
        for (int i = 0; i < selectedItems.size(); i++) {
            int key = selectedItems.keyAt(i);
            String value = selectedItems.valueAt(i);
            if (!TextUtils.isEmpty(value)) {
                paths.add(value);
            }
        }
        return paths;
    }

    public class AudioSelectItemProvider extends ItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_audio_select;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            String path = (String) data;
            helper.setText(R.id.tvName, FileDeleteUtil.getFileName(path));
            helper.setText(R.id.tvSize, FileDeleteUtil.getSize(path));
            // MediaUtil.getDuration supplies the value that TimeFormatUtil renders as minutes and
            // seconds.
            helper.setText(R.id.tvTime, TimeFormatUtil.formatTime(MediaUtil.getDuration(path), "mm:ss"));
            int pos = helper.getBindingAdapterPosition();
            // Selection is looked up by the row's current binding position, so the map must be
            // keyed by that same position for the icon to match.
            boolean sel = !TextUtils.isEmpty(selectedItems.get(pos));
            helper.setImageResource(R.id.ivSelect, sel ? R.drawable.axzz : R.drawable.awxz);
        }
    }
}
