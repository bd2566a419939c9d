/*
 * Checks the server for a newer APK and, when one exists, shows an update popup or starts a
 * download. updateVersion sends the installed package name, version name, version code and channel
 * through UpdateAppManager and passes this object as the callback. parseJson turns the reply into
 * an UpdateAppBean marked Yes or No, hasNewApp chooses between a direct delta download and the
 * popup, and noNewApp passes the error on. The popup uses the view and Activity context given to
 * the constructor, and the optional OnCheckApkUpDateCallback is told about dismissals and
 * no-update results.
 */
package com.obvomex.hermes.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.buding.common.AppContext;
import cn.buding.common.pref.PrefHelper;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;
import cn.buding.common.util.JsonUtils;
import cn.buding.common.util.PackageUtils;
import cn.buding.common.widget.MyToast;

import com.obvomex.app.cameralib.stickercamera.DisplayHelper;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.LocalConfigs;
import com.obvomex.hermes.home.model.CheckVersionRespBean;
import com.obvomex.hermes.utils.PopupwindowsBgUtils;
import com.obvomex.hermes.widget.updateapp.UpdateAppBean;
import com.obvomex.hermes.widget.updateapp.UpdateAppManager;
import com.obvomex.hermes.widget.updateapp.UpdateCallback;
import com.obvomex.hermes.widget.updateapp.listener.ExceptionHandler;
import com.obvomex.hermes.widget.updateapp.listener.IUpdateDialogFragmentListener;
import com.obvomex.hermes.widget.updateapp.service.DownloadService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ApkUpdateUtils extends UpdateCallback {
    private static final String TAG = "ApkUpdateUtils";
    /**
     * Holds the last popup built by showUpdateWindow; isShowing reads it.
     */
    private PopupWindow mPopupWindow;

    /**
     * Anchor view and context that hasNewApp uses to open the popup; the context is cast to
     * Activity, so it must be one.
     */
    private View mClickView;
    private Context mContext;

    public ApkUpdateUtils(View clickView, Context context) {
        mClickView = clickView;
        mContext = context;
    }

    /**
     * 检查更新 PopupWindow
     */
    public void showUpdateWindow(final View view, final Context context, CheckVersionRespBean bean, UpdateAppManager manager) {
        //设置背景
        final float alpha = 0.52f;
        // Dims the Activity window to 0.52 alpha while the popup is up; the dismiss listener below
        // restores it to 1.
        PopupwindowsBgUtils.setBackGroundAlpha((Activity) context, alpha);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_update_version, null);
        // The width is the screen width minus 50dp, a 25dp gap on each side of the centred popup:
        // on a 1080px-wide screen at density 3, where 50dp is 150px, that gives 930px.
        mPopupWindow = new PopupWindow(contentView, DisplayHelper.getInstance().getWidthPixels() - DisplayUtils.dp2px(50), ViewGroup.LayoutParams.WRAP_CONTENT);

        setDataToView(bean, contentView, mPopupWindow, context, view, manager);

        // The popup is neither outside-touchable nor focusable, so taps outside do not close it
        // and closing is left to its own buttons.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.update();
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        mPopupWindow.setAnimationStyle(R.style.popupAnimation_alpha);
        // Every dismissal, including those from the buttons in setDataToView, restores full window
        // alpha here.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                PopupwindowsBgUtils.setBackGroundAlpha((Activity) context, 1f);
            }
        });
    }

    public boolean isShowing() {
        // False before any popup has been created and after it is dismissed.
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    /**
     * Fills the popup from the version bean and chooses one of two button sets: a single
     * must-update button when the update is mandatory, or later and now buttons otherwise.
     */
    private void setDataToView(CheckVersionRespBean bean, View contentView, final PopupWindow popupWindow, final Context context, View view, UpdateAppManager manager) {
        TextView tv_update_version_detail_hint_hint = (TextView) contentView
                .findViewById(R.id.tv_update_version_detail_hint);
        TextView tv_update_version_tomorrow = (TextView) contentView
                .findViewById(R.id.tv_update_version_tomorrow);
        TextView tv_update_version_now = (TextView) contentView
                .findViewById(R.id.tv_update_version_now);
        TextView tv_update_version_must = (TextView) contentView
                .findViewById(R.id.tv_update_version_must);

        TextView tv_update_version_title = (TextView) contentView
                .findViewById(R.id.tv_update_version_title);
        LinearLayout ll_update_version_normal = (LinearLayout) contentView.findViewById(R.id.ll_update_version_normal);

        tv_update_version_detail_hint_hint.setText(bean.getRelease_note());
        // A version name of 2.4.0 gives the title "V2.4.0版本更新啦!".
        tv_update_version_title.setText("V" + bean.getLatest_version_name() + "版本更新啦!");
        // The mandatory button never dismisses the popup; it starts a download whose progress
        // appears in a horizontal progress dialog.
        if (bean.isMandatory()) {
            ll_update_version_normal.setVisibility(View.GONE);
            tv_update_version_must.setVisibility(View.VISIBLE);
            tv_update_version_must.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //强制更新 展示下载的进度加载条
                    manager.download(new DownloadService.DownloadCallback() {

                        @Override
                        public void onStart() {
                            // Opened over the same Activity when the download starts; onFinish and
                            // onError both cancel it.
                            HProgressDialogUtils.showHorizontalProgressDialog((Activity) context, "下载进度", true);
                        }

                        @Override
                        public void onProgress(float progress, long total) {
                            Dog.d(TAG, "onProgress: " + progress + " " + total);
                            HProgressDialogUtils.setMax(total);
                            HProgressDialogUtils.setProgress((int) (progress * total / 1024 / 1024));
                        }

                        @Override
                        public void setMax(long total) {
                            HProgressDialogUtils.setMax(total);
                        }

                        @Override
                        public boolean onFinish(File file) {
                            HProgressDialogUtils.cancel();
                            return true;
                        }

                        @Override
                        public void onError(String msg) {
                            HProgressDialogUtils.cancel();
                        }

                        @Override
                        public boolean onInstallAppAndAppOnForeground(File file) {
                            return false;
                        }
                    });
                }
            });
        } else {
            ll_update_version_normal.setVisibility(View.VISIBLE);
            tv_update_version_must.setVisibility(View.GONE);
            //明天再说 隐藏弹窗
            tv_update_version_tomorrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tells the listener first, then closes the popup without starting a download.
                    if (null != mCallback) {
                        mCallback.dismissDialog();
                    }
                    popupWindow.dismiss();
                }
            });
            //立即更新 后台更新
            tv_update_version_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyToast.makeText(context, "应用在后台下载...", Toast.LENGTH_LONG).show();
                    if (null != mCallback) {
                        mCallback.dismissDialog();
                    }
                    // Downloads without a progress callback, so the user sees only the toast while
                    // the download runs in the background.
                    manager.download();
                    popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * 显示 PopupWindow
     */
    private static void showProgressDialog(View view, final Context context) {
        //设置背景
        final float alpha = 0.52f;
        PopupwindowsBgUtils.setBackGroundAlpha((Activity) context, alpha);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_update_version, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.update();
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.setAnimationStyle(R.style.popupAnimation_alpha);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupwindowsBgUtils.setBackGroundAlpha((Activity) context, 1f);
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(contentView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
    }

    public void updateVersion(final Context context) {
        // The request parameters are the package name, the installed version name and code, and
        // the channel name; version_code is sent as a decimal string, so 120 becomes "120".
        String app_name = PackageUtils.getPackageName(context);
        //版本信息
        String version_name = PackageUtils.getVersionName(AppContext.getAppContext());
        int version_code = PackageUtils.getVersionCode(AppContext.getAppContext());
        Map<String, String> params = new HashMap<>();
        //请求参数
        params.put("app_name", app_name);
        //版本信息
        params.put("version_name", version_name);
        params.put("version_code", version_code + "");
        params.put("channel", PackageUtils.getUmengChannel(context));

        // A manager is built for this single check, pointed at the API host with setPost(false);
        // exceptions are only printed, and this object goes to checkNewApp as the UpdateCallback.
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity((Activity) context)
                //更新地址
                .setUpdateUrl(LocalConfigs.getApiHost())
                //实现httpManager接口的对象
                .setHttpManager(new UpdateAppHttpUtil())
                //捕抓异常回调
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                    }
                })
                .setPost(false)
                .setParams(params)
                //通知监听
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {
                        // Cancelling the notification dialog is only logged.
                        Dog.d(TAG, "onUpdateNotifyDialogCancel:  未安装");
                    }
                })
                .build()
                .checkNewApp(this);
    }

    @Override
    protected UpdateAppBean parseJson(String json) {
        // Returns null when the JSON yields no bean; if parsing or setting a field throws, the
        // exception is printed and whatever bean was built so far is returned.
        UpdateAppBean bean = null;
        try {
            int versonCode = PackageUtils.getVersionCode(AppContext.getAppContext());
            bean = JsonUtils.fromJson(json, UpdateAppBean.class);
            if (null == bean) {
                return null;
            }
            // Yes only when the server's latest code is strictly higher: installed 120 with latest
            // 121 gives Yes, while latest 120 or lower gives No.
            if (null != bean && bean.getLatest_version_code() > versonCode) {
                bean.setUpdate("Yes");
            } else {
                bean.setUpdate("No");
            }
            // Copies the server fields into the manager's generic fields; newVersion is the
            // version code as a string, which hasNewApp parses back to an int.
            bean.setNewVersion(bean.getLatest_version_code() + "")
                    .setVersionName(bean.getLatest_version_name())
                    .setApkFileUrl(bean.getDownload_url())
                    .setUpdateLog(bean.getRelease_note())
                    .setConstraint(bean.isMandatory());
            bean.isDelta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    @Override
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {

        // Delta updates start downloading at once, with no popup and no handling in the download
        // callback.
        if (updateApp.isDelta()) {
            updateApp.dismissNotificationProgress(true);
            updateAppManager.download(new DownloadService.DownloadCallback() {

                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(float progress, long total) {

                }

                @Override
                public void setMax(long total) {

                }

                @Override
                public boolean onFinish(File file) {
                    return false;
                }

                @Override
                public void onError(String msg) {

                }

                @Override
                public boolean onInstallAppAndAppOnForeground(File file) {
                    return false;
                }
            });
        } else {
            // Rebuilds the server-style bean that showUpdateWindow and setDataToView read, using
            // the fields parseJson filled in.
            CheckVersionRespBean item = new CheckVersionRespBean();
            item.setDownload_url(updateApp.getApkFileUrl());
            item.setMandatory(updateApp.isConstraint());
            item.setLatest_version_code(Integer.parseInt(updateApp.getNewVersion()));
            item.setRelease_note(updateApp.getUpdateLog());
            item.setLatest_version_name(updateApp.getVersionName());
            //如果是强制更新 每次都要显示 PopupWindow
            //提示语：PopupWindow
            if (updateApp.isConstraint()) {
                // Mandatory updates show the popup on every check and leave the prompt counter
                // untouched.
                showUpdateWindow(mClickView, mContext, item, updateAppManager);
            } else {
                // is_show_down_load counts prompts and is_down_load_version holds the version last
                // prompted. Starting from a count of 0, the first two checks show the popup (count
                // 1, then 2). After that the popup returns only when a different version arrives,
                // which resets the count to 1, so that version is also shown on the next check and
                // then stops.
                int isshowdownload = PrefHelper.getInt("is_show_down_load", 0);
                if (isshowdownload < 2) {
                    showUpdateWindow(mClickView, mContext, item, updateAppManager);
                    PrefHelper.put("is_show_down_load", isshowdownload + 1);
                    //记录当前展示 PopupWindow 的版本号
                    PrefHelper.put("is_down_load_version", updateApp.getNewVersion());
                } else if (!PrefHelper.getString("is_down_load_version").equals(updateApp.getNewVersion())) {
                    //当升级的版本不同时，需要跳出提示框
                    showUpdateWindow(mClickView, mContext, item, updateAppManager);
                    // Set to 1 rather than 0 because this showing already counts as the first
                    // prompt for the new version.
                    PrefHelper.put("is_show_down_load", 1);
                    //记录当前展示 PopupWindow 的版本号
                    PrefHelper.put("is_down_load_version", updateApp.getNewVersion());
                }
            }
        }
    }

    @Override
    protected void noNewApp(String error) {
        // Without a registered callback, the no-update result is dropped.
        if (null != mCallback) {
            mCallback.noNewApp(error);
        }
    }

    /**
     * Optional; each use checks it for null, so it may be left unset.
     */
    private OnCheckApkUpDateCallback mCallback;

    public void setOnCheckAkUpDateCallback(OnCheckApkUpDateCallback callback) {
        mCallback = callback;
    }

    /**
     * dismissDialog runs when either optional-update button is pressed, before the popup closes;
     * noNewApp receives the error text from the no-update path.
     */
    public interface OnCheckApkUpDateCallback {
        /**
         * 隐藏 Dialog
         */
        void dismissDialog();

        /**
         * 没有新的版本
         *
         * @param error
         */
        void noNewApp(String error);
    }

}
