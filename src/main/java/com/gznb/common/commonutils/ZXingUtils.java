/*
 * Builds a black-and-white QR code Bitmap with ZXing and saves bitmaps to the system gallery; both
 * report failure instead of throwing.
 */
package com.gznb.common.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成与保存
 */
public class ZXingUtils {

    /**
     * 生成二维码图片，失败返回 null
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        // Empty content or a non-positive size returns null before any encoding.
        if (StringUtil.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-ASCII text encode correctly; the margin is the quiet zone in modules,
            // kept at 1 to leave more room for the code itself.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // The row-major index matches the stride width passed to setPixels; set
                    // modules become black and all others white.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存到系统相册并提示
     */
    public static void saveBitmap(Context context, String fileName, Bitmap bitmap) {
        String uri = null;
        try {
            // insertImage either returns null on failure or throws; both paths end in the failure
            // toast.
            uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, fileName, fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUitl.showShort(uri != null ? "二维码已保存到相册" : "保存失败");
    }
}
