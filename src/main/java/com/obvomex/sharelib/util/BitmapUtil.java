/*
 * Static helpers that load, scale, save, watermark, round and gray-scale Android bitmaps. Most
 * decoders first run a bounds-only pass with inJustDecodeBounds to read the image size. They then
 * compute a sample size, either from a private calculator or from a power-of-two loop, and decode
 * again with the same Options object. Out-of-memory errors during decoding are logged and turned
 * into a null result. TextOptions describes a text box as fractions of the image size for
 * addWatermark, and SampledBitmap pairs a decoded bitmap with the sample size used.
 */
package com.obvomex.sharelib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片处理工具类
 *
 */

public class BitmapUtil {

    private static final String TAG = "BitmapUtil";

    public static final int DEFAULT_QUALITY = 60;

    /**
     * 以JPEG格式保存图片
     *
     * @param filePath 文件路径
     * @param bitmap bitmap
     * @return 返回文件路径，参数为null时返回null
     */
    public static String saveBitmap(String filePath, Bitmap bitmap) {
        // Delegates with quality 100, so the default save uses the highest JPEG quality rather
        // than DEFAULT_QUALITY.
        return saveBitmap(filePath, bitmap, 100);
    }

    /**
     * 以JPEG格式保存图片
     *
     * @param filePath 文件路径
     * @param bitmap bitmap
     * @param quality 质量值，取值范围[0-100]
     * @return 返回文件路径，参数为null时返回null
     */
    public static String saveBitmap(String filePath, Bitmap bitmap, int quality) {
        if (filePath == null || bitmap == null) {
            return null;
        }

        File file = new File(filePath);
        File parent = file.getParentFile();
        // A failed mkdirs surfaces as an IOException when the stream opens; that exception is
        // logged and null is returned.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }

        FileOutputStream fos = null;
        try {
            // FileOutputStream truncates an existing file, so old content is replaced rather than
            // appended to.
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
        } catch (IOException e) {
            Log.d(TAG, "save bitmap to file failed. IOE: ", e);
            return null;
        } catch (Exception e) {
            Log.d(TAG, "save bitmap to file failed.", e);
            return null;
        } finally {
            // Any error while closing is swallowed. The path is then returned only when the try
            // block finished without returning null.
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
        // Returns the absolute form, so a relative filePath comes back resolved.
        return file.getAbsolutePath();
    }

    /**
     * 读取原尺寸图片
     * @param filePath 文件路径
     * @return 图片不存在时，返回null
     */
    public static Bitmap decodeFile(String filePath) {
        // A maxPixels of -1 hits the maxPixels <= 0 branch of calculateInSampleSize, so the image
        // decodes at sample size 1, full size.
        return decodeFile(filePath, -1);
    }

    /**
     * 读取图片，并压缩图片尺寸使其加载到内存中像素点数目不超过maxPixels
     * @param filePath 文件路径
     * @param maxPixels 最大像素点数目
     * @return 图片不存在时，返回null
     */
    public static Bitmap decodeFile(String filePath, int maxPixels) {
        if (filePath == null) {
            return null;
        }
        File file = new File(filePath);
        if (!file.exists() || !file.isFile()) {
            Log.d(TAG, "get bitmap from file failed: file not exists.");
            return null;
        }

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // The bounds pass fills only outWidth and outHeight and returns no bitmap.
        BitmapFactory.decodeFile(filePath, opts);

        // Rounding up keeps the result under the limit in the common case. For example, 4000x3000
        // is 12,000,000 pixels; with maxPixels 1,000,000 the factor is sqrt(12) ≈ 3.46, which
        // rounds up to 4, and the image decodes at 1000x750 = 750,000 pixels.
        calculateInSampleSize(opts, maxPixels, true);

        try {
            // calculateInSampleSize has already cleared inJustDecodeBounds, so this same opts now
            // gives a real decode.
            return BitmapFactory.decodeFile(filePath, opts);
        } catch (OutOfMemoryError e) {
            // out of memory error;
            Log.d(TAG, "get bitmap from file failed: out of memory");
            return null;
        }
    }

    /**
     * 读取图片
     *
     * @param filePath 文件路径
     * @param reqW 期望宽，单位为像素
     * @param reqH 期望高，单位为像素
     * @return 图片不存在时，返回null
     */
    public static Bitmap decodeFile(String filePath, int reqW, int reqH) {
        return decodeFile(filePath, reqW, reqH, false);
    }

    /**
     * 读取图片
     *
     * @param filePath 文件路径
     * @param reqW 期望宽，单位为像素
     * @param reqH 期望高，单位为像素
     * @param zoom 如果从文件中读取出来的图片的宽和高与预期的宽、高不同，则根据zoom的值来确定，为true时，缩放为预期的宽和高，否则仅仅缩小。
     * @return 图片不存在时，返回null
     */
    public static Bitmap decodeFile(String filePath, int reqW, int reqH, boolean zoom) {
        if (filePath == null) {
            return null;
        }
        File file = new File(filePath);
        if (!file.exists() || !file.isFile()) {
            Log.d(TAG, "get bitmap from file failed: file not exists.");
            return null;
        }

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);

        // Shrinking only rounds the factor up so the result is no larger than requested. Zooming
        // rounds it down so the decode stays at least as large, and zoomBitmap then scales it.
        // Example: 1000 wide to 300 gives a factor of 3.33; without zoom that becomes 4 (250
        // wide), with zoom it becomes 3 (333 wide, then scaled to 300). A factor below 1 floors to
        // 0, which the decoder treats as 1.
        calculateInSampleSize(opts, reqW, reqH, !zoom);

        Bitmap origBitmap = null;
        Bitmap newBitmap = null;
        try {
            origBitmap = BitmapFactory.decodeFile(filePath, opts);
            if (zoom) {
                newBitmap = zoomBitmap(origBitmap, reqW, reqH);
            } else {
                newBitmap = origBitmap;
            }
        } catch (OutOfMemoryError e) {
            // out of memory error;
            Log.d(TAG, "get bitmap from file failed: out of memory");
            // If the decode itself failed, origBitmap is still null here.
            return origBitmap;
        }
        // Bitmap.createBitmap can hand back the source object itself when no change is needed. The
        // identity check keeps the returned bitmap from being recycled.
        if (origBitmap != null && origBitmap != newBitmap) {
            try {
                origBitmap.recycle();
            } catch (Exception e) {
            }
        }
        return newBitmap;
    }

