// Stand-in for the bundled zxing module's camera scanner screen: there is no camera here, so the screen closes.
package com.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MipcaActivityCapture extends Activity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MipcaActivityCapture.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
