package com.pririnex.client.baguaige;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.flyme.blur.drawable.BlurDrawable;
import com.pririnex.client.core.FileUtils;
import com.pririnex.client.suoping.hanzi.LockScreenService;
import com.pririnex.client.suoping.hanzi.meizu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    final Context app = RuntimeEnvironment.getApplication();

    MainActivity start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return activity;
    }

    SharedPreferences config() {
        return app.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    static String text(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.textView)).getText().toString();
    }

    static String spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return shadowOf(tts).getLastSpokenText();
    }

    /** The colour at the middle of a drawable, which tells the placeholder icons apart. */
    static int centre(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    int centre(int drawable) {
        return centre(app.getResources().getDrawable(drawable));
    }

    static Drawable backIcon(MainActivity activity) {
        int id = Resources.getSystem().getIdentifier("up", "id", "android");
        return ((ImageView) activity.getWindow().getDecorView().findViewById(id)).getDrawable();
    }

    @Test
    public void startShowsACharacterWithItsDescriptionAndReadsIt() throws Exception {
        assertFalse(app.getDatabasePath("zidian.db").exists());
        MainActivity activity = start();
        assertTrue(app.getDatabasePath("zidian.db").exists());
        assertNotNull(activity.findViewById(R.id.background).getBackground());
        assertTrue(activity.findViewById(R.id.blurBackground).getBackground() instanceof BlurDrawable);

        List<String> words = Arrays.asList(FileUtils.loadAssets(app, "class1.txt").split("\n"));
        assertEquals(300, words.size());
        assertTrue(words.contains(activity.word));
        assertEquals(activity.word, activity.fragment.paintView.getText());
        assertTrue(text(activity).startsWith(activity.word + " "));
        assertEquals(text(activity), spoken());

        assertEquals(LockScreenService.class.getName(), shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("StatService").get(0).msg.startsWith("onCreate"));
    }

    @Test
    public void nextShowsAndReadsAnotherCharacter() {
        MainActivity activity = start();
        String first = activity.word;
        for (int i = 0; i < 5 && first.equals(activity.word); i++) {
            shadowOf(activity).clickMenuItem(R.id.nextMenu);
        }
        assertNotEquals(first, activity.word);
        assertEquals(activity.word, activity.fragment.paintView.getText());
        assertTrue(text(activity).startsWith(activity.word + " "));
        assertEquals(text(activity), spoken());
    }

    @Test
    public void resetClearsTheStrokesAndDrawsTheCharacterAgain() {
        MainActivity activity = start();
        PaintViewBase view = activity.fragment.paintView;
        activity.fragment.textInfo.setText("");
        new UnlockTest.Finger(activity).stroke(300, 100, 800);
        assertNotEquals(0, view.getPaintBitmap().getPixel(500, 300));

        shadowOf(activity).clickMenuItem(R.id.resetMenu);
        assertEquals(0, view.getPaintBitmap().getPixel(500, 300));
        assertEquals(activity.word, view.getText());
        assertEquals("临摹汉字解锁", activity.fragment.textInfo.getText().toString());
        assertTrue(new UnlockTest.Finger(activity).inkPoints() > 0);
    }

    @Test
    public void soundMenuTurnsSoundOffAndOn() {
        MainActivity activity = start();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals(centre(R.drawable.ic_av_volume_up_blue), centre(activity.soundMenu.getIcon()));

        shadowOf(activity).clickMenuItem(R.id.lockMenu);
        assertFalse(activity.soundEnable);
        assertTrue(shadowOf(tts).isStopped());
        assertEquals(centre(R.drawable.ic_av_volume_up), centre(activity.soundMenu.getIcon()));

        shadowOf(tts).clearLastSpokenText();
        shadowOf(activity).clickMenuItem(R.id.nextMenu);
        assertEquals(null, spoken());

        shadowOf(activity).clickMenuItem(R.id.lockMenu);
        assertTrue(activity.soundEnable);
        assertEquals(text(activity), spoken());
        assertTrue(text(activity).startsWith(activity.word + " "));
        assertEquals(centre(R.drawable.ic_av_volume_up_blue), centre(activity.soundMenu.getIcon()));
    }

    @Test
    public void backLocksTheCharacterAndUnlocksIt() {
        MainActivity activity = start();
        String word = activity.word;
        assertEquals(centre(R.drawable.ic_device_access_secure), centre(backIcon(activity)));

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.lock);
        assertEquals("已锁定该字", ShadowToast.getTextOfLatestToast());
        assertEquals(word, config().getString("word", null));
        assertFalse(activity.nextMenu.isVisible());
        assertEquals(centre(R.drawable.ic_device_access_secure_lock), centre(backIcon(activity)));
        activity.nextWord();
        assertEquals(word, activity.word);

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.lock);
        assertEquals("已解除锁定", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.nextMenu.isVisible());
        assertEquals(word, config().getString("word", null));
    }

    @Test
    public void lockedWithoutASavedWordShows和() {
        config().edit().putBoolean("locked", true).commit();
        MainActivity activity = start();
        assertEquals("和", activity.word);
        assertEquals("和", activity.fragment.paintView.getText());
        assertTrue(text(activity).startsWith("和 "));
    }

    @Test
    public void finishSavesTheSettingsForTheNextStart() {
        MainActivity activity = start();
        assertFalse(activity.lock);
        assertTrue(activity.soundEnable);
        shadowOf(activity).clickMenuItem(R.id.lockMenu);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        String word = activity.word;
        activity.finish();

        MainActivity next = start();
        assertTrue(next.lock);
        assertFalse(next.soundEnable);
        assertEquals(word, next.word);
        assertFalse(next.nextMenu.isVisible());
        assertEquals(centre(R.drawable.ic_av_volume_up), centre(next.soundMenu.getIcon()));
    }

    @Test
    public void lockScreenWindowShowsOverTheKeyguardAndKeepsBack() {
        MainActivity activity = start();
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD) != 0);

        activity.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME));
        assertEquals("按了HOME 键...", ShadowToast.getTextOfLatestToast());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.lock);
        assertFalse(activity.isFinishing());
    }
}
