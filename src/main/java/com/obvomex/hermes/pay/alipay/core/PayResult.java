package com.obvomex.hermes.pay.alipay.core;

import java.util.Map;

/**
 * Result map of an Alipay PayTask: resultStatus 9000 is paid, 6001 cancelled.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
