// Stand-in replacement for the unserved cn.buding.common library class ImageLoaderUtil (over Glide).
package cn.buding.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

public class ImageLoaderUtil {
    private static final ImageLoaderUtil INSTANCE = new ImageLoaderUtil();

    public static ImageLoaderUtil getInstance() {
        return INSTANCE;
    }

    private RequestBuilder<Drawable> load(Context context, String url) {
        try {
            return Glide.with(context).load(url);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static RequestBuilder<Drawable> res(RequestBuilder<Drawable> b, int placeholder, int error) {
        if (placeholder != 0) b = b.placeholder(placeholder);
        return error != 0 ? b.error(error).fallback(error) : b;
    }

    public void displayImage(Context context, int defaultRes, String url, ImageView view) {
        RequestBuilder<Drawable> b = load(context, url);
        if (b != null) res(b, defaultRes, defaultRes).into(view);
    }

    /** No placeholder while loading; the resource shows only when there is no image. */
    public void displayImageNoDefault(Context context, int defaultRes, String url, ImageView view) {
        RequestBuilder<Drawable> b = load(context, url);
        if (b != null) res(b, 0, defaultRes).into(view);
    }

    public void displayImageCashResource(Context context, int defaultRes, String url, ImageView view) {
        RequestBuilder<Drawable> b = load(context, url);
        if (b != null) res(b.diskCacheStrategy(DiskCacheStrategy.RESOURCE), defaultRes, defaultRes).into(view);
    }

    public void displayImageCashResourceOverride(Context context, int defaultRes, String url, int width, int height, ImageView view) {
        RequestBuilder<Drawable> b = load(context, url);
        if (b == null) return;
        if (width > 0 && height > 0) b = b.override(width, height);
        res(b.diskCacheStrategy(DiskCacheStrategy.RESOURCE), defaultRes, defaultRes).into(view);
    }

    /** Fits the image to the view's width and sets the view's height to the image's aspect ratio. */
    public void displayImageforWidth(Context context, int defaultRes, String url, final ImageView view) {
        RequestBuilder<Drawable> b = load(context, url);
        if (b == null) return;
        res(b, defaultRes, defaultRes).into(new DrawableImageViewTarget(view) {
            @Override
            protected void setResource(Drawable resource) {
                super.setResource(resource);
                int w = view.getWidth();
                if (resource == null || w <= 0 || resource.getIntrinsicWidth() <= 0) return;
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = w * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                view.setLayoutParams(lp);
            }
        });
    }

    public void displayRoundImage(Context context, int defaultRes, String url, ImageView view, int radiusPx) {
        RequestBuilder<Drawable> b = load(context, url);
        if (b != null) res(b.transform(new CenterCrop(), new RoundedCorners(Math.max(1, radiusPx))), defaultRes, defaultRes).into(view);
    }

    /** radii: top-left, top-right, bottom-right, bottom-left in pixels. */
    public void displayRoundCornerImage(Context context, int defaultRes, String url, ImageView view, float[] radii) {
        RequestBuilder<Drawable> b = load(context, url);
        if (b != null) res(b.transform(new CenterCrop(), new GranularRoundedCorners(radii[0], radii[1], radii[2], radii[3])), defaultRes, defaultRes).into(view);
    }

    public void displaytransformaImage(Context context, int defaultRes, String url, ImageView view, Transformation<Bitmap> transformation) {
        RequestBuilder<Drawable> b = load(context, url);
        if (b != null) res(b.transform(transformation), defaultRes, defaultRes).into(view);
    }

    public void preloadImage(Context context, String url) {
        RequestBuilder<Drawable> b = load(context, url);
        if (b != null) b.preload();
    }
}
