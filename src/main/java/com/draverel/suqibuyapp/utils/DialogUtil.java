/*
 * Builds the app's loading spinner and its two- and three-button confirm dialogs, all using the
 * loading_dialog style. The confirm builders share createDialog, which sets the message and the
 * window size. None of them shows the dialog, so callers must call show, and their listeners must
 * dismiss it themselves.
 */
package com.draverel.suqibuyapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;
import com.victor.loading.rotate.RotateLoading;

public class DialogUtil {

    public static Dialog CreateLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setContentView(R.layout.jss_loading);
        ((RotateLoading) dialog.findViewById(R.id.rotateLoading)).start();
        return dialog;
    }

    public static Dialog DialogConfirmTwoOption(Context context, View.OnClickListener yes, View.OnClickListener no, int width, String message) {
        // Height defaults to WRAP_CONTENT, so the dialog grows with its message.
        return DialogConfirmTwoOptionWithParams(context, yes, no, width, WindowManager.LayoutParams.WRAP_CONTENT, message);
    }

    public static Dialog DialogConfirmTwoOptionWithParams(Context context, View.OnClickListener yes, View.OnClickListener no, int width, int height, String message) {
        // Two-option dialogs keep the button labels from jss_dialog; only the three-option form
        // sets its own labels.
        Dialog dialog = createDialog(context, R.layout.jss_dialog, message, width, height);
        dialog.findViewById(R.id.dialog_yes).setOnClickListener(yes);
        dialog.findViewById(R.id.dialog_no).setOnClickListener(no);
        return dialog;
    }

    public static Dialog DialogConfirmThreeOption(Context context, View.OnClickListener first, View.OnClickListener second, View.OnClickListener third,
                                                  String label1, String label2, String label3, String message, int width, int height) {
        Dialog dialog = createDialog(context, R.layout.jss_three_option_dialog, message, width, height);
        setButton(dialog, R.id.dialog_yes, label1, first);
        setButton(dialog, R.id.dialog_no, label2, second);
        setButton(dialog, R.id.dialog_cancel, label3, third);
        return dialog;
    }

    private static Dialog createDialog(Context context, int layout, String message, int width, int height) {
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setContentView(layout);
        ((TextView) dialog.findViewById(R.id.confirm_dialog_message)).setText(message);
        // Width and height are applied through the window's attributes and take pixels or
        // LayoutParams constants such as WRAP_CONTENT.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = width;
        attributes.height = height;
        dialog.getWindow().setAttributes(attributes);
        return dialog;
    }

    private static void setButton(Dialog dialog, int id, String label, View.OnClickListener listener) {
        Button button = dialog.findViewById(id);
        button.setText(label);
        button.setOnClickListener(listener);
    }
}
