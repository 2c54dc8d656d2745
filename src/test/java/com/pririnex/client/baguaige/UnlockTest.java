package com.pririnex.client.baguaige;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.pririnex.client.suoping.hanzi.meizu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {

    /** Touches the screen as a finger would, over the character that the paint view draws. */
    static class Finger {
        final MainActivity activity;
        final PaintViewBase view;
        final Bitmap drawn;

        Finger(MainActivity activity) {
            this.activity = activity;
            view = activity.fragment.paintView;
            drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(drawn));
        }

        void touch(int action, float x, float y) {
            long now = SystemClock.uptimeMillis();
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }

        /** One stroke along a row, from x0 to x1, in moves of 10 px. */
        void stroke(int y, int x0, int x1) {
            touch(MotionEvent.ACTION_DOWN, x0, y);
            for (int x = x0 + 10; x < x1; x += 10) {
                touch(MotionEvent.ACTION_MOVE, x, y);
            }
            touch(MotionEvent.ACTION_MOVE, x1, y);
            touch(MotionEvent.ACTION_UP, x1, y);
        }

        boolean ink(int x, int y) {
            return drawn.getPixel(x, y) != 0;
        }

        /** The sample points (every 10 px, as check() takes them) where the character is drawn. */
        int inkPoints() {
            int n = 0;
            for (int x = 0; x < drawn.getWidth(); x += 10) {
                for (int y = 0; y < drawn.getHeight(); y += 10) {
                    n += ink(x, y) ? 1 : 0;
                }
            }
            return n;
        }

        /** Whether the pen, with a margin, stays on the character's ink at (x, y). */
        boolean inside(int x, int y, int r) {
            int d = r * 7 / 10;
            return x >= r && y >= r && x < drawn.getWidth() - r && y < drawn.getHeight() - r && ink(x, y)
                    && ink(x - r, y) && ink(x + r, y) && ink(x, y - r) && ink(x, y + r)
                    && ink(x - d, y - d) && ink(x + d, y - d) && ink(x - d, y + d) && ink(x + d, y + d);
        }

        /** Traces the character along every second sample row, where the pen stays on its ink. */
        void traceCharacter() {
            int r = (int) (activity.getResources().getDimension(R.dimen.pen_width) / 2) + 3;
            for (int y = 20; y < drawn.getHeight(); y += 20) {
                int start = -1;
                for (int x = 10; x <= drawn.getWidth(); x += 10) {
                    boolean inside = inside(x, y, r);
                    if (inside && start < 0) {
                        start = x;
                    } else if (!inside && start >= 0) {
                        stroke(y, start, x - 10);
                        start = -1;
                    }
                }
            }
        }
    }

    MainActivity activity;
    HanziPaintFragment fragment;

    @Before
    public void start() {
        // Locked with no saved word, the screen keeps showing 和. A random word could be one such as
        // 一, whose ink is too little for any tracing to reach 360 degrees.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putBoolean("locked", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(400);
        fragment = activity.fragment;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void tracingTheCharacterUnlocks() {
        new Finger(activity).traceCharacter();
        assertTrue(fragment.angle >= 360);
        idle(1600);
        assertEquals("解锁成功", fragment.textInfo.getText().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkWeighsInkBesideTheCharacterFourTimesAndAFailureResets() {
        Finger finger = new Finger(activity);
        int y = 10 * (finger.drawn.getHeight() / 20);
        int x0 = 0;
        while (!finger.ink(x0, y)) {
            x0 += 10;
        }
        int x1 = x0;
        while (finger.ink(x1 + 10, y)) {
            x1 += 10;
        }
        finger.stroke(y, x0 + 20, x1 - 20);
        finger.stroke(1250, 100, 860);
        int on = 0;
        int beside = 0;
        Bitmap user = fragment.paintView.getPaintBitmap();
        for (int x = 0; x < user.getWidth(); x += 10) {
            for (int yy = 0; yy < user.getHeight(); yy += 10) {
                if (user.getPixel(x, yy) != 0) {
                    if (finger.ink(x, yy)) {
                        on++;
                    } else {
                        beside++;
                    }
                }
            }
        }
        assertTrue(on > 0 && beside > 0);
        assertEquals((on - 4 * beside) / 2, fragment.paintView.score);
        assertEquals(360f * fragment.paintView.score / fragment.scoreMax, fragment.angle, 0.001);

        idle(1600);
        assertEquals("解锁失败，还需练习哦", fragment.textInfo.getText().toString());
        assertEquals(HanziPaintFragment.通关失败, fragment.get状态());
        idle(2500);
        assertEquals("临摹汉字解锁", fragment.textInfo.getText().toString());
        assertEquals(HanziPaintFragment.待命状态, fragment.get状态());
        assertEquals(0, user.getPixel(x0 + 20, y));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aViewBuiltInCodeDrawsTheCharacterSetBeforeLayout() {
        PaintViewBase view = new PaintViewBase(activity);
        view.setText("一");
        view.layout(0, 0, 400, 400);
        Bitmap drawn = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        boolean ink = false;
        for (int y = 0; y < 400; y++) {
            ink |= drawn.getPixel(200, y) != 0;
        }
        assertTrue(ink);
    }

    @Test
    public void resultThresholds() {
        int[] angles = { 300, 250, 249 };
        String[] texts = { "手气稍差，解锁失败", "解锁失败，再试一次吧", "解锁失败，还需练习哦" };
        for (int i = 0; i < angles.length; i++) {
            fragment.onPaintUp((int) Math.ceil(angles[i] * fragment.scoreMax / 360.0));
            idle(1600);
            assertEquals(texts[i], fragment.textInfo.getText().toString());
        }
        assertFalse(activity.isFinishing());
    }
}
