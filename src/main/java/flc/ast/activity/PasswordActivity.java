/*
 * Password screen guarding the private space, with its state kept in shared preferences under a
 * password key and a security-answer key. initData picks entry or set mode from whether a password
 * is stored, and asks for a security answer first when none is stored. The dialog calls
 * onSetPassword to switch to set mode. Confirm either stores the typed password or compares it
 * with the stored one.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPasswordBinding;
import flc.ast.dialog.SecretProtectionDialog;
import flc.ast.view.MyTitleView;

import util.SpUtil;

import yueyin.bofang.qwe.R;

/**
 * Gate of the private space. Without a stored security answer it first asks for one, then for a
 * new password; with both stored the password opens EncryptionActivity for videos or audios.
 * "Forgot" checks the security answer, which clears the password and asks for a new one.
 */
public class PasswordActivity extends BaseAc<ActivityPasswordBinding> implements SecretProtectionDialog.OnSetPasswordListener {

    /**
     * Passed on to EncryptionActivity; a missing extra means the video side.
     */
    private boolean mIsVideo;
    /**
     * True while the entry sets a new password rather than checking the stored one.
     */
    private boolean mSetMode;
    private SecretProtectionDialog mSecretDialog;

    public static void goTo(Context context, boolean isVideo) {
        Intent intent = new Intent(context, PasswordActivity.class);
        intent.putExtra("isVideo", isVideo);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        mIsVideo = getIntent().getBooleanExtra("isVideo", true);
        return R.layout.activity_password;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initView() {
        mDataBinding.titleView.setTvTitle(getString(R.string.private_space));
        mDataBinding.tvConfirm.setOnClickListener(this);
        mDataBinding.tvForget.setOnClickListener(this);
        mSecretDialog = new SecretProtectionDialog(mContext, this);
    }

    @Override
    public void initData() {
        SharedPreferences sp = SpUtil.getInstance().sp;
        // An empty or missing stored password puts the screen in set mode.
        setMode(TextUtils.isEmpty(sp.getString("myPassword", "")));
        if (TextUtils.isEmpty(sp.getString("myAnswer", ""))) {
            mSecretDialog.showSetSecurity();
        }
    }

    @Override
    public void onSetPassword() {
        setMode(true);
    }

    /**
     * The field is cleared on every switch, so a password that was just set is not submitted again
     * as an entry attempt.
     */
    private void setMode(boolean setMode) {
        mSetMode = setMode;
        mDataBinding.etPassword.setText("");
        mDataBinding.tvHint.setText(setMode ? R.string.set_new_password : R.string.enter_password);
        mDataBinding.tvForget.setVisibility(setMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClickCallback(View v) {
        // Any other click that reaches here comes from the confirm button, the only other view
        // given this listener.
        if (v.getId() == R.id.tvForget) {
            mSecretDialog.show();
            return;
        }
        // Surrounding spaces are dropped, so " 1234 " sets or matches "1234", and a field of only
        // spaces counts as empty.
        String password = mDataBinding.etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(R.string.please_enter_password);
            return;
        }
        SharedPreferences sp = SpUtil.getInstance().sp;
        if (mSetMode) {
            sp.edit().putString("myPassword", password).apply();
            ToastUtils.showShort(R.string.password_set);
            // After setting a password, the user must type it again in entry mode to get in.
            setMode(false);
        } else if (password.equals(sp.getString("myPassword", ""))) {
            EncryptionActivity.goTo(mContext, mIsVideo);
            finish();
        } else {
            mDataBinding.etPassword.setText("");
            ToastUtils.showShort(R.string.password_error);
        }
    }
}
