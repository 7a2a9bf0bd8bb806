/*
 * Shows a QR code of this device's local IP address so a receiving device can scan it and connect
 * to send files. initView draws the code and registers a connectivity receiver that redraws it
 * whenever the network changes. It also starts the send manager's server socket and a background
 * task that waits for one connection on port 8898. When the send manager reports its first client,
 * a TransferReceiveDialog opens in send mode and this dialog closes. Dismissing unregisters the
 * receiver and closes the port 8898 socket; it also clears the send manager unless that hand-off
 * took place.
 */
package flc.ast.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.databinding.DialogFileSendQrBinding;

import qrcode.QrCodeGenerator;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.net.ServerSocket;

import util.DensityUtil;
import util.FileSizeUtil;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.device.DeviceInfoUtil;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;

import yueyin.bofang.qwe.R;

public class FileSendQrDialog extends BaseSmartDialog<DialogFileSendQrBinding> implements View.OnClickListener {

    private ServerSocket mServerSocket;

    private BroadcastReceiver mNetReceiver;

    /**
     * Set only once a client has arrived; dismiss reads it so the send manager's state is kept for
     * the TransferReceiveDialog that takes over, rather than cleared.
     */
    private boolean hasGoFileSend = false;

    public FileSendQrDialog(@NonNull Context context) {
        super(context);
    }

    private void createCheckConnectTask() {
        // Runs on a background thread through RxUtil. accept blocks until one client connects or
        // until destroyCheckConnectTask closes the socket, which makes accept throw. Either way
        // true is emitted, and the result callback ignores it.
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                try {
                    mServerSocket = new ServerSocket(8898);
                    mServerSocket.accept();
                    mServerSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
            }
        });
    }

    /**
     * Called from dismiss; closing the socket makes a pending accept on the background thread
     * throw, which ends that task.
     */
    private void destroyCheckConnectTask() {
        IOUtil.close(mServerSocket);
    }

    /**
     * Starts from the IPv4 address. A non-empty Wi-Fi address that starts with "192"
     * replaces it. Any exception from that lookup keeps the IPv4 value.
     */
    private String getIp() {
        String ip = NetworkUtils.getIPAddress(true);
        try {
            String wifiIp = NetworkUtils.getIpAddressByWifi();
            if (!TextUtils.isEmpty(wifiIp) && wifiIp.startsWith("192")) {
                ip = wifiIp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ip;
    }

    private void registerNetReceiver() {
        // The null check keeps a single receiver registered however often this runs;
        // unregisterNetReceiver resets the field so a later call can register again.
        if (mNetReceiver == null) {
            mNetReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Each connectivity broadcast rebuilds the code, so it follows the current IP.
                    updateQrView(mDataBinding.ivQr);
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getContext().registerReceiver(mNetReceiver, filter);
        }
    }

    private void unregisterNetReceiver() {
        if (mNetReceiver != null) {
            getContext().unregisterReceiver(mNetReceiver);
            mNetReceiver = null;
        }
    }

    private void updateQrView(ImageView ivQrCode) {
        // 300 dp converted to pixels gives the side of the square QR bitmap.
        int size = DensityUtil.dp2px(300f);
        String ip = getIp();
        // With no address, a placeholder string is encoded so the view still shows a code.
        if (TextUtils.isEmpty(ip)) {
            ip = "invalid_ip";
        }
        Bitmap bmQrcode = QrCodeGenerator.createQrCode(ip, size);
        ivQrCode.setImageBitmap(bmQrcode);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // hasGoFileSend is true only after onFirstClientCome, so a close by the user clears the
        // send manager while a hand-off keeps it.
        if (!hasGoFileSend) {
            TransferableSendManager.getInstance().clear();
        }
        unregisterNetReceiver();
        destroyCheckConnectTask();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_file_send_qr;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvDevice.setText(getContext().getString(R.string.my_device) + ":" + DeviceInfoUtil.getDeviceDevice());
        updateQrView(mDataBinding.ivQr);
        registerNetReceiver();
        TransferableSendManager.getInstance().createServerSocket(new TransferableSendManager.IServerCallback() {
            @Override
            public void onFirstClientCome() {
                TransferReceiveDialog dialog = new TransferReceiveDialog(getContext());
                dialog.showSend();
                // This must be set before dismiss() below, or dismiss would clear the send manager
                // whose count the new dialog reads.
                hasGoFileSend = true;
                dismiss();
            }
        });
        createCheckConnectTask();
        mDataBinding.ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivClose) {
            dismiss();
        }
    }

    public void show(Long size) {
        show();
        String label = getContext().getString(R.string.this_transfer_file);
        String sizeText = FileSizeUtil.formatFileSize(size);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(label);
        // The label is black over [0, label.length()) and the size is purple from there to the
        // end. For a 6-character label and a 6-character size text, the spans are 0–6 and 6–12.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(sizeText);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#876AFF")), label.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mDataBinding.tvFileSize.setText(builder);
    }
}
