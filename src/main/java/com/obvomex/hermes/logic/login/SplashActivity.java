/*
 * Runs the launch screen: it first plays a bundled intro video copied into the cache directory.
 * When that video ends or fails, it shows the privacy dialog if the statement has not been
 * accepted, then runs startup work that refreshes the remote configuration. When the refresh
 * returns, a first launch of this version code goes to the guide screen; otherwise the first
 * configured ad (a cached video, an image or a GIF) is shown with a skip countdown. SplashHandler
 * carries every timed transition. Jumps that leave during an ad remove its pending messages first,
 * so a queued skip cannot open MainActivity a second time.
 */
package com.obvomex.hermes.logic.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.AppContext;
import cn.buding.common.pref.PrefHelper;
import cn.buding.common.rx.JobResult;
import cn.buding.common.rx.JobSet;
import cn.buding.common.rx.SingleStepWorkJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;
import cn.buding.common.util.NTPTime;
import cn.buding.common.util.PackageUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.obvomex.app.cameralib.stickercamera.DisplayHelper;
import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.FullScreenBaseActivity;
import com.obvomex.hermes.base.HermesConstans;
import com.obvomex.hermes.base.MasterBaoApplicationLike;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.base.bean.Ad;
import com.obvomex.hermes.base.bean.GlobalConfig;
import com.obvomex.hermes.utils.AppDownLoad;
import com.obvomex.hermes.utils.JumpActivityAnimation;
import com.obvomex.hermes.utils.SpUtils;
import com.obvomex.hermes.utils.UmengManager;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.customjzvd.ADJZMediaPlayer;
import com.obvomex.hermes.widget.customjzvd.SplashAdJzvdStd;
import com.obvomex.hermes.widget.dialog.CommonDialog;
import com.obvomex.hermes.widget.updateapp.utils.Md5Util;
import com.qiyukf.unicorn.api.Unicorn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

import rx.functions.Action1;
import rx.Subscriber;

/**
 * Implements the ad video player's callbacks itself, while the intro video gets its own anonymous
 * callback in initView, so the two players lead to different next steps.
 */
