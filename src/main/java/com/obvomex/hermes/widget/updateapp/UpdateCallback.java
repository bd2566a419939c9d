package com.obvomex.hermes.widget.updateapp;

/**
 * Result of UpdateAppManager.checkNewApp: parseJson turns the server answer into a bean, then
 * either hasNewApp or noNewApp is called.
 */
public abstract class UpdateCallback {

    protected abstract UpdateAppBean parseJson(String json);

    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    protected abstract void noNewApp(String error);
}
