/*
 * A drawing View for tracing a character: the target text is drawn into 系统位图 with a font from
 * assets, and the user's finger strokes collect in mPath and are committed to 用户位图 on each
 * finger-up. check then compares the two bitmaps on a 10-pixel grid to produce a score, which goes
 * to the OnPaintEvent listener along with down events and a chance to configure both paints.
 * Bitmaps and canvases exist only after onSizeChanged; setText before then only stores the text,
 * and onSizeChanged draws it.
 */
package com.pririnex.client.baguaige;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.pririnex.client.suoping.hanzi.meizu.R;

// 绘图View，支持设置笔和字，设置完成后为测试模式。
public class PaintViewBase extends View {
	/**
	 * Canvas over 系统位图, created in onSizeChanged; reset and setText check it for null because it
	 * is missing before the first size change.
	 */
	private Canvas 系统画板;
	// Path 无法获取像素
	private Bitmap 用户位图;
	/**
	 * Canvas over 用户位图; strokes are committed to it in touch_up.
	 */
	private Canvas 画板;
	private Bitmap 系统位图;
	/**
	 * Paint used in onDraw to blit 系统位图 to the screen.
	 */
	private Paint mBitmapPaint;
	/**
	 * Stroke paint for the user's path; its width comes from pen_width in onSizeChanged.
	 */
	private Paint 用户画笔 = new Paint();
	/**
	 * Copy of the user paint switched to FILL_AND_STROKE at width 1 so text glyphs are solid; its
	 * typeface is set in init.
	 */
	private Paint 系统画笔 = new Paint();
	Paint maskPaint = new Paint();
	/**
	 * CLEAR mode: drawPaint with it wipes a whole bitmap to transparent.
	 */
	private Paint clearPaint;
	private Path mPath;
	private MaskFilter mEmboss;
	private MaskFilter mBlur;
	private static final float MINP = 0.25f;
	private static final float MAXP = 0.75f;
	String text = "和";
	/**
	 * Background colours compared in check; they are overwritten by samples on every check.
	 */
	int systemBackground;
	int userBackground;

	public Bitmap getPaintBitmap() {
		return 用户位图;
	}

