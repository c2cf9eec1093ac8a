/*
 * Part of the stand-in for the mall's app server: the endpoints, computed from the seed data and from what
 * earlier requests changed. One instance per server; calls are serialized by the server.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Answers each app endpoint from one in-memory JSON document and changes that document in place,
 * so later requests see earlier orders, cart lines, groups and addresses. answer resets the
 * per-request state (parameters, current user, message), runs route, and wraps the result as code,
 * msg and data; a Fail supplies its own code and message, and any other RuntimeException becomes
 * 4005. Login, SMS code, password reset, version and WeChat login run without a token, while every
 * other path first turns the token into a user through user(). Handlers then narrow records to
 * that user and their stores. Tokens and SMS codes are kept only in memory, and the shared seq
 * counter numbers new groups, cart lines, orders and addresses.
 */
final class Api {
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final JSONObject db;
    private final String base;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private int seq = 10000;
    private Map<String, String> p;
    private JSONObject me;
    private String msg;

    private final Map<String, String> regions = new HashMap<>();

    Api(JSONObject db, String base) {
        this.db = db;
        this.base = base;
        try {
            byte[] b = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/assets/province.json"));
            for (JSONObject pr : list(JSON.parseArray(new String(b, java.nio.charset.StandardCharsets.UTF_8)))) {
                regions.put(s(pr, "id"), s(pr, "name"));
                for (JSONObject c : list(pr.getJSONArray("cityList"))) {
                    regions.put(s(c, "id"), s(c, "name"));
                    for (JSONObject a : list(c.getJSONArray("area"))) regions.put(s(a, "id"), s(a, "name"));
                }
            }
        } catch (java.io.IOException | RuntimeException e) {
            regions.clear();
        }
    }

    /** A region id from the app's region picker as its name (the id itself when the app's region list is not at hand). */
    private String region(String k) {
        return regions.getOrDefault(p(k), p(k));
    }

    void answer(String path, Map<String, String> params, JSONObject out) {
        p = params;
        me = null;
        msg = "操作成功";
        Object data;
        int code = 200;
        try {
            data = route(path);
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
            data = null;
        } catch (RuntimeException e) {
            code = 4005;
            msg = "参数错误";
            data = null;
        }
        out.put("code", code);
        out.put("msg", msg);
        out.put("data", data);
    }

    private Object route(String path) {
        switch (path) {
            case "users/login": return login();
            case "users/getCode": return getCode();
            case "users/setPwd": return setPwd();
            case "app_version/index": return version();
        }
        if (path.equals("wx_auth/wxAuthoLogin")) return wxLogin();
        me = user();
        switch (path) {
            case "users/index": case "users/QRCode": return userCenter();
            case "users/getCornerMark": return cornerMark();
            case "users/getStoreInfo": return myStore(need("id"));
            case "users/editStoreInfo": return editStore();
            case "users/password": return password();
            case "users/contact": return db.getJSONArray("contact");
            case "users/getCartNum": return cartNum();
            case "users/getOrderComment": return comments();
            case "users/getFirstUsers": return firstUsers();
            case "users/getVipUsers": return obj("users", page(db.getJSONArray("vip_users")));
            case "wx_auth/wxAuthoBind": return wxBind();
            case "wx_auth/wxAuthoUnBind": me.put("openid", ""); me.put("unionid", ""); msg = "解绑成功"; return null;
            case "index/index": return index();
            case "index/setStore": return setStore();
            case "index/getStore": return myStores();
            case "index/get_equipment": return equipmentGoods(e -> s(e, "mac").equals(p("store_code")) || s(e, "store_id").equals(p("store_code")));
            case "Fridge/index": myStore(need("id")); return equipmentGoods(e -> s(e, "store_id").equals(p("id")));
            case "self_order/index": return selfOrders();
            case "self_order/getOrder": return selfOrder();
            case "self_order/writeOff": return writeOff();
            case "group_activity/index": return activities();
            case "group_activity/detail": return detail(activity(need("id")));
            case "group_activity/getAddress": return pickupAddresses();
            case "group_activity/receive": return receive();
            case "group_activity/share": return share(group(need("id")));
            case "group_activity/order": return groupRow(group(need("id")));
            case "group_activity/orderUser": return orderUsers();
            case "group_activity/delGroup": return delGroup();
            case "group_activity/getGoodsCategoryTree": return db.getJSONArray("categories");
            case "group_activity/pickup": return pickup();
            case "group_activity/pickupCheck": return pickupCheck();
            case "group_activity/orderList": return groupOrderList();
            case "group_activity/shipping": return groupShipping();
            case "order/getOrders": return orders();
            case "order/getOrder": return orderDetail(order());
            case "order/close": return moveOrder("1", "-1", "订单已取消", "该订单不能取消");
            case "order/refund": return moveOrder("2345", "6", "退款申请已提交", "该订单不能申请退款");
            case "order/shipping": return moveOrder("3", "5", "确认收货成功", "该订单不能确认收货");
            case "order/pay": return pay();
            case "order/confirm": return confirm();
            case "order/confirm_pay": return confirmPay();
            case "order/getShopOrders": return shopOrders();
            case "order/get_vend_order": return vendOrders();
            case "cart/index": return cartLines();
            case "cart/add": return cartAdd();
            case "cart/update": return cartUpdate();
            case "cart/del": return cartDel();
            case "goods/index": return goods();
            case "rebate/rebateStatistics": return rebateStatistics();
            case "rebate/rebateStatement": return rebateStatement();
            case "rebate/rebateAccountDetail": return page(filter(db.getJSONArray("rebates"), r -> s(r, "type").equals(need("type"))));
            case "message/index": return messageCounts();
            case "message/messageList": return messages();
            case "message/setMessageSee": return messageSee();
            case "shop/index": return nearbyShops();
            case "address/index": return addresses();
            case "address/add": return addressAdd();
            case "address/setDefault": return addressDefault();
        }
        throw new Fail(40004, "接口不存在");
    }

    // ---- account ----

    private Object login() {
        String name = p("username");
        if (name.isEmpty() || p("password").isEmpty()) throw new Fail(4002, "用户名密码不能为空！");
        for (JSONObject u : list("users")) {
            if (name.equals(s(u, "username")) || name.equals(s(u, "mobile"))) {
                if (!p("password").equals(s(u, "password"))) break;
                return session(u);
            }
        }
        throw new Fail(4002, "用户名或密码错误");
    }

