/*
 * Lists SelectMediaEntity items by binding each entity into a data-binding row layout. A
 * StkSingleSpanProvider built with 11 is registered before the media row provider, which handles
 * view type 1.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import provider.ItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemSelect2Binding;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import yueyin.bofang.qwe.R;

public class SelectAdapter2 extends StkProviderMultiAdapter<SelectMediaEntity> {
    public SelectAdapter2() {
        addItemProvider(new StkSingleSpanProvider<>(11));
        addItemProvider(new SelectMediaItemProvider());
    }

    public class SelectMediaItemProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            // The item is cast to SelectMediaEntity, so every row handled by this provider must
            // hold that type.
            SelectMediaEntity mediaItem = (SelectMediaEntity) data;
            ItemSelect2Binding binding = DataBindingUtil.bind(helper.itemView);
            // When bind returns null, the row is left as inflated and no media is set on it.
            if (binding != null) {
                binding.setMedia(mediaItem);
            }
        }
    }
}
