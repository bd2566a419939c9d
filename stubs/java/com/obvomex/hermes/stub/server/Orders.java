// Stand-in for the app's API server (the real one can't be had): wash and repair orders, prebills, coupons, bills (unpaid unless a test sets paid) and the workshop's steps.
package com.obvomex.hermes.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.obvomex.hermes.stub.server.Api.*;

final class Orders {
    static final int CLEAN = 2, RESTORE = 3, VALUATION = 6, SALE = 7;
    private static final String[] TEXT = {"待支付", "待取件", "待确认方案", "护理中", "待确认效果", "待收货", "已完成", "已关闭"};

    private Orders() {
    }

    static JsonObject order(User u, String id) {
        for (JsonObject o : u.orders) if (str(o.get("order_id")).equals(id)) return o;
        throw new ApiError(1057, "订单不存在");
    }

    static JsonObject service(int id) {
        return need(find(seed.getAsJsonArray("services"), "service_id", id), "服务");
    }

    static JsonObject workshop(JsonObject s, int workshopId) {
        JsonObject w = find(s.getAsJsonArray("service_workshops"), "workshop_id", workshopId);
        return w != null ? w : find(s.getAsJsonArray("service_workshops"), "workshop_id", num(s.get("default_service_workshop_id")));
    }

    static JsonObject line(JsonObject item) {
        JsonObject s = service(num(item.get("service_id")));
        JsonObject w = workshop(s, num(item.get("service_workshop_id")));
        int price = w != null ? num(w.get("price")) : num(s.get("price"));
        int count = s.get("countable").getAsBoolean() ? Math.max(1, num(item.get("count"))) : 1;
        return o("service_id", s.get("service_id"), "service_workshop_id", w == null ? 0 : w.get("workshop_id"), "title", s.get("title"),
                "workshop_name", w == null ? "" : w.get("workshop_name"), "price", price, "origin_price", s.get("origin_price"),
                "count", count, "fee", price * count, "countable", s.get("countable"), "order_service_id", nextId());
    }

    static int sum(JsonArray lines) {
        int t = 0;
        for (JsonElement e : lines) t += num(e.getAsJsonObject().get("fee"));
        return t;
    }

    static JsonObject category(int id) {
        for (JsonObject p : list(seed.getAsJsonArray("primary_categories"))) {
            JsonObject c = find(p.getAsJsonArray("luxury_categories"), "category_id", id);
            if (c != null) return c;
        }
        return null;
    }

    static JsonObject brand(int id) {
        return find(seed.getAsJsonArray("brands"), "brand_id", id);
    }


    static JsonObject giveCoupon(User u, JsonObject template) {
        JsonObject c = template.deepCopy();
        for (String k : new String[]{"new_user", "receivable", "code", "valid_days"}) c.remove(k);
        c.addProperty("template_id", num(template.get("coupon_id")));
        c.addProperty("coupon_id", nextId());
        c.addProperty("coupon_user_tab_id", num(c.get("coupon_id")));
        c.addProperty("coupon_status", 1);
        c.addProperty("start_time", now());
        c.addProperty("end_time", now() + 86400L * Math.max(1, num(template.get("valid_days"))));
        c.addProperty("selected", false);
        u.coupons.add(c);
        return c;
    }

    static int status(JsonObject c) {
        int s = num(c.get("coupon_status"));
        return s == 1 && c.get("end_time").getAsLong() < now() ? 3 : s;
    }

