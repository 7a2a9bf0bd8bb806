// Stand-in for zxing-lite's ViewfinderView (not served by any registry): draws the scan frame over
// the preview and a label under it. The label size comes from android:textSize (default 14sp).
package com.king.zxing;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.scan.ViewfinderUtils;

public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String labelText = "";

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize});
        paint.setTextSize(ViewfinderUtils.resolveDimension(this, TypedValue.COMPLEX_UNIT_SP, 14f, a, 0));
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only a fixed white square and the label. zxing-lite's ViewfinderView also shades
        // the area outside the frame and draws a moving laser line.
        float size = Math.min(getWidth(), getHeight()) * 0.6f;
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left, top, left + size, top + size, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(labelText, getWidth() / 2f, top + size + paint.getTextSize() * 2, paint);
    }
}
