/*
 * Drives the home screen's one-off guides, its popup and its navigation. showNextKnownTipView
 * builds a step-by-step highlight guide over the visible hot-service items of a RecyclerView,
 * keyed by a stored preference, and steps through it with currentIndex, a counter shared by its
 * click and next callbacks. showIsFirstEnter shows a centered event popup over a dimmed activity
 * and routes a tap on the image through dealwithJumpLogic, which maps a business type code to an
 * activity or a URL jump. Both show methods finish by calling onCompleted on the caller's Rx
 * Subscriber, so the caller's chain only moves on once the guide or popup is done or skipped.
 * downLoadVideo caches the first global ad's video under a hashed file name.
 */
package com.obvomex.hermes.home.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.AppContext;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.pref.PrefHelper;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.app.cameralib.stickercamera.DisplayHelper;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.bean.Ad;
import com.obvomex.hermes.base.bean.GlobalConfig;
import com.obvomex.hermes.base.bean.ShareInfo;
import com.obvomex.hermes.home.model.HomeInfoNewRespBean;
import com.obvomex.hermes.home.model.HotServiceBootMaskBean;
import com.obvomex.hermes.home.model.HotServiceBootMaskBean.Orientation;
import com.obvomex.hermes.logic.evaluate.ValuationHomeActivity;
import com.obvomex.hermes.logic.fix.model.BusinessType;
import com.obvomex.hermes.logic.wash.WashTypeActivity;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.AppDownLoad;
import com.obvomex.hermes.utils.PopupwindowsBgUtils;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.widget.light.HighLight;
import com.obvomex.hermes.widget.light.interfaces.HighLightInterface;
import com.obvomex.hermes.widget.light.position.OnBaseCallback;
import com.obvomex.hermes.widget.light.position.OnCustomBottomPosCallback;
import com.obvomex.hermes.widget.light.position.OnCustomTopPosCallback;
import com.obvomex.hermes.widget.light.shape.RectLightShape;
import com.obvomex.hermes.widget.light.util.ViewUtils;
import com.obvomex.hermes.widget.light.view.HightLightView;
import com.obvomex.hermes.widget.updateapp.utils.Md5Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Holds at most one highlight guide and one popup; each show call replaces the stored instance.
 */
public class HomeControl {

    // 首页热门服务案例弹窗
    public HighLight mHightLight;
    /**
     * Kept as a field so a new first-enter popup can dismiss the previous one, and so the button
     * listeners can dismiss the current one.
     */
    PopupWindow mPopupWindow;


