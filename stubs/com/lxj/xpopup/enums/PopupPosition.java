// Stand-in for XPopup's popup positions (not served by any registry): below the anchor is the one
// position the app uses.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    /**
     * XPopup also has Left, Right and Top.
     */
    Bottom
}
