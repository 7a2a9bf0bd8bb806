/*
 * Lists folders as move destinations with one row type. Each row shows the folder name and a
 * marker whose background follows the bean's isSelect flag. The flag lives on each FolderBean, so
 * marking a target means updating the beans and rebinding their rows.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import provider.ItemProvider;

import flc.ast.bean.FolderBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import yueyin.bofang.qwe.R;

public class MoveAdapter extends StkProviderMultiAdapter<FolderBean> {

    public int currentIndex;

    public MoveAdapter() {
        addItemProvider(new MoveItemProvider());
    }

    public class MoveItemProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_move;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            FolderBean bean = (FolderBean) data;
            helper.setText(R.id.tvFileName, bean.getFolderName());
            // Both branches set a drawable, so a recycled row never keeps the previous folder's
            // marker state.
            helper.setBackgroundResource(R.id.ivSelect, bean.isSelect() ? R.drawable.xzzt : R.drawable.wjk);
        }
    }
}
