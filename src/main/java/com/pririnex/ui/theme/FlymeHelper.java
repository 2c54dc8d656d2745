package com.pririnex.ui.theme;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class FlymeHelper {

    /** Shows the drawable on the action bar's back (home-as-up) button. */
    public static void setBackIcon(ActionBar actionBar, Drawable icon) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(icon);
    }
}
