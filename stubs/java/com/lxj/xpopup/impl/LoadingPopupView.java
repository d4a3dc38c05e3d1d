// Stand-in for the XPopup loading popup: shows a plain android.app.AlertDialog with the text until dismissed.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;

public class LoadingPopupView {
    public AlertDialog dialog;

    private final Context context;
    private final CharSequence title;

    public LoadingPopupView(Context context, CharSequence title) {
        this.context = context;
        this.title = title;
    }

    public void show() {
        // A plain dialog that cannot be cancelled, not the library's spinner popup.
        dialog = new AlertDialog.Builder(context).setMessage(title).setCancelable(false).create();
        dialog.show();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
