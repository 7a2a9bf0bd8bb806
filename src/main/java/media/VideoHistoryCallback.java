/*
 * Reads the video history list from HistoryManager and prunes entries whose files are missing,
 * both from the list and from the stored history. The remaining paths go to the video view.
 */
package media;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;
import java.util.List;

import app.util.HistoryManager;

import util.FileDeleteUtil;

import stark.common.basic.utils.RxUtil;

public class VideoHistoryCallback implements RxUtil.Callback<List<String>> {
    public final VideoPresenter presenter;

    public VideoHistoryCallback(VideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<String> strings) {
        // Receives only the paths whose files existed when they were checked.
        presenter.view.onHistory(strings);
    }

    @Override
    public void doBackground(ObservableEmitter<List<String>> emitter) {
        List<String> list = HistoryManager.getInstance().getCollectList();
        // Drop history entries whose files no longer exist
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            String s = iterator.next();
            if (!FileDeleteUtil.exists(s)) {
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // list is being walked.
                iterator.remove();
                // Deleting from the manager as well means a missing file is not checked again on
                // the next load.
                HistoryManager.getInstance().del(s);
            }
        }
        emitter.onNext(list);
    }
}
