// Stand-in for the app's backend (http://api.example, http://app-server.example, the chat's api/customer/*, the
// paths of cn.talvilio.recorder.network.PostApi, the upload of dialog.DialogBottomUpload) and for Baidu translate
// (https://fanyi-api.baidu.com): a JDK HttpServer on 127.0.0.1:80 and an HttpsServer on 127.0.0.1:443 (keystore
// stubs/server/server.p12, or -Dstubserver.keystore), state in memory. Answers are {code, message, data}, code 0
// for success. No HTTP path pays an order: only the tests do (src/test/java/stubserver/Payments).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    private static final String NOT_LOGGED_IN = "用户未登录";
    static final int VIP_MONTH_SECONDS = 10 * 3600;
    private static final ThreadFactory DAEMON = r -> {
        Thread t = new Thread(r, "stubserver");
        t.setDaemon(true);
        return t;
    };
    private static final List<Map<String, Object>> PRODUCTS = List.of(
            product(1, "月度会员", 1, 30, 3000, 1800), product(2, "季度会员", 1, 90, 8000, 4500),
            product(3, "年度会员", 1, 365, 24800, 12800),
            product(11, "5小时时长卡", 3, 5 * 3600, 1500, 990), product(12, "20小时时长卡", 3, 20 * 3600, 5000, 2990));
    /** coupon id, scheme, money and the price it needs, in fen */
    private static final Object[][] COUPONS = {{101, "couple1", 500, 1800}, {102, "couple2", 1000, 4500},
            {103, "couple3", 300, 990}, {104, "couple4", 800, 2990}};
    /** The web documents the app opens (www.voice-notes.example, help.example), by path: each one's title. */
    private static final Map<String, String> PAGES = Map.of("/html/eula_recorder.html", "用户协议",
            "/html/privacy_recorder.html", "隐私政策", "/html/pay_recorder.html", "会员服务协议",
            "/sdk_recorder.txt", "第三方SDK目录", "/customer.html", "联系微信客服");
    /** Baidu's codes of a language pair, and apertium's pair for it. */
    private static final Map<String, String> APERTIUM_PAIRS = Map.of("en-spa", "eng-spa", "spa-en", "spa-eng");
    private static final Map<String, String> AD_TYPES = Map.ofEntries(Map.entry("launch", "splash"),
            Map.entry("home", "interstitial"), Map.entry("home_banner", "banner"), Map.entry("home_free", "rewarded"),
            Map.entry("archive_page_feed", "feed"), Map.entry("save", "interstitial"), Map.entry("translate", "interstitial"),
            Map.entry("record", "rewarded"), Map.entry("cat_function", "rewarded"), Map.entry("mytime", "rewarded"),
            Map.entry("freetime_banner", "banner"), Map.entry("interpolat_banner", "banner"),
            Map.entry("exit_app_banner", "banner"));

    static final class User {
        final int id;
        String nickName, intro = "", avatar = "", mobile = "", wxOpenid = "", qqOpenid = "", vipTime = "";
        int monthVip, recharge, available;
        final Map<Integer, Long> coupons = new HashMap<>();

        User(int id) {
            this.id = id;
            nickName = "游客" + id;
        }
    }

    static final class Order {
        final String orderNo;
        final int userId;
        final Map<String, Object> product;
        final List<Integer> coupons;
        boolean paid;

        Order(String orderNo, int userId, Map<String, Object> product, List<Integer> coupons) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.product = product;
            this.coupons = coupons;
        }
    }

    private static final class Chat {
        final List<Map<String, Object>> messages = new ArrayList<>();
        int readUpTo;
        boolean artificial;
    }

    private static StubServer running;
    private final AtomicInteger seq = new AtomicInteger(1000);
    private final ExecutorService recognizer = Executors.newSingleThreadExecutor(DAEMON);
    private final Map<String, User> sessions = new HashMap<>();
    final Map<Integer, User> users = new HashMap<>();
    private final Map<String, String> verifyCodes = new HashMap<>();
    final Map<String, Order> orders = new HashMap<>();
    private final Map<String, String[]> uploads = new HashMap<>();
    private final Map<String, Object[]> files = new HashMap<>();
    private final Map<String, Chat> chats = new HashMap<>();
    private final List<Integer> adLogIds = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    /** scheme://host/path of every request received, in order. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;
    private HttpsServer https;

    private StubServer() {
    }

    /** Starts the server, or returns the one already running. */
    public static synchronized StubServer start() throws IOException {
        if (running != null) return running;
        SSLContext tls;
        try (InputStream in = new FileInputStream(System.getProperty("stubserver.keystore", "stubs/server/server.p12"))) {
            char[] pass = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, pass);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
        } catch (Exception e) {
            throw new IOException("stubserver: no TLS keystore: " + e, e);
        }
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        s.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        s.https.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer server : new HttpServer[]{s.http, s.https}) {
            server.createContext("/", s::handle);
            server.setExecutor(Executors.newCachedThreadPool(DAEMON));
            server.start();
        }
        running = s;
        return s;
    }

    public void stop() {
        synchronized (StubServer.class) {
            http.stop(0);
            https.stop(0);
            recognizer.shutdownNow();
            if (running == this) running = null;
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stubserver: listening on 127.0.0.1:80 and 127.0.0.1:443");
        Thread.currentThread().join();
    }

    /** The feedback received so far, through /api/user/feedback and the chat. */
    public synchronized List<Map<String, Object>> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The verify code last sent to this mobile (the stand-in of reading the SMS), or null. */
    public synchronized String verifyCode(String mobile) {
        return verifyCodes.get(mobile);
    }

    private void handle(HttpExchange ex) {
        try {
            Req r = new Req(ex);
            received.add(r.origin() + r.path);
            Object[] file;
            synchronized (this) {
                file = files.get(r.path);
            }
            if (file != null) r.send(200, (String) file[0], (byte[]) file[1]);
            else if (PAGES.containsKey(r.path)) page(r, PAGES.get(r.path));
            else if (r.path.startsWith("/api/customer/")) r.answer(chat(r));
            else if (r.path.equals("/api/trans/vip/translate")) r.answer(translate(r));
            else if (r.path.equals("/api/recorder/upload")) r.answer(upload(r));
            else r.answer(route(r));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    /** A plain page, or plain text for a .txt path, with the document's title. */
    private static void page(Req r, String title) throws IOException {
        if (r.path.endsWith(".txt")) r.send(200, "text/plain; charset=utf-8", (title + "\n").getBytes(StandardCharsets.UTF_8));
        else r.send(200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> ok(Object data) {
        return Json.map("code", 0, "message", "success", "data", data);
    }

    private static Map<String, Object> err(int code, String message) {
        return Json.map("code", code, "message", message);
    }

    private User user(String sessionid) {
        return sessionid == null ? null : sessions.get(sessionid);
    }

    static boolean vipValid(User u) {
        return u != null && !u.vipTime.isEmpty() && LocalDate.parse(u.vipTime).isAfter(LocalDate.now());
    }

    private static boolean guest(User u) {
        return u.mobile.isEmpty() && u.wxOpenid.isEmpty() && u.qqOpenid.isEmpty();
    }

    private User newUser() {
        User u = new User(seq.incrementAndGet());
        users.put(u.id, u);
        return u;
    }

    /** Signs the user in under a new session: the data of every login answer. */
    private Map<String, Object> login(User u) {
        String sessionid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionid, u);
        return Json.map("sessionid", sessionid, "vipIsValid", vipValid(u) ? 1 : 0, "user", Json.map("id", u.id,
                "avatar", u.avatar, "nickName", u.nickName, "intro", u.intro, "mobile", u.mobile, "vipTime", u.vipTime,
                "wxOpenid", u.wxOpenid));
    }

    private static Map<String, Object> product(int id, String name, int priceType, int quantity, int initial, int discount) {
        return Json.map("id", id, "name", name, "remark", priceType == 1 ? quantity + "天" : quantity / 3600 + "小时",
                "priceType", priceType, "versionList", "", "iapProductId", "", "quantity", quantity, "initialPrice", initial,
                "discountPrice", discount, "isIap", 0, "iapType", "", "rate", 0, "payCouponId", 0, "payCouponMoney", 0,
                "image", "", "imageSelected", "",
                "intro", priceType == 1 ? "会员期内每月" + VIP_MONTH_SECONDS / 3600 + "小时转写时长" : "转写时长，长期有效");
    }

    private String sendCode(String mobile) {
        if (!mobile.matches("1\\d{10}")) return null;
        String code = String.format("%06d", new java.security.SecureRandom().nextInt(1000000));
        verifyCodes.put(mobile, code);
        System.out.println("stubserver: SMS to " + mobile + ": verify code " + code);
        return code;
    }

    private boolean checkCode(String mobile, String code) {
        return !code.isEmpty() && code.equals(verifyCodes.get(mobile)) && verifyCodes.remove(mobile) != null;
    }

    private synchronized Object route(Req r) {
        User u = user(r.header("sessionid"));
        switch (r.path) {
            case "/api/app/getConfig":
                return ok(config(u));
            case "/api/user/loginByUserToken":
                return ok(login(u != null ? u : newUser()));
            case "/api/user/getVerifyCode":
            case "/api/user/getVerifyCodeByBindMobile":
                return sendCode(r.str("mobile")) == null ? err(1002, "手机号格式错误") : ok("");
            case "/api/user/loginByMobile": {
                String mobile = r.str("mobile");
                if (!checkCode(mobile, r.str("verifyCode"))) return err(1001, "验证码错误");
                User m = users.values().stream().filter(x -> x.mobile.equals(mobile)).findFirst().orElse(null);
                if (m == null) (m = newUser()).mobile = mobile;
                return ok(login(m));
            }
            case "/api/user/loginByQq":
            case "/api/user/loginByWx": {
                boolean qq = r.path.endsWith("Qq");
                String openid = qq ? r.str("openid") : r.str("code").isEmpty() ? "" : "wx-" + r.str("code");
                if (openid.isEmpty()) return err(1003, qq ? "缺少openid" : "缺少code");
                User m = users.values().stream().filter(x -> openid.equals(qq ? x.qqOpenid : x.wxOpenid)).findFirst().orElse(null);
                if (m == null) {
                    m = newUser();
                    if (qq) m.qqOpenid = openid;
                    else m.wxOpenid = openid;
                    if (qq && !r.str("nickName").isEmpty()) m.nickName = r.str("nickName");
                    if (qq) m.avatar = r.str("avatar");
                }
                return ok(login(m));
            }
            case "/api/pay/getPrice": {
                int type = r.num("priceType") == 3 || "Time".equals(r.str("scheme")) ? 3 : 1;
                List<Object> prices = new ArrayList<>();
                for (Map<String, Object> p : PRODUCTS) if ((Integer) p.get("priceType") == type) prices.add(p);
                return ok(Json.map("payPrices", prices, "payWays", List.of(Json.map("id", 1, "name", "微信支付", "image", ""),
                        Json.map("id", 2, "name", "支付宝", "image", ""))));
            }
            case "/api/pay/getCoupons": {
                List<Object> list = new ArrayList<>();
                for (Object[] c : COUPONS) {
                    if (!c[1].equals(r.str("scheme"))) continue;
                    long expires = System.currentTimeMillis() + 86400000L;
                    if (u != null) expires = u.coupons.computeIfAbsent((Integer) c[0], k -> System.currentTimeMillis() + 86400000L);
                    list.add(Json.map("id", c[0], "money", String.valueOf(c[2]), "type", c[1], "configJson", Json.map(
                            "remark", "满" + (Integer) c[3] / 100.0 + "元可用", "intro", "限时优惠券", "validTime", 86400000L,
                            "expirationDate", expires, "validPrice", String.valueOf(c[3]))));
                }
                return ok(Json.map("payCoupons", list));
            }
            default:
                break;
        }
        if (r.path.startsWith("/api/ad/")) return ad(r);
        if (r.path.equals("/api/user/feedback")) {
            if (r.str("data").isBlank()) return err(1011, "反馈内容不能为空");
            feedback.add(Json.map("userId", u == null ? 0 : u.id, "type", r.str("type"), "data", r.str("data"),
                    "contacts", r.str("contacts"), "contentId", r.str("contentId")));
            return ok("");
        }
        if (r.path.equals("/api/recorder/query")) {
            String[] f = uploads.get(r.str("fileId"));
            return f == null ? err(1009, "文件不存在") : ok(Json.map("statusStr", f[0], "content", f[1]));
        }
        if (r.path.equals("/api/recorder/exportWord")) {
            String path = "/api/recorder/word/" + seq.incrementAndGet() + ".doc";
            files.put(path, new Object[]{"application/msword", Media.rtf(r.str("txt"))});
            return ok(r.origin() + path);
        }
        if (u == null) return err(1010, NOT_LOGGED_IN);
        return account(r, u);
    }

    private Map<String, Object> config(User u) {
        Map<String, Object> d = Json.map("isLogin", u == null ? 0 : 1, "isShowVipLogin", 0, "isShowAd", "1",
                "isShowGiude", 1, "isJump", 0, "isAdConfirm", "1", "toutiaoAppId", "toutiao-stub", "gdtAppId", "gdt-stub",
                "isShowVip", "1", "turnTextIsShowAd", "1", "isShowFreeTime", "1", "isShowFreeConvertText", "0",
                "couponId", "105", "couponMoney", "500", "isShowCoupon", "1", "isNewShowCoupon", "0", "serviceWechat", "",
                "serviceMobile", "", "isShowRecommendPage", "1", "homeVipBtnText", "开通会员",
                "sharePageLink", "1", "pcUrl", "http://www.voice-notes.example/",
                "isShowCouple1", 1, "isShowCouple2", 1, "isShowCouple3", 1, "isShowCouple4", 1,
                "vipTime", u == null ? "" : u.vipTime, "vipIsValid", vipValid(u) ? 1 : 0, "isGuest", u == null || guest(u) ? 1 : 0,
                "adForUnlock", "2", "filingVersionName", "", "filingVersionCode", "", "vipPageText", "", "vipUseTime", "");
        if (u != null) {
            d.put("isBindMobile", u.mobile.isEmpty() ? 0 : 1);
            d.put("isBindWx", u.wxOpenid.isEmpty() ? 0 : 1);
            d.put("isBindQq", u.qqOpenid.isEmpty() ? 0 : 1);
        }
        return d;
    }

    private Object ad(Req r) {
        if (r.path.startsWith("/api/ad/view/")) {
            String type = AD_TYPES.get(r.path.substring("/api/ad/view/".length()));
            if (type == null) return ok(List.of());
            int logId = seq.incrementAndGet();
            adLogIds.add(logId);
            return ok(List.of(Json.map("id", logId, "adChannel", "TOUTIAO", "adType", type, "adAppId", "toutiao-stub",
                    "adCodeId", "stub-" + r.path.substring("/api/ad/view/".length()), "adCount", 1, "adTitle", "", "adDescription", "",
                    "adClickUrl", "", "adIconUrl", "", "adImageUrl", "", "adKey", "", "adLogId", logId, "isJump", 0,
                    "isWebview", 0, "templateId", "")));
        }
        if (r.path.equals("/api/ad/report")) {
            return r.jsonBody == null ? err(1003, "上报内容为空") : ok("");
        }
        if (r.path.equals("/api/ad/unlockVip")) {
            return adLogIds.contains(r.num("adLogId")) ? ok(Json.map("adLogId", r.num("adLogId"))) : err(1008, "广告记录不存在");
        }
        return err(404, "no such path: " + r.path);
    }

    /** The paths that need a signed-in user. */
    private Object account(Req r, User u) {
        switch (r.path) {
            case "/api/user/logout":
                sessions.values().removeIf(x -> x == u);
                if (r.num("isCloseAccount") == 1) users.remove(u.id);
                return ok("");
            case "/api/user/updateInfo":
                // the app sends "" for the field a screen leaves alone
                if (!r.str("nickName").isEmpty()) u.nickName = r.str("nickName");
                if (!r.str("intro").isEmpty()) u.intro = r.str("intro");
                return ok(Json.map("avatar", u.avatar, "nickName", u.nickName, "intro", u.intro, "mobile", u.mobile, "vipTime", u.vipTime));
            case "/api/user/updateAvatar": {
                if (r.files.isEmpty()) return err(1003, "没有上传文件");
                Req.Part p = r.files.get(0);
                String path = "/api/user/avatar/" + u.id + "-" + seq.incrementAndGet() + "-" + safe(p.filename);
                files.put(path, new Object[]{type(p.filename), p.data});
                u.avatar = r.origin() + path;
                return ok(Json.map("avatar", u.avatar));
            }
            case "/api/user/bindMobile": {
                String mobile = r.str("mobile");
                if (!checkCode(mobile, r.str("verifyCode"))) return err(1001, "验证码错误");
                if (users.values().stream().anyMatch(x -> x != u && x.mobile.equals(mobile))) return err(1004, "该手机号已绑定其他账号");
                u.mobile = mobile;
                return ok(Json.map("result", 1));
            }
            case "/api/pay/getCardDuration":
                return ok(Json.map("monthVip", vipValid(u) ? u.monthVip : 0, "recharge", u.recharge, "available", u.available));
            case "/api/pay/useCardDuration": {
                int used = Math.max(0, r.num("useDuration"));
                int fromMonth = vipValid(u) ? Math.min(used, u.monthVip) : 0;
                u.monthVip -= fromMonth;
                u.available = Math.max(0, u.available - (used - fromMonth));
                return ok("");
            }
            case "/api/pay/createOrder": {
                Map<String, Object> product = PRODUCTS.stream().filter(p -> p.get("id").equals(r.num("payPriceId"))).findFirst().orElse(null);
                if (product == null) return err(1005, "商品不存在");
                if (r.num("payWayId") != 1 && r.num("payWayId") != 2) return err(1006, "不支持的支付方式");
                int money = (Integer) product.get("discountPrice");
                List<Integer> used = new ArrayList<>();
                for (Object[] c : COUPONS) {
                    Long expires = u.coupons.get((Integer) c[0]);
                    boolean chosen = c[0].equals(r.num("couponId")) || c[0].equals(r.num("couponId2"));
                    if (chosen && expires != null && expires > System.currentTimeMillis() && money >= (Integer) c[3]) {
                        money -= (Integer) c[2];
                        used.add((Integer) c[0]);
                    }
                }
                String orderNo = "SO" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + seq.incrementAndGet();
                orders.put(orderNo, new Order(orderNo, u.id, product, used));
                if (r.num("payWayId") == 2) {
                    // H5 pay: a page that names the order and takes no payment
                    String page = "/api/pay/h5/" + orderNo;
                    files.put(page, new Object[]{"text/html; charset=utf-8", ("<html><body>" + product.get("name") + " "
                            + orderNo + ": no payment can be made here</body></html>").getBytes(StandardCharsets.UTF_8)});
                    return ok(Json.map("orderNo", orderNo, "payUrl", r.origin() + page));
                }
                String nonce = UUID.randomUUID().toString().replace("-", ""), time = String.valueOf(System.currentTimeMillis() / 1000);
                Map<String, Object> pay = Json.map("appid", "wx-stub-app", "partnerid", "stub-merchant", "prepayid",
                        "prepay-" + orderNo, "paypackage", "Sign=WXPay", "noncestr", nonce, "timestamp", time);
                pay.put("sign", Zj.sign(Json.write(pay)).toUpperCase());
                pay.putAll(Json.map("orderNo", orderNo, "money", String.valueOf(Math.max(1, money)), "body", product.get("name")));
                return ok(Json.map("orderNo", orderNo, "payParam", pay));
            }
            case "/api/pay/queryOrder": {
                Order o = orders.get(r.str("orderNo"));
                if (o == null || o.userId != u.id) return err(1007, "订单不存在");
                return ok(Json.map("orderNo", o.orderNo, "orderStatus", o.paid ? 1 : 0));
            }
            default:
                return err(404, "no such path: " + r.path);
        }
    }

    private static String safe(String filename) {
        return filename.replaceAll("[^\\w.]", "_");
    }

    private static String type(String filename) {
        String t = URLConnection.guessContentTypeFromName(filename);
        return t == null ? "application/octet-stream" : t;
    }

    /** The audio upload of DialogBottomUpload: multipart, the first file part; transcribed in the background. */
    private Object upload(Req r) throws IOException {
        if (r.files.isEmpty()) return err(1003, "没有上传文件");
        File audio = File.createTempFile("stubserver-upload", "-" + safe(r.files.get(0).filename));
        Files.write(audio.toPath(), r.files.get(0).data);
        String fileId = "F" + seq.incrementAndGet();
        String[] state = {"waiting", ""};
        synchronized (this) {
            uploads.put(fileId, state);
        }
        recognizer.submit(() -> {
            synchronized (this) {
                state[0] = "doing";
            }
            String status = "failed", content = "";
            try {
                content = Json.write(Media.transcribe(audio));
                status = "success";
            } catch (Exception e) {
                System.out.println("stubserver: transcription of " + fileId + " failed: " + e);
            } finally {
                audio.delete();
            }
            synchronized (this) {
                state[0] = status;
                state[1] = content;
            }
        });
        return ok(Json.map("fileId", fileId));
    }

    /** Baidu translate: English <-> Spanish through Debian's apertium; every line of another pair comes back tagged, as [to] line. */
    private static Object translate(Req r) throws IOException, InterruptedException {
        String q = r.str("q"), from = r.str("from"), to = r.str("to");
        // Only checks that each parameter is present and never compares the sign, unlike Baidu,
        // which checks it against an MD5 of appid, q, salt and the secret key and answers 54001
        // when it does not match.
        for (String k : new String[]{"q", "from", "to", "appid", "salt", "sign"}) {
            if (r.str(k).isEmpty()) return Json.map("error_code", "54000", "error_msg", "PARAMETER_ERROR");
        }
        // Auto detection here gives only zh (any Han character in q) or en, unlike Baidu, which
        // detects many languages.
        if (from.equals("auto")) from = q.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) ? "zh" : "en";
        // Only the two English-Spanish pairs are really translated; for any other pair each line
        // comes back as a copy tagged with the target code, whereas Baidu translates between many
        // languages.
        String pair = APERTIUM_PAIRS.get(from + "-" + to);
        String[] lines = q.split("\n"), dst = pair == null ? null : Media.apertium(pair, q).split("\n");
        List<Object> result = new ArrayList<>();
        for (int i = 0; i < lines.length; i++) {
            result.add(Json.map("src", lines[i], "dst", dst == null ? "[" + to + "] " + lines[i] : dst[i]));
        }
        return Json.map("from", from, "to", to, "trans_result", result);
    }

    private Chat chatOf(String sessionid) {
        User u = user(sessionid);
        return chats.computeIfAbsent(u != null ? "u" + u.id : "s" + sessionid, k -> new Chat());
    }

    private static Map<String, Object> message(Chat c, int userType, String content, int contentType, int type) {
        Map<String, Object> m = Json.map("id", c.messages.size() + 1, "appId", 1, "userId", 0, "umsUserId", "",
                "userType", userType, "content", content, "contentType", contentType, "status", 0, "type", type,
                "createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                "appProblemReplyId", "");
        c.messages.add(m);
        return m;
    }

    /** The chat: encrypted JSON calls (ZJ scheme, headers inside the payload) and two plain form uploads. */
    private synchronized Object chat(Req r) {
        String name = r.path.substring("/api/customer/".length());
        if (name.startsWith("file/")) return err(404, "no such file");
        if (name.equals("getVideoFileUrl") || name.equals("getImageFileUrl")) {
            List<Object> urls = new ArrayList<>();
            for (Req.Part p : r.files) {
                String path = "/api/customer/file/" + seq.incrementAndGet() + "-" + safe(p.filename);
                files.put(path, new Object[]{type(p.filename), p.data});
                urls.add(r.origin() + path);
            }
            if (urls.isEmpty()) return err(1003, "没有上传文件");
            return ok(name.equals("getVideoFileUrl") ? Json.map("videoFileUrl", urls.get(0)) : urls);
        }
        String plain = Zj.decode(r.str("encryptData"));
        Object payload = plain == null ? null : Json.parse(plain);
        if (!(payload instanceof Map)) return Json.map("encryptData", "", "code", 1012, "message", "解密失败");
        Map<?, ?> p = (Map<?, ?>) payload;
        Object headers = p.get("headers");
        Chat c = chatOf(headers instanceof Map ? (String) ((Map<?, ?>) headers).get("sessionid") : null);
        Object data;
        Map<String, Object> pageInfo = null;
        switch (name) {
            case "getNoReadCount":
                data = Json.map("msgCount", String.valueOf(c.messages.stream()
                        .filter(m -> (Integer) m.get("id") > c.readUpTo && !m.get("userType").equals(1)).count()));
                break;
            case "getIsArtificial":
                data = Json.map("isArtificial", c.artificial ? 1 : 0);
                break;
            case "getUserChatList": {
                int page = Math.max(1, p.get("page") instanceof Number ? ((Number) p.get("page")).intValue() : 1), size = 20;
                int total = c.messages.size(), end = Math.max(0, total - (page - 1) * size);
                data = new ArrayList<>(c.messages.subList(Math.max(0, end - size), end));
                if (page == 1) c.readUpTo = total;
                pageInfo = Json.map("page", page, "pageSize", size, "total", total, "totalPage", (total + size - 1) / size);
                break;
            }
            case "userSendMsg": {
                int type = p.get("type") instanceof Number ? ((Number) p.get("type")).intValue() : 0;
                String content = String.valueOf(p.get("content"));
                if (type == 3) {
                    for (String url : content.split("&")) message(c, 1, url, 2, type);
                } else {
                    message(c, 1, content, type == 4 ? 3 : 1, type);
                }
                if (type == 2 && content.equals("人工服务")) {
                    c.artificial = true;
                    message(c, 3, "已为您转接人工客服，请稍候", 1, 6);
                } else if (type == 5) {
                    feedback.add(Json.map("type", "chat", "data", content));
                    message(c, 3, "您的反馈已收到", 1, 6);
                } else if (type <= 2 && !c.artificial) {
                    message(c, 3, "没有找到与“" + content + "”相关的答案，您可以输入“人工服务”联系人工客服", 1, 7);
                }
                data = Json.map("id", c.messages.size());
                break;
            }
            case "upUserServiceStatus":
                if (String.valueOf(p.get("type")).startsWith("1")) c.artificial = true;
                data = Json.map("type", p.get("type"), "appProblemReplyId", p.get("appProblemReplyId"));
                break;
            default:
                return Json.map("encryptData", "", "code", 404, "message", "no such path: " + r.path);
        }
        Map<String, Object> answer = Json.map("code", 0, "message", "success", "encryptData", Zj.encode(Json.write(data)));
        if (pageInfo != null) answer.put("pageInfo", pageInfo);
        return answer;
    }
}