    /**
     * Builds one guide step per hot service that has prompt text and a laid-out item view. With
     * isShow false the guide is built but not shown.
     */
    private void showNextKnownTipView(List<HomeInfoNewRespBean.HotServicesBean> hotServices, RecyclerView recyclerView, Subscriber subscriber, Context context, boolean isShow) {
        // currentIndex is an instance field read by the callbacks below, so it must restart at 0
        // or a second guide would begin partway through.
        currentIndex = 0;
        try {
            // The flag is stored just before show(). Once it is stored, every later call completes
            // the subscriber at once and builds nothing.
            if (PrefHelper.getBoolean("boot_mast_home_hot_service", false)) {
                subscriber.onCompleted(); //完成
                return;
            }
            // A new guide replaces any earlier one held in mHightLight.
            mHightLight = new HighLight(context)
                    .autoRemove(false)//是否自动清除
                    .intercept(true)
                    .enableNext();
            // context must be an Activity. Otherwise the cast throws, the outer catch completes
            // the subscriber and no guide is shown.
            View content = ((Activity) context).findViewById(android.R.id.content);
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            List<HotServiceBootMaskBean> maskBeans = new ArrayList<>();
            if (hotServices != null && hotServices.size() > 0) {
                for (int i = 0; i < hotServices.size(); i++) {
                    HomeInfoNewRespBean.HotServicesBean hotServiceBean = hotServices.get(i);
                    View view = recyclerView.getLayoutManager().findViewByPosition(i);
                    // Items without prompt text, or not laid out (scrolled off screen), are skipped.
                    // Because of this, i is an adapter position and not an index into maskBeans.
                    if (hotServiceBean == null || TextUtils.isEmpty(hotServiceBean.getPrompt_content()) || view == null) {
                        continue;
                    }
                    HotServiceBootMaskBean hotServiceBootMaskBean = new HotServiceBootMaskBean();
                    hotServiceBootMaskBean.setHotServicesBean(hotServiceBean);
                    hotServiceBootMaskBean.setView(view);
                    // The item's bounds relative to the activity content view. They pick the tip
                    // placement below and later cap the tip text width.
                    Rect rect = ViewUtils.getLocationInView(content, view);
                    hotServiceBootMaskBean.setRect(rect);
                    OnBaseCallback onBaseCallback;
                    int layoutId;
                    // If more of the screen lies below the item than above it, the bottom-position
                    // callback and the arrow_top layout are used. For example, screen height 2000
                    // with rect top 300 and bottom 500 gives 1500 > 300, so the bottom placement.
                    // A tie falls to the top-position branch.
                    if ((DisplayUtils.getScreenHeight(AppContext.getAppContext()) - rect.bottom) > rect.top) {
                        onBaseCallback = new OnCustomBottomPosCallback();
                        layoutId = R.layout.layout_hot_service_boot_mask_arrow_top;
                        // The same test runs horizontally: more room right of the item than left
                        // of it gives a LEFT_* orientation. For example, width 1080 with left 100
                        // and right 400 gives 680 > 100, so LEFT_TOP.
                        if ((DisplayUtils.getScreenWidth(AppContext.getAppContext()) - rect.right) > rect.left) {
                            hotServiceBootMaskBean.setOrientation(Orientation.LEFT_TOP.value);
                        } else {
                            hotServiceBootMaskBean.setOrientation(Orientation.RIGHT_TOP.value);
                        }
                    } else {
                        onBaseCallback = new OnCustomTopPosCallback();
                        layoutId = R.layout.layout_hot_service_boot_mask_arrow_bottom;
                        if ((DisplayUtils.getScreenWidth(AppContext.getAppContext()) - rect.right) > rect.left) {
                            hotServiceBootMaskBean.setOrientation(Orientation.LEFT_BOTTOM.value);
                        } else {
                            hotServiceBootMaskBean.setOrientation(Orientation.RIGHT_BOTTOM.value);
                        }
                    }
                    hotServiceBootMaskBean.setLayoutId(layoutId);
                    // Steps are registered in the same order as maskBeans is filled, so guide step
                    // k always matches maskBeans.get(k). onNext relies on this when it indexes
                    // maskBeans with currentIndex.
                    mHightLight.addHighLight(recyclerView.getLayoutManager().findViewByPosition(i), layoutId, onBaseCallback, new RectLightShape(0, 0, 0), R.layout.layout_boot_mask_bottom);
                    maskBeans.add(hotServiceBootMaskBean);
                }
            }
            // When no item qualified, nothing is shown and the else branch completes the
            // subscriber straight away.
            if (maskBeans.size() > 0) {
                // A click only advances the guide while it is showing. The subscriber completes
                // only on the click that leaves the final step.
                mHightLight.setClickCallback(new HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        if (mHightLight != null) {
                            if (mHightLight.isShowing()) {
                                // onNext increments currentIndex as each step is shown. Being at
                                // maskBeans.size() before next() means this click passes the last
                                // step.
                                boolean passesLastStep = currentIndex == maskBeans.size();
                                mHightLight.next();
                                if (passesLastStep) {
                                    subscriber.onCompleted(); //完成
                                }
                            }
                        }
                    }
                });
                // Runs as each step is shown. It fills that step's tip and dot row from
                // maskBeans.get(currentIndex) and then advances currentIndex.
                mHightLight.setOnNextCallback(new HighLightInterface.OnNextCallback() {
                    @Override
                    public void onNext(HightLightView hightLightView, View targetView, View tipView) {
                        try {
                            ImageView imageViewArrow = tipView.findViewById(R.id.iv_icon_arrow);
                            TextView tvContent = tipView.findViewById(R.id.tv_content_text);
                            LinearLayout layout_steps = hightLightView.findViewById(R.id.layout_view_step);
                            TextView tv_confirm = hightLightView.findViewById(R.id.tv_confirm);
                            // The final step shows the finishing label. Every earlier step shows
                            // the next-step label.
                            if (currentIndex == maskBeans.size() - 1) {
                                tv_confirm.setText("我知道啦");
                            } else {
                                tv_confirm.setText("下一步");
                            }
                            // Adds one dot per step, 8 units square with 5-unit side margins,
                            // sized through DisplayUtils.getPixel. Only the dot at currentIndex
                            // gets the solid drawable; the rest get the translucent one.
                            for (int i = 0; i < maskBeans.size(); i++) {
                                View step = new View(context);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.getPixel(context, 8), DisplayUtils.getPixel(context, 8));
                                layoutParams.leftMargin = DisplayUtils.getPixel(context, 5);
                                layoutParams.rightMargin = DisplayUtils.getPixel(context, 5);
                                step.setLayoutParams(layoutParams);
                                if (i == currentIndex) {
                                    step.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_ffea9a));
                                } else {
                                    step.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_4dffea9a));
                                }
                                layout_steps.addView(step);
                            }

