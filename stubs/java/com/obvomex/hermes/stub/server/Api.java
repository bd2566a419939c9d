// Stand-in for the app's API server (the real one can't be had): routes, in-memory state, account, address, coupon, message, balance and goods endpoints.
package com.obvomex.hermes.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

final class Api {
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface H {
        JsonElement h(Ctx c);
    }

    static final class User {
        final String phone;
        final JsonObject profile = new JsonObject();
        int cityId, recharged, activity;
        final JsonArray addresses = new JsonArray(), coupons = new JsonArray(), messages = new JsonArray(), prepay = new JsonArray();
        final List<JsonObject> orders = new ArrayList<>();
        final Set<Integer> collected = new HashSet<>(), bag = new HashSet<>();

        User(String phone) {
            this.phone = phone;
        }

        int balance() {
            return recharged + activity;
        }
    }

    static final class Ctx {
        final String method, path, sid;
        final JsonObject p;

        Ctx(String method, String path, JsonObject p, String sid) {
            this.method = method;
            this.path = path;
            this.p = p;
            this.sid = sid;
        }

        String s(String k) {
            return str(p.get(k));
        }

        int i(String k) {
            return num(p.get(k));
        }

        boolean b(String k) {
            String v = s(k);
            return v.equals("true") || v.equals("1");
        }

        JsonArray arr(String k) {
            JsonElement e = p.get(k);
            if (e != null && e.isJsonArray()) return e.getAsJsonArray();
            JsonArray r = new JsonArray();
            for (String x : s(k).split(",")) if (!x.trim().isEmpty()) r.add(x.trim());
            return r;
        }

        JsonObject obj(String k) {
            JsonElement e = p.get(k);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        User u() {
            User u = userOf(sid);
            if (u == null) throw new ApiError(1055, "请先登录");
            return u;
        }

        User listUser() {
            User u = userOf(sid);
            if (u == null) throw new ApiError(401, "not logged in");
            return u;
        }
    }

    private static final Map<String, H> ROUTES = new HashMap<>();
    private static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();
    static final Map<String, User> USERS = new HashMap<>();
    static final Map<String, JsonObject> PREBILLS = new HashMap<>(), BILLS = new HashMap<>();
    static final Map<Integer, JsonArray> SERVICE_COMMENTS = new HashMap<>();
    static final JsonArray FEEDBACK = new JsonArray();
    private static final Map<String, String[]> SMS = new HashMap<>();
    private static final Map<String, String> CAPTCHAS = new HashMap<>(), WECHAT_TOKENS = new HashMap<>(), WECHAT_PHONES = new HashMap<>();
    static JsonObject seed;
    private static int seq = 1000;

    static {
        reset();
        account();
        shopping();
        Orders.register();
        Sale.register();
    }

    static synchronized void reset() {
        passed = 0;
        SESSIONS.clear();
        USERS.clear();
        PREBILLS.clear();
        BILLS.clear();
        SERVICE_COMMENTS.clear();
        SMS.clear();
        CAPTCHAS.clear();
        WECHAT_TOKENS.clear();
        WECHAT_PHONES.clear();
        while (FEEDBACK.size() > 0) FEEDBACK.remove(0);
        try (InputStream in = openSeed()) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    private static InputStream openSeed() throws IOException {
        InputStream in = Api.class.getResourceAsStream("seed.json");
        return in != null ? in : Files.newInputStream(Paths.get("stubs/java/com/obvomex/hermes/stub/server/seed.json"));
    }

    static void on(String route, H h) {
        ROUTES.put(route, h);
    }

    static boolean hasSession(String sid) {
        return SESSIONS.containsKey(sid);
    }

    static synchronized JsonElement call(String method, String path, JsonObject p, String sid) {
        SESSIONS.putIfAbsent(sid, "");
        String route = method + " " + path;
        H h = ROUTES.get(route);
        if (h != null) return h.h(new Ctx(method, path, p, sid));
        JsonElement fixed = seed.getAsJsonObject("fixed").get(route);
        if (fixed != null) return expand(fixed.deepCopy(), userOf(sid));
        throw new ApiError(404, "no such endpoint: " + route);
    }

    static synchronized void setSeed(String key, String json) {
        JsonElement v = JsonParser.parseString(json);
        if (key.matches("(GET|POST|PUT|DELETE) /.*")) seed.getAsJsonObject("fixed").add(key, v);
        else seed.add(key, v);
    }

    private static JsonElement expand(JsonElement e, User u) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) expand(x, u);
        if (!e.isJsonObject()) return e;
        JsonObject o = e.getAsJsonObject();
        if (o.has("goods_ids")) {
            JsonArray goods = new JsonArray();
            for (JsonElement id : o.remove("goods_ids").getAsJsonArray()) goods.add(goods(u, need(find(seed.getAsJsonArray("goods"), "goods_id", num(id)), "商品")));
            o.add("goods_list", goods);
        }
        if (o.has("goods_ref")) o.add("goods_info", goods(u, need(find(seed.getAsJsonArray("goods"), "goods_id", num(o.remove("goods_ref"))), "商品")));
        for (Map.Entry<String, JsonElement> en : o.entrySet()) expand(en.getValue(), u);
        return o;
    }

