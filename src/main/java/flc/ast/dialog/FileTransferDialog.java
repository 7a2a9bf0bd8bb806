/*
 * Attached popup offering send and receive. Send opens FileTransferActivity with the isSend flag.
 * Receive requests camera and storage permissions and opens FileScanQrActivity only once they are
 * granted. A click on either option closes the popup.
 */
package flc.ast.dialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.activity.FileScanQrActivity;
import flc.ast.activity.FileTransferActivity;
import flc.ast.databinding.DialogFileTransferBinding;

import stark.common.basic.utils.StkPermissionHelper;

import yueyin.bofang.qwe.R;

public class FileTransferDialog extends AttachPopupView implements View.OnClickListener {
    public FileTransferDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_file_transfer;
    }

    @Override
    public void onCreate() {
        DialogFileTransferBinding binding = DataBindingUtil.bind(getPopupImplView());
        // If the layout cannot be bound, no listeners are set and the options do nothing.
        if (binding == null) {
            return;
        }
        binding.tvReceive.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvSend) {
            // isSend is passed through unchanged and is true unless a caller sets it.
            FileTransferActivity.goTo(getContext(), isSend);
        } else if (id == R.id.tvReceive) {
            StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .reqPermissionDesc(getContext().getString(R.string.hint1_1))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        Context context = getContext();
                        context.startActivity(new Intent(context, FileScanQrActivity.class));
                    }
                })
                .request();
        }
        // Dismissal happens right away, so on Receive the popup is gone while the permission
        // request is still pending; the scanner starts from onGranted alone.
        dismiss();
    }

    public static final int defaultValue = 0;
    public boolean isSend = true;
}