    /**
     * 读取图片
     */
    public static Bitmap decodeResource(Context context, int resource) {
        if (context == null) {
            return null;
        }
        try {
            // Decodes using the application context's resources rather than the caller's.
            return BitmapFactory.decodeResource(context.getApplicationContext().getResources(), resource);
        } catch (OutOfMemoryError e) {
            Log.d(TAG, "get bitmap from resource failed: out of memory");
            return null;
        } catch (Exception e) {
            Log.d(TAG, "get bitmap from resource failed. ", e);
            return null;
        }
    }

    /**
     * 图片缩放
     *
     * @param bitmap 原图
     * @param reqW 预期宽，如果为<=0，则只按高缩放
     * @param reqH 预期高，如果为<=0，则只按宽缩放
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int reqW, int reqH) {
        if (bitmap == null || (reqW <= 0 && reqH <= 0)) {
            Log.d(TAG, "zoomImage illegal arguments.");
            return bitmap;
        }

        // Setting a non-positive size to -1 makes its ratio negative, so Math.max picks the other
        // side. Example: 800x600 with reqW 400 and reqH 0 gives ws 2 and hs -600, so the factor is
        // 2 and the output is 400x300.
        if (reqW <= 0) {
            reqW = -1;
        }

        if (reqH <= 0) {
            reqH = -1;
        }

        float ws = (float) bitmap.getWidth() / reqW;
        float hs = (float) bitmap.getHeight() / reqH;

        // 相对缩放值
        float factor = Math.max(hs, ws);

        if (factor <= 0) {
            Log.d(TAG, "zoomImage illegal arguments.");
            return bitmap;
        }

        // 保持宽高比缩放
        Matrix matrix = new Matrix();
        // 反向相对缩放
        factor = 1 / factor;
        matrix.postScale(factor, factor);
        try {
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            Log.d(TAG, "zoomImage error for out of memory");
            return null;
        }
    }

    /**
     * Clears inJustDecodeBounds so the caller's next decode produces pixels. A side with a
     * non-positive request adds 0 to the max, so only the other side decides the factor.
     */
    private static void calculateInSampleSize(BitmapFactory.Options opts, int reqW, int reqH, boolean inscribed) {
        if (opts == null) {
            return;
        }

        opts.inJustDecodeBounds = false;
        if (reqW <= 0 && reqH <= 0) {
            opts.inSampleSize = 1;
            return;
        }

        // 原始图片宽、高
        int w = opts.outWidth;
        int h = opts.outHeight;

        // 相对缩小系数
        double factor = Math.max(reqW > 0 ? w * 1.0f / reqW : 0, reqH > 0 ? h * 1.0f / reqH : 0);

        // inscribed为true时向上取整，否则向下取整
        opts.inSampleSize = (int) (inscribed ? Math.ceil(factor) : factor);
    }

