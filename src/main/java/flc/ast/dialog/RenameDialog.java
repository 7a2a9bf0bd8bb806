/*
 * Reads a trimmed name from etName when confirm is tapped and passes it to the listener. Cancel
 * only closes the dialog. An empty name shows a toast and keeps the dialog open.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogRenameBinding;

import stark.common.basic.base.BaseSmartDialog;

import yueyin.bofang.qwe.R;

/**
 * Asks for a new file name (without extension) and hands it to the listener.
 */
public class RenameDialog extends BaseSmartDialog<DialogRenameBinding> implements View.OnClickListener {

    /**
     * Must be non-null, because a confirmed name is passed to it without a check.
     */
    private final RenameListener mListener;

    public interface RenameListener {
        void onNewName(String name);
    }

    public RenameDialog(@NonNull Context context, RenameListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rename;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mDataBinding.tvConfirm) {
            // Trimmed first, so a name made only of spaces counts as empty.
            String name = mDataBinding.etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(R.string.please_enter_a_name);
                // Returning here skips dismiss, so the dialog stays open for another try.
                return;
            }
            // The field is cleared before the callback so the next opening starts blank.
            mDataBinding.etName.setText("");
            mListener.onNewName(name);
        }
        // Reached by cancel and by a confirmed, non-empty name.
        dismiss();
    }
}
