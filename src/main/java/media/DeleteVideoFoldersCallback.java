package media;

import flc.ast.bean.FolderBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import util.FileDeleteUtil;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Deletes the given paths once onGranted is called.
 */
public class DeleteVideoFoldersCallback extends StkPermissionHelper.ACallback {
    public final VideoPresenter presenter;
    public final List<String> paths;

    public DeleteVideoFoldersCallback(VideoPresenter presenter, List<String> paths) {
        this.presenter = presenter;
        this.paths = paths;
    }

    @Override
    public void onGranted() {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Delete each file together with its stored folder record
                for (String path : paths) {
                    FileDeleteUtil.delete(path);
                    // The record is looked up through queryByPath by the same path after the file
                    // is removed. Paths without a record are skipped.
                    FolderBean bean = presenter.repository.queryByPath(path);
                    if (bean != null) {
                        presenter.repository.delete(bean);
                    }
                }
                // The emitted value is a placeholder. Only the signal matters, and onDelete fires
                // once after every path is handled.
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                presenter.view.onDelete();
            }
        });
    }
}
