// Stand-in for the app's API server (the real one can't be had): valuation and sale (consignment) orders, their quotes and prices, and the user's items.
package com.obvomex.hermes.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static com.obvomex.hermes.stub.server.Api.*;
import static com.obvomex.hermes.stub.server.Orders.SALE;
import static com.obvomex.hermes.stub.server.Orders.VALUATION;

final class Sale {
    private static final String[] TEXT = {"待支付保价费", "待寄出", "鉴定中", "待确认价格", "寄卖中", "打款中", "已完成", "已取消", "送回中"};

    static final String[] BOOLS = {"can_sell", "can_resubmit_valuation", "can_recycle", "can_recycle_immediately", "need_confirm_sale_price",
            "can_decrease_price", "can_check_fund_process", "need_out", "outing", "can_cancel_sale", "can_check_sale_agreement",
            "can_check_recycle_agreement", "is_auto_valuation", "selling"};

    private Sale() {
    }

    static JsonObject style(int id) {
        return need(find(seed.getAsJsonArray("styles"), "style_id", id), "款式");
    }

    static JsonObject primary(int id) {
        return need(find(seed.getAsJsonArray("valuation_categories"), "primary_category_id", id), "品类");
    }

    static JsonObject model(int id) {
        return need(find(seed.getAsJsonArray("models"), "model_id", id), "型号");
    }

    static JsonObject saleBrand(JsonObject b) {
        return o("brand_id", str(b.get("brand_id")), "name", b.get("brand_name"), "chinese_name", b.get("brand_chinese_name"), "image_url", b.get("image_url"));
    }

    private static JsonObject lux(int primaryId, int brandId, int styleId, JsonArray images) {
        JsonObject p = primary(primaryId), b = need(Orders.brand(brandId), "品牌"), s = styleId > 0 ? style(styleId) : null;
        return o("brand_name", b.get("brand_name"), "brand_id", brandId, "brand_chinese_name", b.get("brand_chinese_name"),
                "style_name", s == null ? "" : s.get("name"), "style_id", styleId, "model_name", "", "model_id", 0, "finess_id", 0, "finess_name", "",
                "primary_category_id", primaryId, "primary_category_name", p.get("name"), "style_list_layout", p.get("style_list_layout"),
                "category_image_url", p.get("image_url"), "bag_base_len", 0, "scarf_size", "", "need_dial_diameter", s != null && s.get("need_dial_diameter").getAsBoolean(),
                "need_purchase_year", s != null && s.get("need_purchase_year").getAsBoolean(), "purchase_year", 0, "dial_diameter", 0,
                "image_urls", images, "accessories", new JsonArray(), "image_parts", s == null ? new JsonArray() : s.get("parts"));
    }

    private static JsonObject base(int type, String prefix, JsonObject lux) {
        JsonObject o = o("order_id", newId(prefix), "order_type", type, "_st", 0, "create_time", now(), "_events", new JsonArray(),
                "valuation_order_luxury_object", lux, "luxury_object", o("brand_id", lux.get("brand_id"), "brand_name", lux.get("brand_name"),
                        "category_id", lux.get("primary_category_id"), "category_name", lux.get("primary_category_name"), "image_url", firstImage(lux),
                        "image_urls", lux.get("image_urls"), "color", "", "texture", ""),
                "is_comment", false, "services", new JsonArray(), "solution_services", new JsonArray(), "supplement_services", new JsonArray(),
                "cancel_info", o("canceled", false, "auto_cancel_time", 0, "cancel_time", 0),
                "is_watch_category", primary(num(lux.get("primary_category_id"))).has("is_watch_category"));
        for (String k : BOOLS) o.addProperty(k, false);
        return o;
    }

    static String firstImage(JsonObject lux) {
        for (JsonElement im : lux.getAsJsonArray("image_urls")) {
            JsonArray urls = new Ctx("", "", im.getAsJsonObject(), "").arr("image_urls");
            if (urls.size() > 0) return str(urls.get(0));
        }
        return str(lux.get("category_image_url"));
    }

    static int valuationPrice(JsonObject lux) {
        int styleId = num(lux.get("style_id")), modelId = num(lux.get("model_id"));
        int price = modelId > 0 ? num(model(modelId).get("price")) : styleId > 0 ? num(style(styleId).get("price")) : 100000;
        JsonObject fin = find(seed.getAsJsonArray("finenesses"), "finess_id", num(lux.get("finess_id")));
        if (fin != null) price = price * num(fin.get("percent")) / 100;
        return price + 20000 * lux.getAsJsonArray("accessories").size();
    }


    static void valuated(User u, JsonObject o, boolean ok) {
        JsonObject lux = o.getAsJsonObject("valuation_order_luxury_object");
        int price = valuationPrice(lux);
        o.add("valuation_order_info", o("max_price", price * 12 / 10, "price", price, "price_delta", price / 10, "valuation_time", now(),
                "valuation_status", ok ? 2 : 3, "valuation_fail_reason", ok ? "" : "图片不清晰，请重新上传", "expected_finish_time", now()));
        o.addProperty("_st", ok ? 1 : 2);
        refreshValuation(o);
        message(u, 1, ok ? "估价完成" : "估价失败", ok ? "您的物品估价为 ¥" + price / 100 : "图片不清晰，请重新上传",
                "bds-hermes://order_detail?order_id=" + str(o.get("order_id")) + "&order_type=" + VALUATION);
    }

