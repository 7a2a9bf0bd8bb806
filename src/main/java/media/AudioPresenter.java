/*
 * Presenter for the audio screen: it loads the audio history and the full audio list through
 * RxUtil doBackground/accept pairs, and routes every list through sortBy to one of three sort
 * callbacks. Those callbacks reorder the list and deliver it to the view. audioBeans and sortTag
 * are shared with the keyword and sort callbacks, which read them directly. Keyword filtering over
 * audioBeans finds nothing until loadAudio has stored a result, because the list starts empty.
 */
package media;

import android.content.Context;

import flc.ast.db.AppDatabase;
import database.FolderDao;

import app.util.AudioHistoryManager;

import flc.ast.dialog.LayoutDialog;
import flc.ast.fragment.AudioIView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.FileDeleteUtil;

import stark.common.basic.base.APresenter;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

public class AudioPresenter extends APresenter<AudioIView> {
    /**
     * The folder record DAO, which the delete callback uses to drop a record together with its
     * file.
     */
    public final FolderDao repository = AppDatabase.getInstance().folderDao();

    public Context context;

    /**
     * Latest loaded beans; each load replaces the whole list rather than changing it in place.
     */
    public List<AudioBean> audioBeans;

    /**
     * Current sort order. It defaults to time, each non-null sortBy call overwrites it, and the
     * filters reuse it when they re-sort.
     */
    public LayoutDialog.Tag sortTag;

    public String keyword;

    public AudioPresenter(Context context) {
        this.context = context;
        audioBeans = new ArrayList<>();
        sortTag = LayoutDialog.Tag.time;
    }

    public void loadHistory() {
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                List<String> list = AudioHistoryManager.getInstance().getCollectList();
                // Drop history entries whose files no longer exist
                Iterator<String> iterator = list.iterator();
                while (iterator.hasNext()) {
                    String s = iterator.next();
                    if (!FileDeleteUtil.exists(s)) {
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // while the list is being walked.
                        iterator.remove();
                        // Also deletes the entry from the stored history, so a missing file is not
                        // checked again on the next load.
                        AudioHistoryManager.getInstance().del(s);
                    }
                }
                emitter.onNext(list);
            }

            @Override
            public void accept(List<String> s) {
                view.onHistory(s);
            }
        });
    }

    public void loadAudio() {
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                List<AudioBean> beans = MediaLoader.loadAudio();
                audioBeans = beans;
                List<String> paths = new ArrayList<>();
                for (AudioBean bean : beans) {
                    paths.add(bean.getPath());
                }
                emitter.onNext(paths);
            }

            @Override
            public void accept(List<String> paths) {
                // Because of this call, the view's first delivery is already sorted by the current
                // tag rather than in loader order.
                sortBy(sortTag, paths);
            }
        });
    }

    public void sortBy(LayoutDialog.Tag tag, List<String> list) {
        // A null list is ignored and leaves sortTag unchanged.
        if (list == null) return;
        // The tag is stored before dispatch so that later keyword filters re-sort the same way.
        sortTag = tag;
        // Each branch sorts the given list object in place and reports it through view.onSort. A
        // null tag would throw here, because a switch on a null enum fails.
        switch (tag) {
            case time:
                RxUtil.create(new SortByTimeCallback(this, list));
                break;
            case size:
                RxUtil.create(new SortBySizeCallback(this, list));
                break;
            case title:
                RxUtil.create(new SortByTitleCallback(this, list));
                break;
        }
    }
}
