/*
 * Loads images with Glide in two ways: into an ImageView, reporting progress to a SourceCallback
 * kept per URL, or as a Bitmap that is also saved into a private cache folder. displayImage
 * records the callback under its URL and shows the thumbnail at once. A GlideRequestListener later
 * looks that callback up by URL to report failure, or success together with Glide's cached file,
 * which is fetched on an IO thread and delivered on the main thread. clearCache empties Glide's
 * memory and disk caches and that folder.
 */
package com.hitomi.tilibrary.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.buding.common.glide.GlideCacheUtils;
import cn.buding.common.rx.inner.schedulers.AndroidSchedulers;
import cn.buding.common.util.BitmapUtils;
import cn.buding.common.util.CodecUtils;
import cn.buding.common.util.Dog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.hitomi.tilibrary.loader.ImageLoader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GlideImageLoader2 implements ImageLoader {

    private static final String CACHE_DIR_NAME = "TransGlide";

    private Context context;
    /**
     * Callbacks are keyed by URL. A later displayImage for the same URL replaces the earlier
     * entry, and a success delivery removes it.
     */
    private Map<String, ImageLoader.SourceCallback> pendingCallbacks;

    public GlideImageLoader2(Context context) {
        this.context = context;
        this.pendingCallbacks = new HashMap<>();
    }

    @Override
    public void displayImage(String url, final ImageView imageView, Drawable thumbnail, ImageLoader.SourceCallback callback) {
        // The callback is stored before the null check, so a null callback is kept as a null value
        // and later lookups find nothing to notify.
        pendingCallbacks.put(url, callback);
        if (callback != null) {
            callback.onStart();
        }

        // The listener captures the URL so its methods can find the matching SourceCallback in
        // pendingCallbacks.
        GlideRequestListener<Drawable> transImageRequestListener = new GlideRequestListener<>(url);

        final Drawable finalThumbnail = thumbnail;
        // The thumbnail is shown at once, and nothing in this target replaces it unless the load
        // succeeds.
        imageView.setImageDrawable(finalThumbnail);

        // A no-arg CustomTarget loads at the image's original size, not the view's size.
        Glide.with(context)
                .asDrawable()
                .load(url)
                .error(finalThumbnail)
                .listener(transImageRequestListener)
                .into(new CustomTarget() {

                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                        applyDrawable((Drawable) resource, transition);
                    }

                    // Nothing is removed from the view here, so a cleared request leaves the last
                    // drawable showing.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {


                    }

                    public void applyDrawable(Drawable drawable, Transition transition) {
                        imageView.setImageDrawable(drawable);
                    }

                });
    }

    /**
     * 加载图片并将位图保存到本地缓存目录
     * @param url
     * @param callback
     */
    @Override
    public void loadBitmap(String url,final ImageLoader.BitmapCallback callback) {

        // DiskCacheStrategy.AUTOMATIC lets Glide choose what to keep on disk for each kind of
        // source.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(new CustomTarget() {

                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                        applyBitmap((Bitmap) resource, transition);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load is reported as a null Bitmap, so callers must handle null.
                        super.onLoadFailed(errorDrawable);

                        if (callback!=null){
                            callback.onBitmapLoaded(null);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {


                    }

                    // This runs where Glide delivers results, on the main thread. The callback
                    // receives the Bitmap right after the save is scheduled, without waiting for
                    // the file to be written.
                    public void applyBitmap(Bitmap resource, Transition<? super Bitmap> transition) {
                        Observable.just(url).flatMap(new Func1<String, Observable<File>>() {
                            @Override
                            public Observable<File> call(String s) {
                                return cacheBitmap(s);
                            }

                            private Observable<File> cacheBitmap(String url) {
                                File cacheDir = GlideImageLoader2.this.getCacheDirectory();
                                // The file is named by CodecUtils.md5Hex of the URL, so the same
                                // URL always maps to the same file in the folder.
                                String name = CodecUtils.md5Hex(url);

                                //存在的话是否需要重写一遍?
                                boolean exist = FileUtils.isFileExists(new File(cacheDir,name));
                                // An existing file is kept as it is, so loading the same URL again
                                // does not write it a second time. Either way the same File is
                                // emitted.
                                if (!exist) {
                                    File bitmapFile = new File(cacheDir, name);
                                    // Quality 100 is passed to BitmapUtils.saveToFile. The write
                                    // runs on the IO scheduler set in the chain, off the main
                                    // thread.
                                    BitmapUtils.saveToFile(bitmapFile.getAbsolutePath(),resource, 100);
                                    return Observable.just(bitmapFile);
                                }

                                return Observable.just(new File(cacheDir, name));

                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
                            @Override
                            public void call(Object o) {
                                onFileReady((File) o);
                            }

                            private void onFileReady(File newFile) {

                            }
                        });

                        if (callback!=null){
                            callback.onBitmapLoaded(resource);
                        }
                    }

                });
    }

    @Override
    public File getCacheFile(String url) {
        return GlideCacheUtils.getCacheFile(url, context);
    }

    @Override
    public void clearCache() {
        // Glide needs clearMemory on the main thread and clearDiskCache off it, hence the split
        // with a new thread.
        Glide.get(context).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
                // This also deletes the folder loadBitmap writes into. getCacheDirectory creates
                // it again on the next save.
                FileUtils.deleteDir(getCacheDirectory());
            }
        }).start();
    }

    /**
     * Returns the TransGlide folder inside the app cache directory, creating it when missing. It
     * is reached from IO threads and from the clearCache thread.
     */
    private File getCacheDirectory() {
        File cacheDir = new File(context.getCacheDir(), CACHE_DIR_NAME);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }


    /**
     * Inner listener tied to one URL that reads and updates the enclosing loader's
     * pendingCallbacks.
     */
    class GlideRequestListener<T> implements RequestListener<T> {

        private String url;

        public GlideRequestListener(String url) {
            this.url = url;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target, boolean isFirstResource) {
            // On failure the callback gets STATUS_DISPLAY_FAILED with no file.
            ImageLoader.SourceCallback callback = pendingCallbacks.get(url);
            if (callback != null) {
                callback.onDelivered(ImageLoader.STATUS_DISPLAY_FAILED, null);
            }
            // Returning false lets Glide go on with its normal failure handling for the target.
            return false;
        }

        @Override
        public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {

            // 在后台取出 Glide 的缓存文件，再回到主线程交给回调
            Observable.just(url).flatMap(new Func1<String, Observable<File>>() {
                @Override
                public Observable<File> call(String s) {
                    return loadCacheFile(s);
                }

                private Observable<File> loadCacheFile(String url) {
                    File file = GlideCacheUtils.getCacheFile(url, context);
                    return Observable.just(file);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    onCacheFile((File) o);
                }

                protected void onCacheFile(File file) {

                    // Runs on the main thread. The entry is removed only after a non-null callback
                    // has been told, so success is delivered once per stored callback.
                    ImageLoader.SourceCallback callback = pendingCallbacks.get(url);
                    if (callback != null) {
                        callback.onDelivered(ImageLoader.STATUS_DISPLAY_SUCCESS, file);
                        pendingCallbacks.remove(url);
                    }
                }


            });

            // Returning false keeps Glide's normal flow, so the target still receives the drawable
            // while the cache file is fetched in the background.
            return false;
        }
    }

    /**
     * Builds decode options for a file in two passes: it first decodes bounds only, then sets a
     * sample size aimed at 720 by 1280. The returned options are ready for a full decode.
     */
    public BitmapFactory.Options getBitmapOptions(File file) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no pixels.
        opt.inJustDecodeBounds = true;
        opt.inMutable = true;
        // RGB_565 takes two bytes per pixel instead of the four of ARGB_8888, but it has no alpha.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(file.getAbsolutePath(), opt);
        int srcWidth = opt.outWidth;
        int srcHeight = opt.outHeight;
        BitmapUtils.setSampleSize(opt, 720, 1280, true);
        Dog.d("getBitmapOptions", "getBitmapOptions: " + opt.inSampleSize);
        // Cleared so that passing these options to a decode call produces an actual bitmap.
        opt.inJustDecodeBounds = false;
        return opt;
    }

}
