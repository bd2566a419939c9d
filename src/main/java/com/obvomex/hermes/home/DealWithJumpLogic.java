/*
 * Routes a home-screen entry to a screen chosen by an integer business type, through one shared
 * instance held by a lazily loaded holder class. Cleaning and restore both open WashTypeActivity
 * and differ only in the "order_type" extra. Valuation and sale go through jumpHomeCategoryPage,
 * and the URL type hands the deep link and share info to UrlJumpPageUtils. Any other type does
 * nothing, and so does a URL type whose link is null or empty.
 */
package com.obvomex.hermes.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obvomex.hermes.base.bean.ShareInfo;
import com.obvomex.hermes.logic.evaluate.ValuationHomeActivity;
import com.obvomex.hermes.logic.fix.model.BusinessType;
import com.obvomex.hermes.logic.wash.WashTypeActivity;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.UrlJumpPageUtils;

public class DealWithJumpLogic {
    /**
     * Private so that the holder class is the only place an instance is created.
     */
    private DealWithJumpLogic() {
    }

    public static DealWithJumpLogic getInstance() {
        return DealWithJumpLogic.SingletonHolder.instance;
    }


    public void dealwithJumpLogic(Context mContext, String deep_link, int type, ShareInfo shareInfo) {
        //跳转保洁Tab页面
        if (type == BusinessType.CLEANING.value()) {
            Intent intent = new Intent(mContext, WashTypeActivity.class);
            intent.putExtra("order_type", OrderType.CLEAN.value());
            mContext.startActivity(intent);
            //跳转修复Tab页面
        } else if (type == BusinessType.RESTORE.value()) {
            Intent intent = new Intent(mContext, WashTypeActivity.class);
            intent.putExtra("order_type", OrderType.RESTORE.value());
            mContext.startActivity(intent);
            //跳转估价页面
        } else if (type == BusinessType.VALUATION.value()) {
            jumpHomeCategoryPage(mContext, true);
            //跳转二手奢侈品页面
        } else if (type == BusinessType.SALE.value()) {
            jumpHomeCategoryPage(mContext, false);
            //URL跳转
        } else if (type == BusinessType.URL.value() && !TextUtils.isEmpty(deep_link)) {

            UrlJumpPageUtils.getInstance().jumpLogic(mContext, deep_link, shareInfo);


        }
    }


    /**
     * True opens ValuationHomeActivity with the valuation order type in the "type" extra; false
     * delegates to the sale home jump in UrlJumpPageUtils.
     */
    private void jumpHomeCategoryPage(Context mContext, boolean isForValuation) {
        if (isForValuation) {
            Intent intent = new Intent(mContext, ValuationHomeActivity.class);
            intent.putExtra("type", OrderType.VALUATION.value());
            mContext.startActivity(intent);
        } else {
            UrlJumpPageUtils.getInstance().toSaleHome(mContext);
        }


    }


    /**
     * The JVM initializes this class only on its first access from getInstance, so the instance is
     * built once, on demand, under the class-initialization lock.
     */
    private static class SingletonHolder {
        public static DealWithJumpLogic instance = new DealWithJumpLogic();
    }
}
