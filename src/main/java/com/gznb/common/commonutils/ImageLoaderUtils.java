/*
 * Loads network images into ImageViews on a pool of three threads and caches decoded bitmaps in
 * memory, keyed by URL and corner style. On the main thread, each view's latest request is
 * recorded in requests. When a download finishes, the bitmap is applied only if that request is
 * still current, so recycled list rows do not show older images. Both public methods funnel into
 * load().
 */
package com.gznb.common.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络图片加载：先显示占位图，后台线程下载后显示，失败保持占位图；下载结果做内存缓存
 */
public class ImageLoaderUtils {
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * LruCache counts entries here because sizeOf is not overridden, so at most 30 bitmaps are
     * kept whatever their size.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<>(30);
    // 每个 ImageView 最后一次请求的图片，列表复用时避免显示旧图（只在主线程读写）
    private static final Map<ImageView, String> requests = new WeakHashMap<>();

    public static void display(Context context, ImageView imageView, String url, int placeholder) {
        load(imageView, url, placeholder, false);
    }

    /**
     * 圆角显示
     */
    public static void displayCorners(Context context, ImageView imageView, String url, int placeholder) {
        load(imageView, url, placeholder, true);
    }

    private static void load(final ImageView view, final String url, int placeholder, final boolean corners) {
        // The corner flag is part of the key, so rounded and plain versions of one URL are cached
        // separately: "true" plus the URL versus "false" plus the URL.
        final String key = corners + url;
        // Recorded before any early return, so a cache hit or an empty URL also stops an older
        // pending download from showing in this view.
        requests.put(view, key);
        // A null url skips the lookup; an empty one misses and then ends below with just the
        // placeholder.
        Bitmap cached = url == null ? null : cache.get(key);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        view.setImageResource(placeholder);
        if (StringUtil.isEmpty(url)) {
            return;
        }
        executor.execute(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                try {
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    try (InputStream in = conn.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                } finally {
                    conn.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failed download or undecodable data leaves the placeholder in place and caches
            // nothing.
            if (bitmap == null) {
                return;
            }
            // The rounded copy, not the original, is what gets cached. The radius is 6dp, for
            // example 18px at density 3 (6 × 3 + 0.5 = 18.5, truncated to 18).
            final Bitmap result = corners ? round(bitmap, DisplayUtil.dip2px(6)) : bitmap;
            cache.put(key, result);
            new Handler(Looper.getMainLooper()).post(() -> {
                // Checked on the main thread, where requests is written, so a newer request for
                // this view wins.
                if (key.equals(requests.get(view))) {
                    view.setImageBitmap(result);
                }
            });
        });
    }

    private static Bitmap round(Bitmap src, float radius) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source pixels inside the rounded rectangle, so the corners stay
        // transparent in the ARGB_8888 output.
        paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, src.getWidth(), src.getHeight()), radius, radius, paint);
        return out;
    }
}
