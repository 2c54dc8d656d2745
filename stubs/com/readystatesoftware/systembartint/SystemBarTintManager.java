/*
 * Replacement for the one member of the system bar tint library that the app calls; the library
 * as served has no such static member.
 */
package com.readystatesoftware.systembartint;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class SystemBarTintManager {

    /** Makes the status bar translucent and puts the drawable behind it. */
    public static void applyActivity(Activity activity, Drawable drawable) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
        View tint = new View(activity);
        tint.setBackground(drawable);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(tint, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
    }
}
