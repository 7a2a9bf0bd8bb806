/*
 * Sorts audio paths in place by last-modified time, newest first, then passes the same list to the
 * audio view's onSort.
 */
package media;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import util.FileDeleteUtil;

import stark.common.basic.utils.RxUtil;

public class SortByTimeCallback implements RxUtil.Callback<List<String>> {
    public final AudioPresenter presenter;
    public final List<String> items;

    public SortByTimeCallback(AudioPresenter presenter, List<String> items) {
        this.presenter = presenter;
        this.items = items;
    }

    @Override
    public void doBackground(ObservableEmitter<List<String>> emitter) {
        // Newest first
        Collections.sort(items, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Modification times are fetched for each comparison rather than cached.
                long time1 = FileDeleteUtil.getLastModified(o1);
                long time2 = FileDeleteUtil.getLastModified(o2);
                // The swapped arguments sort in descending order: for times 200 and 100,
                // Long.compare(100, 200) is below zero, so the file modified at 200 comes first.
                return Long.compare(time2, time1);
            }
        });
        // Emits the caller's list, reordered in place; no copy is made.
        emitter.onNext(items);
    }

    @Override
    public void accept(List<String> list) {
        // All three audio sorts report through this same view method.
        presenter.view.onSort(list);
    }
}
