/*
 * Runs on every list draw to decide which group header to pin. It walks back from the first
 * visible row to the nearest header row and tells StickyHeadContainer to show it. It then finds
 * the next header of another group and translates the container up by the overlap. The last
 * adapter and last bound header position are kept, so rebinding happens only when that position
 * changes, the adapter is swapped or onDataChanged clears it.
 */
package flc.ast.utils;

import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StickyDecorationObserver;

import flc.ast.view.StickyHeadContainer;

/**
 * Pins the header of the group at the top of a list in a StickyHeadContainer. Rows of headViewType
 * are the headers; the next header pushes the pinned one up as it scrolls in.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gives a group name per adapter position; a following header with the same name does not push
     * the pinned one.
     */
    public interface StickyCallback {
        String getGroupName(int transformedPos);
    }

    public StickyCallback callback;

    private final StickyHeadContainer mContainer;
    private final int mHeadViewType;
    private RecyclerView.Adapter<?> mAdapter;
    private int mShownHeadPos = RecyclerView.NO_POSITION;

    public StickyItemDecoration(StickyHeadContainer container, int headViewType) {
        mContainer = container;
        mHeadViewType = headViewType;
    }

    /**
     * Called by StickyDecorationObserver on any adapter change: the pinned header is bound again on
     * the next draw.
     */
    public static void onDataChanged(StickyItemDecoration decoration) {
        decoration.mShownHeadPos = RecyclerView.NO_POSITION;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        // A new adapter forces a rebind and gets its own data observer, registered once for each
        // adapter seen.
        if (mAdapter != adapter) {
            mAdapter = adapter;
            mShownHeadPos = RecyclerView.NO_POSITION;
            adapter.registerAdapterDataObserver(new StickyDecorationObserver(this));
        }
        if (parent.getChildCount() == 0) {
            mContainer.reset();
            return;
        }
        int firstPos = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headPos = RecyclerView.NO_POSITION;
        // If the first child has no adapter position (-1), the loop does not run and the container
        // is hidden.
        for (int i = firstPos; i >= 0; i--) {
            if (adapter.getItemViewType(i) == mHeadViewType) {
                headPos = i;
                break;
            }
        }
        if (headPos == RecyclerView.NO_POSITION) {
            mContainer.reset();
            return;
        }
        if (headPos != mShownHeadPos) {
            mShownHeadPos = headPos;
            mContainer.onDataChange(headPos);
        }
        // The first header below the pinned one that belongs to another group pushes it up.
        int offset = 0;
        int height = mContainer.getHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos <= headPos || pos == RecyclerView.NO_POSITION || adapter.getItemViewType(pos) != mHeadViewType) {
                continue;
            }
            if (callback == null || !TextUtils.equals(callback.getGroupName(pos), callback.getGroupName(headPos))) {
                // For example, a container height of 40 and a next-header top of 25 give an offset
                // of -15; a header at or below 40 leaves the offset at 0.
                if (child.getTop() < height) {
                    offset = child.getTop() - height;
                }
            }
            // Only the first header below the pinned one is considered, whether or not it pushes.
            break;
        }
        mContainer.scrollChild(offset);
    }
}
