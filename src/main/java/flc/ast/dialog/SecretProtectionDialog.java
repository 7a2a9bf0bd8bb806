/*
 * Dialog that stores a security answer or checks one, kept in SharedPreferences under "myAnswer".
 * Next reads the trimmed input. With no stored answer it saves the input; with one it compares
 * them and, on a match, empties "myPassword". Each success posts a DelayedAction after 100 ms with
 * code 0 or 1. runSetPasswordCallback is the static route to notifySetPassword, which calls the
 * listener and then closes.
 */
package flc.ast.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;

import flc.ast.activity.PasswordActivity;
import flc.ast.databinding.DialogSecretProtectionBinding;

import task.DelayedAction;

import util.SpUtil;

import stark.common.basic.base.BaseSmartDialog;

import yueyin.bofang.qwe.R;

public class SecretProtectionDialog extends BaseSmartDialog<DialogSecretProtectionBinding> implements View.OnClickListener {

    private final OnSetPasswordListener listening;

    /**
     * Unset means the stored value is missing or empty. Because input is trimmed and checked
     * first, blank or whitespace-only input is never saved.
     */
    private boolean isSecretProtectionUnset() {
        SharedPreferences sp = SpUtil.getInstance().sp;
        String myAnswer = sp.getString("myAnswer", "");
        return TextUtils.isEmpty(myAnswer);
    }

    private void setSecretProtection() {
        // Trimming applies to both saving and checking, so " abc " is stored and matched as "abc";
        // the match is exact and case-sensitive.
        String tempAnswer = mDataBinding.etAnswer.getText().toString().trim();
        if (TextUtils.isEmpty(tempAnswer)) {
            ToastUtils.showShort(getContext().getString(R.string.please_enter_the_security));
            return;
        }
        if (isSecretProtectionUnset()) {
            SpUtil.getInstance().sp.edit().putString("myAnswer", tempAnswer).apply();
            //设置密保成功，跳去设置密码
            new Handler().postDelayed(new DelayedAction(this, 0), 100);
        } else {
            String myAnswer = SpUtil.getInstance().sp.getString("myAnswer", "");
            if (tempAnswer.equals(myAnswer)) {
                //设置新密码
                SpUtil.getInstance().sp.edit().putString("myPassword", "").apply();
                new Handler().postDelayed(new DelayedAction(this, 1), 100);
            } else {
                ToastUtils.showShort(getContext().getString(R.string.secret_security_error));
            }
        }
    }

    public SecretProtectionDialog(@NonNull Context context, final OnSetPasswordListener listener) {
        super(context);
        this.listening = listener;
    }

    public static void runSetPasswordCallback(SecretProtectionDialog dialog) {
        dialog.notifySetPassword();
    }

    /**
     * The listener runs before dismiss. An answer is stored on both success paths, so the dismiss
     * check leaves PasswordActivity open.
     */
    private void notifySetPassword() {
        if (listening != null) {
            listening.onSetPassword();
        }
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_secret_protection;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvNextStep.setOnClickListener(this);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Checks again on every dismiss. When still no answer is stored,
                // PasswordActivity is finished.
                if (isSecretProtectionUnset()) {
                    ActivityUtils.finishActivity(PasswordActivity.class);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvNextStep) {
            setSecretProtection();
        }
    }

    public void showSetSecurity() {
        // When an answer already exists, nothing is shown; the title is set only after show().
        if (isSecretProtectionUnset()) {
            show();
            mDataBinding.tvTitle.setText(getContext().getString(R.string.security_settings));
        }
    }

    public interface OnSetPasswordListener {
        void onSetPassword();
    }
}
