// Stands in for the app's own server (AppConfigInfo.BASE_RELEASE_URL / BASE_DEBUG_URL): sign-in, user info, save
// times (times/decrease), goods (VIP goods and times goods), pay/preOrder, times/getOrder and cloud/cloudStorage.
// Users, orders and cloud files are kept per token in memory. Every answer is {code, msg, data} with HTTP 200;
// a missing or unknown token gets code 401. An order is created unpaid and stays so: only a test's markPaid pays it.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AppServer extends LocalHttpServer {
    static final class User {
        final String id;
        String name;
        int times, vip;
        long vipExpire;
        final List<Map<String, Object>> orders = new ArrayList<>(), files = new ArrayList<>();

        User(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Map<String, Object>> orders = new HashMap<>();
    private final List<Map<String, Object>> timeGoods = new ArrayList<>(), vipGoods = new ArrayList<>();
    final List<Map<String, String>> feedback = new ArrayList<>(); // POST feedback (the app's feedback form), kept as sent
    private int lastUser = 10000, lastOrder, lastFile;

    AppServer() throws IOException {
        // Times goods: a single photo, all background colours, HD, and up to three changes of clothes. renew_times is
        // what one purchase grants and a save then consumes. The first four keep the order the legacy save screen reads.
        String[] extras = {"", "+多底色", "+高清", "+高清+多底色"};
        float[] prices = {9.9f, 14.9f, 19.9f, 24.9f};
        for (int dress = 0; dress <= 3; dress++)
            for (int i = 0; i < extras.length; i++) {
                String name = "单张" + extras[i] + (dress == 0 ? "" : "+换装" + dress);
                timeGoods.add(goods(timeGoods.size() + 1, name, prices[i] + 5 * dress, 0, 0, i + 1 + dress));
            }
        vipGoods.add(goods(101, "月度会员", 19.9f, 30, 1, 0));
        vipGoods.add(goods(102, "年度会员", 68f, 365, 2, 0));
        vipGoods.add(goods(103, "永久会员", 98f, 36500, 101, 0));
        vipGoods.get(1).put("goods_badge", "推荐");
    }

    private static Map<String, Object> goods(int id, String name, float price, int days, int vipType, int times) {
        return map("id", id, "app_id", "1", "channel", 1, "goods_name", name, "goods_price", price,
                "original_price", Math.round(price * 15) / 10f, "goods_desc", name, "goods_badge", null,
                "goods_img", "", "goods_duration", days, "new_user_duration", days, "renew_duration", days,
                "renew_price", price, "new_user_times", times, "renew_times", times, "vip_type", vipType,
                "status", 1, "weight", id, "third_good_id", "", "create_time", now(), "start_time", now(),
                "end_time", "2099-12-31 23:59:59");
    }

    @Override
    void serve(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String method = ex.getRequestMethod();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] body = body(ex);
        if (path.equals("goods") || path.equals("times/goods")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : path.equals("goods") ? vipGoods : timeGoods)
                if (String.valueOf(g.get("status")).equals(q.getOrDefault("status", "1"))) list.add(g);
            json(ex, 200, ok(map("list", list, "total", list.size())));
            return;
        }
        if (path.equals("feedback") && method.equals("POST")) { synchronized (this) { feedback.add(params(q, body)); } json(ex, 200, ok(null)); return; }
        if (path.equals("users/login") && method.equals("POST")) {
            json(ex, 200, ok(login(params(q, body).get("user_name"))));
            return;
        }
        User user;
        synchronized (this) {
            user = tokens.get(ex.getRequestHeaders().getFirst("token"));
        }
        if (user == null) {
            json(ex, 200, map("code", 401, "msg", "登录已失效，请重新登录", "data", null));
            return;
        }
        Object answer;
        synchronized (this) {
            switch (method + " " + path) {
                case "GET users/getUserInfo": answer = ok(info(user)); break;
                case "POST times/decrease": answer = decrease(user, params(q, body).get("consumption_times")); break;
                case "POST pay/preOrder": answer = preOrder(user, q); break;
                case "GET times/getOrder": answer = page(paid(user), q, "total"); break;
                case "GET cloud/cloudStorage": answer = page(user.files, q, "count"); break;
                case "POST cloud/cloudStorage": answer = report(user, q); break;
                case "DELETE cloud/cloudStorage":
                    answer = user.files.removeIf(f -> String.valueOf(f.get("id")).equals(q.get("id")))
                            ? ok(null) : map("code", 404, "msg", "文件不存在", "data", null);
                    break;
                default: send(ex, 404, "text/plain", ("no " + method + " " + path).getBytes(StandardCharsets.UTF_8)); return;
            }
        }
        json(ex, 200, answer);
    }

    private static Map<String, Object> ok(Object data) {
        return map("code", 200, "msg", "ok", "data", data);
    }

    /** Query parameters, overridden by the body's: a JSON object (whatever its Content-Type says) or a form. */
    private static Map<String, String> params(Map<String, String> q, byte[] body) {
        Map<String, String> p = new HashMap<>(q);
        String s = new String(body, StandardCharsets.UTF_8).trim();
        if (s.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(s).getAsJsonObject().entrySet())
                p.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
        } else {
            p.putAll(query(s));
        }
        return p;
    }

    private synchronized Map<String, Object> login(String name) {
        User user = null;
        for (User u : tokens.values()) if (name != null && name.equals(u.name)) user = u;
        if (user == null) user = new User(String.valueOf(++lastUser), name != null ? name : "用户" + (lastUser));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return map("token", token, "userInfo", info(user));
    }

    private static Map<String, Object> info(User u) {
        return map("user_id", u.id, "user_name", u.name, "avatar", "", "is_vip", u.vip,
                "vip_expire_time", u.vipExpire, "user_times", map("times", u.times));
    }

    private static Map<String, Object> decrease(User user, String n) {
        int times;
        try {
            times = (int) Double.parseDouble(n);
        } catch (RuntimeException e) {
            times = 0;
        }
        if (times <= 0) return map("code", 400, "msg", "consumption_times 有误", "data", null);
        if (times > user.times) return map("code", 4001, "msg", "剩余次数不足", "data", map("times", user.times));
        user.times -= times;
        return ok(map("times", user.times));
    }

    private Map<String, Object> preOrder(User user, Map<String, String> q) throws Exception {
        Map<String, Object> g = null;
        for (Map<String, Object> it : timeGoods) if (String.valueOf(it.get("id")).equals(q.get("goods_id"))) g = it;
        for (Map<String, Object> it : vipGoods) if (String.valueOf(it.get("id")).equals(q.get("goods_id"))) g = it;
        String channel = q.getOrDefault("channel", "");
        if (g == null) return map("code", 400, "msg", "商品不存在", "data", null);
        if (!channel.equals("1") && !channel.equals("2")) return map("code", 400, "msg", "不支持的支付方式", "data", null);
        String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++lastOrder % 10000);
        double price = Double.parseDouble(String.valueOf(g.get("goods_price")));
        Map<String, Object> order = map("id", lastOrder, "order_no", no, "user_id", Integer.parseInt(user.id),
                "app_id", 1, "channel", Integer.parseInt(channel), "good_id", g.get("id"), "goods_name", g.get("goods_name"),
                "goods_price", price, "goods_times", g.get("renew_times"),
                "goods_type", Integer.parseInt(q.getOrDefault("goods_type", "1")), "is_new", 0, "status", 0,
                "use_able", 1, "create_time", now(), "pay_time", "", "third_order_no", "", "days", g.get("goods_duration"),
                "vip_type", g.get("vip_type"));
        orders.put(no, order);
        user.orders.add(order);
        Map<String, Object> resp = map("goods_name", g.get("goods_name"), "goods_price", price, "order_no", no);
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        if (channel.equals("2")) {
            String biz = GSON.toJson(map("out_trade_no", no, "total_amount", String.format("%.2f", price),
                    "subject", g.get("goods_name"), "product_code", "QUICK_MSECURITY_PAY"));
            String s = "app_id=" + q.get("app_id") + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + stamp;
            // The sign is only an MD5 hex of the string itself, and no sign_type is given;
            // Alipay's app order strings carry sign_type and an RSA or RSA2 signature made with
            // the merchant's private key.
            resp.put("order_string", s + "&sign=" + md5(s));
        } else {
            Map<String, Object> wx = map("appid", AppConfigInfo.WECHAT_APP_ID,
                    "noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16),
                    "package", "Sign=WXPay", "partnerid", "1900000000", "prepayid", "wx" + no, "timestamp", stamp);
            StringBuilder s = new StringBuilder();
            for (Map.Entry<String, Object> e : wx.entrySet()) s.append(e.getKey()).append('=').append(e.getValue()).append('&');
            resp.putAll(wx);
            // No "&key=" with a merchant API key is appended before hashing, unlike the MD5 sign
            // of WeChat Pay's APP payments, which is taken over the pairs followed by the key.
            resp.put("sign", md5(s.substring(0, s.length() - 1)).toUpperCase());
        }
        return ok(resp);
    }

    private static List<Map<String, Object>> paid(User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : user.orders) if (o.get("status").equals(1)) list.add(0, o);
        return list;
    }

    /** One page (page from 1) of a list, newest first, as {total or count, data_list}. */
    private static Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> q, String countName) {
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(q.getOrDefault("page_size", "20")));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) list.add(all.get(i));
        return ok(map(countName, all.size(), "data_list", list));
    }

    private Map<String, Object> report(User user, Map<String, String> q) {
        if (q.get("file_name") == null || q.get("url") == null) return map("code", 400, "msg", "参数错误", "data", null);
        Map<String, Object> f = map("id", ++lastFile, "app_id", 1, "channel", Integer.parseInt(q.getOrDefault("channel", "0")),
                "create_time", now(), "file_name", q.get("file_name"), "is_folder", Integer.parseInt(q.getOrDefault("is_folder", "0")),
                "is_password", 0, "parent_id", 0, "size", Long.parseLong(q.getOrDefault("size", "0")), "url", q.get("url"),
                "user_id", Integer.parseInt(user.id));
        user.files.add(0, f);
        return ok(map("id", f.get("id")));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String s) {
        return md5Bytes(s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5Bytes(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- for tests (through LocalServers) ----

    synchronized String newUser() {
        return (String) login(null).get("token");
    }

    synchronized User user(String token) {
        User u = tokens.get(token);
        if (u == null) throw new IllegalArgumentException("unknown token " + token);
        return u;
    }

    synchronized List<Map<String, Object>> orders(String token) {
        return new ArrayList<>(user(token).orders);
    }

    /** Pays an order as the pay provider's notice would: times goods add their times, VIP goods make the user a VIP. */
    synchronized void markPaid(String orderNo) {
        Map<String, Object> o = orders.get(orderNo);
        if (o == null) throw new IllegalArgumentException("unknown order " + orderNo);
        if (o.get("status").equals(1)) return;
        o.put("status", 1);
        o.put("pay_time", now());
        for (User u : tokens.values())
            if (u.orders.contains(o)) {
                u.times += (Integer) o.get("goods_times");
                if ((Integer) o.get("vip_type") > 0) {
                    u.vip = 1;
                    u.vipExpire = Math.max(u.vipExpire, System.currentTimeMillis() / 1000) + 86400L * (Integer) o.get("days");
                }
            }
    }
}
