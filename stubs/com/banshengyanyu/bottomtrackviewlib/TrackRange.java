// Stand-in for the bottom track view library's range picker (not served by any registry): a plain
// View showing a time bar with two handles; dragging a handle changes the chosen range, reported
// to the listener in milliseconds.
package com.banshengyanyu.bottomtrackviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TrackRange extends View {
    public interface OnRangeChangeListener {
        void onRangeChanged(long startTime, long endTime);

        void onStartTimeChanged(long startTime);

        void onEndTimeChanged(long endTime);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderColor = Color.WHITE;
    private long duration, startTime, endTime, playTime;
    private boolean draggable = true;
    private boolean dragLeft;
    private OnRangeChangeListener listener;

    public TrackRange(Context context) {
        this(context, null);
    }

    public TrackRange(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getDuration() {
        return duration;
    }

    /** Sets the length and selects all of it. */
    public void setDuration(long duration) {
        this.duration = duration;
        setRange(0, duration);
    }

    void setRange(long start, long end) {
        startTime = start;
        endTime = end;
        if (listener != null) {
            listener.onRangeChanged(startTime, endTime);
        }
        invalidate();
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    float timeToX(long time) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        return duration <= 0 ? getPaddingLeft() : getPaddingLeft() + (float) time * w / duration;
    }

    private long xToTime(float x) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        long t = w <= 0 ? 0 : (long) ((x - getPaddingLeft()) * duration / w);
        return Math.max(0, Math.min(duration, t));
    }

    /** Called while a handle moves. */
    protected void onSliderMoved(boolean left) {
        if (listener != null) {
            if (left) {
                listener.onStartTimeChanged(startTime);
            } else {
                listener.onEndTimeChanged(endTime);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!draggable || duration <= 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dl = Math.abs(x - timeToX(startTime));
                float dr = Math.abs(x - timeToX(endTime));
                dragLeft = dl < dr || (dl == dr && x < timeToX(startTime));
                break;
            case MotionEvent.ACTION_MOVE:
                long t = xToTime(x);
                if (dragLeft) {
                    startTime = Math.min(t, endTime);
                } else {
                    endTime = Math.max(t, startTime);
                }
                onSliderMoved(dragLeft);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onRangeChanged(startTime, endTime);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop(), bottom = getHeight() - getPaddingBottom();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(getPaddingLeft(), top, getWidth() - getPaddingRight(), bottom, paint);
        float l = timeToX(startTime), r = timeToX(endTime);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(borderColor);
        canvas.drawRect(l, top, r, bottom, paint);
        paint.setColor(Color.WHITE);
        float p = timeToX(playTime);
        canvas.drawLine(p, top, p, bottom, paint);
    }
}
