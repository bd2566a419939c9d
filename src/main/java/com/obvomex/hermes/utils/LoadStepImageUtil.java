/*
 * Loads a bitmap from a URL with Glide and resizes an ImageView's layout params so the image keeps
 * its own aspect ratio. Each public method starts an asynchronous load into an anonymous target.
 * When the bitmap arrives, the target picks a width: the screen width less DisplayUtils.getPixel
 * of 38, the full screen width, or sizes the caller supplies. It derives the height by dividing
 * that width by the bitmap's width/height ratio, writes both into the view's existing layout
 * params and shows the image. Failure or clearing is handled per method, either with a bundled
 * step drawable chosen by order type or by hiding the view. The ImageView must already have layout
 * params, since every path mutates them instead of creating new ones.
 */
package com.obvomex.hermes.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.wash.model.OrderType;

public class LoadStepImageUtil {

    /**
     * 加载图片让图片使用期设计的长宽比展示,宽度为屏幕宽度减去38的边距
     */
    public static void loadIntoUseFitWidth(Context context,int type,String imageUrl, ImageView imageView) {
        // The anonymous target captures context, type and imageView, so they are read only when
        // Glide calls back, which can be after this method has returned.
        Glide.with(context).asBitmap().load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Drawable drawable = null;
                        // Only valuation and sale orders have a fallback drawable; any other type
                        // leaves drawable null, and the view is then left untouched on failure.
                        if (type == OrderType.VALUATION.value()) {
                            drawable = ContextCompat.getDrawable(context, R.drawable.ic_valuation_step);
                        }else if (type == OrderType.SALE.value()) {
                            drawable = ContextCompat.getDrawable(context, R.drawable.ic_consignment_step);
                        }
                        if (drawable != null) {
                            int width =drawable.getIntrinsicWidth();
                            int height = drawable.getIntrinsicHeight();
                            // The fallback is sized exactly like a loaded bitmap, with the
                            // drawable's intrinsic size as the source of the aspect ratio.
                            int imgWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.getPixel(context, 38.0F);
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            params.width = imgWidth;
                            // Dividing the int width by the float ratio gives a float, which the
                            // cast truncates: an imgWidth of 1042 with a 750x1334 image gives a
                            // ratio of about 0.5622 and a height of 1853.
                            params.height = (int) (params.width / ((float) width / height));
                            imageView.setLayoutParams(params);
                            imageView.setImageDrawable(drawable);
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap,
                                                Transition<? super Bitmap> transition) {
                        setBitmapFitWidth(bitmap,transition);
                    }

                    // Helper on the anonymous target rather than one of Glide's callbacks; the
                    // transition argument is passed along but not read.
                    public void setBitmapFitWidth(Bitmap bitmap,
                                                                  Transition<? super Bitmap> transition) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        int imgWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.getPixel(context, 38.0F);
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.width = imgWidth;
                        params.height = (int) (params.width / ((float) width / height));
                        imageView.setLayoutParams(params);
                        imageView.setImageBitmap(bitmap);
                    }
                });

    }

    /**
     * 加载图片让图片使用期设计的长宽比展示
     */
    public static void loadForImagePadding(Context context,String imageUrl, ImageView imageView) {
        // This method has no fallback image; the view is hidden only when Glide clears the target,
        // and onResourceReady makes it visible again on the next successful load.
        Glide.with(context).asBitmap().load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        super.onLoadFailed(placeholder);
                        imageView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap,
                                                Transition<? super Bitmap> transition) {
                        setBitmapWithPadding(bitmap,transition);
                    }

                    public void setBitmapWithPadding(Bitmap bitmap,
                                                     Transition<? super Bitmap> transition) {
                        imageView.setVisibility(View.VISIBLE);
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        int imgWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.getPixel(context, 38.0F);
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.width = imgWidth;
                        params.height = (int) (params.width / ((float) width / height));
                        imageView.setLayoutParams(params);
                        imageView.setImageBitmap(bitmap);
                    }
                });

    }

    /**
     * 让图片使用期设计的长宽比展示,宽度为屏幕宽度
     */
    public static void loadForImage(Context context,String imageUrl, ImageView imageView) {

        // Same flow as loadForImagePadding, except that the width is the full screen width with no
        // margin subtracted.
        Glide.with(context).asBitmap().load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        super.onLoadFailed(placeholder);
                        imageView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap,
                                                Transition<? super Bitmap> transition) {
                        setBitmapFitWidth(bitmap,transition);
                    }

                    public void setBitmapFitWidth(Bitmap bitmap,
                                                  Transition<? super Bitmap> transition) {
                        imageView.setVisibility(View.VISIBLE);
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        int imgWidth = DisplayUtils.getScreenWidth(context);
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.width = imgWidth;
                        // A 1080-pixel-wide screen and a 1200x600 bitmap give a ratio of 2.0 and a
                        // height of 540.
                        params.height = (int) (imgWidth / ((float) width / height));
                        imageView.setLayoutParams(params);
                        imageView.setImageBitmap(bitmap);
                    }
                });

    }

    /**
     * 让图片使用设计的长宽比展示,可配置设置宽高。
     */
    public static void loadForImage(Context context,String imageUrl, ImageView imageView, int imgWidth, int imageHeight) {

        // Overload whose sizing is driven by the caller's width and height, where zero or a
        // negative value counts as not set.
        Glide.with(context).asBitmap().load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        super.onLoadFailed(placeholder);
                        imageView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap,
                                                Transition<? super Bitmap> transition) {
                        setBitmapWithPadding(bitmap,transition);
                    }

                    public void setBitmapWithPadding(Bitmap bitmap,
                                                     Transition<? super Bitmap> transition) {
                        imageView.setVisibility(View.VISIBLE);
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // Width over height as a float, used to derive whichever dimension the
                        // caller did not supply; a 600x400 bitmap gives 1.5.
                        float radio = (float) width / height;
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // Both set: the configured box is used as is, and the bitmap's ratio is
                        // ignored.
                        if (imgWidth > 0 && imageHeight > 0) {
                            params.width = imgWidth;
                            params.height = imageHeight;
                            Dog.d("LoadStepImageUtil", "使用配置的宽高");
                        } else if (imgWidth <= 0 && imageHeight <= 0) {
                            params.width = width;
                            params.height = height;
                            Dog.d("LoadStepImageUtil", "使用图片的宽高");
                        }else {
                            if (imgWidth > 0) {
                                params.width = imgWidth;
                                params.height = (int) (imgWidth / radio);
                                Dog.d("LoadStepImageUtil", "使用配置的宽");
                            }else {
                                if (imageHeight > 0) {
                                    params.width = (int) (imageHeight * radio);
                                    params.height = imageHeight;
                                    Dog.d("LoadStepImageUtil", "使用配置的高"+context.getClass());
                                }
                            }
                        }


                        imageView.setLayoutParams(params);
                        // The bitmap loaded here only supplies dimensions; the picture itself is
                        // shown by ImageLoaderUtil from the same URL, with 0 passed as its second
                        // argument.
                        ImageLoaderUtil.getInstance().displayImage(
                                context, 0, imageUrl, imageView);
                    }
                });

    }

}
