/*
 * Title-less dialog on the shared toast layout whose message is formatted from a score and a day
 * count. Both setters return the dialog for chaining, and the button dismisses it.
 */
package com.calmeria.androidapp.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.calmeria.androidapp.R;

/**
 * Shown after a successful daily sign-in: the points earned and the days signed in a row.
 */
public class SignToastDialog extends Dialog implements View.OnClickListener {
    private final TextView messageText;
    /**
     * Both values are kept because each setter re-formats the whole message, and a value not yet
     * set is 0. For example, setScore(10).setDays(3) first shows 10 and 0, then 10 and 3.
     */
    private int score;
    private int days;

    public SignToastDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_toast_dialog);
        ((TextView) findViewById(R.id.toast_dialog_title)).setText(R.string.sign_dialog_title);
        // Kept so the setters can rewrite the message after construction.
        messageText = (TextView) findViewById(R.id.toast_dialog_message);
        findViewById(R.id.toast_dialog_button).setOnClickListener(this);
    }

    public SignToastDialog setScore(int score) {
        this.score = score;
        messageText.setText(getContext().getString(R.string.sign_dialog_message, score, days));
        return this;
    }

    public SignToastDialog setDays(int days) {
        this.days = days;
        messageText.setText(getContext().getString(R.string.sign_dialog_message, score, days));
        return this;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
