/*
 * Holds the cropping panel's TrackRange view and its start and end time texts, assigned once from
 * views the implementing class finds. No bindable variable is declared.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.TrackRange;

/**
 * Views of the audio cropping panel: the range track and its two times.
 */
public abstract class FragmentAudioEditCroppingBinding extends ViewDataBinding {
    @NonNull
    public final TrackRange trackView;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvStartTime;

    /**
     * Arguments come in field order trackView, tvEndTime, tvStartTime, which is the reverse of the
     * implementing class's slot order 3, 2, 1.
     */
    public FragmentAudioEditCroppingBinding(Object _bindingComponent, View _root, int _localFieldCount, TrackRange trackView, TextView tvEndTime, TextView tvStartTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trackView = trackView;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
    }
}
