// Stand-in for the stark file transfer library's scan screen (not served by any registry): scans
// the sender's QR code with com.king.zxing on the layout's PreviewView (id previewView) and hands
// the decoded text (the sender's address) to goFileReceiveActivity.
package com.stark.file.transfer.base;

import androidx.databinding.ViewDataBinding;

import com.google.zxing.Result;
import com.king.zxing.CameraScan;
import com.king.zxing.DefaultCameraScan;
import com.king.zxing.ViewfinderView;

import stark.common.basic.base.BaseActivity;

import yueyin.bofang.qwe.R;

public abstract class BaseReceiveScanQrActivity1 extends BaseActivity<ViewDataBinding>
        implements CameraScan.OnScanResultCallback {

    protected ViewfinderView mViewfinderView;
    private DefaultCameraScan mCameraScan;

    public abstract int getLayoutId();

    public abstract void goFileReceiveActivity(String url);

    public abstract void onAfterGoFileReceiveActivity();

    @Override
    protected int onCreate() {
        return getLayoutId();
    }

    @Override
    protected void initView() {
        initUI();
    }

    @Override
    protected void initData() {
    }

    public void initUI() {
        mCameraScan = new DefaultCameraScan(this, findViewById(R.id.previewView));
        mCameraScan.setOnScanResultCallback(this);
        mCameraScan.startCamera();
    }

    public int getViewfinderViewId() {
        return R.id.viewfinderView;
    }

    /** The first code read ends the scan. */
    @Override
    public boolean onScanResultCallback(Result result) {
        goFileReceiveActivity(result.getText());
        onAfterGoFileReceiveActivity();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCameraScan.release();
    }
}
