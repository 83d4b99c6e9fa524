/*
 * Title-less dialog on the shared toast layout with a fixed network title and message. Its single
 * button dismisses it.
 */
package com.calmeria.androidapp.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.calmeria.androidapp.R;

/**
 * Tells the user that the network is not available.
 */
public class NetToastDialog extends Dialog implements View.OnClickListener {

    public NetToastDialog(Context context) {
        super(context);
        // Must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_toast_dialog);
        ((TextView) findViewById(R.id.toast_dialog_title)).setText(R.string.net_dialog_title);
        ((TextView) findViewById(R.id.toast_dialog_message)).setText(R.string.net_dialog_message);
        // The dialog implements the click listener itself, so the button only dismisses it.
        findViewById(R.id.toast_dialog_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
