/*
 * Sets left and right pixel offsets for the items of a horizontal RecyclerView from dp values
 * scaled by the display density. The one-argument constructor adds no extra space at either end.
 */
package flc.ast.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing (dp) between the items of a horizontal list, with optional extra space before the first
 * item and after the last one.
 */
public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpacing;
    private final int mFirstStart;
    private final int mLastEnd;

    public HorizontalSpacingItemDecoration(int spacing) {
        this(spacing, 0, 0);
    }

    public HorizontalSpacingItemDecoration(int spacing, int firstStart, int lastEnd) {
        mSpacing = spacing;
        mFirstStart = firstStart;
        mLastEnd = lastEnd;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Only the first item gets a left offset, so the gaps between items come solely from each
        // item's right side.
        outRect.left = (int) ((position == 0 ? mFirstStart : 0) * density);
        // The last item takes lastEnd in place of spacing, and a single item gets both firstStart
        // and lastEnd. At density 2, a spacing of 8 gives 16 px.
        outRect.right = (int) ((position == count - 1 ? mLastEnd : mSpacing) * density);
    }
}
