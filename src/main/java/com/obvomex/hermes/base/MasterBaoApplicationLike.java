/*
 * An Application subclass that runs startup setup, keeps text and screen density consistent, and
 * tracks when the app moves between foreground and background. onCreate first calls
 * onBaseContextAttached, which registers this object for every activity's lifecycle callbacks, and
 * then calls AppInitializer.onCreate. The start and stop callbacks keep a count of visible
 * activities, and an activity stopped for a configuration change is counted separately. A return
 * to the foreground after more than ten seconds away posts UpdateHomeInfo on EventBus. Going to
 * the background reports any pending push statistic and hides the Doggy display. Static helpers
 * store device ids from MiitHelper and send the user back to SplashActivity when the status is not
 * normal.
 */
package com.obvomex.hermes.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.buding.common.AppContext;
import cn.buding.common.pref.PrefHelper;
import cn.buding.common.util.Dog;
import cn.buding.common.util.NTPTime;

import com.bun.miitmdid.core.JLibrary;
import com.obvomex.hermes.base.dev.Doggy;
import com.obvomex.hermes.home.model.UpdateHomeInfo;
import com.obvomex.hermes.logic.login.SplashActivity;
import com.obvomex.hermes.utils.LifeCycleKeyUtils;
import com.obvomex.hermes.utils.MiitHelper;
import com.obvomex.hermes.utils.ScreenUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.utils.unicorn.UnicornUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MasterBaoApplicationLike extends Application implements Application.ActivityLifecycleCallbacks {

    private final AppInitializer mAppInitializer = new AppInitializer();
    /**
     * This field is never assigned in this class. As a static int it starts at 0, which equals
     * APP_STATUS_KILLED, so checkReInitApp opens the splash screen until the field is set to
     * APP_STATUS_NORMAL.
     */
    public static int APP_STATUS;

    public final static int APP_STATUS_KILLED = 0;

    public final static int APP_STATUS_NORMAL = 1;

    // 只有离开前台超过10秒，切回前台时才刷新首页信息。
    private static final int REFRESH_TIME = 1000 * 10;
    /**
     * Holds the NTP time when the last visible activity stopped. A value of 0 means no refresh is
     * pending, and it is reset to 0 after UpdateHomeInfo is posted so each stay in the background
     * triggers at most one refresh.
     */
    private static long mRefreshStart;
    /**
     * Drops by one for each activity stopped during a configuration change. The next start repays
     * it instead of counting as a new visible activity, so a rotation never looks like leaving and
     * re-entering the foreground.
     */
    private int mRecreateCount;
    /**
     * Counts activities that have started but not stopped, leaving out configuration-change
     * restarts. A value of 0 means the app is in the background.
     */
    private int mActivityCount;

    @Override
    public void onCreate() {
        super.onCreate();

        // Called from here rather than from attachBaseContext, which only calls super. This makes
        // the initializer's attach step, the JLibrary setup and the callback registration run
        // before mAppInitializer.onCreate.
        onBaseContextAttached(this);
        mAppInitializer.onCreate(getApplicationContext());
        LifeCycleKeyUtils.getInstance().clearFlag();
        ScreenUtils.init(getApplicationContext());
        ScreenUtils.resetDensity(getApplicationContext());
        UnicornUtils.getInstance().initUnicorn();
    }

    public void onBaseContextAttached(Context context) {
        mAppInitializer.onBaseContextAttached(context, this);

        // A failure in JLibrary setup is printed and ignored, so startup and the callback
        // registration below still happen.
        try {
            JLibrary.InitEntry(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        registerActivityLifecycleCallbacks(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (null != res) {
            Configuration configuration = res.getConfiguration();
            // Forces fontScale back to 1.0 whenever it differs. For example, a system font scale
            // of 1.3 is reset, so text sizes ignore the device font setting. updateConfiguration
            // runs only when a change is needed.
            if (configuration != null && configuration.fontScale != 1.0f) {
                configuration.fontScale = 1.0f;
                res.updateConfiguration(configuration, res.getDisplayMetrics());
            }
        }
        return res;
    }

    public static String TAG = "MasterBoApplicationLike";
    /**
     * Copies the three ids into HermesConstans static fields whenever MiitHelper reports them. The
     * limitLat flag is not used.
     */
    public static MiitHelper.AppIdsUpdater appIdsUpdater = new MiitHelper.AppIdsUpdater() {
        @Override
        public void OnIdsAvalid(String oaid, String vaid, String aaid, boolean limitLat) {
            HermesConstans.oaid = oaid;
            HermesConstans.aaid = aaid;
            HermesConstans.vaid = vaid;
        }
    };

    /**
     * Errors from building MiitHelper or requesting ids are printed and ignored. The ids arrive
     * later through appIdsUpdater.
     */
    public static void initMiitHelper() {
        try {
            MiitHelper miitHelper = new MiitHelper(appIdsUpdater);
            miitHelper.getDeviceIds(AppContext.getAppContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Dog.d("tag", "onActivityCreated: ");
        //页面创建时统一解决分辨率过大对App的影响
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                    ScreenUtils.resetDensity(f.getActivity());
                    //同时重置ApplicationContext的density
                    ScreenUtils.resetDensity(AppContext.getAppContext());
                }
            }, true);
        } else {
            ScreenUtils.resetDensity(activity);
            //同时重置ApplicationContext的density
            ScreenUtils.resetDensity(AppContext.getAppContext());
        }
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        // The count is still 0 before this start is added, so this is the move from background to
        // foreground. If the app was away for 15000 ms, then 15000 > 10000 and the home refresh is
        // posted. After only 5000 ms nothing is posted.
        if (mActivityCount == 0 && APP_STATUS == APP_STATUS_NORMAL) {
            Dog.d(TAG, "前台了。。。。。。");
            long now = NTPTime.currentTimeMillis();
            // The non-zero check skips the first launch, when the app has never been in the
            // background.
            if (mRefreshStart != 0 && (now - mRefreshStart) > REFRESH_TIME) {
                mRefreshStart = 0;
                EventBus.getDefault().post(new UpdateHomeInfo());
            }
        }

        // A negative value means this start belongs to an activity recreated after a configuration
        // change, so it repays that debt and leaves the visible count unchanged.
        if (mRecreateCount < 0) {
            ++mRecreateCount;
        } else {
            ++mActivityCount;
        }

        // The Doggy display is shown on every start while at least one activity is visible and a
        // service with that class name is running.
        if (mActivityCount > 0 && Doggy.isServiceRunning(AppContext.getAppContext(), "com.obvomex.hermes.base.dev.Doggy")) {
            Doggy.showDoggy(AppContext.getAppContext(), 5);
        }
    }

    @Override
    public void onActivityStopped(final Activity activity) {
        Dog.d("MasterBaoApplicationLike", activity.getClass().toString());
        // isChangingConfigurations tells a rotation-style restart apart from a real stop, which
        // keeps the two counters balanced with onActivityStarted.
        if (activity.isChangingConfigurations()) {
            --mRecreateCount;
        } else {
            --mActivityCount;
        }
        // No visible activities remain, so the app has gone to the background. Record the time for
        // the ten-second refresh check.
        if (mActivityCount == 0) {
            mRefreshStart = NTPTime.currentTimeMillis();
            Dog.d(TAG, "后台了。。。。。。");

            // A stored push event id is reported once as the end of event BDS0200 and then cleared
            // to "", so the next background transition does not report it again.
            String pushId = PrefHelper.getString("push_statistics_event_id");
            if (!TextUtils.isEmpty(pushId)) {
                Map<String, String> extras = new HashMap<>();
                extras.put(HermesConstans.PUSH_ID, pushId);
                StatisticsUtil.pushEventEnd(activity, StatisticsEventID.BDS0200, extras);
                PrefHelper.put("push_statistics_event_id", "");
            }

            if (Doggy.isServiceRunning(AppContext.getAppContext(), "com.obvomex.hermes.base.dev.Doggy")) {
                Doggy.hideDoggy(AppContext.getAppContext(), 3);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Returns true after starting SplashActivity when the status is not APP_STATUS_NORMAL.
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
     * context, not from an activity.
     */
    public static boolean checkReInitApp() {
        if (MasterBaoApplicationLike.APP_STATUS != MasterBaoApplicationLike.APP_STATUS_NORMAL) {
            Intent intent = new Intent(AppContext.getAppContext(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getAppContext().startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

}