    static JsonArray coupons(User u, int group, String scopes, int status) {
        JsonArray scope = new Ctx("", "", o("s", scopes), "").arr("s");
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject c : list(u.coupons)) {
            int s = status(c);
            if (!in(scope, num(c.get("coupon_scope")))) continue;
            if (group == 1 ? s == 1 : (status > 0 ? s == status : s != 1)) {
                JsonObject x = c.deepCopy();
                x.addProperty("coupon_status", s);
                r.add(x);
            }
        }
        r.sort(Comparator.comparingLong(x -> -x.get("start_time").getAsLong()));
        return arr(r);
    }

    static int discount(JsonObject c, int fee) {
        int t = num(c.get("discount_type"));
        int d = t == 2 || t == 6 || t == 8 ? fee * (100 - num(c.get("discount_percent"))) / 100 : t == 4 ? fee : num(c.get("discount_amount"));
        return Math.max(0, Math.min(d, fee));
    }

    static int scopeOf(int orderType) {
        return orderType == CLEAN ? 2 : orderType == SALE ? 4 : 1;
    }

    static JsonArray[] usable(User u, int scope, int fee) {
        JsonArray ok = new JsonArray(), bad = new JsonArray();
        for (JsonObject c : list(coupons(u, 1, String.valueOf(scope), 0))) (fee >= num(c.get("min_total_fee")) ? ok : bad).add(c);
        List<JsonObject> sorted = list(ok);
        sorted.sort(Comparator.comparingInt(c -> -discount(c, fee)));
        return new JsonArray[]{arr(sorted), bad};
    }

    static JsonObject price(User u, int scope, int fee, int couponId, boolean noCoupon) {
        JsonArray[] cs = usable(u, scope, fee);
        JsonObject c = noCoupon ? null : couponId > 0 ? find(cs[0], "coupon_id", couponId) : cs[0].size() > 0 ? cs[0].get(0).getAsJsonObject() : null;
        int off = c == null ? 0 : discount(c, fee);
        return o("origin_fee", fee, "coupon_fee", off, "activity_coupon_fee", 0, "activity_coupon_tip", "", "activity_coupon_id", 0,
                "pay_fee", fee - off, "coupon_id", c == null ? 0 : c.get("coupon_id"), "coupon_valid", c != null,
                "available_coupons", cs[0], "unavailable_coupons", cs[1]);
    }


    static JsonObject prebill(User u, String kind, int total) {
        JsonObject pb = o("prebill_id", newId("PB"), "owner", u.phone, "kind", kind, "total_fee", total, "order_ids", new JsonArray(), "paid", false);
        PREBILLS.put(str(pb.get("prebill_id")), pb);
        return pb;
    }

    static JsonObject prebillOf(User u, String id) {
        JsonObject pb = PREBILLS.get(id);
        if (pb == null || !str(pb.get("owner")).equals(u.phone)) throw new ApiError(1057, "账单不存在");
        return pb;
    }

    static int prebillScope(JsonObject pb) {
        if (pb.has("scope")) return num(pb.get("scope"));
        JsonArray ids = pb.getAsJsonArray("order_ids");
        User u = USERS.get(str(pb.get("owner")));
        return ids.size() == 0 ? 1 : scopeOf(num(order(u, str(ids.get(0))).get("order_type")));
    }

    static JsonObject bill(User u, JsonObject pb, int balanceFee, int thirdFee, int paymentType, int channel, int couponId, int couponFee) {
        JsonObject b = o("bill_id", newId("B"), "owner", u.phone, "prebill_id", pb.get("prebill_id"), "bill_status", 1,
                "total_fee", num(pb.get("total_fee")), "origin_total_fee", num(pb.get("total_fee")), "balance_fee", balanceFee,
                "third_pay_fee", thirdFee, "payment_type", paymentType, "third_pay_channel", channel, "send_time", now(),
                "coupon_id", couponId, "coupon_fee", couponFee);
        BILLS.put(str(b.get("bill_id")), b);
        if (thirdFee == 0) settle(b);
        return b;
    }

    static JsonObject payView(JsonObject b) {
        JsonObject r = b.deepCopy();
        r.remove("owner");
        r.remove("prebill_id");
        String id = str(b.get("bill_id"));
        r.add("wechat_payment", o("appid", "wx-stand-in", "partnerid", "1900000001", "prepayid", "wx" + id, "noncestr", Integer.toHexString(id.hashCode()),
                "timestamp", now(), "sign", Integer.toHexString((id + "sign").hashCode())));
        r.add("alipay_payment", o("out_string", "app_id=stand-in&biz_content={\"out_trade_no\":\"" + id + "\"}", "biz_content", o("out_trade_no", id)));
        return r;
    }

    static void settle(JsonObject b) {
        if (num(b.get("bill_status")) == 2) return;
        User u = USERS.get(str(b.get("owner")));
        JsonObject pb = PREBILLS.get(str(b.get("prebill_id")));
        int balanceFee = num(b.get("balance_fee"));
        if (balanceFee > u.balance()) {
            b.addProperty("bill_status", 4);
            b.addProperty("pay_failed_reason", "余额不足");
            return;
        }
        int fromActivity = Math.min(u.activity, balanceFee);
        u.activity -= fromActivity;
        u.recharged -= balanceFee - fromActivity;
        if (fromActivity > 0) history(u, "订单支付", -fromActivity, 2);
        if (balanceFee > fromActivity) history(u, "订单支付", fromActivity - balanceFee, 1);
        b.addProperty("bill_status", 2);
        b.addProperty("pay_time", now());
        JsonObject coupon = find(u.coupons, "coupon_id", num(b.get("coupon_id")));
        if (coupon != null) coupon.addProperty("coupon_status", 2);
        pb.addProperty("paid", true);
        String kind = str(pb.get("kind"));
        if (kind.equals("prepay")) {
            JsonObject fee = pb.getAsJsonObject("prepay_fee");
            u.recharged += num(fee.get("pay_amount"));
            u.activity += num(fee.get("prepay_amount")) - num(fee.get("pay_amount"));
            history(u, "充值", num(fee.get("pay_amount")), 1);
            if (num(fee.get("prepay_amount")) > num(fee.get("pay_amount"))) history(u, "充值赠送", num(fee.get("prepay_amount")) - num(fee.get("pay_amount")), 2);
            return;
        }
        for (JsonElement id : pb.getAsJsonArray("order_ids")) {
            JsonObject o = order(u, str(id));
            JsonObject pay = o("express_fee", 0, "total_fee", b.get("total_fee"), "coupon_fee", b.get("coupon_fee"),
                    "balance_fee", balanceFee, "third_pay_fee", b.get("third_pay_fee"), "third_pay_channel", b.get("third_pay_channel"), "pay_time", now());
            if (kind.equals("orders")) {
                o.add("payment_info", pay);
                o.addProperty("coupon_fee", num(pay.get("coupon_fee")));
                step(u, o, 1, "订单已支付，顺丰快递员将按预约时间上门取件");
            } else if (kind.equals("supplement")) {
                o.getAsJsonArray("supplement_services").addAll(pb.getAsJsonArray("lines"));
                event(o, "追加服务已支付");
            } else if (kind.equals("solution")) {
                o.getAsJsonArray("solution_services").addAll(pb.getAsJsonArray("lines"));
                step(u, o, 3, "修复方案已确认，开始护理");
            } else if (kind.equals("sale_insure")) {
                Sale.insurePaid(u, o);
            }
        }
    }

    static void history(User u, String title, int change, int type) {
        u.prepay.add(o("prepay_item_id", nextId(), "title", title, "balance_change", change, "create_time", now(), "account_type", type));
    }


    static void event(JsonObject o, String text) {
        o.getAsJsonArray("_events").add(o("title", text, "create_time", now(), "done", true));
    }

    static void step(User u, JsonObject o, int st, String text) {
        o.addProperty("_st", st);
        event(o, text);
        refresh(o);
        // The app's order_detail route opens wash and repair orders alike under the repair type, by their stage.
        message(u, 1, "订单" + TEXT[st], text, "bds-hermes://order_detail?order_id=" + str(o.get("order_id")) + "&order_type=" + RESTORE + "&order_stage=" + num(o.get("order_stage")));
    }

    static void refresh(JsonObject o) {
        int st = num(o.get("_st"));
        boolean restore = num(o.get("order_type")) == RESTORE;
        o.addProperty("order_stage", st == 0 ? 1 : st == 7 && !o.has("payment_info") ? 0 : st >= 6 ? 3 : 2);
        o.addProperty("order_status_text", o.has("_closed") ? str(o.get("_closed")) : TEXT[st]);
        o.addProperty("order_status_text_color", st == 0 ? "#F19722" : "#333333");
        o.addProperty("order_status_desc", str(o.getAsJsonArray("_events").get(o.getAsJsonArray("_events").size() - 1).getAsJsonObject().get("title")));
        if (st != 0) o.addProperty("expire_time", 0);
        o.addProperty("can_pay", st == 0);
        o.addProperty("can_cancel", st == 0);
        o.addProperty("can_check_express", st == 1 && num(o.getAsJsonObject("express_info").get("send_express_type")) == 1 || st == 5);
        o.addProperty("can_retry_express", st == 1);
        o.addProperty("can_reorder_express", st == 1);
        o.addProperty("can_confirm_solution", st == 2);
        o.addProperty("can_access_solution", restore && st >= 2 && st <= 6 && o.has("_solution"));
        o.addProperty("can_confirm_result", st == 4);
        o.addProperty("can_access_result", restore && st >= 4 && st <= 6);
        o.addProperty("can_confirm_receipt", st == 5);
        o.addProperty("can_check_timeline", st > 0);
        o.addProperty("can_check_object_photos", st >= 2 && st <= 6);
        o.addProperty("can_add_supplement_order", restore && st >= 1 && st <= 3);
        o.addProperty("can_refund", st == 1);
        o.addProperty("can_sale_when_cancel", restore && st == 1);
        o.addProperty("can_comment", st == 6 && !o.get("is_comment").getAsBoolean());
        o.addProperty("order_comment_button_text", o.get("is_comment").getAsBoolean() ? "查看评价" : "评价");
        o.addProperty("invalid", st == 7);
        o.addProperty("has_refund", o.has("refund_info"));
        o.getAsJsonObject("cancel_info").addProperty("canceled", st == 7);
        int total = sum(o.getAsJsonArray("services"));
        o.addProperty("fee", total);
        o.addProperty("total_fee", total + sum(o.getAsJsonArray("solution_services")) + sum(o.getAsJsonArray("supplement_services")));
    }

    static JsonObject newOrder(User u, JsonObject item) {
        Ctx c = new Ctx("", "", item, "");
        JsonObject lux = c.obj("luxury_object");
        int catId = num(lux.has("category_id") ? lux.get("category_id") : lux.get("categroy_id")), brandId = num(lux.get("brand_id"));
        JsonObject cat = need(category(catId), "品类"), brand = need(brand(brandId), "品牌");
        JsonArray lines = new JsonArray(), images = c.arr("images"), urls = new JsonArray();
        for (JsonElement s : c.arr("services")) lines.add(line(s.getAsJsonObject()));
        if (lines.size() == 0) throw new ApiError(1065, "请选择服务");
        for (JsonElement im : images) if (im.isJsonObject()) urls.addAll(new Ctx("", "", im.getAsJsonObject(), "").arr("image_urls"));
        int type = c.i("order_type") == CLEAN ? CLEAN : RESTORE;
        JsonObject o = o("order_id", newId(type == CLEAN ? "C" : "R"), "order_type", type, "_st", 0, "create_time", now(), "remark", "",
                "luxury_object", o("brand_id", brandId, "brand_name", brand.get("brand_name"), "category_id", catId, "category_name", cat.get("category_name"),
                        "color", "", "texture", "", "image_url", urls.size() > 0 ? urls.get(0) : cat.get("image_url"), "image_urls", images),
                "is_watch_category", cat.get("is_watch_category"), "services", lines, "solution_services", new JsonArray(),
                "supplement_services", new JsonArray(), "_images", images, "_events", new JsonArray(), "is_comment", false, "coupon_fee", 0,
                "cancel_info", o("canceled", false, "auto_cancel_time", now() + 86400, "cancel_time", 0), "expire_time", now() + 86400,
                "refund_reason_list", seedArr("refund_reasons"), "payment_info", null,
                "express_info", o("insure_price", 0, "insure_fee", 0, "send_address", null, "recv_address", null, "send_time", "", "send_time_interval", null));
        for (String k : Sale.BOOLS) o.addProperty(k, false);
        event(o, "订单已提交，等待支付");
        refresh(o);
        u.orders.add(0, o);
        return o;
    }

    static int estimatedDays(JsonObject o) {
        int d = 0;
        for (JsonElement l : o.getAsJsonArray("services")) d = Math.max(d, num(service(num(l.getAsJsonObject().get("service_id"))).get("estimated_days")));
        return d;
    }

    static boolean advance(String orderId) {
        for (User u : USERS.values())
            for (JsonObject o : u.orders) {
                if (!str(o.get("order_id")).equals(orderId)) continue;
                int type = num(o.get("order_type")), st = num(o.get("_st"));
                if (type == VALUATION || type == SALE) return Sale.advance(u, o);
                if (st == 0) {
                    o.addProperty("_closed", "已失效");
                    o.getAsJsonObject("cancel_info").addProperty("cancel_time", now());
                    step(u, o, 7, "订单超时未支付，已失效");
                } else if (st == 2 && type == RESTORE) {
                    JsonObject sol = o.getAsJsonObject("_solution");
                    sol.addProperty("solution_version", num(sol.get("solution_version")) + 1);
                    event(o, "工坊已更新修复方案，请重新确认");
                } else if (st == 1 && type == RESTORE) {
                    o.add("_solution", solution(o));
                    step(u, o, 2, "工坊已给出修复方案，请确认");
                } else if (st == 1) step(u, o, 3, "物品已签收，开始清洗");
                else if (st == 3 && type == RESTORE) {
                    o.addProperty("_result_time", (int) now());
                    step(u, o, 4, "修复完成，请确认修复效果");
                } else if (st == 3) step(u, o, 5, "清洗完成，物品已寄回");
                else return false;
                return true;
            }
        return false;
    }

    private static JsonObject solution(JsonObject o) {
        JsonArray items = new JsonArray();
        List<Integer> bought = new ArrayList<>();
        for (JsonObject l : list(o.getAsJsonArray("services"))) {
            bought.add(num(l.get("service_id")));
            items.add(item(o, l, true));
        }
        for (JsonObject s : list(seed.getAsJsonArray("services")))
            if (num(s.get("service_type")) == 2 && !bought.contains(num(s.get("service_id"))) && items.size() <= bought.size())
                items.add(item(o, line(o("service_id", s.get("service_id"), "count", 1)), false));
        JsonObject part = o("luxury_part", o("part_id", 1, "part_name", "整体"), "solution_part_items", items);
        return o("fixable", true, "not_fixable_reason", "", "solution_version", 1, "solution_parts", arr(List.of(part)));
    }

    private static JsonObject item(JsonObject o, JsonObject l, boolean bought) {
        JsonObject s = service(num(l.get("service_id"))).deepCopy();
        JsonObject sv = o("service_workshop_name", l.get("workshop_name"), "is_price_difference", false, "bought", bought, "in_first_order", bought,
                "recommend", !bought, "service", s, "count", l.get("count"), "fee", l.get("fee"), "different_price", 0,
                "first_bought_service_id", bought ? l.get("service_id") : 0, "service_workshop_id", l.get("service_workshop_id"), "solution_item_service_id", nextId());
        return o("fixable", true, "image_url", o.getAsJsonObject("luxury_object").get("image_url"), "special_remark", "",
                "default_service_workshop_id", l.get("service_workshop_id"), "severity", bought ? 2 : 3, "mandatory", false,
                "item_summary", bought ? "已购服务" : "工坊建议：" + str(s.get("title")), "services", arr(List.of(sv)));
    }

    private static JsonObject address(User u, int id) {
        return id == 0 ? null : need(find(u.addresses, "address_id", id), "地址").deepCopy();
    }

    static JsonObject luxury(JsonObject o) {
        return o.getAsJsonObject("luxury_object").deepCopy();
    }

    static JsonArray sendTimes() {
        JsonArray days = new JsonArray();
        for (int d = 0; d < 3; d++) {
            JsonArray iv = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("express_times")) {
                String t = str(e);
                iv.add(o("isSelected", false, "start_time", t.split("-")[0], "end_time", t.split("-")[1]));
            }
            days.add(o("day", LocalDate.now().plusDays(d).toString(), "time_intervals", iv));
        }
        return days;
    }

    static void register() {
        on("GET /v1/available_express_send_times", c -> o("express_send_times", sendTimes()));
        on("GET /v1/cleaning_home_info", Orders::washHome);
        on("GET /v1/restore_home_info", Orders::washHome);
        on("GET /v1/luxury_brands", c -> {
            JsonArray all = seedArr("brands");
            return o("luxury_brands", all, "hot_brands", filter(all, b -> b.has("hot")));
        });
        H services = c -> {
            int type = c.path.endsWith("cleaning_services") ? 1 : c.i("service_group") == 2 ? 2 : 3;
            JsonArray r = filter(seedArr("services"), s -> num(s.get("service_type")) == type && in(s.getAsJsonArray("category_ids"), c.i("category_id")));
            return o("count", r.size(), "services", r);
        };
        on("GET /v1/cleaning_services", services);
        on("GET /v1/restore_services", services);
        on("GET /v1/service_detail", c -> {
            JsonObject s = service(c.i("service_id")).deepCopy();
            if (s.has("combo")) {
                JsonArray parts = new JsonArray();
                for (JsonElement id : s.getAsJsonArray("combo_service_ids")) parts.add(service(num(id)));
                s.getAsJsonObject("combo").add("restore_services", parts);
            }
            s.addProperty("price_in_combo", num(s.get("price")));
            return s;
        });
        on("GET /v1/service_comments", c -> {
            JsonArray all = SERVICE_COMMENTS.getOrDefault(c.i("service_id"), new JsonArray()).deepCopy();
            all.addAll(filter(seedArr("service_comments"), x -> num(x.get("service_id")) == c.i("service_id")));
            int count = c.i("count") > 0 ? c.i("count") : 20, last = c.i("last_id");
            JsonArray page = new JsonArray();
            boolean after = last == 0;
            for (JsonObject x : list(all)) {
                if (after && page.size() < count) page.add(x);
                if (num(x.get("comment_id")) == last) after = true;
            }
            return o("total_count", all.size(), "service_comments", page);
        });
        on("PUT /v1/calculate_prebill_fee", c -> {
            User u = c.u();
            int fee = 0, scope = 1;
            for (JsonElement e : c.arr("orders")) {
                Ctx it = new Ctx("", "", e.getAsJsonObject(), "");
                scope = scopeOf(it.i("order_type"));
                for (JsonElement s : it.arr("services")) fee += num(line(s.getAsJsonObject()).get("fee"));
            }
            return price(u, scope, fee, c.i("coupon_id"), c.b("not_use_coupon"));
        });
        on("POST /v1/orders", c -> {
            User u = c.u();
            if (!c.s("last_prebill_id").isEmpty()) {
                JsonObject last = PREBILLS.get(c.s("last_prebill_id"));
                if (last != null && !last.get("paid").getAsBoolean() && str(last.get("owner")).equals(u.phone)) {
                    for (JsonElement id : last.getAsJsonArray("order_ids")) u.orders.removeIf(x -> str(x.get("order_id")).equals(str(id)) && num(x.get("_st")) == 0);
                    PREBILLS.remove(c.s("last_prebill_id"));
                }
            }
            JsonArray ids = new JsonArray();
            int total = 0, days = 0;
            for (JsonElement e : c.arr("orders")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject o = item.has("order_id") && !str(item.get("order_id")).isEmpty() ? order(u, str(item.get("order_id"))) : newOrder(u, item);
                if (num(o.get("_st")) != 0) throw new ApiError(1066, "订单已支付");
                ids.add(o.get("order_id"));
                total += num(o.get("total_fee"));
                days = Math.max(days, estimatedDays(o));
            }
            if (ids.size() == 0) throw new ApiError(1065, "请选择服务");
            JsonObject pb = prebill(u, "orders", total);
            pb.add("order_ids", ids);
            return o("prebill_id", pb.get("prebill_id"), "origin_total_fee", total, "total_fee", total, "estimated_days", days, "order_ids", ids);
        });
        on("POST /v1/restore_supplement_orders", c -> {
            User u = c.u();
            JsonObject o = order(u, c.s("order_id"));
            if (!o.get("can_add_supplement_order").getAsBoolean()) throw new ApiError(1067, "当前订单不能追加服务");
            for (JsonObject pb : PREBILLS.values())
                if (str(pb.get("kind")).equals("supplement") && !pb.get("paid").getAsBoolean() && pb.getAsJsonArray("order_ids").get(0).getAsString().equals(c.s("order_id")))
                    throw new ApiError(1085, "该订单有待支付的追加服务，请先完成支付");
            JsonArray lines = new JsonArray();
            for (JsonElement s : c.arr("services")) lines.add(line(s.getAsJsonObject()));
            if (lines.size() == 0) throw new ApiError(1065, "请选择服务");
            JsonObject pb = prebill(u, "supplement", sum(lines));
            pb.add("order_ids", arr(List.of(o.get("order_id"))));
            pb.add("lines", lines);
            return o("prebill_id", pb.get("prebill_id"), "origin_total_fee", sum(lines), "total_fee", sum(lines), "estimated_days", 0, "order_ids", pb.get("order_ids"));
        });
        on("GET /v1/prebill/coupons", c -> {
            User u = c.u();
            JsonObject pb = prebillOf(u, c.s("prebill_id"));
            JsonArray[] cs = usable(u, prebillScope(pb), num(pb.get("total_fee")));
            return o("available_coupons", cs[0], "unavailable_coupons", cs[1]);
        });
        on("GET /v1/prebill/coupon_fee", c -> {
            User u = c.u();
            JsonObject pb = prebillOf(u, c.s("prebill_id"));
            return price(u, prebillScope(pb), num(pb.get("total_fee")), c.i("coupon_id"), c.i("coupon_id") == 0);
        });
        on("POST /v1/prebill/payment", c -> {
            User u = c.u();
            JsonObject pb = prebillOf(u, c.s("prebill_id"));
            if (pb.get("paid").getAsBoolean()) throw new ApiError(1066, "订单已支付");
            int couponId = c.arr("coupon_ids").size() > 0 ? num(c.arr("coupon_ids").get(0)) : 0;
            JsonObject p = price(u, prebillScope(pb), num(pb.get("total_fee")), couponId, couponId == 0);
            if (couponId > 0 && !p.get("coupon_valid").getAsBoolean()) throw new ApiError(1076, "所选优惠券已失效，请重新选择");
            int pay = num(p.get("pay_fee")), bal = c.i("balance_fee"), third = c.i("third_pay_fee");
            if (bal + third != pay || (c.i("total_fee") != 0 && c.i("total_fee") != num(pb.get("total_fee"))))
                throw new ApiError(1077, "订单金额有变化，请重新确认");
            if (bal > u.balance()) throw new ApiError(1078, "余额不足");
            for (JsonElement id : pb.getAsJsonArray("order_ids")) {
                JsonObject o = order(u, str(id));
                if (str(pb.get("kind")).equals("orders")) express(u, o, c);
            }
            if (bal + third > 0 && c.i("send_express_type") == 1 && c.i("send_address_id") == 0 && str(pb.get("kind")).equals("orders"))
                throw new ApiError(1068, "请选择取件地址");
            int type = pay == 0 ? 6 : third == 0 ? 1 : c.i("payment_type");
            JsonObject bill = bill(u, pb, bal, third, type, third == 0 ? 0 : c.i("third_pay_channel"), couponId, num(p.get("coupon_fee")));
            if (num(bill.get("bill_status")) == 4) throw new ApiError(1078, str(bill.get("pay_failed_reason")));
            return payView(bill);
        });
        on("POST /v1/bill/status", c -> {
            User u = c.u();
            JsonObject b = BILLS.get(c.s("bill_id"));
            if (b == null || !str(b.get("owner")).equals(u.phone)) throw new ApiError(1057, "账单不存在");
            if (num(b.get("bill_status")) == 1 && ApiServer.paid()) settle(b);
            return o("bill_id", b.get("bill_id"), "bill_status", b.get("bill_status"), "pay_failed_reason", b.has("pay_failed_reason") ? b.get("pay_failed_reason") : j(""));
        });
        on("GET /v1/order/pay_success_recommend", c -> {
            c.u();
            JsonObject gift = find(seed.getAsJsonArray("coupons"), "pay_success_gift", true);
            return o("pay_success_gift_coupon", gift == null ? null : o("coupon_value_summary", gift.get("title")));
        });
        on("GET /v1/orders", c -> {
            User u = c.listUser();
            int stage = c.i("order_stage"), type = c.i("order_type"), count = c.i("count") > 0 ? c.i("count") : 20;
            JsonArray all = new JsonArray();
            for (JsonObject o : u.orders) {
                int t = num(o.get("order_type"));
                boolean typeOk = type == 0 ? t == CLEAN || t == RESTORE : type == RESTORE ? t == CLEAN || t == RESTORE : t == type;
                if (typeOk && (stage == 0 || num(o.get("order_stage")) == stage)) all.add(o);
            }
            JsonArray page = new JsonArray();
            boolean after = c.s("max_id").isEmpty() || c.s("max_id").equals("0");
            for (JsonObject o : list(all)) {
                if (after && page.size() < count) page.add(o.deepCopy());
                if (str(o.get("order_id")).equals(c.s("max_id"))) after = true;
            }
            return o("total_count", all.size(), "tag_count", all.size(), "orders", page);
        });
        on("DELETE /v1/orders", c -> {
            User u = c.u();
            JsonObject o = order(u, c.s("order_id"));
            if (num(o.get("_st")) != 0) throw new ApiError(1069, "订单已支付，不能取消");
            o.addProperty("_closed", "已取消");
            o.getAsJsonObject("cancel_info").addProperty("cancel_time", now());
            step(u, o, 7, "订单已取消");
            return null;
        });
        on("DELETE /v1/orders/deletion", c -> {
            User u = c.u();
            for (JsonElement id : c.arr("order_ids")) {
                JsonObject o = order(u, str(id));
                if (num(o.get("_st")) != 0 && num(o.get("_st")) != 7 && num(o.get("order_stage")) != 3)
                    throw new ApiError(1069, "进行中的订单不能删除");
                u.orders.remove(o);
            }
            return null;
        });
        on("GET /v1/order_detail", c -> {
            JsonObject o = order(c.u(), c.s("order_id")).deepCopy();
            o.addProperty("rest_order_num", 0);
            o.getAsJsonObject("cancel_info").addProperty("auto_cancel_time", num(o.get("_st")) == 0 && o.has("expire_time") ? Math.max(0, o.get("expire_time").getAsLong() - now()) : 0);
            return o;
        });
        on("GET /v1/order/timeline", c -> o("events", order(c.u(), c.s("order_id")).getAsJsonArray("_events").deepCopy()));
        on("GET /v1/order/express", c -> {
            User u = c.u();
            JsonObject g = seed.has("goods_orders") ? find(seed.getAsJsonArray("goods_orders"), "order_id", c.s("order_id")) : null;
            if (g != null) return o("express_company", "顺丰速运", "express_no", str(g.has("express_info") ? g.getAsJsonObject("express_info").get("express_no") : null),
                    "express_events", arr(List.of(o("event", "订单已提交", "event_time", g.get("create_time")))));
            JsonObject o = order(u, c.s("order_id"));
            JsonArray ev = new JsonArray();
            for (JsonObject e : list(o.getAsJsonArray("_events"))) ev.add(o("event", e.get("title"), "event_time", e.get("create_time")));
            return o("express_company", "顺丰速运", "express_no", o.has("_express_no") ? o.get("_express_no") : j(""), "express_events", ev);
        });
        on("PUT /v1/order/express_send_time", c -> {
            JsonObject o = order(c.u(), c.s("order_id"));
            if (num(o.get("_st")) > 1) throw new ApiError(1070, "物品已取件，不能修改时间");
            o.getAsJsonObject("express_info").add("send_time_interval", c.obj("express_send_time"));
            return null;
        });
        on("GET /v1/order/object_photos", c -> {
            JsonObject o = order(c.u(), c.s("order_id"));
            JsonArray before = new JsonArray(), after = new JsonArray(), parts = new JsonArray();
            for (JsonElement im : o.getAsJsonArray("_images")) {
                Ctx it = new Ctx("", "", im.getAsJsonObject(), "");
                parts.add(it.s("part_name"));
                for (JsonElement url : it.arr("image_urls")) before.add(o("photo_worksheet_id", 1, "photo_id", nextId(), "image_url", url));
            }
            if (num(o.get("_st")) >= 4) for (JsonElement x : before) after.add(x.deepCopy());
            JsonObject lux = luxury(o);
            return o("tip_summary", "以下为入库时拍摄的物品照片", "order_luxury_object", o("brand_name", lux.get("brand_name"), "category_name",
                    lux.get("category_name"), "color", lux.get("color"), "accessories", new JsonArray(), "parts", parts, "storage_code", o.get("order_id")),
                    "before_photo_worksheet_info", o("worksheet_id", 1, "worksheet_type", 1, "photo_items", before),
                    "after_photo_worksheet_info", o("worksheet_id", 2, "worksheet_type", 2, "photo_items", after));
        });
        on("GET /v1/order/solution", c -> {
            User u = c.u();
            JsonObject o = order(u, c.s("order_id"));
            if (!o.has("_solution")) throw new ApiError(1079, "工坊尚未给出修复方案");
            JsonArray bought = new JsonArray();
            for (JsonObject l : list(o.getAsJsonArray("services"))) {
                JsonObject b = l.deepCopy();
                b.addProperty("in_solution", true);
                b.addProperty("hide_service_detail", false);
                bought.add(b);
            }
            bought.addAll(o.getAsJsonArray("solution_services").deepCopy());
            return o("can_check_object_photos", true, "can_confirm_solution", num(o.get("_st")) == 2, "solution", o.get("_solution").deepCopy(),
                    "luxury_object", luxury(o), "bought_services", bought, "refund_info", o.get("refund_info"),
                    "receive_address", o.has("express_info") ? o.getAsJsonObject("express_info").get("recv_address") : null);
        });
        on("POST /v1/order/solution", c -> {
            User u = c.u();
            JsonObject o = order(u, c.s("order_id"));
            JsonObject sol = o.getAsJsonObject("_solution");
            if (num(o.get("_st")) != 2) throw new ApiError(1080, "方案已确认或已更新，请刷新");
            if (c.i("solution_version") != num(sol.get("solution_version"))) throw new ApiError(1080, "修复方案已更新，请重新确认");
            if (c.i("receive_address_id") > 0) o.getAsJsonObject("express_info").add("recv_address", address(u, c.i("receive_address_id")));
            JsonArray lines = new JsonArray();
            for (JsonElement e : c.arr("solution_services")) {
                Ctx it = new Ctx("", "", e.getAsJsonObject(), "");
                lines.add(line(o("service_id", it.i("solution_service_id"), "service_workshop_id", it.i("service_workshop_id"), "count", 1)));
            }
            if (lines.size() == 0) {
                step(u, o, 3, "修复方案已确认，开始护理");
                return o("prebill_id", "", "origin_total_fee", 0, "total_fee", 0, "estimated_days", estimatedDays(o), "order_ids", arr(List.of(o.get("order_id"))));
            }
            JsonObject pb = prebill(u, "solution", sum(lines));
            pb.add("order_ids", arr(List.of(o.get("order_id"))));
            pb.add("lines", lines);
            return o("prebill_id", pb.get("prebill_id"), "origin_total_fee", sum(lines), "total_fee", sum(lines), "estimated_days", estimatedDays(o), "order_ids", pb.get("order_ids"));
        });
        on("GET /v1/order/result", c -> {
            User u = c.u();
            JsonObject o = order(u, c.s("order_id"));
            if (!o.has("_result_time")) throw new ApiError(1079, "修复尚未完成");
            JsonArray versus = new JsonArray();
            JsonObject lux = luxury(o);
            for (JsonElement im : lux.getAsJsonArray("image_urls"))
                for (JsonElement url : new Ctx("", "", im.getAsJsonObject(), "").arr("image_urls"))
                    versus.add(o("title", str(im.getAsJsonObject().get("part_name")), "image_a_url", url, "image_b_url", url));
            if (versus.size() == 0) versus.add(o("title", "修复前后对比", "image_a_url", lux.get("image_url"), "image_b_url", lux.get("image_url")));
            return o("can_check_object_photos", true, "can_confirm_result", num(o.get("_st")) == 4, "result_update_time", o.get("_result_time"),
                    "luxury_object", lux, "can_sale", num(o.get("_st")) == 4, "versus_images", versus,
                    "receive_address", o.getAsJsonObject("express_info").get("recv_address"));
        });
        on("PUT /v1/order/result", c -> {
            User u = c.u();
            JsonObject o = order(u, c.s("order_id"));
            if (num(o.get("_st")) != 4 || c.i("result_update_time") != num(o.get("_result_time")))
                throw new ApiError(1081, "修复效果已更新，请重新确认");
            if (c.i("receive_address_id") == 0) throw new ApiError(1068, "请添加地址");
            o.getAsJsonObject("express_info").add("recv_address", address(u, c.i("receive_address_id")));
            o.addProperty("_express_no", "SF" + (1000000000L + nextId()));
            step(u, o, 5, "修复效果已确认，物品已寄回");
            return null;
        });
        on("POST /v1/order/receipt", c -> {
            User u = c.u();
            JsonObject o = order(u, c.s("order_id"));
            if (num(o.get("_st")) != 5) throw new ApiError(1071, "订单当前不能确认收货");
            o.addProperty("confirm_receipt_time", now());
            step(u, o, 6, "已确认收货，订单完成");
            return null;
        });
        on("POST /v1/order/refund", c -> {
            User u = c.u();
            JsonObject o = order(u, c.s("order_id"));
            if (!o.get("can_refund").getAsBoolean()) throw new ApiError(1072, "订单当前不能退款");
            if (c.s("refund_reason").isEmpty()) throw new ApiError(1073, "请选择退款原因");
            JsonObject pay = o.getAsJsonObject("payment_info");
            int bal = num(pay.get("balance_fee")), third = num(pay.get("third_pay_fee"));
            u.recharged += bal;
            if (bal > 0) history(u, "订单退款", bal, 1);
            JsonArray items = new JsonArray();
            for (JsonObject l : list(o.getAsJsonArray("services")))
                items.add(o("title", l.get("title"), "countable", l.get("countable"), "count", l.get("count"), "refund_amount", l.get("fee")));
            o.add("refund_info", o("refund_create_time", now(), "refund_finish_time", (int) now(), "refund_third_pay_channel", pay.get("third_pay_channel"),
                    "order_refund_summary", c.s("refund_reason"), "refund_status_text", "退款成功", "refund_status_text_color", "#333333",
                    "refund_amount", bal + third, "refund_balance_amount", bal, "refund_third_pay_amount", third,
                    "refund_wx_pay_amount", num(pay.get("third_pay_channel")) == 1 ? third : 0, "refund_ali_pay_amount", num(pay.get("third_pay_channel")) == 2 ? third : 0,
                    "refund_items", items));
            o.addProperty("_closed", "已退款");
            step(u, o, 7, "退款成功：" + c.s("refund_reason"));
            return o("summary_text", "退款已原路退回，请注意查收");
        });
        on("GET /v1/restore_order_comment_config", c -> seedObj("comment_config"));
        on("POST /v1/restore_order_comments", c -> {
            User u = c.u();
            JsonObject o = order(u, c.s("order_id"));
            if (!o.get("can_comment").getAsBoolean()) throw new ApiError(1074, "订单当前不能评价");
            if (c.s("content").trim().isEmpty()) throw new ApiError(1075, "请填写评价内容");
            JsonArray tags = new JsonArray();
            for (JsonElement t : c.arr("tags")) tags.add(o("name", str(t)));
            JsonObject cm = o("comment_id", nextId(), "nick_name", u.profile.get("nickname"), "head_url", u.profile.get("avatar_url"),
                    "star", c.p.get("star"), "content", c.s("content"), "tags", tags, "image_urls", c.arr("image_urls"), "comment_time", now());
            o.add("service_comment", cm);
            o.addProperty("is_comment", true);
            for (JsonObject l : list(o.getAsJsonArray("services"))) {
                JsonObject x = cm.deepCopy();
                x.add("service_id", l.get("service_id"));
                x.add("workshop_name", l.get("workshop_name"));
                SERVICE_COMMENTS.computeIfAbsent(num(l.get("service_id")), k -> new JsonArray()).add(x);
            }
            refresh(o);
            return o("comment_event_text", str(seedObj("comment_config").get("comment_event_text")));
        });
        on("POST /v1/restore_order_sale", c -> {
            User u = c.u();
            JsonObject o = order(u, c.s("order_id"));
            if (num(o.get("_st")) != 4) throw new ApiError(1072, "订单当前不能转寄卖");
            JsonObject sale = Sale.fromRestore(u, o);
            o.addProperty("conversion_to_order_id", str(sale.get("order_id")));
            o.addProperty("_closed", "已转寄卖");
            step(u, o, 7, "物品已转为寄卖订单 " + str(sale.get("order_id")));
            return o("summary_html", "24小时内");
        });
        on("GET /v1/restore/express_info", c -> {
            User u = c.u();
            JsonObject r = Sale.expressInfo(order(u, c.s("order_id")));
            if (r.has("address_info") && find(u.addresses, "address_id", num(r.getAsJsonObject("address_info").get("address_id"))) == null) r.remove("address_info");
            return r;
        });
        on("POST /v1/restore/express_reorder", c -> {
            User u = c.u();
            JsonObject o = order(u, c.s("order_id"));
            if (!o.get("can_retry_express").getAsBoolean()) throw new ApiError(1070, "物品已取件，不能重新预约");
            Sale.reorder(u, o, c);
            return null;
        });
    }

    private static void express(User u, JsonObject o, Ctx c) {
        JsonObject send = address(u, c.i("send_address_id")), recv = address(u, c.i("receive_address_id"));
        JsonObject t = c.obj("express_send_time");
        JsonObject ex = o("insure_price", 0, "insure_fee", 0, "send_address", send, "recv_address", recv != null ? recv : send,
                "send_time", str(t.get("day")), "send_time_interval", o("start_time", t.get("start_time"), "end_time", t.get("end_time")),
                "send_express_type", c.i("send_express_type"), "send_shop_id", c.i("send_shop_id"), "send_shop_time", c.i("send_shop_time"),
                "send_shop_contact_name", c.s("send_shop_contact_name"), "send_shop_contact_phone", c.s("send_shop_contact_phone"));
        o.add("express_info", ex);
        o.addProperty("remark", c.s("remark"));
        o.addProperty("_express_no", "SF" + (1000000000L + nextId()));
    }

    private static JsonElement washHome(Ctx c) {
        JsonObject r = seedObj("wash_home");
        boolean watch = c.b("is_support_watch_category");
        JsonArray cats = new JsonArray();
        for (JsonObject p : list(seedArr("primary_categories"))) {
            p.add("luxury_categories", filter(p.getAsJsonArray("luxury_categories"), x -> watch || !x.get("is_watch_category").getAsBoolean()));
            if (p.getAsJsonArray("luxury_categories").size() > 0) cats.add(p);
        }
        r.add("luxury_primary_categories", cats);
        return r;
    }
}