    private static void calculateInSampleSize(BitmapFactory.Options opts, int maxPixels, boolean inscribed) {
        if (opts == null) {
            return;
        }

        long pixels = opts.outHeight * opts.outWidth;
        opts.inJustDecodeBounds = false;

        if (pixels <= 0 || maxPixels <= 0) {
            opts.inSampleSize = 1;
            return;
        }

        // 相对缩放值
        float factor = (float) Math.sqrt((double) pixels / maxPixels);
        opts.inSampleSize = (int) (inscribed ? Math.ceil(factor) : factor);
    }

    /**
     * 在图片上加文字，逐个绘制，请保证各个TextOptions对象的区域(通过left、top、right、bottom确定)不存在重叠
     *
     * @param context Context对象，在加载图片时用到
     * @param resId 图片资源id
     * @param text TextOptions
     * @return 带有水印的图片
     */
    public static Bitmap addWatermark(Context context, int resId, TextOptions text) {
        List<TextOptions> list = new ArrayList<TextOptions>();
        list.add(text);
        return addWatermark(context, resId, list);
    }

    /**
     * 在图片上加文字，逐个绘制，请保证各个TextOptions对象的区域(通过left、top、right、bottom确定)不存在重叠
     *
     * @param context Context对象，在加载图片时用到
     * @param resId 图片资源id
     * @param texts 文字选项
     * @return 带有水印的图片
     */
    public static Bitmap addWatermark(Context context, int resId, List<TextOptions> texts) {
        // Resource id 0 is never a valid resource, so it is rejected along with null or empty
        // option lists.
        if (resId == 0 || texts == null || texts.isEmpty()) {
            return null;
        }

        Bitmap orignBitmap = null;
        try {
            orignBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        } catch (OutOfMemoryError e) {
            Log.v(TAG, "", e);
            return null;
        }
        if (orignBitmap == null) {
            return null;
        }
        // A Canvas needs a mutable bitmap, so an immutable decode is copied to ARGB_8888 first.
        Bitmap bitmap = !orignBitmap.isMutable() ? orignBitmap.copy(
                Bitmap.Config.ARGB_8888, true) : orignBitmap;

        Canvas canvas = new Canvas(bitmap);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Paint p = new Paint();
        // A single Paint is reused across all boxes; color, typeface and text size are set again
        // for each one.
        for (TextOptions text : texts) {

            p.setColor(text.color);
            p.setTypeface(text.typeface);

            // Concatenating with an empty string turns a null text into the literal "null".
            String txt = "" + text.text;
            // Box edges are fractions of the image. For example, left 0.1 on a 500-pixel-wide
            // image gives x = 50.
            float x = w * text.left;
            float y = h * text.top;
            float x1 = w * text.right;
            float y1 = h * text.bottom;
            float w1 = x1 - x;
            float h1 = y1 - y;

            // FIXME: +0.00005f是为了处理确定高度后测量出的宽度比期望宽度略大一丁点的问题
            h1 += 0.00005f;

            // 高度优先，如果宽度超出，则调整字体大小
            p.setTextSize(h1);
            // The text size first equals the box height; if the text then measures wider than the
            // box, the size is scaled down by that ratio. Example: a 200x40 box with text
            // measuring 300 at size 40 gives a ratio of 1.5, so the size becomes 26.67 and the
            // width 200.
            float ratio = p.measureText(txt) / w1;

            float size = ratio > 1 ? h1 / ratio * 1  : h1;
            p.setTextSize(size);

            float dw = p.measureText(txt);

            // 居中显示
            x += Math.max(0, (w1 - dw) / 2);
            y = y1 - Math.max(0, (h1 - size) / 2);

            Paint.FontMetrics fm = p.getFontMetrics();
            if (fm != null) {
                y -= fm.descent / 2;
            }

            canvas.drawText(txt, x, y, p);
        }
        return bitmap;
    }

