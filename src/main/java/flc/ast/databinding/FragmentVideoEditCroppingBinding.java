/*
 * Holds the cropping panel's track view and its two labels as fixed references. The subclass finds
 * them by id and passes them in once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.BottomTrackView;

/**
 * Views of the video cropping panel: the clip track and its two times.
 */
public abstract class FragmentVideoEditCroppingBinding extends ViewDataBinding {
    @NonNull
    public final BottomTrackView bottomTrackView;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;

    /**
     * Parameter order is bottomTrackView, tvLeft, tvRight, which differs from their slot order in
     * the subclass.
     */
    public FragmentVideoEditCroppingBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomTrackView bottomTrackView, TextView tvLeft, TextView tvRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTrackView = bottomTrackView;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }
}
