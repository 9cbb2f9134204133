/*
 * Must be created before it is installed: the constructor saves whatever default handler is set at
 * that moment. uncaughtException logs the trace, writes it to a file, then passes the same thread
 * and exception to that saved handler.
 */
package com.elvonia.aibar.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes an uncaught exception's stack trace to files/crash/crash-<time>.txt, then hands it on to
 * the handler that was in place before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context) {
        // Keeps the application context, so a handler that lives for the whole process holds no
        // screen.
        this.context = context.getApplicationContext();
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("CrashHandler", "uncaught in " + thread.getName(), ex);
        File dir = new File(context.getFilesDir(), "crash");
        // The stamp has one-second precision, so two crashes within the same second write to the
        // same file name.
        String name = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + ".txt";
        // If the folder cannot be made, the file is skipped but the hand-off below still runs.
        if (dir.isDirectory() || dir.mkdirs()) {
            try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, name)))) {
                ex.printStackTrace(out);
            } catch (Exception e) {
                Log.e("CrashHandler", "could not save the crash", e);
            }
        }
        // previous is null when no default handler existed at construction; the exception then
        // goes no further.
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
