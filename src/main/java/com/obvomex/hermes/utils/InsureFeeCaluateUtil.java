/*
 * Works out an insurance fee by running a JavaScript pricing function through JavaScriptUtil, then
 * rounds the result up and returns it as a whole-number string.
 */
package com.obvomex.hermes.utils;

import android.content.Context;

public class InsureFeeCaluateUtil {
    /**
     * Default pricing script: 1 for a price up to 500, 2 up to 1000, and otherwise 0.5% rounded.
     * For example, a price of 3000 gives 15.
     */
    public static String INSUREFEE_CALULATE_JS="function insurePrice(price) {if (price <= 500) {return 1;} else if (price <= 1000) {return 2;} else {return Math.round(price*0.005);}};";
    public static String INSUREPRICE = "insurePrice";
    /**
     * 计算保费
     */
    public static String calulateInsureFee(Context context,String insurecaluate,long price){
        // The caller supplies the script, but the function name is fixed, so the script must
        // define insurePrice. A non-numeric result gives "0".
        String insure= JavaScriptUtil.runScript(insurecaluate,INSUREPRICE,new Long[]{price},context);
        try {
            return "" + (int) Math.ceil(Double.parseDouble(insure));
        }catch (Exception e){
           return "0";
        }
    }

}
