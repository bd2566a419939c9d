// Stand-in replacement for the unserved cn.buding.common library class BaseAppInitializer.
package cn.buding.common;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import cn.buding.common.pref.PrefHelper;
import cn.buding.common.pref.PrefManager;
import cn.buding.common.util.PackageUtils;

public class BaseAppInitializer {
    private static final String KEY_VERSION = PrefManager.registerKey("common_app_version_code");
    private static final String KEY_DEVICE = PrefManager.registerKey("common_device_info");

    public void onBaseContextAttached(Context baseContext) {
        AppContext.init(baseContext);
    }

    public void onCreate(Context context) {
        AppContext.init(context);
        initPrefManagerRegister();
        String processName = Application.getProcessName();
        if (processName == null) {
            onInitUnknownProcess(null);
        } else if (processName.equals(context.getPackageName())) {
            onInitMainProcess();
        } else {
            onInitNonMainProcess(processName);
        }
    }

    protected void onInitMainProcess() {
        int oldVersion = PrefHelper.getInt(KEY_VERSION, -1);
        int newVersion = PackageUtils.getVersionCode(AppContext.getAppContext());
        if (oldVersion != -1 && oldVersion != newVersion) onApplicationUpgraded(oldVersion, newVersion);
        PrefHelper.put(KEY_VERSION, newVersion);
        String device = Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.VERSION.RELEASE;
        String oldDevice = PrefHelper.getString(KEY_DEVICE);
        if (oldDevice != null && !oldDevice.equals(device)) onDeviceInfoChanged();
        PrefHelper.put(KEY_DEVICE, device);
    }

    protected void onInitUnknownProcess(String processName) {
    }

    protected void onInitNonMainProcess(String processName) {
    }

    protected void onApplicationUpgraded(int oldVersion, int newVersion) {
    }

    protected void onDeviceInfoChanged() {
    }

    public void initPrefManagerRegister() {
    }
}
