package com.valmelin.land.tenant.utils;

import com.valmelin.land.tenant.BaseApplication;

import java.io.File;

/**
 * Files of the app.
 */
public class FileUtils {

    /**
     * The file the crash handler writes the last crash to, in the app's private files dir.
     */
    public static File getCrashFilePath() {
        return new File(BaseApplication.getContext().getFilesDir(), "crash.txt");
    }
}