                            // The bounds check keeps a call past the last step from indexing
                            // outside maskBeans.
                            if (maskBeans.size() > currentIndex) {
                                HotServiceBootMaskBean maskBean = maskBeans.get(currentIndex);
                                if (maskBean != null) {
                                    // For LEFT_* orientations the text may use the width right of
                                    // the item minus a margin. For example, width 1080, rect.right
                                    // 400 and a margin of 45 px give a max width of 635.
                                    if (maskBean.getOrientation() == Orientation.LEFT_TOP.value) {
                                        imageViewArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_right_top_arrow));
                                        ((LinearLayout.LayoutParams) imageViewArrow.getLayoutParams()).gravity = Gravity.LEFT;
                                        Rect rect = maskBean.getRect();
                                        tvContent.setMaxWidth(DisplayUtils.getScreenWidth(context) - rect.right - DisplayUtils.getPixel(context, 15));
                                    } else if (maskBean.getOrientation() == Orientation.LEFT_BOTTOM.value) {
                                        ((LinearLayout.LayoutParams) imageViewArrow.getLayoutParams()).gravity = Gravity.LEFT;
                                        Rect rect = maskBean.getRect();
                                        tvContent.setMaxWidth(DisplayUtils.getScreenWidth(context) - rect.right - DisplayUtils.getPixel(context, 15));
                                        imageViewArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_right_bottom_arrow));
                                    } else if (maskBean.getOrientation() == Orientation.RIGHT_TOP.value) {
                                        imageViewArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_left_top_arrow));
                                        ((LinearLayout.LayoutParams) imageViewArrow.getLayoutParams()).gravity = Gravity.RIGHT;
                                        tvContent.setMaxWidth(maskBean.getRect().left - DisplayUtils.getPixel(context, 15));
                                    } else if (maskBean.getOrientation() == Orientation.RIGHT_BOTTOM.value) {
                                        imageViewArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_left_bottom_arrow));
                                        ((LinearLayout.LayoutParams) imageViewArrow.getLayoutParams()).gravity = Gravity.RIGHT;
                                        tvContent.setMaxWidth(maskBean.getRect().left - DisplayUtils.getPixel(context, 15));
                                    }
                                    // The prompt text is set last, after the orientation has fixed
                                    // the arrow and the width cap.
                                    tvContent.setText(maskBean.getHotServicesBean().getPrompt_content());
                                }
                            }
                        } catch (Exception e) {
                            // A failure while filling one step is only logged. The guide keeps
                            // running.
                            e.printStackTrace();
                        }
                        // This sits outside the try, so the counter advances once per shown step
                        // even when filling that step's views failed.
                        currentIndex++;
                    }
                });
                // Builds the initial dot row while currentIndex is still 0, so the first dot is
                // the highlighted one. It is attached to the guide view after show().
                View view = layoutInflater.inflate(R.layout.layout_boot_mask_bottom, null);
                LinearLayout layout_steps = view.findViewById(R.id.layout_view_step);
                for (int i = 0; i < maskBeans.size(); i++) {
                    View step = new View(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.getPixel(context, 8), DisplayUtils.getPixel(context, 8));
                    layoutParams.leftMargin = DisplayUtils.getPixel(context, 5);
                    layoutParams.rightMargin = DisplayUtils.getPixel(context, 5);
                    step.setLayoutParams(layoutParams);
                    if (i == currentIndex) {
                        step.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_ffea9a));
                    } else {
                        step.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_4dffea9a));
                    }
                    layout_steps.addView(step);
                }
                // On this path nothing is shown, the flag stays unset and the subscriber is not
                // completed here.
                if (!isShow) return;
                // The flag is stored before show(), so the guide counts as seen even if showing it
                // throws into the catch below.
                PrefHelper.put("boot_mast_home_hot_service", true);
                mHightLight.show();
                // getHightLightView() is read only after show(), and the initial dot row is added
                // to it then.
                mHightLight.getHightLightView().addView(view);
            } else {
                subscriber.onCompleted(); //完成
            }
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onCompleted(); //完成
        }
    }

    // 默认为0
    private int currentIndex = 0;

    // 下载视频
    public void downLoadVideo(GlobalConfig globalConfig) {
        // Only the first ad is looked at, and only when its media type is video and it has a
        // non-empty video URL.
        if (globalConfig.getAds() != null && globalConfig.getAds().size() > 0) {
            Ad globalConfigAd = globalConfig.getAds().get(0);
            if (globalConfigAd.getMedia_type() == GlobalConfig.MediaType.VIDEO.getValue() && !TextUtils.isEmpty(globalConfigAd.getVideo_url())) {
                String videoUrl = globalConfigAd.getVideo_url();
                // The file name is the MD5 of the URL plus .mp4, so each URL maps to one cache
                // file and an existing file skips the download.
                String fileName = Md5Util.getMD5(videoUrl);
                String downLoadPath = DisplayHelper.getInstance().getCacheDirPath() + "/" + fileName + ".mp4";
                File download = new File(downLoadPath);
                if (!download.exists()) {
                    String videoFileName = Md5Util.getMD5(videoUrl) + ".mp4";
                    // The directory and the file name passed here join to the same path that was
                    // checked above.
                    AppDownLoad.downLoadVideo(videoUrl, DisplayHelper.getInstance().getCacheDirPath() + "/", videoFileName, null);
                }
            }
        }
    }

    /**
     * 首次进入 展示弹窗
     */
    public void showIsFirstEnter(View anchorView, HomeInfoNewRespBean homeInfoNewRespBean, Subscriber subscriber, Activity activity) {
        // Dismissing an earlier popup first runs its dismiss listener, which restores the alpha it
        // set.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // Dims the activity to 0.52 alpha while the popup is up; onDismiss sets it back to 1.
        PopupwindowsBgUtils.setBackGroundAlpha(activity, 0.52f);
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(activity).inflate(com.obvomex.hermes.R.layout.popupwindow_is_first_enter, null);
        ImageView iv_home_red_packet_use = contentView.findViewById(R.id.iv_home_red_packet_use);
        ImageView tv_home_red_packet_close = contentView.findViewById(R.id.tv_home_red_packet_close);

        // Width is the screen width minus 60 dp and height is a fixed 400 dp. For example, a 1080
        // px screen at 3x density gives 1080 − 180 = 900 px.
        mPopupWindow = new PopupWindow(contentView,
                DisplayHelper.getInstance().getWidthPixels() - DisplayUtils.dp2px(60),
                DisplayUtils.dp2px(400));

        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.update();
        mPopupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        mPopupWindow.setAnimationStyle(R.style.popupAnimation_alpha); //动画效果

        // Every way the popup closes, through the close button, the use button or other dismissal,
        // restores the alpha and completes a subscriber that is still subscribed.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupwindowsBgUtils.setBackGroundAlpha(activity, 1f);
                if (subscriber != null && !subscriber.isUnsubscribed()) {
                    subscriber.onCompleted(); //完成
                }
            }
        });

        // Requires a non-null home event. If it is null, this throws while the popup is already
        // showing and before any button listener is attached.
        ImageLoaderUtil.getInstance().displayImage(activity, 0, homeInfoNewRespBean.getHome_event().getBg_image_url(), iv_home_red_packet_use);

        // The close button completes the subscriber and then dismisses the popup.
        tv_home_red_packet_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subscriber != null) {
                    subscriber.onCompleted(); //完成
                }
                mPopupWindow.dismiss();
            }
        });

        // Tapping the image opens the event URL through the URL business type and then closes the
        // popup. If there is no event, the tap does nothing and the popup stays.
        iv_home_red_packet_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeInfoNewRespBean.HomeEventBean home_event = homeInfoNewRespBean.getHome_event();
                if (home_event != null) {
                    String url = home_event.getUrl();
                    dealwithJumpLogic(url, BusinessType.URL.value(), null, activity, anchorView);
                    if (subscriber != null) {
                        subscriber.onCompleted(); //完成
                    }
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Maps a BusinessType code to a destination, and an unmatched code does nothing. jumpUrl,
     * shareInfo and anchorView are used only by the URL branch.
     */
    public void dealwithJumpLogic(String jumpUrl, int type, ShareInfo shareInfo, Context context, View anchorView) {
        // Cleaning and restoring both open WashTypeActivity and differ only in the order_type
        // extra.
        if (type == BusinessType.CLEANING.value()) {//清洗
            Intent intent = new Intent(context, WashTypeActivity.class);
            intent.putExtra("order_type", OrderType.CLEAN.value());
            context.startActivity(intent);
        } else if (type == BusinessType.RESTORE.value()) {//修复
            Intent intent = new Intent(context, WashTypeActivity.class);
            intent.putExtra("order_type", OrderType.RESTORE.value());
            context.startActivity(intent);
        } else if (type == BusinessType.VALUATION.value()) {//估值
            jumpHomeCategoryPage(context, true);
        } else if (type == BusinessType.SALE.value()) {//出售
            jumpHomeCategoryPage(context, false);
        } else if (type == BusinessType.URL.value()) {//网址
            UrlJumpPageUtils.getInstance().jumpLogic(anchorView, context, jumpUrl, null, shareInfo);
        }
    }

    /**
     * When isEvaluate is true, opens ValuationHomeActivity with the valuation order type. When it
     * is false, hands off to the sale home jump in UrlJumpPageUtils.
     */
    private void jumpHomeCategoryPage(Context context, boolean isEvaluate) {
        if (isEvaluate) {
            Intent intent = new Intent(context, ValuationHomeActivity.class);
            intent.putExtra("type", OrderType.VALUATION.value());
            context.startActivity(intent);
        } else {
            UrlJumpPageUtils.getInstance().toSaleHome(context);
        }
    }

}
