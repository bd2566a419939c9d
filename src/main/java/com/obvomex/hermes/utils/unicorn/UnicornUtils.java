/*
 * Sets up the Unicorn customer-service SDK through a lazily created singleton. initUnicorn
 * configures the SDK with the application context, options that send links tapped in messages to
 * the app's URL router, and a Glide-based image loader, then sends the logged-in user's profile.
 * setUserInfo reads the stored login and, when there is one, sends a user id plus a JSON list of
 * CRM fields.
 */
package com.obvomex.hermes.utils.unicorn;

import android.content.Context;

import cn.buding.common.AppContext;
import cn.buding.common.util.JsonUtils;

import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.login.model.UserResponBean;
import com.obvomex.hermes.utils.GlideImageLoader;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.api.customization.title_bar.TitleBarConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 七鱼客服
 *
 */
public class UnicornUtils {

    private UnicornUtils() {
    }

    /**
     * The holder class is initialised on the first getInstance call, so INSTANCE is built once and
     * only when needed.
     */
    private static class InstanceHolder {
        private static final UnicornUtils INSTANCE =
                new UnicornUtils();
    }

    public static UnicornUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 客户服务
     */
    public void initUnicorn() {
        Unicorn.config(AppContext.getAppContext(), "YOUR_UNICORN_APP_KEY", options(),
                new GlideImageLoader(AppContext.getAppContext()));
        // Runs after config so that the user info goes to an already configured SDK.
        setUserInfo();
    }

    /**
     * 设置参数
     */
    private YSFOptions options() {
        YSFOptions options = new YSFOptions();
        options.titleBarConfig = configTitleBar();//TitleBar
        options.onMessageItemClickListener = new OnMessageItemClickListener() {
            @Override
            public void onURLClicked(Context context, String url) {
                // Links tapped inside chat messages are handed to UrlJumpPageUtils together with
                // the chat's context.
                UrlJumpPageUtils.getInstance().jumpLogic(context, url);
            }
        };
        return options;
    }

    /**
     * 用户信息
     */
    public void setUserInfo() {
        YSFUserInfo userInfo = new YSFUserInfo();
        UserResponBean bean = LoginActivity.getUserInfoBean(AppContext.getAppContext());
        List<CRMModel> models = new ArrayList<>();
        // Without a stored login, no user info is sent.
        if (bean != null) {
            // The phone number serves both as the SDK user id and as the mobile_phone field.
            userInfo.userId = bean.getPhone();
            CRMModel name = new CRMModel();
            CRMModel phone = new CRMModel();
            CRMModel avatar = new CRMModel();
            CRMModel sex = new CRMModel();


            name.setKey("real_name");
            name.setValue(bean.getNickname());
            models.add(name);
            phone.setKey("mobile_phone");
            phone.setValue(bean.getPhone());
            models.add(phone);
            avatar.setKey("avatar");
            avatar.setValue(bean.getAvatar_url());
            models.add(avatar);
            sex.setKey("sex");
            // Gender 1 maps to male (男) and any other value to female (女); only this entry also
            // carries a display label.
            sex.setValue(bean.getGender() == 1 ? "男" : "女");
            sex.setLabel("性别");
            models.add(sex);
            userInfo.data = JsonUtils.toJsonString(models);
            Unicorn.setUserInfo(userInfo);
        }

    }

    /**
     * 设置 TitleBarConfig
     *
     * @return {@link TitleBarConfig}
     */
    private TitleBarConfig configTitleBar() {
        TitleBarConfig config = new TitleBarConfig();
        return config;
    }
}
