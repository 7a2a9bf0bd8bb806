/*
 * Presenter for the home video list: it loads videos through MediaLoader2 with argument 2 in an
 * RxUtil callback and stores the entities for the keyword callbacks. Every list goes through
 * sortBy to a time, size or title sort callback, which reorders it and reports to the view.
 * sortTag is shared state that the filters reuse when they re-sort.
 */
package media;

import android.content.Context;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.db.AppDatabase;
import database.FolderDao;

import flc.ast.dialog.LayoutDialog;
import flc.ast.fragment.HomeIView;

import loader.MediaLoader2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.APresenter;
import stark.common.basic.utils.RxUtil;

public class VideoPresenter extends APresenter<HomeIView> {
    /**
     * The folder record DAO, which the video delete callback uses.
     */
    public final FolderDao repository = AppDatabase.getInstance().folderDao();

    public Context context;

    /**
     * Starts empty, so keyword filtering before a load finds nothing.
     */
    public List<SelectMediaEntity> videoEntities;

    /**
     * Defaults to time, and each non-null sortBy call overwrites it.
     */
    public LayoutDialog.Tag sortTag;

    public String keyword;

    public VideoPresenter(Context context) {
        this.context = context;
        videoEntities = new ArrayList<>();
        sortTag = LayoutDialog.Tag.time;
    }

    public void loadVideos() {
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                List<SelectMediaEntity> beans = MediaLoader2.loadMedia(context, 2);
                // Stored before the paths are emitted, so keyword filtering works over this load.
                videoEntities = beans;
                List<String> paths = new ArrayList<>();
                for (SelectMediaEntity bean : beans) {
                    paths.add(bean.getPath());
                }
                emitter.onNext(paths);
            }

            @Override
            public void accept(List<String> paths) {
                // The view's first delivery is already sorted by the current tag.
                sortBy(sortTag, paths);
            }
        });
    }

    public void sortBy(LayoutDialog.Tag tag, List<String> list) {
        // A null list is ignored and leaves the tag unchanged.
        if (list == null) return;
        sortTag = tag;
        // A null tag would throw here, because a switch on a null enum fails.
        switch (tag) {
            case time:
                RxUtil.create(new SortVideoByTimeCallback(this, list));
                break;
            case size:
                RxUtil.create(new SortVideoBySizeCallback(this, list));
                break;
            case title:
                RxUtil.create(new SortVideoByTitleCallback(this, list));
                break;
        }
    }
}
