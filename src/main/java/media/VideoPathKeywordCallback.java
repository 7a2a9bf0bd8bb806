/*
 * Filters a path list supplied by the caller to videos whose parent folder path contains a
 * keyword. It collects the matches in a new list, leaving the input unchanged, and re-sorts them
 * with the video presenter's current tag.
 */
package media;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import util.FileDeleteUtil;

import stark.common.basic.utils.RxUtil;

public class VideoPathKeywordCallback implements RxUtil.Callback<List<String>> {
    public final VideoPresenter presenter;
    public final List<String> paths;
    public final String keyword;

    public VideoPathKeywordCallback(VideoPresenter presenter, List<String> paths, String keyword) {
        this.presenter = presenter;
        this.paths = paths;
        this.keyword = keyword;
    }

    @Override
    public void doBackground(ObservableEmitter<List<String>> emitter) {
        // A fresh list keeps the caller's paths intact, and an empty keyword keeps all of them.
        List<String> list = new ArrayList<>();
        for (String path : paths) {
            // Matching is case-sensitive on the parent folder path.
            if (FileDeleteUtil.getParentPath(path).contains(keyword)) {
                list.add(path);
            }
        }
        emitter.onNext(list);
    }

    @Override
    public void accept(List<String> list) {
        // sortBy sorts this new list in place and passes it to the view through onSort.
        presenter.sortBy(presenter.sortTag, list);
    }
}
