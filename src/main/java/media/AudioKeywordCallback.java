/*
 * Filters the audio presenter's loaded audio list down to files whose parent folder path contains
 * a keyword. It then passes the matches to the presenter's current sort, which reports them to the
 * view.
 */
package media;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import util.FileDeleteUtil;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

public class AudioKeywordCallback implements RxUtil.Callback<List<String>> {
    public final AudioPresenter presenter;
    public final String keyword;

    public AudioKeywordCallback(AudioPresenter presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    @Override
    public void doBackground(ObservableEmitter<List<String>> emitter) {
        // Works on a snapshot of the presenter's list, which is empty until an audio load has
        // stored results.
        List<AudioBean> audioBeans = new ArrayList<>(presenter.audioBeans);
        List<String> list = new ArrayList<>();
        for (MediaInfo mediaInfo : audioBeans) {
            // This is a case-sensitive substring match on the parent folder, so an empty keyword
            // matches every file.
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
