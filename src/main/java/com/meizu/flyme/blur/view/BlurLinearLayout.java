/*
 * A LinearLayout that, on each draw pass of its window, enlarges the root's dirty Rect to cover
 * this layout's visible bounds whenever the pending redraw only partly overlaps them. The root and
 * its dirty Rect are reached through reflection on View.getViewRootImpl and ViewRootImpl.mDirty,
 * resolved once at class load. Global layout updates the bounds, draw uses them, and the two
 * listeners live from attach to detach.
 */
package com.meizu.flyme.blur.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BlurLinearLayout extends LinearLayout implements ViewTreeObserver.OnDrawListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Null if the lookup fails; onDraw's catch then swallows the resulting exception and skips the
     * widening.
     */
    private static final Method sGetViewRootImplMethod;
    private static final Field sDirtyField;

    /**
     * The observer the listeners were added to; non-null exactly while they are registered.
     */
    private ViewTreeObserver mViewTreeObserver;
    /**
     * Empty until the first onGlobalLayout, and an empty Rect never intersects, so no widening
     * happens earlier.
     */
    private Rect mVisibleRect = new Rect();

    public BlurLinearLayout(Context context) {
        super(context);
    }

    public BlurLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Prevents duplicate listener registration on a repeated attach.
        if (mViewTreeObserver == null) {
            mViewTreeObserver = getViewTreeObserver();
            mViewTreeObserver.addOnDrawListener(this);
            mViewTreeObserver.addOnGlobalLayoutListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mViewTreeObserver != null) {
            mViewTreeObserver.removeOnDrawListener(this);
            mViewTreeObserver.removeOnGlobalLayoutListener(this);
            mViewTreeObserver = null;
        }
    }

    @Override
    public void onDraw() {
        try {
            // The Rect returned is the root's own field value, so the union below takes effect on
            // the next traversal.
            Rect mDirty = (Rect) sDirtyField.get(sGetViewRootImplMethod.invoke(this));
            // Example: visible (0,100,720,500) and dirty (0,0,720,200) overlap without
            // containment, so dirty becomes (0,0,720,500).
            if (mDirty != null && Rect.intersects(mVisibleRect, mDirty) && !mDirty.contains(mVisibleRect)) {
                mDirty.union(mVisibleRect);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onGlobalLayout() {
        // Refreshes the cached bounds whenever layout may have moved or resized this view.
        getGlobalVisibleRect(mVisibleRect);
    }

    private static Method getMethod() {
        Method method = null;
        try {
            method = View.class.getDeclaredMethod("getViewRootImpl");
        } catch (NoSuchMethodException e) {
        }
        return method;
    }

    private static Field getField() {
        Field field = null;
        try {
            Class<?> clazz = Class.forName("android.view.ViewRootImpl");
            field = clazz.getDeclaredField("mDirty");
            // Lets get read the field whatever its declared access; any exception leaves the field
            // null.
            field.setAccessible(true);

        } catch (Exception e) {
        }
        return field;
    }

    static {
        sGetViewRootImplMethod = getMethod();
        sDirtyField = getField();
    }

}
