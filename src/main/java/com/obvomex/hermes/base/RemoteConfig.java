/*
 * Keeps one shared GlobalConfig in memory and persists it as JSON in preferences under
 * KEY_GLOBAL_CONFIG. refresh builds a JobSet. When nothing is in memory, it first adds a job that
 * restores the saved copy, then always adds a server fetch. When the fetch completes, its result
 * is saved and posted on EventBus, and the optional callback receives the last entry of the set's
 * results. getConfig returns null until initJob has run or a config has been saved.
 */
package com.obvomex.hermes.base;

import cn.buding.common.collection.PersistList;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.pref.PrefHelper;
import cn.buding.common.pref.PrefManager;
import cn.buding.common.rx.IJob;
import cn.buding.common.rx.JobResult;
import cn.buding.common.rx.JobSet;
import cn.buding.common.rx.SingleStepJob;
import cn.buding.common.util.JsonUtils;

import com.obvomex.hermes.base.bean.GlobalConfig;
import com.obvomex.hermes.http.APIHelper;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class RemoteConfig {

    /**
     * registerKey returns the key string that PrefHelper uses to read and write the JSON text.
     */
    public static final String KEY_GLOBAL_CONFIG = PrefManager.registerKey("global_config", "preference");

    /**
     * The holder class creates the instance on the first getInstance call, and class loading makes
     * that creation happen once.
     */
    private static class SingletonHolder {
        public static RemoteConfig INSTANCE = new RemoteConfig();
    }

    public static RemoteConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private RemoteConfig() {
    }

    public IJob<GlobalConfig> initJob() {
        return new SingleStepJob<GlobalConfig>() {
            @Override
            protected GlobalConfig doJob() throws Throwable {
                return loadConfigIfAbsent();
            }

            // Reuses the in-memory config, so stored JSON is parsed only while mConfig is null.
            protected GlobalConfig loadConfigIfAbsent() throws Throwable {
                if (mConfig != null) {
                    return mConfig;
                }
                return mConfig = restoreConfig();
            }
        };
    }

    private GlobalConfig mConfig;

    public GlobalConfig getConfig() {
        return this.mConfig;
    }

    /**
     * Null is ignored. Memory is updated before serializing, so if JSON conversion or the write
     * fails, the exception is swallowed, memory holds the new config and preferences keep the old
     * text.
     */
    public void saveConfig(GlobalConfig config) {
        if (config == null) return;
        mConfig = config;
        try {
            String text = JsonUtils.toJsonString(config);
            PrefHelper.put(KEY_GLOBAL_CONFIG, text);
        } catch (Exception e) {
        }
    }

    /**
     * Behaves the same as saveConfig, including ignoring null.
     */
    public void upDataConfig(GlobalConfig config) {
        if (config == null) return;
        saveConfig(config);
    }

    public void refresh() {
        refresh(null);
    }

    public void refresh(final Action1<JobResult> callback) {

        JobSet set = JobSet.newIns();

        // The restore job is added first and the set is given the order "A>B". When memory already
        // holds a config, only the server fetch is added and no order is set.
        if (mConfig == null) {
            set.add(initJob());
            set.order("A>B");
        }
        final APIJob<GlobalConfig> job = new APIJob<>(APIHelper.getAllConfigParams());
        set.add(job);

        // Each fetched config replaces memory and preferences, then is broadcast on EventBus so
        // listeners get the new values.
        job.whenCompleted(new Action1<GlobalConfig>() {
            @Override
            public void call(GlobalConfig globalConfig) {
                saveAndPostConfig(globalConfig);
            }

            protected void saveAndPostConfig(GlobalConfig config) {
                RemoteConfig.this.saveConfig(config);
                EventBus.getDefault().post(config);
            }
        });

        set.lifecycle(new Action1<PersistList<JobResult>>() {
            @Override
            public void call(PersistList<JobResult> results) {
                notifyRefreshFinished(results);
            }

            // The callback is optional. When given, it receives only the final entry of the
            // results list.
            protected void notifyRefreshFinished(PersistList<JobResult> results) {
                if (callback != null) {
                    callback.call(results.get(results.size() - 1));
                }
            }
        });
        set.execute();
    }


    /**
     * Never returns null. Missing or unparseable stored text yields a fresh GlobalConfig.
     */
    public GlobalConfig restoreConfig() {
        String text = PrefHelper.getString(KEY_GLOBAL_CONFIG);
        if (text == null) return new GlobalConfig();
        try {
            return JsonUtils.fromJson(text, GlobalConfig.class);
        } catch (Exception e) {
            return new GlobalConfig();
        }
    }
}
