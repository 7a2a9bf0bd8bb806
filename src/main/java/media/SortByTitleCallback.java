/*
 * Sorts audio paths in place by file name alone, ignoring folders, then passes the reordered list
 * to the audio view's onSort.
 */
package media;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import util.FileDeleteUtil;

import stark.common.basic.utils.RxUtil;

public class SortByTitleCallback implements RxUtil.Callback<List<String>> {
    public final AudioPresenter presenter;
    public final List<String> items;

    public SortByTitleCallback(AudioPresenter presenter, List<String> items) {
        this.presenter = presenter;
        this.items = items;
    }

    @Override
    public void doBackground(ObservableEmitter<List<String>> emitter) {
        // Collections.sort is stable, so paths with equal file names in different folders keep
        // their incoming relative order.
        Collections.sort(items, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Compares file names case-sensitively, whatever their folders: "/b/a.mp3"
                // precedes "/a/z.mp3". A null path throws.
                return FileDeleteUtil.getFileName(o1).compareTo(FileDeleteUtil.getFileName(o2));
            }
        });
        // Emits the caller's list object itself, reordered in place; no copy is made.
        emitter.onNext(items);
    }

    @Override
    public void accept(List<String> list) {
        // The time and size sorts report through this same view method.
        presenter.view.onSort(list);
    }
}