    private static boolean clear(JsonArray images) {
        for (JsonElement im : images)
            for (JsonElement url : new Ctx("", "", im.getAsJsonObject(), "").arr("image_urls")) {
                byte[] f = ApiServer.file(java.net.URI.create(str(url)).getPath());
                try {
                    java.awt.image.BufferedImage img = f == null ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(f));
                    if (img != null && Math.min(img.getWidth(), img.getHeight()) < 300) return false;
                } catch (java.io.IOException | IllegalArgumentException e) {
                    return false;
                }
            }
        return images.size() > 0;
    }

    static void refreshValuation(JsonObject o) {
        int st = num(o.get("_st"));
        o.addProperty("order_stage", st == 0 ? 2 : 3);
        o.addProperty("order_status_text", st == 0 ? "估价中" : st == 1 ? "估价完成" : "估价失败");
        o.addProperty("order_status_text_color", st == 2 ? "#D12920" : "#333333");
        o.addProperty("can_sell", st == 1 && !o.has("_sale_id"));
        o.addProperty("can_resubmit_valuation", st == 2);
        o.addProperty("has_sale_coupon", hasCoupon(USERS.get(str(o.get("_owner")))));
    }

    static boolean hasCoupon(User u) {
        return u != null && Orders.coupons(u, 1, "4", 0).size() > 0;
    }

    private static JsonArray images(Ctx c) {
        JsonArray r = new JsonArray();
        for (JsonElement im : c.arr("images")) if (im.isJsonObject()) r.add(im);
        return r;
    }

    private static void checkImages(JsonArray parts, JsonArray images) {
        for (JsonObject part : list(parts)) {
            JsonObject im = find(images, "part_id", num(part.get("part_id")));
            int n = im == null ? 0 : new Ctx("", "", im, "").arr("image_urls").size();
            if (n < num(part.get("min_count"))) throw new ApiError(1082, "请上传全部图片");
        }
    }


    static void refresh(JsonObject o) {
        int st = num(o.get("_st"));
        JsonObject info = o.getAsJsonObject("sale_order_info"), quote = info.getAsJsonObject("sale_quote_info");
        boolean quoted = quote != null && !quote.get("failed").getAsBoolean();
        boolean requoting = quoted && quote.get("is_requoting_recycle").getAsBoolean(), requoted = quoted && quote.get("is_requoted_recycle").getAsBoolean();
        int failed = num(info.getAsJsonObject("sale_check_info").get("check_failed_type"));
        o.addProperty("order_stage", st == 0 ? 1 : st >= 6 && st != 8 ? 3 : 2);
        o.addProperty("order_status_text", failed > 0 && st < 4 ? "审核未通过" : TEXT[st]);
        o.addProperty("order_status_text_color", failed > 0 && st < 4 ? "#D12920" : st == 3 ? "#F19722" : "#333333");
        o.addProperty("can_check_timeline", st > 0);
        o.addProperty("selling", st == 4);
        o.addProperty("can_pay", st == 0);
        o.addProperty("can_check_express", st == 1 || st == 8);
        o.addProperty("can_reorder_express", st == 1);
        o.addProperty("can_retry_express", st == 1);
        o.addProperty("is_wait_express_cancel_sale", st == 1);
        o.addProperty("can_cancel_sale", st == 2 || st == 3 || st == 4);
        o.addProperty("need_confirm_sale_price", st == 3 && quoted);
        o.addProperty("can_recycle", (st == 3 || st == 4) && quoted && !requoting && !requoted && num(quote.get("recycle_price")) > 0);
        o.addProperty("can_recycle_immediately", st == 4 && requoted);
        o.addProperty("can_decrease_price", st == 4 && !requoted);
        o.addProperty("need_out", st == 3 && !quoted);
        o.addProperty("outing", st == 8);
        o.addProperty("can_check_fund_process", st == 5 || st == 6);
        o.addProperty("can_check_sale_agreement", o.has("_sold_by_sale"));
        o.addProperty("can_check_recycle_agreement", o.has("_recycled"));
        o.addProperty("can_sell", false);
        o.addProperty("can_resubmit_valuation", false);
        o.addProperty("can_display_recv_address", info.has("recv_express_info"));
        o.addProperty("sale_reminder_text", st == 2 ? "平台鉴定中，预计2小时内给出报价" : st == 3 ? "请确认寄卖价格" : "");
        o.addProperty("sale_reminder_text_color", "#F19722");
        o.addProperty("button_can_recycle_tag", "到账快");
        o.addProperty("button_need_confirm_sale_price_tag", "卖得多");
        o.addProperty("button_can_decrease_price_tag", "降价卖得快");
        o.addProperty("has_sale_coupon", hasCoupon(USERS.get(str(o.get("_owner")))));
        o.addProperty("used_sale_coupone_fee", num(o.get("_coupon_fee")));
        info.addProperty("is_authenticating", st == 2 && failed == 0);
        info.addProperty("is_delivering", st == 1 || st == 8);
        info.addProperty("can_modify_receipt_account", st == 4 || st == 5);
        info.addProperty("can_contact_custom_service", st == 7);
        o.getAsJsonObject("cancel_info").addProperty("canceled", st == 7);
    }

    static void step(User u, JsonObject o, int st, String text) {
        o.addProperty("_st", st);
        o.getAsJsonArray("_events").add(o("title", text, "create_time", now(), "done", true));
        o.addProperty("order_status_desc", text);
        refresh(o);
        message(u, 1, "寄卖" + TEXT[st], text, "bds-hermes://order_detail?order_id=" + str(o.get("order_id")) + "&order_type=" + SALE);
    }

    static JsonObject newSale(User u, JsonObject lux, JsonObject send, int expected) {
        JsonObject o = base(SALE, "S", lux);
        o.addProperty("_owner", u.phone);
        o.add("sale_order_info", o("sale_check_info", o("can_resubmit", false, "check_failed_type", 0, "failed_desc", "", "remark", ""),
                "price_delta", 0, "start_sale_time", 0, "sale_days", 0, "user_expected_price", expected, "valuation_time", 0,
                "receipt_account_info", null, "receipt_progress", o("receipt_status", 0, "finish_time", 0), "sale_shop_send_time_expire", false,
                "send_express_info", send, "sale_quote_info", null, "sale_agreement_url", "{host}/h5/sale_agreement",
                "recycle_agreement_url", "{host}/h5/recycle_agreement", "sale_finish_time", 0, "recycle_finish_time", 0));
        o.add("sale_price_logs", new JsonArray());
        o.add("refund_reason_list", seedArr("refund_reasons"));
        o.getAsJsonArray("_events").add(o("title", "寄卖订单已提交", "create_time", now(), "done", true));
        u.orders.add(0, o);
        return o;
    }

    private static JsonObject resubmit(JsonObject o, JsonObject lux, JsonObject send, int expected) {
        JsonObject info = o.getAsJsonObject("sale_order_info"), l = o.getAsJsonObject("luxury_object");
        if (!info.getAsJsonObject("sale_check_info").get("can_resubmit").getAsBoolean()) throw new ApiError(1103, "订单状态已变化，请刷新");
        o.add("valuation_order_luxury_object", lux);
        for (String k : new String[]{"brand_id", "brand_name"}) l.add(k, lux.get(k));
        l.add("image_urls", lux.get("image_urls"));
        l.addProperty("image_url", firstImage(lux));
        info.addProperty("user_expected_price", expected);
        info.add("send_express_info", send);
        info.add("sale_check_info", o("can_resubmit", false, "check_failed_type", 0, "failed_desc", "", "remark", ""));
        o.addProperty("_st", 0);
        o.getAsJsonArray("_events").add(o("title", "寄卖信息已重新提交", "create_time", now(), "done", true));
        return o;
    }

    static JsonObject fromRestore(User u, JsonObject r) {
        JsonObject l = r.getAsJsonObject("luxury_object");
        JsonObject lux = lux(1, num(l.get("brand_id")), 0, new JsonArray());
        lux.add("image_urls", l.getAsJsonArray("image_urls").deepCopy());
        JsonObject o = newSale(u, lux, null, 0);
        o.addProperty("restore_order_id", str(r.get("order_id")));
        step(u, o, 2, "物品已在工坊，等待平台鉴定报价");
        return o;
    }

    static boolean failCheck(User u, JsonObject o, int type) {
        int st = num(o.get("_st"));
        if (num(o.get("order_type")) != SALE || st < 1 || st > 2 || type < 1 || type > 4) return false;
        String desc = new String[]{"图片模糊，请重新上传清晰照片", "信息不完整，请补充物品信息", "物品成色不佳，建议先养护", "物品不在寄卖范围内，将为您寄回"}[type - 1];
        JsonObject info = o.getAsJsonObject("sale_order_info");
        info.add("sale_check_info", o("can_resubmit", type <= 2, "check_failed_type", type, "failed_desc", desc, "remark", ""));
        if (type == 4) info.add("sale_quote_info", o("sale_receive_fee", 0, "old_recycle_price", 0, "expire_time", 0, "is_requoted_recycle", false,
                "is_requoting_recycle", false, "recycle_price", 0, "sale_price", 0, "failed", true, "fail_reason", desc, "suggested_sale_price", 0));
        step(u, o, type == 4 ? 3 : st, desc);
        return true;
    }

    static void insurePaid(User u, JsonObject o) {
        step(u, o, 1, "保价费已支付，等待寄出");
    }

    static boolean advance(User u, JsonObject o) {
        int st = num(o.get("_st"));
        if (num(o.get("order_type")) == VALUATION) {
            if (st != 0) return false;
            valuated(u, o, clear(o.getAsJsonObject("valuation_order_luxury_object").getAsJsonArray("image_urls")));
            return true;
        }
        JsonObject info = o.getAsJsonObject("sale_order_info"), quote = info.getAsJsonObject("sale_quote_info");
        if (num(info.getAsJsonObject("sale_check_info").get("check_failed_type")) > 0) return false;
        if (quote != null && quote.get("is_requoting_recycle").getAsBoolean()) {
            quote.addProperty("old_recycle_price", num(quote.get("recycle_price")));
            quote.addProperty("recycle_price", num(quote.get("recycle_price")) * 105 / 100);
            quote.addProperty("is_requoting_recycle", false);
            quote.addProperty("is_requoted_recycle", true);
            step(u, o, st, "平台已重新报价");
        } else if (st == 1) step(u, o, 2, "物品已签收，平台鉴定中");
        else if (st == 2) {
            int price = valuationPrice(o.getAsJsonObject("valuation_order_luxury_object"));
            int sale = Math.max(num(info.get("user_expected_price")), price);
            info.add("sale_quote_info", o("sale_receive_fee", sale - transFee(sale, false), "old_recycle_price", price * 8 / 10, "expire_time", now() + 3 * 86400,
                    "is_requoted_recycle", false, "is_requoting_recycle", false, "recycle_price", price * 8 / 10, "recycle_price_color", "#E32100",
                    "sale_price", sale, "sale_price_color", "#333333", "failed", false, "fail_reason", "", "suggested_sale_price", price,
                    "price_suggestion_summary", "建议寄卖价格为 ¥" + price / 100));
            info.addProperty("valuation_time", now());
            step(u, o, 3, "鉴定通过，平台已给出报价");
        } else if (st == 4 && !o.has("_bargained")) {
            int offer = num(info.getAsJsonObject("sale_quote_info").get("sale_price")) * 95 / 100;
            o.addProperty("_bargained", true);
            o.add("sale_bargain", o("bargain_id", nextId(), "price", offer, "expire_time", now() + 86400, "summary", "有买家出价 ¥" + offer / 100,
                    "receive_fee", offer - transFee(offer, false)));
            step(u, o, 4, "有买家出价，请确认");
        } else if (st == 4) sold(u, o, num(info.getAsJsonObject("sale_quote_info").get("sale_price")));
        else if (st == 5) {
            info.getAsJsonObject("receipt_progress").addProperty("receipt_status", 2);
            info.getAsJsonObject("receipt_progress").addProperty("finish_time", now());
            step(u, o, 6, "款项已到账");
        } else if (st == 8) step(u, o, 7, "物品已送回，订单关闭");
        else return false;
        return true;
    }

    private static void sold(User u, JsonObject o, int price) {
        JsonObject info = o.getAsJsonObject("sale_order_info");
        info.addProperty("sale_finish_time", now());
        info.getAsJsonObject("receipt_progress").addProperty("receipt_status", 1);
        info.getAsJsonObject("sale_quote_info").addProperty("sale_receive_fee", price - transFee(price, false) + num(o.get("_coupon_fee")));
        o.remove("sale_bargain");
        o.addProperty("appraisal_time", now() + 86400);
        step(u, o, 5, "物品已售出 ¥" + price / 100 + "，平台打款中");
    }

    static int transFee(int price, boolean own) {
        int percent = num(seedObj("sale_fee").get(own ? "expect_price_trans_fee_percent" : "sale_trans_fee_percent"));
        return Math.min(499900, Math.max(10000, price * percent / 100));
    }

    static int insureFee(int price) {
        return price <= 500 ? 1 : price <= 1000 ? 2 : Math.round(price * 0.005f);
    }

    static JsonObject sale(User u, String id) {
        JsonObject o = Orders.order(u, id);
        if (num(o.get("order_type")) != SALE) throw new ApiError(1057, "订单不存在");
        return o;
    }

    static JsonObject withAddress(User u, JsonObject info) {
        JsonElement a = info.get("address");
        if (a != null && a.isJsonObject()) {
            JsonObject full = find(u.addresses, "address_id", num(a.getAsJsonObject().get("address_id")));
            if (full == null) throw new ApiError(1068, "请选择地址");
            info.add("address", full.deepCopy());
        }
        return info;
    }

    private static JsonObject account(Ctx c) {
        JsonObject a = c.obj("receipt_account_info");
        int type = num(a.get("account_type"));
        JsonObject ali = a.getAsJsonObject("alipay_account"), bank = a.getAsJsonObject("bank_account");
        if (type == 1 ? ali == null || str(ali.get("alipay_login")).isEmpty() || str(ali.get("name")).isEmpty()
                : type != 2 || bank == null || str(bank.get("card_no")).isEmpty() || str(bank.get("name")).isEmpty() || num(bank.get("bank_id")) == 0)
            throw new ApiError(1083, "请填写完整的收款账户");
        return a;
    }

    static JsonObject expressInfo(JsonObject o) {
        JsonObject send = o.has("sale_order_info") ? o.getAsJsonObject("sale_order_info").getAsJsonObject("send_express_info") : null;
        JsonObject ex = o.has("express_info") ? o.getAsJsonObject("express_info") : new JsonObject();
        JsonObject addr = send != null && send.has("address") && send.get("address").isJsonObject() ? send.getAsJsonObject("address")
                : ex.has("send_address") && ex.get("send_address").isJsonObject() ? ex.getAsJsonObject("send_address") : null;
        JsonObject time = send != null && send.has("express_send_time") && send.get("express_send_time").isJsonObject() ? send.getAsJsonObject("express_send_time")
                : ex.has("send_time_interval") ? o("day", ex.get("send_time"), "start_time", ex.getAsJsonObject("send_time_interval").get("start_time"),
                "end_time", ex.getAsJsonObject("send_time_interval").get("end_time")) : null;
        return o("address_info", addr, "send_time_info", time, "insure_price", send == null ? 0 : num(send.get("insure_price")),
                "insure_fee", send == null ? 0 : num(send.get("insure_fee")), "user_remark", str(o.get("remark")));
    }

    static void reorder(User u, JsonObject o, Ctx c) {
        JsonObject addr = need(find(u.addresses, "address_id", c.i("express_address_id")), "地址").deepCopy();
        JsonObject t = c.obj("express_send_time");
        if (str(t.get("day")).isEmpty()) throw new ApiError(1084, "请选择上门时间");
        o.addProperty("remark", c.s("user_remark"));
        if (o.has("sale_order_info")) {
            JsonObject send = o.getAsJsonObject("sale_order_info").getAsJsonObject("send_express_info");
            send.add("address", addr);
            send.add("express_send_time", t);
            if (c.i("insure_price") > 0) send.addProperty("insure_price", c.i("insure_price"));
        } else {
            JsonObject ex = o.getAsJsonObject("express_info");
            ex.add("send_address", addr);
            ex.addProperty("send_time", str(t.get("day")));
            ex.add("send_time_interval", o("start_time", t.get("start_time"), "end_time", t.get("end_time")));
        }
        o.getAsJsonArray("_events").add(o("title", "已重新预约上门取件：" + str(t.get("day")) + " " + str(t.get("start_time")), "create_time", now(), "done", true));
    }

    static JsonObject keeper(User u) {
        int total = 0, count = 0;
        for (JsonObject o : u.orders) {
            JsonObject vi = o.getAsJsonObject("valuation_order_info");
            if (vi != null && num(vi.get("valuation_status")) == 2) total += num(vi.get("price"));
            if (num(o.get("_st")) > 0 || num(o.get("order_type")) == VALUATION) count++;
        }
        return o("total_price", total, "object_count", count, "url", "{host}/h5/housekeeper");
    }

    private static JsonArray objects(User u) {
        JsonArray r = new JsonArray();
        for (JsonObject o : u.orders) {
            int type = num(o.get("order_type"));
            if (type != VALUATION && num(o.get("_st")) == 0) continue;
            JsonObject l = o.getAsJsonObject("luxury_object"), vi = o.getAsJsonObject("valuation_order_info");
            if (vi != null && num(vi.get("valuation_status")) == 1) vi = null;
            r.add(o("object_id", Math.abs(str(o.get("order_id")).hashCode() % 100000), "brand_id", l.get("brand_id"), "brand_name", l.get("brand_name"),
                    "primary_category_id", 0, "primary_category_name", "", "category_id", l.get("category_id"), "category_name", l.get("category_name"),
                    "image_url", l.get("image_url"), "restore_tip", type == VALUATION ? "" : "建议定期护理", "object_source", type,
                    "valuation_price", vi == null ? 0 : num(vi.get("price")), "can_valuation", vi == null, "is_valuating", vi == null && type == VALUATION,
                    "fineness_id", 0, "fineness_name", "", "url", "bds-hermes://order_detail?order_id=" + str(o.get("order_id")) + "&order_type=" + type));
        }
        return r;
    }

    static void register() {
        H realtime = c -> {
            JsonObject r = seedObj("realtime");
            int i = 0;
            for (JsonObject x : list(r.getAsJsonArray("realtime_order_infos"))) x.addProperty("finish_time", (int) now() - 300 * ++i);
            r.addProperty("last_finish_time", (int) now());
            return r;
        };
        on("GET /v1/realtime_valuation_infos", realtime);
        on("GET /v1/realtime_sale_infos", realtime);
        on("GET /v1/valuation_sale_brands", c -> {
            JsonArray all = new JsonArray(), hot = new JsonArray();
            for (JsonObject b : list(seed.getAsJsonArray("brands"))) {
                all.add(saleBrand(b));
                if (b.has("hot")) hot.add(saleBrand(b));
            }
            return o("brands", all, "hot_brands", hot);
        });
        on("GET /v1/valuation_sale_styles", c -> o("valuation_sale_styles", filter(seedArr("styles"),
                s -> num(s.get("primary_category_id")) == c.i("primary_category_id") && (num(s.get("brand_id")) == 0 || num(s.get("brand_id")) == c.i("brand_id")))));
        H home = c -> {
            JsonObject r = seedObj("valuation_home");
            r.add("primary_categories", seedArr("valuation_categories"));
            return r;
        };
        on("GET /v1/valuation_info", home);
        on("GET /v1/sale_info", home);
        on("GET /v1/sale_shops", c -> {
            JsonArray days = new JsonArray();
            long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
            for (int d = 1; d <= 3; d++) days.add(today + d * 86400L);
            JsonArray shops = filter(seedArr("shops"), x -> !c.b("is_watch_category") || x.has("watch"));
            for (JsonObject x : list(shops)) {
                x.add("send_days", days);
                x.addProperty("selected", false);
            }
            return o("sale_shops", shops);
        });
        on("GET /v1/valuation/extra_judge", c -> {
            JsonObject p = primary(c.i("primary_category_id"));
            return o("need_scarf_size", p.has("need_scarf_size"), "need_bag_base_len", p.has("need_bag_base_len"));
        });
        on("GET /v1/auto_valuation_models", c -> {
            JsonArray brands = new JsonArray();
            for (JsonObject b : list(seed.getAsJsonArray("brands"))) {
                JsonArray models = filter(seedArr("models"), m -> num(m.get("brand_id")) == num(b.get("brand_id"))
                        && num(m.get("primary_category_id")) == c.i("primary_category_id"));
                for (JsonObject m : list(models)) m.addProperty("model_id", str(m.get("model_id")));
                if (models.size() == 0) continue;
                JsonObject sb = saleBrand(b);
                sb.add("valuation_models", models);
                brands.add(sb);
            }
            return o("auto_valuation_brands", brands);
        });
        on("GET /v1/auto_valuation_info", c -> {
            model(c.i("model_id"));
            return o("finess_configs", seedArr("finenesses"), "accessories", seedArr("accessories"));
        });
        on("POST /v1/auto_valuation_orders", c -> {
            User u = c.u();
            JsonObject m = model(c.i("model_id"));
            if (c.i("finess_id") == 0) throw new ApiError(1086, "请选择物品成色");
            need(find(seed.getAsJsonArray("finenesses"), "finess_id", c.i("finess_id")), "成色");
            JsonObject lux = lux(num(m.get("primary_category_id")), num(m.get("brand_id")), 0, new JsonArray());
            lux.addProperty("model_id", c.i("model_id"));
            lux.add("model_name", m.get("name"));
            lux.addProperty("finess_id", c.i("finess_id"));
            lux.add("finess_name", find(seed.getAsJsonArray("finenesses"), "finess_id", c.i("finess_id")).get("name"));
            JsonArray acc = new JsonArray();
            for (JsonElement id : c.arr("accessory_ids")) acc.add(need(find(seed.getAsJsonArray("accessories"), "accessory_id", str(id)), "配件").get("name"));
            lux.add("accessories", acc);
            lux.add("image_parts", m.get("image_parts"));
            lux.add("need_dial_diameter", m.get("need_dial_diameter"));
            lux.add("need_purchase_year", m.get("need_purchase_year"));
            JsonObject o = base(VALUATION, "V", lux);
            o.addProperty("_owner", u.phone);
            o.addProperty("is_auto_valuation", true);
            u.orders.add(0, o);
            valuated(u, o, true);
            JsonObject vi = o.getAsJsonObject("valuation_order_info");
            return o("order_id", o.get("order_id"), "price", vi.get("price"), "price_delta", vi.get("price_delta"), "max_price", vi.get("max_price"),
                    "has_sale_coupon", hasCoupon(u), "need_dial_diameter", m.get("need_dial_diameter"), "need_purchase_year", m.get("need_purchase_year"),
                    "imageParts", m.get("image_parts"), "brandName", lux.get("brand_name"), "styleName", m.get("name"), "modelID", str(m.get("model_id")));
        });
        on("POST /v1/valuation_orders", c -> {
            User u = c.u();
            JsonArray images = images(c);
            JsonObject st = style(c.i("style_id"));
            checkImages(st.getAsJsonArray("parts"), images);
            JsonObject p = primary(c.i("primary_category_id"));
            if (p.has("need_bag_base_len") && c.i("bag_base_len") <= 0) throw new ApiError(1082, "请输入底部长度");
            if (p.has("need_scarf_size") && c.s("scarf_size").isEmpty()) throw new ApiError(1082, "请输入围巾尺寸");
            JsonObject lux = lux(c.i("primary_category_id"), c.i("brand_id"), c.i("style_id"), images);
            for (String k : new String[]{"bag_base_len", "dial_diameter", "purchase_year"}) lux.addProperty(k, c.i(k));
            lux.addProperty("scarf_size", c.s("scarf_size"));
            JsonObject o;
            if (!c.s("order_id").isEmpty()) {
                o = Orders.order(u, c.s("order_id"));
                if (!o.get("can_resubmit_valuation").getAsBoolean()) throw new ApiError(1087, "订单当前不能重新提交");
                o.add("valuation_order_luxury_object", lux);
                o.addProperty("_st", 0);
            } else {
                o = base(VALUATION, "V", lux);
                o.addProperty("_owner", u.phone);
                o.addProperty("is_auto_valuation", false);
                u.orders.add(0, o);
            }
            o.addProperty("remark", c.s("remark"));
            o.getAsJsonObject("luxury_object").addProperty("image_url", firstImage(lux));
            o.add("valuation_order_info", o("max_price", 0, "price", 0, "price_delta", 0, "valuation_time", 0, "valuation_status", 1,
                    "valuation_fail_reason", "", "expected_finish_time", now() + 7200));
            refreshValuation(o);
            return o("order_id", o.get("order_id"), "valuation_duration", str(seedObj("fixed").getAsJsonObject("GET /v1/config").get("valuation_duration_summary")));
        });
        on("GET /v1/valuation_order_sale", c -> {
            User u = c.u();
            JsonObject o = Orders.order(u, c.s("valuation_order_id")), lux = o.getAsJsonObject("valuation_order_luxury_object");
            boolean auto = o.has("is_auto_valuation") && o.get("is_auto_valuation").getAsBoolean();
            return o("need_expected_price", true, "has_sale_coupon", hasCoupon(u), "order_id", o.get("order_id"),
                    "need_upload_info", auto && lux.getAsJsonArray("image_urls").size() == 0, "model_id", lux.get("model_id"),
                    "name", auto ? lux.get("model_name") : lux.get("style_name"), "brand_name", lux.get("brand_name"), "brand_chinese_name", lux.get("brand_chinese_name"),
                    "image_url", firstImage(lux), "parts", lux.get("image_parts"), "need_dial_diameter", lux.get("need_dial_diameter"),
                    "need_purchase_year", lux.get("need_purchase_year"));
        });
        on("POST /v1/valuation_order_sale", c -> {
            User u = c.u();
            JsonObject o = Orders.order(u, c.s("order_id")), lux = o.getAsJsonObject("valuation_order_luxury_object");
            JsonArray images = images(c);
            checkImages(lux.getAsJsonArray("image_parts"), images);
            lux.add("image_urls", images);
            for (String k : new String[]{"bag_base_len", "dial_diameter", "purchase_year"}) if (c.i(k) > 0) lux.addProperty(k, c.i(k));
            o.addProperty("_expected_price", c.i("expected_price"));
            o.addProperty("remark", c.s("remark"));
            return null;
        });
        on("POST /v1/sale_orders", c -> {
            User u = c.u();
            if (!c.s("last_prebill_id").isEmpty()) {
                JsonObject last = PREBILLS.remove(c.s("last_prebill_id"));
                if (last != null && !last.get("paid").getAsBoolean())
                    for (JsonElement id : last.getAsJsonArray("order_ids")) u.orders.removeIf(x -> str(x.get("order_id")).equals(str(id)) && num(x.get("_st")) == 0);
            }
            JsonObject send = withAddress(u, c.obj("send_express_info"));
            Ctx s = new Ctx("", "", send, "");
            if (s.i("sale_express_type") == 2) send.add("sale_shop", need(find(seed.getAsJsonArray("shops"), "shop_id", s.s("sale_shop_id")), "门店"));
            else if (!send.has("address") || !send.get("address").isJsonObject() || num(send.getAsJsonObject("address").get("address_id")) == 0)
                throw new ApiError(1068, "请选择取件地址");
            else if (str(s.obj("express_send_time").get("day")).isEmpty()) throw new ApiError(1084, "请选择上门时间");
            int insure = s.i("insure_price") > 0 ? insureFee(s.i("insure_price") / 100) * 100 : 0;
            send.addProperty("insure_fee", insure);
            JsonObject lux;
            JsonObject valuation = c.s("valuation_order_id").isEmpty() ? null : Orders.order(u, c.s("valuation_order_id"));
            int expected = c.i("expected_price");
            if (valuation != null) {
                if (!valuation.get("can_sell").getAsBoolean()) throw new ApiError(1103, "该估价单已提交寄卖");
                lux = valuation.getAsJsonObject("valuation_order_luxury_object").deepCopy();
                if (expected == 0) expected = num(valuation.get("_expected_price"));
                valuation.addProperty("_sale_id", "");
            } else {
                JsonArray urls = c.arr("image_urls");
                if (urls.size() == 0) throw new ApiError(1082, "请上传正面照片");
                if (c.i("brand_id") == 0) throw new ApiError(1082, "请选择品牌");
                lux = lux(c.i("primary_category_id"), c.i("brand_id"), c.i("style_id"), arr(List.of(o("part_id", 1, "part_name", "正面", "image_urls", urls))));
            }
            JsonObject o = c.s("sale_order_id").isEmpty() ? newSale(u, lux, send, expected) : resubmit(sale(u, c.s("sale_order_id")), lux, send, expected);
            o.addProperty("remark", c.s("user_remark"));
            if (valuation != null) {
                valuation.addProperty("_sale_id", str(o.get("order_id")));
                Sale.refreshValuation(valuation);
                o.add("valuation_order_info", valuation.get("valuation_order_info"));
            }
            if (insure > 0) {
                refresh(o);
                JsonObject pb = Orders.prebill(u, "sale_insure", insure);
                pb.addProperty("scope", 0);
                pb.add("order_ids", arr(List.of(o.get("order_id"))));
                return o("prebill_id", pb.get("prebill_id"), "total_fee", insure);
            }
            step(u, o, 1, s.i("sale_express_type") == 2 ? "请按预约时间将物品送至门店" : "顺丰快递员将按预约时间上门取件");
            return o("prebill_id", "", "total_fee", 0);
        });
        on("GET /v1/express_insure_fee", c -> o("fee", insureFee(c.i("insure_price"))));
        on("GET /v1/sale_order_calculate_price", c -> {
            JsonObject o = sale(c.u(), c.s("order_id"));
            JsonObject quote = o.getAsJsonObject("sale_order_info").getAsJsonObject("sale_quote_info");
            int price = c.i("new_price") > 0 ? c.i("new_price") : quote == null ? 0 : num(quote.get("sale_price"));
            JsonObject fee = seedObj("sale_fee");
            int own = num(fee.get("expect_price_trans_fee_percent"));
            return o("sale_price", price, "sale_trans_fee", transFee(price, c.i("new_price") > 0), "sale_receive_price", price - transFee(price, c.i("new_price") > 0),
                    "sale_trans_fee_percent", fee.get("sale_trans_fee_percent"), "expect_price_trans_fee_percent", own,
                    "expect_price_trans_fee_calculate_js", "function calculateTransFee(price) {var f = Math.round(price*" + own
                            + "/100); if (f < 100) {f = 100;} if (f > 4999) {f = 4999;} return price - f;};");
        });
        H saleCoupons = c -> {
            User u = c.u();
            JsonArray[] cs = Orders.usable(u, 4, c.i("sale_or_recycle_price"));
            if (c.path.endsWith("coupons")) return o("available_coupons", cs[0], "unavailable_coupons", cs[1]);
            JsonObject cp = find(cs[0], "coupon_id", c.i("coupon_id"));
            int fee = cp == null ? 0 : Orders.discount(cp, c.i("sale_or_recycle_price"));
            return o("coupon_id", c.i("coupon_id"), "coupon_fee", fee, "coupon_valid", cp != null, "pay_fee", c.i("sale_or_recycle_price") + fee,
                    "activity_coupon_id", 0, "activity_coupon_fee", 0);
        };
        on("GET /v1/sale/coupons", saleCoupons);
        on("GET /v1/sale/coupon_fee", saleCoupons);
        on("GET /v1/sale/has_coupon", c -> o("has_sale_coupon", hasCoupon(userOf(c.sid))));
        on("GET /v1/sale/brand_msg", c -> {
            JsonObject b = Orders.brand(c.i("brand_id"));
            return o("message", b == null ? "" : str(b.get("brand_name")) + " 近30天平均成交周期7天");
        });
        H accept = c -> {
            User u = c.u();
            JsonObject o = sale(u, c.s("order_id"));
            int st = num(o.get("_st"));
            boolean recycle = c.path.endsWith("recycle");
            if (recycle ? !o.get("can_recycle").getAsBoolean() && !o.get("can_recycle_immediately").getAsBoolean() : st != 3) throw new ApiError(1103, "订单状态已变化，请刷新");
            JsonObject quote = o.getAsJsonObject("sale_order_info").getAsJsonObject("sale_quote_info");
            int price = c.i("price") > 0 ? c.i("price") : num(quote.get(recycle ? "recycle_price" : "sale_price"));
            if (c.i("coupon_id") > 0) {
                JsonObject cp = find(Orders.usable(u, 4, price)[0], "coupon_id", c.i("coupon_id"));
                if (cp == null) throw new ApiError(1076, "优惠券已被使用或已失效");
                cp = find(u.coupons, "coupon_id", c.i("coupon_id"));
                cp.addProperty("coupon_status", 2);
                o.addProperty("_coupon_fee", Orders.discount(cp, price));
            }
            if (c.p.has("receipt_account_info") && c.p.get("receipt_account_info").isJsonObject())
                o.getAsJsonObject("sale_order_info").add("receipt_account_info", account(c));
            if (recycle) {
                if (price < num(quote.get("recycle_price"))) price = num(quote.get("recycle_price"));
                o.addProperty("_recycled", true);
                o.getAsJsonObject("sale_order_info").addProperty("recycle_finish_time", now());
                o.getAsJsonObject("sale_order_info").getAsJsonObject("receipt_progress").addProperty("receipt_status", 1);
                quote.addProperty("sale_receive_fee", price + num(o.get("_coupon_fee")));
                o.addProperty("appraisal_time", now() + 86400);
                step(u, o, 5, "平台已回收 ¥" + price / 100 + "，打款中");
                return o("coupon_value_summary", num(o.get("_coupon_fee")) > 0 ? "已使用优惠券，多得 ¥" + num(o.get("_coupon_fee")) / 100 : "");
            }
            if (price < 20000) throw new ApiError(1088, "请输入大于200的金额");
            quote.addProperty("sale_price", price);
            quote.addProperty("sale_receive_fee", price - transFee(price, c.i("sale_price_mode") == 2) + num(o.get("_coupon_fee")));
            o.addProperty("_sold_by_sale", true);
            o.getAsJsonObject("sale_order_info").addProperty("start_sale_time", now());
            o.getAsJsonArray("sale_price_logs").add(o("sale_price", price, "coupon_fee", num(o.get("_coupon_fee")), "sale_time", String.valueOf(now())));
            step(u, o, 4, "已开始寄卖，售价 ¥" + price / 100);
            return o("coupon_value_summary", num(o.get("_coupon_fee")) > 0 ? "已使用优惠券，多得 ¥" + num(o.get("_coupon_fee")) / 100 : "");
        };
        on("PUT /v1/sale_orders/sale_price", accept);
        on("PUT /v1/sale_orders/recycle", accept);
        on("PUT /v1/sale_orders/decrease_price", c -> {
            User u = c.u();
            JsonObject o = sale(u, c.s("order_id"));
            JsonObject quote = o.getAsJsonObject("sale_order_info").getAsJsonObject("sale_quote_info");
            int now = num(quote.get("sale_price")), price = c.i("new_sale_price");
            if (num(o.get("_st")) != 4) throw new ApiError(1103, "订单状态已变化，请刷新");
            if (price < 20000 || price >= now) throw new ApiError(1088, "降价金额不能大于现有寄卖价");
            quote.addProperty("sale_price", price);
            quote.addProperty("sale_receive_fee", price - transFee(price, true) + num(o.get("_coupon_fee")));
            o.getAsJsonArray("sale_price_logs").add(o("sale_price", price, "coupon_fee", num(o.get("_coupon_fee")), "sale_time", String.valueOf(now())));
            step(u, o, 4, "寄卖价已调整为 ¥" + price / 100);
            return null;
        });
        on("PUT /v1/sale_orders/sale_bargain", c -> {
            User u = c.u();
            for (JsonObject o : u.orders) {
                JsonObject b = o.getAsJsonObject("sale_bargain");
                if (b == null || num(b.get("bargain_id")) != c.i("sale_bargain_id")) continue;
                if (c.i("result") == 1) sold(u, o, num(b.get("price")));
                else if (c.i("result") == 2) {
                    o.remove("sale_bargain");
                    step(u, o, 4, "已拒绝买家出价，继续寄卖");
                }
                return null;
            }
            throw new ApiError(1103, "出价已失效");
        });
        on("PUT /v1/sale_orders/continue_sale", c -> {
            User u = c.u();
            JsonObject o = sale(u, c.s("order_id"));
            if (num(o.get("_st")) != 3 && num(o.get("_st")) != 4) throw new ApiError(1103, "订单状态已变化，请刷新");
            o.getAsJsonObject("sale_order_info").getAsJsonObject("sale_quote_info").addProperty("is_requoted_recycle", false);
            step(u, o, 4, "继续寄卖");
            return null;
        });
        on("PUT /v1/sale_orders/requote", c -> {
            User u = c.u();
            JsonObject o = sale(u, c.s("order_id"));
            JsonObject quote = o.getAsJsonObject("sale_order_info").getAsJsonObject("sale_quote_info");
            if (quote == null || quote.get("is_requoting_recycle").getAsBoolean()) throw new ApiError(1103, "订单状态已变化，请刷新");
            quote.addProperty("is_requoting_recycle", true);
            step(u, o, num(o.get("_st")), "已申请重新报价");
            return null;
        });
        on("PUT /v1/sale_orders/receipt_account", c -> {
            JsonObject o = sale(c.u(), c.s("order_id"));
            o.getAsJsonObject("sale_order_info").add("receipt_account_info", account(c));
            return null;
        });
        on("PUT /v1/sale_orders/recv_info", c -> {
            User u = c.u();
            JsonObject o = sale(u, c.s("order_id"));
            JsonObject recv = withAddress(u, c.obj("recv_express_info"));
            if (!recv.has("address") || !recv.get("address").isJsonObject()) throw new ApiError(1068, "请选择送回地址");
            o.getAsJsonObject("sale_order_info").add("recv_express_info", recv);
            step(u, o, 8, "物品将寄回您的地址");
            return null;
        });
        on("DELETE /v1/sale_orders", c -> {
            User u = c.u();
            JsonObject o = sale(u, c.s("order_id"));
            int st = num(o.get("_st"));
            if (st > 4 && st != 0) throw new ApiError(1103, "订单状态已变化，请刷新");
            JsonObject recv = withAddress(u, c.obj("recv_express_info"));
            o.addProperty("cancel_reason", c.s("reason"));
            o.getAsJsonObject("cancel_info").addProperty("cancel_time", now());
            if (st >= 2 && recv.has("address") && recv.get("address").isJsonObject()) {
                o.getAsJsonObject("sale_order_info").add("recv_express_info", recv);
                step(u, o, 8, "寄卖已取消，物品将寄回");
            } else step(u, o, 7, "寄卖已取消");
            JsonObject send = o.getAsJsonObject("sale_order_info").getAsJsonObject("send_express_info");
            return o("message", st == 1 && send != null && num(send.get("insure_fee")) > 0 ? "保价费将原路退回" : "寄卖已取消");
        });
        on("GET /v1/sale/express_info", c -> expressInfo(sale(c.u(), c.s("order_id"))));
        on("POST /v1/sale/express_reorder", c -> {
            User u = c.u();
            JsonObject o = sale(u, c.s("order_id"));
            if (num(o.get("_st")) != 1) throw new ApiError(1070, "物品已取件，不能重新预约");
            reorder(u, o, c);
            return null;
        });
        on("GET /v1/housekeeper/info", c -> keeper(c.u()));
        H serviceHome = c -> {
            User u = c.u();
            JsonObject r = seedObj("service_home");
            JsonArray objects = objects(u);
            JsonObject k = keeper(u);
            int valuating = filter(objects, x -> x.get("is_valuating").getAsBoolean()).size();
            r.add("housekeeper_object_stats", o("object_count", objects.size(), "object_valuating_count", valuating,
                    "object_valuated_count", filter(objects, x -> num(x.get("valuation_price")) > 0).size(), "total_price", k.get("total_price"), "exceed_percent", 0));
            JsonObject chosen = c.i("housekeeper_object_id") == 0 ? null : find(objects, "object_id", c.i("housekeeper_object_id"));
            r.add("object_infos", objects);
            JsonArray goods = new JsonArray();
            for (JsonObject g : list(seed.getAsJsonArray("goods")))
                if (chosen == null || num(g.get("goods_brand_id")) == num(chosen.get("brand_id")))
                    goods.add(o("goods_id", g.get("goods_id"), "goods_spec_id", g.get("goods_spec_id"), "goods_name", g.get("goods_name"), "goods_storage", g.get("goods_storage"),
                            "goods_image_url", g.get("goods_image_url"), "goods_price", g.get("goods_price"), "goods_market_price", g.get("goods_market_price"),
                            "goods_detail_url", g.get("goods_detail_url"), "price_tag", g.get("price_tag"), "is_goods", true));
            r.getAsJsonObject("recommend_goods_config").add("goods_infos", goods);
            return r;
        };
        on("GET /v2/service_home_info", serviceHome);
        on("GET /v2/service_home_recommend_info", serviceHome);
    }
}
