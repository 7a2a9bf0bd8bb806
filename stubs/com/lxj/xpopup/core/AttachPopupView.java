// Stand-in for XPopup's AttachPopupView (not served by any registry): the subclass's impl layout
// shown in an android.widget.PopupWindow dropping down below the view it is attached to.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class AttachPopupView extends FrameLayout {
    /** The anchor, set by XPopup.Builder. */
    public View atView;
    private PopupWindow window;
    private View implView;

    public AttachPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Runs once, when first shown, after the impl layout is inflated. */
    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    public View getPopupImplView() {
        return implView;
    }

    public void show() {
        if (window == null) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(implView);
            onCreate();
            // A plain PopupWindow shows the view here with no open or close animation, unlike
            // XPopup, which animates attach popups.
            window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOnDismissListener(this::onDismiss);
        }
        if (!window.isShowing()) {
            window.showAsDropDown(atView);
        }
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }
}
