/*
 * Binding adapter for the "Radius" attribute that clips a view to a rounded rectangle. It installs
 * an outline provider that sizes the outline from the background's bounds, or from the view's
 * size, with a corner radius converted from dp by DensityUtil, and then enables clipping to that
 * outline.
 */
package app.util;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.databinding.BindingAdapter;

import util.DensityUtil;

public class RadiusBindingAdapter {
    @BindingAdapter("Radius")
    public static void setRadius(View view, int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Drawable background = view.getBackground();
                RectF rect = new RectF();
                // A missing background or empty bounds falls back to the view's full width and
                // height.
                if (background != null && !background.getBounds().isEmpty()) {
                    Rect bound = background.getBounds();
                    rect.set(bound);
                } else {
                    rect.set(0, 0, view.getWidth(), view.getHeight());
                }

                Rect result = new Rect();
                // Both sources hold whole numbers, so these casts lose nothing.
                result.left = (int) rect.left;
                result.top = (int) rect.top;
                result.right = (int) rect.right;
                result.bottom = (int) rect.bottom;
                outline.setRoundRect(result, DensityUtil.dp2px(radius));
                // Zero alpha gives the outline no shadow opacity while it still defines the clip.
                outline.setAlpha(0);
            }
        });
        // Without this the outline would shape only the shadow, not the drawn content.
        view.setClipToOutline(true);
    }
}
