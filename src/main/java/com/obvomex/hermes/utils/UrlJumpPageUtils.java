/*
 * Turns in-app link URLs into screen navigation. jumpLogic reads the scheme. http and https go to
 * httpRoute, which loads the page into a given WebView or opens WebViewActivity. bds-hermes goes
 * to bdsRoute, which matches the text between "//" and "?" against the route-name constants. Each
 * route reads its query parameters into Intent extras or a model, then starts an activity, shows a
 * dialog, or runs an APIJob whose completion callback opens the next screen. Login-gated routes
 * pass through LoginActivity.toJumpLogin, and tab routes check HomeTabManager's navigation list to
 * choose between MainActivity and a standalone screen.
 */
package com.obvomex.hermes.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import cn.buding.common.net.LoginManager;
import cn.buding.common.net.LoginSuccessState;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.Dog;
import cn.buding.common.util.JsonUtils;
import cn.buding.common.util.StringUtils;
import cn.buding.common.widget.LoadingDialog;

import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.base.LocalConfigs;
import com.obvomex.hermes.base.bean.ProductInfoBean;
import com.obvomex.hermes.base.bean.ShareInfo;
import com.obvomex.hermes.home.HomeTabManager;
import com.obvomex.hermes.home.activity.CategoryActivity;
import com.obvomex.hermes.home.activity.HomeActivity;
import com.obvomex.hermes.home.activity.MineActivity;
import com.obvomex.hermes.home.activity.ServiceActivity;
import com.obvomex.hermes.home.filter.GoodsFilterModel;
import com.obvomex.hermes.home.model.HomeBottomTab;
import com.obvomex.hermes.home.model.OrderStage;
import com.obvomex.hermes.home.model.OrderTab;
import com.obvomex.hermes.home.model.TabInfoBean;
import com.obvomex.hermes.home.model.ValuationOrderLuxuryObject;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.base.bean.ValuationModel;
import com.obvomex.hermes.logic.base.bean.ValuationSaleBrand;
import com.obvomex.hermes.logic.consignment.ConsignmentOrderDetailActivity;
import com.obvomex.hermes.logic.consignment.RecyclerSaleActivity;
import com.obvomex.hermes.logic.consignment.SaleHomeActivityNew;
import com.obvomex.hermes.logic.consignment.model.CommitConsignmenInfoBean;
import com.obvomex.hermes.logic.consignment.model.RecycleSaleModel;
import com.obvomex.hermes.logic.consignment.model.ValuationSaleStyle;
import com.obvomex.hermes.logic.evaluate.ChooseExpressActivity;
import com.obvomex.hermes.logic.evaluate.SubmitAutoValuationActivity;
import com.obvomex.hermes.logic.evaluate.UploadPhotoActivity;
import com.obvomex.hermes.logic.evaluate.ValuationHomeActivity;
import com.obvomex.hermes.logic.evaluate.ValuationOrderDetailActivity;
import com.obvomex.hermes.logic.evaluate.ValuationOrderListActivity;
import com.obvomex.hermes.logic.evaluate.model.ExpressShopInfo;
import com.obvomex.hermes.logic.evaluate.model.UploadEnter;
import com.obvomex.hermes.logic.evaluate.model.ValuationPrimaryCategory;
import com.obvomex.hermes.logic.evaluate.model.ValutionSaleInfo;
import com.obvomex.hermes.logic.fix.CraftworkActivity;
import com.obvomex.hermes.logic.fix.model.CuringOrderBean;
import com.obvomex.hermes.logic.fix.model.CuringServicesBean;
import com.obvomex.hermes.logic.fix.model.HotOrderRespBean;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.mine.MyBalanceActivity;
import com.obvomex.hermes.logic.mine.coupon.MyCouponActivity;
import com.obvomex.hermes.logic.mine.feedback.FeedBackActivity;
import com.obvomex.hermes.logic.newwelfare.NewPeopleWelfareActivity;
import com.obvomex.hermes.logic.order.OrderActivity;
import com.obvomex.hermes.logic.order.PendingPaymentDetailActivity;
import com.obvomex.hermes.logic.order.PickDetailActivity;
import com.obvomex.hermes.logic.order.WebViewActivity;
import com.obvomex.hermes.logic.order.model.OrderDetailRespBean;
import com.obvomex.hermes.logic.push.message.MessageCenterActivity;
import com.obvomex.hermes.logic.repairplan.RepairPlanActivityNew;
import com.obvomex.hermes.logic.repairplan.RepairResultPictureActivity;
import com.obvomex.hermes.logic.search.GoodsSearchResultActivity;
import com.obvomex.hermes.logic.search.HomeGoodsSearchResultActivity;
import com.obvomex.hermes.logic.wash.WashBrandActivity;
import com.obvomex.hermes.logic.wash.WashOrderActivity;
import com.obvomex.hermes.logic.wash.WashTypeActivity;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.logic.wash.model.ServiceWorkshop;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

/**
 * Holds no per-instance state; every member method works only from its arguments, the static route
 * names and other singletons such as HomeTabManager, LoginManager and ServiceDetailUtils.
 */
public class UrlJumpPageUtils {

    /**
     * Log tag passed to Dog.d for the routing traces in this class.
     */
    private static final String TAG = "UrlJumpPageUtils";
    /**
     * Value of the "login" query parameter that marks a link as needing a signed-in user.
     * httpRoute and toWeb compare the parsed parameter with it, so "login=1" requires login, while
     * any other number, or no parameter at all, opens the target directly.
     */
    private static final int LOGIN_STATE = 1;


    /**
     * The route names below are compared in bdsRoute's switch with the text between "//" and the
     * first "?" of a bds-hermes URL. A String switch uses equals, so matching is exact and
     * case-sensitive. It is each constant's value, not its field name, that must appear in the
     * link.
     */
    public static final String CLEAN_SERVICE = "clean_service";
    // "清洗服务品牌列表页"
    public static final String CLEAN_SERVICE_BRANDS = "clean_service_brands";
    /**
     * Opens the cleaning order screen through jumpToWashOrder, which needs brand_id, category_id
     * and primary_category_id to fetch prices; otherwise it falls back to the cleaning type list.
     */
    public static final String CLEANING_SERVICE = "cleaning_service";
    //   "恢复/回购服务分类列表页"
    public static final String RESTORE_SERVICE = "restore_service";
    //   "恢复/回购品牌列表页"
    public static final String RESTORE_SERVICE_BRANDS = "restore_service_brands";
    /**
     * Routes to jumpToTargetPages, which opens the restore craftwork screen when brand_id and
     * category_id are both non-zero, and otherwise the restore type list.
     */
    public static final String RESTORE_SERVICES = "restore_services";
    //   "恢复/回购等待选择解决方案"
    public static final String CONFIRM_SOLUTION = "confirm_solution";
    //   "恢复/回购结果确认页"
    public static final String CONFIRM_RESULT = "confirm_result";
    //   "鉴定页"
    public static final String VALUATION = "valuation";
    //   "回收页"
    public static final String SALE = "sale";
    //   "回收提交"
    public static final String SUBMIT_SALE = "sale_submit";
    //   "订单列表页"
    public static final String ORDERS = "orders";
    /**
     * Shares its handling with RESTORE_SERVICES: both call jumpToTargetPages with the full URL.
     */
    public static final String RESTORE_SERVICE_DETAIL = "restore_service_detail";
    /**
     * With a WebView at hand, this route and DELEGATEAPP load the whole URL into it after
     * StringReplaceUtils.replaceWithUrl. Without one, they go through jumpHomeCategoryPage, which
     * hands the URL to the login flow with WebViewActivity as its target.
     */
    public static final String VALUATIONAPP = "ValuationAPP";
    /**
     * Handled exactly like VALUATIONAPP; a link must use this mixed case, since the switch
     * compares with equals.
     */
    public static final String DELEGATEAPP = "DelegateApp";
    //   "我的"
    public static final String MY = "my";
    //   "商店"
    public static final String SHOP = "shop";
    //   "服务"
    public static final String CUSTOM_SERVICE = "custom_service";
    //   "消息"
    public static final String MESSAGE = "message";
    //   "首页"
    public static final String HOME = "home";
    //   "商品列表"
    public static final String GOODS_SEARCH_RESULT = "goods_search_result";
    //   "订单详情页"
    public static final String ORDER_DETAIL = "order_detail";
    //   "登陆"
    public static final String LOGIN = "login";
    //   "Tab 跳转"
    public static final String TAB = "tab";
    /**
     * This route and SALE_ORDER_SUGGESTED_PRICE are handled the same way. With an order_id, they
     * open ConsignmentOrderDetailActivity carrying the id and the full link as "msg_url". Without
     * one, they open the consignment sub-tab of the order list.
     */
    public static final String SALE_ORDER_BARGAIN = "sale_order_bargain";
    public static final String SALE_ORDER_SUGGESTED_PRICE = "sale_order_suggested_price";
    // "我的余额"
    public static final String MYBALANCE = "mybalance";
    // 反馈
    public static final String FEEDBACK = "feedback";
    // 跳转鉴定
    public static final String VALUATION_FAST_SUBMIT = "valuation_fast_submit";
    // 重新鉴定
    public static final String VALUATION_RESUBMIT = "valution_resubmit";
    // 鉴定单寄卖
    public static final String VALUTION_SALE = "valution_sale";
    // 网页
    public static final String WEB = "web";
    // 服务详情
    public static final String SERVICE_DETAIL = "service_detail";
    // 优惠券
    public static final String COUPONS = "coupons";
    // 打开新人福利页面
    public static final String OPEN_NEW_WELFARE = "open_new_welfare";
    // 商品搜索
    public static final String GOODS_SEARCH_ACTIVITY = "goods_search_activity";

