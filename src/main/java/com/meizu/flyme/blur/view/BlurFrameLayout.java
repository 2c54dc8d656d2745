/*
 * A FrameLayout that widens its window's pending dirty region on each draw pass, so that a redraw
 * touching only part of this layout's on-screen area repaints all of it. It reaches the root's
 * dirty Rect by reflection: View.getViewRootImpl and the ViewRootImpl field mDirty are looked up
 * once in the static block. onGlobalLayout keeps mVisibleRect current and onDraw compares it with
 * the dirty Rect. Both listeners are added on attach and removed on detach from the same stored
 * observer.
 */
package com.meizu.flyme.blur.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 强制刷新
 * 
 * BlurView allow you to show below the area view, and the effect of blur , But
 * alone rendering BlurView has become a set of wrong content .
 * 
 * reflect mDirty and get ViewRootImpl elegant set up to solve dirty cannot be
 * updated so that the content can be updated endlessly below the View.
 */

@SuppressWarnings("unused")
public class BlurFrameLayout extends FrameLayout implements ViewTreeObserver.OnDrawListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Null when the lookup fails; onDraw then hits an exception inside its try and does nothing,
     * so the layout acts as a plain FrameLayout.
     */
    private static final Method sGetViewRootImplMethod;
    /**
     * Made accessible in getField; null on any lookup failure, with the same silent effect in
     * onDraw.
     */
    private static final Field sDirtyField;

    /**
     * Kept so detach removes the listeners from the same observer they were added to; its null
     * state also tells whether they are currently registered.
     */
    private ViewTreeObserver mViewTreeObserver;

    /**
     * Starts as (0,0,0,0), and an empty Rect never intersects anything, so onDraw changes nothing
     * before the first global layout.
     */
    private Rect mVisibleRect = new Rect();

    public BlurFrameLayout(Context context) {
        super(context);
    }

    public BlurFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Guards against adding the listeners twice if attach runs again without a detach in
        // between.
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
            // Cleared so the next attach registers again on whatever observer the view has then.
            mViewTreeObserver = null;
        }
    }

    @Override
    public void onDraw() {
        try {
            // Field.get returns the root's own Rect object, so the union below changes the region
            // the root will redraw.
            Rect mDirty = (Rect) sDirtyField.get(sGetViewRootImplMethod.invoke(this));
            // Example: visible (0,0,1080,300) and dirty (0,200,1080,400) overlap and dirty does
            // not contain visible, so dirty grows to (0,0,1080,400); a dirty area elsewhere, or
            // one already covering the layout, is left alone.
            if (mDirty != null && Rect.intersects(mVisibleRect, mDirty) && !mDirty.contains(mVisibleRect)) {
                mDirty.union(mVisibleRect);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onGlobalLayout() {
        // Stores the visible part of this layout in global coordinates for onDraw to compare with
        // the dirty Rect.
        getGlobalVisibleRect(mVisibleRect);
    }

    private static Method getMethod() {
        Method method = null;
        try {
            // NoSuchMethodException leaves the result null.
            method = View.class.getDeclaredMethod("getViewRootImpl");
        } catch (NoSuchMethodException e) {
        }
        return method;
    }

    private static Field getField() {
        Field field = null;
        try {
            // Any failure, from the class lookup through setAccessible, is caught and leaves the
            // field null.
            Class<?> clazz = Class.forName("android.view.ViewRootImpl");
            field = clazz.getDeclaredField("mDirty");
            field.setAccessible(true);

        } catch (Exception e) {
        }
        return field;
    }

    static {
        // Runs once when the class loads; neither lookup throws out of here.
        sGetViewRootImplMethod = getMethod();
        sDirtyField = getField();
    }
}
