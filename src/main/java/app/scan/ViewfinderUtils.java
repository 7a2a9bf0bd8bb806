/*
 * Reads the dimension attribute at index from the styled attributes, falling back to value
 * converted from the given unit to pixels with the view's display metrics.
 */
package app.scan;

import android.content.res.TypedArray;
import android.util.TypedValue;

import com.king.zxing.ViewfinderView;

public final class ViewfinderUtils {
    public static float resolveDimension(ViewfinderView viewfinderView, int unit, float value, TypedArray typedArray, int index) {
        return typedArray.getDimension(index, TypedValue.applyDimension(unit, value, viewfinderView.getResources().getDisplayMetrics()));
    }
}
