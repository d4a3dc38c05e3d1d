// Stand-in for the XPopup cancel listener.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
