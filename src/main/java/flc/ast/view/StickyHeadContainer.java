/*
 * A frame that displays the pinned group header. onDataChange finds the first TextView inside it,
 * fills it with the name from the DataCallback and makes the container visible. scrollChild shifts
 * it vertically and reset hides it.
 */
package flc.ast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds the pinned copy of a list's group header. StickyItemDecoration tells it which header to
 * show and how far to push it up; the header's first TextView gets the group name.
 */
public class StickyHeadContainer extends FrameLayout {

    public interface DataCallback {
        String getGroupName(int position);
    }

    private DataCallback mDataCallback;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataCallback(DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }

    /**
     * Shows the group of the header at position.
     */
    public void onDataChange(int position) {
        TextView textView = findTextView(this);
        // Without a callback or a TextView the old text stays, but the container is still shown.
        if (mDataCallback != null && textView != null) {
            textView.setText(mDataCallback.getGroupName(position));
        }
        setVisibility(View.VISIBLE);
    }

    /**
     * Moves the header up by offset pixels (0 or negative) while the next header pushes it out.
     */
    public void scrollChild(int offset) {
        // The translation is absolute, not cumulative, so an offset of 0 puts the header back in
        // place.
        setTranslationY(offset);
    }

    public void reset() {
        // INVISIBLE keeps the container in the layout, so its measured height stays available to
        // the push-up calculation.
        setVisibility(View.INVISIBLE);
    }

    /**
     * A depth-first search that returns the first TextView in child order, or null if there is
     * none.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
