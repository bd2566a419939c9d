/*
 * Lays out ViewPager pages as a stack: the page at position 0 sits in front at full size, and
 * neighbouring pages are shrunk and slid back toward it so only a strip of each shows behind.
 * transformPage picks a branch by position and hands the pages on either side to otherTransLeft or
 * otherTransRight. Those share scaleOffset, transOffset and overlayCount from the constructor. Z
 * order follows the distance from the front page, and pages past overlayCount are hidden.
 */
package com.obvomex.hermes.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.buding.common.util.DisplayUtils;

/**
 * 层叠式的页面切换效果
 *
 */

public class KillTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.8f;
    private float scaleOffset = 80;   // 缩放缩小 从左到右
    private float transOffset = 70;   // 平移偏移
    /**
     * Both constructors replace this -1; it bounds how many pages on each side stay visible.
     */
    private int overlayCount = -1;


    /**
     * 获取叠加显示的个数
     *
     * @return
     */
    public int getOverlayCount() {
        return overlayCount;
    }

    /**
     * @param overlayCount 显示几个item参数
     */
    public KillTransformer(int overlayCount) {
        this.overlayCount = overlayCount;
    }

    /**
     * @param overlayCount 显示几个item参数
     * @param scaleOffset  组件从左到右的缩放缩小 的参数，传 -1 使用默认值
     * @param transOffset  item平移的参数，传 -1 使用默认值
     */
    public KillTransformer(int overlayCount, float scaleOffset, float transOffset) {
        this.overlayCount = overlayCount;
        // Float.compare against -1 makes -1 the sentinel for keeping the default.
        if (Float.compare(scaleOffset, -1) != 0) {
            this.scaleOffset = scaleOffset;
        }
        if (Float.compare(transOffset, -1) != 0) {
            this.transOffset = transOffset;
        }
    }

    @Override
    public void transformPage(View view, float position) {

        // Previous pages from -2 up to, but not including, 0 get a negative Z so they sit below
        // the front page. Position exactly 0 falls to the next branch, and so does anything below
        // -2.
        if (position >= -2 && position < 0) {
            // 第一位及第二位
            view.setTranslationZ(position);
            otherTransLeft(view, Math.abs(position));
            view.setClickable(false);
            view.setElevation(DisplayUtils.dp2px(0));
        } else if (position <= 0) {
            // 第一位
            view.setTranslationZ(position);
            view.setTranslationX(0f);
            view.setScaleX(1.0f - Math.abs(position) * 0.2f);
            view.setScaleY(1.0f - Math.abs(position) * 0.2f);
            view.setElevation(DisplayUtils.dp2px(10));
            view.setClickable(true);
        } else {
            // 后续
            view.setTranslationZ(-position);
            otherTransRight(view, position);
            view.setClickable(false);
            view.setElevation(DisplayUtils.dp2px(0));
        }
    }

    /**
     * 其他item的动画效果
     *
     * @param view     自身
     * @param position 第几页
     */
    private void otherTransLeft(View view, float position) {
        // With a width of 1000 px, scaleOffset 80 and position 1, the scale is (1000 - 80) / 1000
        // = 0.92.
        float scalingScale = (view.getWidth() - scaleOffset * position) / (float) view.getWidth();
        view.setScaleX(scalingScale);
        view.setScaleY(scalingScale);
        view.setAlpha(1f);
        // In the last stacked slot the offset blends between neighbours. With overlayCount 2,
        // position 1.5 and transOffset 70, up is 70, floor is 0 and mult is 35, so translationX is
        // 1500 - 35 = 1465. Otherwise the page sits transOffset * position from the front page.
        if (position > overlayCount - 1 && position < overlayCount) {
            // 比如有3个 第3个左右移动的问题
            float up = transOffset * (float) Math.floor(position);
            float floor = transOffset * (float) Math.floor(position - 1);
            float mult = floor + (1 - Math.abs(position - (float) Math.floor(position))) * (up - floor);
            view.setTranslationX(view.getWidth() * position - mult);
        } else if (position <= overlayCount) {
            // 前两个的左右移动
            view.setTranslationX(view.getWidth() * position - transOffset * position);
        } else {
            // 消失的动画
            view.setAlpha(0f);
            view.setTranslationX(0f);
        }

    }

    private void otherTransRight(View view, float position) {
        float scalingScale = (view.getWidth() - scaleOffset * position) / (float) view.getWidth();
        view.setScaleX(scalingScale);
        view.setScaleY(scalingScale);
        view.setAlpha(1f);
        if (position > overlayCount - 1 && position < overlayCount) {
            float up = transOffset * (float) Math.floor(position);
            float floor = transOffset * (float) Math.floor(position - 1);
            float mult = floor + (1 - Math.abs(position - (float) Math.floor(position))) * (up - floor);
            view.setTranslationX(-view.getWidth() * position + mult);
        } else if (position <= overlayCount - 1) {
            // This mirrors the left side: position 1 with a width of 1000 and transOffset 70 gives
            // -930, which pulls the page back so it peeks 70 px out from the front page.
            view.setTranslationX(-view.getWidth() * position + transOffset * position);
        } else {
            // 消失的动画
            view.setAlpha(0f);
            view.setTranslationX(0f);

        }

    }
}
