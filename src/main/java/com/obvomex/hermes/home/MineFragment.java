/*
 * Builds the "mine" tab: a header with the signed-in user or a login prompt, balance, coupon,
 * collection and footprint counts, an unread-message badge, a config-driven banner and service
 * phone, and a grid of shortcuts. initData draws the header from the locally stored user, then
 * refreshData runs a JobSet of API jobs whose callbacks fill fields and views; the set's final
 * callback redraws the counts and ends the pull-to-refresh. Login and logout broadcasts, returns
 * to visibility, config events and RefreshMyTabEvent all trigger this same reload. The unread
 * count is shared with other screens through MsgCount events on the default EventBus.
 */
package com.obvomex.hermes.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.collection.PersistList;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.LoginSuccessState;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.rx.JobResult;
import cn.buding.common.rx.JobSet;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;
import cn.buding.common.util.JsonUtils;
import cn.buding.common.util.StringUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.base.bean.GlobalConfig;
import com.obvomex.hermes.base.bean.ShareInfo;
import com.obvomex.hermes.home.event.RefreshMyTabEvent;
import com.obvomex.hermes.home.model.CollectionInfo;
import com.obvomex.hermes.home.model.FootMarkInfoBean;
import com.obvomex.hermes.home.model.MsgCount;
import com.obvomex.hermes.home.model.OrderTab;
import com.obvomex.hermes.home.model.ShoppingBagInfo;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.evaluate.ValuationOrderListActivity;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.login.model.UserResponBean;
import com.obvomex.hermes.logic.mine.MyBalanceActivity;
import com.obvomex.hermes.logic.mine.address.MyAddressActivity;
import com.obvomex.hermes.logic.mine.coupon.MyCouponActivity;
import com.obvomex.hermes.logic.mine.feedback.FeedBackActivity;
import com.obvomex.hermes.logic.mine.label.UserInforEditActivity;
import com.obvomex.hermes.logic.mine.model.LoginMineModel;
import com.obvomex.hermes.logic.mine.recharge.model.PaymentAccount;
import com.obvomex.hermes.logic.order.OrderActivity;
import com.obvomex.hermes.logic.push.message.MessageCenterActivity;
import com.obvomex.hermes.logic.push.model.MessageCountRespBean;
import com.obvomex.hermes.logic.setting.SettingActivity;
import com.obvomex.hermes.utils.CallUtils;
import com.obvomex.hermes.utils.LoadStepImageUtil;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.ServiceUtil;
import com.obvomex.hermes.utils.SpUtils;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.dialog.CommonDialog;
import com.obvomex.sharelib.ShareEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import rx.functions.Action1;

/**
 * 我的页面
 */
public class MineFragment extends BaseLazyFragment implements OnRefreshListener {

    /**
     * Log tag for the login broadcast receiver.
     */
    private static final String TAG = "MineFragment";

    /**
     * Banner container, shown only when the remote config has a coupon-event image URL.
     */
    @BindView(R.id.ll_welfare)
    LinearLayout mLayoutWelfare;

