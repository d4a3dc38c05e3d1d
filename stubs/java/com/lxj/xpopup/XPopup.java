// Stand-in for the XPopup entry point: builds confirm and loading popups shown as plain dialogs.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {
    /** Tints the confirm button text. */
    public static int primaryColor = Color.BLACK;

    public static void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                OnConfirmListener confirm, OnCancelListener cancel) {
            // A plain dialog wrapper, not the library's animated popup; the layout id is ignored.
            ConfirmPopupView view = new ConfirmPopupView(context, 0);
            view.setTitleContent(title, content, null);
            view.setListener(confirm, cancel);
            return view;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return new LoadingPopupView(context, title);
        }
    }
}
