// Stand-in for XPopup's builder (not served by any registry): attaches an AttachPopupView to a view.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {
    public static class Builder {
        private View atView;

        public Builder(Context context) {
        }

        /** Bottom is the only position: the popup drops down below atView. */
        public Builder popupPosition(PopupPosition position) {
            return this;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        /** The popup never dims what lies behind it. */
        public Builder hasShadowBg(boolean hasShadowBg) {
            // The flag is ignored here, so true does not dim the background as it does in XPopup.
            return this;
        }

        public AttachPopupView asCustom(AttachPopupView popup) {
            popup.atView = atView;
            return popup;
        }
    }
}
