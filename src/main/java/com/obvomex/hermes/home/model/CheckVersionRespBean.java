/*
 * Holds the fields of a version-check response (latest version name and code, download URL,
 * mandatory flag and release note), each with a plain getter and setter. Unlike the other model
 * beans in this package, it is not Serializable.
 */
package com.obvomex.hermes.home.model;

public class CheckVersionRespBean {

    private String latest_version_name;
    /**
     * This int is 0 when never set, just as mandatory is false, so a missing field reads the same
     * as an explicit zero or false.
     */
    private int latest_version_code;
    private String download_url;
    private boolean mandatory;
    private String release_note;

    public String getLatest_version_name() {
        return latest_version_name;
    }

    public void setLatest_version_name(String latest_version_name) {
        this.latest_version_name = latest_version_name;
    }

    public int getLatest_version_code() {
        return latest_version_code;
    }

    public void setLatest_version_code(int latest_version_code) {
        this.latest_version_code = latest_version_code;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public String getRelease_note() {
        return release_note;
    }

    public void setRelease_note(String release_note) {
        this.release_note = release_note;
    }
}
