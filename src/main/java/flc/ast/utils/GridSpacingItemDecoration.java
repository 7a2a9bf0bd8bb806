/*
 * Computes per-item offsets for a RecyclerView grid. The dp spacings are scaled to pixels with the
 * display density on every call, and the column gap is split so every cell keeps the same width.
 */
package flc.ast.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a grid of spanCount columns: columnSpacing (dp) between columns, rowSpacing (dp)
 * under every row.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpanCount;
    private final int mColumnSpacing;
    private final int mRowSpacing;

    public GridSpacingItemDecoration(int spanCount, int columnSpacing, int rowSpacing) {
        mSpanCount = spanCount;
        mColumnSpacing = columnSpacing;
        mRowSpacing = rowSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        // The column comes from the adapter position; for example, position 7 with 3 columns is
        // column 1.
        int column = parent.getChildAdapterPosition(view) % mSpanCount;
        int spacing = (int) (mColumnSpacing * density);
        // Each column gives up the same total width, so all cells stay equally wide.
        outRect.left = column * spacing / mSpanCount;
        // Multiplying before dividing limits rounding loss. With 3 columns and 30 px, the
        // left/right pairs are 0/20, 10/10 and 20/0, so every cell gives up 20 px and the outer
        // edges stay flush.
        outRect.right = spacing - (column + 1) * spacing / mSpanCount;
        outRect.bottom = (int) (mRowSpacing * density);
    }
}
