/*
 * Wraps a title-less dialog whose message text is parsed as HTML, with cancel and confirm taps
 * passed straight to one caller-set listener; neither tap dismisses the dialog, so closing it is
 * left to that listener.
 */
package com.dornevik.wzcj.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dornevik.wzcj.R;

/**
 * Message dialog with a cancel and a confirm button. The message is HTML (font, big).
 */
public class ToastDialog2 extends Dialog {

    private TextView messageText;
    private TextView confirmText;
    private OnListener listener;

    public interface OnListener {
        void onCancel();

        void onConfirm();
    }

    public ToastDialog2(Context context, Activity activity) {
        // The dialog is built on the activity, while only the layout inflater comes from the
        // separate context.
        super(activity);
        // Must run before setContentView, as Android refuses window features requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_toast, null);
        setContentView(view);
        messageText = view.findViewById(R.id.dialog_toast_message);
        confirmText = view.findViewById(R.id.dialog_toast_confirm);
        view.findViewById(R.id.dialog_toast_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });
    }

    public void setMessage(String message) {
        messageText.setText(Html.fromHtml(message));
    }

    public void setConfirmText(String text) {
        confirmText.setText(text);
    }

    /**
     * Replaces any earlier listener; both button handlers call whichever one is set at the moment
     * of the tap.
     */
    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }
}
