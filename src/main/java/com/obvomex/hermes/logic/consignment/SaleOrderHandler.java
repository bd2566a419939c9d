/*
 * Groups the order-screen popups for consignment sales: a receipt progress dialog, a cut-price
 * dialog and a shop-status timeline popup. The cut-price flow is split across calls.
 * showCutPriceDialog keeps the dialog in mCutPriceDialog, and its "adjust" button starts
 * NewConsignmentPriceActivity for a result. setNewPrice pushes the chosen price into that kept
 * dialog, and the confirm button sends the price through the API. On success, the success page is
 * reported through the CallBack set by setCallBack.
 */
package com.obvomex.hermes.logic.consignment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.widget.IndepentUI;
import cn.buding.common.widget.LoadingDialog;

import com.obvomex.hermes.R;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.consignment.dialog.CutPriceDialog;
import com.obvomex.hermes.logic.consignment.dialog.ReceiptProgressDialog;
import com.obvomex.hermes.logic.consignment.model.SuccessPageType;
import com.obvomex.hermes.logic.order.adapter.ShopStatusInfoAdapter;
import com.obvomex.hermes.logic.order.model.SaleQuoteInfo;
import com.obvomex.hermes.logic.order.model.ShopStatusBean;
import com.obvomex.hermes.utils.JumpActivityAnimation;
import com.obvomex.hermes.utils.PopupwindowsBgUtils;
import com.obvomex.hermes.widget.dialog.DialogUtils;

import java.util.List;

import rx.functions.Action1;

public class SaleOrderHandler {
    /**
     * Request code used with startActivityForResult for the new-price screen. The host activity
     * matches it when the result comes back.
     */
    public static final int REQUEST_NEW_PRICE_CODE = 1001;
    private IndepentUI mIndepentUI;
    private LoadingDialog mLoadingDialog;
    private CallBack callBack;
    private PopupWindow mShopStatePopupWindow;
    private CutPriceDialog mCutPriceDialog;
    private Activity context;
    /**
     * Only the UI and loading dialog are stored. They are attached to the confirm-price request so
     * that it shows loading while it runs.
     */
    public SaleOrderHandler(Activity activity, IndepentUI ui,
                            LoadingDialog mLoadingDialog) {
        this.mIndepentUI = ui;
        this.mLoadingDialog = mLoadingDialog;
    }


    //显示进度弹窗
    public void showReceiptProgressDialog(FragmentManager fragmentManager, int progress, long progress_finish_time) {
        ReceiptProgressDialog dialog = new ReceiptProgressDialog();
        Bundle args = new Bundle();
        args.putInt("progress", progress);
        args.putLong("progress_finish_time", progress_finish_time);
        dialog.setArguments(args);
        dialog.show(fragmentManager, "receipt_progress_dialog");
    }

