package com.pririnex.client.service;

import android.content.Context;

import com.pririnex.client.core.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Puts the character database from the assets into the app's databases folder. */
public class OfflineService {

    public static final String DB_NAME = "zidian.db";

    private final Context context;
    private OnCopyFileListener onCopyFileListener;

    public OfflineService(Context context) {
        this.context = context;
    }

    public void setOnCopyFileListener(OnCopyFileListener onCopyFileListener) {
        this.onCopyFileListener = onCopyFileListener;
    }

    /** Copies the database unless it is already there. Runs at once, on the caller's thread. */
    public void updateDB() {
        File file = context.getDatabasePath(DB_NAME);
        if (file.exists()) {
            onCopyFileListener.onExistFile();
            return;
        }
        onCopyFileListener.onCopyStart();
        file.getParentFile().mkdirs();
        try {
            InputStream in = context.getAssets().open(DB_NAME);
            OutputStream out = new FileOutputStream(file);
            FileUtils.copy(in, out);
            out.close();
            in.close();
        } catch (IOException e) {
            throw new IllegalStateException("cannot copy " + DB_NAME, e);
        }
        onCopyFileListener.onCopyOver();
    }

    public interface OnCopyFileListener {
        void onCopyStart();

        void onExistFile();

        void onCopyOver();
    }
}
