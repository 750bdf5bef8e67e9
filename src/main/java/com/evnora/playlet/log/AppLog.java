/*
 * Writes each message to logcat and appends it to a per-day file under the app's files/log
 * directory, in a subfolder the caller names. The level helpers all go through printLog with
 * folder main, and callers such as GooglePayTracker use other folders directly. Levels index into
 * LEVELS and PRIORITIES, and anything below minLevel is dropped before any output.
 */
package com.evnora.playlet.log;

import android.app.Application;
import android.util.Log;

import com.evnora.playlet.log.folder.FolderLogger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * 应用日志：级别 0..5（v/d/i/w/e/f），写到 logcat，并按天追加到 getLogDir()/&lt;folder&gt;/yyyyMMdd.log（日志上传会打包该目录）。
 */
public class AppLog {
    private static final String MAIN = "main";
    private static final String LEVELS = "VDIWEF";
    /**
     * Indexed by level alongside LEVELS: level 2 maps to 'I' and Log.INFO.
     */
    private static final int[] PRIORITIES = {Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT};
    private static final FolderLogger player = new FolderLogger("player", "Player");

    /** 低于此级别的日志不输出 */
    public static int minLevel = 1;

    public static boolean isLevelEnabled(int level) {
        return level >= minLevel;
    }

    public static File getLogDir() {
        Application app = BaseApplication.getInstance();
        // Null before the application instance exists; printLog then writes to logcat only.
        return app == null ? null : new File(app.getFilesDir(), "log");
    }

    public static FolderLogger getPlayer() {
        return player;
    }

    public static void d(String tag, String msg) {
        printLog(1, MAIN, tag, msg, 1);
    }

    public static void i(String tag, String msg) {
        printLog(2, MAIN, tag, msg, 1);
    }

    public static void i(String tag, String msg, Throwable t) {
        // The stack trace follows the message on new lines.
        printLog(2, MAIN, tag, msg + '\n' + Log.getStackTraceString(t), 1);
    }

    public static void i(String tag, String format, Object... args) {
        printLog(2, MAIN, tag, String.format(Locale.US, format, args), 1);
    }

    public static void w(String tag, String msg) {
        printLog(3, MAIN, tag, msg, 1);
    }

    public static void w(String tag, String format, Object... args) {
        printLog(3, MAIN, tag, String.format(Locale.US, format, args), 1);
    }

    public static void e(String tag, String msg) {
        printLog(4, MAIN, tag, msg, 1);
    }

    public static void e(String tag, String msg, Throwable t) {
        printLog(4, MAIN, tag, msg + '\n' + Log.getStackTraceString(t), 1);
    }

    /** depth：调用栈深度，本实现不记录调用位置 */
    public static synchronized void printLog(int level, String folder, String tag, String msg, int depth) {
        if (!isLevelEnabled(level)) return;
        // level must be 0..5 because it indexes both tables; String.valueOf turns a null msg into
        // "null".
        Log.println(PRIORITIES[level], tag, String.valueOf(msg));
        File logDir = getLogDir();
        if (logDir == null) return;
        File dir = new File(logDir, folder);
        // If the folder cannot be created, the line is silently skipped.
        if (!dir.isDirectory() && !dir.mkdirs()) return;
        Date now = new Date();
        // For example "09:05:03.120 I/Home: loaded". Files are named by date, so writes after
        // midnight start a new file.
        String line = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + ' ' + LEVELS.charAt(level) + '/' + tag + ": " + msg + '\n';
        // Opened in append mode and closed after each line; synchronized keeps threads from
        // interleaving writes, and write errors are ignored.
        try (Writer writer = new FileWriter(new File(dir, new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".log"), true)) {
            writer.write(line);
        } catch (IOException ignored) {
        }
    }
}