public class SplashActivity extends FullScreenBaseActivity implements
        SplashAdJzvdStd.OnStartCallBack {
    /**
     * Skip button that also shows the remaining seconds; tapping it cancels all timers and opens
     * MainActivity.
     */
    @BindView(R.id.btn_ignore)
    TextView mTextIngore;

    @BindView(R.id.iv_splash_ad)
    ImageView mImageSplashAd;

    /**
     * Ad container, hidden in initView and shown only for a cached ad video or a loaded image or
     * GIF; tapping it follows the ad's link.
     */
    @BindView(R.id.layout_ad)
    RelativeLayout mLayoutAd;

    @BindView(R.id.video_splash_ad)
    SplashAdJzvdStd mVideoView;

    /**
     * Intro video, played from the cached copy of the bundled asset.
     */
    @BindView(R.id.video_splash)
    SplashAdJzvdStd mVideoSplash;

    /**
     * 跳转主页
     */
    public static final int HANDLER_GOTO_MAIN = 0x01;
    /**
     * 跳过广告自动跳走
     */
    public static final int HANDLER_AUTO_SKIP_AD = 0x02;

    /**
     * 跳过广告,活动等自动跳走
     */
    public static final int HANDLER_SKIP_AD = 0x03;

    /**
     * 跳过视频广告
     */
    public static final int HANDLER_SKIP_VIDEO = 0x04;

    /**
     * 显示默认欢迎视频
     */
    public static final int HANDLER_SPLASH_VIDEO = 0x05;
    /**
     * Starting value of mTimerCount; showAdImage overwrites mTimerCount with the ad's display
     * seconds before any ad is shown, and both countdown cases in SplashHandler read and decrement
     * that same field.
     */
    public static final int LOCAL_VIDEO_TIMER_COUNT = 5;
    public int mTimerCount = LOCAL_VIDEO_TIMER_COUNT;
    private String filePath;
    /**
     * One handler for every delayed step (the fallback skip, the countdown ticks and the
     * post-video runnable), so a single removeCallbacksAndMessages(null) clears them all.
     */
    private SplashHandler mHandler = new SplashHandler(this);
    /**
     * Deep-link target from the launching intent, resolved once in initData and forwarded to
     * MainActivity as the bds_uri extra.
     */
    private Uri mUri;

    /**
     * Chooses which link toAdJump follows: the config's video jump address when true, the first
     * ad's URL when false.
     */
    private boolean isShowDefaultVideo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        MasterBaoApplicationLike.APP_STATUS = MasterBaoApplicationLike.APP_STATUS_NORMAL;

        // Lets the window draw under the system bars; it is set before super.onCreate so the flag
        // is already in place during the base class's creation steps.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        super.onCreate(savedInstanceState);
    }

    private void hideNavKey() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // Sticky immersive mode hides the navigation bar, lets a swipe bring it back briefly,
            // and then hides it again without clearing these flags.
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    protected void initData() {
        //添加Scheme处理
        mUri = getUri(getIntent());
        // Only the intro video starts here; the config refresh, the privacy dialog and the ads all
        // follow from its completion or error callback through next().
        showSplashVideo();
    }

    private void nextWork() {
        // Reached only through nextWorkJob, the second job in next()'s set; the privacy job added
        // ahead of it completes only once the statement is accepted now or was accepted on an
        // earlier launch.
        MasterBaoApplicationLike.initMiitHelper();
        Unicorn.initSdk();
        //初始化Statistics
        StatisticsUtil.initStatistics();
        //初始化UmengManager
        UmengManager.getInstance().initUmeng(AppContext.getAppContext());
        try {
            // If no refresh result arrives, the delayed HANDLER_SKIP_AD below opens MainActivity
            // after 3000 ms. When the result does arrive, the callback first removes that pending
            // message and then decides between guide and ad; a result that comes after this screen
            // has already left is ignored.
            RemoteConfig.getInstance().refresh(new Action1() {
                @Override
                public void call(Object jobResult) {
                    onRefreshFinished((JobResult) jobResult);
                }

                public void onRefreshFinished(JobResult result) {
                    if (isFinishing()) {
                        return;
                    }
                    //避免handler还在执行直接跳转message
                    mHandler.removeCallbacksAndMessages(null);
                    // Decides between the guide screen and the ad once the refresh has answered,
                    // since showAdImage reads RemoteConfig's current config.
                    isFirstInit();
                }
            });
            mHandler.sendEmptyMessageDelayed(HANDLER_SKIP_AD, 3000);
        } catch (Exception e) {
            // If starting the refresh throws, ads are skipped entirely and MainActivity opens at
            // once.
            e.printStackTrace();
            toMainActivity();
            finish();
        }
    }

    @Override
    protected void initImmersionBar() {
        // Transparent status bar with dark icons and no system-window insets, so the full-screen
        // video shows beneath the bars.
        ImmersionBar.with(this).fitsSystemWindows(false).keyboardEnable(shouldAdaptKeyboard())
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.color_fbfbfb)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    protected void initView() {
        // Swipe-back is turned off so the launch screen cannot be dismissed by gesture partway
        // through the startup sequence.
        SwipeBackLayout swipeBackLayout = getSwipeBackLayout();
        if (swipeBackLayout != null) {
            swipeBackLayout.setEnableGesture(false);
        }
        // The ad layer stays hidden until showAdImage has a video file or a downloaded image
        // ready.
        mLayoutAd.setVisibility(View.GONE);
        mVideoView.setOnStartCallBack(this);

        // Both the end of the intro video and a playback error lead to next(), so a missing or
        // broken video file still lets startup continue.
        mVideoSplash.setOnStartCallBack(new SplashAdJzvdStd.OnStartCallBack() {
            @Override
            public void onStartVideo() {
                try {
                    // 设置video显示的填充方式
                    ViewGroup.LayoutParams vp = mVideoSplash.getLayoutParams();
                    // The video fills its parent in both directions.
                    vp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    vp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    mVideoSplash.setLayoutParams(vp);
                    JzvdStd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCompleteVideo() {
                next();
            }

            @Override
            public void onError() {
                next();
            }

            @Override
            public void onClick() {

            }
        });
    }

    private void next() {
        // Waits 500 ms after the intro ends, then runs the privacy job and the startup job as one
        // set. Because the handler holds this runnable, onDestroy's clearing drops it if the
        // screen closes first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                JobSet set = JobSet.newIns();
                set.add(getPrivacyStatementWorkJob());
                set.add(nextWorkJob());
                set.order("A>B");
                set.execute();
            }
        }, 500);
    }


    private void showSplashVideo() {
        // This local variable shadows the filePath field; the intro video always lives under this
        // fixed name in the cache directory.
        final String filePath = DisplayHelper.getInstance().getCacheDirPath() + "/" + "splash_video.mp4";
        try {
            File file = new File(filePath);
            // The asset is copied only when the cache file does not exist yet, so later launches
            // reuse the first copy.
            if (!file.exists()) {
                file.createNewFile();
                cpAssertVideoToLocalPath(filePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mVideoSplash.setVisibility(View.VISIBLE);
        // 设置video显示的填充方式
        JzvdStd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        mVideoSplash.setUp(filePath, "", 0, ADJZMediaPlayer.class);
        mVideoSplash.startVideo();
    }


    /**
     * Only the first ad in the config is considered, and only when its display_seconds is
     * positive. Each branch that puts an ad on screen returns early; every other path, including
     * exceptions, falls through to the final HANDLER_SKIP_AD message and opens MainActivity.
     */
    private void showAdImage() {
        try {
            GlobalConfig globalConfig = RemoteConfig.getInstance().getConfig();
            if (globalConfig != null && globalConfig.getAds() != null && globalConfig.getAds().size() > 0 && globalConfig.getAds().get(0) != null && globalConfig.getAds().get(0).getDisplay_seconds() > 0) {
                final Ad ad = globalConfig.getAds().get(0);
                mTimerCount = ad.getDisplay_seconds();
                long start_time = ad.getStart_time();
                long end_time = ad.getEnd_time();
                long currentTime = NTPTime.currentTimeMillis();
                // start_time and end_time are in seconds and are scaled to milliseconds for the
                // NTP clock; with start_time 100 and end_time 200, the ad shows for clock values
                // from 100000 through 200000 inclusive.
                if (currentTime >= start_time * 1000 && currentTime <= end_time * 1000) {
                    if (ad.getMedia_type() == GlobalConfig.MediaType.VIDEO.getValue()) {
                        if (!TextUtils.isEmpty(ad.getVideo_url())) {
                            // The cache file name and the preference key are both the URL's MD5
                            // plus .mp4, matching the name downLoadVideo saves under. A file that
                            // exists while its preference flag is false is not played.
                            String name = Md5Util.getMD5(ad.getVideo_url());
                            String path = DisplayHelper.getInstance().getCacheDirPath() + "/" + name + ".mp4";
                            final boolean downLoadOk = (boolean) SpUtils.getInstance(AppContext.getAppContext()).getData(name + ".mp4", false);
                            File file = new File(path);
                            if (file.exists() && downLoadOk) {
                                isShowDefaultVideo = false;
                                mLayoutAd.setVisibility(View.VISIBLE);
                                mVideoView.setVisibility(View.VISIBLE);
                                // 设置video显示的填充方式
                                JzvdStd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
                                mVideoView.setUp(path, "", 0, ADJZMediaPlayer.class);
                                mVideoView.startVideo();
                                return;
                            } else {
                                // Without a ready file, the download starts for a later launch and
                                // this launch falls through to the skip message.
                                downLoadVideo(ad.getVideo_url());
                            }
                        }
                    } else if (ad.getMedia_type() == GlobalConfig.MediaType.IMAGE.getValue() || ad.getMedia_type() == GlobalConfig.MediaType.GIF.getValue()) {
                        // Height divided by width: a 2340×1080 screen gives about 2.17 and selects
                        // the larger image, while 1920×1080 gives about 1.78 and keeps the normal
                        // one.
                        float ratio = (float) DisplayUtils.getScreenHeight(this) / DisplayUtils.getScreenWidth(this);

                        // 满足condition才选用大图，其余都用默认的普通大小图
                        boolean condition = ratio >= 1.8;

                        String img = ad.getImage_url();
                        if (condition && !TextUtils.isEmpty(ad.getLarger_image_url())) {
                            img = ad.getLarger_image_url();
                        }
                        // Glide fetches the image as a File first, so the same download can then
                        // be shown either as an animated GIF or as a still image.
                        Glide.with(this)
                                .asFile()
                                .load(img.trim())
                                .into(new CustomTarget<File>() {
                                    @Override
                                    public void onResourceReady(File resource, @Nullable Transition<? super File> transition) {
                                        isShowDefaultVideo = false;
                                        mLayoutAd.setVisibility(View.VISIBLE);
                                        mTextIngore.setVisibility(View.VISIBLE);
                                        mImageSplashAd.setVisibility(View.VISIBLE);
                                        if (ad.getMedia_type() == GlobalConfig.MediaType.GIF.getValue()) {
                                            // The label starts at the full count. Each
                                            // HANDLER_AUTO_SKIP_AD tick decrements before showing,
                                            // so with 3 seconds it reads 3, 2, 1, 0 and opens
                                            // MainActivity on the tick that reaches 0, about 3
                                            // seconds after the image appears.
                                            mTextIngore.setText(mTimerCount + " 跳过");
                                            Glide.with(SplashActivity.this)
                                                    .asGif()
                                                    .load(resource)
                                                    .into(mImageSplashAd);
                                            mHandler.sendEmptyMessageDelayed(HANDLER_AUTO_SKIP_AD, 1000);

                                        } else if (ad.getMedia_type() == GlobalConfig.MediaType.IMAGE.getValue()) {
                                            mTextIngore.setText(mTimerCount + " 跳过");
                                            Glide.with(SplashActivity.this)
                                                    .load(resource)
                                                    .into(mImageSplashAd);
                                            mHandler.sendEmptyMessageDelayed(HANDLER_AUTO_SKIP_AD, 1000);
                                        }

                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        // A failed download skips straight to MainActivity; the
                                        // 3000 ms fallback was already removed in
                                        // onRefreshFinished, so nothing else would move the screen
                                        // on.
                                        mHandler.sendEmptyMessage(HANDLER_SKIP_AD);
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });
                        // Returns before the skip at the end of the method; from here the Glide
                        // callbacks decide when the screen leaves.
                        return;
                    }


                } else if (currentTime < start_time * 1000) {
                    // 准备下视频
                    if (ad.getMedia_type() == GlobalConfig.MediaType.VIDEO.getValue() && !TextUtils.isEmpty(ad.getVideo_url())) {
                        // An ad scheduled for later has its video fetched now so it can be cached
                        // before its window opens; ads past their end time are ignored.
                        downLoadVideo(ad.getVideo_url());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached whenever nothing is shown: no usable ad, a time outside the window, an uncached
        // video, an unmatched media type, or an exception.
        mHandler.sendEmptyMessage(HANDLER_SKIP_AD);

    }


    /**
     * Saves into the cache directory under the URL's MD5 plus .mp4, the same name showAdImage
     * looks for.
     */
    private void downLoadVideo(String url) {
        String name = Md5Util.getMD5(url);
        name += ".mp4";
        AppDownLoad.downLoadVideo(url, DisplayHelper.getInstance().getCacheDirPath() + "/", name, null);
    }

    /**
     * Copies the bundled asset in 1 KB chunks; read returns -1 at the end of the stream, which
     * ends the loop. Errors are only logged, so the caller still goes on to play the path.
     */
    public void cpAssertVideoToLocalPath(String filePath) {
        try {
            OutputStream myOutput = new FileOutputStream(filePath);
            InputStream myInput = getAssets().open("splash_video.mp4");
            byte[] buffer = new byte[1024];
            int length = myInput.read(buffer);
            while (length > 0) {
                myOutput.write(buffer, 0, length);
                length = myInput.read(buffer);
            }
            myOutput.flush();
            myInput.close();
            myOutput.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否是第一次启动
     */
    public void isFirstInit() {
        // The stored value is compared with the current version code, so the guide shows on a
        // first install and again after each update until a matching value is stored; a missing
        // key reads -1, which no real version code equals.
        boolean isInitied = PrefHelper.getInt("is_first_init", -1) == PackageUtils.getVersionCode(AppContext.getAppContext());
        if (isInitied) {
            showAdImage();
        } else {
            toGuideActivity();
        }
    }


    @OnClick({R.id.btn_ignore, R.id.layout_ad})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ignore:
                // Cancels the countdown first so a pending tick cannot open MainActivity a second
                // time.
                mHandler.removeCallbacksAndMessages(null);
                toMainActivity();
                finish();
                break;
            case R.id.layout_ad:
                toAdJump();
                break;
        }

    }

    /**
     * With no config, or no link for the chosen case, the tap is ignored and the running timers
     * keep going.
     */
    private void toAdJump() {
        GlobalConfig config = RemoteConfig.getInstance().getConfig();
        if (config != null) {
            if (isShowDefaultVideo) {
                //视频
                if (!TextUtils.isEmpty(config.getVideo_jump_address())) {
                    mHandler.removeCallbacksAndMessages(null);
                    toMainActivity();
                    UrlJumpPageUtils.getInstance().jumpLogic(null, this, config.getVideo_jump_address(), null, null);

                    finish();

                }
            } else if (config != null && config.getAds() != null && config.getAds().size() > 0 && config.getAds().get(0) != null && !TextUtils.isEmpty((config.getAds().get(0).getUrl()))) {
                mHandler.removeCallbacksAndMessages(null);
                toMainActivity();

                Ad ad = config.getAds().get(0);

                UrlJumpPageUtils.getInstance().jumpLogic(null, this, ad.getUrl(), null, null);
                finish();
            }
        }
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity: activities above it are
     * cleared and it receives the intent in onNewIntent instead of being recreated. Each caller
     * finishes this activity itself afterwards.
     */
    private void toMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (mUri != null) {
            intent.putExtra("bds_uri", mUri.toString());
        }
        startActivity(intent);
        JumpActivityAnimation.startRightToLeft(this);
    }

    private void toGuideActivity() {
        // Pending handler messages were already removed in onRefreshFinished before this is
        // reached.
        startActivity(new Intent(this, GuideBannerActivity.class));
        JumpActivityAnimation.startRightToLeft(this);
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_splash;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears delayed navigation and the post-video runnable so nothing fires after
        // destruction, and releases both video players.
        mHandler.removeCallbacksAndMessages(null);
        Jzvd.releaseAllVideos();
    }


    /**
     * Called when the ad video starts: the player is stretched to fill its parent, and a
     * zero-delay HANDLER_SKIP_VIDEO begins the countdown.
     */
    @Override
    public void onStartVideo() {
        try {
            ViewGroup.LayoutParams vp = mVideoView.getLayoutParams();
            vp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            vp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoView.setLayoutParams(vp);
            JzvdStd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
            // This countdown shows the count before decrementing: with 5 seconds the label reads
            // 5, 4, 3, 2, 1, 0, and MainActivity opens on the tick that shows 0, about 5 seconds
            // after start.
            mHandler.sendEmptyMessageDelayed(HANDLER_SKIP_VIDEO, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The end of the ad video takes no action; leaving is driven by the countdown alone.
     */
    @Override
    public void onCompleteVideo() {

    }

    @Override
    public void onClick() {
        // 视频点击
        toAdJump();
    }

    /**
     * A playback failure of the ad video abandons the ad and opens MainActivity at once.
     */
    @Override
    public void onError() {
        Dog.d("SplashActivity", "播放失败");
        mHandler.removeCallbacksAndMessages(null);
        toMainActivity();
        finish();
    }

    /**
     * Static with a weak reference, so queued delayed messages don't keep a finished activity
     * alive; a message that arrives after the activity has been collected does nothing.
     */
    public static class SplashHandler extends Handler {

        private WeakReference<SplashActivity> activityReference;

        public SplashHandler(SplashActivity splashActivity) {
            activityReference = new WeakReference<>(splashActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            SplashActivity splashActivity = null;
            if (activityReference != null) {
                splashActivity = activityReference.get();
            }
            if (msg == null) {
                return;
            }

            switch (msg.what) {
                case HANDLER_GOTO_MAIN:
                    if (splashActivity != null) {
                        splashActivity.toMainActivity();
                        splashActivity.finish();
                    }
                    break;
                case HANDLER_AUTO_SKIP_AD:
                    if (splashActivity != null) {
                        splashActivity.mTimerCount--;
                        if (splashActivity.mTextIngore != null) {
                            splashActivity.mTextIngore.setText(splashActivity.mTimerCount + " 跳过");
                        }
                        if (splashActivity.mTimerCount > 0) {
                            splashActivity.mHandler.sendEmptyMessageDelayed(HANDLER_AUTO_SKIP_AD, 1000);
                        } else {
                            splashActivity.mHandler.removeCallbacksAndMessages(null);
                            splashActivity.toMainActivity();
                            splashActivity.finish();
                        }
                    }
                    break;

                case HANDLER_SKIP_AD:
                    if (splashActivity != null) {
                        splashActivity.mHandler.removeCallbacksAndMessages(null);
                        splashActivity.toMainActivity();
                        splashActivity.finish();
                    }
                    break;

                case HANDLER_SKIP_VIDEO: {
                    if (null != splashActivity) {
                        if (splashActivity.mTextIngore != null) {
                            // The skip button is revealed on the first tick, because the ad video
                            // path does not make it visible anywhere else.
                            if (splashActivity.mTextIngore.getVisibility() == View.GONE) {
                                splashActivity.mTextIngore.setVisibility(View.VISIBLE);
                            }
                            splashActivity.mTextIngore.setText(
                                    splashActivity.mTimerCount + " 跳过");
                        }
                        if (splashActivity.mTimerCount > 0) {
                            splashActivity.mTimerCount--;
                            splashActivity.mHandler.sendEmptyMessageDelayed(
                                    HANDLER_SKIP_VIDEO, 1000);
                        } else {
                            splashActivity.mHandler.removeCallbacksAndMessages(null);
                            splashActivity.toMainActivity();
                            splashActivity.finish();
                        }
                    }
                }
            }
        }
    }

    private SingleStepWorkJob getPrivacyStatementWorkJob() {
        return new SingleStepWorkJob() {
            @Override
            protected Object doJob(Subscriber jobSubscriber) throws Throwable {
                // Completes immediately when the statement was already accepted; otherwise
                // completion waits for the dialog's confirm button, which also stores the flag.
                if (!PrefHelper.getBoolean("privacy_statement", false)) {
                    showPrivacyStatement(jobSubscriber);
                } else {
                    jobSubscriber.onCompleted();
                }
                return null;
            }
        };
    }

    private SingleStepWorkJob nextWorkJob() {
        return new SingleStepWorkJob() {
            @Override
            protected Object doJob(Subscriber jobSubscriber) throws Throwable {
                nextWork();
                jobSubscriber.onCompleted();
                return null;
            }
        };
    }

    //展示隐私政策和用户协议;
    private void showPrivacyStatement(final Subscriber subscriber) {
        final CommonDialog dialog = new CommonDialog();
        final String privacy_statement = getString(R.string.string_privacy_statement);
        String privacy_statement_name = getString(R.string.string_privacy_statement_name);
        String user_agreement = getString(R.string.string_user_agreement);
        String privacy_statement_end = getString(R.string.string_privacy_statement_end);
        // The first clickable span covers the user-agreement text, and the second starts one
        // character later to skip the one-character connector; with a 10-character prefix, a
        // 6-character agreement and a 4-character name, the spans run 10–16 and 17–21.
        SpannableString spannableString = new SpannableString(privacy_statement + user_agreement + "和" + privacy_statement_name + privacy_statement_end);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UrlJumpPageUtils.getInstance().jumpLogic(null, SplashActivity.this, "https://links.example/3j", null, null);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Both links get the app's highlight color and an underline so they stand out from
                // the surrounding text.
                ds.setColor(ContextCompat.getColor(SplashActivity.this, R.color.color_e32100));
                ds.setUnderlineText(true);
            }
        }, privacy_statement.length(), privacy_statement.length() + user_agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UrlJumpPageUtils.getInstance().jumpLogic(null, SplashActivity.this, "https://links.example/21", null, null);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(SplashActivity.this, R.color.color_e32100));
                ds.setUnderlineText(true);
            }
        }, privacy_statement.length() + user_agreement.length() + 1, privacy_statement.length() + user_agreement.length() + 1 + privacy_statement_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.setShowImage(false)
                .setTitle("隐私政策和用户协议")
                .setCancelText("不同意")
                .setConfirmText("同意")
                .setTextDecGravite(Gravity.LEFT)
                .setSpannable(spannableString)
                .setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (subscriber != null) {
                            subscriber.onCompleted();
                        }
                        dialog.dismiss();
                        // The flag is saved right after the subscriber completes, so the privacy
                        // job on the next launch finds it and completes without showing the
                        // dialog.
                        PrefHelper.put("privacy_statement", true);
                    }
                })
                .setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining ends the process; with setCancelable(false) below, the only
                        // way past the dialog is to accept it.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                });
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "privacyStatementDialog");
    }

    /**
     * A new launch intent while this screen is up skips everything that remains and hands its URI
     * straight to MainActivity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = getUri(intent);
        Intent intentMain = new Intent(this, MainActivity.class);
        intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentMain.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (uri != null) {
            intentMain.putExtra("bds_uri", uri.toString());
        }
        startActivity(intentMain);
        JumpActivityAnimation.startRightToLeft(this);
        finish();
    }

    /**
     * Returns the intent's data URI as is, except for a link whose host equals JUMP_HOST and whose
     * path contains JUMP_PATH. For that link, the text after the first JUMP_PATH match is parsed
     * as a new URI, so a path of X + JUMP_PATH + Y gives Y. split treats JUMP_PATH as a regular
     * expression, and an exception leaves the value found so far.
     */
    private Uri getUri(Intent intent) {
        Uri uri = null;
        try {
            if (intent != null) {
                uri = intent.getData();
                if (uri != null && !TextUtils.isEmpty(uri.getHost()) && uri.getHost().equals(HermesConstans.JUMP_HOST) && !TextUtils.isEmpty(uri.getPath()) && uri.getPath().contains(HermesConstans.JUMP_PATH)) {
                    String[] ss = uri.getPath().split(HermesConstans.JUMP_PATH);
                    if (ss != null && ss.length > 1) {
                        uri = Uri.parse(ss[1]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }
}