    /**
     * quoteInfo must be non-null, since three prices are read from it right away. Each call
     * replaces mCutPriceDialog, so setNewPrice and confirm always act on the most recently shown
     * dialog.
     */
    public void showCutPriceDialog(final Activity activity, final FragmentManager fragmentManager, final String orderId, final SaleQuoteInfo quoteInfo,
                                   final String imageUrl, final String successRate, final String agreementUrl, int subsidy_coupon_amount) {
        Bundle args = new Bundle();
        args.putInt("current_sale_price", quoteInfo.getSale_price());
        args.putInt("recycler_price", quoteInfo.getRecycle_price());
        args.putInt("sale_suggest_price", quoteInfo.getSuggested_sale_price());
        args.putString("image_url", imageUrl);
        args.putString("success_rate", successRate);
        args.putInt("subsidy_coupon_amount", subsidy_coupon_amount);
        args.putString("order_id", orderId);
        mCutPriceDialog = new CutPriceDialog();
        mCutPriceDialog.setArguments(args);
        mCutPriceDialog.show(fragmentManager, "CutPriceDialog");
        // The listener is attached after show. The three buttons open the agreement web view, open
        // the new-price screen, or confirm.
        mCutPriceDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_sale_agreement:    //寄卖协议
                        DialogUtils.showWebViewDialog(fragmentManager, "寄卖协议", agreementUrl, "cut_price_dialog");
                        break;
                    case R.id.tv_cut_price:          //去调价
                        Intent intent = new Intent(activity, NewConsignmentPriceActivity.class);
                        intent.putExtra("origin_price", quoteInfo.getSale_price());
                        activity.startActivityForResult(intent, REQUEST_NEW_PRICE_CODE);
                        JumpActivityAnimation.startBottomToTop(activity);
                        break;
                    case R.id.tv_confirm:             //确认
                        confirmCutPrice(orderId);
                        break;
                }
            }
        });
    }

    /**
     * Does nothing if no cut-price dialog has been shown yet.
     */
    public void setNewPrice(String newPrice) {
        if (mCutPriceDialog != null) {
            mCutPriceDialog.setNewPriceDialog(newPrice);
        }
    }


    private void confirmCutPrice(String orderId) {
        if (mCutPriceDialog != null) {
            int new_sale_price = mCutPriceDialog.getNewSalePrice();
            // A price of 0 or less sends nothing and leaves the dialog open.
            if (new_sale_price > 0) {
                mCutPriceDialog.dismiss();   //销毁对话框
                // The dialog price is multiplied by 100 before sending. For example, 250 is sent
                // as 25000.
                APIJob<Object> apiJob = new APIJob<>(APIHelper.confirmCutPrice(orderId, new_sale_price * 100));
                if (mIndepentUI != null) {
                    apiJob.registerUI(mIndepentUI);             //弹出菊花
                }
                apiJob.getUIConfig().setDialog(mLoadingDialog);
                apiJob.whenCompleted(new Action1<Object>() {
                    @Override
                    public void call(Object obj) {
                        // Without a CallBack set beforehand, a successful cut still dismisses the
                        // dialog but opens no success page.
                        if (callBack != null) {
                            callBack.startSuccessActivity(SuccessPageType.CUT_PRICE_SUCCESS);
                        }
                    }
                }).execute();
            }
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void startSuccessActivity(SuccessPageType page);
    }

    /**
     * A null ShopStatusBean shows nothing. Any popup that is already showing is dismissed first,
     * so only one is visible at a time.
     */
    public void showShopStateWindow(final Activity activity, View parentView, ShopStatusBean data) {
        if (data == null) {
            return;
        }
        if (mShopStatePopupWindow != null && mShopStatePopupWindow.isShowing()) {

            mShopStatePopupWindow.dismiss();

        }
       View shopStateView;


        shopStateView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_order_shop_state, null);
        View  shopStateClose = shopStateView.findViewById(R.id.shop_state_close);
        ListView listView = (ListView) shopStateView.findViewById(R.id.list_view_shop_state);
        List<ShopStatusBean.TimelineEvent> events = data.getEvents();
        ShopStatusInfoAdapter shopAdapter = new ShopStatusInfoAdapter(events,activity);
        listView.setAdapter(shopAdapter);




        // The popup is full width and 80% of the screen height. For example, a 2000 px screen
        // gives a 1600 px popup.
        mShopStatePopupWindow = new PopupWindow(shopStateView, WindowManager.LayoutParams.MATCH_PARENT, (int) (DisplayUtils.getScreenHeight(activity) * 0.8));
        mShopStatePopupWindow.setFocusable(true);
        mShopStatePopupWindow.setOutsideTouchable(false);
        mShopStatePopupWindow.setAnimationStyle(R.style.popupAnimation_alpha);
        // The activity background is dimmed while the popup is shown, and the dismiss listener
        // below restores it to full alpha.
        PopupwindowsBgUtils.setBackGroundAlpha(activity, 0.52f);
        mShopStatePopupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        mShopStatePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupwindowsBgUtils.setBackGroundAlpha(activity, 1.0f);
            }
        });
        mShopStatePopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches outside the popup are consumed, so they do not close it; only the close
                // button dismisses it.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

        shopStateClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShopStatePopupWindow.dismiss();
            }
        });


    }
}
