/*
 * Lists audio paths for splicing, each row showing the file name without its extension.
 * exchangeIndex hides that row's exchange icon, and selectedPosition gives that row the splicing
 * background. Both fields are compared with the binding position each time a row binds, so callers
 * rebind rows after changing them.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import provider.ItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import util.FileDeleteUtil;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import yueyin.bofang.qwe.R;

public class SpliceAudioAdapter extends StkProviderMultiAdapter<String> {
    /**
     * Starts at 0, so the first row binds without its exchange icon until the value changes.
     */
    public int exchangeIndex = 0;
    public int selectedPosition = -1;

    public SpliceAudioAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(62));
        addItemProvider(new SpliceAudioItemProvider());
    }

    public class SpliceAudioItemProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_splice_audio;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            String audioPath = (String) data;
            // Reset to visible on every bind, so a recycled row does not keep an icon hidden for
            // another position.
            helper.getView(R.id.ivSpliceItemExchange).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvName, FileDeleteUtil.getFileNameNoExtension(audioPath));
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
