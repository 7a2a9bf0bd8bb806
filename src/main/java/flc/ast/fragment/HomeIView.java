/*
 * Callbacks through which the video screen receives its video path list, folder list, sorted
 * paths, history paths and a notice that a delete finished.
 */
package flc.ast.fragment;

import flc.ast.bean.FolderBean;

import java.util.List;

import stark.common.basic.base.IView;

public interface HomeIView extends IView {

    void onVideoData(List<String> mainPaths);

    void onFolder(List<FolderBean> folders);

    void onDelete();

    void onSort(List<String> sortPaths);

    void onHistory(List<String> history);
}
