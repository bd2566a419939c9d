/*
 * Outcome callbacks for a server-side payment status check, including request errors.
 */
package com.obvomex.hermes.pay;

public interface BasePaymentStatusCallBack {
    public void onPaySuccess();

    public void onPayFailed(String errormsg);

    public void onPayCancelled();

    public void onPayUnKnown();

    public void onPayAPIError(String errormsg);
}
