/*
 * Read-only login result: a bind-phone flag, a token string and an image url, with getters and no
 * setters.
 */
package com.obvomex.hermes.logic.login.model;

import java.io.Serializable;

public class WeChatLoginBean implements Serializable {
    private boolean need_bind_phone;
    private String token;
    private String headimgurl;

    public boolean isNeed_bind_phone() {
        return need_bind_phone;
    }

    public String getToken() {
        return token;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
