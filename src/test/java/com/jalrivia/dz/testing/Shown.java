package com.jalrivia.dz.testing;

import android.widget.TextView;
import android.widget.Toast;

import com.jalrivia.dz.R;

import org.robolectric.shadows.ShadowToast;

/** What the app last showed: CommonUtils.showToast puts its text in a custom view (view_toast). */
public class Shown {

    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = (TextView) toast.getView().findViewById(R.id.tv_toast_msg);
        return text == null ? null : text.getText().toString();
    }
}
