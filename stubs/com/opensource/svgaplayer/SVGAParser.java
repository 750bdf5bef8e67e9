/* Stand-in for SVGAPlayer (com.opensource.svgaplayer), an animation renderer: a plain stand-in written from the app's calls; nothing is rendered. */
package com.opensource.svgaplayer;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reads the animation from assets, the cache or a stream on a worker thread, and tells the callback on the main
 * thread: complete when there were bytes to read (a stream with a cache key is saved to SVGACache), else error.
 */
public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
    }

    /** Downloads a URL on a worker thread and hands the whole body over as a stream. */
    public static class FileDownloader {
        public void resume(URL url, Function1<InputStream, Unit> complete, Function1<Exception, Unit> failure) {
            WORKER.execute(() -> {
                byte[] data;
                try (InputStream in = url.openStream()) {
                    data = readAll(in);
                } catch (Exception e) {
                    failure.invoke(e);
                    return;
                }
                complete.invoke(new ByteArrayInputStream(data));
            });
        }
    }

    private static final Executor WORKER = Executors.newCachedThreadPool();
    private static final SVGAParser SHARED = new SVGAParser();
    private final FileDownloader fileDownloader = new FileDownloader();

    public static SVGAParser shareParser() {
        return SHARED;
    }

    public FileDownloader getFileDownloader() {
        return fileDownloader;
    }

    /**
     * Assets are only read, not parsed: any non-empty asset reaches onComplete with an empty
     * SVGAVideoEntity, and playCallback is ignored, whereas SVGAPlayer's parser decodes the file
     * and reports malformed data through onError.
     */
    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        try {
            decode(context().getAssets().open(name), null, callback, true);
        } catch (IOException e) {
            report(callback, false);
        }
    }

    public void decodeFromSVGAFileCacheKey(String cacheKey, ParseCompletion callback, PlayCallback playCallback, String alias) {
        try {
            decode(new FileInputStream(SVGACache.buildSvgaFile(cacheKey)), null, callback, true);
        } catch (IOException e) {
            report(callback, false);
        }
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream, PlayCallback playCallback, String alias) {
        decode(inputStream, cacheKey, callback, closeInputStream);
    }

    /**
     * The app context comes from ActivityThread.currentApplication(), so no init(context) is
     * needed here, unlike SVGAPlayer, whose parser takes its context from its constructor or init.
     */
    static Context context() {
        return ActivityThread.currentApplication();
    }

    private static void decode(InputStream in, String cacheKey, ParseCompletion callback, boolean close) {
        WORKER.execute(() -> report(callback, read(in, cacheKey, close)));
    }

    private static boolean read(InputStream in, String cacheKey, boolean close) {
        try {
            byte[] data = readAll(in);
            if (data.length > 0 && cacheKey != null) {
                try (OutputStream out = new FileOutputStream(SVGACache.buildSvgaFile(cacheKey))) {
                    out.write(data);
                }
            }
            return data.length > 0;
        } catch (IOException e) {
            return false;
        } finally {
            if (close) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static void report(ParseCompletion callback, boolean ok) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (ok) {
                    callback.onComplete(new SVGAVideoEntity());
                } else {
                    callback.onError();
                }
            });
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
