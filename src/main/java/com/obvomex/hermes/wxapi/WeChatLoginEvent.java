/*
 * Carries a WeChat login result, the auth code plus error code and text, from WXEntryActivity to
 * EventBus subscribers.
 */
package com.obvomex.hermes.wxapi;

/**
 * 微信登陆的事件
 */
public class WeChatLoginEvent {

    public String code;
    public int errorCode;
    public String errorString;

    public WeChatLoginEvent(String code, int errorCode, String errorString) {
        this.code = code;
        this.errorCode = errorCode;
        this.errorString = errorString;
    }
}
