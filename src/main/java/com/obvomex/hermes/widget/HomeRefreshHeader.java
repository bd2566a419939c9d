/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout that is its own view: the constructor
 * chain inflates a layout containing a logo image into this FrameLayout. When the layout starts
 * refreshing, onStartAnimator begins an endless pulsing scale on the logo. onFinish cancels that
 * pulse and returns the delay before the header springs back. Drag, state and color callbacks are
 * left empty, so the header does not react to pull progress.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvomex.hermes.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class HomeRefreshHeader extends FrameLayout implements RefreshHeader {

    private ImageView mImageLogo;
    /**
     * Holds the animation most recently started, so stopAnimation cancels that same instance; each
     * refresh creates a fresh one.
     */
    private ScaleAnimation mAnimation;


    public HomeRefreshHeader(Context context) {
        this(context, null);
    }

    public HomeRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as root attaches the inflated layout as a child and returns this, so the
        // lookup below searches the new children.
        View view = LayoutInflater.from(context).inflate(R.layout.header_home_refresh, this);
        mImageLogo = (ImageView) view.findViewById(R.id.image_logo);
    }

    private void startAnimation() {
        // Scales both axes from 70% to 100% of the logo's size, with the pivot at its centre (0.5
        // relative to itself), so it grows outward evenly.
        mAnimation = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setDuration(600);
        // Infinite repeats in REVERSE mode make a pulse: 0.7 to 1.0 over 600 ms, then 1.0 back to
        // 0.7, a 1.2 s cycle until cancelled.
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mImageLogo.startAnimation(mAnimation);
    }

    private void stopAnimation() {
        mAnimation.cancel();
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header slide down with the content as it is pulled, rather than
        // staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
        // Called by the refresh layout when the refresh starts; height and extendHeight are not
        // used.
        startAnimation();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        stopAnimation();
        return 300;//延迟300毫秒之后再弹回
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public View getView() {
        // The header is its own view, so the layout measures and adds this object directly.
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        // Returning false reports that the header did not open itself.
        return false;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void setPrimaryColors(int... images) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

}
