/*
 * Shows a list of audio file paths with a single row type, where each row prints only the file
 * name that FileDeleteUtil.getFileName takes from the path.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import provider.ItemProvider;

import util.FileDeleteUtil;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import yueyin.bofang.qwe.R;

public class AudioHistoryAdapter extends StkProviderMultiAdapter<String> {
    public AudioHistoryAdapter() {
        addItemProvider(new AudioHistoryItemProvider());
    }

    public class AudioHistoryItemProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_audio_history;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            String path = (String) data;
            // The item is cast straight to String, so the list must hold only path strings; any
            // other element type fails here at bind time.
            helper.setText(R.id.tvName, FileDeleteUtil.getFileName(path));
        }
    }
}
