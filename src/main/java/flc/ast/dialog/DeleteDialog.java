/*
 * Confirmation dialog with a cancel view and a confirm view. Both close the dialog, and only
 * confirm then calls onClickDelete, so the listener always runs after dismissal.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogDeleteBinding;

import stark.common.basic.base.BaseSmartDialog;

import yueyin.bofang.qwe.R;

/**
 * Asks before deleting; confirming tells the listener and closes.
 */
public class DeleteDialog extends BaseSmartDialog<DialogDeleteBinding> implements View.OnClickListener {

    /**
     * Must be non-null, because onClick calls it without a check.
     */
    private final DeleteListener mListener;

    public interface DeleteListener {
        void onClickDelete();
    }

    public DeleteDialog(@NonNull Context context, DeleteListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the check, so a cancel tap needs no branch of its own.
        dismiss();
        if (v == mDataBinding.tvConfirm) {
            mListener.onClickDelete();
        }
    }
}
