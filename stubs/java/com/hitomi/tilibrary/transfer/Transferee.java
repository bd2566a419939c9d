// Stand-in for Transferee (not served): a full-screen pager of the configured images, opened from a thumbnail list.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hitomi.tilibrary.loader.ImageLoader;

import java.io.File;

public class Transferee implements DialogInterface.OnDismissListener {
    private Context context;
    private TransferConfig config;
    private Dialog dialog;
    private ViewPager viewPager;
    private final SparseBooleanArray loaded = new SparseBooleanArray();
    private final SparseBooleanArray hidden = new SparseBooleanArray();

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        if (!isShown()) this.config = config;
        return this;
    }

    public boolean isShown() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * The dialog opens and closes at once in this stub, with none of the thumbnail-to-full-screen
     * transition animation that Transferee plays when it opens or dismisses.
     */
    public void show() {
        if (isShown() || config == null || context == null) return;
        loaded.clear();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.setCurrentItem(config.nowThumbnailIndex, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                load(position);
            }
        });
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.indexIndicator != null) config.indexIndicator.attach(root);
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.setOnDismissListener(this);
        dialog.show();
        if (config.hideThumb) setThumbVisible(config.nowThumbnailIndex, false);
        if (config.indexIndicator != null) config.indexIndicator.onShow(viewPager);
    }

    public void dismiss() {
        if (isShown()) dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface d) {
        for (int i = 0; i < hidden.size(); i++) setThumbVisible(hidden.keyAt(i), true);
        hidden.clear();
        if (config != null && config.indexIndicator != null) {
            config.indexIndicator.onHide();
            config.indexIndicator.onRemove();
        }
    }

    public void destroy() {
        dismiss();
        dialog = null;
        config = null;
        context = null;
    }

    private View thumbView(int position) {
        if (config.recyclerView == null || config.recyclerView.getLayoutManager() == null) return null;
        View item = config.recyclerView.getLayoutManager().findViewByPosition(position);
        return item == null ? null : item.findViewById(config.imageId);
    }

    private void setThumbVisible(int position, boolean visible) {
        View thumb = thumbView(position);
        if (thumb == null) return;
        thumb.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (!visible) hidden.put(position, true);
    }

    private void load(final int position) {
        ImageView imageView = viewPager == null ? null : (ImageView) viewPager.findViewWithTag(position);
        if (imageView == null || loaded.get(position) || config.imageLoader == null) return;
        loaded.put(position, true);
        View thumb = thumbView(position);
        Drawable placeholder = thumb instanceof ImageView ? ((ImageView) thumb).getDrawable() : null;
        config.imageLoader.displayImage(config.sourceImageList.get(position), imageView, placeholder, new ImageLoader.SourceCallback() {
            @Override
            public void onStart() {
                if (config != null && config.progressIndicator != null) config.progressIndicator.onStart(position);
            }

            @Override
            public void onDelivered(int status, File source) {
                if (config != null && config.progressIndicator != null) config.progressIndicator.onFinish(position);
            }
        });
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return config.sourceImageList == null ? 0 : config.sourceImageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setTag(position);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (config.progressIndicator != null) config.progressIndicator.attach(position, page);
            container.addView(page);
            loaded.delete(position);
            if (!config.justLoadHitPage || position == viewPager.getCurrentItem()) load(position);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            loaded.delete(position);
        }
    }
}
