/*
 * Shows app and device values as name/value rows. initData collects the channel, device ids,
 * signature and session id, plus the build time and library info read from string resources, into
 * mInfos. initContent then inflates one row for each pair into the container that initView looks
 * up. So initView must have run before initData, because initContent uses mContainer.
 */
package com.obvomex.hermes.base.dev;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.buding.common.net.http.cookie.APICookieManager;
import cn.buding.common.util.IdentifyUtils;
import cn.buding.common.util.PackageUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DevInfoActivity extends BaseActivity {

    private class InfoItem {
        public String name;
        public String value;

        public InfoItem(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    private LinearLayout mContainer;

    /**
     * Filled in initData in the order the rows are displayed.
     */
    private List<InfoItem> mInfos = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_infos;
    }

    @Override
    protected void initView() {
        setTitle("APP INFOS");
        mContainer = (LinearLayout) findViewById(R.id.info_list_container);
    }

    @Override
    protected void initData() {
        mInfos.add(new InfoItem("UmengChannel", PackageUtils.getUmengChannel(this)));
        mInfos.add(new InfoItem("IMEI", IdentifyUtils.getDeviceId(this)));
        mInfos.add(new InfoItem("IMSI", IdentifyUtils.getDeviceId(this)));
        mInfos.add(new InfoItem("Signature", PackageUtils.getSignature(this)));
        mInfos.add(new InfoItem("SessionId", APICookieManager.getSessionId()));

        // Build info
        String timeStamp = null;
        String buildInfos = "";
        try {
            timeStamp = getResources().getString(R.string.property_build_timestamp);
            // The resource holds entries separated by the literal marker "{#}"; each entry is
            // trimmed and given its own line. For example, "a {#} b" becomes "a\nb\n".
            String[] infoArray = getResources().getString(R.string.property_build_lib_infos)
                    .split("\\{#\\}");
            for (String item : infoArray) {
                buildInfos += item.trim() + "\n";
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Concatenating with "" turns a null value into the text "null" instead of failing.
        mInfos.add(new InfoItem("BuildTime", "" + timeStamp));
        mInfos.add(new InfoItem("LibInfos", "" + buildInfos));

        initContent();
    }

    private void initContent() {
        // Rows from earlier calls are removed first, so the container shows exactly the rows in
        // mInfos.
        mContainer.removeAllViews();
        for (InfoItem item : mInfos) {
            mContainer.addView(createItem(item));
        }

    }

    private View createItem(InfoItem item) {
        // With a null parent, the row root's XML layout params are not applied; addView then gives
        // it the container's default params.
        View view = getLayoutInflater().inflate(R.layout.list_item_dev_infos, null);
        TextView tv = (TextView) view.findViewById(R.id.text_name);
        tv.setText("" + item.name);
        tv = (TextView) view.findViewById(R.id.text_value);
        tv.setText("" + item.value);

        return view;
    }
}
