/*
 * Holds a version check answer in two groups of fields. The first group has getters only; the
 * second is written through setters, most of which return the bean so calls can chain, and is read
 * back through getters. Being Serializable, it can be passed around whole.
 */
package com.obvomex.hermes.widget.updateapp;

import java.io.Serializable;

/**
 * A version check answer: the server fields (as GET /updates returns them) and the generic update
 * fields the manager works with, which ApkUpdateUtils.parseJson fills from them.
 */
public class UpdateAppBean implements Serializable {
    /**
     * The first group has no setter in this class.
     */
    private String latest_version_name;
    private int latest_version_code;
    private String download_url;
    private boolean mandatory;
    private String release_note;
    private boolean delta;

    /**
     * Raw flag read by isUpdate.
     */
    private String update;
    private String new_version;
    private String version_name;
    private String apk_file_url;
    private String update_log;
    private boolean constraint;
    private boolean dismissNotificationProgress;

    public String getLatest_version_name() {
        return latest_version_name;
    }

    public int getLatest_version_code() {
        return latest_version_code;
    }

    public String getDownload_url() {
        return download_url;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public String getRelease_note() {
        return release_note;
    }

    public boolean isDelta() {
        return delta;
    }

    public boolean isUpdate() {
        // True only for the exact string "Yes"; null, "yes" or any other value gives false.
        return "Yes".equals(update);
    }

    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public String getNewVersion() {
        return new_version;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.new_version = newVersion;
        return this;
    }

    public String getVersionName() {
        return version_name;
    }

    public UpdateAppBean setVersionName(String versionName) {
        this.version_name = versionName;
        return this;
    }

    public String getApkFileUrl() {
        return apk_file_url;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apk_file_url = apkFileUrl;
        return this;
    }

    public String getUpdateLog() {
        return update_log;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.update_log = updateLog;
        return this;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }

    public boolean isDismissNotificationProgress() {
        return dismissNotificationProgress;
    }

    /**
     * Returns void, unlike the other setters, so it can only end a chain.
     */
    public void dismissNotificationProgress(boolean dismiss) {
        this.dismissNotificationProgress = dismiss;
    }
}
