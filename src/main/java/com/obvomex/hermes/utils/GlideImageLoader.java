/*
 * Lets the customer-service chat load images through Glide, both synchronously and with a
 * listener. Both methods map a non-positive width or height to Target.SIZE_ORIGINAL, so a request
 * of 0 x 0 loads at full size. The synchronous path only reads Glide's cache, while loadImage
 * fetches the image and reports the result to the listener.
 */
package com.obvomex.hermes.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * Image loading for the customer-service chat, through Glide.
 */
public class GlideImageLoader implements UnicornImageLoader {

    private final Context mContext;

    public GlideImageLoader(Context context) {
        // The application context is kept, so a loader held by the chat does not keep an activity
        // alive after it is destroyed.
        mContext = context.getApplicationContext();
    }

    /**
     * Only a cached image is returned; otherwise null and the chat loads it with loadImage.
     */
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        // The get() call blocks until Glide finishes; with onlyRetrieveFromCache(true), a cache
        // miss fails instead of going to the network.
        try {
            return Glide.with(mContext).asBitmap().load(uri).onlyRetrieveFromCache(true)
                    .submit(width > 0 ? width : Target.SIZE_ORIGINAL, height > 0 ? height : Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            // Any failure, including a cache miss or an interrupt, ends here as null, which sends
            // the chat to loadImage.
            return null;
        }
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // Asynchronous: the CustomTarget takes the requested size, or full size when the size is 0
        // or negative, and is not bound to any view.
        Glide.with(mContext).asBitmap().load(uri).into(new CustomTarget<Bitmap>(width > 0 ? width : Target.SIZE_ORIGINAL, height > 0 ? height : Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onLoadComplete(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) {
                    // No cause is passed on; the listener is told only that the load failed.
                    listener.onLoadFailed(null);
                }
            }

            // Left empty because the bitmap was already handed to the listener and the target
            // holds no view or reference to release.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
