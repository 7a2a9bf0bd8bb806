/*
 * Loads videos through MediaLoader2 with argument 2 and saves the entities on the video presenter
 * for keyword filtering. It logs the first video's extension and name, then passes the paths to
 * the view without sorting them.
 */
package media;

import com.blankj.utilcode.util.LogUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import loader.MediaLoader2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import util.FileDeleteUtil;

import stark.common.basic.utils.RxUtil;

public class LoadVideoCallback implements RxUtil.Callback<List<String>> {
    public final VideoPresenter presenter;

    public LoadVideoCallback(VideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void doBackground(ObservableEmitter<List<String>> emitter) {
        List<SelectMediaEntity> beans = MediaLoader2.loadMedia(presenter.context, 2);
        // Keyword callbacks copy this list, so it is stored before the paths are emitted.
        presenter.videoEntities = beans;
        List<String> paths = new ArrayList<>();
        for (SelectMediaEntity bean : beans) {
            paths.add(bean.getPath());
        }
        // Log details of the first video, if any
        if (!beans.isEmpty()) {
            // The isEmpty guard is needed because get(0) would throw on an empty result.
            LogUtils.d(FileDeleteUtil.getFileExtension(beans.get(0).getPath()));
            LogUtils.d(beans.get(0).getMediaName());
        }
        emitter.onNext(paths);
    }

    @Override
    public void accept(List<String> paths) {
        // Unlike VideoPresenter.loadVideos, this bypasses sortBy, so the order is whatever the
        // loader returned.
        presenter.view.onVideoData(paths);
    }
}
