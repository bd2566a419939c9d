/*
 * Receives the outcome of a share on one channel: success, failure, unavailable channel, cancel or
 * timeout.
 */
package com.obvomex.sharelib;

public interface ShareCallback {
    void onSuccess(ShareChannel channel);

    void onFailed(ShareChannel channel);

    void onChannelUnavaliable(ShareChannel channel);

    void onCancel(ShareChannel channel);

    void onFeedbackTimeout(ShareChannel channel);
}
