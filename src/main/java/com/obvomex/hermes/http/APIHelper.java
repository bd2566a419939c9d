/*
 * Builds one APIRequest per backend endpoint of the app, each from a static factory that hands
 * APIRequest.Builder a Supplier whose supply() assembles an okhttp3 Request with
 * EasyRequestBuilder. Every URL comes from composeUrl, which joins the host from LocalConfigs, a
 * version segment and the endpoint path. Because composeUrl is called inside supply(), the host is
 * read each time a Request is supplied, not when the factory runs. Arguments travel as URL query
 * parameters on GETs, and as form items or a JSON body from JsonBody.from on other verbs; many
 * factories also name a response class with target. The class holds no mutable state, and running
 * the returned APIRequest is left to its callers.
 */
package com.obvomex.hermes.http;

import android.content.Context;
import android.os.Build;

import cn.buding.common.AppContext;
import cn.buding.common.net.api.APIRequest;
import cn.buding.common.net.api.EasyRequestBuilder;
import cn.buding.common.net.http.JsonBody;
import cn.buding.common.util.IdentifyUtils;
import cn.buding.common.util.PackageUtils;
import cn.buding.common.util.Supplier;

import com.obvomex.hermes.base.LocalConfigs;
import com.obvomex.hermes.base.bean.GlobalConfig;
import com.obvomex.hermes.base.bean.HasSaleCouponBean;
import com.obvomex.hermes.home.category.model.BrandsConfigBean;
import com.obvomex.hermes.home.category.model.HomeTabCategoryBean;
import com.obvomex.hermes.home.filter.GoodsFilterModel;
import com.obvomex.hermes.home.model.CheckVersionRespBean;
import com.obvomex.hermes.home.model.GoodsFilterInfoBean;
import com.obvomex.hermes.home.model.HermesKeeperInfoBean;
import com.obvomex.hermes.home.model.HomeGoodsInfoListBean;
import com.obvomex.hermes.home.model.HomeInfoNewRespBean;
import com.obvomex.hermes.home.model.HomeMallTabInfoBean;
import com.obvomex.hermes.home.model.MainNavigation;
import com.obvomex.hermes.home.model.MyBalanceBean;
import com.obvomex.hermes.home.model.OrderStateListBean;
import com.obvomex.hermes.home.model.SaleOrderInfo;
import com.obvomex.hermes.home.model.ServiceHomeInfoResp;
import com.obvomex.hermes.home.model.home.HomeModelBean;
import com.obvomex.hermes.logic.activity.bean.EventDialogBean;
import com.obvomex.hermes.logic.consignment.model.BankListBean;
import com.obvomex.hermes.logic.consignment.model.ChooseStyleRespBean;
import com.obvomex.hermes.logic.consignment.model.CommitConsignmenInfoBean;
import com.obvomex.hermes.logic.consignment.model.InSurePrice;
import com.obvomex.hermes.logic.consignment.model.MessageModel;
import com.obvomex.hermes.logic.consignment.model.RecycleSaleSuccessBean;
import com.obvomex.hermes.logic.consignment.model.SaleOrderCalculatePreceResponse;
import com.obvomex.hermes.logic.consignment.model.SaleShopsRespBean;
import com.obvomex.hermes.logic.consignment.model.ValuationSaleBrandBean;
import com.obvomex.hermes.logic.evaluate.model.AutoValuationFinessAccessoryBean;
import com.obvomex.hermes.logic.evaluate.model.AutoValuationModel;
import com.obvomex.hermes.logic.evaluate.model.AutoValuationSubmitBean;
import com.obvomex.hermes.logic.evaluate.model.AutoValuationSuccessBean;
import com.obvomex.hermes.logic.evaluate.model.EvaluateRespInfo;
import com.obvomex.hermes.logic.evaluate.model.ReOrderExpressBean;
import com.obvomex.hermes.logic.evaluate.model.SubmitEvaluateRequestInfoBean;
import com.obvomex.hermes.logic.evaluate.model.UploadTypeRequest;
import com.obvomex.hermes.logic.evaluate.model.UploadTypeResp;
import com.obvomex.hermes.logic.evaluate.model.ValuationSaleInfo;
import com.obvomex.hermes.logic.evaluate.model.ValuationSaleRealTimeInfoBean;
import com.obvomex.hermes.logic.evaluate.model.ValutionSaleInfo;
import com.obvomex.hermes.logic.evaluate.model.ValutionSaleRequestBean;
import com.obvomex.hermes.logic.fix.model.AddServiceItemBean;
import com.obvomex.hermes.logic.fix.model.HotOrderRespBean;
import com.obvomex.hermes.logic.fix.model.ServicePraiseBean;
import com.obvomex.hermes.logic.login.model.SaveUserRequestBean;
import com.obvomex.hermes.logic.login.model.UserResponBean;
import com.obvomex.hermes.logic.login.model.WeChatLoginBean;
import com.obvomex.hermes.logic.mine.address.MyAddressListBean;
import com.obvomex.hermes.logic.mine.address.model.CityListRespBean;
import com.obvomex.hermes.logic.mine.address.model.ExpressAddressesBean;
import com.obvomex.hermes.logic.mine.coupon.model.AllCouponsRespBean;
import com.obvomex.hermes.logic.mine.coupon.model.Coupon;
import com.obvomex.hermes.logic.mine.feedback.adapter.FeedBackBean;
import com.obvomex.hermes.logic.mine.feedback.bean.FeedBackConfig;
import com.obvomex.hermes.logic.mine.label.model.UserLabelsBean;
import com.obvomex.hermes.logic.mine.model.LoginMineModel;
import com.obvomex.hermes.logic.mine.recharge.model.PaymentAccount;
import com.obvomex.hermes.logic.mine.recharge.model.PreBill;
import com.obvomex.hermes.logic.mine.recharge.model.PrepayFee;
import com.obvomex.hermes.logic.mine.recharge.model.PrepayOrder;
import com.obvomex.hermes.logic.mine.recharge.model.RechargeHistory;
import com.obvomex.hermes.logic.mine.recharge.model.RechargeOrderInfo;
import com.obvomex.hermes.logic.newwelfare.model.NewPeopleWelfareBean;
import com.obvomex.hermes.logic.order.model.ApplyRefundSuccessBean;
import com.obvomex.hermes.logic.order.model.ConfirmCouponRespBrean;
import com.obvomex.hermes.logic.order.model.ConfirmOrderPayBean;
import com.obvomex.hermes.logic.order.model.ExpressSaleRequest;
import com.obvomex.hermes.logic.order.model.ExpressSendTime;
import com.obvomex.hermes.logic.order.model.ExpressSendTimeRespbean;
import com.obvomex.hermes.logic.order.model.ExressResponseBean;
import com.obvomex.hermes.logic.order.model.GoodsInforBean;
import com.obvomex.hermes.logic.order.model.GoodsOrderListBean;
import com.obvomex.hermes.logic.order.model.OrderComment;
import com.obvomex.hermes.logic.order.model.OrderCommentConfig;
import com.obvomex.hermes.logic.order.model.OrderCommentResponse;
import com.obvomex.hermes.logic.order.model.OrderDetailRespBean;
import com.obvomex.hermes.logic.order.model.OrderSubmitRequestBean;
import com.obvomex.hermes.logic.order.model.PaymentStatusBean;
import com.obvomex.hermes.logic.order.model.ReExpressType;
import com.obvomex.hermes.logic.order.model.SaleExpressInfo;
import com.obvomex.hermes.logic.order.model.SelectCouponsResponse;
import com.obvomex.hermes.logic.order.model.ShopStatusBean;
import com.obvomex.hermes.logic.push.model.HomeMessageDotRespBean;
import com.obvomex.hermes.logic.push.model.MessageCountRespBean;
import com.obvomex.hermes.logic.push.model.MessageDetailRespBean;
import com.obvomex.hermes.logic.repairplan.model.OrderPictureResponBean;
import com.obvomex.hermes.logic.repairplan.model.OrderSolutionResponseBean;
import com.obvomex.hermes.logic.repairplan.model.PaySuccessInfoBean;
import com.obvomex.hermes.logic.repairplan.model.RepairToSaleSuccessBean;
import com.obvomex.hermes.logic.repairplan.model.SelectCaseRespBean;
import com.obvomex.hermes.logic.repairplan.model.SolutionService;
import com.obvomex.hermes.logic.search.model.GoodsSearchBean;
import com.obvomex.hermes.logic.search.model.SearchPageBean;
import com.obvomex.hermes.logic.wash.model.OrderPriceResp;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.logic.wash.model.ServiceDetail;
import com.obvomex.hermes.logic.wash.model.SubmitOrderListBean;
import com.obvomex.hermes.logic.wash.model.SubmitWashOrderRespBean;
import com.obvomex.hermes.logic.wash.model.WashBrandBean;
import com.obvomex.hermes.logic.wash.model.WashOrderPartsBean;
import com.obvomex.hermes.logic.wash.model.WashTypeBean;
import com.obvomex.hermes.utils.SpUtils;
import com.obvomex.hermes.utils.statistics.UVEvent;
import com.obvomex.hermes.utils.statistics.UVEventStatistic;

