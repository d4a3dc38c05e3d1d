// Stand-in for the XPopup popup settings: an empty value.
package com.lxj.xpopup.core;

public class PopupInfo {
    public PopupInfo() {
    }
}
