/*
 * Base binding for a layout holding a MyTitleView and a VideoView; ActivityPlayBindingImpl finds
 * both views in the inflated tree and passes them to this constructor, which keeps them in final
 * public fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlayBinding extends ViewDataBinding {
    @NonNull
    public final flc.ast.view.MyTitleView titleView;
    @NonNull
    public final android.widget.VideoView videoView;

    public ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, flc.ast.view.MyTitleView titleView, android.widget.VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.videoView = videoView;
    }
}
