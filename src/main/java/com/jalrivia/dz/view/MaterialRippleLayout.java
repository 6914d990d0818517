/*
 * Draws a touch ripple over one wrapped child by intercepting all of its touches. onTouchEvent
 * decides when the child is pressed, hovered, clicked or cancelled. The circle's centre is kept in
 * currentCoords and its radius in radius. The radius and the paint alpha are animated through the
 * two Property objects and drawn after the children in dispatchDraw. Helper tasks and listeners
 * share the package-visible flags, such as prepressed, hasPerformedLongPress and pendingPressEvent
 * state, with this class.
 */
package com.jalrivia.dz.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Property;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * Wraps one child view and draws a ripple from the touch point over it. The layout takes the
 * child's touches: the press goes to the child (RipplePressTask, after the tap timeout inside a
 * scrolling parent), the click after the ripple (RippleClickTask), long presses through
 * RippleGestureListener.
 */
public class MaterialRippleLayout extends FrameLayout {

	/**
	 * Milliseconds: the radius grows over 350, alpha fades over the last 75 of those, and hover
	 * growth takes 2500.
	 */
	private static final int RIPPLE_DURATION = 350;
	private static final int FADE_DURATION = 75;
	private static final int HOVER_DURATION = 2500;

	View childView;
	boolean ripplePersistent;
	/**
	 * When false and the lift is inside, ACTION_UP runs the click task directly instead of only
	 * handing it to startRipple.
	 */
	boolean rippleDelayClick = true;
	boolean hasPerformedLongPress;
	boolean rippleHover = true;
	boolean rippleInAdapter;
	boolean prepressed;
	/**
	 * (int)(255 * 0.2f) = 51; the fade in startRipple always starts from this value.
	 */
	int rippleAlpha = (int) (255 * 0.2f);

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Point currentCoords = new Point();
	private final Property radiusProperty = new RippleRadiusProperty(this, Float.class, "radius");
	private final Property alphaProperty = new RippleAlphaProperty(this, Integer.class, "rippleAlpha");
	private final GestureDetector gestureDetector;
	private float radius;
	private AnimatorSet rippleAnimator;
	private ObjectAnimator hoverAnimator;
	private RipplePressTask pendingPressEvent;
	private boolean eventCancelled;

	public MaterialRippleLayout(Context context) {
		this(context, null);
	}

