/*
 * Handles a failed network response by clearing the saved login info, broadcasting a logout and
 * then jumping to the login screen.
 */
package com.obvomex.hermes.logic.login;

import cn.buding.common.AppContext;
import cn.buding.common.net.NetConfig;

import com.obvomex.hermes.utils.SpUtils;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Route;

public class LoginResolver implements NetConfig.IssueResolver {
    @Override
    public boolean resolve(Route route, Response response) throws IOException {
        //清理本地登陆信息
        SpUtils.getInstance(AppContext.getAppContext()).remove("user_login_info");

        //通知使用数据的组件
        LoginActivity.sendLogOutBroardCast(AppContext.getAppContext());

        dealWithLogin();
        // Always reports the issue as resolved to the network layer.
        return true;
    }

    /**
     * 处理用户登陆失效相关事件
     */
    public boolean dealWithLogin(){
        LoginActivity.toJumpLogin();
        return true;
    }

}
