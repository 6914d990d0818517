/*
 * On click, dismisses the shared alert dialog, then queries through UserApi by the id of the
 * entity at the activity's selectedPosition. selectedPosition must be a valid index into items, or
 * get throws.
 */
package com.jalrivia.dz.activity;

import android.view.View;

import com.jalrivia.dz.entity.JpushInfoEntity;
import com.jalrivia.dz.presenter.UserApi;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class JpushInfoItemClickListener implements View.OnClickListener {
    final JpushInfoListActivity activity;

    JpushInfoItemClickListener(JpushInfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialogHelper.getInstance().dismiss();
        UserApi.queryByKey(activity,activity.context,((JpushInfoEntity) activity.items.get(activity.selectedPosition)).getId());
    }
}
