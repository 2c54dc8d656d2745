/*
 * Runs a character-tracing screen: it picks a character, passes it to a HanziPaintFragment to
 * trace, shows the character's description from the data DB in a TextView, and can read that
 * description aloud. Two flags share state with the prefs file "config": lock pins the current
 * word (saved under "word") and soundEnable controls speech; both are read in onCreate and written
 * back in finish. onCreate sets up the DB, speaker, blurred wallpaper background and fragment,
 * then posts the first nextWord 300 ms later. The menu items are created in onCreateOptionsMenu
 * and onLockIcon updates their icons and visibility from the two flags.
 */
package com.pririnex.client.baguaige;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meizu.flyme.blur.drawable.BlurDrawable;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.pririnex.client.core.FileUtils;
import com.pririnex.client.service.DBHelper;
import com.pririnex.client.service.DataService;
import com.pririnex.client.service.OfflineService;
import com.pririnex.client.services.BaiduSpeaker;
import com.pririnex.client.suoping.hanzi.LockScreenActivity;
import com.pririnex.client.suoping.hanzi.LockScreenService;
import com.pririnex.client.suoping.hanzi.meizu.R;
import com.pririnex.ui.theme.FlymeHelper;
import com.pririnex.zidian.Wenzi;
import com.tencent.stat.StatService;

import java.io.IOException;

public class MainActivity extends LockScreenActivity {

    /**
     * Created and committed in onCreate; gets each new word through set文字 and is cleared through
     * setReset.
     */
    HanziPaintFragment fragment;

