/*
 * Title-less dialog on the shared toast layout with a fixed title and a message the caller
 * supplies. Its single button dismisses it.
 */
package com.calmeria.androidapp.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.calmeria.androidapp.R;

/**
 * Hint about the trial funds (体验金), e.g. the investment needed before they pay out.
 */
public class WelfareToastDialog extends Dialog implements View.OnClickListener {
    private final TextView messageText;

    public WelfareToastDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_toast_dialog);
        ((TextView) findViewById(R.id.toast_dialog_title)).setText(R.string.welfare_dialog_title);
        messageText = (TextView) findViewById(R.id.toast_dialog_message);
        findViewById(R.id.toast_dialog_button).setOnClickListener(this);
    }

    /**
     * Replaces the whole message text. It only sets a TextView, so it works both before and after
     * show.
     */
    public void setMessage(String message) {
        messageText.setText(message);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
