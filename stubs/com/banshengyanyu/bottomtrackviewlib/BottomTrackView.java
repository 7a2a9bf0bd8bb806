// Stand-in for the bottom track view library's video track (not served by any registry): a frame
// holding one ClipVideoTrackView that picks a start/end range of the video in milliseconds.
package com.banshengyanyu.bottomtrackviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import trackview.ClipVideoCallback;

public class BottomTrackView extends FrameLayout {
    private final ClipVideoTrackView clipView;

    public BottomTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipView = new ClipVideoTrackView(context);
        addView(clipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ClipVideoTrackView getClipVideoTrackView() {
        return clipView;
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
        clipView.setClipVideoMode(mode);
    }

    /** Only TrackModel.ClipMode.CLIP exists, so there is nothing to switch. */
    public void setMode(TrackModel.ClipMode mode) {
    }

    public void setClipVideoListener(ClipVideoCallback callback) {
        clipView.setCallback(callback);
    }

    /**
     * Loads a video of the given length (ms) with the range start..end selected; times are shown
     * at the given playback speed. editable false leaves the sliders fixed.
     */
    public void loadVideo(String videoPath, long duration, boolean editable, long start, long end, float speed) {
        clipView.setDuration((long) (duration / speed));
        clipView.setRange((long) (start / speed), (long) (end / speed));
        clipView.setDraggable(editable);
    }
}
