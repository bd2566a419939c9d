/*
 * Shows a shopping-cart bubble that slides sideways against a screen edge, sizing itself to the
 * inflated layout view_home_shopcar. Its width and height are read only after the first layout
 * pass, and both animations depend on them. hideAnimation pushes the view partly off the edge
 * chosen by isLeft; showAnimation slides it back flush with that edge.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;

/**
 * @desc : 首页购物车布局
 */
public class HomeShopCarView extends LinearLayout {

    private LinearLayout mShopCarLeftLayout,mShopCarRightLayout;
    private boolean isLeft= false;
    private float downx,downy;
    private ImageView mIconImage;
    private int viewWidth;
    private int viewHeight;
    private int maxWidth;
    private int minHeight;
    private int maxHeight;

    public HomeShopCarView(Context context) {
        this(context, null);
    }

    public HomeShopCarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeShopCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With a null root the layout's own root layout_ attributes are dropped, and addView gives
        // it the LinearLayout default parameters instead.
        View view = LayoutInflater.from(context).inflate(R.layout.view_home_shopcar, null);
        addView(view);
        mShopCarLeftLayout = (LinearLayout) findViewById(R.id.ll_shop_car_left);
        mShopCarRightLayout = (LinearLayout) findViewById(R.id.ll_shop_car_right);
        mIconImage = (ImageView) findViewById(R.id.icon);
        // Screen width serves as the right boundary when computing the view's x positions.
        maxWidth = DisplayUtils.getScreenWidth(getContext());
        minHeight = DisplayUtils.getStatusBartHeight(context)+ DisplayUtils.dp2px(48);
        maxHeight= DisplayUtils.getScreenHeight(getContext())- DisplayUtils.dp2px(52)+DisplayUtils.getStatusBartHeight(context);
        // The posted task runs after layout, so the measured size is real; before it runs both
        // sizes are 0 and the animations move the view as if it had no width.
        post(new Runnable() {
            @Override
            public void run() {
                viewWidth= getMeasuredWidth();
                viewHeight= getMeasuredHeight();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setIconImageSrc(int src){
        mIconImage.setImageResource(src);
    }

    public void hideAnimation(){
        Log.i("cxl", "===hideAnimation===");
        float x ;
        // 向屏幕边缘移出视图宽度的54%
        if (isLeft){
            // Example: for a 200 px wide view, x is -108, leaving 92 px (46%) visible at the left
            // edge.
            x=(float) (-viewWidth*0.54);
        }else {
            // Example: on a 1080 px screen with a 200 px view, x is 1080 - 200 + 108 = 988, so 92
            // px stay visible at the right edge.
            x=(float) (maxWidth-viewWidth+viewWidth*0.54);
        }
        // x() animates the absolute left position within the parent over 500 ms, slowing as it
        // arrives.
        animate()
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(500)
                .x(x)
                .start();
    }

    public void showAnimation(){
        Log.i("cxl", "===showAnimation===");
        float x ;
        if (!isLeft){
            // Example: 1080 - 200 = 880 places the view flush against the right edge.
            x=(float) (maxWidth-viewWidth);
        }else {
            x=(float) (0);
        }
        animate()
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(500)
                .x(x)
                .start();
    }
}