    /**
     * 圆角图片
     *
     * @param bitmap 原图
     * @param pixels 圆角半径
     */
    public static Bitmap roundCorners(Bitmap bitmap, int pixels) {
        // An opaque rounded rectangle is drawn first, then the source is drawn with SRC_IN. Only
        // pixels inside the rectangle keep the source colors; the mask color matters only through
        // its full alpha.
        Bitmap output = Bitmap
                .createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        final int color = 0xff424242;
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;

        paint.setAntiAlias(true);
        // Clearing to transparent leaves the cut-off corners transparent in the output.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * 生成灰度图,如果灰度生成失败,返回null
     */
    public static Bitmap toGrayscale(Bitmap origBitmap) {
        return toGrayscale(origBitmap, false);
    }

    /**
     * 生成灰度图,如果灰度生成失败,返回null
     */
    public static Bitmap toGrayscale(Bitmap origBitmap, boolean inPlace) {
        if (origBitmap == null) {
            return null;
        }

        int width = origBitmap.getWidth();
        int height = origBitmap.getHeight();
        Bitmap grayBitmap = null;

        try {
            // With inPlace the pixels are written back into origBitmap, which must then be mutable
            // for setPixel to succeed.
            if (!inPlace) {
                grayBitmap = Bitmap.createBitmap(width, height,
                        origBitmap.getConfig());
            } else {
                grayBitmap = origBitmap;
            }
        } catch (OutOfMemoryError e) {
            Log.d(TAG, "createGrayScaledImage failed for out of memory");
            return null;
        }

        // Gray=0.299R+0.587G+0.114B
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                int currentPixel = origBitmap.getPixel(i, j);
                // The unsigned shift keeps alpha in 0..255 instead of sign-extending it.
                int alpha = (currentPixel >>> 24);
                int red = (currentPixel >> 16) & 0xFF;
                int green = (currentPixel >> 8) & 0xFF;
                int blue = currentPixel & 0xFF;
                // Luma weights. For example, pure red (255, 0, 0) becomes gray 76.
                int newGrayValue = (int) (0.299f * red + 0.587f * green + 0.114f * blue);
                int newPixel = (newGrayValue << 16)
                        + (newGrayValue << 8) + (newGrayValue);
                newPixel = newPixel + (alpha << 24);
                grayBitmap.setPixel(i, j, newPixel);
            }
        }
        return grayBitmap;
    }

    /**
     * 按最大像素数采样解码图片
     *
     * @param opts BitmapFactory.Options()
     * @param maxPixels 最大像素数
     */
    public static SampledBitmap decodeSampled(Context context, Uri uri, int maxPixels, BitmapFactory.Options opts) {
        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            // The stream is always closed in the finally block, even when the inner decode returns
            // null.
            return decodeSampled(context, is, maxPixels, opts);
        } catch (FileNotFoundException e) {
            Log.e(TAG, "", e);
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 按最大像素数采样解码图片
     *
     * @param opts BitmapFactory.Options()
     * @param maxPixels 最大像素数
     */
    public static SampledBitmap decodeSampled(Context context, File file, int maxPixels, BitmapFactory.Options opts) {
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            return decodeSampled(context, is, maxPixels, opts);
        } catch (FileNotFoundException e) {
            Log.e(TAG, "", e);
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 按最大像素数采样解码图片
     *
     * @param opts BitmapFactory.Options()
     * @param maxPixels 最大像素数
     */
    public static SampledBitmap decodeSampled(Context context, InputStream is, int maxPixels, BitmapFactory.Options opts) {
        if (opts == null) {
            opts = new BitmapFactory.Options();
        }

        int inSampleSize = 1;
        opts.inJustDecodeBounds = true;
        opts.inSampleSize = 1;
        byte[] bytes = null;
        try {
            bytes = readStream(is);
            // The whole stream is buffered so it can be decoded twice, once for bounds and once
            // for pixels, because a plain InputStream cannot rewind.
            BitmapFactory.decodeStream(new ByteArrayInputStream(bytes), null, opts);
        } catch (Exception e) {
            Log.e(TAG, "", e);
            return null;
        }

        int pixels = opts.outWidth * opts.outHeight;
        // 每次采样倍数翻倍，可容纳的像素数变为4倍
        while (maxPixels > 0 && pixels > maxPixels) {
            maxPixels <<= 2;
            inSampleSize <<= 1;
        }

        opts.inJustDecodeBounds = false;
        opts.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes), null, opts);
        // The bitmap can be null if the second decode fails; the sample size is reported either
        // way.
        return new SampledBitmap(bitmap, inSampleSize);
    }

    private static byte[] readStream(InputStream is) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        byte[] buffer = new byte[512];
        while (true) {
            int len = is.read(buffer);
            // Reading stops at end of stream (-1) and also on a zero-length read.
            if (len <= 0) {
                break;
            }
            byteBuffer.write(buffer, 0, len);
        }

        return byteBuffer.toByteArray();
    }

    /**
     * Describes one text box for addWatermark, with edges as fractions of the image size. Defaults
     * are white, empty text and Typeface.DEFAULT; the setters return this so they can be chained.
     */
    public static class TextOptions {
        public float left;
        public float top;
        public float right;
        public float bottom;
        public String text;
        public int color;
        public Typeface typeface;

        public TextOptions(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.text = "";
            this.color = 0xffffffff;
            this.typeface = Typeface.DEFAULT;
        }

        public TextOptions setText(String text) {
            this.text = text;
            return this;
        }

        public TextOptions setColor(int color) {
            this.color = color;
            return this;
        }

        public TextOptions setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }
    }

    /**
     * Holds a decoded bitmap together with the power-of-two sample size used to decode it.
     */
    public static class SampledBitmap {
        private Bitmap bitmap;
        private int sampleSize;

        public SampledBitmap(Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public int getSampleSize() {
            return sampleSize;
        }
    }
}