    static User userOf(String sid) {
        String phone = SESSIONS.get(sid);
        return phone == null || phone.isEmpty() ? null : USERS.get(phone);
    }


    static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonElement e) {
        try {
            return (int) Math.round(Double.parseDouble(str(e)));
        } catch (NumberFormatException x) {
            return str(e).equals("true") ? 1 : 0;
        }
    }

    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null && !(kv[i + 1] instanceof JsonNull)) r.add((String) kv[i], j(kv[i + 1]));
        return r;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return ApiServer.GSON.toJsonTree(v);
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray r = new JsonArray();
        for (JsonElement e : items) r.add(e);
        return r;
    }

    static JsonArray seedArr(String key) {
        return seed.getAsJsonArray(key).deepCopy();
    }

    static JsonObject seedObj(String key) {
        return seed.getAsJsonObject(key).deepCopy();
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : a) r.add(e.getAsJsonObject());
        return r;
    }

    static JsonArray filter(JsonArray a, Predicate<JsonObject> keep) {
        JsonArray r = new JsonArray();
        for (JsonObject x : list(a)) if (keep.test(x)) r.add(x);
        return r;
    }

    static JsonObject find(JsonArray a, String key, Object value) {
        for (JsonObject x : list(a)) if (str(x.get(key)).equals(String.valueOf(value))) return x;
        return null;
    }

    static JsonObject need(JsonObject x, String what) {
        if (x == null) throw new ApiError(1057, what + "不存在");
        return x;
    }

    static volatile long passed;

    static long now() {
        return System.currentTimeMillis() / 1000 + passed;
    }

    static synchronized int nextId() {
        return ++seq;
    }

    static String newId(String prefix) {
        return prefix + (System.currentTimeMillis() / 1000) + nextId();
    }

    static boolean in(JsonArray ids, int id) {
        if (ids == null || ids.size() == 0) return true;
        for (JsonElement e : ids) if (num(e) == id) return true;
        return false;
    }

    static void message(User u, int type, String title, String content, String url) {
        u.messages.add(o("message_id", nextId(), "message_type", type, "title", title, "content", content, "url", url,
                "message_time", now(), "is_read", false));
    }

    static String cityName(int cityId) {
        JsonObject c = find(seedObj("fixed").getAsJsonObject("GET /v1/cities").getAsJsonArray("cities"), "city_id", cityId);
        return c == null ? "" : str(c.get("city_name"));
    }


    static synchronized String issueCaptcha(String r) {
        String code = String.format("%04d", ApiServer.RANDOM.nextInt(10000));
        CAPTCHAS.put(r, code);
        ApiServer.log("[captcha] " + r + ": " + code);
        return code;
    }

    private static User login(String sid, String phone) {
        User u = USERS.get(phone);
        if (u == null) {
            u = new User(phone);
            u.profile.add("phone", j(phone));
            u.profile.add("nickname", j("用户" + phone.substring(phone.length() - 4)));
            u.profile.add("avatar_url", j(""));
            u.profile.add("gender", j(0));
            u.profile.add("birthday", j(0));
            u.profile.add("city", j(""));
            u.profile.add("label", new JsonArray());
            for (JsonObject c : list(seedArr("coupons"))) if (c.has("new_user")) Orders.giveCoupon(u, c);
            message(u, 3, "欢迎", "欢迎加入，新人礼券已放入您的账户", "bds-hermes://coupons");
            USERS.put(phone, u);
        }
        SESSIONS.put(sid, phone);
        return u;
    }

    private static void checkSms(String phone, String code) {
        String[] sent = SMS.get(phone);
        if (sent == null || !sent[0].equals(code) || System.currentTimeMillis() - Long.parseLong(sent[1]) > 10 * 60 * 1000L)
            throw new ApiError(1052, "验证码错误或已过期");
        SMS.remove(phone);
    }

    private static void account() {
        on("POST /v1/initialization", c -> null);
        on("PUT /v1/device_info", c -> null);
        on("POST /v1/uv_statistic", c -> null);
        on("POST /v1/sms_captcha", c -> {
            String phone = c.s("phone");
            if (!phone.matches("1\\d{10}")) throw new ApiError(1051, "请输入正确的手机号");
            String[] last = SMS.get(phone);
            if (last != null && System.currentTimeMillis() - Long.parseLong(last[1]) < 60_000L) {
                String want = CAPTCHAS.remove(c.s("image_captcha_uuid"));
                if (c.s("image_captcha").isEmpty() || want == null) throw new ApiError(1050, "请输入图形验证码");
                if (!want.equals(c.s("image_captcha"))) throw new ApiError(1050, "图形验证码错误");
            }
            String code = String.format("%06d", ApiServer.RANDOM.nextInt(1_000_000));
            SMS.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
            // The code is only written to the server log in this stub, and no text message is
            // sent.
            ApiServer.log("[sms] to " + phone + ": code " + code);
            return null;
        });
        on("POST /v1/login/sms", c -> {
            checkSms(c.s("phone"), c.s("sms_captcha"));
            return login(c.sid, c.s("phone")).profile.deepCopy();
        });
        on("POST /v1/login/wechat", c -> {
            if (c.s("code").isEmpty()) throw new ApiError(1053, "微信授权失败");
            // The openid is made from a hash of the code without exchanging it with WeChat, as a
            // WeChat login normally does. The same code therefore always maps to the same account.
            String openid = "wx-" + Integer.toHexString(c.s("code").hashCode());
            String phone = WECHAT_PHONES.get(openid);
            if (phone != null) {
                login(c.sid, phone);
                return o("need_bind_phone", false, "token", "", "headimgurl", "");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            WECHAT_TOKENS.put(token, openid);
            return o("need_bind_phone", true, "token", token, "headimgurl", "");
        });
        on("POST /v1/login/bind_phone", c -> {
            String openid = WECHAT_TOKENS.get(c.s("token"));
            if (openid == null) throw new ApiError(1054, "授权已过期，请重新登录");
            checkSms(c.s("phone"), c.s("captcha"));
            WECHAT_TOKENS.remove(c.s("token"));
            WECHAT_PHONES.put(openid, c.s("phone"));
            login(c.sid, c.s("phone"));
            return null;
        });
        on("POST /v1/logout", c -> {
            SESSIONS.put(c.sid, "");
            return null;
        });
        on("GET /v1/user/profile", c -> c.u().profile.deepCopy());
        on("PUT /v1/user/profile", c -> {
            User u = c.u();
            for (String k : new String[]{"avatar_url", "nickname"}) u.profile.add(k, j(c.s(k)));
            u.profile.add("gender", j(c.i("gender")));
            u.profile.add("birthday", j(c.i("birthday")));
            if (c.i("city_id") > 0) u.cityId = c.i("city_id");
            u.profile.add("city", j(cityName(u.cityId)));
            u.profile.add("label", c.p.has("label") && c.p.get("label").isJsonArray() ? c.arr("label") : new JsonArray());
            return u.profile.deepCopy();
        });
        on("GET /v1/not_login_my", c -> {
            User u = userOf(c.sid);
            JsonObject r = seedObj("my");
            r.addProperty("is_login", u != null);
            if (u != null) {
                r.getAsJsonObject("collection_info").addProperty("amount_collection", u.collected.size());
                r.addProperty("amount_coupons", Orders.coupons(u, 1, "1,2,3,4", 0).size());
                r.addProperty("expire_num", filter(Orders.coupons(u, 1, "1,2,3,4", 0),
                        x -> x.get("end_time").getAsLong() - now() < 3 * 86400).size());
                r.add("housekeeper_info", Sale.keeper(u));
            }
            return r;
        });
        on("GET /v1/express_addresses", c -> o("express_addresses", c.u().addresses.deepCopy()));
        on("POST /v1/express_addresses", c -> saveAddress(c.u(), c.p, true));
        on("PUT /v1/express_addresses", c -> saveAddress(c.u(), c.p, false));
        on("DELETE /v1/express_addresses", c -> {
            User u = c.u();
            JsonObject a = need(find(u.addresses, "address_id", c.i("address_id")), "地址");
            u.addresses.remove(a);
            if (a.get("is_default").getAsBoolean() && u.addresses.size() > 0)
                u.addresses.get(0).getAsJsonObject().addProperty("is_default", true);
            return null;
        });
        on("GET /v1/message_count", c -> o("unread_message_counts", unread(c.u())));
        on("GET /v1/msg_indicator", c -> {
            User u = c.u();
            boolean fresh = u.orders.stream().anyMatch(x -> num(x.get("order_stage")) == 1);
            return o("home_tab_orders_neworder", fresh, "unread_message_counts", unread(u));
        });
        on("GET /v1/messages", c -> {
            User u = c.u();
            int type = c.i("message_type"), lastId = c.i("last_id"), count = c.i("count") > 0 ? c.i("count") : 20;
            List<JsonObject> all = list(u.messages);
            all.sort(Comparator.comparing((JsonObject x) -> -x.get("message_id").getAsInt()));
            JsonArray r = new JsonArray();
            for (JsonObject m : all)
                if ((type == 0 || num(m.get("message_type")) == type) && (lastId == 0 || num(m.get("message_id")) < lastId) && r.size() < count)
                    r.add(m.deepCopy());
            return o("messages", r);
        });
        on("PUT /v1/messages/read", c -> {
            User u = c.u();
            JsonArray ids = c.arr("message_ids"), r = new JsonArray();
            for (JsonObject m : list(u.messages))
                if (ids.size() > 0 && in(ids, num(m.get("message_id")))) {
                    m.addProperty("is_read", true);
                    r.add(m.deepCopy());
                }
            return o("messages", r);
        });
        on("PUT /v1/messages/all_read", c -> {
            int type = c.i("message_type"), first = c.i("first_id");
            for (JsonObject m : list(c.u().messages))
                if ((type == 0 || num(m.get("message_type")) == type) && (first == 0 || num(m.get("message_id")) <= first))
                    m.addProperty("is_read", true);
            return null;
        });
        on("POST /v1/feedback", c -> {
            if (c.i("feedback_type_id") == 0 || c.s("message").trim().length() < 5) throw new ApiError(1060, "请填写反馈内容");
            User u = userOf(c.sid);
            FEEDBACK.add(o("feedback_id", nextId(), "user", u == null ? "" : u.phone, "feedback_type_id", c.i("feedback_type_id"),
                    "message", c.s("message"), "phone", c.s("phone"), "images", c.arr("images"), "create_time", now()));
            return null;
        });
        on("GET /v1/coupons", c -> {
            User u = c.u();
            JsonArray cs = Orders.coupons(u, c.i("coupon_group"), c.s("coupon_scopes"), c.i("coupon_status"));
            List<JsonObject> soon = list(cs.deepCopy());
            soon.sort(Comparator.comparingLong(x -> x.get("end_time").getAsLong()));
            return o("total", cs.size(), "banner_url", c.i("coupon_group") == 1 ? "{host}/img/coupon_banner.png" : "", "coupons", cs, "expires", arr(soon));
        });
        on("GET /v1/receivable_coupons", c -> {
            User u = userOf(c.sid);
            JsonArray r = new JsonArray();
            for (JsonObject t : list(seedArr("coupons")))
                if (t.has("receivable") && (u == null || find(u.coupons, "template_id", num(t.get("coupon_id"))) == null)) {
                    t.remove("receivable");
                    t.addProperty("coupon_status", 4);
                    t.addProperty("start_time", now());
                    t.addProperty("end_time", now() + 86400L * num(t.remove("valid_days")));
                    r.add(t);
                }
            return o("total", r.size(), "banner_url", "", "coupons", c.i("only_count") == 1 ? new JsonArray() : r, "expires", new JsonArray());
        });
        on("POST /v1/receive_coupons", c -> {
            User u = c.u();
            int got = 0;
            for (JsonElement id : c.arr("coupon_ids")) {
                JsonObject t = find(seed.getAsJsonArray("coupons"), "coupon_id", num(id));
                if (t == null || !t.has("receivable") || find(u.coupons, "template_id", num(id)) != null) continue;
                Orders.giveCoupon(u, t);
                got++;
            }
            if (got == 0) throw new ApiError(1063, "优惠券已领取");
            message(u, 2, "领券成功", "优惠券已放入您的账户", "bds-hermes://coupons");
            return null;
        });
        on("POST /v1/coupon_codes/apply", c -> {
            User u = c.u();
            JsonObject t = find(seed.getAsJsonArray("coupons"), "code", c.s("coupon_code").trim().toUpperCase());
            if (t == null || c.s("coupon_code").trim().isEmpty()) throw new ApiError(1063, "兑换码无效");
            if (find(u.coupons, "template_id", num(t.get("coupon_id"))) != null) throw new ApiError(1064, "兑换码已使用");
            return Orders.giveCoupon(u, t).deepCopy();
        });
        on("GET /v1/payment_account", c -> o("balance", c.u().balance()));
        on("GET /v1/balance_account", c -> o("recharge_amount", c.u().recharged, "activity_amount", c.u().activity));
        on("GET /v1/prepay_history", c -> {
            User u = c.u();
            int maxId = c.i("max_id"), count = c.i("count") > 0 ? c.i("count") : 20, type = c.i("account_type");
            JsonArray r = filter(u.prepay, x -> (maxId == 0 || num(x.get("prepay_item_id")) < maxId)
                    && (type == 0 || num(x.get("account_type")) == type));
            JsonArray page = new JsonArray();
            for (int i = r.size() - 1; i >= 0 && page.size() < count; i--) page.add(r.get(i));
            return o("count", page.size(), "prepay_items", page);
        });
        on("POST /v1/prepay_orders", c -> {
            User u = c.u();
            JsonObject fee = need(find(seedObj("fixed").getAsJsonObject("GET /v1/prepay_fees").getAsJsonArray("prepay_fees"),
                    "prepay_fee_id", c.i("prepay_fee_id")), "充值档位");
            JsonObject pb = Orders.prebill(u, "prepay", num(fee.get("pay_amount")));
            pb.add("prepay_fee", fee);
            String orderId = newId("P");
            pb.addProperty("order_id", orderId);
            return o("order_id", orderId, "prepay_fee_id", fee.get("prepay_fee_id"), "prepay_amount", fee.get("prepay_amount"),
                    "pay_amount", fee.get("pay_amount"), "prebill_id", pb.get("prebill_id"));
        });
        on("POST /v1/prepay_orders/payment", c -> {
            User u = c.u();
            JsonObject pb = null;
            for (JsonObject x : PREBILLS.values()) if (c.s("order_id").equals(str(x.get("order_id"))) && u.phone.equals(str(x.get("owner")))) pb = x;
            need(pb, "充值订单");
            int channel = c.i("third_pay_channel") == 0 ? 1 : c.i("third_pay_channel");
            JsonObject bill = Orders.bill(u, pb, 0, num(pb.get("total_fee")), channel == 2 ? 3 : 2, channel, 0, 0);
            JsonObject r = Orders.payView(bill);
            r.addProperty("payment_type", channel == 2 ? "ALIPAY" : "WECHAT");
            r.add("coupons", new JsonArray());
            return r;
        });
    }

    private static JsonArray unread(User u) {
        JsonArray r = new JsonArray();
        for (JsonObject t : list(seedArr("message_types")))
            r.add(o("message_type", t.get("message_type"), "type_name", t.get("type_name"), "count",
                    filter(u.messages, m -> num(m.get("message_type")) == num(t.get("message_type")) && !m.get("is_read").getAsBoolean()).size()));
        return r;
    }

    private static JsonElement saveAddress(User u, JsonObject p, boolean create) {
        Ctx c = new Ctx("", "", p, "");
        if (c.s("contact_name").trim().isEmpty() || !c.s("contact_phone").matches("1\\d{10}") || c.s("detail_address").trim().isEmpty())
            throw new ApiError(1061, "请填写完整的联系人、手机号和详细地址");
        JsonObject a = create ? o("address_id", nextId(), "original_address_id", 0, "express_type", 1)
                : need(find(u.addresses, "address_id", c.i("address_id")), "地址");
        for (String k : new String[]{"contact_name", "contact_phone", "province_name", "city_name", "district_name", "detail_address"})
            a.addProperty(k, c.s(k));
        a.addProperty("city_id", c.i("city_id"));
        a.addProperty("district_id", c.i("district_id"));
        boolean def = c.b("is_default") || u.addresses.size() == 0 || (!create && u.addresses.size() == 1);
        if (def) for (JsonObject x : list(u.addresses)) x.addProperty("is_default", false);
        a.addProperty("is_default", def);
        if (create) u.addresses.add(a);
        return a.deepCopy();
    }


    private static JsonObject goods(User u, JsonObject g) {
        JsonObject r = g.deepCopy();
        r.addProperty("is_collected", u != null && u.collected.contains(num(g.get("goods_spec_id"))));
        r.addProperty("is_shopping_bag", u != null && u.bag.contains(num(g.get("goods_spec_id"))));
        if (r.has("seckill")) {
            // A daily session: from its start time today (yesterday if not yet reached) for the given hours, on the stand-in's clock.
            JsonObject k = r.remove("seckill").getAsJsonObject();
            ZonedDateTime at = Instant.ofEpochSecond(now()).atZone(ZoneId.systemDefault()), on = at.with(LocalTime.parse(str(k.remove("daily_start"))));
            if (on.isAfter(at)) on = on.minusDays(1);
            k.addProperty("online_time", on.toEpochSecond());
            k.addProperty("offline_time", on.toEpochSecond() + 3600L * num(k.remove("hours")));
            r.add("promotion_activity_info", o("seckill_info", k));
        }
        return r;
    }

    private static JsonArray goodsList(Ctx c, boolean search) {
        User u = userOf(c.sid);
        String kw = c.s("keyword").trim().toLowerCase();
        int brand = c.i("brand_id"), source = c.i("goods_source"), scope = c.i("scope_id"), banner = c.i("activity_banner_id");
        JsonArray sells = c.arr("sell_ids"), fins = c.arr("fineness_ids"), cats = c.arr("category_ids"), sizes = c.arr("size_ids");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject g : list(seedArr("goods"))) {
            if (!kw.isEmpty() && !(str(g.get("goods_name")) + str(g.get("brand_name"))).toLowerCase().contains(kw)) continue;
            if (brand > 0 && num(g.get("goods_brand_id")) != brand) continue;
            if (c.arr("real_brand_ids").size() > 0 && !in(c.arr("real_brand_ids"), num(g.get("goods_brand_id")))) continue;
            if (source > 0 && num(g.get("goods_source")) != source) continue;
            if (scope > 0 && num(g.get("scope_id")) != scope) continue;
            if (banner > 0 && !in(g.getAsJsonArray("activity_banner_ids"), banner)) continue;
            if (!in(sells, num(g.get("sell_type"))) || !in(fins, num(g.get("fineness_id"))) || !in(cats, num(g.get("goods_category_id")))
                    || !in(c.arr("real_category_ids"), num(g.get("goods_category_id"))) || !in(sizes, num(g.get("goods_size_id")))) continue;
            if (c.i("category_tab_category_config_id") > 0 && !in(g.getAsJsonArray("category_config_ids"), c.i("category_tab_category_config_id"))) continue;
            all.add(goods(u, g));
        }
        String order = c.s("price_order");
        if (order.equals("asc")) all.sort(Comparator.comparingInt(g -> num(g.get("goods_price"))));
        else if (order.equals("desc")) all.sort(Comparator.comparingInt(g -> -num(g.get("goods_price"))));
        else if (c.i("sort_id") == 2) all.sort(Comparator.comparingInt(g -> -num(g.get("goods_id"))));
        int size = c.i("page_size") > 0 ? c.i("page_size") : 20, page = Math.max(1, c.i("page"));
        JsonArray r = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) r.add(all.get(i));
        return r;
    }

    private static void shopping() {
        H list = c -> o("goods_infos", goodsList(c, false), "recommended_goods_infos", new JsonArray());
        on("GET /v1/operating_activity_list", list);
        on("GET /v1/opec/goods/all", list);
        on("GET /v1/goods_search", c -> {
            JsonObject r = seedObj("goods_filter");
            JsonArray found = goodsList(c, true);
            r.add("goods_infos", found);
            r.addProperty("max_id", found.size() == 0 ? 0 : num(found.get(found.size() - 1).getAsJsonObject().get("goods_id")));
            JsonArray rec = new JsonArray();
            if (found.size() == 0 && Math.max(1, c.i("page")) == 1)
                for (JsonObject g : list(seedArr("goods"))) if (rec.size() < 4) rec.add(goods(userOf(c.sid), g));
            r.add("recommended_goods_infos", rec);
            return r;
        });
        on("GET /v1/mall_categories", c -> seedObj("goods_filter"));
        on("GET /v1/index_category_tab/brand_configs", c -> {
            JsonArray brands = new JsonArray(), hot = new JsonArray();
            for (JsonObject b : list(seed.getAsJsonArray("brands"))) {
                brands.add(o("brand_id", b.get("brand_id"), "brand_name", b.get("brand_name")));
                if (b.has("hot")) hot.add(o("brand_id", b.get("brand_id"), "image_url", b.get("square_image_url")));
            }
            return o("brands", brands, "hot_brands", hot);
        });
        on("GET /v1/index_category_tab/category_configs", c -> seedObj("category_configs").get(String.valueOf(c.i("gender"))));
        on("GET /v1/home_events", c -> o("display_position", c.i("display_position"), "home_events", filter(seedArr("home_events"),
                x -> num(x.get("display_position")) == c.i("display_position") && x.get("online_time").getAsLong() <= now() && x.get("offline_time").getAsLong() > now())));
        on("GET /v1/selected_case_detail", c -> need(find(seedArr("cases"), "case_id", c.i("selected_case_id")), "案例"));
        on("GET /v2/exclusive_welfare_goods", c -> {
            User u = userOf(c.sid);
            if (u != null && u.orders.stream().anyMatch(o -> num(o.get("order_stage")) > 1)) throw new ApiError(1270, "新人专享活动已结束");
            JsonArray goods = new JsonArray(), fins = seedObj("goods_filter").getAsJsonObject("second_level_categories").getAsJsonArray("fineness");
            for (JsonObject g : list(seed.getAsJsonArray("goods")))
                if (num(g.get("new_user_price")) > 0)
                    goods.add(o("goods_id", g.get("goods_id"), "goods_name", g.get("goods_name"), "retail_price", g.get("goods_price"), "goods_image_url", g.get("goods_image_url"),
                            "goods_detail_url", g.get("goods_detail_url"), "brand_name", g.get("brand_name"), "new_user_price", g.get("new_user_price"),
                            "goods_spec_id", g.get("goods_spec_id"), "finesses_id", g.get("fineness_id"), "finesses_name", find(fins, "fineness_id", num(g.get("fineness_id"))).get("fineness_name"), "finesses_image", ""));
            return o("coupon_image_url", "{host}/img/welfare_coupon.png", "recommend_goods_config", goods);
        });
        on("POST /v1/opec/create_collection", c -> {
            User u = c.u();
            int spec = c.i("goods_spec_id");
            need(find(seed.getAsJsonArray("goods"), "goods_spec_id", spec), "商品");
            if (c.b("is_create")) u.collected.add(spec);
            else u.collected.remove(spec);
            return null;
        });
        on("POST /v1/shopping_bag/goods", c -> {
            User u = c.u();
            JsonObject g = need(find(seed.getAsJsonArray("goods"), "goods_spec_id", c.i("goods_spec_id")), "商品");
            if (num(g.get("goods_storage")) < Math.max(1, c.i("count"))) throw new ApiError(1062, "库存不足");
            u.bag.add(c.i("goods_spec_id"));
            return null;
        });
        on("DELETE /v1/shopping_bag/goods", c -> {
            User u = c.u();
            for (JsonElement e : c.arr("goods_spec_id")) u.bag.remove(num(e));
            return null;
        });
        on("GET /v1/opec/orders", c -> {
            c.listUser();
            int stage = c.i("order_stage"), size = c.i("page_size") > 0 ? c.i("page_size") : 20, from = (Math.max(1, c.i("page")) - 1) * size;
            JsonArray all = filter(seed.has("goods_orders") ? seedArr("goods_orders") : new JsonArray(), x -> {
                int st = num(x.get("order_status"));
                return stage == 0 || stage == (st == 1 || st == 42 ? 1 : st == 3 || st == 11 || st == 12 ? 3 : 2);
            });
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + size); i++) page.add(all.get(i));
            return o("total_count", all.size(), "order_infos", page);
        });
    }
}
