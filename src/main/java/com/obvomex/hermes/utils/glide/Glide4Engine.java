/*
 * Supplies the Matisse image picker with Glide-based loading. Thumbnails are cropped to a square
 * of the requested size, and full images are fitted inside the given bounds at high priority. The
 * last method tells the picker that animated GIFs can be shown. Each method builds a fresh Glide
 * request tied to the given Context and loads straight into the ImageView, so a later request on
 * the same view takes its place.
 */
package com.obvomex.hermes.utils.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

public class Glide4Engine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView,
                              Uri uri) {
        // Center-crops into a resize-by-resize square, so resize 200 gives a 200x200 bitmap; the
        // placeholder shows until the load completes.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView,
                                 Uri uri) {
        // asBitmap decodes a still frame only, so GIF thumbnails in the grid do not animate.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                                .override(resize, resize)
                                .placeholder(placeholder)
                                .centerCrop())
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // No type is forced, so Glide picks the decoded type from the source; fitCenter keeps the
        // whole image visible within resizeX by resizeY.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // asGif asks for an animated GIF decode, which matches supportAnimatedGif returning true.
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
