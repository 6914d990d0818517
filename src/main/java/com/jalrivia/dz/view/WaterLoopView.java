/*
 * Draws three concentric stroked rings at the view's centre that grow and fade like ripples. A
 * WaterLoopHandler calls advanceFrame every 300 ms, which adds radiusStep to each radius and
 * subtracts alphaStep from each alpha. When any alpha reaches zero it calls resetRings, which
 * restarts that ring at half the base radius and full alpha. The rings start at staggered alphas
 * so they fade out in turn. The attribute constructors read size and color from XML, build the
 * paints, and start a thread whose run sets the starting radii and sends the first message.
 */
package com.jalrivia.dz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.jalrivia.dz.R;

/**
 * 水纹界面
 */
public class WaterLoopView extends View implements Runnable {
	// 三个画笔
	private Paint paint1;
	private Paint paint2;
	private Paint paint3;

	// 三个画笔的半径
	private float radius1;
	private float radius2;
	private float radius3;

	// 三个画笔的透明度
	int alpha1 = 252;
	int alpha2 = 168;
	int alpha3 = 84;

	// 最大透明度,步长
	private int maxAlpha = 252;
	/**
	 * With a step of 19, alpha3 reaches zero after 5 frames (84 - 95 clamps to 0), alpha2 after 9
	 * frames and alpha1 after 14, which keeps the rings staggered.
	 */
	private int alphaStep = 19;

	// 基础半径
	private float baseRadius;

	// 帧计数
	int frameCount = 0;

	// 颜色
	private int ringColor;

	// 默认颜色
	private int defaultColor = Color.RED;

	// 默认的半径步长
	private float defaultRadiusStep;

	// 默认的基础半径
	private float defaultBaseRadius;

	// 默认的笔触宽度
	private float defaultStrokeWidth;

	// 屏幕宽高
	private int screenWidth;
	private int screenHeight;

	/**
	 * Created in each constructor; WaterLoopHandler sends its frame messages through this field.
	 */
	Handler handler;

	// 圈圈步长
	private float radiusStep;

	// 笔触宽度
	private float strokeWidth;

	public WaterLoopView(Context context) {
		super(context);
		handler = new WaterLoopHandler(this);
		initPaints();

		// 默认的半径步长
		defaultRadiusStep = getResources().getDimension(2131361796);

		// 默认的基础半径
		defaultBaseRadius = getResources().getDimension(2131361794);

		// 默认的笔触宽度
		defaultStrokeWidth = getResources().getDimension(2131361795);
	}

	public WaterLoopView(Context context, AttributeSet attrs) {
		super(context, attrs);

		handler = new WaterLoopHandler(this);

		// 默认的半径步长
		defaultRadiusStep = getResources().getDimension(2131361796);

		// 默认的基础半径
		defaultBaseRadius = getResources().getDimension(2131361794);

		// 默认的笔触宽度
		defaultStrokeWidth = getResources().getDimension(2131361795);
		// This call must come after the defaults above, which serve as fallbacks for absent
		// attributes; it also builds the paints and starts the animation thread.
		readAttributes(context, attrs);
	}

	public WaterLoopView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		handler = new WaterLoopHandler(this);

		// 默认的半径步长
		defaultRadiusStep = getResources().getDimension(2131361796);

		// 默认的基础半径
		defaultBaseRadius = getResources().getDimension(2131361794);

		// 默认的笔触宽度
		defaultStrokeWidth = getResources().getDimension(2131361795);
		readAttributes(context, attrs);
	}

	/**
	 * 重置圆圈
	 */
	final void resetRings() {
		// Only rings whose alpha fell to zero restart; the others keep their progress. setColor
		// also sets the paint's alpha from the color, so setAlpha is reapplied to all three
		// afterwards.
		if (alpha1 == 0) {
			alpha1 = maxAlpha;
			radius1 = baseRadius / 2f;
			paint1.setColor(ringColor);
		}
		if (alpha2 == 0) {
			alpha2 = maxAlpha;
			radius2 = baseRadius / 2f;
			paint2.setColor(ringColor);
		}
		if (alpha3 == 0) {
			alpha3 = maxAlpha;
			radius3 = baseRadius / 2f;
			paint3.setColor(ringColor);
		}
		paint1.setAlpha(alpha1);
		paint2.setAlpha(alpha2);
		paint3.setAlpha(alpha3);
	}

	/**
	 * 读取属性
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.WaterLoopView);
		strokeWidth = a.getDimension(2, defaultStrokeWidth);
		ringColor = a.getColor(0, defaultColor);
		baseRadius = a.getDimension(1, defaultBaseRadius);
		radiusStep = a.getDimension(3, defaultRadiusStep);
		a.recycle();
		// The paints are rebuilt after the reads, because initPaints copies strokeWidth and
		// ringColor at the moment it runs.
		initPaints();

		// The thread only sets the starting radii and sends the first message. The Handler was
		// created on the thread that constructed the view, so the frames themselves are handled on
		// that thread's looper.
		new Thread(this).start();
	}

	/**
	 * 向前走一帧
	 */
	final void advanceFrame() {
		radius1 += radiusStep;
		alpha1 -= alphaStep;

		radius2 += radiusStep;
		alpha2 -= alphaStep;

		radius3 += radiusStep;
		alpha3 -= alphaStep;

		// Alphas are clamped at zero so the handler's exact-zero test detects the fade-out and
		// setAlpha never receives a negative value.
		if (alpha1 <= 0) {
			alpha1 = 0;
		}
		if (alpha2 <= 0) {
			alpha2 = 0;
		}
		if (alpha3 <= 0) {
			alpha3 = 0;
		}
		paint1.setAlpha(alpha1);
		paint2.setAlpha(alpha2);
		paint3.setAlpha(alpha3);
	}

	/**
	 * 初始化画笔
	 */
	private void initPaints() {
		paint1 = new Paint();
		paint1.setAntiAlias(true);
		paint1.setStrokeWidth(strokeWidth);
		paint1.setStyle(Paint.Style.STROKE);
		paint1.setColor(ringColor);
		paint1.setAlpha(alpha1);

		paint2 = new Paint();
		paint2.setAntiAlias(true);
		paint2.setStrokeWidth(strokeWidth);
		paint2.setStyle(Paint.Style.STROKE);
		paint2.setColor(ringColor);
		paint2.setAlpha(alpha2);

		paint3 = new Paint();
		paint3.setAntiAlias(true);
		paint3.setStrokeWidth(strokeWidth);
		paint3.setStyle(Paint.Style.STROKE);
		paint3.setColor(ringColor);
		paint3.setAlpha(alpha3);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 以视图中心为圆心绘制三个圆圈
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius1, paint1);
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius2, paint2);
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius3, paint3);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);

	}

	@Override
	public void run() {
		// Radii are set here before the first message; paints are built in readAttributes.
		radius1 = baseRadius / 2f;
		radius2 = baseRadius / 2f;
		radius3 = baseRadius / 2f;

		// 获取屏幕大小
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		handler.sendEmptyMessage(0);
	}
}
