/*
 * Shows images for splicing in rows that Glide loads from their path strings, with two position
 * markers kept in public fields. exchangeIndex hides that row's exchange icon, and
 * selectedPosition gives that row the splicing background. Both are compared with the row's
 * binding position at bind time, so callers change them and then rebind the affected rows.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import provider.ItemProvider;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import yueyin.bofang.qwe.R;

public class SpliceAdapter extends StkProviderMultiAdapter<String> {

    public int exchangeIndex = 0;
    /**
     * Starts at -1, which no row at a valid position has, so no row starts highlighted.
     */
    public int selectedPosition = -1;

    public SpliceAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(62));
        addItemProvider(new SpliceItemProvider());
    }

    public class SpliceItemProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_splice;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            String imgPath = (String) data;
            // The icon is made visible first, so a recycled row that was hidden for an earlier
            // exchangeIndex shows it again.
            helper.getView(R.id.ivSpliceItemExchange).setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(imgPath).into((ImageView) helper.getView(R.id.ivSpliceItemImg));
            int pos = helper.getBindingAdapterPosition();
            if (exchangeIndex == pos) {
                helper.getView(R.id.ivSpliceItemExchange).setVisibility(View.GONE);
            }
            if (selectedPosition == pos) {
                helper.setBackgroundResource(R.id.rlSp, R.drawable.splicing);
            } else {
                // Resource 0 clears the background, so a recycled row loses an earlier highlight.
                helper.setBackgroundResource(R.id.rlSp, 0);
            }
        }
    }
}
