/*
 * Binding base for the main layout. It holds the fragment container and the three tab labels, in
 * the order the activity indexes them: Video, Audio, Tools.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final android.widget.TextView tvTabVideo;
    @NonNull
    public final android.widget.TextView tvTabAudio;
    @NonNull
    public final android.widget.TextView tvTabTools;

    /**
     * The views arrive by position from the concrete subclass, which casts them from its bindings
     * array.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flContainer, android.widget.TextView tvTabVideo, android.widget.TextView tvTabAudio, android.widget.TextView tvTabTools) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.tvTabVideo = tvTabVideo;
        this.tvTabAudio = tvTabAudio;
        this.tvTabTools = tvTabTools;
    }
}