    /**
     * Pitch and speed are set once in onCreate; speak and stop are driven by soundEnable.
     */
    BaiduSpeaker speaker;
    TextView textview;
    /**
     * One candidate word per line of the asset class1.txt.
     */
    String[] texts;
    /**
     * The word on screen; saved under "word" when lock is switched on.
     */
    String word;
    /**
     * While true, nextWord reloads the saved word instead of choosing a random one.
     */
    boolean lock;
    /**
     * Holds the item with id lockMenu, which toggles sound; onLockIcon sets its icon.
     */
    MenuItem soundMenu;
    MenuItem resetMenu;
    MenuItem nextMenu;
    boolean soundEnable;
    FrameLayout frameLayout;
    Handler handler = new Handler();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menus, menu);
        soundMenu = menu.findItem(R.id.lockMenu);
        resetMenu = menu.findItem(R.id.resetMenu);
        nextMenu = menu.findItem(R.id.nextMenu);
        // Brings the icons in line with the flags that onCreate loaded.
        onLockIcon();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackKey() {
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_WORLD_READABLE);
        // Switching to locked saves the current word so later nextWord calls keep returning it.
        lock = !lock;
        if (!lock) {
            Toast.makeText(this, "已解除锁定", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "已锁定该字", Toast.LENGTH_SHORT).show();
            sp.edit().putString("word", word).commit();
        }
        onLockIcon();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.lockMenu) {
            // Turning sound on re-queries the current word and speaks its description at once;
            // turning it off stops speech.
            soundEnable = !soundEnable;
            if (soundEnable) {
                Wenzi zi = new DBHelper<Wenzi>(DataService.getDataDB()) {
                }.findOne("zi", word);
                textview.setText(zi.getDesc());
                speaker.speak(zi.getDesc());
            } else {
                speaker.stop();
            }
            onLockIcon();
        } else if (item.getItemId() == R.id.resetMenu) {
            fragment.setReset();
        } else if (item.getItemId() == R.id.nextMenu) {
            nextWord();
        }
        // Returns true for every item, including ones not handled above.
        return true;
    }

    public void nextWord() {
        // Falls back to the built-in default character when nothing has been saved yet.
        if (lock) {
            word = getSharedPreferences("config", Context.MODE_WORLD_READABLE).getString("word", "和");
        } else {
            // Math.random() is in [0,1), so with 3000 lines the index is 0 to 2999 and always
            // valid.
            word = texts[(int) (texts.length * Math.random())];
        }
        fragment.set文字(word);

        // Looks up the row whose zi column equals the chosen word and shows its description.
        Wenzi zi = new DBHelper<Wenzi>(DataService.getDataDB()) {
        }.findOne("zi", word);
        textview.setText(zi.getDesc());
        if (soundEnable) {
            speaker.speak(zi.getDesc());
        }
    }

    @Override
    public void finish() {
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_WORLD_READABLE);
        SharedPreferences.Editor editor = sp.edit();
        // Only this override writes these two keys, so the flags are persisted when the activity
        // finishes.
        editor.putBoolean("locked", lock);
        editor.putBoolean("soundEnable", soundEnable);
        editor.commit();
        super.finish();
    }

    @SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before any other step here creates services or queries the data DB.
        DataService.context = getApplicationContext();
        OfflineService os = new OfflineService(getApplicationContext());
        // The copy callbacks are empty; nothing here waits for the copy to finish.
        os.setOnCopyFileListener(new OfflineService.OnCopyFileListener() {
            @Override
            public void onCopyStart() {

            }

            @Override
            public void onExistFile() {
            }

            @Override
            public void onCopyOver() {
            }
        });
        // Runs before the first word lookup, which is delayed by the post below.
        os.updateDB();
        speaker = new BaiduSpeaker(this);
        speaker.setPitch(2);
        speaker.setSpeed(3);

        // Makes the system bars and both action bar areas transparent so the wallpaper shows
        // through.
        SystemBarTintManager.applyActivity(this, getResources().getDrawable(com.pririnex.ui.theme.R.color.Transparent));
        getActionBar().setBackgroundDrawable(getResources().getDrawable(com.pririnex.ui.theme.R.color.Transparent));
        getActionBar().setSplitBackgroundDrawable(getResources().getDrawable(com.pririnex.ui.theme.R.color.Transparent));
        getActionBar().setDisplayShowTitleEnabled(false);
        setContentView(R.layout.wall);
        textview = (TextView) findViewById(R.id.textView);
        // Alpha 200 of 255, a translucent grey tint composited SRC_OVER and blur level 0.5, used
        // as the blurBackground view's background.
        BlurDrawable bd = new BlurDrawable();
        bd.setAlpha(200);
        bd.setColorFilter(0xaa444444, PorterDuff.Mode.SRC_OVER);
        bd.setBlurLevel(0.5f);
        View background = findViewById(R.id.background);
        View blurBackground = findViewById(R.id.blurBackground);
        background.setBackground(getWallpaper());

        blurBackground.setBackground(bd);
        // Deferred 300 ms, so texts, lock and fragment, which are assigned further down this
        // method, already exist when nextWord runs.
        background.postDelayed(new Runnable() {
            @Override
            public void run() {
                nextWord();
            }
        }, 300);

        // 读取配置文件
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_WORLD_READABLE);
        lock = sp.getBoolean("locked", false);
        soundEnable = sp.getBoolean("soundEnable", true);
        try {
            // On IOException texts stays null and the trace is only printed.
            texts = FileUtils.loadAssets(getApplication(), "class1.txt").split("\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
        fragment = new HanziPaintFragment();

        // Places the fragment into the container with id fragment, replacing any fragment already
        // there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();

        // Starts LockScreenService every time the activity is created.
        Intent intent = new Intent(this, LockScreenService.class);
        startService(intent);
        StatService.trackCustomEvent(this, "onCreate", "");
    }

    /**
     * Needs the menu items from onCreateOptionsMenu. The next item is hidden while locked, since
     * nextWord would only return the saved word; the back icon shows locked or unlocked.
     */
    public void onLockIcon() {
        if (soundEnable) {
            soundMenu.setIcon(getResources().getDrawable(R.drawable.ic_av_volume_up_blue));
        } else {
            soundMenu.setIcon(getResources().getDrawable(R.drawable.ic_av_volume_up));
        }

        if (lock) {
            nextMenu.setVisible(false);
            FlymeHelper.setBackIcon(getActionBar(),getResources().getDrawable(R.drawable.ic_device_access_secure_lock));

        } else {
            nextMenu.setVisible(true);
            FlymeHelper.setBackIcon(getActionBar(),getResources().getDrawable(R.drawable.ic_device_access_secure));

        }
    }
}
