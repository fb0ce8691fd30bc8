/*
 * An AlertDialog whose content can come from a layout resource. When shown, it clears its window
 * background and centers the window on screen.
 */
package com.dravara.common.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * 居中显示、无背景的AlertDialog
 */
public class CenterAlertDialog extends AlertDialog {
    private Context mContext;

    public CenterAlertDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public CenterAlertDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public void setView(@LayoutRes int layoutId) {
        // The layout is inflated with no parent, so the root view's layout_ attributes are not
        // applied.
        setContentView(LayoutInflater.from(mContext).inflate(layoutId, null));
    }

    @Override
    public void show() {
        // The window is changed only after super.show(), so these settings land on the window as
        // it is shown.
        super.show();
        final Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            window.setGravity(Gravity.CENTER);
        }
    }
}
