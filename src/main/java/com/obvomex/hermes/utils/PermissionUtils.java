/*
 * Shows a dialog naming the permission categories the user has not granted and, on confirm, opens
 * the system settings page through AndPermission's Setting. The title is built from the denied
 * list, with each category appearing at most once. The caller's Setting.Action runs when the user
 * comes back from settings. Nothing is shown for a null or empty list.
 */
package com.obvomex.hermes.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvomex.hermes.widget.dialog.CommonDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;

import java.util.Arrays;
import java.util.List;

/**
 * 权限管理
 */
public class PermissionUtils {


    /**
     * 弹窗提示用户前往系统设置开启未授予的权限，从设置页返回后回调listener
     */
    public static void jumpToSetting(Context context, List<String> noGrantedPermissionList, Setting.Action listener) {
        /**
         * 提示用户申请权限
         */
        if (noGrantedPermissionList != null && noGrantedPermissionList.size() > 0) {
            // Each flag below keeps its category from being appended twice when several denied
            // permissions belong to the same group, such as two storage permissions.
            final StringBuilder permissionBuilder = new StringBuilder("您未启用");
            boolean showCamera = false;
            boolean showAlbum = false;
            boolean showPhone = false;
            boolean showLocation = false;

            for (int index = 0; index < noGrantedPermissionList.size(); index++) {
                String permission = noGrantedPermissionList.get(index);
                if (!TextUtils.isEmpty(permission)) {
                    // CAMERA, STORAGE and LOCATION are static arrays; reading them through a
                    // null-typed cast is resolved statically, so nothing is dereferenced.
                    if (Arrays.asList(((Permission.Group) null).CAMERA).contains(permission) && !showCamera) {
                        permissionBuilder.append(" 相机 ");
                        showCamera = true;
                    }
                    if (Arrays.asList(((Permission.Group) null).STORAGE).contains(permission) && !showAlbum) {
                        permissionBuilder.append(" 相册 ");
                        showAlbum = true;
                    }

                    // Phone state is matched as a single permission string rather than as a group.
                    if (Arrays.asList("android.permission.READ_PHONE_STATE").contains(permission) && !showPhone) {
                        permissionBuilder.append("设备信息");
                        showPhone = true;
                    }

                    if (Arrays.asList(((Permission.Group) null).LOCATION).contains(permission) && !showLocation) {
                        permissionBuilder.append("位置信息");
                        showLocation = true;
                    }

                }

            }
            // A list whose entries match no category still produces a dialog, titled with only the
            // prefix and this suffix.
            permissionBuilder.append("权限");
            CommonDialog dialog = new CommonDialog();
            dialog.setCancelText("取消").setConfirmText("开启")
                    .setTitle(permissionBuilder.toString())
                    .setTextDec("无法正常访问示例APP,请前往”设置“>”应用“>“示例APP”中开启")
                    .setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed before settings opens; the listener runs
                            // from onComeback, not from this click.
                            dialog.dismiss();
                            new Setting(context).onComeback(new Setting.Action() {
                                @Override
                                public void onAction() {
                                    if (listener != null) {
                                        listener.onAction();
                                    }
                                }
                            }).start();
                        }
                    });
            // The context must be a FragmentActivity, because the dialog is shown through its
            // support fragment manager.
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "call_dialog");
        }
    }
}