    private Object session(JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(u, "id"));
        if (!p("device_token").isEmpty()) u.put("device_token", p("device_token"));
        msg = "登录成功";
        JSONObject user = obj("id", s(u, "id"), "username", s(u, "username"), "nickname", s(u, "nickname"),
                "head_pic", s(u, "head_pic"), "mobile", s(u, "mobile"), "email", s(u, "email"));
        user.put("default_store", s(u, "default_store_id").isEmpty() ? null : find("stores", "id", s(u, "default_store_id")));
        return obj("token", token, "user", user);
    }

    private JSONObject user() {
        String id = tokens.get(p("token"));
        JSONObject u = id == null ? null : find("users", "id", id);
        if (u == null) throw new Fail(4001, "登录已失效，请重新登录");
        return u;
    }

    private Object getCode() {
        String mobile = need("mobile");
        if (find("users", "mobile", mobile) == null) throw new Fail(4005, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        msg = "验证码已发送：" + code;
        return obj("code", code);
    }

    private Object setPwd() {
        JSONObject u = find("users", "mobile", need("mobile"));
        if (u == null) throw new Fail(4005, "该手机号未注册");
        if (!need("code").equals(smsCodes.get(p("mobile")))) throw new Fail(4005, "验证码错误");
        if (need("password").length() < 4) throw new Fail(4005, "密码长度不能少于4位");
        smsCodes.remove(p("mobile"));
        setPassword(u, p("password"));
        msg = "密码重置成功";
        return null;
    }

    private Object password() {
        if (!need("old_password").equals(s(me, "password"))) throw new Fail(4005, "原密码错误");
        if (need("new_password").length() < 4) throw new Fail(4005, "密码长度不能少于4位");
        setPassword(me, p("new_password"));
        msg = "密码修改成功，请重新登录";
        return null;
    }

    private void setPassword(JSONObject u, String pwd) {
        u.put("password", pwd);
        tokens.values().removeIf(id -> id.equals(s(u, "id")));
    }

    private Object wxLogin() {
        for (JSONObject u : list("users")) {
            if ((!p("openid").isEmpty() && p("openid").equals(s(u, "openid")))
                    || (!p("unionid").isEmpty() && p("unionid").equals(s(u, "unionid")))) return session(u);
        }
        throw new Fail(4005, "该微信未绑定商家账号，请先用账号密码登录后在“我的”中绑定微信");
    }

    private Object wxBind() {
        JSONObject info = JSON.parseObject(p("userString"));
        String openid = info == null ? "" : s(info, "openid");
        String unionid = info == null ? "" : s(info, "unionid");
        if (openid.isEmpty() && unionid.isEmpty()) throw new Fail(4005, "微信授权信息不完整");
        for (JSONObject u : list("users")) {
            if (u != me && ((!openid.isEmpty() && openid.equals(s(u, "openid"))) || (!unionid.isEmpty() && unionid.equals(s(u, "unionid")))))
                throw new Fail(4005, "该微信已绑定其他账号");
        }
        me.put("openid", openid);
        me.put("unionid", unionid);
        msg = "微信绑定成功";
        return null;
    }

    private Object userCenter() {
        return obj("head_pic", s(me, "head_pic"), "uername", s(me, "nickname"), "email", s(me, "email"),
                "total_amount", money(sum(db.getJSONArray("rebates"), r -> true, r -> d(r, "user_money"))),
                "users_count", String.valueOf(db.getJSONArray("first_users").size()), "shareLink", s(me, "shareLink"),
                "statistics", statistics());
    }

    private Object cornerMark() {
        int orders = count(myOrders(), o -> "13".contains(s(o, "status")) && !s(o, "status").isEmpty());
        int groups = count(myGroups(), g -> receivable(g));
        return obj("order", String.valueOf(orders), "group", String.valueOf(groups));
    }

    // ---- stores, dashboard ----

    private List<JSONObject> stores() {
        return filter(db.getJSONArray("stores"), st -> s(st, "user_id").equals(s(me, "id")));
    }

    private Object myStores() {
        return new JSONArray(new ArrayList<>(stores()));
    }

    private JSONObject myStore(String id) {
        for (JSONObject st : stores()) if (s(st, "id").equals(id)) return st;
        throw new Fail(4005, "门店不存在");
    }

    private boolean inScope(JSONObject o) {
        String def = s(me, "default_store_id");
        if (!def.isEmpty()) return s(o, "store_id").equals(def);
        for (JSONObject st : stores()) if (s(st, "id").equals(s(o, "store_id"))) return true;
        return false;
    }

    private Object editStore() {
        JSONObject st = myStore(need("id"));
        String[] ll = p("longitude_latitude").split(",");
        if (ll.length == 2) {
            st.put("longitude", ll[0].trim());
            st.put("latitude", ll[1].trim());
        }
        JSONObject addr = st.getJSONObject("address");
        if (!p("address").isEmpty()) {
            addr.put("address", p("address"));
            st.put("store_address", p("address"));
        }
        if (!p("mobile").isEmpty()) addr.put("mobile", p("mobile"));
        if (!p("consignee").isEmpty()) addr.put("consignee", p("consignee"));
        if (!p("business_hours").isEmpty()) st.put("business_hours", p("business_hours"));
        for (String day : new String[]{"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"})
            if (p.containsKey(day)) st.put(day, "1".equals(p(day)) ? "1" : "0");
        msg = "修改成功";
        return null;
    }

    private Object setStore() {
        String id = need("store_id");
        me.put("default_store_id", id.equals("0") ? "" : s(myStore(id), "id"));
        msg = "切换门店成功";
        return null;
    }

    private List<JSONObject> equipment() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : filter(db.getJSONArray("equipment"), this::inScope)) {
            JSONObject v = new JSONObject(true);
            v.putAll(e);
            v.put("store_name", s(find("stores", "id", s(e, "store_id")), "store_name"));
            v.put("number", String.valueOf((int) sum(e.getJSONArray("list"), x -> true, x -> d(x, "number"))));
            out.add(v);
        }
        return out;
    }

    private Object equipmentGoods(Predicate<JSONObject> which) {
        Map<String, JSONObject> byEan = new java.util.LinkedHashMap<>();
        for (JSONObject e : filter(db.getJSONArray("equipment"), which)) {
            for (JSONObject g : list(e.getJSONArray("list"))) {
                JSONObject t = byEan.computeIfAbsent(s(g, "ean"), k -> obj("goods_name", s(g, "goods_name"), "number", 0, "ean", k));
                t.put("number", t.getIntValue("number") + g.getIntValue("number"));
            }
        }
        return new JSONArray(new ArrayList<>(byEan.values()));
    }

    private JSONObject statistics() {
        List<JSONObject> shop = filter(db.getJSONArray("shop_orders"), this::inScope);
        List<JSONObject> vend = filter(db.getJSONArray("vend_orders"), this::inScope);
        List<JSONObject> self = filter(db.getJSONArray("self_orders"), this::inScope);
        double earnings = sum(shop, o -> s(o, "pay_status").equals("1"), this::shopOrderAmount)
                + sum(vend, o -> true, o -> vendFee(o) / 100.0) + sum(self, o -> !s(o, "status").equals("3"), this::selfAmount);
        List<JSONObject> groups = myGroups();
        long dayAgo = System.currentTimeMillis() - 86400000L;
        JSONObject st = new JSONObject(true);
        st.put("orderCount", shop.size() + vend.size() + self.size());
        st.put("buyCount", shop.size());
        st.put("orderTotalAmount", round(earnings));
        st.put("userNewCount", count(list("first_users"), u -> time(s(u, "reg_time")) >= dayAgo));
        st.put("orderEarnings", round(earnings));
        st.put("groupRebate", round(sum(db.getJSONArray("rebates"), r -> true, r -> d(r, "user_money"))));
        st.put("groupOrderCount", groups.size());
        st.put("groupCount", groups.size());
        st.put("generalGourpCount", claimable("1").size());
        st.put("promotionGourpCount", claimable("2").size());
        st.put("flashSaleGourpCount", claimable("3").size());
        st.put("groupOrderReceiptCount", count(groups, this::receivable));
        st.put("shopOrder", myOrders().size());
        st.put("shopOrderCount", myOrders().size());
        st.put("vendCount", vend.size());
        st.put("shopManagerCount", db.getJSONArray("first_users").size());
        st.put("vip", db.getJSONArray("vip_users").size());
        return st;
    }

    private Object index() {
        JSONObject st = statistics();
        JSONObject out = new JSONObject(true);
        out.put("orderCount", String.valueOf(st.get("orderCount")));
        out.put("orderTotalAmount", money(st.getDoubleValue("orderTotalAmount")));
        out.put("userNewCount", String.valueOf(st.get("userNewCount")));
        out.put("orderEarnings", money(st.getDoubleValue("orderEarnings")));
        out.put("statistics", st);
        out.put("banner", db.getJSONArray("banner"));
        out.put("article", db.getJSONArray("article"));
        List<JSONObject> eq = equipment();
        out.put("equipment", eq);
        out.put("sale", equipmentGoods(this::inScope));
        out.put("statementOrder", new JSONArray());
        out.put("statementUser", new JSONArray());
        return out;
    }

    private Object nearbyShops() {
        double lat = Double.parseDouble(need("lat")), lng = Double.parseDouble(need("lng"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject st : stores()) {
            double dy = d(st, "latitude") - lat, dx = (d(st, "longitude") - lng) * Math.cos(Math.toRadians(lat));
            out.add(obj("shop_id", s(st, "id"), "shop_name", s(st, "store_name"), "shop_address", s(st, "store_address"),
                    "distance", String.valueOf(Math.round(Math.sqrt(dx * dx + dy * dy) * 111195))));
        }
        out.sort(Comparator.comparingDouble(o -> d(o, "distance")));
        return out;
    }

    // ---- customers, comments ----

    private Object firstUsers() {
        JSONArray all = db.getJSONArray("first_users");
        long today = dayStart(System.currentTimeMillis());
        return obj("users", page(all), "count", String.valueOf(all.size()),
                "new", String.valueOf(count(list(all), u -> time(s(u, "reg_time")) >= today)),
                "comment", String.valueOf(db.getJSONArray("comments").size()));
    }

    private Object comments() {
        List<JSONObject> all = list("comments");
        String type = p("commentType");
        List<JSONObject> chosen = filter(all, c -> type.equals("2") ? rank(c) >= 4 : type.equals("3") ? rank(c) == 3 : !type.equals("4") || rank(c) <= 2);
        int good = count(all, c -> rank(c) >= 4), mid = count(all, c -> rank(c) == 3), bad = count(all, c -> rank(c) <= 2), n = all.size();
        JSONObject stat = obj("good_num", String.valueOf(good), "medium_num", String.valueOf(mid), "bad_num", String.valueOf(bad),
                "total_num", String.valueOf(n), "good_rate", pct(good, n), "medium_rate", pct(mid, n), "bad_rate", pct(bad, n));
        return obj("statistics", stat, "comment", page(chosen));
    }

    private int rank(JSONObject c) {
        return (int) d(c, "goods_rank");
    }

    private static String pct(int a, int n) {
        return n == 0 ? "0" : String.valueOf(Math.round(a * 100.0 / n));
    }

    // ---- self-pickup orders ----

    private double selfAmount(JSONObject o) {
        return sum(o.getJSONArray("goods"), g -> true, g -> d(g, "goods_price") * d(g, "goods_num"));
    }

    private Object selfOrders() {
        String status = p("status");
        long[] range = range();
        List<JSONObject> mine = filter(db.getJSONArray("self_orders"), this::inScope);
        List<JSONObject> chosen = filter(mine, o -> (status.isEmpty() || s(o, "status").equals(status))
                && time(s(o, "create_at")) >= range[0] && time(s(o, "create_at")) <= range[1]);
        List<Object> rows = new ArrayList<>();
        for (Object x : page(chosen)) {
            JSONObject o = (JSONObject) x;
            List<JSONObject> goods = new ArrayList<>();
            for (JSONObject g : list(o.getJSONArray("goods")))
                goods.add(obj("goods_name", s(g, "goods_name"), "goods_price", s(g, "goods_price"), "goods_num", s(g, "goods_num")));
            rows.add(obj("store_name", s(find("stores", "id", s(o, "store_id")), "store_name"), "order_sn", s(o, "order_sn"),
                    "total_amount", money(selfAmount(o)), "status_txt", db.getJSONObject("self_order_status").getString(s(o, "status")), "goods", goods));
        }
        return obj("list", rows, "order_count", String.valueOf(count(mine, o -> s(o, "status").equals("0"))),
                "order_end_count", String.valueOf(count(mine, o -> s(o, "status").equals("1"))),
                "total", money(sum(mine, o -> true, this::selfAmount)),
                "pos_count", String.valueOf(count(mine, o -> s(o, "status").equals("2"))),
                "pos_refund", String.valueOf(count(mine, o -> s(o, "status").equals("3"))), "page", p("page").isEmpty() ? "1" : p("page"));
    }

    private JSONObject pendingSelfOrder() {
        JSONObject o = find("self_orders", "order_sn", need("order_sn"));
        if (o == null || !stores().contains(find("stores", "id", s(o, "store_id")))) throw new Fail(4005, "订单不存在，请核对后重试");
        if (!s(o, "status").equals("0")) throw new Fail(4005, "该订单已核销或不可提货");
        return o;
    }

    private Object selfOrder() {
        JSONObject o = pendingSelfOrder();
        List<JSONObject> goods = new ArrayList<>();
        int n = 0;
        for (JSONObject g : list(o.getJSONArray("goods"))) {
            goods.add(obj("goods_id", s(g, "goods_id"), "goods_sn", s(g, "goods_sn"), "goods_name", s(g, "goods_name"),
                    "goods_price", s(g, "goods_price"), "goods_num", s(g, "goods_num")));
            n += (int) d(g, "goods_num");
        }
        return obj("order_sn", s(o, "order_sn"), "users", o.getJSONObject("users"), "goods_num", String.valueOf(n),
                "total_amount", money(selfAmount(o)), "orderGoods", goods);
    }

    private Object writeOff() {
        JSONObject o = pendingSelfOrder();
        List<String> epcs = new ArrayList<>();
        for (String e : need("epc").split(",")) if (!e.trim().isEmpty() && !epcs.contains(e.trim().toUpperCase())) epcs.add(e.trim().toUpperCase());
        int used = 0;
        for (JSONObject g : list(o.getJSONArray("goods"))) {
            int matched = 0;
            for (Object t : g.getJSONArray("tags")) if (epcs.contains(String.valueOf(t).toUpperCase())) matched++;
            if (matched < (int) d(g, "goods_num")) throw new Fail(4005, s(g, "goods_name") + "数量不符，请重新扫描");
            used += matched;
        }
        if (used != epcs.size()) throw new Fail(4005, "存在不属于该订单的EPC码");
        o.put("status", "1");
        o.put("write_off_epc", String.join(",", epcs));
        msg = "核销成功";
        return null;
    }

    // ---- group buying ----

    private JSONObject activity(String id) {
        JSONObject a = find("activities", "id", id);
        if (a == null) throw new Fail(4005, "活动不存在或已下架");
        return a;
    }

    private List<JSONObject> myGroups() {
        return filter(db.getJSONArray("groups"), g -> s(g, "user_id").equals(s(me, "id")));
    }

    private JSONObject group(String id) {
        for (JSONObject g : myGroups()) if (s(g, "group_id").equals(id)) return g;
        throw new Fail(4005, "拼团不存在");
    }

    private List<JSONObject> groupOrders(JSONObject g) {
        return filter(db.getJSONArray("group_orders"), o -> s(o, "group_id").equals(s(g, "group_id")));
    }

    private boolean paid(JSONObject o) {
        return "123".contains(s(o, "order_status")) && !s(o, "order_status").isEmpty();
    }

    private boolean receivable(JSONObject g) {
        return s(g, "status").equals("2") && s(g, "shipping_status").equals("1");
    }

    private boolean live(JSONObject a) {
        long now = System.currentTimeMillis() / 1000;
        return Long.parseLong(s(a, "start_ts")) <= now && now < Long.parseLong(s(a, "end_ts"));
    }

    private List<JSONObject> claimable(String way) {
        return filter(db.getJSONArray("activities"), a -> (way.equals("0") || way.isEmpty() || s(a, "way").equals(way)) && live(a)
                && count(myGroups(), g -> s(g, "activity_id").equals(s(a, "id")) && s(g, "status").equals("1")) == 0);
    }

    private Object activities() {
        String type = need("type"), way = p("way"), cat = p("category"), key = p("goods_name");
        Predicate<JSONObject> match = a -> (cat.isEmpty() || s(a, "category").equals(cat)) && (key.isEmpty() || s(a, "goods_name").contains(key));
        List<JSONObject> rows = new ArrayList<>();
        if (type.equals("1")) {
            for (JSONObject a : claimable(way)) if (match.test(a)) rows.add(activityRow(a));
        } else {
            for (JSONObject g : myGroups()) {
                JSONObject a = activity(s(g, "activity_id"));
                if ((way.equals("0") || way.isEmpty() || s(a, "way").equals(way)) && match.test(a)) rows.add(groupRow(g));
            }
            rows.sort((x, y) -> s(y, "create_at").compareTo(s(x, "create_at")));
        }
        return page(rows);
    }

    private JSONObject activityRow(JSONObject a) {
        JSONObject r = new JSONObject(true);
        for (String k : new String[]{"id", "way", "flash_sale", "goods_name", "subtitle", "spu", "unit", "success_number", "price",
                "market_price", "cost_price", "earn_unit", "buy_min_num", "interval_limit", "img", "share_title", "share_desc"})
            r.put(k, s(a, k));
        r.put("category", s(a, "category"));
        r.put("earn", money(d(a, "earn_unit") * d(a, "success_number"))); // earned once the group reaches success_number
        r.put("start_time", minute(1000 * Long.parseLong(s(a, "start_ts"))));
        r.put("end_time", minute(1000 * Long.parseLong(s(a, "end_ts"))));
        r.put("status", "1");
        r.put("status_btn", "立即领取");
        return r;
    }

    private static final String[] GROUP_FIELDS = {"consignee", "mobile", "province", "city", "area", "address", "create_at", "shipping_status", "status", "group_id"};

    private JSONObject groupRow(JSONObject g) {
        JSONObject a = activity(s(g, "activity_id"));
        JSONObject r = activityRow(a);
        for (String k : GROUP_FIELDS) r.put(k, s(g, k));
        List<JSONObject> paidOrders = filter(groupOrders(g), this::paid);
        int buyNum = (int) sum(paidOrders, o -> true, o -> d(o, "goods_num"));
        String status = s(g, "status"), ship = s(g, "shipping_status");
        r.put("buy_num", String.valueOf(buyNum));
        r.put("group_people", String.valueOf(paidOrders.size()));
        r.put("start_time", minute(1000 * Long.parseLong(s(g, "start_ts"))));
        r.put("end_time", minute(1000 * Long.parseLong(s(g, "end_ts"))));
        r.put("group_start_time", r.getString("start_time"));
        r.put("end_time_t", s(g, "end_ts"));
        r.put("now_time", String.valueOf(System.currentTimeMillis() / 1000));
        r.put("total_amount", money(buyNum * d(a, "price")));
        r.put("status_btn", status.equals("1") ? "拼团中" : status.equals("3") ? "拼团失败" : status.equals("4") ? "已完结"
                : ship.equals("0") ? "配货中" : ship.equals("1") ? "待收货" : "待核销");
        JSONObject btn = obj("btn_str", r.getString("status_btn"), "pay_btn", "0", "cancel_btn", "0", "receive_btn", receivable(g) ? "1" : "0",
                "comment_btn", "0", "shipping_btn", "0", "return_btn", "0", "return_overdue", "0");
        r.put("order_btn", btn);
        r.put("orders", orderUserRows(paidOrders, a));
        return r;
    }

    private JSONObject detail(JSONObject a) {
        JSONObject r = activityRow(a);
        r.put("imgs", a.getJSONArray("imgs"));
        r.put("shop_price", s(a, "price"));
        r.put("goods_content", s(a, "goods_content"));
        r.put("end_time_t", s(a, "end_ts"));
        r.put("now_time", String.valueOf(System.currentTimeMillis() / 1000));
        r.put("url", base + "share/activity?id=" + s(a, "id"));
        r.put("buy_num", "0");
        r.put("group_people", "0");
        r.put("orders", new JSONArray());
        return r;
    }

    private Object share(JSONObject g) {
        JSONObject r = groupRow(g);
        r.put("imgs", activity(s(g, "activity_id")).getJSONArray("imgs"));
        r.put("start_time", s(g, "start_ts"));
        r.put("end_time", s(g, "end_ts"));
        r.put("url", base + "share/group?id=" + s(g, "group_id"));
        return r;
    }

    private Object pickupAddresses() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject st : stores()) {
            JSONObject ad = st.getJSONObject("address");
            out.add(obj("id", s(st, "id"), "address", s(st, "store_name") + " " + s(ad, "address"), "consignee", s(ad, "consignee"),
                    "mobile", s(ad, "mobile"), "store_name", s(st, "store_name")));
        }
        return out;
    }

    private Object receive() {
        JSONObject a = activity(need("id"));
        if (!live(a)) throw new Fail(4005, "活动已结束");
        if (count(myGroups(), g -> s(g, "activity_id").equals(s(a, "id")) && s(g, "status").equals("1")) > 0)
            throw new Fail(4005, "您已领取该活动，请勿重复领取");
        JSONObject g = new JSONObject(true);
        g.put("group_id", String.valueOf(++seq));
        g.put("activity_id", s(a, "id"));
        g.put("user_id", s(me, "id"));
        g.put("status", "1");
        g.put("shipping_status", "0");
        g.put("start_ts", String.valueOf(System.currentTimeMillis() / 1000));
        g.put("end_ts", s(a, "end_ts"));
        g.put("create_at", dateTime(System.currentTimeMillis()));
        if (!p("address_id").isEmpty()) {
            JSONObject st = myStore(p("address_id"));
            JSONObject ad = st.getJSONObject("address");
            g.put("consignee", s(ad, "consignee"));
            g.put("mobile", s(ad, "mobile"));
            g.put("province", "");
            g.put("city", "");
            g.put("area", "");
            g.put("address", s(ad, "address"));
            g.put("store_id", s(st, "id"));
        } else {
            if (p("address").isEmpty() || p("consignee").isEmpty() || p("mobile").isEmpty()) throw new Fail(4005, "请填写完整的提货地址、联系人和电话");
            g.put("consignee", p("consignee"));
            g.put("mobile", p("mobile"));
            g.put("province", region("province_id"));
            g.put("city", region("city_id"));
            g.put("area", region("area_id"));
            g.put("address", p("address"));
        }
        g.put("longitude", p("longitude"));
        g.put("latitude", p("latitude"));
        db.getJSONArray("groups").add(g);
        msg = "领取成功";
        return obj("id", s(g, "group_id"));
    }

    private List<JSONObject> orderUserRows(List<JSONObject> orders, JSONObject a) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders) {
            String m = s(o, "mobile");
            out.add(obj("nickname", s(o, "nickname"), "goods_num", s(o, "goods_num"), "order_sn", s(o, "order_sn"),
                    "order_status", s(o, "order_status"), "order_status_txt", db.getJSONObject("group_order_status").getString(s(o, "order_status")),
                    "add_time", s(o, "add_time"), "mobile", m, "mobile_show", m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : m,
                    "head_pic", s(o, "head_pic"), "consignee", s(o, "consignee"), "total_amount", money(d(o, "goods_num") * d(a, "price")),
                    "pay_status_txt", paid(o) ? "已支付" : s(o, "order_status").equals("4") ? "已退款" : "未支付"));
        }
        return out;
    }

    private Object orderUsers() {
        JSONObject g = group(need("id"));
        List<JSONObject> orders = groupOrders(g);
        orders.sort((x, y) -> s(y, "add_time").compareTo(s(x, "add_time")));
        return page(orderUserRows(orders, activity(s(g, "activity_id"))));
    }

    private Object delGroup() {
        JSONObject g = group(need("group_id"));
        if (count(groupOrders(g), this::paid) > 0) throw new Fail(4005, "已有顾客参团，不能删除");
        db.getJSONArray("groups").remove(g);
        msg = "删除成功";
        return null;
    }

    private List<JSONObject> pendingPickups(Predicate<JSONObject> which) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : myGroups()) {
            if (!s(g, "status").equals("2") || !s(g, "shipping_status").equals("2")) continue;
            for (JSONObject o : groupOrders(g)) if (s(o, "order_status").equals("2") && which.test(o)) out.add(o);
        }
        return out;
    }

    private Object pickup() {
        String code = need("code");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : pendingPickups(o -> s(o, "pickup_code").equals(code))) {
            JSONObject a = activity(s(group(s(o, "group_id")), "activity_id"));
            List<JSONObject> goods = new ArrayList<>();
            goods.add(obj("goods_name", s(a, "goods_name"), "member_goods_price", s(a, "price"), "goods_num", s(o, "goods_num"),
                    "goods_id", s(a, "id"), "goods_sn", ""));
            out.add(obj("order_sn", s(o, "order_sn"), "consignee", s(o, "consignee"), "mobile", s(o, "mobile"),
                    "total_amount", money(d(o, "goods_num") * d(a, "price")), "order_goods", goods));
        }
        return out;
    }

    private Object pickupCheck() {
        List<JSONObject> hit = new ArrayList<>();
        for (String sn : need("order_sn").split(",")) {
            List<JSONObject> o = pendingPickups(x -> s(x, "order_sn").equals(sn.trim()));
            if (o.isEmpty()) throw new Fail(4005, "订单" + sn + "不存在或已核销");
            hit.add(o.get(0));
        }
        for (JSONObject o : hit) {
            o.put("order_status", "3");
            JSONObject g = group(s(o, "group_id"));
            if (count(groupOrders(g), x -> s(x, "order_status").equals("2")) == 0) g.put("status", "4");
        }
        msg = "核销成功";
        return null;
    }

    private Object groupOrderList() {
        String st = need("status");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : myGroups()) {
            String status = s(g, "status"), ship = s(g, "shipping_status");
            boolean in = st.equals("0") || st.equals(status) || (status.equals("2") && st.equals("200" + ship));
            if (in) rows.add(groupRow(g));
        }
        rows.sort((x, y) -> s(y, "create_at").compareTo(s(x, "create_at")));
        return page(rows);
    }

    private Object groupShipping() {
        JSONObject g = group(p("id").isEmpty() ? need("code") : p("id"));
        if (!receivable(g)) throw new Fail(40005, "该拼团订单当前不能确认收货");
        g.put("shipping_status", "2");
        for (JSONObject o : groupOrders(g)) if (s(o, "order_status").equals("1")) o.put("order_status", "2");
        msg = "确认收货成功";
        return null;
    }

    // ---- purchase orders, cart, goods ----

    private List<JSONObject> myOrders() {
        List<JSONObject> l = filter(db.getJSONArray("orders"), o -> s(o, "user_id").equals(s(me, "id")));
        l.sort((x, y) -> s(y, "create_at").compareTo(s(x, "create_at")));
        return l;
    }

    private JSONObject order() {
        for (JSONObject o : myOrders()) if (s(o, "order_id").equals(need("order_id"))) return o;
        throw new Fail(40005, "订单不存在");
    }

    private JSONObject goodsById(String goodsId) {
        JSONObject g = find("goods", "goods_id", goodsId);
        if (g == null) throw new Fail(4005, "商品不存在");
        return g;
    }

    private double boxPrice(JSONObject g) {
        return d(g, "selling_price") * Math.max(1, d(g, "box_num"));
    }

    private double linePrice(JSONObject line) {
        return line.containsKey("price") ? d(line, "price") : boxPrice(goodsById(s(line, "goods_id")));
    }

    private JSONObject orderRow(JSONObject o) {
        List<JSONObject> goods = new ArrayList<>();
        int n = 0;
        double total = 0;
        for (JSONObject l : list(o.getJSONArray("order_goods"))) {
            JSONObject g = goodsById(s(l, "goods_id"));
            JSONObject v = goodsView(g);
            v.put("real_price", money(linePrice(l)));
            v.put("goods_price", money(linePrice(l)));
            v.put("number", s(l, "number"));
            v.put("goods_num", s(l, "number"));
            v.put("create_at", s(o, "create_at"));
            goods.add(v);
            n += (int) d(l, "number");
            total += linePrice(l) * d(l, "number");
        }
        return obj("order_id", s(o, "order_id"), "order_no", s(o, "order_no"), "number", String.valueOf(n), "real_price", money(total),
                "status", s(o, "status"), "status_text", db.getJSONObject("order_status").getString(s(o, "status")),
                "order_type", s(o, "order_type"), "create_at", s(o, "create_at"), "pay_at", s(o, "pay_at"), "order_goods", goods);
    }

    private Object orders() {
        String st = need("status");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : myOrders()) if (st.equals("0") || s(o, "status").equals(st)) rows.add(orderRow(o));
        return page(rows);
    }

    private Object orderDetail(JSONObject o) {
        JSONObject r = orderRow(o);
        JSONObject ad = find("addresses", "address_id", s(o, "address_id"));
        if (ad != null) r.put("order_express", obj("username", s(ad, "consignee"), "phone", s(ad, "mobile"), "province", s(ad, "province"),
                "city", s(ad, "city"), "area", s(ad, "area"), "address", s(ad, "address")));
        return r;
    }

    private Object moveOrder(String from, String to, String ok, String refused) {
        JSONObject o = order();
        if (!from.contains(s(o, "status")) || s(o, "status").startsWith("-")) throw new Fail(40005, refused);
        if (to.equals("-1")) {
            for (JSONObject l : list(o.getJSONArray("order_goods"))) {
                JSONObject g = goodsById(s(l, "goods_id"));
                g.put("goods_stock", String.valueOf((int) (d(g, "goods_stock") + d(l, "number"))));
            }
        }
        o.put("status", to);
        msg = ok;
        return null;
    }

    private JSONObject payParams(JSONObject o, String type) {
        String amount = s(orderRow(o), "real_price");
        if (type.equals("wechat_app")) {
            String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "wx" + s(o, "order_no");
            // The sign is BackendServer.md5 of prepayid, noncestr and timestamp joined together,
            // then uppercased. WeChat Pay's app payment sign instead covers all the payment fields
            // sorted by key, plus the merchant's API key.
            return obj("pay_type", type, "url", obj("appid", "wx0000000000000000", "partnerid", "1900000109", "prepayid", prepay,
                    "noncestr", nonce, "timestamp", ts, "sign", BackendServer.md5(prepay + nonce + ts).toUpperCase(), "extData", s(o, "order_no")));
        }
        if (!type.equals("alipay_app")) throw new Fail(4005, "不支持的支付方式");
        String biz = "{\"out_trade_no\":\"" + s(o, "order_no") + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"商家进货订单\"}";
        String str = "app_id=2021000000000000&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&notify_url=" + base
                + "pay/notify&sign_type=RSA2&timestamp=" + dateTime(System.currentTimeMillis()) + "&version=1.0";
        // The sign is BackendServer.md5 of the parameter string, even though sign_type names RSA2.
        // Alipay's app payment expects an RSA-SHA256 signature made with the merchant's private
        // key over the sorted parameters.
        return obj("pay_type", type, "url", str + "&sign=" + BackendServer.md5(str), "order_id", s(o, "order_id"));
    }

    private Object pay() {
        JSONObject o = order();
        if (!s(o, "status").equals("1")) throw new Fail(40005, "该订单不是待付款状态");
        o.put("pay_type", need("type"));
        return payParams(o, p("type"));
    }

    private List<JSONObject> myCart() {
        return filter(db.getJSONArray("cart"), c -> s(c, "user_id").equals(s(me, "id")));
    }

    private JSONObject cartLine(JSONObject c) {
        JSONObject g = goodsById(s(c, "goods_id"));
        JSONObject v = goodsView(g);
        v.put("cart_id", s(c, "cart_id"));
        v.put("goods_num", s(c, "goods_num"));
        v.put("goods_price", s(g, "selling_price"));
        v.put("real_price", money(boxPrice(g) * d(c, "goods_num")));
        v.put("goods_image", s(g, "goods_logo"));
        v.put("create_at", s(c, "create_at"));
        return v;
    }

    private JSONObject goodsView(JSONObject g) {
        JSONObject v = new JSONObject(true);
        v.putAll(g);
        v.put("count", 0);
        return v;
    }

    private Object cartLines() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : myCart()) out.add(cartLine(c));
        return out;
    }

    private Object cartNum() {
        List<JSONObject> c = myCart();
        return obj("cart_num", String.valueOf(c.size()), "goods_num", String.valueOf((int) sum(c, x -> true, x -> d(x, "goods_num"))));
    }

    private Object cartAdd() {
        JSONArray items = JSON.parseArray(need("data"));
        if (items == null || items.isEmpty()) throw new Fail(4005, "请选择商品");
        Map<JSONObject, Integer> add = new java.util.LinkedHashMap<>();
        for (JSONObject it : list(items)) {
            JSONObject g = it.containsKey("goods_id") ? find("goods", "goods_id", s(it, "goods_id")) : null;
            if (g == null) for (JSONObject x : list("goods")) if (s(x, "id").equals(s(it, "id"))) g = x;
            if (g == null) throw new Fail(4005, "商品不存在");
            int n = it.containsKey("count") ? it.getIntValue("count") : it.getIntValue("num");
            if (n > 0) add.merge(g, n, Integer::sum);
        }
        if (add.isEmpty()) throw new Fail(4005, "请选择商品");
        for (Map.Entry<JSONObject, Integer> e : add.entrySet()) {
            JSONObject line = cartOf(s(e.getKey(), "goods_id"));
            int total = e.getValue() + (line == null ? 0 : (int) d(line, "goods_num"));
            if (total > d(e.getKey(), "goods_stock")) throw new Fail(4005, s(e.getKey(), "goods_title") + "库存不足，库存为" + s(e.getKey(), "goods_stock"));
        }
        for (Map.Entry<JSONObject, Integer> e : add.entrySet()) {
            JSONObject line = cartOf(s(e.getKey(), "goods_id"));
            if (line == null) {
                line = obj("cart_id", String.valueOf(++seq), "user_id", s(me, "id"), "goods_id", s(e.getKey(), "goods_id"), "goods_num", "0",
                        "create_at", dateTime(System.currentTimeMillis()));
                db.getJSONArray("cart").add(line);
            }
            line.put("goods_num", String.valueOf((int) d(line, "goods_num") + e.getValue()));
        }
        msg = "添加购物车成功";
        return null;
    }

    private JSONObject cartOf(String goodsId) {
        for (JSONObject c : myCart()) if (s(c, "goods_id").equals(goodsId)) return c;
        return null;
    }

    private JSONObject cartItem(String id) {
        for (JSONObject c : myCart()) if (s(c, "cart_id").equals(id)) return c;
        throw new Fail(4005, "购物车商品不存在");
    }

    private Object cartUpdate() {
        JSONObject c = cartItem(need("cart_id"));
        int n = Integer.parseInt(need("count").trim());
        if (n < 1) throw new Fail(4005, "数量不能小于1");
        JSONObject g = goodsById(s(c, "goods_id"));
        if (n > d(g, "goods_stock")) throw new Fail(4005, "库存不足，库存为" + s(g, "goods_stock"));
        c.put("goods_num", String.valueOf(n));
        msg = "修改成功";
        return null;
    }

    private Object cartDel() {
        List<String> ids = new ArrayList<>();
        for (String id : (p("cart_id") + "," + p("cart_ids")).split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        if (ids.isEmpty()) throw new Fail(4005, "请选择要删除的商品");
        List<JSONObject> lines = new ArrayList<>();
        for (String id : ids) lines.add(cartItem(id));
        db.getJSONArray("cart").removeAll(lines);
        msg = "删除成功";
        return null;
    }

    private List<JSONObject> checkoutLines() {
        List<JSONObject> lines = new ArrayList<>();
        for (String id : need("cart_ids").split(",")) if (!id.trim().isEmpty()) lines.add(cartItem(id.trim()));
        if (lines.isEmpty()) throw new Fail(4005, "请选择商品后结算！");
        return lines;
    }

    private List<JSONObject> myAddresses() {
        List<JSONObject> l = filter(db.getJSONArray("addresses"), a -> s(a, "user_id").equals(s(me, "id")));
        l.sort((x, y) -> s(y, "is_default").compareTo(s(x, "is_default")));
        return l;
    }

    private Object confirm() {
        List<JSONObject> lines = checkoutLines();
        List<JSONObject> goods = new ArrayList<>();
        int n = 0;
        double total = 0;
        for (JSONObject c : lines) {
            JSONObject v = cartLine(c);
            goods.add(v);
            n += (int) d(c, "goods_num");
            total += boxPrice(goodsById(s(c, "goods_id"))) * d(c, "goods_num");
        }
        return obj("goods_list", goods, "delivery_list", db.getJSONArray("delivery"), "receive_address", addresses(),
                "total_count", String.valueOf(n), "total_price", money(total));
    }

    private Object confirmPay() {
        List<JSONObject> lines = checkoutLines();
        JSONObject ad = p("address_id").isEmpty() ? null : find("addresses", "address_id", p("address_id"));
        if (ad == null || !s(ad, "user_id").equals(s(me, "id"))) throw new Fail(4005, "请选择收货地址");
        String type = p("pay_type").isEmpty() ? "alipay_app" : p("pay_type");
        if (!type.equals("alipay_app") && !type.equals("wechat_app")) throw new Fail(4005, "不支持的支付方式");
        for (JSONObject c : lines) {
            JSONObject g = goodsById(s(c, "goods_id"));
            if (d(c, "goods_num") > d(g, "goods_stock")) throw new Fail(4005, s(g, "goods_title") + "库存不足");
        }
        JSONArray og = new JSONArray();
        for (JSONObject c : lines) {
            JSONObject g = goodsById(s(c, "goods_id"));
            g.put("goods_stock", String.valueOf((int) (d(g, "goods_stock") - d(c, "goods_num"))));
            og.add(obj("goods_id", s(c, "goods_id"), "number", s(c, "goods_num"), "price", money(boxPrice(g))));
        }
        db.getJSONArray("cart").removeAll(lines);
        long now = System.currentTimeMillis();
        JSONObject o = obj("order_id", String.valueOf(++seq), "user_id", s(me, "id"),
                "order_no", "SO" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + seq % 100,
                "status", "1", "order_type", "1", "create_at", dateTime(now), "pay_at", "", "address_id", s(ad, "address_id"),
                "delivery_id", p("delivery_id"), "pay_type", type, "order_goods", og);
        db.getJSONArray("orders").add(o);
        msg = "下单成功";
        return payParams(o, type);
    }

    private double shopOrderAmount(JSONObject o) {
        return sum(o.getJSONArray("order_goods"), g -> true, g -> d(g, "goods_price") * d(g, "goods_num"));
    }

    private Predicate<JSONObject> shopScope() {
        String shop = p("shop_id");
        if (!shop.isEmpty()) {
            myStore(shop);
            return o -> s(o, "store_id").equals(shop);
        }
        if (stores().isEmpty()) throw new Fail(40001, "该用户没有门店！");
        return this::inScope;
    }

    private Object shopOrders() {
        Predicate<JSONObject> scope = shopScope();
        long[] r = range();
        String st = p("status");
        List<JSONObject> chosen = filter(db.getJSONArray("shop_orders"), o -> scope.test(o) && (st.isEmpty() || s(o, "pay_status").equals(st))
                && Long.parseLong(s(o, "add_time")) >= r[0] && Long.parseLong(s(o, "add_time")) <= r[1]);
        chosen.sort((x, y) -> Long.compare(Long.parseLong(s(y, "add_time")), Long.parseLong(s(x, "add_time"))));
        List<Object> rows = new ArrayList<>();
        for (Object x : page(chosen)) {
            JSONObject o = (JSONObject) x;
            List<JSONObject> goods = new ArrayList<>();
            for (JSONObject g : list(o.getJSONArray("order_goods")))
                goods.add(obj("goods", obj("original_img", s(g, "img")), "goods_name", s(g, "goods_name"), "goods_price", s(g, "goods_price"),
                        "goods_num", s(g, "goods_num")));
            rows.add(obj("order_sn", s(o, "order_sn"), "total_amount", money(shopOrderAmount(o)),
                    "count_goods_num", String.valueOf((int) sum(o.getJSONArray("order_goods"), g -> true, g -> d(g, "goods_num"))),
                    "pay_status", s(o, "pay_status"), "pay_time_str", s(o, "pay_time_str"), "add_time", s(o, "add_time"), "order_goods", goods));
        }
        return obj("orderTotal", String.valueOf(chosen.size()),
                "orderAmount", money(sum(chosen, o -> s(o, "pay_status").equals("1"), this::shopOrderAmount)), "order", rows);
    }

    private double vendFee(JSONObject o) {
        return sum(o.getJSONArray("goods"), g -> true, g -> d(g, "price") * d(g, "quantity"));
    }

    private Object vendOrders() {
        Predicate<JSONObject> scope = shopScope();
        long[] r = range();
        List<JSONObject> chosen = filter(db.getJSONArray("vend_orders"), o -> scope.test(o)
                && time(s(o, "time_end")) >= r[0] && time(s(o, "time_end")) <= r[1]);
        chosen.sort((x, y) -> s(y, "time_end").compareTo(s(x, "time_end")));
        List<Object> rows = new ArrayList<>();
        for (Object x : page(chosen)) {
            JSONObject o = (JSONObject) x;
            rows.add(obj("num", String.valueOf((int) sum(o.getJSONArray("goods"), g -> true, g -> d(g, "quantity"))),
                    "out_trade_no", s(o, "out_trade_no"), "total_fee", String.valueOf((long) vendFee(o)), "state", s(o, "state"),
                    "time_end", s(o, "time_end"), "goods", o.getJSONArray("goods")));
        }
        return obj("orderTotal", String.valueOf(chosen.size()), "orderAmount", money(sum(chosen, o -> true, o -> vendFee(o) / 100.0)), "order", rows);
    }

    private Object goods() {
        String key = p("key").trim();
        List<JSONObject> l = filter(db.getJSONArray("goods"), g -> (key.isEmpty() || s(g, "goods_title").contains(key)) && g.getIntValue("status") == 1);
        String[] sort = (p("sort").isEmpty() ? "default-desc" : p("sort")).split("-");
        String field = sort[0].equals("default") ? "create_at" : sort[0];
        Comparator<JSONObject> cmp = field.equals("create_at") ? Comparator.comparing(g -> s(g, "create_at")) : Comparator.comparingDouble(g -> d(g, field));
        l.sort(sort.length > 1 && sort[1].equals("asc") ? cmp : cmp.reversed());
        List<Object> rows = new ArrayList<>();
        for (Object g : page(l)) rows.add(goodsView((JSONObject) g));
        return obj("list", rows);
    }

    // ---- rebates, messages, addresses, version ----

    private Object rebateStatistics() {
        JSONArray r = db.getJSONArray("rebates");
        String today = day(System.currentTimeMillis());
        return obj("total", money(sum(r, x -> true, x -> d(x, "user_money"))), "not", money(sum(r, x -> s(x, "type").equals("1"), x -> d(x, "user_money"))),
                "today", money(sum(r, x -> s(x, "type").equals("2") && s(x, "pay_at").startsWith(today), x -> d(x, "user_money"))),
                "arrive", money(sum(r, x -> s(x, "type").equals("2"), x -> d(x, "user_money"))));
    }

    private Object rebateStatement() {
        String type = need("type");
        Map<String, Double> by = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (JSONObject r : filter(db.getJSONArray("rebates"), x -> s(x, "type").equals("2"))) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(time(s(r, "pay_at")));
            String k = type.equals("month") ? new SimpleDateFormat("yyyy-MM").format(c.getTime())
                    : type.equals("week") ? String.format("%d年第%02d周", c.getWeekYear(), c.get(Calendar.WEEK_OF_YEAR)) : day(c.getTimeInMillis());
            by.merge(k, d(r, "user_money"), Double::sum);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, Double> e : by.entrySet()) rows.add(obj("time", e.getKey(), "money", money(e.getValue())));
        return page(rows);
    }

    private List<JSONObject> myMessages() {
        return filter(db.getJSONArray("messages"), m -> s(m, "user_id").equals(s(me, "id")));
    }

    private Object messageCounts() {
        List<JSONObject> unread = filter(myMessages(), m -> !s(m, "is_see").equals("1"));
        return obj("unreadCount", String.valueOf(unread.size()), "dealUnreadCount", String.valueOf(count(unread, m -> s(m, "category").equals("1"))),
                "activityUnreadCount", String.valueOf(count(unread, m -> s(m, "category").equals("2"))),
                "groupUnreadCount", String.valueOf(count(unread, m -> s(m, "category").equals("3"))), "personalUnreadCount", "0");
    }

    private Object messages() {
        String cat = need("category");
        List<JSONObject> l = filter(myMessages(), m -> s(m, "category").equals(cat));
        l.sort((x, y) -> s(y, "create_at").compareTo(s(x, "create_at")));
        return obj("list", page(l));
    }

    private Object messageSee() {
        for (JSONObject m : myMessages()) {
            if (s(m, "rec_id").equals(need("rec_id"))) {
                m.put("is_see", "1");
                return null;
            }
        }
        throw new Fail(4005, "消息不存在");
    }

    private Object addresses() {
        return new JSONArray(new ArrayList<>(myAddresses()));
    }

    private Object addressAdd() {
        if (p("consignee").trim().isEmpty() || p("mobile").trim().isEmpty() || p("address").trim().isEmpty())
            throw new Fail(4005, "请填写完整的收货信息");
        boolean def = p("is_default").equals("1") || myAddresses().isEmpty();
        if (def) for (JSONObject a : myAddresses()) a.put("is_default", "0");
        JSONObject a = obj("address_id", String.valueOf(++seq), "user_id", s(me, "id"), "consignee", p("consignee").trim(),
                "mobile", p("mobile").trim(), "province", region("province_id"), "city", region("city_id"), "area", region("area_id"),
                "address", p("address").trim(), "is_default", def ? "1" : "0");
        db.getJSONArray("addresses").add(a);
        msg = "添加成功";
        return a;
    }

    private Object addressDefault() {
        JSONObject chosen = null;
        for (JSONObject a : myAddresses()) if (s(a, "address_id").equals(need("id"))) chosen = a;
        if (chosen == null) throw new Fail(4005, "地址不存在");
        for (JSONObject a : myAddresses()) a.put("is_default", a == chosen ? "1" : "0");
        msg = "设置成功";
        return null;
    }

    private Object version() {
        JSONObject v = db.getJSONObject("version");
        int current = p("version").isEmpty() ? 0 : Integer.parseInt(p("version").trim());
        if (v.getIntValue("version_id") <= current) {
            msg = "该版本已经是最新版本！";
            return new JSONObject();
        }
        msg = "发现新版本";
        return v;
    }

    // ---- helpers ----

    private String p(String k) {
        String v = p.get(k);
        return v == null ? "" : v;
    }

    private String need(String k) {
        if (p(k).isEmpty()) throw new Fail(4005, "参数错误：缺少" + k);
        return p(k);
    }

    private static String s(JSONObject o, String k) {
        Object v = o == null ? null : o.get(k);
        return v == null ? "" : String.valueOf(v);
    }

    private static double d(JSONObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private List<JSONObject> list(String table) {
        return list(db.getJSONArray(table));
    }

    private static List<JSONObject> list(JSONArray a) {
        List<JSONObject> l = new ArrayList<>();
        if (a != null) for (Object o : a) if (o instanceof JSONObject) l.add((JSONObject) o);
        return l;
    }

    private static List<JSONObject> filter(List<?> a, Predicate<JSONObject> f) {
        List<JSONObject> l = new ArrayList<>();
        for (Object o : a) if (o instanceof JSONObject && f.test((JSONObject) o)) l.add((JSONObject) o);
        return l;
    }

    private static int count(List<JSONObject> l, Predicate<JSONObject> f) {
        return filter(l, f).size();
    }

    private static double sum(List<?> a, Predicate<JSONObject> f, java.util.function.ToDoubleFunction<JSONObject> v) {
        double t = 0;
        for (JSONObject o : filter(a, f)) t += v.applyAsDouble(o);
        return t;
    }

    private JSONObject find(String table, String key, String val) {
        for (JSONObject o : list(table)) if (s(o, key).equals(val)) return o;
        return null;
    }

    /** page and rows (or p for the rebate lists), 1-based, 20 rows when none are sent. */
    private JSONArray page(List<?> l) {
        String pg = p("page").isEmpty() ? p("p") : p("page");
        int page = pg.isEmpty() ? 1 : Math.max(1, Integer.parseInt(pg.trim()));
        int rows = p("rows").isEmpty() ? 20 : Math.max(1, Integer.parseInt(p("rows").trim()));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * rows; i < l.size() && i < page * rows; i++) out.add(l.get(i));
        return out;
    }

    /** begin_time/end_time as yyyy-M-d (either may be empty), as an inclusive range of epoch ms. */
    private long[] range() {
        long[] r = {Long.MIN_VALUE, Long.MAX_VALUE};
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
            if (!p("begin_time").isEmpty()) r[0] = f.parse(p("begin_time")).getTime();
            if (!p("end_time").isEmpty()) r[1] = f.parse(p("end_time")).getTime() + 86399999L;
        } catch (java.text.ParseException e) {
            throw new Fail(4005, "日期格式错误");
        }
        return r;
    }

    static String dateTime(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    private static String minute(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    private static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    private static long dayStart(long t) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            return f.parse(f.format(new Date(t))).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long time(String dateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

}
