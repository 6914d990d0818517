/*
 * Holds the popup and writes straight into its package-private icon and text fields, so it only
 * works after showPopup has bound them.
 */
package com.jalrivia.dz.view;

import android.view.MotionEvent;
import android.view.View;

import com.jalrivia.dz.R;

/**
 * Press feedback for the nav and parking buttons: the icon and text colour swap on down and are
 * restored on up or cancel. Returning false keeps their click listeners working.
 */
class ChargeInfoTouchListener implements View.OnTouchListener {
    final ChargeInfoPopup popup;

    ChargeInfoTouchListener(ChargeInfoPopup chargeInfoPopup) {
        popup = chargeInfoPopup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent arg1) {
        // Switches on view id because showPopup attaches this one instance to both the nav and the
        // parking button; touches on any other view are ignored.
        switch (v.getId()) {
            case R.id.nav: {
                switch (arg1.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        popup.navigateIcon.setImageDrawable(popup.context.getResources().getDrawable(R.drawable.charge_info_nav_press));
                        popup.navigateText.setTextColor(popup.context.getResources().getColor(R.color.charge_info_actionbutton_text_color_pressed));
                        break;
                    }
                    // CANCEL is grouped with UP so that a press which slides off or is taken by a
                    // parent view still restores the normal look.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        popup.navigateIcon.setImageDrawable(popup.context.getResources().getDrawable(R.drawable.charge_info_nav));
                        popup.navigateText.setTextColor(popup.context.getResources().getColor(R.color.charge_info_actionbutton_text_color));
                        break;
                    }
                }
                break;
            }
            case R.id.parking: {
                // Checks the marker entity's status, not chargeInfo. In status 3 the parking
                // button shows the lighten icon set by showPopup and onJsonSuccess, and this
                // feedback is skipped so that icon is not overwritten.
                if (popup.entity.getStatus() != 3) {
                    switch (arg1.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            popup.lightenIcon.setImageDrawable(popup.context.getResources().getDrawable(R.drawable.stake_lighten_press));
                            popup.lightenText.setTextColor(popup.context.getResources().getColor(R.color.charge_info_actionbutton_text_color_pressed));
                            break;
                        }
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP: {
                            // Release always sets the stake_lighten icon and the normal text
                            // colour, whatever icon onJsonSuccess chose before.
                            popup.lightenIcon.setImageDrawable(popup.context.getResources().getDrawable(R.drawable.stake_lighten));
                            popup.lightenText.setTextColor(popup.context.getResources().getColor(R.color.charge_info_actionbutton_text_color));
                            break;
                        }
                    }
                }
                break;
            }
        }
        return false;
    }

}
