/*
 * Shows care-tip rows that alternate between a right-hand and a left-hand layout by row parity.
 * Each bind adds that row's name container to list, and startatAlpha plays one shared vertical
 * bounce animation on every collected view. The animation-listener callbacks flip isPlaying so a
 * new bounce can't start while one is running. setList replaces the data and empties the collected
 * views, so views must be bound again before they can be animated.
 */
package com.obvomex.hermes.home.adapter.homeservice;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.buding.common.glide.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.ServiceHomeInfoResp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

//维护保养
public class ServiceMaintainAdapter extends BaseQuickAdapter<ServiceHomeInfoResp.RestoreCommonSense, BaseViewHolder> implements Animation.AnimationListener {
    /**
     * Placeholder until startatAlpha builds the real animation; cancelAlphaanimation cancels
     * whichever instance this field holds at the time.
     */
    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 20, -20);
    /**
     * Collected name containers; convert runs on every rebind, so a recycled view can be added
     * more than once until setList clears the list.
     */
    List<View> list = new ArrayList<View>();


    public ServiceMaintainAdapter(List<ServiceHomeInfoResp.RestoreCommonSense> data) {
        super(R.layout.item_service_maintain, data);
    }

    @Override
    public void setList(Collection<? extends ServiceHomeInfoResp.RestoreCommonSense> list) {
        super.setList(list);
        this.list.clear();
    }

    /**
     * The distance keeps its sign but its size is clamped to 20..60, so 5 becomes 20, -100 becomes
     * -60, and 0 takes the else branch and becomes -20.
     */
    public void startatAlpha(int number) {
        if (number > 0) {
            if (number > 60) {
                number = 60;
            }
            if (number < 20) {
                number = 20;
            }
        } else {
            if (Math.abs(number) > 60) {
                number = -60;
            }
            if (Math.abs(number) < 20) {
                number = -20;
            }
        }

        if (!isPlaying) {
            translateAnimation = new TranslateAnimation(0, 0, 0, number);
            // The duration uses integer division, so 20 gives 1000ms, 40 or 50 give 500ms and 60
            // gives 333ms; the clamp keeps the divisor at 1 or more.
            translateAnimation.setDuration(1000 / (Math.abs(number) / 20));
            // One reverse repeat moves the view by number and then back to where it started.
            translateAnimation.setRepeatCount(1);
            translateAnimation.setRepeatMode(Animation.REVERSE);
            translateAnimation.setAnimationListener(this);
            // All collected views share a single Animation instance, so they move in step.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setAnimation(translateAnimation);
                list.get(i).startAnimation(translateAnimation);
            }
        }

    }

    /**
     * Set by onAnimationStart and cleared by onAnimationEnd; while true, startatAlpha does
     * nothing.
     */
    private boolean isPlaying = false;


    public void cancelAlphaanimation() {

        translateAnimation.cancel();
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceHomeInfoResp.RestoreCommonSense item) {
        LinearLayout view;
        // Even layout positions show the right-hand container, image and left line; odd positions
        // show the left-hand set, and the other side is hidden each time so recycled rows don't
        // keep stale visibility.
        if (helper.getLayoutPosition() % 2 == 0) {
            view = helper.getView(R.id.ll_right_name);
            //内容图
            ImageLoaderUtil.getInstance().displayImage(getContext(),
                    R.drawable.icon_placeholder,
                    item.getImage(),
                    (ImageView) helper.getView(R.id.iv_right));
            //标题
            helper.setText(R.id.tv_right_name, item.getTitle());
            //文字内容
            helper.setText(R.id.tv_right_desc, item.getDesc_text());
            helper.getView(R.id.ll_left_container).setVisibility(View.GONE);
            helper.getView(R.id.iv_right).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_left).setVisibility(View.GONE);

            helper.getView(R.id.ll_right_container).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_line_left).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_line_right).setVisibility(View.GONE);
        } else {
            view = helper.getView(R.id.ll_left_name);
            //内容图
            ImageLoaderUtil.getInstance().displayImage(getContext(),
                    R.drawable.icon_placeholder,
                    item.getImage(),
                    (ImageView) helper.getView(R.id.iv_left));
            //标题
            helper.setText(R.id.tv_left_name, item.getTitle());
            //文字内容
            helper.setText(R.id.tv_left_desc, item.getDesc_text());
            helper.getView(R.id.ll_left_container).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_right_container).setVisibility(View.GONE);
            helper.getView(R.id.tv_line_left).setVisibility(View.GONE);
            helper.getView(R.id.tv_line_right).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_right).setVisibility(View.GONE);
            helper.getView(R.id.iv_left).setVisibility(View.VISIBLE);
        }
        // This is the view startatAlpha will animate.
        list.add(view);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        isPlaying = true;
    }


    @Override
    public void onAnimationEnd(Animation animation) {
        isPlaying = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