    /**
     * Private so that the only instance is the one built by InstanceHolder.
     */
    private UrlJumpPageUtils() {
    }

    /**
     * The holder class is initialised by the JVM on first access, so the instance is created
     * lazily and exactly once without explicit locking.
     */
    public static UrlJumpPageUtils getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Convenience entry with no View, WebView or ShareInfo, so any web link opens a new
     * WebViewActivity instead of loading into an existing page.
     */
    public void jumpLogic(Context context, String url) {
        jumpLogic(null, context, url, null, null);
    }

    /**
     * Like the two-argument form, but a link that starts WebViewActivity also passes the given
     * ShareInfo as "extra_share".
     */
    public void jumpLogic(Context context, String url, ShareInfo shareInfo) {
        jumpLogic(null, context, url, null, shareInfo);
    }

    /**
     * Main dispatcher. Anything thrown synchronously while routing is caught here and only
     * printed, so a bad link simply does nothing. Examples are a NumberFormatException from a
     * non-numeric id, a ClassCastException from the service-detail cast, or the
     * NullPointerException raised by switching on a null scheme.
     */
    public void jumpLogic(final View view, final Context activity, final String urlInfo, final WebView
            webView, final ShareInfo shareInfo) {
        try {
            // Null or empty input is ignored before any parsing.
            if (TextUtils.isEmpty(urlInfo)) {
                return;
            }
            final Uri uri = Uri.parse(urlInfo);
            // 应用的Host
            Dog.d(TAG, "dealwithJumpLogic: " + uri.getHost());
            String subStr = "";
            int firstPosition = urlInfo.indexOf("//");
            int wenHaoPosition = urlInfo.indexOf("?");
            if (wenHaoPosition != -1) {
                subStr = urlInfo.substring(firstPosition + 2, wenHaoPosition);
            } else {
                subStr = urlInfo.substring(firstPosition + 2);
            }
            Dog.d(TAG, "jumpLogic: " + firstPosition + " ？= " + wenHaoPosition + " subStr= " + subStr);
            // A URL without a scheme makes getScheme return null, and switching on a null String
            // throws NullPointerException, which the catch below absorbs. Schemes other than these
            // three fall to default and are ignored.
            switch (uri.getScheme()) {
                case "bds-hermes":
                    bdsRoute(subStr, activity, urlInfo, webView, shareInfo, view);
                    break;
                case "https":
                case "http": {
                    httpRoute(subStr, activity, urlInfo, webView, shareInfo);
                }
                break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens an http or https address, either in the given WebView or in a new WebViewActivity. The
     * optional "login" parameter gates this: when it parses to LOGIN_STATE and LoginActivity has
     * no user info, the login screen is shown instead. A non-numeric login value throws
     * NumberFormatException to the caller.
     */
    public void httpRoute(String subStr, Context activity, String urlInfo, WebView webView, ShareInfo shareInfo) {
        Dog.d(TAG, "httpRoute: " + urlInfo);
        // -1 stands for an absent login parameter; it never equals LOGIN_STATE, so such pages open
        // directly.
        int loginState = -1;
        if (!TextUtils.isEmpty(StringUtils.getQueryString(urlInfo, "login"))) {
            loginState = Integer.parseInt(StringUtils.getQueryString(urlInfo, "login"));
        }
        if (loginState == LOGIN_STATE) {
            if (LoginActivity.getUserInfoBean(activity) == null) {
                final String finalUrl = urlInfo;
                // With an existing WebView, the login screen is opened without a target.
                if (webView != null) {
                    LoginActivity.toJumpLogin();
                } else {
                    // Without a WebView, LoginActivity.toJumpLogin receives the page to open:
                    // WebViewActivity as "extra_target_class", the raw URL as "extra_url", and the
                    // ShareInfo when there is one.
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("extra_target_class", WebViewActivity.class);
                    bundle.putString("extra_url", finalUrl);
                    if (shareInfo != null) {
                        bundle.putSerializable("extra_share", shareInfo);
                    }
                    LoginActivity.toJumpLogin(bundle);
                }
            } else {
                if (webView != null) {
                    // Loads into the existing page after rewriting the URL through
                    // StringReplaceUtils.replaceWithUrl; the WebViewActivity path below passes
                    // urlInfo unchanged.
                    webView.loadUrl(StringReplaceUtils.replaceWithUrl(urlInfo, activity));
                } else {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("extra_url", urlInfo);
                    if (shareInfo != null) {
                        intent.putExtra("extra_share", shareInfo);
                    }
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the Context is not an
                    // Activity, such as an application context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            }
        } else {
            // Same two outcomes as the signed-in branch above, for links that do not ask for
            // login.
            if (webView != null) {
                webView.loadUrl(StringReplaceUtils.replaceWithUrl(urlInfo, activity));
            } else {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("extra_url", urlInfo);
                if (shareInfo != null) {
                    intent.putExtra("extra_share", shareInfo);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Routes a bds-hermes link by its route name. Query values are read either through
     * Uri.getQueryParameter, which percent-decodes them, or through StringUtils.getQueryString on
     * the raw string. Integers go through Integer.parseInt, so a non-numeric id throws out of this
     * method. Unknown route names reach default and do nothing.
     */
    public void bdsRoute(String subStr, Context activity, String urlInfo, WebView webView, ShareInfo shareInfo,
                         View view) {
        Uri uri = Uri.parse(urlInfo);
        switch (subStr) {
            // Opens the type list tagged OrderType.CLEAN.
            case CLEAN_SERVICE:
                jumpWashType(activity, OrderType.CLEAN);
                break;
            case CLEAN_SERVICE_BRANDS:
                // category_name is optional and may be passed on as null. is_watch_category stays
                // false unless the parameter parses as "true", ignoring case, under
                // Boolean.parseBoolean.
                String category_name = uri.getQueryParameter("category_name");
                String category_id = uri.getQueryParameter("category_id");
                String primary_category_id = uri.getQueryParameter("primary_category_id");
                boolean is_watch_category = false;
                if (!TextUtils.isEmpty(StringUtils.getQueryString(urlInfo, "is_watch_category"))) {
                    is_watch_category = Boolean.parseBoolean(StringUtils.getQueryString(urlInfo, "is_watch_category"));
                }
                // Both ids must be present to open the brand list; if either is missing, the
                // cleaning type list opens instead.
                if (!TextUtils.isEmpty(category_id) && !TextUtils.isEmpty(primary_category_id)) {
                    Intent in = new Intent(activity, WashBrandActivity.class);
                    in.putExtra("category_name", category_name);
                    // The ids are sent as ints, so a non-numeric value throws before the screen
                    // opens.
                    in.putExtra("category_id", Integer.parseInt(category_id));
                    in.putExtra("primary_category_id", Integer.parseInt(primary_category_id));
                    in.putExtra("order_type", OrderType.CLEAN.value());
                    in.putExtra("is_watch_category", is_watch_category);
                    activity.startActivity(in);
                } else {
                    jumpWashType(activity, OrderType.CLEAN);
                }
                break;
            case CLEANING_SERVICE:
                jumpToWashOrder(activity, urlInfo);
                break;
            case RESTORE_SERVICE:
                jumpWashType(activity, OrderType.RESTORE);
                break;
            // Same rules as CLEAN_SERVICE_BRANDS, but tagged OrderType.RESTORE and falling back to
            // the restore type list.
            case RESTORE_SERVICE_BRANDS:
                String category_name_restore_service_brands = uri.getQueryParameter("category_name");
                String category_id_restore_service_brands = uri.getQueryParameter("category_id");
                String primary_category_id_restore_service_brands = uri.getQueryParameter("primary_category_id");
                boolean is_watch_category_restore_service_brands = false;
                if (!TextUtils.isEmpty(StringUtils.getQueryString(urlInfo, "is_watch_category"))) {
                    is_watch_category_restore_service_brands = Boolean.parseBoolean(StringUtils.getQueryString
                            (urlInfo, "is_watch_category"));
                }
                if (!TextUtils.isEmpty(category_id_restore_service_brands) && !TextUtils.isEmpty
                        (primary_category_id_restore_service_brands)) {
                    Intent in = new Intent(activity, WashBrandActivity.class);
                    in.putExtra("category_name", category_name_restore_service_brands);
                    in.putExtra("category_id", Integer.parseInt(category_id_restore_service_brands));
                    in.putExtra("primary_category_id", Integer.parseInt
                            (primary_category_id_restore_service_brands));
                    in.putExtra("order_type", OrderType.RESTORE.value());
                    in.putExtra("is_watch_category", is_watch_category_restore_service_brands);
                    activity.startActivity(in);
                } else {
                    jumpWashType(activity, OrderType.RESTORE);
                }
                break;
            case RESTORE_SERVICES:
                jumpToTargetPages(activity, urlInfo);
                break;
            case ORDERS:
                // An absent order_type or order_stage becomes 0; toOrder decides what 0 means in
                // each of its branches.
                String order_type_orders = uri.getQueryParameter("order_type");
                String order_stage_orders = uri.getQueryParameter("order_stage");
                int order_type = 0;
                int order_state = 0;
                if (!TextUtils.isEmpty(order_type_orders)) {
                    order_type = Integer.parseInt(order_type_orders);
                }
                if (!TextUtils.isEmpty(order_stage_orders)) {
                    order_state = Integer.parseInt(order_stage_orders);
                }

                toOrder(activity, order_type, order_state);
                break;
            case RESTORE_SERVICE_DETAIL:
                jumpToTargetPages(activity, urlInfo);
                break;
            case ORDER_DETAIL:
                Dog.d(TAG, "jumpLogic:  order_detail");
                // The detail screen is chosen by order_type; see toOrderDetail.
                toOrderDetail(activity, uri);
                break;
            case CONFIRM_SOLUTION:
                // order_id is forwarded as a String. Without it, the curing sub-tab of the order
                // list opens on the NEW stage.
                String order_id_confirm_solution = uri.getQueryParameter("order_id");
                if (!TextUtils.isEmpty(order_id_confirm_solution)) {
                    Intent intent = new Intent(activity, RepairPlanActivityNew.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("can_confirm_solution", true);
                    intent.putExtra("order_id", order_id_confirm_solution);
                    activity.startActivity(intent);
                } else {
                    jumpCuringTab(activity, OrderStage.NEW.value());
                }
                break;
            case CONFIRM_RESULT:
                // Mirrors CONFIRM_SOLUTION with RepairResultPictureActivity and the
                // "can_confirm_result" flag, and uses the same fallback.
                String order_id_confirm_result = uri.getQueryParameter("order_id");
                if (!TextUtils.isEmpty(order_id_confirm_result)) {
                    Intent intent = new Intent(activity, RepairResultPictureActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("can_confirm_result", true);
                    intent.putExtra("order_id", order_id_confirm_result);
                    activity.startActivity(intent);
                } else {
                    jumpCuringTab(activity, OrderStage.NEW.value());
                }
                break;
            case VALUATION: {
                // Opens the valuation home with OrderType.VALUATION as its "type" extra.
                final Intent intent = new Intent(activity, ValuationHomeActivity.class);
                intent.putExtra("type", OrderType.VALUATION.value());
                activity.startActivity(intent);
            }

            break;
            case SALE: {
                // Chooses between MainActivity's sale tab and SaleHomeActivityNew; see toSaleHome.
                toSaleHome(activity);
            }
            break;
            case VALUTION_SALE: {
                // Needs valuation_order_id; valutionToSale looks the order up over the network to
                // pick the next screen.
                valutionToSale(activity, uri);
            }
            break;
            case SALE_ORDER_BARGAIN: {
                String order_id_sale_order_bargain = uri.getQueryParameter("order_id");
                // The intent is built before the order_id check, but it is started only when an id
                // exists.
                Intent intent = new Intent(activity, ConsignmentOrderDetailActivity.class);
                intent.putExtra("msg_url", urlInfo);
                if (!TextUtils.isEmpty(order_id_sale_order_bargain)) {
                    intent.putExtra("order_id", order_id_sale_order_bargain);
                    activity.startActivity(intent);
                } else {
                    jumpConsignmentTab(activity);
                }
            }
            break;
            case SALE_ORDER_SUGGESTED_PRICE: {
                String order_id_sale_order_suggested_price = uri.getQueryParameter("order_id");
                Intent intent = new Intent(activity, ConsignmentOrderDetailActivity.class);
                intent.putExtra("msg_url", urlInfo);
                if (!TextUtils.isEmpty(order_id_sale_order_suggested_price)) {
                    intent.putExtra("order_id", order_id_sale_order_suggested_price);
                    activity.startActivity(intent);
                } else {
                    jumpConsignmentTab(activity);
                }
            }
            break;
            case SERVICE_DETAIL: {
                // service_id is required, and nothing happens without it. selected_workshop_id
                // defaults to 0 when absent.
                String service_id = StringUtils.getQueryString(urlInfo, "service_id");
                String workshop_id = StringUtils.getQueryString(urlInfo, "selected_workshop_id");
                if (!TextUtils.isEmpty(service_id)) {
                    int id = 0;
                    if (!TextUtils.isEmpty(workshop_id)) {
                        id = Integer.parseInt(workshop_id);
                    }
                    // The cast requires the Context to be an AppCompatActivity. Any other Context
                    // throws ClassCastException, which jumpLogic catches.
                    ServiceDetailUtils.getInstance().showServiceDetailDialog((AppCompatActivity) activity,
                            Integer.parseInt(service_id), id, false, 1.0f);
                }
            }
            break;
            case TAB: {
                // tab_type is required; tab_refresh may be absent and then counts as 0 in toTab.
                String tab = uri.getQueryParameter("tab_type");
                String refresh = uri.getQueryParameter("tab_refresh");
                if (!TextUtils.isEmpty(tab)) {
                    toTab(activity, tab, refresh);
                }
            }
            break;
            case VALUATIONAPP:
                if (webView != null) {
                    webView.loadUrl(StringReplaceUtils.replaceWithUrl(urlInfo, activity));
                } else {
                    jumpHomeCategoryPage(activity, urlInfo);
                }
                break;
            case DELEGATEAPP:
                if (webView != null) {
                    webView.loadUrl(StringReplaceUtils.replaceWithUrl(urlInfo, activity));
                } else {
                    jumpHomeCategoryPage(activity, urlInfo);
                }
                break;
            case WEB: {
                // urlInfo is passed twice: once for reading the "url" parameter, and once as the
                // starting value of finalUrl, which toWeb replaces with the decoded target.
                toWeb(activity, urlInfo, webView, shareInfo, view, urlInfo);
            }
            break;
            case LOGIN: {
                // When already signed in, MainActivity is brought forward on the MY tab; otherwise
                // the login screen opens with no target.
                if (LoginActivity.getUserInfoBean(activity) != null) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("show_home_tab", HomeBottomTab.MY.ordinal());
                    activity.startActivity(intent);
                } else {
                    LoginActivity.toJumpLogin();
                }
            }
            break;
            case COUPONS: {
                // These three routes always go through LoginActivity.toJumpLogin with the target
                // activity in "extra_target_class". Nothing here checks the login state first.
                final Bundle bundle = new Bundle();
                bundle.putSerializable("extra_target_class", MyCouponActivity.class);
                LoginActivity.toJumpLogin(bundle);
            }
            break;
            case MESSAGE: {
                final Bundle bundle = new Bundle();
                bundle.putSerializable("extra_target_class", MessageCenterActivity.class);
                LoginActivity.toJumpLogin(bundle);
            }
            break;
            case MYBALANCE: {
                final Bundle bundle = new Bundle();
                bundle.putSerializable("extra_target_class", MyBalanceActivity.class);
                LoginActivity.toJumpLogin(bundle);
            }
            break;
            case FEEDBACK: {
                jumpFeedBack(activity);
            }
            break;
            case HOME: {
                // A plain home route never requests a refresh; only the tab route can forward
                // tab_refresh.
                toHome(activity, 0);
            }
            break;
            case SHOP: {
                toShop(activity);
            }
            break;
            case MY: {
                toMine(activity);
            }
            break;
            case SUBMIT_SALE: {
                // toSaleSubmit builds a RecycleSaleModel from the query and opens
                // RecyclerSaleActivity.
                toSaleSubmit(activity, urlInfo, uri);
            }
            break;
            case VALUATION_FAST_SUBMIT: {
                // The three parameters carry JSON objects, which are percent-decoded by
                // getQueryParameter and then parsed by JsonUtils.fromJson. Category extras are
                // added when the parsed category is non-null. Model and brand extras are added
                // when their raw parameter is present, so SubmitAutoValuationActivity may receive
                // any subset.
                String primary = uri.getQueryParameter("primary_category");
                ValuationPrimaryCategory primaryCategory = JsonUtils.fromJson
                        (primary, ValuationPrimaryCategory.class);
                String brands = uri.getQueryParameter("brand");
                ValuationSaleBrand brand = JsonUtils.fromJson
                        (brands, ValuationSaleBrand.class);
                String models = uri.getQueryParameter("model");
                ValuationModel model = JsonUtils.fromJson
                        (models, ValuationModel.class);
                Intent submit = new Intent(activity, SubmitAutoValuationActivity.class);
                if (primaryCategory != null) {
                    submit.putExtra("primary_category_id", primaryCategory.getPrimary_category_id());
                    submit.putExtra("category_name", primaryCategory.getName());
                }
                if (models != null) {
                    submit.putExtra("model_id", model.getModel_id());
                    submit.putExtra("style_name", model.getName());
                    submit.putExtra("image_url", model.getImage_url());
                    submit.putExtra("image_part", model.getImage_parts());
                    submit.putExtra("need_dial_diameter", model.isNeed_dial_diameter());
                    submit.putExtra("need_purchase_year", model.isNeed_purchase_year());
                }
                if (brands != null) {
                    submit.putExtra("brand_name", brand.getName());
                    submit.putExtra("chinese_name", brand.getChinese_name());
                    submit.putExtra("brand_id", brand.getBrand_id());
                }
                activity.startActivity(submit);
            }
            break;
            case VALUATION_RESUBMIT: {
                // url holds the valuation_order_id parameter; nothing happens when it is absent.
                String url = uri.getQueryParameter("valuation_order_id");
                if (!TextUtils.isEmpty(url)) {

                    // The LoadingDialog is attached to the job's UI config and is dismissed in the
                    // completion callback before the next screen opens.
                    final LoadingDialog dialog = new LoadingDialog(activity);
                    APIJob<OrderDetailRespBean> job = new APIJob<>(APIHelper.getOrderDetailParams(url));
                    job.getUIConfig().setDialog(dialog);
                    job.whenCompleted(new Action1() {
                        @Override
                        public void call(Object orderDetailRespBean) {
                            // Action1 is used as a raw type, so call receives an Object that is
                            // cast to the response bean here.
                            onOrderDetailLoaded((OrderDetailRespBean) orderDetailRespBean);
                        }

                        public void onOrderDetailLoaded(OrderDetailRespBean resultBean) {
                            dialog.dissMissLoading();
                            // toReSubmitValuation opens nothing for a null result, so such a
                            // response only closes the dialog.
                            toReSubmitValuation(activity, resultBean);

                        }
                    }).execute();

                }
            }
            break;
            case CUSTOM_SERVICE: {
                // product_info is optional JSON. A parse failure is caught right here, so the
                // service entry still opens, with a null product.
                String from = uri.getQueryParameter("from");
                String productInfoStr = uri.getQueryParameter("product_info");
                ProductInfoBean productInfo = null;
                try {
                    if (!TextUtils.isEmpty(productInfoStr)) {
                        productInfo = JsonUtils.fromJson(productInfoStr, ProductInfoBean.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ServiceUtil.getInstance().showService(activity, from, productInfo);
            }
            break;
            case GOODS_SEARCH_RESULT: {
                // Parses search filters from the link into a GoodsFilterModel; see
                // toGoodsSearchResult.
                toGoodsSearchResult(activity, urlInfo);
            }
            break;
            case OPEN_NEW_WELFARE: {
                toNewWelfare(activity, urlInfo);
            }
            break;
            case GOODS_SEARCH_ACTIVITY: {
                // Like GOODS_SEARCH_RESULT, but also reads module_goods_type and opens
                // HomeGoodsSearchResultActivity.
                toGoodsSearchActivity(activity, urlInfo);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Builds a RecycleSaleModel from the sale_submit query and opens RecyclerSaleActivity. Because
     * of the local try, a non-numeric expected_price, or any other exception while parsing, leaves
     * the user on the current screen instead of opening the form.
     */
    private void toSaleSubmit(Context activity, String urlInfo, Uri uri) {
        try {
            String primary_category = uri.getQueryParameter("primary_category");
            ValuationPrimaryCategory valuationPrimaryCategory = JsonUtils.fromJson(primary_category,
                    ValuationPrimaryCategory.class);
            String brand = uri.getQueryParameter("brand");
            ValuationSaleBrand valuationSaleBrand = JsonUtils.fromJson(brand, ValuationSaleBrand.class);
            String style = uri.getQueryParameter("style");
            ValuationSaleStyle valuationSaleStyle = JsonUtils.fromJson(style, ValuationSaleStyle.class);

            String imageURL = uri.getQueryParameter("image_url");
            String remark = uri.getQueryParameter("remark");
            // need_expected_price and can_modify_category are false when absent, because
            // Boolean.parseBoolean returns false for null.
            String need_expected_price = StringUtils.getQueryString(urlInfo, "need_expected_price");
            boolean needExpectedPrice = Boolean.parseBoolean(need_expected_price);

            String expectedPrice = uri.getQueryParameter("expected_price");
            String needExamine = uri.getQueryParameter("need_examine");
            // need_examine stays true unless the parameter is present; a present value keeps it
            // true only when it reads "true", ignoring case.
            boolean mNeedExamine = true;
            if (!TextUtils.isEmpty(needExamine)) {
                mNeedExamine = Boolean.parseBoolean(needExamine);
            }
            String restoreOrderId = uri.getQueryParameter("restore_order_id");
            String saleOrderId = uri.getQueryParameter("sale_order_id");
            String valuationOrderId = uri.getQueryParameter("valuation_order_id");
            String can_modify_category = StringUtils.getQueryString(urlInfo, "can_modify_category");
            boolean canModifyCatogory = Boolean.parseBoolean(can_modify_category);
            RecycleSaleModel recycleSaleModel = new RecycleSaleModel();
            recycleSaleModel.setValuationPrimaryCategory(valuationPrimaryCategory);
            recycleSaleModel.setValuationSaleBrand(valuationSaleBrand);
            recycleSaleModel.setValuationSaleStyle(valuationSaleStyle);
            recycleSaleModel.setImageURL(imageURL);
            recycleSaleModel.setRemark(remark);
            recycleSaleModel.setNeedExpectedPrice(needExpectedPrice);
            // expected_price is set only when present, leaving the model's own default otherwise.
            if (!TextUtils.isEmpty(expectedPrice)) {
                recycleSaleModel.setExpectedPrice(Integer.parseInt(expectedPrice));
            }

            recycleSaleModel.setNeedExamine(mNeedExamine);
            recycleSaleModel.setRestoreOrderId(restoreOrderId);
            recycleSaleModel.setSaleOrderId(saleOrderId);
            recycleSaleModel.setValuationOrderId(valuationOrderId);
            recycleSaleModel.setCanModifyCategory(canModifyCatogory);
            toJumpSaleSubmit(activity, recycleSaleModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public entry for opening RecyclerSaleActivity with a prepared model, which is put into the
     * Bundle as a Serializable under "recycle_sale_model".
     */
    public void toJumpSaleSubmit(Context activity, RecycleSaleModel recycleSaleModel) {
        Intent intent = new Intent(activity, RecyclerSaleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("recycle_sale_model", recycleSaleModel);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    private void toNewWelfare(Context activity, String urlInfo) {
        NewPeopleWelfareActivity.start(activity);
    }

    /**
     * Handles bds-hermes web links, whose target address sits URL-encoded in the "url" parameter.
     * When that parameter is empty, the method does nothing. The decoded target is fed back into
     * jumpLogic, so it may be an http(s) page, which httpRoute then checks against its own login
     * parameter, or another bds-hermes route.
     */
    private void toWeb(final Context activity, String urlInfo, final WebView webView, final ShareInfo
            shareInfo, final View view, String finalUrl) {
        Dog.d(TAG, "bdsRoute: " + finalUrl);
        if (!TextUtils.isEmpty(StringUtils.getQueryString(urlInfo, "url"))) {
            try {
                // UTF-8 is a charset every Java platform must support, so this catch is not
                // expected to run; if it did, finalUrl would keep the outer link.
                finalUrl = URLDecoder.decode(StringUtils.getQueryString(urlInfo, "url"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            final String targetUrl = finalUrl;
            // This login value belongs to the outer bds-hermes link, not to the decoded target.
            int loginPageState = -1;
            if (!TextUtils.isEmpty(StringUtils.getQueryString(urlInfo, "login"))) {
                loginPageState = Integer.parseInt(StringUtils.getQueryString(urlInfo, "login"));
            }
            if (loginPageState == LOGIN_STATE) {
                if (LoginActivity.getUserInfoBean(activity) == null) {

                    // With an existing WebView, only the login screen opens, and no follow-up is
                    // registered.
                    if (webView != null) {
                        LoginActivity.toJumpLogin();
                    } else {
                        LoginActivity.toJumpLogin();
                        // Registered after the login screen is launched. On success, it re-routes
                        // a bds-hermes target through jumpLogic, or opens anything else in
                        // WebViewActivity with the ShareInfo.
                        LoginManager.getInstance().setStateCallback(new LoginSuccessState() {
                            @Override
                            public void onLoginSuccess() {
                                if (!TextUtils.isEmpty(targetUrl) && Uri.parse(targetUrl).getScheme().equals
                                        ("bds-hermes")) {
                                    UrlJumpPageUtils.getInstance().jumpLogic(view, activity, targetUrl, webView,
                                            shareInfo);
                                } else {
                                    Intent intent = new Intent(activity, WebViewActivity.class);
                                    intent.putExtra("extra_url", targetUrl);
                                    if (shareInfo != null) {
                                        intent.putExtra("extra_share", shareInfo);
                                    }
                                    activity.startActivity(intent);
                                }
                                // Clearing the callback after use keeps a later successful login
                                // from repeating this jump.
                                LoginManager.getInstance().setStateCallback(null);
                            }
                        });

                    }
                } else {
                    // When already signed in, the decoded target is dispatched straight away.
                    jumpLogic(view, activity, finalUrl, webView, shareInfo);
                }
            } else {
                jumpLogic(view, activity, finalUrl, webView, shareInfo);
            }
        }
    }

    /**
     * With a valuation_order_id, fetches the order's upload info and picks the next screen in the
     * callback. Without one, it opens the valuation order list. The brand, style and image
     * parameters only feed the express-shop extras.
     */
    private void valutionToSale(final Context activity, Uri uri) {
        final String url = uri.getQueryParameter("valuation_order_id");
        final String brand_name = uri.getQueryParameter("brand_name");
        final String style_name = uri.getQueryParameter("style_name");
        final String image_url = uri.getQueryParameter("image_url");
        if (!TextUtils.isEmpty(url)) {
            // The job is built from APIHelper.getUploadInfo with the order id. Unlike the resubmit
            // route, no loading dialog is attached here.
            new APIJob<ValutionSaleInfo>(APIHelper.getUploadInfo(url)).
                    whenCompleted(new Action1() {
                        @Override
                        public void call(Object valutionSaleInfo) {
                            onSaleInfoLoaded((ValutionSaleInfo) valutionSaleInfo);
                        }

                        public void onSaleInfoLoaded(ValutionSaleInfo resultBean) {
                            // 是否需要补充商品信息
                            if (resultBean.isNeed_upload_info()) {
                                // When more product info is needed, UploadPhotoActivity receives
                                // the consignment extras plus brand, category, order id, parts and
                                // flags taken from the server response.
                                Intent intent = new Intent(activity, UploadPhotoActivity.class);
                                // jumpChooseExpressPage only adds extras to this intent; the
                                // caller still adds its own and starts it.
                                jumpChooseExpressPage(intent, url, image_url, brand_name, style_name);
                                intent.putExtra("upload_enter_from", UploadEnter.VALUATION_SALE.value());
                                intent.putExtra("brand_name", resultBean.getBrand_name());
                                intent.putExtra("brand_chinese_name", resultBean.getBrand_chinese_name());
                                intent.putExtra("category_name", resultBean.getName());
                                intent.putExtra("order_id", resultBean.getOrder_id());
                                intent.putExtra("select_style_bean", resultBean.getParts());
                                intent.putExtra("need_purchase_year", resultBean.isNeed_purchase_year());
                                intent.putExtra("need_dial_diameter", resultBean.isNeed_dial_diameter());
                                intent.putExtra("has_sale_coupon", resultBean.isHas_sale_coupon());
                                intent.putExtra("need_expected_price", resultBean.isNeed_expected_price());
                                activity.startActivity(intent);
                            } else {
                                // Otherwise, ChooseExpressActivity opens directly, with
                                // "is_necessary_to_audit" false and the same consignment extras.
                                Intent intent = new Intent(activity, ChooseExpressActivity.class);
                                intent.putExtra("is_necessary_to_audit", false);
                                jumpChooseExpressPage(intent, url, image_url, brand_name, style_name);
                                activity.startActivity(intent);
                            }
                        }
                    }).execute();
        } else {
            jumpValuationOrderList(activity);
        }
    }

    /**
     * Picks an order detail screen from order_type, order_id and order_stage. Without order_type,
     * it opens the order tab with -1 for both sub-tab and stage. An order_type matching none of
     * VALUATION, SALE or RESTORE does nothing.
     */
    private void toOrderDetail(final Context activity, Uri uri) {
        String order_id = uri.getQueryParameter("order_id");
        String order_stage = uri.getQueryParameter("order_stage");
        String order_type = uri.getQueryParameter("order_type");
        if (!TextUtils.isEmpty(order_type)) {
            // order_type is parsed again for each comparison, and a non-numeric value throws
            // NumberFormatException.
            if (Integer.parseInt(order_type) == OrderType.VALUATION.value()) {
                if (!TextUtils.isEmpty(order_id)) {
                    Intent intent = new Intent(activity, ValuationOrderDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("order_id", order_id);
                    activity.startActivity(intent);
                } else {
                    jumpValuationOrderList(activity);
                }
            } else if (Integer.parseInt(order_type) == OrderType.SALE.value()) {
                if (!TextUtils.isEmpty(order_id)) {
                    Intent intent = new Intent(activity, ConsignmentOrderDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("order_id", order_id);
                    activity.startActivity(intent);
                } else {
                    jumpConsignmentTab(activity);
                }
            } else if (Integer.parseInt(order_type) == OrderType.RESTORE.value()) {
                // Restore orders need both an id and a stage; missing either opens the curing
                // sub-tab at the NEW stage. A stage equal to OrderStage.NEW opens
                // PendingPaymentDetailActivity, and any other stage opens PickDetailActivity.
                if (!TextUtils.isEmpty(order_id)) {
                    if (!TextUtils.isEmpty(order_stage)) {
                        int orderStage = Integer.parseInt(order_stage);
                        if (orderStage == OrderStage.NEW.value()) {
                            Intent intent = new Intent(activity, PendingPaymentDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("order_id", order_id);
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, PickDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("order_id", order_id);
                            activity.startActivity(intent);
                        }
                    } else {
                        jumpCuringTab(activity, OrderStage.NEW.value());
                    }
                } else {
                    jumpCuringTab(activity, OrderStage.NEW.value());
                }
            }
        } else {
            jumpDefaultOrderTab(activity);
        }
    }

    /**
     * Maps a tab_type number to a HomeBottomTab and opens it through the matching to* method. If
     * tab cannot be parsed, both values stay 0, because the refresh parse is skipped as well. If
     * only refresh is bad, tab_type is kept and tab_refresh stays 0.
     */
    private void toTab(Context activity, String tab, String refresh) {
        int tab_type = 0;
        int tab_refresh = 0;
        try {
            tab_type = Integer.parseInt(tab);
            if (!TextUtils.isEmpty(refresh)) {
                tab_refresh = Integer.parseInt(refresh);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each comparison uses an enum ordinal, so tab_type must carry HomeBottomTab's declaration
        // position.
        if (tab_type == HomeBottomTab.HOME.ordinal()) {
            // 首页
            toHome(activity, tab_refresh);
        } else if (tab_type == HomeBottomTab.SHOP.ordinal()) {
            toShop(activity);
        } else if (tab_type == HomeBottomTab.ORDER.ordinal()) {
            toOrder(activity, 0, 0);
        } else if (tab_type == HomeBottomTab.MY.ordinal()) {
            toMine(activity);
        } else if (tab_type == HomeBottomTab.SALE.ordinal()) {
            toSaleHome(activity);
        } else if (tab_type == HomeBottomTab.SERVICE.ordinal()) {
            toService(activity);
        } else if (tab_type == HomeBottomTab.CATEGORY.ordinal()) {
            toCategory(activity);
        } else {
            // Numbers that match no listed tab go home, with the parsed refresh value.
            toHome(activity, tab_refresh);
        }
    }


    /**
     * Opens UploadPhotoActivity to resubmit a valuation, with extras filled from the loaded order;
     * a null response opens nothing. The brand, category, image and part extras are added only
     * when the response carries the luxury object.
     */
    private void toReSubmitValuation(Context activity, OrderDetailRespBean resultBean) {
        if (resultBean != null) {
            Intent intent = new Intent(activity, UploadPhotoActivity.class);
            intent.putExtra("order_id", resultBean.getOrder_id());
            intent.putExtra("upload_enter_from", UploadEnter.VALUTION_RETRY.value());
            intent.putExtra("remark", resultBean.getRemark());
            intent.putExtra("has_sale_coupon", false);
            if (resultBean.getValuation_order_luxury_object() != null) {
                ValuationOrderLuxuryObject valuationOrderLuxuryObject = resultBean
                        .getValuation_order_luxury_object();
                intent.putExtra("brand_name", valuationOrderLuxuryObject.getBrand_name());
                intent.putExtra("brand_chinese_name", valuationOrderLuxuryObject
                        .getBrand_chinese_name());
                String model_name = valuationOrderLuxuryObject.getModel_name();
                // The category label prefers model_name and falls back to style_name when
                // model_name is null or empty. For a model_name of "" and a style_name of "X",
                // category_name becomes "X".
                String categoryName = TextUtils.isEmpty(model_name) ? valuationOrderLuxuryObject
                        .getStyle_name() : model_name;
                intent.putExtra("category_name", categoryName);
                intent.putExtra("brand_id", valuationOrderLuxuryObject.getBrand_id());
                intent.putExtra("primary_category_id", valuationOrderLuxuryObject.getPrimary_category_id());
                intent.putExtra("style_id", valuationOrderLuxuryObject.getStyle_id());
                intent.putExtra("image_list", valuationOrderLuxuryObject.getImage_urls());
                intent.putExtra("select_style_bean", valuationOrderLuxuryObject.getImage_parts());

            }
            activity.startActivity(intent);
        }
    }


    private void jumpFeedBack(Context activity) {
        activity.startActivity(new Intent(activity, FeedBackActivity.class));
    }

    /**
     * Adds two extras to the caller's intent. The first is a CommitConsignmenInfoBean of VALUATION
     * type, whose valuation order id is the url argument. The second is an ExpressShopInfo built
     * from the link's image, brand and style names, with an empty Chinese name.
     */
    private void jumpChooseExpressPage(final Intent intent, String url, String image_url, String brand_name,
                                       String style_name) {

        final CommitConsignmenInfoBean submitConsignmentRequestInfo = new CommitConsignmenInfoBean();
        submitConsignmentRequestInfo.setOrderType(OrderType.VALUATION.value());
        submitConsignmentRequestInfo.setValuation_order_id(url);
        ExpressShopInfo expressShopInfo = new ExpressShopInfo();
        expressShopInfo.setPhoto(image_url);
        expressShopInfo.setBrandName(brand_name);
        expressShopInfo.setChinessName("");
        expressShopInfo.setCategoryName(style_name);
        intent.putExtra("submit_consignment_request_info", submitConsignmentRequestInfo);
        intent.putExtra("express_shop_info", expressShopInfo);
    }

    /**
     * Opens MainActivity on the ORDER tab, sending -1 for both "show_order_tab" and
     * "show_order_state" when no order type was given.
     */
    private void jumpDefaultOrderTab(final Context activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task has the activities
        // above it finished and receives this intent through onNewIntent instead of being
        // recreated. Every MainActivity jump in this class uses this pair.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("show_home_tab", HomeBottomTab.ORDER.ordinal());
        intent.putExtra("show_order_tab", -1);
        intent.putExtra("show_order_state", -1);
        activity.startActivity(intent);
    }

    /**
     * ORDER tab on the curing sub-tab, with the given stage forwarded as "show_order_state".
     */
    private void jumpCuringTab(final Context activity, int order_state) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("show_home_tab", HomeBottomTab.ORDER.ordinal());
        intent.putExtra("show_order_tab", OrderTab.CURING.value());
        intent.putExtra("show_order_state", order_state);
        activity.startActivity(intent);
    }

    private void jumpValuationOrderList(final Context activity) {
        activity.startActivity(new Intent(activity, ValuationOrderListActivity.class));
    }

    /**
     * The shopping and consignment jumps set only the sub-tab; no stage extra is sent.
     */
    private void jumpShoppingTab(final Context activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("show_home_tab", HomeBottomTab.ORDER.ordinal());
        intent.putExtra("show_order_tab", OrderTab.SHOPPING.value());
        activity.startActivity(intent);
    }

    private void jumpConsignmentTab(final Context activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("show_home_tab", HomeBottomTab.ORDER.ordinal());
        intent.putExtra("show_order_tab", OrderTab.CONSIGNMENT.value());
        activity.startActivity(intent);
    }

    /**
     * Public: opens the type list for whichever OrderType the caller passes, CLEAN or RESTORE in
     * this class.
     */
    public void jumpWashType(Context activity, OrderType type) {
        Intent intent = new Intent(activity, WashTypeActivity.class);
        intent.putExtra("order_type", type.value());
        activity.startActivity(intent);
    }

    /**
     * Sends the link through the login flow with WebViewActivity as target and
     * EXTRA_SHOULD_DO_JUMP_AFTER_LOGIN set. This differs from the COUPONS-style routes, which pass
     * only the target class.
     */
    private void jumpHomeCategoryPage(final Context activity, String url) {
        Dog.d(TAG, "jumpHomeCategoryPage: " + url);
        final Bundle bundle = new Bundle();
        bundle.putSerializable("extra_target_class", WebViewActivity.class);
        bundle.putBoolean("EXTRA_SHOULD_DO_JUMP_AFTER_LOGIN", true);
        bundle.putString("extra_url", url);
        LoginActivity.toJumpLogin(bundle);
    }

    /**
     * Ids default to 0 when absent, and 0 counts as missing, so both brand_id and category_id must
     * be non-zero to reach CraftworkActivity. service_group and primary_category_id are forwarded
     * even when 0. A non-numeric id throws NumberFormatException.
     */
    private void jumpToTargetPages(Context activity, String srting) {
        int brand_id = 0;
        int category_id = 0;
        int service_group = 0;
        int primary_category_id = 0;
        boolean is_watch_category = false;
        if (!TextUtils.isEmpty(StringUtils.getQueryString(srting, "brand_id"))) {
            brand_id = Integer.parseInt(StringUtils.getQueryString(srting, "brand_id"));
        }
        if (!TextUtils.isEmpty(StringUtils.getQueryString(srting, "category_id"))) {
            category_id = Integer.parseInt(StringUtils.getQueryString(srting, "category_id"));
        }
        if (!TextUtils.isEmpty(StringUtils.getQueryString(srting, "service_group"))) {
            service_group = Integer.parseInt(StringUtils.getQueryString(srting, "service_group"));
        }
        if (!TextUtils.isEmpty(StringUtils.getQueryString(srting, "primary_category_id"))) {
            primary_category_id = Integer.parseInt(StringUtils.getQueryString(srting, "primary_category_id"));
        }
        if (!TextUtils.isEmpty(StringUtils.getQueryString(srting, "is_watch_category"))) {
            is_watch_category = Boolean.parseBoolean(StringUtils.getQueryString(srting, "is_watch_category"));
        }
        String brand_name = StringUtils.getQueryString(srting, "brand_name");
        String category_name = StringUtils.getQueryString(srting, "category_name");
        // Selected service and workshop ids are read as string lists by
        // StringUtils.getSelctedServiceId and forwarded unchanged.
        ArrayList<String> serviceIds = StringUtils.getSelctedServiceId(srting, "selected_service_ids");
        ArrayList<String> workshopIds = StringUtils.getSelctedServiceId(srting, "selected_workshop_ids");
        if (brand_id != 0 && category_id != 0) {
            Intent in = new Intent(activity, CraftworkActivity.class);
            in.putExtra("brand_id", brand_id);
            in.putExtra("category_id", category_id);
            in.putExtra("brand_name", brand_name);
            in.putExtra("category_name", category_name);
            in.putExtra("service_group", service_group);
            in.putExtra("primary_category_id", primary_category_id);
            in.putExtra("selected_service_ids", serviceIds);
            in.putExtra("selected_workshop_ids", workshopIds);
            in.putExtra("order_type", OrderType.RESTORE.value());
            in.putExtra("is_watch_category", is_watch_category);
            activity.startActivity(in);
        } else {
            Intent intent = new Intent(activity, WashTypeActivity.class);
            intent.putExtra("order_type", OrderType.RESTORE.value());
            activity.startActivity(intent);
        }
    }

    /**
     * Public cleaning route. All three ids must be non-zero; otherwise the cleaning type list
     * opens. With them, it fetches prices for the brand and category, then builds a
     * CuringOrderBean for WashOrderActivity in the callback.
     */
    public void jumpToWashOrder(final Context activity, String srting) {

        int brand_id = 0;
        int category_id = 0;
        int primary_category_id = 0;
        boolean is_watch_category = false;
        if (!TextUtils.isEmpty(StringUtils.getQueryString(srting, "brand_id"))) {
            brand_id = Integer.parseInt(StringUtils.getQueryString(srting, "brand_id"));
        }
        if (!TextUtils.isEmpty(StringUtils.getQueryString(srting, "category_id"))) {
            category_id = Integer.parseInt(StringUtils.getQueryString(srting, "category_id"));
        }
        if (!TextUtils.isEmpty(StringUtils.getQueryString(srting, "primary_category_id"))) {
            primary_category_id = Integer.parseInt(StringUtils.getQueryString(srting, "primary_category_id"));
        }
        if (!TextUtils.isEmpty(StringUtils.getQueryString(srting, "is_watch_category"))) {
            is_watch_category = Boolean.parseBoolean(StringUtils.getQueryString(srting, "is_watch_category"));
        }
        String brand_name = StringUtils.getQueryString(srting, "brand_name");
        String category_name = StringUtils.getQueryString(srting, "category_name");
        if (brand_id != 0 && category_id != 0 && primary_category_id != 0) {
            // Copies into final locals because the anonymous callback can capture only effectively
            // final variables, and these were reassigned above. brand_name and category_name are
            // never reassigned, so they are captured directly.
            final int finalBrand_id = brand_id;
            final int finalCategory_id = category_id;
            final int finalPrimary_category_id = primary_category_id;
            final boolean finalIs_watch_category = is_watch_category;
            // The price request uses only brand and category; primary_category_id goes into the
            // bean.
            new APIJob<HotOrderRespBean>(APIHelper.getWashPricseParams(brand_id, category_id)).
                    whenCompleted(new Action1() {
                        @Override
                        public void call(Object hotOrderRespBean) {
                            onWashPriceLoaded((HotOrderRespBean) hotOrderRespBean);
                        }

                        public void onWashPriceLoaded(HotOrderRespBean hotOrderRespBean) {
                            Intent in = new Intent(activity, WashOrderActivity.class);
                            CuringOrderBean bean = new CuringOrderBean();
                            bean.setOrderType(OrderType.CLEAN.value());
                            bean.setBrand_id(finalBrand_id);
                            bean.setBrand_name(brand_name);
                            bean.setCategory_id(finalCategory_id);
                            bean.setCategory_name(category_name);
                            bean.setPrimary_category_id(finalPrimary_category_id);
                            bean.setSquare_image("");
                            ArrayList<CuringServicesBean> servicesBeans = hotOrderRespBean.getServices();
                            ArrayList<CuringServicesBean> hotServices = hotOrderRespBean.getServices();
                            // An empty service list ends the callback without opening any screen.
                            if (hotServices.isEmpty()) {
                                return;
                            }
                            // Only the first service is adjusted. Its price, original price and
                            // discount flag are overwritten from the workshop whose id equals its
                            // default workshop id, and the loop stops at that first match. When no
                            // workshop matches, the service keeps its own values.
                            CuringServicesBean mCuringServicesBean = hotServices.get(0);
                            int id = mCuringServicesBean.getDefault_service_workshop_id();
                            ArrayList<ServiceWorkshop> workshopArrayList = mCuringServicesBean
                                    .getService_workshops();
                            for (int h = 0; h < workshopArrayList.size(); h++) {
                                ServiceWorkshop workshop = workshopArrayList.get(h);
                                int workId = workshop.getWorkshop_id();
                                if (id == workId) {
                                    mCuringServicesBean.setPrice(workshop.getPrice());
                                    mCuringServicesBean.setOrigin_price(workshop.getOrigin_price());
                                    mCuringServicesBean.setHas_discount(workshop.isHas_discount());
                                    break;
                                }
                            }
                            bean.setServicesBeans(servicesBeans);
                            in.putExtra("wash_order_select_data", bean);
                            in.putExtra("is_watch_category", finalIs_watch_category);
                            activity.startActivity(in);
                        }
                    }).execute();
        } else {
            Intent intent = new Intent(activity, WashTypeActivity.class);
            intent.putExtra("order_type", OrderType.CLEAN.value());
            activity.startActivity(intent);
        }
    }

    /**
     * Opens an order list for an order type. When the ORDER tab is in the main navigation, RESTORE
     * opens the curing sub-tab, with stage 0 becoming OrderStage.NEW. VALUATION opens its own list
     * activity, SALE and SHOPPING open their sub-tabs, and other types do nothing.
     */
    public void toOrder(Context activity, int order_type, int order_stage) {
        if (getTabIndex(HomeBottomTab.ORDER.ordinal()) == HomeBottomTab.ORDER.ordinal()) {
            if (order_type == OrderType.RESTORE.value()) {
                if (order_stage != 0) {
                    jumpCuringTab(activity, order_stage);
                } else {
                    jumpCuringTab(activity, OrderStage.NEW.value());
                }
            } else if (order_type == OrderType.VALUATION.value()) {
                jumpValuationOrderList(activity);
            } else if (order_type == OrderType.SALE.value()) {
                jumpConsignmentTab(activity);
            } else if (order_type == OrderType.SHOPPING.value()) {
                jumpShoppingTab(activity);
            }
        } else {
            // Without an ORDER tab, OrderActivity.start receives the raw values, including 0 for
            // an absent type or stage.
            OrderActivity.start(activity, order_type, order_stage);
        }
    }

    /**
     * Like the tab helpers after it: when getTabIndex reports the tab in the main navigation,
     * MainActivity is shown on that tab; otherwise a standalone activity opens.
     */
    private void toService(Context activity) {
        if (getTabIndex(HomeBottomTab.SERVICE.ordinal()) == HomeBottomTab.SERVICE.ordinal()) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("show_home_tab", HomeBottomTab.SERVICE.ordinal());
            activity.startActivity(intent);
        } else {
            activity.startActivity(new Intent(activity, ServiceActivity.class));
        }
    }

    private void toCategory(Context activity) {
        if (getTabIndex(HomeBottomTab.CATEGORY.ordinal()) == HomeBottomTab.CATEGORY.ordinal()) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("show_home_tab", HomeBottomTab.CATEGORY.ordinal());
            activity.startActivity(intent);
        } else {
            activity.startActivity(new Intent(activity, CategoryActivity.class));
        }
    }

    public void toSaleHome(Context activity) {
        if (getTabIndex(HomeBottomTab.SALE.ordinal()) == HomeBottomTab.SALE.ordinal()) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("show_home_tab", HomeBottomTab.SALE.ordinal());
            activity.startActivity(intent);
        } else {
            // The standalone sale page gets OrderType.SALE as its "type" extra.
            Intent intent = new Intent(activity, SaleHomeActivityNew.class);
            intent.putExtra("type", OrderType.SALE.value());
            activity.startActivity(intent);
        }
    }

    private void toMine(Context activity) {
        if (getTabIndex(HomeBottomTab.MY.ordinal()) == HomeBottomTab.MY.ordinal()) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("show_home_tab", HomeBottomTab.MY.ordinal());
            activity.startActivity(intent);
        } else {
            activity.startActivity(new Intent(activity, MineActivity.class));
        }
    }

    private void toShop(Context activity) {
        if (getTabIndex(HomeBottomTab.SHOP.ordinal()) == HomeBottomTab.SHOP.ordinal()) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("show_home_tab", HomeBottomTab.SHOP.ordinal());
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, WebViewActivity.class);
            // Without a shop tab, the shop opens as a web page whose fixed address depends on
            // LocalConfigs.isOnline().
            if (LocalConfigs.isOnline()) {
                intent.putExtra("extra_url", "https://u.shortlink.example/1V");
            } else {
                intent.putExtra("extra_url", "https://u.shortlink.example/2z");
            }
            activity.startActivity(intent);
        }
    }

    /**
     * refresh is forwarded as "show_home_tab_refresh". toTab passes tab_refresh here, and the
     * other callers pass 0.
     */
    private void toHome(Context activity, int refresh) {
        if (getTabIndex(HomeBottomTab.HOME.ordinal()) == HomeBottomTab.HOME.ordinal()) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("show_home_tab", HomeBottomTab.HOME.ordinal());
            intent.putExtra("show_home_tab_refresh", refresh);
            activity.startActivity(intent);
        } else {
            activity.startActivity(new Intent(activity, HomeActivity.class));
        }
    }

    /**
     * Public shortcut to the home tab without a refresh.
     */
    public void toGoodsHome(Context activity) {
        toHome(activity, 0);
    }

    /**
     * Returns tabType when any non-null entry of HomeTabManager's main navigation has that tab.
     * Otherwise it returns HOME's ordinal, including when the list is null or empty. Callers
     * compare the result with the tab they asked for, so for a non-HOME tab the test is true only
     * when that tab is configured.
     */
    private int getTabIndex(final int tabType) {
        List<TabInfoBean> tabInfoBeen = HomeTabManager.getInstance().getMainNavigations();
        if (tabInfoBeen != null && tabInfoBeen.size() > 0) {
            for (TabInfoBean tabInfoBean : tabInfoBeen) {
                if (tabInfoBean != null && tabInfoBean.getTab() == tabType) {
                    return tabType;
                }
            }
        }
        return HomeBottomTab.HOME.ordinal();
    }

    /**
     * Builds a GoodsFilterModel from the search query and opens GoodsSearchResultActivity. Text
     * filters are copied as read, possibly null. Comma lists go through getIntegerArrayList and
     * are set only when non-null, so an absent list, or a bare ",", leaves the model's default.
     */
    public void toGoodsSearchResult(Context activity, String url) {
        GoodsFilterModel goodsFilterModel = new GoodsFilterModel();
        String keyword = StringUtils.getQueryString(url, "keyword");
        String priceOrder = StringUtils.getQueryString(url, "price_order");
        String sell_ids = StringUtils.getQueryString(url, "sell_ids");
        String fineness_ids = StringUtils.getQueryString(url, "fineness_ids");
        String category_ids = StringUtils.getQueryString(url, "category_ids");
        String size_ids = StringUtils.getQueryString(url, "size_ids");
        String real_category_ids = StringUtils.getQueryString(url, "real_category_ids");
        String real_brand_ids = StringUtils.getQueryString(url, "real_brand_ids");
        String goods_channels = StringUtils.getQueryString(url, "goods_channels");
        // Single numbers default to 0 when the parameter is absent or empty, whether written as a
        // ternary or as an if. A non-numeric value throws NumberFormatException to the caller.
        int sort_id = !TextUtils.isEmpty(StringUtils.getQueryString(url, "sort_id")) ? Integer
                .parseInt(StringUtils
                        .getQueryString(url, "sort_id")) : 0;
        int brand_id = !TextUtils.isEmpty(StringUtils
                .getQueryString(url, "brand_id")) ? Integer.parseInt
                (StringUtils.getQueryString(url, "brand_id")) : 0;

        int goods_source = !TextUtils.isEmpty(StringUtils
                .getQueryString(url, "goods_source")) ? Integer
                .parseInt(StringUtils.getQueryString(url, "goods_source")) : 0;
        int scope_id = 0;
        if (!TextUtils.isEmpty(StringUtils.getQueryString(url, "scope_id"))) {
            scope_id = Integer
                    .parseInt(StringUtils.getQueryString(url, "scope_id"));
        }
        int most_searched_id = 0;
        if (!TextUtils.isEmpty(StringUtils.getQueryString(url, "most_searched_id"))) {
            most_searched_id = Integer.parseInt(StringUtils.getQueryString(url, "most_searched_id"));
        }
        int activity_id = 0;
        if (!TextUtils.isEmpty(StringUtils.getQueryString(url, "activity_id"))) {
            activity_id = Integer.parseInt(StringUtils.getQueryString(url, "activity_id"));
        }
        int activity_id_type = !TextUtils.isEmpty(StringUtils.getQueryString(url, "activity_id_type")) ? Integer.parseInt(StringUtils.getQueryString(url, "activity_id_type")) : 0;

        goodsFilterModel.setGoods_channels(goods_channels);
        goodsFilterModel.setActivity_id(activity_id);
        goodsFilterModel.setActivity_id_type(activity_id_type);
        goodsFilterModel.setSortId(sort_id);
        goodsFilterModel.setMost_searched_id(most_searched_id);
        goodsFilterModel.setGoodsSource(goods_source);
        goodsFilterModel.setScopeID(scope_id);
        goodsFilterModel.setBrandID(brand_id);
        goodsFilterModel.setKeyword(keyword);
        goodsFilterModel.setPriceOrder(priceOrder);
        goodsFilterModel.setReal_category_ids(real_category_ids);
        goodsFilterModel.setReal_brand_ids(real_brand_ids);
        ArrayList<Integer> sell = getIntegerArrayList(sell_ids);
        if (sell != null) {
            goodsFilterModel.setSell_ids(sell);
        }
        ArrayList<Integer> fine = getIntegerArrayList(fineness_ids);
        if (fine != null) {
            goodsFilterModel.setFiness_ids(fine);
        }
        ArrayList<Integer> category = getIntegerArrayList(category_ids);
        if (category != null) {
            goodsFilterModel.setCategory_ids(category);
        }
        ArrayList<Integer> size = getIntegerArrayList(size_ids);
        if (size != null) {
            goodsFilterModel.setSize_ids(size);
        }
        GoodsSearchResultActivity.start(activity, goodsFilterModel);
    }

    /**
     * Same parsing as toGoodsSearchResult, plus module_goods_type (default 0), and it ends in
     * HomeGoodsSearchResultActivity instead.
     */
    public void toGoodsSearchActivity(Context activity, String url) {
        GoodsFilterModel goodsFilterModel = new GoodsFilterModel();
        String keyword = StringUtils.getQueryString(url, "keyword");
        String priceOrder = StringUtils.getQueryString(url, "price_order");
        String sell_ids = StringUtils.getQueryString(url, "sell_ids");
        String fineness_ids = StringUtils.getQueryString(url, "fineness_ids");
        String category_ids = StringUtils.getQueryString(url, "category_ids");
        String size_ids = StringUtils.getQueryString(url, "size_ids");
        String real_category_ids = StringUtils.getQueryString(url, "real_category_ids");
        String real_brand_ids = StringUtils.getQueryString(url, "real_brand_ids");
        String goods_channels = StringUtils.getQueryString(url, "goods_channels");
        int sort_id = !TextUtils.isEmpty(StringUtils.getQueryString(url, "sort_id")) ? Integer
                .parseInt(StringUtils
                        .getQueryString(url, "sort_id")) : 0;
        int brand_id = !TextUtils.isEmpty(StringUtils
                .getQueryString(url, "brand_id")) ? Integer.parseInt
                (StringUtils.getQueryString(url, "brand_id")) : 0;

        int goods_source = !TextUtils.isEmpty(StringUtils
                .getQueryString(url, "goods_source")) ? Integer
                .parseInt(StringUtils.getQueryString(url, "goods_source")) : 0;
        int scope_id = 0;
        if (!TextUtils.isEmpty(StringUtils.getQueryString(url, "scope_id"))) {
            scope_id = Integer
                    .parseInt(StringUtils.getQueryString(url, "scope_id"));
        }
        int most_searched_id = 0;
        if (!TextUtils.isEmpty(StringUtils.getQueryString(url, "most_searched_id"))) {
            most_searched_id = Integer.parseInt(StringUtils.getQueryString(url, "most_searched_id"));
        }
        int activity_id = 0;
        if (!TextUtils.isEmpty(StringUtils.getQueryString(url, "activity_id"))) {
            activity_id = Integer.parseInt(StringUtils.getQueryString(url, "activity_id"));
        }
        int activity_id_type = !TextUtils.isEmpty(StringUtils.getQueryString(url, "activity_id_type")) ? Integer.parseInt(StringUtils.getQueryString(url, "activity_id_type")) : 0;
        int module_goods_type = !TextUtils.isEmpty(StringUtils.getQueryString(url, "module_goods_type")) ? Integer.parseInt(StringUtils.getQueryString(url, "module_goods_type")) : 0;
        goodsFilterModel.setGoods_channels(goods_channels);
        goodsFilterModel.setActivity_id(activity_id);
        goodsFilterModel.setActivity_id_type(activity_id_type);
        goodsFilterModel.setSortId(sort_id);
        goodsFilterModel.setMost_searched_id(most_searched_id);
        goodsFilterModel.setGoodsSource(goods_source);
        goodsFilterModel.setScopeID(scope_id);
        goodsFilterModel.setBrandID(brand_id);
        goodsFilterModel.setKeyword(keyword);
        goodsFilterModel.setPriceOrder(priceOrder);
        goodsFilterModel.setReal_category_ids(real_category_ids);
        goodsFilterModel.setReal_brand_ids(real_brand_ids);
        goodsFilterModel.setModule_goods_type(module_goods_type);
        ArrayList<Integer> sell = getIntegerArrayList(sell_ids);
        if (sell != null) {
            goodsFilterModel.setSell_ids(sell);
        }
        ArrayList<Integer> fine = getIntegerArrayList(fineness_ids);
        if (fine != null) {
            goodsFilterModel.setFiness_ids(fine);
        }
        ArrayList<Integer> category = getIntegerArrayList(category_ids);
        if (category != null) {
            goodsFilterModel.setCategory_ids(category);
        }
        ArrayList<Integer> size = getIntegerArrayList(size_ids);
        if (size != null) {
            goodsFilterModel.setSize_ids(size);
        }

        HomeGoodsSearchResultActivity.start(activity, goodsFilterModel);
    }

    /**
     * Parses a comma-separated id list, skipping entries that are not integers after printing
     * their stack trace. For "1,,x,3" the result is [1, 3], and an entry with a space such as " 2"
     * is skipped too. Null or empty input returns null, and so does ",", because String.split
     * drops trailing empty strings and yields a zero-length array.
     */
    private ArrayList<Integer> getIntegerArrayList(String ids) {
        if (!TextUtils.isEmpty(ids)) {
            String[] details = ids.split(",");
            if (details != null && details.length > 0) {
                ArrayList<Integer> data = new ArrayList<>();
                List<String> list = Arrays.asList(details);
                for (String aList : list) {
                    try {
                        data.add(Integer.parseInt(aList));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return data;
            } else {
                return null;
            }
        }
        return null;
    }


    /**
     * Initialization-on-demand holder: the JVM loads this class, and builds the instance, on the
     * first getInstance call.
     */
    private static class InstanceHolder {
        public static UrlJumpPageUtils instance = new UrlJumpPageUtils();
    }
}
