/*
 * Either places a phone call directly or opens the dialer with a number filled in, starting from
 * the given activity.
 */
package com.obvomex.hermes.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import cn.buding.common.widget.MyToast;

/**
 * 电话拨打与显示
 */
public class CallUtils {

    public static void startCall(Activity context ,String phone) {
        // Without the CALL_PHONE permission the method returns silently: it requests nothing and
        // shows no toast.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (!TextUtils.isEmpty(phone)) {
            // ACTION_CALL places the call without asking the user, which is why the permission is
            // required. For example, phone "12345" becomes the data URI "tel:12345".
            Intent phoneIntent = new Intent("android.intent.action.CALL");
            phoneIntent.setData(Uri.parse("tel:" + phone));
            context.startActivity(phoneIntent);
        }else {
            MyToast.makeText(context,"号码不能为空").show();
        }
    }
    public static void startDial(Activity context ,String phone) {
        // The dialer needs no permission. An empty or null number does nothing here, while
        // startCall shows a toast for it.
        if (!TextUtils.isEmpty(phone)) {
            Intent phoneIntent = new Intent("android.intent.action.DIAL");
            phoneIntent.setData(Uri.parse("tel:" + phone));
            context.startActivity(phoneIntent);
        }
    }
}
