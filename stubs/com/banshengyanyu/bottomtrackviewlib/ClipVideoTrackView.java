// Stand-in for the bottom track view library's clip track (not served by any registry): the range
// picker of BottomTrackView, reporting its sliders to a ClipVideoCallback.
package com.banshengyanyu.bottomtrackviewlib;

import android.content.Context;

import trackview.ClipVideoCallback;

public class ClipVideoTrackView extends TrackRange {
    private ClipVideoCallback callback;

    public ClipVideoTrackView(Context context) {
        super(context);
    }

    void setCallback(ClipVideoCallback callback) {
        this.callback = callback;
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
        setDraggable(mode == TrackModel.ClipVideoMode.OPERATION);
    }

    @Override
    protected void onSliderMoved(boolean left) {
        super.onSliderMoved(left);
        if (callback == null) {
            return;
        }
        long x = (long) timeToX(left ? getStartTime() : getEndTime());
        if (left) {
            callback.clipLeftSliderChange(getStartTime(), getStartTime(), getEndTime(), x, x);
        } else {
            callback.clipRightSliderChange(getEndTime(), getStartTime(), getEndTime(), x, x);
        }
    }
}
