/*
 * Sorts audio paths in place by file size, largest first, then passes the same list to the audio
 * view's onSort.
 */
package media;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import util.FileDeleteUtil;

import stark.common.basic.utils.RxUtil;

public class SortBySizeCallback implements RxUtil.Callback<List<String>> {
    public final AudioPresenter presenter;
    public final List<String> items;

    public SortBySizeCallback(AudioPresenter presenter, List<String> items) {
        this.presenter = presenter;
        this.items = items;
    }

    @Override
    public void doBackground(ObservableEmitter<List<String>> emitter) {
        // Largest first
        Collections.sort(items, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Sizes are looked up again for every comparison rather than cached.
                long size1 = FileDeleteUtil.getFileSize(o1);
                long size2 = FileDeleteUtil.getFileSize(o2);
                // The swapped arguments sort in descending order: for 5 MB and 2 MB,
                // Long.compare(2 MB, 5 MB) is below zero, so the 5 MB file comes first.
                // Long.compare also avoids the overflow that subtracting sizes could cause.
                return Long.compare(size2, size1);
            }
        });
        // Emits the very list object the caller passed, now reordered.
        emitter.onNext(items);
    }

    @Override
    public void accept(List<String> list) {
        // All three audio sorts report through this same view method.
        presenter.view.onSort(list);
    }
}
