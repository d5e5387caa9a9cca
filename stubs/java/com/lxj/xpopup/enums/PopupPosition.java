// Stand-in for XPopup's com.lxj.xpopup.enums.PopupPosition (not served): the side a drawer popup opens on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right
}
