/*
 * Assigns media files to a user-made folder recorded in the app database. Each show call adds
 * paths to a pending list, opens the dialog and loads the video or audio folders from FolderDao.
 * Tapping a row marks it and remembers its folder name. Confirming writes every pending path under
 * that name, then closes and calls the OnMoveListener. Both cancel and confirm end in dismiss,
 * after which onStop empties the pending paths and the chosen folder.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.MoveAdapter;
import flc.ast.bean.FolderBean;
import flc.ast.databinding.DialogMoveBinding;

import flc.ast.db.AppDatabase;
import database.FolderDao;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

import yueyin.bofang.qwe.R;

public class MoveDialog extends BaseSmartDialog<DialogMoveBinding> implements View.OnClickListener, listener.ItemClickListener {

    private String mFolderName;
    private MoveAdapter mMoveAdapter;
    private Context mContext;
    private final FolderDao mFolderDao;
    private List<String> mNeedToMovePath;
    /**
     * 是否为移动视频
     */
    private boolean isVideo;

    public MoveDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        mFolderDao = AppDatabase.getInstance().folderDao();
        // Paths build up across show calls until dismissing clears them (onStop).
        mNeedToMovePath = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_move;
    }

    @Override
    public void initView(View view) {
        mDataBinding.ivCancel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
        mMoveAdapter = new MoveAdapter();
        mDataBinding.rvFolder.setAdapter(mMoveAdapter);
        mDataBinding.rvFolder.setLayoutManager(new LinearLayoutManager(mContext));
        mMoveAdapter.setOnItemClickListener(this);
    }

    /**
     * Clearing on dismiss makes the next show start with no paths and no folder chosen. It runs in
     * onStop, so the one dismiss listener stays free for the owner (DetailsDialog sets it).
     */
    @Override
    protected void onStop() {
        super.onStop();
        mNeedToMovePath.clear();
        mFolderName = "";
    }

    @Override
    public void onClick(View v) {
        if (v == mDataBinding.ivCancel) {
            dismiss();
        } else {
            // mFolderName starts null and is later reset to empty, and isEmpty covers both.
            // Confirming with no row chosen keeps the dialog open and the paths pending.
            if (TextUtils.isEmpty(mFolderName)) {
                ToastUtils.showShort(getContext().getString(R.string.please_select_a_folder_to_move));
                return;
            }
            for (String filePath : mNeedToMovePath) {
                //如果表中有这个文件
                FolderBean folderBean = mFolderDao.queryByPath(filePath);
                // A path without a row gets a new one inserted with the current isVideo flag; an
                // existing row only has its folder name changed here.
                if (folderBean == null) {
                    folderBean = new FolderBean(mFolderName, filePath);
                    mFolderDao.insert(isVideo, folderBean);
                } else {
                    folderBean.setFolderName(mFolderName);
                    //否则就更新它
                    mFolderDao.update(folderBean);
                }
            }

            ToastUtils.showShort(getContext().getString(R.string.move_successfully));
            dismiss();

            // onMove runs after dismiss, so the pending paths have already been cleared by then.
            if (listening != null) {
                listening.onMove();
            }
        }
    }

    private OnMoveListener listening;

    public void setListening(OnMoveListener listening) {
        this.listening = listening;
    }

    public interface OnMoveListener {
        void onMove();
    }

    public void show(String path, boolean isVideo) {
        this.isVideo = isVideo;
        mNeedToMovePath.add(path);
        show();
        // The folder list is reloaded on each show. The flag of the latest call decides both this
        // list and how every pending path is inserted.
        List<FolderBean> list = isVideo ? mFolderDao.getVideoFolders() : mFolderDao.getAudioFolders();
        mMoveAdapter.setList(list);
    }

    public void show(List<String> list, boolean isVideo) {
        this.isVideo = isVideo;
        mNeedToMovePath.addAll(list);
        show();
        List<FolderBean> beanList = isVideo ? mFolderDao.getVideoFolders() : mFolderDao.getAudioFolders();
        mMoveAdapter.setList(beanList);
    }

    public void showVideo(List<String> list) {
        show(list, true);
    }

    public void showAudio(List<String> list) {
        show(list, false);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old row is cleared before the new one is set, so tapping the already selected row
        // leaves it selected. For example, currentIndex 2 and position 2 set item 2 to false, then
        // to true.
        mMoveAdapter.getItem(mMoveAdapter.currentIndex).setSelect(false);
        mMoveAdapter.getItem(position).setSelect(true);
        mMoveAdapter.notifyItemChanged(mMoveAdapter.currentIndex);
        mMoveAdapter.notifyItemChanged(position);
        mMoveAdapter.currentIndex = position;
        mFolderName = mMoveAdapter.getItem(position).getFolderName();
    }
}
