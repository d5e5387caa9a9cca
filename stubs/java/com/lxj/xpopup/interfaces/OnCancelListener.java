// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnCancelListener (not served).
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
