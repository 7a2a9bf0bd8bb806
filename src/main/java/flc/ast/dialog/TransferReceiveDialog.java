/*
 * Progress dialog for a file transfer in either direction. showSend or showReceive sets the mode,
 * and the receive address, before showing; initView reads them. In send mode, the bar's maximum
 * comes from the send manager's total count and its listener advances the bar. In receive mode,
 * the maximum arrives through the receive listener, each received file with a URI is passed to a
 * media scan, and the dialog then connects to the sender. When the completed count reaches the
 * total, the dialog closes, finishes the activity for that side and shows a toast.
 */
package flc.ast.dialog;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableReceiveManager;
import com.stark.file.transfer.core.TransferableSendManager;
import com.stark.file.transfer.core.TransferableType;

import flc.ast.activity.FileScanQrActivity;
import flc.ast.activity.FileTransferActivity;
import flc.ast.databinding.DialogTransferReceiveBinding;

import util.MediaScanUtil;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.WiFiUtil;

import yueyin.bofang.qwe.R;

public class TransferReceiveDialog extends BaseSmartDialog<DialogTransferReceiveBinding> {
    public TransferReceiveDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_transfer_receive;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvTitle.setText(isSend ? R.string.sending_files : R.string.receiving_files);
        if (isSend) {
            TransferableSendManager sendManager = TransferableSendManager.getInstance();
            mDataBinding.progressBar.setMax(sendManager.getTotalCount());
            mDataBinding.progressBar.setProgress(0);
            sendManager.setSendListener(new TransferableSendManager.ISendListener() {
                @Override
                public void onCompleteCount(int total, int current) {
                    mDataBinding.progressBar.setProgress(current);
                    // Completion means equality with the total. With 3 files the bar moves to 1
                    // and 2, and the call reporting 3 closes the dialog.
                    if (current == total) {
                        dismiss();
                        ActivityUtils.finishActivity(FileTransferActivity.class);
                        ToastUtils.showShort(getContext().getString(R.string.sent_successfully)); // 发送完成
                    }
                }
            });
        } else {
            TransferableReceiveManager receiveManager = TransferableReceiveManager.getInstance();
            receiveManager.setListener(new TransferableReceiveManager.IReceiveListener() {
                @Override
                public void onGetTotalReceiveCount(int totalCount) {
                    mDataBinding.progressBar.setMax(totalCount);
                    mDataBinding.progressBar.setProgress(0);
                }

                @Override
                public void onCompleteCount(int totalCount, int completeCount) {
                    mDataBinding.progressBar.setProgress(completeCount);
                    if (completeCount == totalCount) {
                        dismiss();
                        ActivityUtils.finishActivity(FileScanQrActivity.class);
                        ToastUtils.showShort(getContext().getString(R.string.received_successfully)); // 接收完成
                    }
                }

                @Override
                public void onReceivedTransferable(@NonNull Transferable transferable) {
                    if (transferable.getTransferType() == TransferableType.FILE) {
                        FileInfo fileInfo = (FileInfo) transferable;
                        // File entries without a URI string are skipped; other transferable types
                        // are ignored here.
                        if (TextUtils.isEmpty(fileInfo.getUriStr())) {
                            return;
                        }
                        MediaScanUtil.notifyMediaScan(Uri.parse(fileInfo.getUriStr()));
                    }
                }
            });
            // The listener is installed before connecting, so it is in place for any callbacks the
            // connection brings.
            receiveManager.connectSender(serverIp);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Only send mode closes the hotspot and clears the send manager; FileSendQrDialog leaves
        // that clearing to this dialog once it hands over. Receive mode tears nothing down.
        if (isSend) {
            WiFiUtil.closeHotSpot();
            TransferableSendManager.getInstance().clear();
        }
    }

    /**
     * False until a show method sets it; dismiss reads it as well as initView.
     */
    private boolean isSend;
    private String serverIp;

    public void showReceive(String serverIp) {
        this.serverIp = serverIp;
        isSend = false;
        show();
    }

    public void showSend() {
        isSend = true;
        show();
    }
}
