/*
 * Carries one sale order's state: review result, price figures, times, payout account and
 * progress, shipping info in both directions, quote and agreement links, and the flags that gate
 * user actions. Everything is stored through plain accessors with no checks, so fields read false,
 * 0 or null until set. The nested ReceiptProgress and ReceiptAccountInfo are static and stand
 * alone, while SaleCheckInfo is an inner class tied to one enclosing SaleOrderInfo. All four
 * classes are Serializable, and nothing requires a call order.
 */
package com.obvomex.hermes.home.model;

import com.obvomex.hermes.logic.order.model.ReceiptAlipayAccount;
import com.obvomex.hermes.logic.order.model.ReceiptBankAccount;
import com.obvomex.hermes.logic.order.model.SaleExpressInfo;
import com.obvomex.hermes.logic.order.model.SaleQuoteInfo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the derived one changes whenever fields change, and older
 * serialized forms stop loading.
 */
public class SaleOrderInfo implements Serializable {
    private SaleCheckInfo sale_check_info; //商品上架审核信息

    /**
     * Kept as a signed int, so it can hold a negative difference; nothing here recomputes it from
     * user_expected_price or the quote.
     */
    private int price_delta; //当前售价与保价的差价

    /**
     * start_sale_time, valuation_time and the two finish times are longs stored as given; no unit
     * is fixed here and no order between them is checked.
     */
    private long start_sale_time; //寄卖开始时间

    /**
     * Separate from start_sale_time; no end time is derived here from the two.
     */
    private int sale_days; //寄卖时长

    private int user_expected_price; //用户期望价

    private long valuation_time; //用户预约的时间戳

    /**
     * Null until set. When present, its account_type and its two account objects are not checked
     * against each other.
     */
    private ReceiptAccountInfo receipt_account_info; //收款账户信息


    private ReceiptProgress receipt_progress; //付款状态

    private boolean is_authenticating; //入寄卖后，正品认证

    private boolean sale_shop_send_time_expire; //寄卖快递超时标志
    //快递相关字段
    private SaleExpressInfo send_express_info; //寄卖快递信息

    /**
     * Primitive permission flags like this one and can_contact_custom_service read false when
     * never set.
     */
    private boolean can_modify_receipt_account;

    private boolean can_contact_custom_service;

    /**
     * Shares the SaleExpressInfo type with send_express_info, so only the field tells the two
     * shipments apart; the compiler cannot catch a value passed to the wrong setter.
     */
    private SaleExpressInfo recv_express_info; //回收快递信息

    private boolean is_delivering; //寄卖快递是否发货

    private SaleQuoteInfo sale_quote_info; //寄卖成功报价单信息

    /**
     * Stored as a raw String; no URL parsing or validation happens here.
     */
    private String sale_agreement_url; //寄卖成功协议

    private String recycle_agreement_url; //回收成功协议

    private long sale_finish_time; //寄卖关闭时间

    private long recycle_finish_time; //回收关闭时间


    public boolean isCan_contact_custom_service() {
        return can_contact_custom_service;
    }

    public void setCan_contact_custom_service(boolean can_contact_custom_service) {
        this.can_contact_custom_service = can_contact_custom_service;
    }

    public int getUser_expected_price() {
        return user_expected_price;
    }

    public void setUser_expected_price(int user_expected_price) {
        this.user_expected_price = user_expected_price;
    }


    public boolean isCan_modify_receipt_account() {
        return can_modify_receipt_account;
    }

    public void setCan_modify_receipt_account(boolean can_modify_receipt_account) {
        this.can_modify_receipt_account = can_modify_receipt_account;
    }

    public SaleCheckInfo getSale_check_info() {
        return sale_check_info;
    }

    public void setSale_check_info(SaleCheckInfo sale_check_info) {
        this.sale_check_info = sale_check_info;
    }


    public boolean isSale_shop_send_time_expire() {
        return sale_shop_send_time_expire;
    }

    public void setSale_shop_send_time_expire(boolean sale_shop_send_time_expire) {
        this.sale_shop_send_time_expire = sale_shop_send_time_expire;
    }

    public boolean isIs_authenticating() {
        return is_authenticating;
    }

    public void setIs_authenticating(boolean is_authenticating) {
        this.is_authenticating = is_authenticating;
    }

    public ReceiptProgress getReceipt_progress() {
        return receipt_progress;
    }

    public void setReceipt_progress(ReceiptProgress receipt_progress) {
        this.receipt_progress = receipt_progress;
    }


    public int getSale_days() {
        return sale_days;
    }

    public void setSale_days(int sale_days) {
        this.sale_days = sale_days;
    }


    public ReceiptAccountInfo getReceipt_account_info() {
        return receipt_account_info;
    }

    public void setReceipt_account_info(ReceiptAccountInfo receipt_account_info) {
        this.receipt_account_info = receipt_account_info;
    }

    public long getStart_sale_time() {
        return start_sale_time;
    }

