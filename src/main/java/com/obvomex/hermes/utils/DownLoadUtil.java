/*
 * Saves an image from a URL into the app download directory, under a name made from the URL's MD5,
 * and reports the result through a DownloadCallback. downLoadImage stops early on an empty URL or
 * an already-saved file, then checks storage permission. If the permission is missing, it requests
 * it and calls itself again once it is granted; on denial it shows a dialog that leads to the
 * settings screen. Glide fetches the image as a file, which is copied to the destination and
 * handed to the media scanner. The shared instance keeps the last dialog so its buttons can
 * dismiss it.
 */
package com.obvomex.hermes.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.TextView;

import cn.buding.common.AppContext;
import cn.buding.common.file.FileUtil;
import cn.buding.common.widget.LoadingDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.HermesConstans;
import com.obvomex.hermes.widget.updateapp.utils.Md5Util;
import com.obvomex.sharelib.util.DeviceUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;

import java.io.File;

public class DownLoadUtil {
    /**
     * Holds the last permission dialog shown. Each call to showPermissionDialog replaces it, so
     * the buttons dismiss the most recent one.
     */
    private Dialog mDialog;
    /**
     * Holder class: the instance is built when getInstance first touches it, relying on JVM class
     * initialisation.
     */
    private static class InstanceHolder {
        public static DownLoadUtil instance = new DownLoadUtil();
    }

    private DownLoadUtil() {
    }

    public static DownLoadUtil getInstance() {
        return InstanceHolder.instance;
    }


    /**
     * Returns true only when storage permission is already held. Otherwise it starts an
     * asynchronous request and returns false, so the caller must stop. The granted branch restarts
     * downLoadImage with the same arguments to finish the work later.
     */
    private boolean checkPermission(Activity context, String url, final DownloadCallback callBack) {
        boolean has = AndPermission.hasPermissions(AppContext.getAppContext(), Permission.Group.STORAGE);
        if (!has) {
            AndPermission.with(AppContext.getAppContext()).runtime().permission(Permission.Group.STORAGE)
                    .onGranted(list -> {
                        downLoadImage(context, url, callBack);
                    })
                    .onDenied(list -> {
                        // On denial the callback is not invoked; only the dialog appears.
                        showPermissionDialog(context);
                    }).start();
            return false;
        } else {
            return true;
        }

    }

    private void showPermissionDialog(Activity context) {
        // Inflated without a parent because it becomes the content view of the Dialog built below.
        View dialogView = context.getLayoutInflater().inflate(R.layout.dialog_common, null);

        TextView tvDialogTitle = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
        TextView tvDialogText = (TextView) dialogView.findViewById(R.id.tv_dialog_text);
        TextView tvDialogCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvDialogConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
        tvDialogTitle.setText("权限申请");
        tvDialogText.setText("搜索蓝牙需要定位权限");
        tvDialogCancel.setText("取消");
        tvDialogConfirm.setText("确定");
        tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // Opens the permission settings screen. The comeback action is empty, so returning
                // from settings does not retry the download.
                new Setting(AppContext.getAppContext()).onComeback(new Setting.Action() {
                    @Override
                    public void onAction() {

                    }

                }).start();
            }
        });

        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
        // The button listeners above read mDialog when clicked, which is after it is assigned
        // here.
        mDialog = new Dialog(context, R.style.alert_dialog_style);
        mDialog.setContentView(dialogView);
        mDialog.show();

    }


    public void downLoadImage(Activity context, String url, DownloadCallback downloadCallback) {
        // An empty URL reports false at once.
        if (DeviceUtil.isEmpty(url)) {
            if (downloadCallback != null) downloadCallback.callBack(false);
            return;
        }
        File dir_new = new File(HermesConstans.APP_DOWNLOAD_DIR);
        final File destFile = new File(dir_new, Md5Util.getMD5(url.trim()) + ".jpg");
        // A saved file counts as success only when a callback exists. With a null callback,
        // execution falls through and the image is fetched again.
        if (destFile.exists() && downloadCallback != null) {
            downloadCallback.callBack(true);
            return;
        }
        if (!checkPermission(context, url, downloadCallback)) return;
        // The loading dialog appears only after the permission is confirmed. It is dismissed on
        // failure, on clear, and after a non-null resource is saved.
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setCancelable(true);
        loadingDialog.showLoading();
        // Glide downloads into its own cache and hands back that File, which is then copied. Using
        // the application context keeps the request independent of the activity's lifecycle.
        Glide.with(AppContext.getAppContext()).asFile().load(url.trim()).into(new CustomTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                saveDownloadedFile((File) resource, transition);
            }

            public void saveDownloadedFile(File resource, Transition<? super File> transition) {
                if (resource != null) {
                    FileUtil.copyFile(resource, destFile);
                    try {
                        // The media scan makes the saved image show up in gallery apps. A scan
                        // error is printed and does not stop the success report.
                        MediaScannerConnection.scanFile(context, new String[]{destFile.getAbsolutePath()}, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loadingDialog.dissMissLoading();
                    if (downloadCallback != null) {
                        downloadCallback.callBack(true);
                    }
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                loadingDialog.dissMissLoading();
                if (downloadCallback != null) {
                    downloadCallback.callBack(false);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                loadingDialog.dissMissLoading();
                if (downloadCallback != null) {
                    downloadCallback.callBack(false);
                }
            }
        });


    }

    /**
     * 返回缓存路径
     */
    public static String getUrlCachePathInScardCacheDir(String urlString) {
        // Returns the cached path only if a file named by the trimmed URL's MD5 exists in the
        // external cache directory, and null otherwise. These names have no extension, unlike the
        // .jpg files written by downLoadImage.
        if (DeviceUtil.isEmpty(urlString)) return null;
        FileUtil.getFileType(urlString);
        String md5Name = Md5Util.getMD5(urlString.trim());
        String filePath = HermesConstans.EXTERNAL_CACHE_DIR + File.separator + md5Name;
        File file = new File(filePath);
        if (file.exists()) return filePath;
        return null;
    }

    public interface DownloadCallback {
        void callBack(boolean result);

    }
}
