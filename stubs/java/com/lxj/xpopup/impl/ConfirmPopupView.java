// Stand-in for the XPopup confirm popup: shows a plain android.app.AlertDialog.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView {
    public boolean isHideCancel;
    public PopupInfo popupInfo;
    public AlertDialog dialog;

    private final Context context;
    private CharSequence title;
    private CharSequence content;
    private CharSequence cancelText;
    private CharSequence confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public ConfirmPopupView(Context context, int layoutId) {
        this.context = context;
    }

    /**
     * The hint is ignored in this stub.
     */
    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        return this;
    }

    public void setCancelText(CharSequence text) {
        this.cancelText = text;
    }

    public void setConfirmText(CharSequence text) {
        this.confirmText = text;
    }

    public void setListener(OnConfirmListener confirm, OnCancelListener cancel) {
        this.confirmListener = confirm;
        this.cancelListener = cancel;
    }

    /**
     * Shows an AlertDialog instead of the library's popup; the cancel listener runs only from the
     * negative button, not on back or an outside tap.
     */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
        if (content != null) {
            builder.setMessage(content);
        }
        builder.setPositiveButton(confirmText != null ? confirmText : "OK", (d, which) -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        if (!isHideCancel) {
            builder.setNegativeButton(cancelText != null ? cancelText : "Cancel", (d, which) -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            });
        }
        dialog = builder.create();
        dialog.show();
        // Only the confirm text takes the primary colour, read when shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(XPopup.primaryColor);
    }
}