    public void setStart_sale_time(long start_sale_time) {
        this.start_sale_time = start_sale_time;
    }

    public long getValuation_time() {
        return valuation_time;
    }

    public void setValuation_time(long valuation_time) {
        this.valuation_time = valuation_time;
    }


    public int getPrice_delta() {
        return price_delta;
    }

    public void setPrice_delta(int price_delta) {
        this.price_delta = price_delta;
    }


    public boolean isIs_delivering() {
        return is_delivering;
    }

    public void setIs_delivering(boolean is_delivering) {
        this.is_delivering = is_delivering;
    }

    public SaleQuoteInfo getSale_quote_info() {
        return sale_quote_info;
    }

    public void setSale_quote_info(SaleQuoteInfo sale_quote_info) {
        this.sale_quote_info = sale_quote_info;
    }

    public SaleExpressInfo getSend_express_info() {
        return send_express_info;
    }

    public void setSend_express_info(SaleExpressInfo send_express_info) {
        this.send_express_info = send_express_info;
    }

    public SaleExpressInfo getRecv_express_info() {
        return recv_express_info;
    }

    public void setRecv_express_info(SaleExpressInfo recv_express_info) {
        this.recv_express_info = recv_express_info;
    }


    public String getSale_agreement_url() {
        return sale_agreement_url;
    }

    public void setSale_agreement_url(String sale_agreement_url) {
        this.sale_agreement_url = sale_agreement_url;
    }


    public String getRecycle_agreement_url() {
        return recycle_agreement_url;
    }

    public void setRecycle_agreement_url(String recycle_agreement_url) {
        this.recycle_agreement_url = recycle_agreement_url;
    }

    public long getSale_finish_time() {
        return sale_finish_time;
    }

    public void setSale_finish_time(long sale_finish_time) {
        this.sale_finish_time = sale_finish_time;
    }


    public long getRecycle_finish_time() {
        return recycle_finish_time;
    }

    public void setRecycle_finish_time(long recycle_finish_time) {
        this.recycle_finish_time = recycle_finish_time;
    }


    /**
     * Static nested, so it needs no SaleOrderInfo instance. Its fields have package access and can
     * be written directly from within this package.
     */
    public static class ReceiptProgress implements Serializable {
        /**
         * Unchecked int code that reads 0 when never set.
         */
        int receipt_status;  //回款付款状态
        long finish_time; //完成时间


        public int getReceipt_status() {
            return receipt_status;
        }

        public void setReceipt_status(int receipt_status) {
            this.receipt_status = receipt_status;
        }


        public long getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(long finish_time) {
            this.finish_time = finish_time;
        }

    }


    /**
     * Static and standalone, with both an Alipay slot and a bank account slot. Nothing here ties
     * account_type to which of them is filled, so either, both or neither may be non-null.
     */
    public static class ReceiptAccountInfo implements Serializable {
        private int account_type;//回款账户类型

        private ReceiptAlipayAccount alipay_account;  //支付宝
        private ReceiptBankAccount bank_account;  //银行卡

        public int getAccount_type() {
            return account_type;
        }

        public void setAccount_type(int account_type) {
            this.account_type = account_type;
        }

        public ReceiptAlipayAccount getAlipay_account() {
            return alipay_account;
        }

        public void setAlipay_account(ReceiptAlipayAccount alipay_account) {
            this.alipay_account = alipay_account;
        }

        public ReceiptBankAccount getBank_account() {
            return bank_account;
        }

        public void setBank_account(ReceiptBankAccount bank_account) {
            this.bank_account = bank_account;
        }
    }


    /**
     * Not static, so each instance holds a hidden reference to an enclosing SaleOrderInfo. It must
     * be created as outer.new SaleCheckInfo(), and serializing it also serializes that enclosing
     * object.
     */
    public class SaleCheckInfo implements Serializable {

        private boolean can_resubmit; //用户可重新发布
        /**
         * The codes listed in the comment line up with SaleCheckFailedType values, so compare with
         * SaleCheckFailedType.X.value; for example, a stored 2 matches MISSING_INFO, and the
         * default 0 matches NONE.
         */
        private int check_failed_type; // 上架审核未过类型 ，0=无，1=图片模糊，2=资料不全，3=外观太差，4=不在收寄卖包
        private String failed_desc; //上架审核未过描述
        /**
         * Separate from failed_desc; both are nullable Strings, and neither is derived from
         * check_failed_type.
         */
        private String remark; //上架审核未过原因

        public boolean isCan_resubmit() {
            return can_resubmit;
        }

        public void setCan_resubmit(boolean can_resubmit) {
            this.can_resubmit = can_resubmit;
        }


        public int getCheck_failed_type() {
            return check_failed_type;
        }

        public void setCheck_failed_type(int check_failed_type) {
            this.check_failed_type = check_failed_type;
        }

        public String getFailed_desc() {
            return failed_desc;
        }

        public void setFailed_desc(String failed_desc) {
            this.failed_desc = failed_desc;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

    }

}
