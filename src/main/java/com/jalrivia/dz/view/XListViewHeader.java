/*
 * Pull-to-refresh header with an arrow, hint text and progress bar that show the normal, ready and
 * loading states. setState switches visibility and chooses an arrow rotation based on the previous
 * state. setVisiableHeight resizes the inner container and clamps negative heights to zero.
 * getVisiableHeight reads back the container's laid-out height.
 */
package com.jalrivia.dz.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrivia.dz.R;

/**
 * Header built from the refresh_header layout. Its visible height is set through the container's
 * layout height, which starts at 0.
 */
public class XListViewHeader extends LinearLayout {
	
	private TextView hintView;
	private ImageView arrowView;
	private ProgressBar progressBar;
	private Animation rotateUpAnimation;
	private Animation rotateDownAnimation;
	private LinearLayout container;
	// 0: normal, 1: ready, 2: loading
	private int currentState = 0;
	/**
	 * Duration in milliseconds of each arrow rotation.
	 */
	private final int animDuration = 180;
	
	public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}
	
	private void initView(Context context) {
		// A height of 0 keeps the header collapsed until setVisiableHeight grows it.
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, 0);
		container=(LinearLayout) LayoutInflater.from(context).inflate(R.layout.refresh_header, null);
        addView(container, lp);
        this.setGravity(Gravity.BOTTOM);
        arrowView=(ImageView) findViewById(R.id.head_arrowImageView);
        hintView=(TextView) findViewById(R.id.head_tipsTextView);
        progressBar=(ProgressBar) findViewById(R.id.head_progressBar);
        
        // Pivots at the arrow's own centre (0.5, 0.5 relative to itself); the up animation turns 0
        // to -180 degrees and the down animation turns it back.
        rotateUpAnimation=new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(animDuration);
        // fillAfter keeps the arrow at its end angle after the animation, so it stays flipped
        // while the state is ready.
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation=new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(animDuration);
        rotateDownAnimation.setFillAfter(true);
	}
	
	public int getVisiableHeight()
    {
        // Returns the laid-out height, so right after setVisiableHeight it can still report the
        // old value until the next layout pass.
        return container.getHeight();
    }
	
	public void setState(int state) {
		// Repeated calls with the current state do nothing, so the arrow animations are not
		// restarted.
		if (state == currentState)
            return;
        // Loading hides the arrow and shows the progress bar; every other state does the reverse.
        if(state==2)
        {
            arrowView.clearAnimation();
            arrowView.setVisibility(INVISIBLE);
            progressBar.setVisibility(VISIBLE);
        }else
        {
            arrowView.setVisibility(VISIBLE);
            progressBar.setVisibility(INVISIBLE);
        }
        switch (state) {
		case 0:
            // Going from ready to normal rotates the arrow back down; going from loading to normal
            // just drops any leftover rotation.
            if(currentState==1)
            {
            	arrowView.startAnimation(rotateDownAnimation);
            }
            if(currentState==2)
            {
            	arrowView.clearAnimation();
            }
            hintView.setText(R.string.refresher_header_hint_normal);
			break;
		case 1:
            if (currentState != 1)
            {
            	arrowView.clearAnimation();
            	// Clears first so a finished down rotation does not remain, then flips up;
            	// setState(1) from 0 turns the arrow from 0 to -180 degrees.
            	arrowView.startAnimation(rotateUpAnimation);
                hintView.setText(R.string.refresher_header_hint_ready);
            }
			break;

		case 2:
            hintView.setText(R.string.refresher_header_hint_loading);
			break;
		}
		
		// Stored last so the switch above compares against the previous state.
		currentState = state;
	}

	public void setVisiableHeight(int height) {
		// A negative height becomes 0, the collapsed size; 120 stays 120.
		if (height < 0) {
			height = 0;
		}
		LinearLayout.LayoutParams lp  = (LinearLayout.LayoutParams) container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}
}
