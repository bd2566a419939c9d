// Stand-in for Qiyu's YSFUserInfo (customer-service service, not served): the user shown to the service staff.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
