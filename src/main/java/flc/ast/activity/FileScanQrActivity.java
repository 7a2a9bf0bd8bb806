/*
 * Receives shared files by scanning a QR code, with a custom title bar and status bar. When a scan
 * yields a URL, the scan frame is hidden and a transfer-receive dialog shows it. The dialog is
 * built lazily on the UI thread on the first result and reused for every later one.
 */
package flc.ast.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.stark.file.transfer.base.BaseReceiveScanQrActivity1;

import flc.ast.dialog.TransferReceiveDialog;
import flc.ast.view.MyTitleView;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.view.container.StkEvent1Container;

import yueyin.bofang.qwe.R;

public class FileScanQrActivity extends BaseReceiveScanQrActivity1 {

  private TransferReceiveDialog dialog;

  @Override
  public int getLayoutId() {
    return R.layout.activity_file_scan_qr;
  }

  @Override
  public void goFileReceiveActivity(final String url) {
    findViewById(R.id.flSweepCode).setVisibility(View.GONE);
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (dialog == null) {
          dialog = new TransferReceiveDialog(FileScanQrActivity.this);
        }
        dialog.showReceive(url);
      }
    });
  }

  @Override
  public void onAfterGoFileReceiveActivity() {

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onScanResultFailure() {

  }

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtils.with(this).init();
        StatusBarUtils.setSystemStatusTextColor(true, this);
        // The viewfinder is looked up by the base class's id and may be absent, hence the null
        // check before its label is cleared.
        mViewfinderView = findViewById(getViewfinderViewId());
        if (mViewfinderView != null) {
            mViewfinderView.setLabelText(""); // 去掉 label_text
        }
        MyTitleView title = findViewById(R.id.title);
        // The title bar's back icon behaves like the system back button.
        title.setClickIvBackListener(v -> onBackPressed());
        StkEvent1Container event1Container = findViewById(R.id.event1Container);
        EventStatProxy.getInstance().statEvent1(this, event1Container);
    }
}
