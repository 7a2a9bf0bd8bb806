/*
 * Asks the user for a folder name. Confirm passes a non-empty name to the listener and closes the
 * dialog. An empty field shows a toast and keeps the dialog open, and Cancel closes it and clears
 * the field.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogAddFolderBinding;

import stark.common.basic.base.BaseSmartDialog;

import yueyin.bofang.qwe.R;

public class AddFolderDialog extends BaseSmartDialog<DialogAddFolderBinding> implements View.OnClickListener {

    public interface AddFolderListener {
        void onAddFolderName(String name);
    }

    private AddFolderListener listening;
    private Context mContext;

    /**
     * This replaces the listener given to the constructor. add calls the listener directly, so one
     * must be set before Confirm is pressed.
     */
    public void setListening(AddFolderListener listening) {
        this.listening = listening;
    }

    public AddFolderDialog(@NonNull Context context, AddFolderListener listening) {
        super(context);
        this.listening = listening;
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_folder;
    }


    @Override
    public void initView(View view) {
        mDataBinding.btnCancel.setOnClickListener(this);
        mDataBinding.btnConfirm.setOnClickListener(this);
    }

    private void add() {
        String name = mDataBinding.etFolderName.getText().toString();
        // Only null or zero-length text counts as empty, so a name made of spaces is passed on.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(mContext.getString(R.string.please_enter_a_folder_name));
            return;
        }
        listening.onAddFolderName(name);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Any view other than Cancel counts as Confirm, because initView registers this listener
        // on only those two buttons.
        if (v == mDataBinding.btnCancel) {
            dismiss();
            mDataBinding.etFolderName.setText("");
        } else {
            add();
        }
    }
}