    @BindView(R.id.rl_mine_title_bar)
    RelativeLayout mLayoutMineTitleBar;
    @BindView(R.id.iv_mine_toolbar_msg)
    ImageView mImageMineToolbarMsg;
    /**
     * Unread-message badge, driven only through setMessageCount.
     */
    @BindView(R.id.tv_mine_tab_msg_count)
    TextView mTextMsgCount;
    /**
     * Pull-to-refresh wrapper; onRefresh reloads and the JobSet's final callback ends the spinner.
     */
    @BindView(R.id.refresh_layout_my_fragment)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_my_tab_user_container)
    LinearLayout mContainer;
    @BindView(R.id.iv_mine_toolbar_call)
    ImageView mImageToolbarCall;
    @BindView(R.id.iv_mine_share)
    ImageView mImageMineShare;

    @BindView(R.id.ll_user_info)
    LinearLayout mLlUserInfo;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.iv_portrait_image)
    ImageView mImageProtrait;
    @BindView(R.id.tv_user_name)
    TextView mTextUserName;

    @BindView(R.id.tv_mine_balance)
    TextView mTextMineBalance;
    @BindView(R.id.tv_mine_balance_unit)
    TextView mTextMineBalanceUnit;
    @BindView(R.id.ll_mine_balance)
    LinearLayout mLlMineBalance;

    @BindView(R.id.tv_mine_coupon)
    TextView mTextMineCoupon;
    @BindView(R.id.ll_mine_coupon)
    LinearLayout mLlMineCoupon;
    /**
     * Badge saying how many coupons will expire; shown at most once per day per phone number, see
     * setCouponAndCollection.
     */
    @BindView(R.id.tv_coupon_expired_count)
    TextView mExpiredCouponCount;

    @BindView(R.id.tv_mine_collection)
    TextView mTextMineCollection;
    @BindView(R.id.ll_mine_collection)
    LinearLayout mLlMineCollection;

    @BindView(R.id.tv_mine_footprint)
    TextView mTextMineFootPrint;
    @BindView(R.id.ll_mine_footprint)
    LinearLayout mLlMineFootPrint;
    @BindView(R.id.ll_mine_shop_car)
    LinearLayout mLlMineShopCar;
    @BindView(R.id.ll_mine_feed_back)
    LinearLayout mLlMineFeedBack;
    @BindView(R.id.tv_service_phone)
    TextView mTextServicePhone;
    @BindView(R.id.ll_mine_address)
    LinearLayout mLlMineAddress;

    /**
     * Receiver and manager are kept so onDestroy can unregister the same instance that was
     * registered.
     */
    private LocalBroadcastManager mLocalBroadcastManager;
    private LoginReceiver mLoginReceiver;
    /**
     * User cached by the last setDataToView call; the coupon click handler reads it, and it is
     * null while logged out.
     */
    private UserResponBean userInfoBean;

    /**
     * Last response of the coupon/collection job; the three fields below are taken from it and
     * keep their old values when a response comes back null.
     */
    private LoginMineModel mHermesLoginMineModel;
    private FootMarkInfoBean mHermesFootMarkInfo;
    private CollectionInfo mHermesCollectionInfo;
    private ShoppingBagInfo mHermesShoppingBgInfo;

    /**
     * Number of coupons about to expire; the badge logic and coupon click only act when it is
     * above zero, and it starts at 0.
     */
    private int mCouponsExpireCount = 0;


    public static MineFragment newInstance() {
        return new MineFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected boolean needImmersionBar() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mLoginReceiver == null) {
            registerLoginBroardCast();
        }
    }


    @Override
    protected void initData() {
        setDataToView();
        refreshData();
    }

    @Override
    public void initImmersionBar() {
        // Fits the title bar under the translucent status bar, with dark status and navigation
        // icons and a fixed navigation bar color.
        ImmersionBar.with(this).titleBar(mLayoutMineTitleBar, false).statusBarAlpha(1.0f)
                .statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true).navigationBarColor(R.color.color_fbfbfb)
                .addViewSupportTransformColor(mLayoutMineTitleBar, R.color.white).init();
    }

    @Override
    protected void initView() {
        // Wraps the user container in the base class's page manager, which the job callbacks later
        // switch to content.
        initLoadView(mContainer);
        // Load-more is off because the page has no paging; only pull-down refresh is used.
        mRefreshLayout.setEnableRefresh(true).setEnableLoadMore(false).setOnRefreshListener(this);
        // Passing null makes setConfigLayout fall back to the config already held by RemoteConfig.
        setConfigLayout(null);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Shows the user block or the login prompt depending on whether LoginActivity returns a stored
     * user.
     */
    private void setDataToView() {
        userInfoBean = LoginActivity.getUserInfoBean(mActivity);
        if (userInfoBean != null) {
            mLlUserInfo.setVisibility(View.VISIBLE);
            mTvLogin.setVisibility(View.GONE);

            String photoUrl = userInfoBean.getAvatar_url();
            // With no avatar URL, a string form of the bundled default avatar is loaded through
            // the same image loader instead.
            if (TextUtils.isEmpty(photoUrl)) {
                photoUrl = StringUtils.getDrawableStr(R.drawable.ic_mine_default_avatar);
            }

            ImageLoaderUtil.getInstance().displayImageNoDefault(mActivity, R.drawable.ic_mine_default_avatar, photoUrl, mImageProtrait);

            String nickName = userInfoBean.getNickname();
            mTextUserName.getPaint().setFakeBoldText(false);
            // An empty nickname falls back to the phone number, turned into text by the string
            // concatenation.
            if (!TextUtils.isEmpty(nickName)) {
                mTextUserName.setText(nickName);
            } else {
                mTextUserName.setText(userInfoBean.getPhone() + "");
            }

        } else {
            mLlUserInfo.setVisibility(View.GONE);
            mTvLogin.setVisibility(View.VISIBLE);
            // Logged-out state resets the counts and badge to zero because no user-specific job
            // runs.
            showNotLogin();
        }
    }

    /**
     * Builds one JobSet per call; the coupon/collection job is always added, and the user, balance
     * and message jobs only while a user is stored.
     */
    private void refreshData() {

        JobSet set = JobSet.newIns();
        set.add(getCouponAndCollectionNum());

        if (LoginActivity.getUserInfoBean(mActivity) != null) {
            set.add(getUserInfo());
            set.add(getUserBalance());
            set.add(getHomeMessageCount());
            // The order expression is set only when all four jobs are in the set; with the single
            // coupon job no order is given.
            set.order("A+(B|C|D)");
        }

        // The lifecycle action receives the list of job results; it ignores their contents and
        // redraws from the fields the per-job callbacks filled.
        set.lifecycle(new Action1() {
            @Override
            public void call(Object o) {
                onJobsCompleted((PersistList<JobResult>) o);
            }

            public void onJobsCompleted(PersistList<JobResult> jobResults) {
                // Switching to content here covers both logged-in and logged-out runs, since the
                // coupon job is always in the set.
                mBasePageManager.showContent();
                setCouponAndCollection();
                setFootMark();
                setShopCarBad();

                // The refresh layout is null-checked because the callback can fire after the views
                // are unbound.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });

        set.execute();
    }

    /**
     * Zero values here are only display defaults; nothing is stored, and setCouponAndCollection
     * overwrites them once the coupon job returns.
     */
    private void showNotLogin() {
        mBasePageManager.showContent();
        mTextMineBalance.setText("0");
        // Logged out, the balance uses the neutral text color; onBalanceLoaded switches it to the
        // highlight color.
        mTextMineBalanceUnit.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
        mTextMineBalance.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));

        mTextMineCoupon.setText("0");
        mTextMineCollection.setText("0");
        mTextMineFootPrint.setText("0");
        setMessageCount(0);
    }

    /**
     * 获取用户信息
     */
    public APIJob getUserInfo() {
        // Fetches the current user's profile; the result replaces the stored copy the header is
        // drawn from.
        APIJob job = new APIJob(APIHelper.getUserInfoParams());

        job.whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
                onUserInfoLoaded((UserResponBean) o);
            }

            public void onUserInfoLoaded(UserResponBean user) {
                //将数据保存在本地
                SpUtils.getInstance(mActivity).saveData("user_login_info",
                        JsonUtils.toJsonString(user));
                // Redraws the header from LoginActivity.getUserInfoBean right after the save.
                setDataToView();
            }
        });
        return job;
    }

    /**
     * 查询余额
     */
    public APIJob getUserBalance() {
        // Fetches the account balance; only added to the JobSet while a user is stored.
        APIJob job = new APIJob(APIHelper.getTotalBalanceParams());
        job.whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
                onBalanceLoaded((PaymentAccount) o);
            }

            public void onBalanceLoaded(PaymentAccount paymentAccount) {

                mTextMineBalanceUnit.setTextColor(ContextCompat.getColor(getContext(), R.color.color_e32100));
                mTextMineBalance.setTextColor(ContextCompat.getColor(getContext(), R.color.color_e32100));
                // The balance goes through NumberFormatUtils before display, and the text and unit
                // both take the highlight color.
                mTextMineBalance.setText(NumberFormatUtils.formatNumber(paymentAccount.getBalance()));
            }
        });
        return job;
    }


    //获取优惠卷信息
    private APIJob getCouponAndCollectionNum() {
        // Fetches coupon amount plus collection, footprint and shopping-bag sections; it runs
        // logged in or not, so these entries can show either way.
        APIJob job = new APIJob(APIHelper.getNotLoginMy());
        job.whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
                onNotLoginMyLoaded((LoginMineModel) o);
            }

            public void onNotLoginMyLoaded(LoginMineModel data) {
                // Only stores the data; the views are updated later in the JobSet's final callback
                // through setCouponAndCollection, setFootMark and setShopCarBad.
                mHermesLoginMineModel = data;
                if (mHermesLoginMineModel != null) {
                    mHermesCollectionInfo = mHermesLoginMineModel.getCollection_info();
                    mHermesFootMarkInfo = mHermesLoginMineModel.getFoot_mark_info();
                    mHermesShoppingBgInfo = mHermesLoginMineModel.getShopping_bag_info();
                }
            }
        });
        return job;
    }

    /**
     * 获取首页消息未读数量
     */
    private APIJob getHomeMessageCount() {
        // Fetches per-category unread counts; only added while a user is stored.
        APIJob job = new APIJob(APIHelper.getMessageCount());
        job.whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
                onMessageCountLoaded((MessageCountRespBean) o);
            }

            public void onMessageCountLoaded(MessageCountRespBean messageCountRespBean) {
                // The badge total is the sum of all categories, e.g. counts 3, 50 and 60 give 113,
                // shown as "99+".
                List<MessageCountRespBean.MessageCount> messages = messageCountRespBean.getUnread_message_counts();
                int messageCount = 0;
                for (int i = 0; i < messages.size(); i++) {
                    int count = messages.get(i).getCount();
                    messageCount += count;
                }

                setMessageCount(messageCount);
                MsgCount msgCount = new MsgCount();
                msgCount.setCount(messageCount);
                // Posting MsgCount lets other screens update their badges; this fragment also
                // subscribes to MsgCount, so the same value can arrive again through
                // updateMessageCountBean.
                EventBus.getDefault().post(msgCount);
            }
        });
        return job;
    }

    /**
     * 设置并显示优惠卷和收藏数量
     */
    private void setCouponAndCollection() {


        // Badge rule: with coupons about to expire, it is shown unless the date stored under the
        // user's phone number equals today; tapping the coupon entry stores today, hiding it until
        // the date changes.
        if (mCouponsExpireCount > 0) {
            String phone = LoginActivity.getUserInfoBean(getContext()).getPhone();
            String currentData = (String) SpUtils.getInstance(mActivity).getData(phone, "");
            if (currentData == null || !currentData.equals(getCurrentData())) {
                mExpiredCouponCount.setVisibility(View.VISIBLE);
                mExpiredCouponCount.setText(mCouponsExpireCount + "张将过期");
            }
        } else {
            mExpiredCouponCount.setVisibility(View.GONE);
        }


        // Each count stays 0 when its part of the response is missing, so the text views always
        // get a number.
        int mCouponCount = 0;
        int collectionNum = 0;
        int footMardCount = 0;

        if (mHermesLoginMineModel != null) {
            mCouponCount = mHermesLoginMineModel.getAmount_coupons();
        }
        if (mHermesCollectionInfo != null) {
            collectionNum = mHermesCollectionInfo.getAmount_collection();
        }
        if (mHermesFootMarkInfo != null) {
            footMardCount = mHermesFootMarkInfo.getTotal_count();
        }

        // Empty-string concatenation turns the ints into text for setText.
        mTextMineCoupon.setText(mCouponCount + "");
        mTextMineCollection.setText(collectionNum + "");
        mTextMineFootPrint.setText(footMardCount + "");

    }

    /**
     * 显示消息未读数量
     */
    private void setMessageCount(int count) {
        // Exactly zero hides the badge; any other value is shown, capped at "99+" above 99, e.g.
        // 100 shows "99+" and 99 shows "99".
        if (count == 0) {
            mTextMsgCount.setVisibility(View.GONE);
        } else {
            mTextMsgCount.setVisibility(View.VISIBLE);
            if (count > 99) {
                mTextMsgCount.setText("99+");
            } else {
                mTextMsgCount.setText(count + "");
            }
        }
    }

    /**
     * A null argument falls back to RemoteConfig's current config; if that is also null, the
     * banner and service phone keep whatever state the views already had.
     */
    private void setConfigLayout(GlobalConfig globalConfig) {
        if (globalConfig == null) {
            globalConfig = RemoteConfig.getInstance().getConfig();
        }
        if (globalConfig != null) {
            setShareLayout(globalConfig);
            setServicePhone(globalConfig);
        }
    }

    private void setServicePhone(GlobalConfig globalConfig) {
        // The service phone line is hidden when the config has no number, so callPhone's dialog is
        // only reachable while a number exists.
        String servicePhone = globalConfig.getCustomer_service_phone();
        if (!TextUtils.isEmpty(servicePhone)) {
            mTextServicePhone.setVisibility(View.VISIBLE);
            mTextServicePhone.setText("客服电话：" + globalConfig.getCustomer_service_phone());
        } else {
            mTextServicePhone.setVisibility(View.GONE);
        }
    }

    private void setFootMark() {
        // Null-checked because this runs from the async JobSet callback, which can arrive after
        // the views are unbound.
        if (mLlMineFootPrint != null) {

            // The footprint entry is shown only when the last coupon/collection response had a
            // footprint section.
            if (mHermesFootMarkInfo != null) {
                mLlMineFootPrint.setVisibility(View.VISIBLE);
            } else {
                mLlMineFootPrint.setVisibility(View.GONE);
            }
        }

    }

    private void setShopCarBad() {
        if (mLlMineShopCar != null) {
            // The shopping-bag entry follows the same rule with the shopping-bag section.
            if (mHermesShoppingBgInfo != null) {
                mLlMineShopCar.setVisibility(View.VISIBLE);
            } else {
                mLlMineShopCar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置分享组件广告位
     */
    private void setShareLayout(GlobalConfig globalConfig) {
        // Hidden when the config has no coupon event or its image URL is empty; clicks on the
        // image go to shareFriends.
        if (mLayoutWelfare != null) {
            if (globalConfig.getCoupon_event_info() != null && !TextUtils.isEmpty(globalConfig.getCoupon_event_info().getImage_url())) {
                mLayoutWelfare.setVisibility(View.VISIBLE);
                String url = globalConfig.getCoupon_event_info().getImage_url();
                // Image width is screen width minus 38dp of margins, e.g. a 1080px screen where
                // dp2px(38) gives 114 yields 966; the 0 is passed as the height argument.
                int width = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(38.0f);
                LoadStepImageUtil.loadForImage(getContext(), url, mImageMineShare, width, 0);
            } else {
                mLayoutWelfare.setVisibility(View.GONE);
            }
        }

    }


    @OnClick({R.id.iv_mine_toolbar_msg, R.id.iv_mine_toolbar_call, R.id.ll_user_info,
            R.id.ll_mine_balance, R.id.ll_mine_coupon, R.id.ll_mine_collection, R.id.iv_mine_share,
            R.id.ll_mine_address, R.id.ll_mine_feed_back, R.id.ll_mine_shop_car, R.id.tv_login,
            R.id.ll_mine_footprint, R.id.ll_mine_valuation_order, R.id.iv_mine_toolbar_setting,
            R.id.ll_shopping_order, R.id.ll_curing_order, R.id.ll_sale_order,
            R.id.tv_service_phone})
    public void onClick(View view) {
        // Most entries build a Bundle with the target activity class under "extra_target_class"
        // and pass it to toJump; order entries also carry the order tab and a state of 0.
        switch (view.getId()) {
            case R.id.iv_mine_toolbar_setting:
                Bundle bundle = new Bundle();
                bundle.putSerializable("extra_target_class", SettingActivity.class);
                toJump(bundle);
                StatisticsUtil.pushEvent(getActivity(), StatisticsEventID.BDS0049);
                break;
            case R.id.iv_mine_toolbar_msg:
                StatisticsUtil.pushEvent(getActivity(), StatisticsEventID.BDS0204);
                Bundle messageBundle = new Bundle();
                messageBundle.putSerializable("extra_target_class", MessageCenterActivity.class);
                toJump(messageBundle);
                break;
            case R.id.iv_mine_toolbar_call:
                // The string resource names the mine page as the source for the service helper.
                ServiceUtil.getInstance().showService(getActivity(), getResources().getString(R.string.mine_page));
                break;
            case R.id.iv_mine_share:
                shareFriends();
                break;

            case R.id.ll_user_info:
                // Logged in opens profile editing; logged out opens login instead.
                if (LoginActivity.getUserInfoBean(mActivity) != null) {
                    StatisticsUtil.pushEvent(getActivity(), StatisticsEventID.BDS0050);
                    Bundle userInfoBundle = new Bundle();
                    userInfoBundle.putSerializable("extra_target_class", UserInforEditActivity.class);
                    toJump(userInfoBundle);
                } else {
                    LoginActivity.toJumpLogin();
                }
                break;
            case R.id.ll_mine_coupon:
            case R.id.tv_coupon_expired_count:
                // Both blocks hide the expiring-coupon badge and store today's date under a phone
                // number, the first using the cached user and the second the user LoginActivity
                // returns now; only then does the coupon screen open.
                if (userInfoBean != null && mCouponsExpireCount > 0) {
                    mExpiredCouponCount.setVisibility(View.GONE);
                    SpUtils.getInstance(mActivity).saveData(userInfoBean.getPhone(), getCurrentData());
                }

                if (LoginActivity.getUserInfoBean(getContext()) != null && mCouponsExpireCount > 0) {
                    mExpiredCouponCount.setVisibility(View.GONE);
                    SpUtils.getInstance(mActivity).saveData(LoginActivity.getUserInfoBean(getContext()).getPhone(), getCurrentData());
                }

                Bundle couponBundle = new Bundle();
                couponBundle.putSerializable("extra_target_class", MyCouponActivity.class);
                toJump(couponBundle);
                StatisticsUtil.pushEvent(getActivity(), StatisticsEventID.BDS0054);
                break;

            case R.id.ll_mine_collection:
                // With no collection info loaded yet, the tap does nothing.
                if (mHermesCollectionInfo != null) {
                    judgeLoginJump(mHermesCollectionInfo.getUrl(), StatisticsEventID.BDS0205);
                }
                break;

            case R.id.ll_mine_balance:
                Bundle balanceBundle = new Bundle();
                balanceBundle.putSerializable("extra_target_class", MyBalanceActivity.class);
                toJump(balanceBundle);
                break;

            case R.id.ll_mine_valuation_order:
                Bundle valuationBundle = new Bundle();
                valuationBundle.putSerializable("extra_target_class", ValuationOrderListActivity.class);
                toJump(valuationBundle);
                break;

            case R.id.ll_mine_footprint:
                // With no footprint info loaded, the tap does nothing.
                if (mHermesFootMarkInfo != null) {
                    judgeLoginJump(mHermesFootMarkInfo.getUrl(), StatisticsEventID.BDS0217);
                }
                break;

            case R.id.ll_mine_shop_car:
                if (mHermesShoppingBgInfo != null) {
                    // Passes no stat id so judgeLoginJump logs nothing; the shopping-bag event is
                    // pushed here instead, even when no info is loaded.
                    judgeLoginJump(mHermesShoppingBgInfo.getUrl(), null);
                }
                StatisticsUtil.pushEvent(getActivity(), StatisticsEventID.BDS0309);
                break;
            case R.id.ll_mine_feed_back:
                // Feedback is the one entry started directly with an Intent rather than through
                // toJump.
                startActivity(new Intent(mActivity, FeedBackActivity.class));
                StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BDS0077);
                break;
            case R.id.tv_service_phone:
                callPhone();
                break;
            case R.id.tv_login:
                LoginActivity.toJumpLogin();
                break;
            case R.id.ll_mine_address:
                Bundle addressBundle = new Bundle();
                addressBundle.putSerializable("extra_target_class", MyAddressActivity.class);
                toJump(addressBundle);
                StatisticsUtil.pushEvent(getActivity(), StatisticsEventID.BDS0055);
                break;

            case R.id.ll_curing_order:
                Bundle curBundle = new Bundle();
                curBundle.putInt("show_order_tab", OrderTab.CURING.value());
                curBundle.putInt("show_order_state", 0);
                curBundle.putSerializable("extra_target_class", OrderActivity.class);
                toJump(curBundle);
                break;
            case R.id.ll_sale_order:
                Bundle saleBundle = new Bundle();
                saleBundle.putInt("show_order_tab", OrderTab.CONSIGNMENT.value());
                saleBundle.putInt("show_order_state", 0);
                saleBundle.putSerializable("extra_target_class", OrderActivity.class);
                toJump(saleBundle);
                break;
            case R.id.ll_shopping_order:
                Bundle shopBundle = new Bundle();
                shopBundle.putInt("show_order_tab", OrderTab.SHOPPING.value());
                shopBundle.putInt("show_order_state", 0);
                shopBundle.putSerializable("extra_target_class", OrderActivity.class);
                toJump(shopBundle);
                break;
        }
    }

    //联系客服 拨打服务电话
    private void callPhone() {
        // Reads the config again at click time; with no config or an empty number, no dialog is
        // shown.
        final GlobalConfig config = RemoteConfig.getInstance().getConfig();
        if (config != null && !TextUtils.isEmpty(config.getCustomer_service_phone())) {
            final CommonDialog dialog = new CommonDialog();
            dialog.setShowImage(true)
                    .setImageDrawable(R.drawable.ic_tel)
                    .setCancelText("取消")
                    .setConfirmText("立即拨打")
                    .setTextDec(config.getCustomer_service_phone())
                    .setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed before the permission request so the system
                            // permission prompt is not behind it.
                            dialog.dismiss();

                            // Dialing needs the CALL_PHONE runtime permission; only when it is
                            // granted does startCall dial the configured number.
                            AndPermission.with(mActivity)
                                    .runtime()
                                    .permission("android.permission.CALL_PHONE")
                                    .onGranted((strings) -> startCall(config, strings))
                                    .onDenied((strings) -> onPermissionDenied(strings))
                                    .start();
                        }

                        private void startCall(GlobalConfig config, List<String> strings) {
                            // Reads the number from the config captured when the dialog was built,
                            // not from a fresh config.
                            CallUtils.startCall(mActivity, config.getCustomer_service_phone());
                        }

                        // A denied permission does nothing, so the user stays on this page without
                        // a message.
                        private void onPermissionDenied(List<String> strings) {
                        }
                    });
            dialog.show(getFragmentManager(), "call_dialog");
        }
    }


    /**
     * 分享好友
     */
    private void shareFriends() {
        // Logged out, sharing waits for login; the callback calls shareFriends again so the share
        // continues after a successful login.
        if (LoginActivity.getUserInfoBean(mActivity) != null) {
            GlobalConfig config = RemoteConfig.getInstance().getConfig();
            // Without a coupon event in the config nothing happens, matching setShareLayout hiding
            // the banner.
            if (config != null && config.getCoupon_event_info() != null) {
                GlobalConfig.CouponEventInfo couponEventInfo = config.getCoupon_event_info();
                // Share fields are copied from the coupon event into a web-page share and passed
                // along with the event's URL to the URL router.
                ShareInfo shareInfo = new ShareInfo(ShareEntity.Type.WEBVIEW);
                shareInfo.setCan_share(couponEventInfo.isCan_share());
                shareInfo.setTitle(couponEventInfo.getShare_title());
                shareInfo.setSummary(couponEventInfo.getShare_summary());
                shareInfo.setShareImageUrl(couponEventInfo.getShare_image_url());
                shareInfo.setUrl(couponEventInfo.getShare_url());
                UrlJumpPageUtils.getInstance().jumpLogic(mActivity, couponEventInfo.getUrl(), shareInfo);
                StatisticsUtil.pushEvent(getActivity(), StatisticsEventID.BDS0052);
            }
        } else {
            LoginActivity.toJumpLoginCallBack(new LoginSuccessState() {
                @Override
                public void onLoginSuccess() {
                    shareFriends();
                }
            });
        }
    }

    /**
     * 跳转判断
     *
     * @param url 路由
     */
    private void judgeLoginJump(final String url, final String statEventId) {
        // Same login-then-retry pattern as shareFriends: logged out, the callback re-runs this
        // method with the same url and stat id.
        if (LoginActivity.getUserInfoBean(mActivity) != null) {
            // An empty URL does nothing, and an empty stat id skips the statistics event while
            // still navigating.
            if (!TextUtils.isEmpty(url)) {
                if (!TextUtils.isEmpty(statEventId)) {
                    StatisticsUtil.pushEvent(getActivity(), statEventId);
                }
                UrlJumpPageUtils.getInstance().jumpLogic(mActivity, url);
            }
        } else {
            LoginActivity.toJumpLoginCallBack(new LoginSuccessState() {
                @Override
                public void onLoginSuccess() {
                    judgeLoginJump(url, statEventId);
                }
            });
        }
    }

    /**
     * Every bundle-based entry goes through LoginActivity.toJumpLogin with the bundle carrying the
     * target class.
     */
    private void toJump(Bundle bundle) {
        LoginActivity.toJumpLogin(bundle);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down reruns only the network jobs, not setDataToView.
        refreshData();
    }

    private void registerLoginBroardCast() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter intentFilter = new IntentFilter();
        // Both login and logout actions go to the same receiver, which resets the badge and
        // reloads.
        intentFilter.addAction("com.obvomex.login.action");
        intentFilter.addAction("com.obvomex.logout.action");
        mLoginReceiver = new LoginReceiver();
        mLocalBroadcastManager.registerReceiver(mLoginReceiver, intentFilter);
    }


    /**
     * Config events replace the banner and service phone with the new config.
     */
    @Subscribe
    public void onConfigChange(GlobalConfig globalConfig) {
        setConfigLayout(globalConfig);
    }

    @Subscribe
    public void onRefreshData(RefreshMyTabEvent event) {
        // Triggers the refresh layout's own refresh, which then calls onRefresh and reloads the
        // data.
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }


    class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Dog.d(TAG, "onReceive: " + action);
            // On login or logout, other screens get a zero count first, then initData redraws the
            // header and reruns the jobs for the new state.
            if (action.equals("com.obvomex.login.action") || action.equals("com.obvomex.logout.action")) {
                MsgCount msgCount = new MsgCount();
                msgCount.setCount(0);
                EventBus.getDefault().post(msgCount);
                initData();
            }


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EventBus is unregistered with the view because the subscribers touch bound views; the
        // local receiver stays until onDestroy.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks cover a fragment destroyed before onActivityCreated registered the receiver.
        if (mLocalBroadcastManager != null && mLoginReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mLoginReceiver);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reloads on each return to visibility except the first load.
        if (!isFirstLoad() && isFragmentVisible()) {
            initData();
        }
    }

    @Subscribe
    public void updateMessageCountBean(MsgCount msgCount) {
        // Forwards the count to the badge, so any screen posting MsgCount also updates this tab.
        if (msgCount != null) {
            setMessageCount(msgCount.getCount());
        }
    }

    /**
     * 获取当前日期
     */
    private String getCurrentData() {
        // The year-month-day pattern uses the device's default locale and time zone, so the stored
        // value changes once per calendar day, which sets how long the coupon badge stays hidden.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }

}
