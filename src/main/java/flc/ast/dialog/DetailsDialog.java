/*
 * A bottom sheet of actions on one media file. It shows the file's cover, name, size and duration
 * and offers play, rename, delete, copy to a private folder, move, share and info. Rename and
 * delete branch on whether PrivateFileStore lists the path: other files first request the
 * manage-external-storage permission, while listed ones go straight to the work. Both branches run
 * on a background thread through RxUtil, update or remove the file's FolderBean row in Room, and
 * then post an UpdateDelayTask 300 ms later. initView creates the child dialogs and the DAO, so it
 * must run before any click handler uses them.
 */
package flc.ast.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.activity.PlayActivity;
import flc.ast.bean.FolderBean;
import flc.ast.databinding.DialogDetailsBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import util.FileDeleteUtil;
import util.PrivateFileStore;
import util.TimeFormatUtil;

import flc.ast.db.AppDatabase;
import database.FolderDao;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import yueyin.bofang.qwe.R;

public class DetailsDialog extends BaseSmartDialog<DialogDetailsBinding> implements View.OnClickListener, RenameDialog.RenameListener, DeleteDialog.DeleteListener {

    private String mPath;
    private boolean isFolder = false;
    /**
     * Chooses the video or audio variant for the private folder, share and the child dialogs. It
     * starts true and keeps whatever value it was last given.
     */
    private boolean isVideo = true;

    Context mContext;
    private FolderDao mFolderDao;
    private InfoDialog mInfoDialog;
    private RenameDialog mRenameDialog;
    private MoveDialog mMoveDialog;
    private DeleteDialog mDeleteDialog;
    DetailsUpdateListener mListener;

    public interface DetailsUpdateListener {
        void onUpdate();
    }


    public DetailsDialog(@NonNull Context context, DetailsUpdateListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
    }

    /**
     * The name shown drops the extension; the size and the mm:ss duration are read from the file
     * at path.
     */
    private void info(String path) {
        Glide.with(mContext).load(path).into(mDataBinding.ivCover);
        //文件名
        String name = FileDeleteUtil.getFileNameNoExtension(path);
        mDataBinding.tvName.setText(name);
        //文件大小
        String size = FileDeleteUtil.getSize(path);
        mDataBinding.tvSize.setText(size);
        //文件时长 00:02
        long duration = MediaUtil.getDuration(path);
        String strTime = TimeFormatUtil.formatTime(duration, "mm:ss");
        mDataBinding.tvDuration.setText(strTime);
    }

    private void show(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        mPath = path;
        show();
        info(path);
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
        return R.layout.dialog_details;
    }

