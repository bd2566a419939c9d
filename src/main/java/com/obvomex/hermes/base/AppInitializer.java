/*
 * Sets up each app process through BaseAppInitializer's hooks. The main process and any process
 * with an unknown name both run initMainProcess, while other non-main processes do nothing.
 * initMainProcess starts the remote config job in the background, then configures networking,
 * sizes the image buffer, registers page-state layouts, pre-initialises push, registers on
 * EventBus, installs the default refresh header and footer, and sets the share config. Other hooks
 * clear the cached home request after an upgrade and clear cookies when device info changes. SSL
 * handshake errors arrive through the EventBus subscription.
 */
package com.obvomex.hermes.base;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.multidex.MultiDex;

import cn.buding.common.AppContext;
import cn.buding.common.BaseAppInitializer;
import cn.buding.common.asynctask.CustomExecutors;
import cn.buding.common.cache.api.APICache;
import cn.buding.common.file.ImageBuffer;
import cn.buding.common.net.NetConfig;
import cn.buding.common.net.api.APIRequest;
import cn.buding.common.net.api.SSLHandshakeErrorEvent;
import cn.buding.common.net.http.cookie.APICookieManager;
import cn.buding.common.net.http.resolver.SessionExpireResolver;
import cn.buding.common.net.http.resolver.TimeNoSyncResolver;
import cn.buding.common.pref.PrefManager;
import cn.buding.common.rx.JobSet;
import cn.buding.common.util.Dog;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.pagestate.BasePageManager;
import com.obvomex.hermes.home.model.HomeBottomTab;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.http.Authorization;
import com.obvomex.hermes.http.InitializationAPIExecutorImp;
import com.obvomex.hermes.logic.login.LoginResolver;
import com.obvomex.hermes.utils.UmengManager;
import com.obvomex.sharelib.ShareConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AppInitializer extends BaseAppInitializer {
    private static final String TAG = "AppInitializer";

    /**
     * Installs MultiDex at base-context time, as that library requires, after the base class's own
     * attach handling.
     */
    public void onBaseContextAttached(Context baseContext, Application application) {
        onBaseContextAttached(baseContext);
        MultiDex.install(application);
    }

    @Override
    protected void onInitMainProcess() {
        // This app's setup runs before the base class's main-process step.
        initMainProcess();
        super.onInitMainProcess();
    }

    @Override
    protected void onInitUnknownProcess(String processName) {
        // A process with an unrecognised name gets the same setup but skips super's main-process
        // step.
        initMainProcess();
    }

    @Override
    protected void onApplicationUpgraded(int oldVersion, int newVersion) {
        // Deletes the cached response for the home-info request after an upgrade so the old result
        // is not reused. Failures are only printed, so startup continues.
        try {
            APIRequest apiRequest = APIHelper.getNewHomeInfoParams();
            APICache.getIns().delete(apiRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDeviceInfoChanged() {
        APICookieManager.clearCookie();
    }

    @Override
    protected void onInitNonMainProcess(String processName) {}

    private void initMainProcess() {
        // The remote config job is only queued here on a background thread. It can finish before
        // or after the rest of this method.
        initMainProcessAsync(AppContext.getAppContext());
        configNet();

        // The two buffer sizes are given in bytes: 32 * 1024 * 1024 = 33,554,432 and 1024 * 1024 =
        // 1,048,576.
        ImageBuffer.init(AppContext.getAppContext(), 32 * 1024 * 1024, 1024 * 1024);

        // Layouts for the empty, loading and error page states are registered once here for every
        // page.
        BasePageManager.initWhenAppOnCreate(AppContext.getAppContext(), R.layout.pager_empty, R.layout.pager_loading, R.layout
                .pager_error_activity);

        //友盟推送初始化
        UmengManager.getInstance().preInit(AppContext.getAppContext());

        //订阅下EventBus
        EventBus.getDefault().register(this);

        //刷新加载初始化
        initSmartRefreshLayout();

        // Share settings come from LocalConfigs and are set as the last step.
        ShareConfig.setInstance(LocalConfigs.getShareConfig());

    }

    @Override
    public void initPrefManagerRegister() {
        PrefManager.registerKey("is_open_splash");
        PrefManager.registerKey("DeviceID");
        PrefManager.registerKey("web_tab_tip_update_time");
        PrefManager.registerKey("privacy_statement");
        PrefManager.registerKey("boot_mast_home_hot_service");
        PrefManager.registerKey("boot_mask_hot_order");
        PrefManager.registerKey("boot_mask_service_detail");
        PrefManager.registerKey("boot_mask_wash_order");

        PrefManager.registerKey("is_current_day");
        PrefManager.registerKey("is_first_init");
        PrefManager.registerKey("city_id");
        PrefManager.registerKey("city_name");

        PrefManager.registerKey("Longitude");
        PrefManager.registerKey("Latitude");
        PrefManager.registerKey("push_statistics_event_id");

        PrefManager.registerKey("is_show_down_load");
        PrefManager.registerKey("is_down_load_version");

        PrefManager.registerKey(HomeBottomTab.HOME.labelkey());
        PrefManager.registerKey(HomeBottomTab.ORDER.labelkey());
        PrefManager.registerKey(HomeBottomTab.MY.labelkey());
        PrefManager.registerKey(HomeBottomTab.SHOP.labelkey());
        PrefManager.registerKey(HomeBottomTab.SALE.labelkey());
        PrefManager.registerKey(HomeBottomTab.WEB.labelkey());
        PrefManager.registerKey("edit_icon_flag");

        PrefManager.registerKey("search_history");
        PrefManager.registerKey("home_dialog");
        PrefManager.registerKey("sale_dialog");
        PrefManager.registerKey("restore_dialog");
        PrefManager.registerKey("dialog_interval");
        PrefManager.registerKey("push_switch");
        PrefManager.registerKey("new_born_data");
        PrefManager.registerKey("banner_video_flag");
        PrefManager.registerKey("main_v3.6.0");
        super.initPrefManagerRegister();
    }

    private void initMainProcessAsync(final Context context) {
        // The default parallel executor keeps remote config setup off the calling thread.
        CustomExecutors.getDefaultParallelExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AsyncInit();
            }
        });
    }

    private void AsyncInit() {
        // Wraps the remote config init job in a new JobSet and starts it.
        JobSet.newIns().add(RemoteConfig.getInstance().initJob()).execute();
    }

    private void initSmartRefreshLayout() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The Translate spinner style makes the header move along with the content. Title
                // text is 14 and time text is 10.
                ClassicsHeader Header = (ClassicsHeader) new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);//指定为经典Header
                Header.setPrimaryColorId(R.color.white);
                Header.setAccentColorId(R.color.bwg_000000);
                Header.setBackgroundResource(R.color.bwg_f7f7f7);
                Header.setTextSizeTitle(14);
                Header.setTextSizeTime(10);
                return Header;
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Each time a footer is created, the layout it belongs to is also set to allow
                // load-more when its content is shorter than the view.
                layout.setEnableLoadMoreWhenContentNotFull(true);
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.setBackgroundResource(R.color.bwg_f7f7f7);
                classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
                classicsFooter.setTextSizeTitle(10);
                return classicsFooter;
            }
        });
    }

    /**
     * 对Https证书问题做单独处理
     */
    @Subscribe
    public void onSSLHandshakeErrorEvent(SSLHandshakeErrorEvent event) {
        // Any SSL handshake error posted on EventBus sets LocalConfigs' forbidden-https flag to
        // false. The handler runs on the posting thread, which is EventBus's default mode.
        LocalConfigs.setForbiddenHttps(false);
    }

    private void configNet() {
        // Builds the network config: cookie updates refresh APICookieManager's cache,
        // Authorization.addAuthorization adds to each outgoing request builder, and server error
        // codes map to resolvers.
        new NetConfig.Builder()
                .cookieUpdateListener(new NetConfig.CookieUpdateListener() {
                    @Override
                    public void onCookieUpdate(HttpUrl httpUrl, String cookie) {
                        Dog.d(TAG, "cookie updated");
                        APICookieManager.updateCookieCache(cookie);
                    }
                })
                .authorizationStrategy(new NetConfig.AddAuthorizationStrategy() {
                    @Override
                    public void addAuthorization(Request request, Request.Builder builder) {
                        Authorization.addAuthorization(request, builder);
                    }
                })
                .issueResolverFactory(new NetConfig.IssueResolverFactory() {
                    @Override
                    public NetConfig.IssueResolver getIssueResolver(int errorCode) {
                        Dog.d(TAG, "errorCode = " + errorCode);
                        // 1001 gets SessionExpireResolver, 1003 gets TimeNoSyncResolver and 1055
                        // gets LoginResolver. Any other code returns null, so no resolver is used.
                        switch (errorCode) {
                            case 1001:
                                return new SessionExpireResolver();
                            case 1003:
                                return new TimeNoSyncResolver();
                            case 1055:
                                return new LoginResolver();
                            default:
                                return null;
                        }
                    }
                })
                .initializationAPIExecutor(new InitializationAPIExecutorImp())
                .apiHost(Uri.parse(LocalConfigs.getApiHost()).getHost())
                .build();
    }
}
