// Stand-in for the stark basic library's progress dialog (not served by any registry): the message
// dialog behind showDialog/dismissDialog of the base activity and fragment.
package stark.common.basic.base;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

class LoadingDialog {
    private final Activity mActivity;
    private AlertDialog mDialog;

    LoadingDialog(Activity activity) {
        mActivity = activity;
    }

    void show(String msg) {
        mActivity.runOnUiThread(() -> {
            if (mDialog == null) {
                mDialog = new AlertDialog.Builder(mActivity).setMessage(msg).setCancelable(false).create();
            }
            mDialog.setMessage(msg);
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        });
    }

    void dismiss() {
        mActivity.runOnUiThread(() -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });
    }
}