	public MaterialRippleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
		paint.setColor(Color.BLACK);
		paint.setAlpha(rippleAlpha);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// Keeps the last added child; only that view gets forwarded touches and pressed state.
		childView = child;
		super.addView(child, index, params);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Every touch comes to onTouchEvent; the child sees only what onTouchEvent forwards to it.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With no child, or either view disabled, FrameLayout's own handling applies and no ripple
		// runs.
		if (childView == null || !isEnabled() || !childView.isEnabled()) {
			return super.onTouchEvent(event);
		}
		// Edges count as inside; on lift this decides between a ripple and a reset.
		boolean inside = event.getX() >= 0 && event.getX() <= getWidth() && event.getY() >= 0
				&& event.getY() <= getHeight();
		// Each event moves the ripple centre, so getEndRadius and dispatchDraw use the latest
		// pointer position.
		currentCoords.set((int) event.getX(), (int) event.getY());
		boolean gesture = gestureDetector.onTouchEvent(event);
		// Once the gesture detector consumes an event or a long press has fired, the switch is
		// skipped.
		if (gesture || hasPerformedLongPress) {
			return true;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			eventCancelled = false;
			// Inside a scrolling parent, the press waits for the tap timeout so a scroll can
			// cancel it first. RipplePressTask gets its own copy of the event, because the one
			// passed in is recycled after dispatch.
			if (isInsideScrollingParent()) {
				cancelPressedEvent();
				prepressed = true;
				pendingPressEvent = new RipplePressTask(this, MotionEvent.obtain(event));
				postDelayed(pendingPressEvent, ViewConfiguration.getTapTimeout());
			} else {
				childView.onTouchEvent(event);
				childView.setPressed(true);
				if (rippleHover) {
					startHover();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			RippleClickTask clickTask = new RippleClickTask(this);
			// While the delayed press is still pending, the child is shown pressed now, and
			// ResetPressedTask is posted for the pressed-state duration.
			if (prepressed) {
				childView.setPressed(true);
				postDelayed(new ResetPressedTask(this), ViewConfiguration.getPressedStateDuration());
			}
			if (inside) {
				startRipple(clickTask);
			} else {
				// Lifting outside drops the circle at once and unpresses the child, and no click
				// runs.
				setRadius(0);
				childView.setPressed(false);
			}
			if (!rippleDelayClick && inside) {
				clickTask.run();
			}
			cancelPressedEvent();
			break;
		case MotionEvent.ACTION_CANCEL:
			if (rippleHover) {
				// A cancel still plays the ripple, but with no task to run at its end.
				startRipple(null);
			}
			childView.onTouchEvent(event);
			cancelPressedEvent();
			break;
		case MotionEvent.ACTION_MOVE:
			// Runs once per gesture. The first move out of bounds cancels the child's press, and
			// startHover and startRipple then return early until the next ACTION_DOWN clears
			// eventCancelled.
			if (!inside && !eventCancelled) {
				eventCancelled = true;
				if (hoverAnimator != null) {
					hoverAnimator.cancel();
				}
				childView.onTouchEvent(event);
				cancelPressedEvent();
			}
			break;
		}
		return true;
	}

	void cancelPressedEvent() {
		if (pendingPressEvent != null) {
			removeCallbacks(pendingPressEvent);
			prepressed = false;
		}
	}

	void startHover() {
		if (eventCancelled) {
			return;
		}
		if (hoverAnimator != null) {
			hoverAnimator.cancel();
		}
		// Hover grows from the current radius to the end radius over 2.5 s; a lift then replaces
		// it with the shorter ripple.
		hoverAnimator = ObjectAnimator.ofFloat(this, radiusProperty, radius, getEndRadius()).setDuration(HOVER_DURATION);
		hoverAnimator.start();
	}

	void startRipple(Runnable animationEndRunnable) {
		if (eventCancelled) {
			return;
		}
		if (hoverAnimator != null) {
			hoverAnimator.cancel();
		}
		if (rippleAnimator != null) {
			rippleAnimator.cancel();
		}
		// Starts from the current radius, so a ripple after a hover goes on from where the hover
		// stopped.
		ObjectAnimator radiusAnimator = ObjectAnimator.ofFloat(this, radiusProperty, radius, getEndRadius())
				.setDuration(RIPPLE_DURATION);
		ObjectAnimator alphaAnimator = ObjectAnimator.ofInt(this, alphaProperty, rippleAlpha, 0)
				.setDuration(FADE_DURATION);
		// The fade starts at 275 ms and ends together with the radius at 350 ms.
		alphaAnimator.setStartDelay(RIPPLE_DURATION - FADE_DURATION);
		rippleAnimator = new AnimatorSet();
		// Persistent ripples skip the fade, so the paint alpha is left as it is.
		if (ripplePersistent) {
			rippleAnimator.play(radiusAnimator);
		} else {
			rippleAnimator.playTogether(radiusAnimator, alphaAnimator);
		}
		// The listener gets the task to run when the set ends; it is null for a cancel.
		rippleAnimator.addListener(new RippleAnimatorListener(this, animationEndRunnable));
		rippleAnimator.start();
	}

	/** Distance from the touch point to the farthest corner. */
	private float getEndRadius() {
		int halfWidth = getWidth() / 2;
		int halfHeight = getHeight() / 2;
		float dx = halfWidth > currentCoords.x ? getWidth() - currentCoords.x : currentCoords.x;
		float dy = halfHeight > currentCoords.y ? getHeight() - currentCoords.y : currentCoords.y;
		// Example: a 200x100 layout touched at (50, 20) gives dx 150 and dy 80. sqrt(22500 + 6400)
		// = 170, and times 1.2 that is 204.
		return (float) Math.sqrt(dx * dx + dy * dy) * 1.2f;
	}

	private boolean isInsideScrollingParent() {
		ViewParent parent = getParent();
		while (parent instanceof ViewGroup) {
			// Any ancestor up the chain that delays child pressed state counts.
			if (((ViewGroup) parent).shouldDelayChildPressedState()) {
				return true;
			}
			parent = parent.getParent();
		}
		return false;
	}

	/**
	 * Returns the nearest AdapterView ancestor, or null when there is none.
	 */
	AdapterView findParentAdapterView() {
		ViewParent parent = getParent();
		while (parent != null && !(parent instanceof AdapterView)) {
			parent = parent.getParent();
		}
		return (AdapterView) parent;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Drawn after the children so the circle lies over the child.
		canvas.drawCircle(currentCoords.x, currentCoords.y, radius, paint);
	}

	float getRadius() {
		return radius;
	}

	void setRadius(float radius) {
		this.radius = radius;
		invalidate();
	}

	int getRippleAlpha() {
		// The alpha is kept in the paint; the rippleAlpha field is only the fade's starting value.
		return paint.getAlpha();
	}

	void setRippleAlpha(int alpha) {
		paint.setAlpha(alpha);
		invalidate();
	}
}
