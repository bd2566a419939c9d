/*
 * Switches which of two launcher entry points is enabled, and decorates text with a small red
 * icon. switchIcon compares the icon name in a GlobalConfig with the name stored under the
 * edit_icon_flag preference. It then calls switchActivityIcon or switchDefaultIcon, which build
 * ComponentNames against the application context and pass them to enableComponent and
 * disableComponent. The stored flag stops a switch from repeating on every call: it is set to the
 * icon name after switching to the new entry and emptied after switching back.
 */
package com.obvomex.hermes.logic;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import cn.buding.common.AppContext;
import cn.buding.common.pref.PrefHelper;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.bean.GlobalConfig;
import com.obvomex.hermes.widget.CustomImageSpan;

public class LogicUtils {
    public static void setTextRedLightBlubHint(Context ctx, TextView tv, String text) {
        Drawable drawable = ctx.getResources().getDrawable(R.drawable.icon_red_hint);
        // Width and height both come from DisplayUtils.getPixel(ctx, 12f), so the icon is square.
        drawable.setBounds(0, 0, DisplayUtils.getPixel(ctx, 12f), DisplayUtils.getPixel(ctx, 12f));
        CustomImageSpan span = new CustomImageSpan(drawable);
        SpannableString ss = new SpannableString(text);
        // The span covers only index 0 to 1, so the first character of text is drawn as the icon;
        // text needs at least one character.
        ss.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
    }

    /**
     * 启用默认图标，禁用其他响应的图标
     */
    public static void switchDefaultIcon(String disableComponentName, String enableComponentName) {
        ComponentName disableCn = new ComponentName(AppContext.getAppContext(), disableComponentName);
        ComponentName enableCn  = new ComponentName(AppContext.getAppContext(), enableComponentName);
        PackageManager pkgManager = AppContext.getAppContext().getPackageManager();

        // Enabling before disabling means a failure in the second step leaves both entries enabled
        // rather than neither.
        enableComponent(enableCn, pkgManager);
        disableComponent(disableCn, pkgManager);
    }

    /**
     * 启用activity，停用其他
     */
    public static void switchActivityIcon(String enableComponentName, String disableComponentName) {
        ComponentName enableCn = new ComponentName(AppContext.getAppContext(), enableComponentName);
        ComponentName disableCn  = new ComponentName(AppContext.getAppContext(), disableComponentName);
        PackageManager packageManager = AppContext.getAppContext().getPackageManager();

        // Same enable-then-disable order as switchDefaultIcon; only the parameter order of the two
        // public methods differs.
        enableComponent(enableCn, packageManager);
        disableComponent(disableCn, packageManager);
    }

    /**
     * 根据配置切换图标
     * @param config 全局配置，包括icon信息
     */
    public static void switchIcon(GlobalConfig config) {
        Dog.d("LogicUtils", "开始切换Icon");
        // An empty flag means the original entry is active; a non-empty one holds the icon name
        // last switched to.
        String flag = PrefHelper.getString("edit_icon_flag", "");
        if(config != null){
            // Only emptiness is tested: a changed but non-empty icon name while the flag is
            // already set does nothing, and a null config leaves everything as it is.
            if (!TextUtils.isEmpty(config.getIcon_name())) {
                //新icon展示状态
                if (TextUtils.isEmpty(flag)) {
                    //首次切换
                    switchActivityIcon("com.obvomex.hermes.newSplashActivity", "com.obvomex.hermes.logic.login.SplashActivity");
                    // Written even if a component call failed, since enableComponent and
                    // disableComponent swallow their exceptions.
                    PrefHelper.put("edit_icon_flag", config.getIcon_name());
                }
            } else {
                //原有icon展示状态
                if (!TextUtils.isEmpty(flag)) {
                    //切换原icon
                    switchDefaultIcon("com.obvomex.hermes.newSplashActivity", "com.obvomex.hermes.logic.login.SplashActivity");
                    PrefHelper.put("edit_icon_flag", "");
                }
            }
        }
    }

    public static void enableComponent(ComponentName cn, PackageManager pkgManager) {
        try {
            // Skips the write only when the component is already explicitly enabled; one still in
            // its manifest default reports COMPONENT_ENABLED_STATE_DEFAULT and gets set
            // explicitly.
            if(pkgManager.getComponentEnabledSetting(cn) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                return;
            }
            // DONT_KILL_APP keeps the running process alive while the component state changes.
            pkgManager.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            // Errors such as an unknown component name are printed and dropped, so callers cannot
            // tell that the switch failed.
            e.printStackTrace();
        }
    }

    public static void disableComponent(ComponentName cn, PackageManager pkgManager) {
        try {
            // Mirrors enableComponent: returns early only when the component is already explicitly
            // disabled.
            if(pkgManager.getComponentEnabledSetting(cn) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                return;
            }
            pkgManager.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
