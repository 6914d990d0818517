/*
 * Confirm handler for the logout alert, which dismisses the shared alert dialog and then calls the
 * presenter's logoutSession with the activity's callback and context.
 */
package com.jalrivia.dz.activity;

import android.view.View;

import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class SettingSubmitClickListener implements View.OnClickListener{
    final MySettingActivity activity;

    SettingSubmitClickListener(MySettingActivity activity){
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        AlertDialogHelper.getInstance().dismiss();
        activity.presenter.logoutSession(activity.callback,activity.context);
    }
}
