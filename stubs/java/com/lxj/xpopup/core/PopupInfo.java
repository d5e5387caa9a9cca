// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (not served): the options the builder hands to a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public PopupPosition popupPosition = PopupPosition.Left;
}
