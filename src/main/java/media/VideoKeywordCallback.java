/*
 * Filters the video presenter's loaded entities down to videos whose parent folder path contains a
 * keyword. It then re-sorts the matches with the presenter's current tag, which reports them to
 * the view.
 */
package media;

import com.stark.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import util.FileDeleteUtil;

import stark.common.basic.utils.RxUtil;

public class VideoKeywordCallback implements RxUtil.Callback<List<String>> {
    public final VideoPresenter presenter;
    public final String keyword;

    public VideoKeywordCallback(VideoPresenter presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    @Override
    public void doBackground(ObservableEmitter<List<String>> emitter) {
        // Works on a snapshot of the presenter's entity list, which is empty until a video load
        // has stored results.
        List<SelectMediaEntity> videoEntities = new ArrayList<>(presenter.videoEntities);
        List<String> list = new ArrayList<>();
        for (SelectMediaEntity mediaInfo : videoEntities) {
            // This is a case-sensitive substring match on the parent folder, so an empty keyword
            // matches every video.
            if (FileDeleteUtil.getParentPath(mediaInfo.getPath()).contains(keyword)) {
                list.add(mediaInfo.getPath());
            }
        }
        emitter.onNext(list);
    }

    @Override
    public void accept(List<String> list) {
        // Re-sorting with the stored tag keeps the filtered result in the order last chosen.
        presenter.sortBy(presenter.sortTag, list);
    }
}
