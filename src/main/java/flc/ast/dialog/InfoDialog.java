/*
 * Bottom dialog showing details of one audio or video file. show stores the path and kind, shows
 * the dialog and then fills the fields from that path: duration, cover, name, location, size and
 * timestamps. Tapping outside closes it, and tapping the cover opens PlayActivity for the same
 * path.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import flc.ast.activity.PlayActivity;
import flc.ast.databinding.DialogInfoStyleBinding;

import util.FileDeleteUtil;
import util.TimeFormatUtil;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.MediaUtil;

import yueyin.bofang.qwe.R;

public class InfoDialog extends BaseSmartDialog<DialogInfoStyleBinding> implements View.OnClickListener {
    public InfoDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_info_style;
    }

    @Override
    public void initView(View view) {
        mDataBinding.ivCover.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mDataBinding.ivCover) {
            PlayActivity.goTo(mContext, mPath);
        }
    }

    public void show(String path, boolean isVideoFlag) {
        // A null or empty path returns before showing, so no dialog appears and mPath keeps its
        // previous value.
        if (TextUtils.isEmpty(path)) return;
        mPath = path;
        isVideo = isVideoFlag;
        // Fields are filled after show() on every call, so reusing the dialog for another file
        // refreshes them.
        show();
        info();
    }

    private Context mContext;
    private boolean isVideo = true;
    private String mPath;

    private void info() {
        // viewAudio shows for audio only.
        mDataBinding.viewAudio.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        String newTime = TimeFormatUtil.formatTime(MediaUtil.getDuration(mPath), "mm:ss");
        mDataBinding.tvDuration.setText(newTime);
        // Glide loads the cover image straight from the file path.
        Glide.with(mContext).load(mPath).into(mDataBinding.ivCover);
        // Selecting the path TextView is what lets marquee scrolling run if its layout uses
        // marquee.
        mDataBinding.tvPath.setSelected(true);
        mDataBinding.tvTitle.setText(FileDeleteUtil.getFileName(mPath));
        mDataBinding.tvName.setText(FileDeleteUtil.getFileName(mPath));
        mDataBinding.tvPath.setText(mPath);
        mDataBinding.tvSize.setText(FileDeleteUtil.getSize(mPath));
        mDataBinding.tvFileSize.setText(FileDeleteUtil.getSize(mPath));
        // Creation and modification times both show the file's last-modified time, formatted as
        // year/month/day hour:minute:second.
        mDataBinding.tvCreateTime.setText(TimeFormatUtil.formatTime(FileDeleteUtil.getLastModified(mPath), "yyyy/MM/dd HH:mm:ss"));
        mDataBinding.tvModifyTime.setText(TimeFormatUtil.formatTime(FileDeleteUtil.getLastModified(mPath), "yyyy/MM/dd HH:mm:ss"));
    }
}