	public PaintViewBase(Context c) {
		super(c);
		用户画笔.setAntiAlias(true);
		用户画笔.setDither(true);
		用户画笔.setStyle(Paint.Style.STROKE);
		用户画笔.setStrokeJoin(Paint.Join.ROUND);
		用户画笔.setStrokeCap(Paint.Cap.ROUND);

		// Paint.set copies attributes, so the stroke width set later on 用户画笔 does not reach 系统画笔.
		系统画笔.set(用户画笔);
		系统画笔.setStyle(Paint.Style.FILL_AND_STROKE);
		系统画笔.setStrokeWidth(1f);
		maskPaint.set(系统画笔);

		clearPaint = new Paint();
		clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		mEmboss = new EmbossMaskFilter(new float[] { 1, 1, 1 }, 0.4f, 6, 3.5f);
		mBlur = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);
		roundRect = new RectF();
		targetRect = new Rect();
		systemBackground = 0x55ff0000;
		userBackground = 0x55ff0000;
		// Must be assigned before init, which loads the typeface through this context's assets.
		this.context = c;
		init();
	}

	public PaintViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		用户画笔.setAntiAlias(true);
		用户画笔.setDither(true);
		用户画笔.setStyle(Paint.Style.STROKE);
		用户画笔.setStrokeJoin(Paint.Join.ROUND);
		用户画笔.setStrokeCap(Paint.Cap.ROUND);

		系统画笔.set(用户画笔);
		系统画笔.setStyle(Paint.Style.FILL_AND_STROKE);
		系统画笔.setStrokeWidth(1f);
		maskPaint.set(系统画笔);

		clearPaint = new Paint();
		clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		mEmboss = new EmbossMaskFilter(new float[] { 1, 1, 1 }, 0.4f, 6, 3.5f);
		mBlur = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);
		roundRect = new RectF();
		targetRect = new Rect();
		systemBackground = 0x55ff0000;
		userBackground = 0x55ff0000;
		this.context = context;
		init();
	}

	public PaintViewBase(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		用户画笔.setAntiAlias(true);
		用户画笔.setDither(true);
		用户画笔.setStyle(Paint.Style.STROKE);
		用户画笔.setStrokeJoin(Paint.Join.ROUND);
		用户画笔.setStrokeCap(Paint.Cap.ROUND);

		系统画笔.set(用户画笔);
		系统画笔.setStyle(Paint.Style.FILL_AND_STROKE);
		系统画笔.setStrokeWidth(1f);
		maskPaint.set(系统画笔);

		clearPaint = new Paint();
		clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		mEmboss = new EmbossMaskFilter(new float[] { 1, 1, 1 }, 0.4f, 6, 3.5f);
		mBlur = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);
		roundRect = new RectF();
		targetRect = new Rect();
		systemBackground = 0x55ff0000;
		userBackground = 0x55ff0000;
		this.context = context;
		init();
	}

	Context context;

	public void init() {
		mPath = new Path();
		// Paint for the bitmap blit only; the width, size and colour set on it are not what draw
		// the strokes.
		mBitmapPaint = new Paint(Paint.DITHER_FLAG);
		mBitmapPaint.setStrokeWidth(5);
		mBitmapPaint.setTextSize(20);
		mBitmapPaint.setColor(0xffffffff);
		系统画笔.setTypeface(Typeface.createFromAsset(context.getAssets(), "minixiaoer.ttf"));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// targetRect and roundRect now span (0,0) to (w,h); setText centres the text in
		// targetRect.
		targetRect.bottom = h;
		targetRect.right = w;
		roundRect.bottom = h;
		roundRect.right = w;
		用户画笔.setStrokeWidth(this.getContext().getResources().getDimension(R.dimen.pen_width));
		// Fresh bitmaps on every size change, so earlier strokes and text are dropped and the text
		// is redrawn below.
		用户位图 = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		系统位图 = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		画板 = new Canvas(用户位图);
		系统画板 = new Canvas(系统位图);
		if (onPaintEvent != null) {
			// Called before setText, so a listener's paint changes apply to the text drawn next,
			// except the mask filter, which setText clears.
			onPaintEvent.config(用户画笔, 系统画笔);
		}
		setText(text);
	}

	int score;

	/**
	 * Takes pixel (10,10) of each bitmap as its background colour. On a grid every 10 px, i counts
	 * points covered by both the user stroke and the glyph, d counts user points outside the
	 * glyph; points of the glyph left untraced do not count.
	 */
	public int check() { // 检查图相差面积。
		int d = 0;
		int i = 0;
		int xp = 10;
		int yp = 10;
		systemBackground = 系统位图.getPixel(10, 10);
		userBackground = 用户位图.getPixel(10, 10);
		Log.i("a", "sss check " + systemBackground + " " + userBackground + " " + 用户位图.getPixel(33, 33));
		Log.i("a", 用户位图.getWidth() + " " + 系统位图.getHeight());
		for (int x = 0; x < 用户位图.getWidth(); x += xp) {
			for (int y = 0; y < 用户位图.getHeight(); y += yp) {
				if (用户位图.getPixel(x, y) != userBackground && 系统位图.getPixel(x, y) == systemBackground) {
					d++;
				}
				if (用户位图.getPixel(x, y) != userBackground && 系统位图.getPixel(x, y) != systemBackground) {
					i++;
				}
			}
		}
		// Example: i=30, d=5 gives (30-20)*0.5 = 5; i=10, d=5 gives -5, so the score can be
		// negative, and the cast truncates toward zero.
		return (int) ((i - d * 4) * 0.5);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 用户位图 itself is not drawn; mPath keeps every stroke since the last reset, so drawing it
		// shows them all.
		canvas.drawBitmap(系统位图, 0, 0, mBitmapPaint);
		canvas.drawPath(mPath, 用户画笔);
	}

	private float mX, mY;
	/**
	 * Moves shorter than 4 px on both axes are ignored to limit tiny segments.
	 */
	private static final float TOUCH_TOLERANCE = 4;

	private void touch_start(float x, float y) {
		if (onPaintEvent != null) {
			onPaintEvent.onPaintDown();
		}
		mPath.moveTo(x, y);
		mX = x;
		mY = y;
	}

	private void touch_move(float x, float y) {
		float dx = Math.abs(x - mX);
		float dy = Math.abs(y - mY);
		if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
			// Uses the previous point as control and the midpoint as end to smooth the line; from
			// (0,0) to (10,0) the segment ends at (5,0).
			mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
			mX = x;
			mY = y;
		}
	}

	private void touch_up() {
		// Ends at the last accepted point; the finger-up position itself is not added.
		mPath.lineTo(mX, mY);
		// commit the path to our offscreen
		画板.drawPath(mPath, 用户画笔);
		// Scored after the commit so check sees the new stroke.
		score = check();
		if (onPaintEvent != null) {
			onPaintEvent.onPaintUp(score);
		}
	}

	/**
	 * @see android.view.View#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// getAction is not masked, so only these three single-pointer actions are handled;
		// returning true for all events keeps the move and up events coming.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touch_start(x, y);
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			touch_move(x, y);
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			touch_up();
			invalidate();
			break;
		}
		return true;
	}

	OnPaintEvent onPaintEvent;

	public OnPaintEvent getOnPaintEvent() {
		return onPaintEvent;
	}

	public void setOnPaintEvent(OnPaintEvent onPaintEvent) {
		this.onPaintEvent = onPaintEvent;
	}

	public interface OnPaintEvent {
		void config(Paint userPaint, Paint systemPaint);

		void onPaintUp(int score);

		void onPaintDown();
	}

	public void reset() {
		mPath.reset();
		if (系统画板 != null) {
			// Both canvases are created together in onSizeChanged, so checking one covers both.
			系统画板.drawPaint(clearPaint);
			画板.drawPaint(clearPaint);
		}
		invalidate();
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		reset();
		this.text = text;
		// Text size equals the view width in pixels, so the glyph roughly fills the view.
		系统画笔.setTextSize(getWidth());
		Paint.FontMetricsInt fontMetrics = 系统画笔.getFontMetricsInt();
		int middle = targetRect.top + (targetRect.bottom - targetRect.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
		系统画笔.setTextAlign(Paint.Align.CENTER);
		系统画笔.setMaskFilter(null);
		// Before the first size change there is no canvas; onSizeChanged draws the text then.
		if (系统画板 != null) {
			系统画板.drawText(text, targetRect.centerX(), middle, 系统画笔);
		}
		invalidate();
	}

	final RectF roundRect;
	/**
	 * Bounds used to centre the text; filled in onSizeChanged.
	 */
	Rect targetRect;
}
