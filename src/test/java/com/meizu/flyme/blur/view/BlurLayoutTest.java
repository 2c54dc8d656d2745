package com.meizu.flyme.blur.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BlurLayoutTest {

    /** Sets the view root's dirty area, lets the view see a draw, and gives the dirty area back. */
    static Rect dirtyAfterDraw(View view, Rect dirty) throws Exception {
        Field field = Class.forName("android.view.ViewRootImpl").getDeclaredField("mDirty");
        field.setAccessible(true);
        Rect rootDirty = (Rect) field.get(view.getViewRootImpl());
        rootDirty.set(dirty);
        view.getViewTreeObserver().dispatchOnDraw();
        return new Rect(rootDirty);
    }

    @Test
    public void aPartlyCoveringRedrawGrowsToTheWholeVisibleArea() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View[] layouts = { new BlurFrameLayout(activity), new BlurLinearLayout(activity) };
        for (View layout : layouts) {
            activity.setContentView(layout, new ViewGroup.LayoutParams(400, 300));
            shadowOf(Looper.getMainLooper()).idle();
            Rect visible = new Rect();
            layout.getGlobalVisibleRect(visible);

            Rect partly = new Rect(visible.left + 100, visible.top + 100, visible.right + 50, visible.bottom + 50);
            Rect grown = new Rect(partly);
            grown.union(visible);
            assertEquals(grown, dirtyAfterDraw(layout, partly));

            Rect apart = new Rect(visible.right + 10, visible.bottom + 10, visible.right + 20, visible.bottom + 20);
            assertEquals(apart, dirtyAfterDraw(layout, apart));
        }
    }
}
