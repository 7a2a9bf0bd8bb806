/*
 * Loads all audio through MediaLoader, stores the beans on the presenter for later keyword
 * filtering, and passes only the paths to the view without sorting them.
 */
package media;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

public class AudioLoadCallback implements RxUtil.Callback<List<String>> {
    public final AudioPresenter presenter;

    public AudioLoadCallback(AudioPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void doBackground(ObservableEmitter<List<String>> emitter) {
        List<AudioBean> beans = MediaLoader.loadAudio();
        // Replaces the presenter's list so that keyword callbacks search the latest load.
        presenter.audioBeans = beans;
        List<String> paths = new ArrayList<>();
        for (AudioBean bean : beans) {
            paths.add(bean.getPath());
        }
        emitter.onNext(paths);
    }

    @Override
    public void accept(List<String> paths) {
        // Unlike AudioPresenter.loadAudio, this skips sortBy, so the view receives the paths in
        // loader order.
        presenter.view.onAudioData(paths);
    }
}
