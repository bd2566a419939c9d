package com.obvomex.hermes.utils.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 抽象的PageTransform
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    /**
     * 默认的可配置页面的缩放级别
     */
    public static final float DEFAULT_CENTER = 0.5f;
    /**
     * 套在内部的pageTransformer，在执行自己transform方法前，会先执行这个pageTransformer的transform方法
     */
    protected ViewPager.PageTransformer mPageTransformer = NonPageTransformer.INSTANCE;

    /**
     * {@inheritDoc}
     */
    @Override
    public void transformPage(View page,float position) {
        // The inner transformer runs first, so pageTransform can override any property it sets,
        // such as scaleX. A null inner transformer is skipped.
        if (mPageTransformer != null) {
            mPageTransformer.transformPage(page,position);
        }
        // Runs on every call, whether or not an inner transformer is set.
        pageTransform(page,position);
    }

    /**
     * 处理页面转换
     * @param page      当前页面
     * @param position  当前页面相对于中心的偏移量：在 ViewPager 中，position 值是指当前页面与中心位置的偏移量。当 page 部分在中心位置时，position 的值是 0。偏移量比较大的时候，position 的值可能会大于 1 或者小于 -1。
     */
    protected abstract void pageTransform(View page,float position);
}
