/*
 * Downloads one URL to a file on a new background thread per call and reports through a
 * FileDownInterface. Every callback is posted to the main thread through one Handler, in a fixed
 * order: start, then throttled onLoading calls, then either a final onLoading with onSuccess or
 * onFailure.
 */
package com.gznb.common.commonutils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载：后台线程下载到 savePath，回调都在主线程
 */
public class DownFileUtil {
    private static final DownFileUtil instance = new DownFileUtil();

    public interface FileDownInterface {
        void start();

        void onLoading(long total, long current, boolean isUploading);

        void onSuccess(File file);

        void onFailure(String msg);
    }

    public static DownFileUtil getInstance() {
        return instance;
    }

    public void downFile(final String url, final String savePath, final FileDownInterface callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // Posted before the thread starts, so start() is queued ahead of every progress or result
        // callback.
        handler.post(callback::start);
        new Thread(() -> {
            File file = new File(savePath);
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                // Any status outside 2xx fails; for example 404 / 100 = 4, which is reported as
                // "HTTP 404".
                if (conn.getResponseCode() / 100 != 2) {
                    throw new Exception("HTTP " + conn.getResponseCode());
                }
                // This is -1 when the server sends no length; the final report below substitutes
                // the byte count.
                final long total = conn.getContentLength();
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                long current = 0, lastPost = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        current += len;
                        long now = System.currentTimeMillis();
                        // Progress is posted at most about once per 200 ms; because lastPost
                        // starts at 0, the first chunk is always reported.
                        if (now - lastPost > 200) {
                            lastPost = now;
                            // Copied into a final local for the lambda, since current keeps
                            // changing.
                            final long progress = current;
                            handler.post(() -> callback.onLoading(total, progress, false));
                        }
                    }
                }
                final long size = current;
                handler.post(() -> {
                    // With an unknown length and 5000 bytes read, this reports onLoading(5000,
                    // 5000, false), so listeners always see completion.
                    callback.onLoading(total > 0 ? total : size, size, false);
                    callback.onSuccess(file);
                });
            } catch (final Exception e) {
                // Removes any partial file; a null exception message arrives as the text "null".
                file.delete();
                handler.post(() -> callback.onFailure(String.valueOf(e.getMessage())));
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }).start();
    }
}
