/*
 * Shows folders by name in either a list or a grid layout, chosen for the whole adapter by
 * defaultViewType. getDefItemViewType returns that field for every position, and the provider
 * whose getItemViewType matches renders the row: 1 for list rows, 2 for grid rows. Both providers
 * bind the same folder name, so only the layout differs.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import provider.ItemProvider;

import flc.ast.bean.FolderBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import yueyin.bofang.qwe.R;

public class FolderAdapter extends StkProviderMultiAdapter<FolderBean> {

    /**
     * Must be 1 or 2, the two registered types. A change shows only on rows bound after it, so
     * callers refresh the list after setting it.
     */
    public int defaultViewType = 1;

    public FolderAdapter() {
        addItemProvider(new FolderListItemProvider());
        addItemProvider(new FolderGridItemProvider());
    }

    @Override
    public int getDefItemViewType(int position) {
        return defaultViewType;
    }

    public class FolderListItemProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_folder_list;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            FolderBean folderBean = (FolderBean) data;
            helper.setText(R.id.tvFileName, folderBean.getFolderName());
        }
    }

    public class FolderGridItemProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_folder_grid;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            FolderBean folderBean = (FolderBean) data;
            helper.setText(R.id.tvFileName, folderBean.getFolderName());
        }
    }
}