    @Override
    public void initView(View view) {
        mDataBinding.setClickListener(this);
        mInfoDialog = new InfoDialog(mContext);
        mRenameDialog = new RenameDialog(mContext, this);
        mMoveDialog = new MoveDialog(mContext);
        mDeleteDialog = new DeleteDialog(mContext, this);
        // The rename and delete work uses this DAO from background callbacks.
        mFolderDao = AppDatabase.getInstance().folderDao();

        // After a move closes, this waits 300 ms, asks the owner to reload, and then closes this
        // dialog too. Without a listener, this dialog stays open.
        mMoveDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onUpdate();
                            dismiss();
                        }
                    }
                }, 300);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPlay) {
            // Plays whatever mPath holds, whether audio or video.
            PlayActivity.goTo(mContext, mPath);
        } else if (v.getId() == R.id.tvRename) {
            mRenameDialog.show();
        } else if (v.getId() == R.id.tvDelete) {
            mDeleteDialog.show();
        } else if (v.getId() == R.id.tvAddPrivateVideo) {
            // Video goes to /encryptionVideo and audio to /encryptionAudio. Both keep the source
            // extension, so clip.mp4 gets a new path ending in .mp4 in that folder.
            String folder, suffix;
            if (isVideo) {
                folder = "/encryptionVideo";
                suffix = "." + FileDeleteUtil.getFileExtension(mPath);
            } else {
                folder = "/encryptionAudio";
                suffix = "." + FileDeleteUtil.getFileExtension(mPath);
            }
            String newPath = FileUtil.generateFilePath(folder, suffix);
            // The path is captured before the background work starts, so a later show that changes
            // mPath does not change what is copied.
            String srcPath = mPath;
            // This is a copy, so the original stays where it was. A large file takes a while, so it
            // is copied in the background and the toast tells whether it worked.
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
                    emitter.onNext(FileDeleteUtil.copy(srcPath, newPath));
                }

                @Override
                public void accept(Boolean copied) {
                    ToastUtils.showShort(mContext.getString(copied ? R.string.add_suc : R.string.add_def));
                }
            });
            // The dialog closes at once, and the toast arrives when the copy ends.
            dismiss();
        } else if (v.getId() == R.id.tvMove) {
            mMoveDialog.show(mPath, isVideo);
        } else if (v.getId() == R.id.tvShare) {
            // The share intent is picked by isVideo.
            if (isVideo) {
                IntentUtil.shareVideo(mContext, mPath);
            } else {
                IntentUtil.shareAudio(mContext, mPath);
            }
        } else if (v.getId() == R.id.tvInfo) {
            // The info and move dialogs receive the path and kind as arguments.
            mInfoDialog.show(mPath, isVideo);
        }
    }

    /**
     * If PrivateFileStore lists the path, renamePrivate runs; it does the same work without
     * requesting storage permission.
     */
    @Override
    public void onNewName(String name) {
        if (PrivateFileStore.getPaths().contains(mPath)) {
            renamePrivate(name);
        } else {
            rename(name);
        }
    }

    private void rename(String name) {
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(mContext.getString(R.string.get_rename_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // The extension is kept: renaming a.mp4 to b gives b.mp4 in the same
                        // directory. The Room row is updated only if the rename succeeded and the
                        // old path had a row, and the new path is built the same way so the row
                        // and the file match.
                        String suffix = FileDeleteUtil.getFileExtension(mPath);
                        boolean ret = FileDeleteUtil.rename(mPath, name + "." + suffix);
                        FolderBean folderBean = mFolderDao.queryByPath(mPath);
                        if (folderBean != null && ret) {
                            String newPath = FileDeleteUtil.getFileByPath(mPath).getParent() + File.separator + name + "." + suffix;
                            folderBean.setPath(newPath);
                            mFolderDao.update(folderBean);
                        }
                        // The empty string only signals that the work is done; accept ignores it.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String o) {
                        Handler handler = new Handler();
                        // The task reloads the list behind this dialog and closes it.
                        handler.postDelayed(new UpdateDelayTask(DetailsDialog.this), 300);
                    }
                });
            }
        }).request();
    }

    /**
     * Does the same background rename and row update as rename, but runs at once with no
     * permission request.
     */
    private void renamePrivate(String name) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                String suffix = FileDeleteUtil.getFileExtension(mPath);
                boolean ret = FileDeleteUtil.rename(mPath, name + "." + suffix);
                FolderBean folderBean = mFolderDao.queryByPath(mPath);
                if (folderBean != null && ret) {
                    String newPath = FileDeleteUtil.getFileByPath(mPath).getParent() + File.separator + name + "." + suffix;
                    folderBean.setPath(newPath);
                    mFolderDao.update(folderBean);
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String o) {
                Handler handler = new Handler();
                handler.postDelayed(new UpdateDelayTask(DetailsDialog.this), 300);
            }
        });
    }

    /**
     * The dialog closes at once, before the permission answer or the deletion finishes. The
     * follow-up task still runs later with this dialog as its target.
     */
    @Override
    public void onClickDelete() {
        if (PrivateFileStore.getPaths().contains(mPath)) {
            deletePrivate();
        } else {
            delete();
        }
        dismiss();
    }

    private void delete() {
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(mContext.getString(R.string.get_delete_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // The file is deleted first, and the row is then looked up by the old
                        // path. The row is removed whatever the file deletion returned.
                        FileDeleteUtil.delete(mPath);
                        FolderBean folderBean = mFolderDao.queryByPath(mPath);
                        if (folderBean != null) {
                            mFolderDao.delete(folderBean);
                        }
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String o) {
                        Handler handler = new Handler();
                        // Same 300 ms delayed follow-up as rename.
                        handler.postDelayed(new UpdateDelayTask(DetailsDialog.this), 300);                    }
                });
            }
        }).request();
    }

    /**
     * Takes the same steps as delete, without the permission request.
     */
    private void deletePrivate() {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                FileDeleteUtil.delete(mPath);
                FolderBean folderBean = mFolderDao.queryByPath(mPath);
                if (folderBean != null) {
                    mFolderDao.delete(folderBean);
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String o) {
                Handler handler = new Handler();
                handler.postDelayed(new UpdateDelayTask(DetailsDialog.this), 300);
            }
        });
    }

    /**
     * Sets the kind and then shows the dialog. Unlike showVideo and showAudio, it leaves the
     * visibility of the cover views as it was.
     */
    public void show(String path, boolean isVideo) {
        this.isVideo = isVideo;
        show(path);
    }

    /**
     * Shows the video cover and removes the audio cover from the layout.
     */
    public void showVideo(String path) {
        isVideo = true;
        show(path);
        mDataBinding.ivAudioCover.setVisibility(View.GONE);
        mDataBinding.ivCover.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves isVideo unchanged, so the last kind that was set stays in effect.
     */
    public void showFolderVideo(String path) {
        isFolder = true;
        show(path);
    }

    /**
     * The video cover is made invisible rather than gone, so it keeps its layout space.
     */
    public void showAudio(String path) {
        isVideo = false;
        show(path);
        mDataBinding.ivAudioCover.setVisibility(View.VISIBLE);
        mDataBinding.ivCover.setVisibility(View.INVISIBLE);
    }

}
