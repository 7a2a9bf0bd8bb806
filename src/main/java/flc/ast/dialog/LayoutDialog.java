/*
 * Attached popup for choosing a view mode (list or grid) and a sort key (time, title or size).
 * Each option view carries a Tag value as its view tag. A click records the choice and shows only
 * the indicator images whose tag matches the current mode or sort key. Both choices go to the
 * listener when the popup is dismissed.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.databinding.DialogLayoutBinding;

import stark.common.basic.utils.FastClickUtil;

import yueyin.bofang.qwe.R;

public class LayoutDialog extends AttachPopupView implements View.OnClickListener {

    public DialogLayoutBinding binding;

    public LayoutDialog(@NonNull Context context, OnSortListener sortListener) {
        super(context);
        this.sortListener = sortListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_layout;
    }

    @Override
    public void onCreate() {
        // Defaults are set before binding, so even when binding fails onDismiss reports list and
        // time rather than nulls.
        viewTag = Tag.list;
        sortTag = Tag.time;
        binding = DataBindingUtil.bind(getPopupImplView());
        if (binding == null) {
            return;
        }
        binding.setClickListener(this);
    }

    @Keep
    public enum Tag {
        list, grid, time, title, size
    }

    public Tag sortTag, viewTag;
    public OnSortListener sortListener;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvList || id == R.id.tvGrid) {
            viewTag = (Tag) view.getTag();
        } else if (id == R.id.tvSelect) {
            if (FastClickUtil.isFastClick()) return;
            dismiss();
        } else {
            // Any other clicked view is treated as a sort option, so its view tag must be a Tag or
            // the cast throws.
            sortTag = (Tag) view.getTag();
        }

        for (int i = 0, childCount = binding.container.getChildCount(); i < childCount; i++) {
            View childAt = binding.container.getChildAt(i);
            if (childAt instanceof AppCompatImageView) {
                Tag childTag = (Tag) childAt.getTag();
                childAt.setVisibility(View.INVISIBLE);
                // An indicator is visible if it matches either choice; all others become
                // INVISIBLE, keeping their space in the layout.
                if (viewTag == childTag || sortTag == childTag) {
                    childAt.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if (null != sortListener) {
            sortListener.onClickSort(viewTag, sortTag);
        }
    }

    public interface OnSortListener {
        void onClickSort(Tag viewTag, Tag sort);
    }
}