import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * All members are static and the only fields are final strings, so no instance is ever needed and
 * calls share no changing state.
 */
public class APIHelper {

    /**
     * Default version segment that the one-argument composeUrl puts between host and path;
     * changing it moves every endpoint that does not pass a version explicitly.
     */
    public static final String API_VERSION = "/v1";
    /**
     * Alternative segment used only by the factories that call the two-argument composeUrl, such
     * as the home module, service home, mall tab and welfare goods endpoints.
     */
    public static final String API_VERSION_V2 = "/v2";

    /**
     * Plain string concatenation with no separator added, so path must begin with a slash; for a
     * host H, composeUrl("/orders") yields H + "/v1/orders".
     */
    private static String composeUrl(String path) {
        return LocalConfigs.getApiHost() + API_VERSION + path;
    }

    /**
     * Same join with a caller-chosen version; composeUrl(API_VERSION_V2, "/home_module") yields
     * host + "/v2/home_module", and nothing checks that version starts with a slash.
     */
    private static String composeUrl(String version, String path) {
        return LocalConfigs.getApiHost() + version + path;
    }

    /**
     * POST to /initialization that reports app and device identity plus the three advertising
     * identifiers passed in, with no target class. The stored device token is read from SpUtils
     * when this method runs and defaults to an empty string when none is saved, so a token saved
     * later is not seen by this APIRequest.
     */
    public static APIRequest getInitializationParam(final Context context, String oaid, String vaid, String aaid) {
        SpUtils instance = SpUtils.getInstance(context);
        String device_token = instance.getData("device_token", "");
        // Captured by the anonymous Supplier, which Java lets read only effectively final locals.
        final String finalDeviceToken = device_token;
        // The body of supply() runs only when it is invoked, so package name, version, IMEI,
        // device id and Build fields are read at that time rather than when this factory returns.
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                // "" + Build.BRAND and "" + Build.MODEL force a String, so a null field would be
                // sent as the text null rather than left out.
                return new EasyRequestBuilder().post()
                        .url(composeUrl("/initialization"))
                        .addFormItem("app_name", PackageUtils.getPackageName(context))
                        .addFormItem("version_name", PackageUtils.getVersionName(context))
                        .addFormItem("version_code", PackageUtils.getVersionCode(context))
                        .addFormItem("platform", 2)//2代表Android
                        .addFormItem("imei", PackageUtils.getCustomIMEI(context))
                        .addFormItem("device_id", IdentifyUtils.getDeviceId(context))
                        .addFormItem("imsi", PackageUtils.getCustomIMEI(AppContext.getAppContext()))
                        .addFormItem("device_token", finalDeviceToken)
                        .addFormItem("os", "Android")
                        .addFormItem("os_version", Build.VERSION.RELEASE)
                        .addFormItem("phone_brand", "" + Build.BRAND)
                        .addFormItem("phone_model", "" + Build.MODEL)
                        .addFormItem("channel", PackageUtils.getUmengChannel(context))
                        .addFormItem("oaid", oaid)
                        .addFormItem("vaid", vaid)
                        .addFormItem("aaid", aaid)
                        .build();
            }
        }).build();
    }

    /**
     * Posts phone and SMS code as form items to /login/sms and targets UserResponBean, the same
     * class that the profile GET and the profile PUT use.
     */
    public static APIRequest getLoginParams(final String phone, final String smsCaptcha) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post()
                        .url(composeUrl("/login/sms"))
                        .addFormItem("phone", phone)
                        .addFormItem("sms_captcha", smsCaptcha)
                        .build();
            }
        }).target(UserResponBean.class).build();
    }

    /**
     * Requests an SMS code by POST to /sms_captcha; smsCaptchaType goes as an int form item beside
     * the image captcha uuid and text, and the target is okhttp3's own Response class rather than
     * a bean.
     */
    public static APIRequest getSmsCodeParams(final int smsCaptchaType, final String phone, final String imageCaptchaUuid, final String imageCaptcha) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post()
                        .url(composeUrl("/sms_captcha"))
                        .addFormItem("sms_captcha_type", smsCaptchaType)
                        .addFormItem("phone", phone)
                        .addFormItem("image_captcha_uuid", imageCaptchaUuid)
                        .addFormItem("image_captcha", imageCaptcha)
                        .build();
            }
        }).target(Response.class).build();
    }

    /**
     * GET /prepay_fees with no query string or body, targeting PrepayFee.
     */
    public static APIRequest getRechargeMoneyParams() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/prepay_fees"))
                        .build();
            }
        }).target(PrepayFee.class).build();
    }

    /**
     * Pages the recharge history with three int query parameters; all three are always sent, zero
     * values included, since nothing here filters them.
     */
    public static APIRequest getRechargeHistoryParams(final int maxId, final int count, final int accountType) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/prepay_history"))
                        .addUrlParam("max_id", maxId)
                        .addUrlParam("count", count)
                        .addUrlParam("account_type", accountType)
                        .build();

            }
        }).target(RechargeHistory.class).build();
    }

    /**
     * POST to /prepay_orders with the single form item prepay_fee_id, targeting PrepayOrder.
     */
    public static APIRequest getImmediateRechargeParams(final int prepayFeeId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post()
                        .url(composeUrl("/prepay_orders"))
                        .addFormItem("prepay_fee_id", prepayFeeId)
                        .build();
            }
        }).target(PrepayOrder.class).build();
    }

    /**
     * POST to /prepay_orders/payment with the order id string and the int channel code;
     * thirdPayChannel is forwarded unchanged, with no range check here.
     */
    public static APIRequest getConfirmPayParams(final String orderId, final int thirdPayChannel) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post()
                        .url(composeUrl("/prepay_orders/payment"))
                        .addFormItem("order_id", orderId)
                        .addFormItem("third_pay_channel", thirdPayChannel)
                        .build();
            }
        }).target(RechargeOrderInfo.class).build();
    }

    /**
     * Chooses the endpoint inside supply(): only OrderType.CLEAN.value() goes to
     * /cleaning_home_info, and every other orderType goes to /restore_home_info. Both branches
     * send is_support_watch_category and share the WashTypeBean target.
     */
    public static APIRequest getLuxuryCategoriesParams(final int orderType, final boolean isSupportWatchCategory) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                Request request;
                if (orderType == OrderType.CLEAN.value()) {
                    request = new EasyRequestBuilder().get()
                            .url(composeUrl("/cleaning_home_info"))
                            .addUrlParam("is_support_watch_category", isSupportWatchCategory)
                            .build();
                } else {
                    request = new EasyRequestBuilder().get()
                            .url(composeUrl("/restore_home_info"))
                            .addUrlParam("is_support_watch_category", isSupportWatchCategory)
                            .build();
                }

                return request;
            }
        }).target(WashTypeBean.class).build();
    }

    /**
     * GET /luxury_brands with three int query parameters; the argument order here is primary
     * category, order type, category, which differs from getWashPricseParams, where brand comes
     * before category.
     */
    public static APIRequest getLuxuryBrandParams(final int primaryCategoryId, final int orderType, final int categoryId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/luxury_brands"))
                        .addUrlParam("primary_category_id", primaryCategoryId)
                        .addUrlParam("order_type", orderType)
                        .addUrlParam("category_id", categoryId)
                        .build();
            }
        }).target(WashBrandBean.class).build();
    }

    /**
     * GET /cleaning_services for a brand and a category; support_service_workshop is hard-wired to
     * true, as in getHotOrderParams, so callers cannot turn it off, and both target
     * HotOrderRespBean.
     */
    public static APIRequest getWashPricseParams(final int brandId, final int categoryId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/cleaning_services"))
                        .addUrlParam("brand_id", brandId)
                        .addUrlParam("category_id", categoryId)
                        .addUrlParam("support_service_workshop", true)
                        .build();
            }
        }).target(HotOrderRespBean.class).build();
    }

    /**
     * POST /orders with the whole list of order beans added as one form item plus the last prebill
     * id string; how a List becomes a form value is decided by EasyRequestBuilder.addFormItem.
     */
    public static APIRequest getSubmitWashOrderParams(final List<SubmitOrderListBean> orders, final String last_prebill_id) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post()
                        .url(composeUrl("/orders"))
                        .addFormItem("orders",orders)
                        .addFormItem("last_prebill_id",last_prebill_id)
                        .build();
            }
        }).target(SubmitWashOrderRespBean.class).build();
    }

    /**
     * POST /restore_supplement_orders with a list of services and an order id; it shares the
     * SubmitWashOrderRespBean target with getSubmitWashOrderParams and getConfirmSolutionParams.
     */
    public static APIRequest getSubmitAddServiceOrder(final List<AddServiceItemBean> services, final String orderId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post()
                        .url(composeUrl("/restore_supplement_orders"))
                        .addFormItem("services", services)
                        .addFormItem("order_id", orderId)
                        .build();
            }
        }).target(SubmitWashOrderRespBean.class).build();
    }


    /**
     * GET /express_addresses with no parameters, targeting MyAddressListBean; the next three
     * factories use the same path with POST, DELETE and PUT, so the HTTP verb alone tells the
     * operations apart.
     */
    public static APIRequest getMyAddressListParams() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/express_addresses"))
                        .build();
            }
        }).target(MyAddressListBean.class).build();
    }

    /**
     * Serializes the address bean with JsonBody.from once, when this method runs and outside
     * supply(); every Request supplied afterwards is handed that same RequestBody instance.
     */
    public static APIRequest getAddNewAddressParams(ExpressAddressesBean bean) {
        RequestBody body = JsonBody.from(bean);
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post(body).url(composeUrl("/express_addresses")).build();
            }
        }).target(ExpressAddressesBean.class).build();
    }

    /**
     * DELETE on /express_addresses with address_id as a form item, so the id goes in a request
     * body rather than the URL; no target class is set.
     */
    public static APIRequest getDeleteAddressParams(final int addressId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().delete().url(composeUrl("/express_addresses"))
                        .addFormItem("address_id", addressId)
                        .build();
            }
        }).build();
    }

    //修改给定地址信息
    public static APIRequest getUpdateAddressParams(final ExpressAddressesBean address) {
        // Unlike the add call, the update sends the address as separate form items read from the
        // bean inside supply(), so the getters run each time supply() is called; the PUT targets
        // ExpressAddressesBean like the add call.
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().put()
                        .url(composeUrl("/express_addresses"))
                        .addFormItem("address_id", address.getAddress_id())
                        .addFormItem("city_id", address.getCity_id())
                        .addFormItem("district_id", address.getDistrict_id())
                        .addFormItem("province_name", address.getProvince_name())
                        .addFormItem("city_name", address.getCity_name())
                        .addFormItem("district_name", address.getDistrict_name())
                        .addFormItem("detail_address", address.getDetail_address())
                        .addFormItem("is_default", address.isIs_default())
                        .addFormItem("contact_name", address.getContact_name())
                        .addFormItem("contact_phone", address.getContact_phone())
                        .build();
            }
        }).target(ExpressAddressesBean.class).build();
    }

    /**
     * GET /restore_products filtered by one int primary category id sent as a query parameter.
     */
    public static APIRequest getRestoreProductsParams(final int primaryCategoryId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get().url(composeUrl("/restore_products"))
                        .addUrlParam("primary_category_id", primaryCategoryId)
                        .build();
            }
        }).target(MyAddressListBean.class).build();
    }

    /**
     * GET /restore_services with brand, category and service group ints, the order id as a String,
     * and the fixed support_service_workshop flag; the builder is held in a local before build(),
     * though no parameter here is conditional.
     */
    public static APIRequest getHotOrderParams(final int brandId, final int categoryId, final int serviceGroup,final String orderId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                EasyRequestBuilder builder = new EasyRequestBuilder().get()
                        .url(composeUrl("/restore_services"))
                        .addUrlParam("brand_id", brandId)
                        .addUrlParam("category_id", categoryId)
                        .addUrlParam("order_id",orderId)
                        .addUrlParam("service_group", serviceGroup)
                        .addUrlParam("support_service_workshop", true);

                return builder.build();
            }
        }).target(HotOrderRespBean.class).build();
    }


    /**
     * GET /service_detail for one service id; different_price is passed through as an int query
     * parameter and the response targets ServiceDetail.
     */
    public static APIRequest getHotOrderDetailParams(final int serviceId, final int different_price) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                EasyRequestBuilder builder = new EasyRequestBuilder().get()
                        .url(composeUrl("/service_detail"))
                        .addUrlParam("service_id", serviceId)
                        .addUrlParam("different_price", different_price);

                return builder.build();
            }
        }).target(ServiceDetail.class).build();
    }


    /**
     * Lists available express send times for one order type through a GET query parameter,
     * targeting ExpressSendTimeRespbean; getOrderTimeAgainParams takes an ExpressSendTime of the
     * related model type.
     */
    public static APIRequest getConfirmOrderSelectTimeParams(final int orderType) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/available_express_send_times"))
                        .addUrlParam("order_type", orderType)
                        .build();
            }
        }).target(ExpressSendTimeRespbean.class).build();
    }

    /**
     * GET /prebill/coupons for a prebill id string; getSelectCouponsParams queries the same
     * prebill_id together with a chosen coupon_id at /prebill/coupon_fee.
     */
    public static APIRequest getConfirmOrderSelectCouponParams(final String prebillId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/prebill/coupons"))
                        .addUrlParam("prebill_id", prebillId)
                        .build();
            }
        }).target(ConfirmCouponRespBrean.class).build();
    }

    //获取款式购买时可用优惠券列表
    public static APIRequest getSaleCouponParams(final int salePrice, final int styleId, final int brandId, final int saleService, final String order_id) {
        // All five arguments go out as query parameters to /sale/coupons; salePrice travels under
        // the key sale_or_recycle_price, and the ConfirmCouponRespBrean target is shared with
        // getConfirmOrderSelectCouponParams.
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/sale/coupons"))
                        .addUrlParam("sale_or_recycle_price", salePrice)
                        .addUrlParam("style_id", styleId)
                        .addUrlParam("brand_id", brandId)
                        .addUrlParam("sale_service", saleService)
                        .addUrlParam("order_id", order_id)
                        .build();
            }
        }).target(ConfirmCouponRespBrean.class).build();
    }


    //购买时计算优惠券抵扣费用
    public static APIRequest getSaleCouponFee(final int salePrice, final int styleId, final int brandId, final int saleService, final int couponId,
                                              final String order_id) {
        // Same five query parameters as getSaleCouponParams plus coupon_id, sent to
        // /sale/coupon_fee and targeting SelectCouponsResponse, the class getSelectCouponsParams
        // also uses; keep the two parameter lists in step if one changes.
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/sale/coupon_fee"))
                        .addUrlParam("sale_or_recycle_price", salePrice)
                        .addUrlParam("style_id", styleId)
                        .addUrlParam("brand_id", brandId)
                        .addUrlParam("sale_service", saleService)
                        .addUrlParam("coupon_id", couponId)
                        .addUrlParam("order_id", order_id)
                        .build();
            }
        }).target(SelectCouponsResponse.class).build();
    }


    /**
     * JsonBody.from runs inside supply(), so it runs on each supply() call and sees the bean's
     * state at that moment, unlike the address, feedback and auto valuation factories that
     * serialize once up front. The POST goes to /prebill/payment and targets ConfirmOrderPayBean.
     */
    public static APIRequest getSubmitWashOrFixOrderParams(final OrderSubmitRequestBean request) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                RequestBody body = JsonBody.from(request);
                return new EasyRequestBuilder().post(body)
                        .url(composeUrl("/prebill/payment"))
                        .build();
            }
        }).target(ConfirmOrderPayBean.class).build();

    }


    /**
     * GET /order_detail for one order id string, targeting OrderDetailRespBean; the timeline and
     * express factories below take the same single order_id.
     */
    public static APIRequest getOrderDetailParams(final String orderId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/order_detail"))
                        .addUrlParam("order_id", orderId)
                        .build();
            }
        }).target(OrderDetailRespBean.class).build();

    }

    /**
     * GET /order/timeline for one order id, targeting ShopStatusBean.
     */
    public static APIRequest getOrderDetailShopStatus(final String orderId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/order/timeline"))
                        .addUrlParam("order_id", orderId)
                        .build();
            }
        }).target(ShopStatusBean.class).build();
    }

    /**
     * GET /order/express for one order id, targeting ExressResponseBean.
     */
    public static APIRequest getOrderDetailExpressStatus(final String orderId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/order/express"))
                        .addUrlParam("order_id", orderId)
                        .build();
            }
        }).target(ExressResponseBean.class).build();
    }

    /**
     * GET /orders with stage, max_id, count and order type as query parameters;
     * getSubmitWashOrderParams POSTs and getHomeOrderCancelParams DELETEs on this same path. maxId
     * is a String here, while getRechargeHistoryParams takes an int.
     */
    public static APIRequest getHomeOrderList(final int orderStage, final String maxId, final int count, final int orderType) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/orders"))
                        .addUrlParam("order_stage", orderStage)
                        .addUrlParam("max_id", maxId)
                        .addUrlParam("count", count)
                        .addUrlParam("order_type", orderType)
                        .build();
            }
        }).target(OrderStateListBean.class).build();
    }

    /**
     * DELETE /orders with the order id as a form item and no target class.
     */
    public static APIRequest getHomeOrderCancelParams(final String orderId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().delete()
                        .url(composeUrl("/orders"))
                        .addFormItem("order_id", orderId)
                        .build();
            }
        }).build();
    }

    /**
     * GET /order/solution for one order; getConfirmSolutionParams POSTs a list of SolutionService
     * back to the same path.
     */
    public static APIRequest getOrderSolutionParams(final String orderId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/order/solution"))
                        .addUrlParam("order_id", orderId)
                        .build();
            }
        }).target(OrderSolutionResponseBean.class).build();
    }


    /**
     * GET /order/result returning OrderPictureResponBean; getConfirmPictureParams PUTs to the same
     * path.
     */
    public static APIRequest getOrderPictureParams(final String orderId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/order/result"))
                        .addUrlParam("order_id", orderId)
                        .build();
            }
        }).target(OrderPictureResponBean.class).build();
    }

    /**
     * PUT /order/result with order id, receive address id and result_update_time as form items;
     * resultUpdateTime is an int, so the value must fit in 32 signed bits.
     */
    public static APIRequest getConfirmPictureParams(final String orderId, final int receiveAddressId, final int resultUpdateTime) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().put()
                        .url(composeUrl("/order/result"))
                        .addFormItem("order_id", orderId)
                        .addFormItem("receive_address_id", receiveAddressId)
                        .addFormItem("result_update_time", resultUpdateTime)
                        .build();
            }
        }).build();
    }

    /**
     * POST /order/solution; solutionServices goes as one List-valued form item and solutionVersion
     * as an int, beside the receiving address id.
     */
    public static APIRequest getConfirmSolutionParams(final String orderId, final List<SolutionService> solutionServices, final int receiveAddressId, final int solutionVersion) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post()
                        .url(composeUrl("/order/solution"))
                        .addFormItem("order_id", orderId)
                        .addFormItem("solution_services", solutionServices)
                        .addFormItem("receive_address_id", receiveAddressId)
                        .addFormItem("solution_version", solutionVersion)
                        .build();
            }
        }).target(SubmitWashOrderRespBean.class).build();
    }

    /**
     * GET /coupons; coupon_group and coupon_scopes are always sent, while coupon_status is added
     * only when positive, so 0 or a negative value drops it from the URL: getAllCouponsParams(1,
     * s, 0) sends two parameters and getAllCouponsParams(1, s, 2) sends three.
     */
    public static APIRequest getAllCouponsParams(final int couponGroup, final String couponScopes, final int couponStatus) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                EasyRequestBuilder builder = new EasyRequestBuilder().get()
                        .url(composeUrl("/coupons"))
                        .addUrlParam("coupon_group", couponGroup)
                        .addUrlParam("coupon_scopes", couponScopes);
                if (couponStatus > 0) {
                    builder.addUrlParam("coupon_status", couponStatus);
                }
                return builder.build();
            }
        }).target(AllCouponsRespBean.class).build();
    }

    /**
     * POST /coupon_codes/apply with the code string, targeting a single Coupon.
     */
    public static APIRequest getCouponCodeApplyParams(final String couponCode) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post()
                        .url(composeUrl("/coupon_codes/apply"))
                        .addFormItem("coupon_code", couponCode)
                        .build();
            }
        }).target(Coupon.class).build();
    }

    /**
     * POST /logout with an empty form and no target class.
     */
    public static APIRequest getLogoutParams() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post()
                        .url(composeUrl("/logout"))
                        .build();
            }
        }).build();
    }

    /**
     * GET /user/profile targeting UserResponBean; getSaveUserParams PUTs to the same path.
     */
    public static APIRequest getUserInfoParams() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/user/profile"))
                        .build();
            }
        }).target(UserResponBean.class).build();
    }

    /**
     * Reads each field from the request bean inside supply() and sends them as PUT form items to
     * /user/profile, so the bean's values at supply() time are what goes out.
     */
    public static APIRequest getSaveUserParams(final SaveUserRequestBean request) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().put().
                        url(composeUrl("/user/profile"))
                        .addFormItem("avatar_url", request.getAvatar_url())
                        .addFormItem("nickname", request.getNickname())
                        .addFormItem("gender", request.getGender())
                        .addFormItem("birthday", request.getBirthday())
                        .addFormItem("city_id", request.getCity_id())
                        .addFormItem("label", request.getLabel())
                        .build();
            }
        }).target(UserResponBean.class).build();
    }

    /**
     * GET /payment_account targeting PaymentAccount; getBalanceNew queries the separate
     * /balance_account path.
     */
    public static APIRequest getTotalBalanceParams() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/payment_account"))
                        .build();
            }
        }).target(PaymentAccount.class).build();
    }

    /**
     * GET /prebill/coupon_fee with prebill id and coupon id; support_activity_coupon is always
     * true here, a parameter getSaleCouponFee does not send.
     */
    public static APIRequest getSelectCouponsParams(final String prebillId, final int couponId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/prebill/coupon_fee"))
                        .addUrlParam("prebill_id", prebillId)
                        .addUrlParam("coupon_id", couponId)
                        .addUrlParam("support_activity_coupon", true)
                        .build();
            }
        }).target(SelectCouponsResponse.class).build();
    }

    /**
     * GET /cities with no parameters, targeting CityListRespBean.
     */
    public static APIRequest getCitieListParams() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/cities"))
                        .build();
            }
        }).target(CityListRespBean.class).build();
    }


    /**
     * GET /new_version_home_info under /v1 with cacheResponse enabled; getNewHomeInfoParams is the
     * /v2 /home_module call and also caches.
     */
    public static APIRequest getHomeInfoParams() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/new_version_home_info"))
                        .build();
            }

        }).target(HomeInfoNewRespBean.class).cacheResponse(true).build();
    }

    /**
     * Uses the two-argument composeUrl so the path lands under /v2, targeting HomeModelBean with
     * cacheResponse(true).
     */
    public static APIRequest getNewHomeInfoParams() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl(API_VERSION_V2, "/home_module"))
                        .build();
            }

        }).target(HomeModelBean.class).cacheResponse(true).build();
    }


    /**
     * PUT /order/express_send_time; the whole ExpressSendTime object is added as one form item, so
     * how it is encoded depends on addFormItem.
     */
    public static APIRequest getOrderTimeAgainParams(final String orderId, final ExpressSendTime expressSendTime) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().put().url(composeUrl("/order/express_send_time"))
                        .addFormItem("order_id", orderId)
                        .addFormItem("express_send_time", expressSendTime)
                        .build();
            }
        }).build();
    }

    /**
     * GET /selected_case_detail by an int case id, targeting SelectCaseRespBean.
     */
    public static APIRequest getSelectedCaseParams(final int selected_case_id) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/selected_case_detail"))
                        .addUrlParam("selected_case_id", selected_case_id)
                        .build();
            }
        }).target(SelectCaseRespBean.class).build();
    }

    /**
     * Serializes the feedback bean once, before the Supplier is created, and POSTs that body to
     * /feedback with no target class.
     */
    public static APIRequest postFeedbackParams(final FeedBackBean bean) {
        RequestBody body = JsonBody.from(bean);
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post(body)
                        .url(composeUrl("/feedback"))
                        .build();
            }
        }).build();
    }

    /**
     * Checks a bill's payment status with a POST rather than a GET, sending bill_id as a form item
     * to /bill/status and targeting PaymentStatusBean.
     */
    public static APIRequest getPaymentStateParams(final String billId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post()
                        .url(composeUrl("/bill/status"))
                        .addFormItem("bill_id", billId)
                        .build();
            }
        }).target(PaymentStatusBean.class).build();
    }

    /**
     * GET /config with no parameters, targeting GlobalConfig.
     */
    public static APIRequest getAllConfigParams() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/config"))
                        .build();
            }
        }).target(GlobalConfig.class).build();
    }

    /**
     * Sends the four version values as query parameters to /updates; unlike
     * getInitializationParam, the caller supplies them instead of this method reading
     * PackageUtils.
     */
    public static APIRequest getCheckOutVersionParams(final String appName, final String versionName, final int versionCode, final String channel) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/updates"))
                        .addUrlParam("app_name", appName)
                        .addUrlParam("version_name", versionName)
                        .addUrlParam("version_code", versionCode)
                        .addUrlParam("channel", channel)
                        .build();
            }
        }).target(CheckVersionRespBean.class).build();
    }

    /**
     * DELETE /orders/deletion with the whole list of id strings as a single form item named
     * order_ids and no target class.
     */
    public static APIRequest deleteOrderList(final List<String> order_ids) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().delete()
                        .url(composeUrl("/orders/deletion"))
                        .addFormItem("order_ids", order_ids)
                        .build();
            }
        }).build();
    }

    /**
     * PUT /device_info with the same app and device fields as getInitializationParam minus the
     * three advertising identifiers; the device token is likewise read from SpUtils when this
     * method runs, defaulting to an empty string.
     */
    public static APIRequest updateDeviceInfo(final Context context) {
        SpUtils instance = SpUtils.getInstance(context);
        final String device_token = instance.getData("device_token", "");
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().put()
                        .url(composeUrl("/device_info"))
                        .addFormItem("app_name", PackageUtils.getPackageName(context))
                        .addFormItem("version_name", PackageUtils.getVersionName(context))
                        .addFormItem("version_code", PackageUtils.getVersionCode(context))
                        .addFormItem("platform", 2)//2代表Android
                        .addFormItem("imei", PackageUtils.getCustomIMEI(context))
                        .addFormItem("device_id", IdentifyUtils.getDeviceId(AppContext.getAppContext()))
                        .addFormItem("imsi", PackageUtils.getCustomIMEI(AppContext.getAppContext()))
                        .addFormItem("device_token", device_token)
                        .addFormItem("os", "Android")
                        .addFormItem("os_version", Build.VERSION.RELEASE)
                        .addFormItem("phone_brand", "" + Build.BRAND)
                        .addFormItem("phone_model", "" + Build.MODEL)
                        .addFormItem("channel", PackageUtils.getUmengChannel(context))
                        .build();
            }
        }).build();
    }

    public static APIRequest getValuationSaleInfo(final int orderType) {
        // The order type is checked when this method is called, not in supply(): VALUATION maps to
        // /valuation_info, SALE to /sale_info, and any other value returns null instead of an
        // APIRequest, so callers must check for null. Both returned requests target
        // ValuationSaleInfo.
        if (orderType == OrderType.VALUATION.value()) {
            return new APIRequest.Builder().request(new Supplier<Request>() {
                @Override
                public Request supply() {
                    return new EasyRequestBuilder().get()
                            .url(composeUrl("/valuation_info"))
                            .build();
                }
            }).target(ValuationSaleInfo.class).build();
        } else if (orderType == OrderType.SALE.value()) {
            return new APIRequest.Builder().request(new Supplier<Request>() {
                @Override
                public Request supply() {
                    return new EasyRequestBuilder().get()
                            .url(composeUrl("/sale_info"))
                            .build();
                }
            }).target(ValuationSaleInfo.class).build();
        } else {
            return null;
        }
    }

    /**
     * GET /valuation_sale_brands; primaryCategoryId is a String here, while getLuxuryBrandParams
     * takes it as an int.
     */
    public static APIRequest getValuationSaleBrand(final String primaryCategoryId, final int orderType) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/valuation_sale_brands"))
                        .addUrlParam("primary_category_id", primaryCategoryId)
                        .addUrlParam("order_type", orderType)
                        .build();
            }
        }).target(ValuationSaleBrandBean.class).build();
    }

    /**
     * GET /banks with no parameters, targeting BankListBean.
     */
    public static APIRequest getBanks() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/banks"))
                        .build();
            }
        }).target(BankListBean.class).build();
    }

    /**
     * GET /valuation_sale_styles for a category and a brand, both Strings, plus the int order
     * type, targeting ChooseStyleRespBean.
     */
    public static APIRequest getChooseBrand(final String primaryCategoryId, final String brandId, final int orderType) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/valuation_sale_styles"))
                        .addUrlParam("primary_category_id", primaryCategoryId)
                        .addUrlParam("brand_id", brandId)
                        .addUrlParam("order_type", orderType)
                        .build();
            }
        }).target(ChooseStyleRespBean.class).build();
    }

    /**
     * Builds the JSON body inside supply() and POSTs it to /valuation_orders, targeting
     * EvaluateRespInfo.
     */
    public static APIRequest submitEvaluateInfo(final SubmitEvaluateRequestInfoBean request) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                RequestBody body = JsonBody.from(request);
                return new EasyRequestBuilder().post(body)
                        .url(composeUrl("/valuation_orders"))
                        .build();
            }
        }).target(EvaluateRespInfo.class).build();
    }

    /**
     * Builds the JSON body inside supply() and POSTs it to /sale_orders; the target is PreBill.
     */
    public static APIRequest submitConsignmentOrder(final CommitConsignmenInfoBean request) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                RequestBody body = JsonBody.from(request);
                return new EasyRequestBuilder().post(body)
                        .url(composeUrl("/sale_orders"))
                        .build();
            }
        }).target(PreBill.class).build();
    }

    /**
     * GET /express_insure_fee with the insured amount passed as a String query parameter, not
     * parsed here.
     */
    public static APIRequest getRealInsurePrice(final String insure_price) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/express_insure_fee"))
                        .addUrlParam("insure_price", insure_price)
                        .build();
            }
        }).target(InSurePrice.class).build();
    }

    /**
     * GET /sale_shops with a boolean is_watch_category query parameter, targeting
     * SaleShopsRespBean.
     */
    public static APIRequest getSaleShops(final boolean isWatchCategory) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/sale_shops"))
                        .addUrlParam("is_watch_category", isWatchCategory)
                        .build();
            }
        }).target(SaleShopsRespBean.class).build();
    }

    /**
     * GET /auto_valuation_models for a String primary category id, targeting AutoValuationModel.
     */
    public static APIRequest getAutoValuationModels(final String primary_category_id) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/auto_valuation_models"))
                        .addUrlParam("primary_category_id", primary_category_id)
                        .build();
            }
        }).target(AutoValuationModel.class).build();
    }

    /**
     * GET /auto_valuation_info for one model id, targeting AutoValuationFinessAccessoryBean.
     */
    public static APIRequest getAutoValuationInfo(final String modelId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/auto_valuation_info"))
                        .addUrlParam("model_id", modelId)
                        .build();
            }
        }).target(AutoValuationFinessAccessoryBean.class).build();
    }


    /**
     * Builds the JSON body from the submit bean at call time, outside supply(), then POSTs that
     * body to /auto_valuation_orders, targeting AutoValuationSuccessBean.
     */
    public static APIRequest postAutoValuation(final AutoValuationSubmitBean bean) {
        RequestBody body = JsonBody.from(bean);
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post(body)
                        .url(composeUrl("/auto_valuation_orders"))
                        .build();
            }
        }).target(AutoValuationSuccessBean.class).build();
    }

    /**
     * GET /message_count with no parameters, targeting MessageCountRespBean.
     */
    public static APIRequest getMessageCount() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/message_count"))
                        .build();
            }
        }).target(MessageCountRespBean.class).build();
    }

    /**
     * GET /messages with four int query parameters; last_message_time is an int here, while
     * getServiceComment takes its time value as a long.
     */
    public static APIRequest getMessageDetailList(final int lastId, final int lastMessageTime, final int count, final int messageType) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/messages"))
                        .addUrlParam("last_id", lastId)
                        .addUrlParam("last_message_time", lastMessageTime)
                        .addUrlParam("count", count)
                        .addUrlParam("message_type", messageType)
                        .build();
            }
        }).target(MessageDetailRespBean.class).build();
    }


    /**
     * PUT /messages/read with the list of message ids as one form item.
     */
    public static APIRequest getMessageIsRead(final List<Integer> messageIds) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().put()
                        .url(composeUrl("/messages/read"))
                        .addFormItem("message_ids", messageIds)
                        .build();
            }
        }).target(MessageDetailRespBean.class).build();
    }

    /**
     * PUT /messages/all_read with the first id, first message time and message type, and no target
     * class.
     */
    public static APIRequest getMessageIsAllRead(final int firstId, final int firstMessageTime, final int messageType) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().put()
                        .url(composeUrl("/messages/all_read"))
                        .addFormItem("first_id", firstId)
                        .addFormItem("first_message_time", firstMessageTime)
                        .addFormItem("message_type", messageType)
                        .build();
            }
        }).build();
    }

    /**
     * GET /msg_indicator with no parameters, targeting HomeMessageDotRespBean.
     */
    public static APIRequest getOrderTabDot() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/msg_indicator"))
                        .build();
            }
        }).target(HomeMessageDotRespBean.class).build();
    }


    /**
     * PUT /sale_orders/recv_info with the order id and a SaleExpressInfo object as one form item,
     * and no target class.
     */
    public static APIRequest postConfirmSendAddress(final String oaderId, final SaleExpressInfo recvExpressInfo) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().put()
                        .url(composeUrl("/sale_orders/recv_info"))
                        .addFormItem("order_id", oaderId)
                        .addFormItem("recv_express_info", recvExpressInfo)
                        .build();
            }
        }).build();
    }


    /**
     * DELETE /sale_orders carrying order id, express info and a reason string as form items,
     * targeting MessageModel, which getBrandMsg also uses.
     */
    public static APIRequest cancelSaleSendAddress(final String oaderId, final SaleExpressInfo recvExpressInfo, final String reason) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().delete()
                        .url(composeUrl("/sale_orders"))
                        .addFormItem("order_id", oaderId)
                        .addFormItem("recv_express_info", recvExpressInfo)
                        .addFormItem("reason", reason)
                        .build();
            }
        }).target(MessageModel.class).build();
    }


    /**
     * PUT /sale_orders/decrease_price with the new int price; nothing here compares it with a
     * current price.
     */
    public static APIRequest confirmCutPrice(final String orderId, final int newSalePrice) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().put()
                        .url(composeUrl("/sale_orders/decrease_price"))
                        .addFormItem("order_id", orderId)
                        .addFormItem("new_sale_price", newSalePrice)
                        .build();
            }
        }).build();
    }

    /**
     * PUT /sale_orders/recycle; order id, price, coupon id and coupon fee are always sent, and
     * receipt_account_info only when it is not null.
     */
    public static APIRequest postRecycle(final String order_id, final int price,
                                         final SaleOrderInfo.ReceiptAccountInfo receipt_account_info, final int coupon_id, final int coupon_fee) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                EasyRequestBuilder builder = new EasyRequestBuilder().put()
                        .url(composeUrl("/sale_orders/recycle"))
                        .addFormItem("order_id", order_id)
                        .addFormItem("price", price)
                        .addFormItem("coupon_id", coupon_id)
                        .addFormItem("coupon_fee", coupon_fee);
                // A null account skips the item, so the form then carries four fields instead of
                // five.
                if (receipt_account_info != null) {
                    builder.addFormItem("receipt_account_info", receipt_account_info);
                }
                return builder.build();
            }
        }).target(RecycleSaleSuccessBean.class).build();
    }

    /**
     * PUT /sale_orders/sale_price with six form items; unlike postRecycle, receipt_account_info is
     * added without a null check, so whatever it holds is passed to addFormItem. Both calls target
     * RecycleSaleSuccessBean.
     */
    public static APIRequest postSale(final String orderId, final int price
            , final SaleOrderInfo.ReceiptAccountInfo receipt_account_info, final int couponId, final int couponFee, final int salePriceMode) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().put()
                        .url(composeUrl("/sale_orders/sale_price"))
                        .addFormItem("order_id", orderId)
                        .addFormItem("price", price)
                        .addFormItem("coupon_id", couponId)
                        .addFormItem("coupon_fee", couponFee)
                        .addFormItem("sale_price_mode", salePriceMode)
                        .addFormItem("receipt_account_info", receipt_account_info)
                        .build();
            }
        }).target(RecycleSaleSuccessBean.class).build();
    }

    /**
     * PUT /sale_orders/requote with the order id as the only form item and no target class.
     */
    public static APIRequest putReQuotePrice(final String orderId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().put()
                        .url(composeUrl("/sale_orders/requote"))
                        .addFormItem("order_id", orderId)
                        .build();
            }
        }).build();
    }

    /**
     * PUT /sale_orders/continue_sale with the order id as the only form item and no target class.
     */
    public static APIRequest putContinueSale(final String orderId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().put()
                        .url(composeUrl("/sale_orders/continue_sale"))
                        .addFormItem("order_id", orderId)
                        .build();
            }
        }).build();
    }


    /**
     * PUT /sale_orders/sale_bargain; the id argument is sent under the key sale_bargain_id and
     * result as an int.
     */
    public static APIRequest putSaleBargain(final int id, final int result) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().put()
                        .url(composeUrl("/sale_orders/sale_bargain"))
                        .addFormItem("sale_bargain_id", id)
                        .addFormItem("result", result)
                        .build();
            }
        }).build();
    }


    /**
     * PUT /sale_orders/receipt_account with the order id and the account object as one form item,
     * and no target class.
     */
    public static APIRequest putEditAccount(final String orderId, final SaleOrderInfo.ReceiptAccountInfo receiptAccountInfo) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().put()
                        .url(composeUrl("/sale_orders/receipt_account"))
                        .addFormItem("order_id", orderId)
                        .addFormItem("receipt_account_info", receiptAccountInfo)
                        .build();
            }
        }).build();
    }

    /**
     * GET /feedback_config with no parameters, targeting FeedBackConfig.
     */
    public static APIRequest getFeedBackConfig() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/feedback_config"))
                        .build();
            }
        }).target(FeedBackConfig.class).build();
    }

    /**
     * GET /restore_order_comment_config with no parameters, targeting OrderCommentConfig.
     */
    public static APIRequest getOrderCommentConfig() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/restore_order_comment_config"))
                        .build();
            }
        }).target(OrderCommentConfig.class).build();
    }

    /**
     * Serializes the comment once at call time and POSTs it to /restore_order_comments, targeting
     * OrderCommentResponse.
     */
    public static APIRequest postOrderComment(final OrderComment comment) {
        RequestBody body = JsonBody.from(comment);
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post(body)
                        .url(composeUrl("/restore_order_comments"))
                        .build();
            }
        }).target(OrderCommentResponse.class).build();
    }

    /**
     * GET /service_comments; last_comment_time is a long, so values beyond the int range pass
     * through unchanged, unlike the int time values in the message calls.
     */
    public static APIRequest getServiceComment(final int service_id, final int last_id, final int count, final long last_comment_time) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/service_comments"))
                        .addUrlParam("service_id", service_id)
                        .addUrlParam("last_id", last_id)
                        .addUrlParam("count", count)
                        .addUrlParam("last_comment_time", last_comment_time)
                        .build();
            }
        }).target(ServicePraiseBean.class).build();
    }


    /**
     * POST /restore_order_sale with the order id, targeting RepairToSaleSuccessBean.
     */
    public static APIRequest postOrderSale(final String orderId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post()
                        .url(composeUrl("/restore_order_sale"))
                        .addFormItem("order_id", orderId)
                        .build();
            }
        }).target(RepairToSaleSuccessBean.class).build();
    }

    /**
     * PUT /calculate_prebill_fee; orders, coupon id and the not_use_coupon flag are all sent
     * regardless of each other, so no combination is filtered here.
     */
    public static APIRequest getOrderPrice(final List<SubmitOrderListBean> orders, final int couponId, final boolean notUseCoupon) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().put()
                        .url(composeUrl("/calculate_prebill_fee"))
                        .addFormItem("orders", orders)
                        .addFormItem("coupon_id", couponId)
                        .addFormItem("not_use_coupon", notUseCoupon)
                        .build();
            }
        }).target(OrderPriceResp.class).build();
    }


    /**
     * GET /housekeeper/info with cacheResponse enabled, targeting HermesKeeperInfoBean.
     */
    public static APIRequest getHermesKeeperInfo() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/housekeeper/info"))
                        .build();
            }
        }).target(HermesKeeperInfoBean.class).cacheResponse(true).build();
    }

    /**
     * Same dispatch as getValuationSaleInfo: VALUATION uses /realtime_valuation_infos, SALE uses
     * /realtime_sale_infos, and anything else returns null. Both requests carry last_finish_time
     * and target ValuationSaleRealTimeInfoBean.
     */
    public static APIRequest getRealtimeValuationInfos(final int orderType, final int lastFinishTime) {
        if (orderType == OrderType.VALUATION.value()) {
            return new APIRequest.Builder().request(new Supplier<Request>() {
                @Override
                public Request supply() {
                    return new EasyRequestBuilder().get()
                            .url(composeUrl("/realtime_valuation_infos"))
                            .addUrlParam("last_finish_time", lastFinishTime)
                            .build();
                }
            }).target(ValuationSaleRealTimeInfoBean.class).build();
        } else if (orderType == OrderType.SALE.value()) {
            return new APIRequest.Builder().request(new Supplier<Request>() {
                @Override
                public Request supply() {
                    return new EasyRequestBuilder().get()
                            .url(composeUrl("/realtime_sale_infos"))
                            .addUrlParam("last_finish_time", lastFinishTime)
                            .build();
                }
            }).target(ValuationSaleRealTimeInfoBean.class).build();
        } else {
            return null;
        }
    }

    /**
     * POST /order/refund with the order id and a free-text reason, targeting
     * ApplyRefundSuccessBean.
     */
    public static APIRequest commitApplyRefund(final String orderId, final String refundReason) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post()
                        .url(composeUrl("/order/refund"))
                        .addFormItem("order_id", orderId)
                        .addFormItem("refund_reason", refundReason)
                        .build();
            }
        }).target(ApplyRefundSuccessBean.class).build();
    }


    /**
     * GET /order/object_photos for one order, targeting GoodsInforBean.
     */
    public static APIRequest getGoodsInfor(final String orderId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/order/object_photos"))
                        .addUrlParam("order_id", orderId)
                        .build();
            }
        }).target(GoodsInforBean.class).build();
    }

    /**
     * GET /order/pay_success_recommend keyed by bill id rather than order id, targeting
     * PaySuccessInfoBean.
     */
    public static APIRequest getPaySuccessReconmand(final String billId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/order/pay_success_recommend"))
                        .addUrlParam("bill_id", billId)
                        .build();
            }
        }).target(PaySuccessInfoBean.class).build();
    }

    /**
     * GET /valuation_order_sale for a valuation order id; uploadValutionSaleInfo POSTs to the same
     * path.
     */
    public static APIRequest getUploadInfo(final String valuationOrderId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/valuation_order_sale"))
                        .addUrlParam("valuation_order_id", valuationOrderId)
                        .build();
            }
        }).target(ValutionSaleInfo.class).build();
    }

    /**
     * POSTs JSON built inside supply() to /valuation_order_sale, with no target class.
     */
    public static APIRequest uploadValutionSaleInfo(final ValutionSaleRequestBean request) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                RequestBody body = JsonBody.from(request);
                return new EasyRequestBuilder().post(body)
                        .url(composeUrl("/valuation_order_sale"))
                        .build();
            }
        }).build();
    }

    /**
     * GET /balance_account with no parameters, targeting MyBalanceBean.
     */
    public static APIRequest getBalanceNew() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/balance_account"))
                        .build();
            }
        }).target(MyBalanceBean.class).build();
    }

    /**
     * POST /order/receipt with the order id and no target class.
     */
    public static APIRequest confirmRecipt(final String orderId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post()
                        .url(composeUrl("/order/receipt"))
                        .addFormItem("order_id", orderId)
                        .build();
            }
        }).build();
    }

    /**
     * GET /not_login_my with no parameters, targeting LoginMineModel.
     */
    public static APIRequest getNotLoginMy() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/not_login_my"))
                        .build();
            }
        }).target(LoginMineModel.class).build();
    }


    /**
     * GET /sale/brand_msg for an int category and an int brand, targeting MessageModel.
     */
    public static APIRequest getBrandMsg(final int primaryCategoryId, final int brandId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/sale/brand_msg"))
                        .addUrlParam("primary_category_id", primaryCategoryId)
                        .addUrlParam("brand_id", brandId)
                        .build();
            }
        }).target(MessageModel.class).build();
    }

    /**
     * GET /main_navigations; cacheResponse is set to false here, unlike the home info and mall tab
     * factories, which set it to true.
     */
    public static APIRequest getHomeTab() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/main_navigations"))
                        .build();
            }
        }).target(MainNavigation.class).cacheResponse(false).build();
    }

    /**
     * Picks the path inside supply() by comparing reExpressType with
     * ReExpressType.RESTORE.ordinal(): an equal value goes to /restore/express_info and any other
     * value to /sale/express_info. Because ordinal() is used, reordering the enum's constants
     * changes which int selects each path.
     */
    public static APIRequest getSaleExpressInfo(final String orderId, final int reExpressType) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                EasyRequestBuilder builder;
                if (reExpressType == ReExpressType.RESTORE.ordinal()) {
                    builder = new EasyRequestBuilder().get().url(composeUrl("/restore/express_info"));
                } else {
                    builder = new EasyRequestBuilder().get().url(composeUrl("/sale/express_info"));
                }
                // order_id is added after the branch, so both paths carry it.
                builder.addUrlParam("order_id", orderId);
                return builder.build();
            }
        }).target(ReOrderExpressBean.class).build();
    }

    /**
     * Checks from the other side: only expressType equal to ReExpressType.SALE.ordinal() posts to
     * /sale/express_reorder, and every other value posts to /restore/express_reorder, so an int
     * matching neither constant goes to restore here but to sale in getSaleExpressInfo.
     */
    public static APIRequest submitSaleOrderInfo(final ExpressSaleRequest request, final int expressType) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                Request httpRequest;
                // The body is built before the branch, once per supply() call, and used by
                // whichever path is taken.
                RequestBody body = JsonBody.from(request);
                if (expressType == ReExpressType.SALE.ordinal()) {
                    httpRequest = new EasyRequestBuilder().post(body)
                            .url(composeUrl("/sale/express_reorder"))
                            .build();
                } else {
                    httpRequest = new EasyRequestBuilder().post(body)
                            .url(composeUrl("/restore/express_reorder"))
                            .build();
                }
                return httpRequest;
            }
        }).target(Response.class).build();
    }

    /**
     * GET /valuation/extra_judge with three values read from the request bean inside supply(),
     * targeting UploadTypeResp.
     */
    public static APIRequest getUpLoadTypeParams(final UploadTypeRequest request) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/valuation/extra_judge"))
                        .addUrlParam("primary_category_id", request.getPrimary_category_id())
                        .addUrlParam("style_id", request.getStyle_id())
                        .addUrlParam("auto_valuation", request.getAuto_valuation())
                        .build();
            }
        }).target(UploadTypeResp.class).build();
    }

    /**
     * GET /sale/has_coupon for category, style and brand ints, targeting HasSaleCouponBean.
     */
    public static APIRequest hasSaleCoupon(final int primaryCate, final int styleId, final int brand) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/sale/has_coupon"))
                        .addUrlParam("primary_category_id", primaryCate)
                        .addUrlParam("style_id", styleId)
                        .addUrlParam("brand_id", brand)
                        .build();
            }
        }).target(HasSaleCouponBean.class).build();
    }

    /**
     * GET /service_home_info under /v2 with no parameters; it shares ServiceHomeInfoResp with the
     * recommend call below.
     */
    public static APIRequest getServiceHomeInfo() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl(API_VERSION_V2, "/service_home_info"))
                        .build();
            }
        }).target(ServiceHomeInfoResp.class).build();
    }

    /**
     * GET /v2/service_home_recommend_info with one housekeeper object id query parameter.
     */
    public static APIRequest getServiceRecommendinfo(final int housekeeper_object_id) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                EasyRequestBuilder builder = new EasyRequestBuilder().get()
                        .url(composeUrl(API_VERSION_V2, "/service_home_recommend_info"));
                builder.addUrlParam("housekeeper_object_id", housekeeper_object_id);
                return builder.build();
            }
        }).target(ServiceHomeInfoResp.class).build();
    }

    /**
     * GET /v2/mall_tab_info for one tab id with cacheResponse enabled, targeting
     * HomeMallTabInfoBean.
     */
    public static APIRequest getHomeMallTabInfo(final int mall_tab_id) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                EasyRequestBuilder builder = new EasyRequestBuilder().get()
                        .url(composeUrl(API_VERSION_V2, "/mall_tab_info"));
                builder.addUrlParam("mall_tab_id", mall_tab_id);
                return builder.build();
            }
        }).target(HomeMallTabInfoBean.class).cacheResponse(true).build();
    }

    /**
     * GET /mall_categories for one banner id with caching, targeting GoodsFilterInfoBean.
     */
    public static APIRequest getHomeFilterInfo(final int activityBannerId) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                EasyRequestBuilder builder = new EasyRequestBuilder().get()
                        .url(composeUrl("/mall_categories"));
                builder.addUrlParam("activity_banner_id", activityBannerId);
                return builder.build();
            }
        }).target(GoodsFilterInfoBean.class).cacheResponse(true).build();
    }

    public static APIRequest getHomeGoodsList(final int activityBannerId, final int page, final int brandId, final String priceOrder,
                                              final int goodsSource, final int sortId, final String sellIds, final String fineknessIds,
                                              final String catagoryIds, final String sizeIds, final int scopeId) {
        // Picks the endpoint when this method is called: a non-zero activityBannerId, negatives
        // included, uses /operating_activity_list, and exactly 0 uses /opec/goods/all. Both
        // branches send the same thirteen query parameters and target HomeGoodsInfoListBean with
        // caching.
        if (activityBannerId != 0) {
            return new APIRequest.Builder().request(new Supplier<Request>() {
                @Override
                public Request supply() {
                    EasyRequestBuilder builder = new EasyRequestBuilder().get()
                            .url(composeUrl("/operating_activity_list"));
                    builder.addUrlParam("activity_banner_id", activityBannerId);
                    builder.addUrlParam("page", page);
                    // Page size is fixed at 20 here and in getGoodsSearch and getGoodsOrderList;
                    // callers pass only the page number.
                    builder.addUrlParam("page_size", 20);
                    builder.addUrlParam("brand_id", brandId);
                    builder.addUrlParam("price_order", priceOrder);
                    builder.addUrlParam("goods_source", goodsSource);
                    builder.addUrlParam("sort_id", sortId);
                    builder.addUrlParam("sell_ids", sellIds);
                    // The argument fineknessIds is sent under the key fineness_ids.
                    builder.addUrlParam("fineness_ids", fineknessIds);
                    builder.addUrlParam("category_ids", catagoryIds);
                    builder.addUrlParam("size_ids", sizeIds);
                    // Negative scope ids are clamped to 0: scopeId -3 sends scope_id=0, scopeId 4
                    // sends 4, and 0 stays 0.
                    builder.addUrlParam("scope_id", scopeId > 0 ? scopeId : 0);
                    // resp_has_ad is always 1 in both branches.
                    builder.addUrlParam("resp_has_ad", 1);
                    return builder.build();
                }
            }).target(HomeGoodsInfoListBean.class).cacheResponse(true).build();
        } else {
            return new APIRequest.Builder().request(new Supplier<Request>() {
                @Override
                public Request supply() {
                    EasyRequestBuilder builder = new EasyRequestBuilder().get()
                            .url(composeUrl("/opec/goods/all"));
                    // activityBannerId is always 0 in this branch, yet it is still sent as
                    // activity_banner_id.
                    builder.addUrlParam("activity_banner_id", activityBannerId);
                    builder.addUrlParam("page", page);
                    builder.addUrlParam("page_size", 20);
                    builder.addUrlParam("brand_id", brandId);
                    builder.addUrlParam("price_order", priceOrder);
                    builder.addUrlParam("goods_source", goodsSource);
                    builder.addUrlParam("sort_id", sortId);
                    builder.addUrlParam("sell_ids", sellIds);
                    builder.addUrlParam("fineness_ids", fineknessIds);
                    builder.addUrlParam("category_ids", catagoryIds);
                    builder.addUrlParam("size_ids", sizeIds);
                    builder.addUrlParam("scope_id", scopeId > 0 ? scopeId : 0);
                    builder.addUrlParam("resp_has_ad", 1);
                    return builder.build();
                }
            }).target(HomeGoodsInfoListBean.class).cacheResponse(true).build();
        }

    }


    /**
     * GET /search_page_info with no parameters, targeting SearchPageBean.
     */
    public static APIRequest getSearchedList() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/search_page_info"))
                        .build();
            }
        }).target(SearchPageBean.class).build();
    }

    /**
     * Copies filter fields into query parameters inside supply(), so the filter's state when
     * supply() runs is what is sent, while page comes from the argument. The parameters overlap
     * getHomeGoodsList and add keyword, most_searched_id, real category and brand ids, activity
     * ids, max_id, goods channels and module goods type.
     */
    public static APIRequest getGoodsSearch(final GoodsFilterModel filter, final int page) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                EasyRequestBuilder builder = new EasyRequestBuilder().get()
                        .url(composeUrl("/goods_search"));
                builder.addUrlParam("keyword", filter.getKeyword());
                builder.addUrlParam("most_searched_id", filter.getMost_searched_id());
                builder.addUrlParam("activity_banner_id", filter.getActivityBannerId());
                builder.addUrlParam("page", page);
                builder.addUrlParam("page_size", 20);
                builder.addUrlParam("brand_id", filter.getBrandID());
                builder.addUrlParam("price_order", filter.getPriceOrder());
                builder.addUrlParam("goods_source", filter.getGoodsSource());
                builder.addUrlParam("sort_id", filter.getSortId());
                builder.addUrlParam("sell_ids", filter.getSellIDS());
                builder.addUrlParam("fineness_ids", filter.getFinessIDS());
                builder.addUrlParam("category_ids", filter.getCategoryIDS());
                builder.addUrlParam("size_ids", filter.getSizeIDS());
                // Same clamp as getHomeGoodsList, so a negative scope id is sent as 0;
                // getScopeID() is called twice, once for the test and once for the value.
                builder.addUrlParam("scope_id", filter.getScopeID() > 0 ? filter.getScopeID() : 0);
                builder.addUrlParam("real_category_ids", filter.getReal_category_ids());
                builder.addUrlParam("real_brand_ids", filter.getReal_brand_ids());
                builder.addUrlParam("category_tab_category_config_id", filter.getCategory_tab_category_config_id());
                builder.addUrlParam("activity_id", filter.getActivity_id());
                builder.addUrlParam("activity_id_type", filter.getActivity_id_type());
                builder.addUrlParam("max_id", filter.getMax_id());
                builder.addUrlParam("goods_channels", filter.getGoods_channels());
                builder.addUrlParam("module_goods_type", filter.getModule_goods_type());
                return builder.build();
            }
        }).target(GoodsSearchBean.class).build();
    }

    /**
     * GET /opec/orders with the page number, a fixed page size of 20 and the order stage,
     * targeting GoodsOrderListBean.
     */
    public static APIRequest getGoodsOrderList(final int orderStage, final int page) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                EasyRequestBuilder builder = new EasyRequestBuilder().get()
                        .url(composeUrl("/opec/orders"));
                builder.addUrlParam("page", page);
                builder.addUrlParam("page_size", 20);
                builder.addUrlParam("order_stage", orderStage);
                return builder.build();
            }
        }).target(GoodsOrderListBean.class).build();
    }


    /**
     * GET /home_events for one display position, targeting EventDialogBean.
     */
    public static APIRequest getHomeEvents(final int displayPosition) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                EasyRequestBuilder builder = new EasyRequestBuilder().get()
                        .url(composeUrl("/home_events"));
                builder.addUrlParam("display_position", displayPosition);
                return builder.build();
            }
        }).target(EventDialogBean.class).build();
    }

    /**
     * GET /restore_order_parts with category sent as category_id, targeting WashOrderPartsBean.
     */
    public static APIRequest getWashOrderParts(final int category, final int buType) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                EasyRequestBuilder builder = new EasyRequestBuilder().get()
                        .url(composeUrl("/restore_order_parts"));
                builder.addUrlParam("category_id", category);
                return builder.build();
            }
        }).target(WashOrderPartsBean.class).build();
    }

    /**
     * GET /receivable_coupons; count_coupon is sent under the key only_count, and the result
     * shares AllCouponsRespBean with getAllCouponsParams.
     */
    public static APIRequest getReceivableCoupon(final int count_coupon) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                EasyRequestBuilder builder = new EasyRequestBuilder().get()
                        .url(composeUrl("/receivable_coupons"));
                builder.addUrlParam("only_count", count_coupon);
                return builder.build();
            }
        }).target(AllCouponsRespBean.class).build();
    }

    /**
     * POST /receive_coupons with the id list as one form item and no target class.
     */
    public static APIRequest receiveCoupon(final List<Integer> couponIds) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post()
                        .url(composeUrl("/receive_coupons"))
                        .addFormItem("coupon_ids", couponIds)
                        .build();
            }
        }).build();
    }

    /**
     * POST /login/wechat with the code string, targeting WeChatLoginBean; bindPhone sends a
     * separate token string to /login/bind_phone.
     */
    public static APIRequest weChatLogin(final String code) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post()
                        .url(composeUrl("/login/wechat"))
                        .addFormItem("code", code)
                        .build();
            }
        }).target(WeChatLoginBean.class).build();
    }

    /**
     * POST /login/bind_phone with token, phone and captcha and no target class; the key here is
     * captcha, whereas getLoginParams uses sms_captcha.
     */
    public static APIRequest bindPhone(final String token, final String phone, final String captcha) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post()
                        .url(composeUrl("/login/bind_phone"))
                        .addFormItem("token", token)
                        .addFormItem("phone", phone)
                        .addFormItem("captcha", captcha)
                        .build();
            }
        }).build();
    }

    /**
     * GET /user/labels with no parameters, targeting UserLabelsBean.
     */
    public static APIRequest getLabels() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/user/labels"))
                        .build();
            }
        }).target(UserLabelsBean.class).build();
    }

    /**
     * GET /sale_order_calculate_price; order_id is always sent and new_price only when newPrice is
     * positive, so newPrice 0 sends the order id alone while 500 sends both.
     */
    public static APIRequest getSaleOrderCalculatePrice(final String orderId, final int newPrice) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                EasyRequestBuilder builder = new EasyRequestBuilder().get()
                        .url(composeUrl("/sale_order_calculate_price"));
                builder.addUrlParam("order_id", orderId);
                if (newPrice > 0) {
                    builder.addUrlParam("new_price", newPrice);
                }
                return builder.build();
            }
        }).target(SaleOrderCalculatePreceResponse.class).build();
    }

    /**
     * GET /index_category_tab/brand_configs with no parameters, targeting BrandsConfigBean.
     */
    public static APIRequest getHomeTabBrandsConfig() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl("/index_category_tab/brand_configs"))
                        .build();
            }
        }).target(BrandsConfigBean.class).build();
    }

    /**
     * GET /index_category_tab/category_configs with the int gender as a query parameter, targeting
     * HomeTabCategoryBean.
     */
    public static APIRequest getHomeTabGenderCategory(final int gender) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                EasyRequestBuilder builder = new EasyRequestBuilder().get()
                        .url(composeUrl("/index_category_tab/category_configs"));
                builder.addUrlParam("gender", gender);
                return builder.build();
            }
        }).target(HomeTabCategoryBean.class).build();
    }

    /**
     * GET /v2/exclusive_welfare_goods with no parameters, targeting NewPeopleWelfareBean.
     */
    public static APIRequest getWelfareGoods() {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().get()
                        .url(composeUrl(API_VERSION_V2, "/exclusive_welfare_goods"))
                        .build();
            }
        }).target(NewPeopleWelfareBean.class).build();
    }


    /**
     * Wraps the event list in a new UVEventStatistic via setUv_events and serializes it once, when
     * this method runs; the POST to /uv_statistic then hands that same body to each supplied
     * Request, with no target class.
     */
    public static APIRequest postStatistic(final List<UVEvent> list) {
        final UVEventStatistic statistic = new UVEventStatistic();
        statistic.setUv_events(list);
        RequestBody body = JsonBody.from(statistic);
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post(body).url(composeUrl("/uv_statistic")).build();
            }
        }).build();
    }

    /**
     * POSTs to /opec/create_collection both to add and to remove; the is_create boolean form item
     * tells the two apart.
     */
    public static APIRequest addorDeleteCollection(final boolean isCreate, final int goods_spec_id) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post().url(composeUrl("/opec/create_collection"))
                        .addFormItem("is_create", isCreate)
                        .addFormItem("goods_spec_id", goods_spec_id)
                        .build();
            }
        }).build();
    }

    /**
     * POST /shopping_bag/goods with one goods spec id and a count, and no target class.
     */
    public static APIRequest addShopping(final int goodsSpecId, final int count) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().post().url(composeUrl("/shopping_bag/goods"))
                        .addFormItem("goods_spec_id", goodsSpecId)
                        .addFormItem("count", count)
                        .build();
            }
        }).build();
    }

    /**
     * DELETE on the same /shopping_bag/goods path; the id list goes under the singular key
     * goods_spec_id, the key addShopping uses for a single id.
     */
    public static APIRequest deleteGoodsFromShopping(final List<Integer> goodsSpecIds) {
        return new APIRequest.Builder().request(new Supplier<Request>() {
            @Override
            public Request supply() {
                return new EasyRequestBuilder().delete().url(composeUrl("/shopping_bag/goods"))
                        .addFormItem("goods_spec_id", goodsSpecIds)
                        .build();
            }
        }).build();
    }


}
