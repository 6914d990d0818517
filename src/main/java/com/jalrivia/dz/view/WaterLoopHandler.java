/*
 * Drives a WaterLoopView's ring animation with two messages. Message 0 advances one frame and
 * repeats every 300 ms until any ring's alpha hits zero; then message 1 resets the faded rings and
 * sends message 0 again. Pending messages are dropped when the view leaves its window, and the
 * loop restarts when it returns.
 */
package com.jalrivia.dz.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 界面Handler
 */
class WaterLoopHandler extends Handler {
	final WaterLoopView waterLoopView;
	private boolean pausedOnDetach;

	/**
	 * 构造方法
	 */
	WaterLoopHandler(WaterLoopView waterLoopView) {
		this.waterLoopView = waterLoopView;
		waterLoopView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				if (pausedOnDetach) {
					pausedOnDetach = false;
					sendEmptyMessage(0);
				}
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				// The pause is recorded only if a message was pending, so a view whose loop never
				// started is not started on attach.
				if (hasMessages(0) || hasMessages(1)) {
					pausedOnDetach = true;
					removeMessages(0);
					removeMessages(1);
				}
			}
		});
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {

		case 0:
			waterLoopView.frameCount += 1;
			waterLoopView.advanceFrame();
			waterLoopView.invalidate();

			// All three alphas must stay above zero to keep the 300 ms pace; once one is zero, the
			// reset message goes out at once.
			if (waterLoopView.alpha1 != 0 && waterLoopView.alpha2 != 0
					&& waterLoopView.alpha3 != 0) {
				waterLoopView.handler.sendEmptyMessageDelayed(0, 300L);
				break;
			}
			// 有圆圈透明度降为0时重置
			waterLoopView.handler.sendEmptyMessage(1);
			break;
		case 1:
			waterLoopView.resetRings();
			waterLoopView.invalidate();
			waterLoopView.handler.sendEmptyMessage(0);
			break;
		}
	}
}
