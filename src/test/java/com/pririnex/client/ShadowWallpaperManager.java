/*
 * Stands in for the phone's wallpaper. Robolectric 4.18.1's own WallpaperManager shadow fails at
 * sdk 35 (NoClassDefFoundError android/app/wallpaper/WallpaperDescription); this one gives a plain
 * colour instead.
 */
package com.pririnex.client;

import android.app.WallpaperManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {

    @Implementation
    protected Drawable getDrawable() {
        return new ColorDrawable(0xff3a6ea5);
    }

    @Implementation
    protected Drawable peekDrawable() {
        return getDrawable();
    }
}
