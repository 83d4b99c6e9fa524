/*
 * Stand-in for the app's backend (https://m.app.example), which can't be had here: a small working
 * replacement on the JDK's HTTP server with Gson, answering every endpoint of app/ApiService and
 * app/AppApi as the app's callers read them, with real state seeded from stubserver/seed.json.
 * Users are known by the privateToken common parameter; SMS codes are printed to System.out;
 * payment pages (custody account, recharge, withdrawal, purchase) answer unpaid until a test
 * calls markPaid(orderNo).
 * Start: mvn -q test-compile exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.classpathScope=test
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {
    static final long HOUR = 3600000L, DAY = 24 * HOUR;
    /** Endpoints that answer guests and never answer 904. */
    static final Set<String> OPEN = new HashSet<String>(Arrays.asList("/login.app", "/loginOut.app", "/registerOne.app",
            "/yzm.app", "/register.app", "/resetPwd.app", "/transition.app", "/getProductList.app", "/productDetail.app",
            "/getRecommendRule.app", "/updatePushId.app"));
    /** Data sent with a business failure, so callers reading data.result / data.orderNo find them. */
    static final Map<String, Object> ERR = m("result", "", "orderNo", "", "payNo", "");

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Random rnd = new Random();
    HttpServer http;
    JsonObject seed;
    final Map<String, P> prods = new LinkedHashMap<String, P>();
    final Map<String, P> unlisted = new HashMap<String, P>();
    final List<U> users = new ArrayList<U>();
    final Map<String, U> byToken = new HashMap<String, U>();
    final Map<String, String[]> codes = new HashMap<String, String[]>(); // mobile -> {code, expiry}
    final Map<String, String> queries = new HashMap<String, String>(); // path -> raw query of its last request
    final Map<String, Order> orders = new LinkedHashMap<String, Order>();
    final List<Map<String, Object>> feedback = new ArrayList<Map<String, Object>>();
    String guestPushId, failNext; // failNext: the path whose next request answers a server error
    int seq = 100;

    static class U {
        int id;
        String mobile, pwd, token, name, idName = "", idCard = "", invite = "", push = "1111", pushId;
        int att, changed, fails, lottery, score;
        Integer rec;
        double balance;
        Map<String, Object> card;
        TreeSet<String> signs = new TreeSet<String>();
        Set<String> lotteryMonths = new HashSet<String>();
        List<String> places = new ArrayList<String>();
        List<Map<String, Object>> bills = new ArrayList<Map<String, Object>>(), scores = new ArrayList<Map<String, Object>>(),
                awards = new ArrayList<Map<String, Object>>(), exchanges = new ArrayList<Map<String, Object>>(),
                msgs = new ArrayList<Map<String, Object>>(), loans = new ArrayList<Map<String, Object>>(),
                welfare = new ArrayList<Map<String, Object>>();
        List<Inv> invs = new ArrayList<Inv>();
    }

    /** A product: its Product JSON (live amounts), its DProduct detail, building password and purchase rows. */
    static class P {
        JsonObject j, detail;
        String command;
        long start;
        List<Map<String, Object>> buys = new ArrayList<Map<String, Object>>();

        int i(String k) { return j.get(k).getAsInt(); }
        double d(String k) { return j.get(k).getAsDouble(); }
        String s(String k) { return j.get(k).getAsString(); }
    }

    /** One issue of a repayment schedule. */
    static class Item {
        int no;
        long t;
        double pr, in;
        boolean done;
    }

    static class Inv {
        String orderNo;
        P p;
        int amount;
        long deal;
        List<Item> plan;
    }

    static class Order {
        String no, pay, kind, idName, idCard; // kind: REG (custody account), RECH, DRAW, BUY
        U u;
        P p;
        double amount;
        boolean paid;
    }

    static class Err extends RuntimeException {
        int code;
        Err(int code, String msg) { super(msg); this.code = code; }
        Err(String msg) { this(1, msg); }
    }

    // ---------------------------------------------------------------- lifecycle

    public static StubServer start(int port) throws IOException {
        final StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.load();
        s.http.createContext("/", ex -> s.serve(ex));
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in at " + s.url() + " (demo user 13800000000 / abc123)");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- methods for tests

    /** The query string (without the form body) of the last request to a path, as it went over the wire. */
    public synchronized String lastQuery(String path) { return queries.get(path); }

    /** The last verification code sent to a mobile (also printed to the log), or null. */
    public synchronized String lastCode(String mobile) {
        String[] c = codes.get(mobile);
        return c == null ? null : c[0];
    }

    /** Registers a user directly, as /register.app does. */
    public synchronized void addUser(String mobile, String password) {
        newUser(mobile, password);
    }

    /** Registers a user with an open custody account, a bound card and a balance (a paid recharge). */
    public synchronized void addUser(String mobile, String password, double balance) {
        U u = newUser(mobile, password);
        Order o = order(u, "REG", 0);
        o.idName = "测试";
        o.idCard = "110101199001010000";
        markPaid(o.no);
        markPaid(order(u, "RECH", balance).no);
    }

    /** The newest order (custody account, recharge, withdrawal or purchase) of a user, or null. */
    public synchronized String lastOrder(String mobile) {
        String no = null;
        for (Order o : orders.values()) if (o.u.mobile.equals(mobile)) no = o.no;
        return no;
    }

    /** The payment gateway's answer: completes an unpaid order; false when it is unknown, paid or can't be met. */
    public synchronized boolean markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || o.paid) return false;
        U u = o.u;
        int a = (int) o.amount;
        if ("REG".equals(o.kind)) {
            u.att = 1;
            u.idName = o.idName;
            u.idCard = o.idCard;
            u.card = new LinkedHashMap<String, Object>(gson.fromJson(seed.get("card"), Map.class));
            u.card.put("status", 2);
            u.card.put("bankCardNum", "6222 **** **** " + (1000 + rnd.nextInt(9000)));
            msg(u, "资金托管账户开通成功", "您的资金托管账户已开通，银行卡已绑定。");
        } else if ("RECH".equals(o.kind)) {
            u.balance += o.amount;
            bill(u, 1, money(o.amount));
            msg(u, "充值成功", "您已成功充值" + money(o.amount) + "元。");
        } else if ("DRAW".equals(o.kind)) {
            if (o.amount > u.balance) return false;
            u.balance -= o.amount;
            bill(u, 2, "-" + money(o.amount));
            msg(u, "提现成功", "您已成功提现" + money(o.amount) + "元。");
        } else {
            P p = o.p;
            if (p.i("status") != 0 || a > p.i("remainAmount") || a > u.balance) return false;
            u.balance -= a;
            int remain = p.i("remainAmount") - a;
            p.j.addProperty("remainAmount", remain);
            progress(p);
            if (remain == 0) p.j.addProperty("status", 1);
            Inv inv = invest(u, p, a, now(), o.no);
            p.buys.add(0, buy(p, mask(u.mobile), a, inv.deal));
            if (p.i("productType") == 22) p.j.addProperty("mark", p.buys.size());
            bill(u, 3, "-" + money(a));
            msg(u, "投资成功", "您已成功投资" + p.s("productName") + " " + a + "元。");
        }
        o.paid = true;
        return true;
    }

    public synchronized int score(String mobile) { return user(mobile).score; }

    public synchronized double balance(String mobile) { return user(mobile).balance; }

    /** A user's messages, newest first (id, title, content, readStatus ...). */
    public synchronized List<Map<String, Object>> messages(String mobile) { return new ArrayList<Map<String, Object>>(user(mobile).msgs); }

    /** The last push registration id sent by a user (null mobile: sent by a guest). */
    public synchronized String pushId(String mobile) { return mobile == null ? guestPushId : user(mobile).pushId; }

    /** The feedback received (mobile, content, time). */
    public synchronized List<Map<String, Object>> feedback() { return new ArrayList<Map<String, Object>>(feedback); }

    /** A user's recommend state: inviteCode, recommender (a mobile or null), places ("province city" of each recommend request). */
    public synchronized Map<String, Object> recommend(String mobile) {
        U u = user(mobile), r = null;
        for (U x : users) if (u.rec != null && x.id == u.rec) r = x;
        return m("inviteCode", u.invite, "recommender", r == null ? null : r.mobile, "places", new ArrayList<String>(u.places));
    }

    /** The points mall's records (its pages are not served here): a score change, a lottery prize, an exchange of goods. */
    public synchronized void addScore(String mobile, int points, String channel) {
        U u = user(mobile);
        u.score += points;
        score(u, (points < 0 ? "" : "+") + points, channel);
    }

    public synchronized void addAward(String mobile, String award) {
        user(mobile).awards.add(0, m("score", "", "award", award, "channel", "抽奖", "createTime", fmt(now())));
    }

    public synchronized void addExchange(String mobile, String goodsId) {
        user(mobile).exchanges.add(0, m("goodsId", goodsId, "createTime", fmt(now()), "goodsName", seed.getAsJsonObject("goods").get(goodsId).getAsString()));
    }

    /** A user's loan applications, newest first (borrowerName, borrowerPhone, sex, borrowAmount, borrowUse ...). */
    public synchronized List<Map<String, Object>> loans(String mobile) { return new ArrayList<Map<String, Object>>(user(mobile).loans); }

    /** The next request to this path fails with HTTP 500 (a server error). */
    public synchronized void failNext(String path) { failNext = path; }

    /** A user's push settings: one "1"/"0" each for pay success, invest success, back money and cash. */
    public synchronized String pushValues(String mobile) { return user(mobile).push; }

    /** A user's experience-money items (activityCode, status 0 unused, 1 invested, 2 expired, 3 income drawn ...). */
    public synchronized List<Map<String, Object>> welfare(String mobile) { return new ArrayList<Map<String, Object>>(welfare(user(mobile))); }

    /** Gives a user more experience-money items, as the platform's campaigns do. */
    public synchronized void addWelfare(String mobile, int count) {
        U u = user(mobile);
        for (int i = 0; i < count; i++) {
            Map<String, Object> w = new LinkedHashMap<String, Object>(u.welfare.get(u.welfare.size() - 1));
            w.put("status", 0);
            w.put("activityCode", "TYJ" + (++seq));
            u.welfare.add(w);
        }
    }

    /** Moves a product on (1 full, 2 approved, 3 repaying, 4 repaid), as the platform's staff would. */
    public synchronized void setProductStatus(String productNo, int status) { prods.get(productNo).j.addProperty("status", status); }

    /** Puts a new issue of a product (same terms, same purchases) on the platform, on sale startSeconds from now. */
    public synchronized void addProduct(String like, String productNo, int startSeconds) {
        P p = null;
        for (JsonElement e : seed.getAsJsonArray("products")) if (e.getAsJsonObject().get("productNo").getAsString().equals(like)) p = seeded(e, now());
        p.start = now() + startSeconds * 1000L;
        p.j.addProperty("productNo", productNo);
        p.j.addProperty("startDate", fmt(p.start));
        prods.put(productNo, p);
    }

    /** Takes a product off the platform's lists (false) or puts it back (true). */
    public synchronized void setProductListed(String productNo, boolean listed) {
        if (listed) prods.put(productNo, unlisted.remove(productNo));
        else unlisted.put(productNo, prods.remove(productNo));
    }

    // ---------------------------------------------------------------- HTTP

    void serve(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/images/")) { // the seed's images: one small solid placeholder
            BufferedImage img = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 90; x++) for (int y = 0; y < 160; y++) img.setRGB(x, y, 0x5C6BC0);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.size());
            ex.getResponseBody().write(png.toByteArray());
            ex.close();
            return;
        }
        String body, type = "application/json;charset=UTF-8";
        int status = 200;
        try {
            Map<String, String> p = new HashMap<String, String>();
            parse(ex.getRequestURI().getRawQuery(), p);
            if ("POST".equals(ex.getRequestMethod())) parse(new String(read(ex.getRequestBody()), "UTF-8"), p);
            String path = ex.getRequestURI().getPath();
            synchronized (this) {
                queries.put(path, String.valueOf(ex.getRequestURI().getRawQuery()));
                if (path.equals(failNext)) {
                    failNext = null;
                    status = 500;
                    body = "{}";
                } else if (path.endsWith("/depositYibao.app") || path.endsWith("/orderConfirm.app")) {
                    type = "text/html;charset=UTF-8";
                    body = raw(path, p);
                } else {
                    Map<String, Object> r = api(path, p);
                    if (r == null) status = 404;
                    body = gson.toJson(r);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            body = gson.toJson(m("errorCode", 500, "errorMsg", "服务器错误", "data", ERR));
        }
        byte[] b = body.getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    static void parse(String q, Map<String, String> p) throws IOException {
        if (q == null) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (kv.isEmpty()) continue;
            p.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }

    static String dec(String s) throws IOException {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The envelope {errorCode, errorMsg, data}; null for an unknown path. */
    Map<String, Object> api(String path, Map<String, String> p) {
        String t = p.get("privateToken");
        boolean guest = t == null || t.isEmpty() || "null".equals(t);
        U u = guest ? null : byToken.get(t);
        boolean open = OPEN.contains(path);
        if (u == null && !open) {
            if (!guest) return m("errorCode", 904, "errorMsg", "账号已在其他设备上登录", "data", ERR);
            Object d; // a guest gets the data of a blank user, which is never stored
            try {
                d = handle("/sign.app".equals(path) ? "/signCalendar.app" : path, p, new U());
            } catch (RuntimeException e) {
                d = ERR;
            }
            return d == NOT_FOUND ? null : m("errorCode", 1, "errorMsg", "请先登录", "data", d);
        }
        if (u != null) settle(u);
        try {
            Object d = handle(path, p, u);
            return d == NOT_FOUND ? null : m("errorCode", 0, "errorMsg", "", "data", d);
        } catch (Err e) {
            return m("errorCode", e.code, "errorMsg", e.getMessage(), "data", ERR);
        }
    }

    static final Object NOT_FOUND = new Object();

    Object handle(String path, Map<String, String> p, U u) {
        String mob = p.get("mobile");
        switch (path) {
            // ---- accounts
            case "/login.app": {
                U x = find(mob);
                if (x == null) throw new Err("该手机号未注册");
                if (x.fails >= 5) throw new Err(999, "登录失败次数过多，账号已锁定");
                if (!x.pwd.equals(p.get("password"))) {
                    if (++x.fails >= 5) throw new Err(999, "登录失败次数过多，账号已锁定");
                    throw new Err("密码错误，还可以尝试" + (5 - x.fails) + "次");
                }
                x.fails = 0;
                byToken.remove(x.token);
                x.token = id() + id();
                byToken.put(x.token, x);
                return m("phone", x.mobile, "privateToken", x.token, "idCard", x.idCard, "userName", x.name,
                        "attStatus", x.att, "idName", x.idName, "inviteCode", x.invite, "hasChangeName", x.changed);
            }
            case "/loginOut.app":
                if (u != null) byToken.remove(u.token);
                return null;
            case "/registerOne.app":
                if (find(mob) != null) throw new Err("该手机号已注册");
                if (!str(p, "recommend").isEmpty() && byCode(p.get("recommend")) == null) throw new Err("邀请码不存在");
                return null;
            case "/yzm.app": {
                if (mob == null || !mob.matches("1\\d{10}")) throw new Err("请输入正确的手机号");
                String c = String.valueOf(100000 + rnd.nextInt(900000));
                codes.put(mob, new String[]{c, String.valueOf(now() + 10 * 60000)});
                System.out.println("[SMS] " + mob + "：您的验证码是" + c + "，10分钟内有效。");
                return act("0");
            }
            case "/register.app": {
                checkCode(p);
                if (find(mob) != null) throw new Err("该手机号已注册");
                if (str(p, "password").isEmpty()) throw new Err("请输入密码");
                U r = null;
                if (!str(p, "recommend").isEmpty() && (r = byCode(p.get("recommend"))) == null) throw new Err("邀请码不存在");
                codes.remove(mob);
                newUser(mob, p.get("password")).rec = r == null ? null : r.id;
                return act("0");
            }
            case "/resetPwd.app": {
                checkCode(p);
                U x = find(mob);
                if (x == null) throw new Err("该手机号未注册");
                if (str(p, "pwd").isEmpty()) throw new Err("请输入新密码");
                codes.remove(mob);
                x.pwd = p.get("pwd");
                x.fails = 0;
                return act("0");
            }
            case "/modifyPwd.app":
                if (!u.pwd.equals(p.get("oldPwd"))) throw new Err("原密码错误");
                if (str(p, "newPwd").isEmpty()) throw new Err("请输入新密码");
                u.pwd = p.get("newPwd");
                return act("0");
            case "/saveNewNickName.app": {
                String n = str(p, "newNickName").trim();
                if (u.changed == 1) throw new Err("昵称只能修改一次");
                if (n.isEmpty()) throw new Err("请输入昵称");
                for (U x : users) if (x != u && n.equals(x.name)) throw new Err("该昵称已被使用");
                u.name = n;
                u.changed = 1;
                return act("0");
            }
            case "/account/yibaoRegister.app": {
                if (u.att == 1) throw new Err("您已开通资金托管账户");
                if (str(p, "memberName").isEmpty()) throw new Err("请输入真实姓名");
                if (!str(p, "memberNumber").matches("\\d{15}|\\d{17}[\\dXx]")) throw new Err("请输入正确的身份证号");
                Order o = order(u, "REG", 0);
                o.idName = p.get("memberName");
                o.idCard = p.get("memberNumber");
                return null;
            }
            case "/recharge.app": {
                double a = dbl(p.get("amount"));
                if (u.att != 1) throw new Err("请先开通资金托管账户");
                if (a <= 0) throw new Err("请输入充值金额");
                order(u, "RECH", a);
                return null;
            }
            case "/draw.app": {
                double a = dbl(p.get("amount"));
                if (u.att != 1 || u.card == null) throw new Err("请先开通资金托管账户并绑定银行卡");
                if (a <= 0 || a > u.balance) throw new Err("可用余额不足");
                order(u, "DRAW", a);
                return null;
            }
            case "/getCards.app":
                return u.card;
            // ---- sign-in and score
            case "/sign.app": {
                String today = day(now());
                boolean first = u.signs.add(today);
                if (first) {
                    u.score += 10;
                    score(u, "+10", "签到");
                    fullMonth(u, today.substring(0, 7));
                }
                return sign(u, first, 10); // the day's reward, also when today was already signed
            }
            case "/signCalendar.app":
                return sign(u, false, 0);
            case "/reSign.app": {
                String today = day(now());
                TreeSet<String> ds = new TreeSet<String>();
                Matcher mt = Pattern.compile("\\d{4}-\\d{2}-\\d{2}").matcher(str(p, "date"));
                while (mt.find()) ds.add(mt.group());
                if (ds.isEmpty()) throw new Err("请选择补签日期");
                for (String d : ds) {
                    if (d.compareTo(today) >= 0 || !d.startsWith(today.substring(0, 7))) throw new Err("只能补签本月今天以前的日期");
                    if (u.signs.contains(d)) throw new Err(d + "已签到");
                }
                if (u.score < 50 * ds.size()) throw new Err("您当前积分不足");
                for (String d : ds) {
                    u.signs.add(d);
                    u.score -= 50;
                    score(u, "-50", "补签");
                }
                fullMonth(u, today.substring(0, 7));
                return act("0");
            }
            case "/scoreList.app":
                return page(u.scores, p, "totalPage", "list");
            case "/scoreAwards.app":
                return page(u.awards, p, "totalPage", "list");
            case "/scoreExchanges.app":
                return page(u.exchanges, p, "totalPage", "list");
            // ---- home, welcome, messages
            case "/getHomeProduct.app": {
                List<Object> ps = new ArrayList<Object>();
                for (P x : prods.values()) {
                    boolean novice = x.i("productType") == 20;
                    if (x.i("status") == 0 && novice == u.invs.isEmpty() && ps.size() < (novice ? 1 : 4)) ps.add(out(x));
                }
                List<Object> bs = new ArrayList<Object>();
                for (JsonElement b : seed.getAsJsonArray("bulletins")) {
                    JsonObject o = b.getAsJsonObject().deepCopy();
                    o.addProperty("time", fmt(now() + o.remove("hours").getAsLong() * HOUR));
                    bs.add(o);
                }
                return m("banner", seed.get("banners"), "product", ps, "bulletin", bs);
            }
            case "/transition.app":
                return seed.get("welcome");
            case "/getMessages.app":
                return page(u.msgs, p, "totalPage", "list");
            case "/readMessage.app":
                message(u, p).put("readStatus", 1);
                return act("0");
            case "/delMessage.app": {
                Map<String, Object> x = message(u, p);
                if ((Integer) x.get("canDel") == 0) throw new Err("该消息不能删除");
                u.msgs.remove(x);
                return act("0");
            }
            case "/getUnReadMsgCount.app":
                return m("unReadMsgCount", unread(u));
            case "/feedback.app":
                if (u.mobile == null) throw new Err("请先登录");
                if (str(p, "content").trim().isEmpty()) throw new Err("请输入反馈内容");
                feedback.add(m("mobile", u.mobile, "content", p.get("content"), "time", fmt(now())));
                return act("0");
            // ---- products and purchase
            case "/getProductList.app": {
                int tab = num(p.get("type"), 1);
                List<Object> ps = new ArrayList<Object>();
                for (P x : prods.values()) {
                    int ty = x.i("productType");
                    if (tab == (ty == 20 || ty == 21 ? 1 : ty == 22 ? 3 : 2)) ps.add(out(x));
                }
                return page(ps, p, "totalPage", "list");
            }
            case "/productDetail.app": {
                P x = prods.get(p.get("productNo"));
                if (x == null) throw new Err("项目不存在");
                JsonObject o = out(x);
                if (x.i("productType") == 22) { // the detail shows a user his own bookings in place of the code input
                    int n = 0;
                    if (u != null) for (Inv v : u.invs) if (v.p == x) n++;
                    (o = o.deepCopy()).addProperty("mark", n);
                }
                return m("product", o, "productDetail", x.detail, "userAmount", u == null ? 0 : r2(u.balance),
                        "isNew", u == null || u.invs.isEmpty());
            }
            case "/app/prodBuy.app": {
                P x = prods.get(p.get("productNo"));
                if (u.mobile == null) throw new Err("请先登录");
                if (x == null) throw new Err("项目不存在");
                if (u.att != 1) throw new Err("请先开通资金托管账户");
                if (now() < x.start) throw new Err("项目尚未开售");
                if (x.i("status") != 0) throw new Err("项目已结束募集");
                int a = num(str(p, "payMoney").matches("\\d+") ? p.get("payMoney") : "0", 0), ty = x.i("productType");
                if (a <= 0) throw new Err("请输入投资金额");
                if (ty == 22 && (a != x.i("eachAmount") || !x.command.equals(p.get("command")))) throw new Err("楼盘口令错误");
                if (a % x.i("minAmount") != 0) throw new Err("投资金额请输入" + x.i("minAmount") + "的整数倍");
                if (ty == 20 && !u.invs.isEmpty()) throw new Err("新手标仅限首次投资的用户");
                if (a > x.i("remainAmount")) throw new Err("可投金额不足");
                if (a > u.balance) throw new Err("账户余额不足");
                Order o = order(u, "BUY", a);
                o.p = x;
                return m("orderNo", o.no, "payNo", o.pay);
            }
            case "/investList.app": {
                P x = prods.get(p.get("productNo"));
                return page(x == null ? new ArrayList<Object>() : x.buys, p, "totalPage", "purchaseList");
            }
            case "/repaymentList.app": {
                P x = prods.get(p.get("productNo"));
                List<Object> l = new ArrayList<Object>();
                if (x != null) {
                    List<Item> plan = plan(x, x.i("totalAmount") - x.i("remainAmount"), x.start);
                    for (Item it : plan)
                        l.add(m("repaymentDate", day(it.t), "currIssue", it.no, "totalAmount", r2(it.pr + it.in), "totalIssue", plan.size()));
                }
                return page(l, p, "totalPageCount", "planList");
            }
            // ---- assets and income
            case "/investRecord.app": {
                int st = num(p.get("status"), 1);
                List<Object> l = new ArrayList<Object>();
                for (Inv v : u.invs) {
                    int paid = 0, ps = v.p.i("status");
                    double got = 0;
                    for (Item it : v.plan) if (it.done) { paid++; got += it.in; }
                    if (st == (paid == v.plan.size() || ps == 4 ? 3 : ps <= 1 ? 2 : 1))
                        l.add(m("productNo", v.p.s("productNo"), "orderNo", v.orderNo, "productName", v.p.s("productName"),
                                "payMoney", v.amount, "income", r2(got), "dealDate", fmt(v.deal), "rate", v.p.d("rate"),
                                "hkJindu", paid + "/" + v.plan.size(), "statusStr", "投资成功"));
                }
                return page(l, p, "total", "list");
            }
            case "/profitDetail.app": {
                List<Object> l = new ArrayList<Object>();
                double sum = 0;
                for (Inv v : u.invs)
                    if (v.orderNo.equals(p.get("orderNo")))
                        for (Item it : v.plan) {
                            sum += it.in;
                            l.add(m("dealDate", day(it.t), "profitType", it.pr > 0 ? "本息" : "利息", "currIssue", it.no, "amount", r2(it.pr + it.in)));
                        }
                return m("orderIncome", r2(sum), "list", l);
            }
            case "/incomePlan.app": {
                TreeMap<String, double[]> months = new TreeMap<String, double[]>();
                double corpus = 0, interest = 0;
                for (Item it : items(u, "")) {
                    if (it.done) continue;
                    double[] s = months.get(day(it.t).substring(0, 7));
                    if (s == null) months.put(day(it.t).substring(0, 7), s = new double[2]);
                    s[0] += it.in;
                    s[1] += it.pr;
                    corpus += it.pr;
                    interest += it.in;
                }
                List<Object> l = new ArrayList<Object>();
                for (Map.Entry<String, double[]> e : months.entrySet())
                    l.add(m("amountOut", r2(e.getValue()[0]), "stayMonth", e.getKey().replace("-", "年") + "月", "amountIn", r2(e.getValue()[1]), "profitType", 1));
                return m("stayCorpus", r2(corpus), "stayInterest", r2(interest), "stayTotal", r2(corpus + interest), "list", l);
            }
            case "/getIncomeDayByMonth.app": {
                TreeSet<String> ds = new TreeSet<String>();
                for (Item it : items(u, str(p, "selectMonth"))) ds.add(day(it.t));
                return m("incomeDay", new ArrayList<String>(ds));
            }
            case "/incomeByDay.app": {
                String d = str(p, "selectDay");
                double already = 0, stay = 0;
                List<Object> l = new ArrayList<Object>();
                for (Inv v : u.invs)
                    for (Item it : v.plan) {
                        if (!day(it.t).equals(d)) continue;
                        if (it.done) already += it.pr + it.in; else stay += it.pr + it.in;
                        if (day(it.t).equals(d))
                            l.add(m("incomeIssue", "第" + it.no + "期", "incomeTime", d, "incomeInterest", r2(it.in), "productNo", v.p.s("productNo"),
                                    "incometTotal", r2(it.pr + it.in), "productName", v.p.s("productName"), "incomeType", it.pr > 0 ? 3 : 1));
                    }
                return m("alreadyIncome", r2(already), "stayIncome", r2(stay), "list", l);
            }
            case "/account/accountRecord.app": {
                int ty = num(p.get("recordType"), 0);
                List<Object> l = new ArrayList<Object>();
                for (Map<String, Object> b : u.bills) if (ty == 0 || b.get("type").equals(ty)) l.add(b);
                Map<String, Object> r = page(l, p, "totalPageCount", "list");
                r.put("recordType", ty);
                r.put("types", seed.get("billTypes"));
                return r;
            }
            case "/getMyAccountDetail.app": {
                double corpus = 0, interest = 0, yes = 0, total = 0;
                String yesterday = day(now() - DAY);
                for (Item it : items(u, "")) {
                    if (!it.done) { corpus += it.pr; interest += it.in; } else total += it.in;
                    if (it.done && day(it.t).equals(yesterday)) yes += it.in;
                }
                int wf = 0;
                for (Map<String, Object> w : welfare(u)) {
                    int s = (Integer) w.get("status");
                    if (s <= 1) wf++;
                    if (s == 3) total += (Double) w.get("expectedIncome");
                }
                return m("messageCount", unread(u), "accountTotal", r2(u.balance + corpus + interest), "accountBalance", r2(u.balance),
                        "stayCorpus", r2(corpus), "yesIncome", r2(yes), "incomeTotal", r2(total), "welfareCount", wf);
            }
            // ---- welfare
            case "/myWelfare.app":
                return page(num(p.get("type"), 1) == 1 ? welfare(u) : new ArrayList<Object>(), p, "totalPage", "list");
            case "/doVirtualInvest.app": {
                Map<String, Object> w = welfareItem(u, p);
                if ((Integer) w.get("status") != 0) throw new Err("该体验金不可使用");
                int invested = 0;
                for (Inv v : u.invs) invested += v.amount;
                if (invested < (Integer) w.get("investStandard")) return act("1");
                w.put("status", 1);
                return act("0");
            }
            case "/drawExprienceIncome.app": {
                Map<String, Object> w = welfareItem(u, p);
                if ((Integer) w.get("status") != 1) return act("0");
                double x = (Double) w.get("expectedIncome");
                w.put("status", 3);
                u.balance += x;
                bill(u, 5, money(x));
                msg(u, "体验金收益到账", "您的体验金收益" + money(x) + "元已到账。");
                return act("1");
            }
            // ---- recommend
            case "/getMyRecommendDetail.app": {
                u.places.add(str(p, "province") + " " + str(p, "city"));
                int num = 0, rank = 0, invested = 0;
                Map<Integer, Integer> counts = new HashMap<Integer, Integer>();
                for (U x : users) {
                    if (x.rec == null) continue;
                    counts.put(x.rec, counts.containsKey(x.rec) ? counts.get(x.rec) + 1 : 1);
                    if (x.rec == u.id) for (Inv v : x.invs) invested += v.amount;
                }
                if (counts.containsKey(u.id)) {
                    num = counts.get(u.id);
                    rank = 1;
                    for (int c : counts.values()) if (c > num) rank++;
                }
                int level = 0;
                for (JsonElement e : seed.getAsJsonObject("rule").getAsJsonArray("levelList")) {
                    JsonObject l = e.getAsJsonObject();
                    int max = l.get("maxRecommendNum").getAsInt();
                    if (num >= l.get("minRecommendNum").getAsInt() && (max == 0 || num <= max)) level = l.get("rewardLevel").getAsInt();
                }
                JsonObject rule = seed.getAsJsonObject("rule"), share = seed.getAsJsonObject("share");
                long t = now();
                return m("hasRecommender", u.rec != null,
                        "hasActivity", t > start(rule) && t < start(rule) + (rule.get("endDays").getAsLong() - rule.get("startDays").getAsLong()) * DAY,
                        "speInviteCodeDetail", m("hasSpeInviteCode", !u.invite.isEmpty(), "speInviteCode", u.invite, "codePrompt", "2-10位字符，可使用汉字，字母，数字"),
                        "recommendDetail", m("rank", rank, "recommendNum", num, "currentRewardMoney", r2(invested * level / 1000.0), "totalRewardMoney", r2(invested * level / 1000.0)),
                        "shareDetail", m("shareLink", share.get("link").getAsString() + "?invite=" + (u.invite.isEmpty() ? str(u.mobile) : u.invite),
                                "shareContent", share.get("content").getAsString(), "sharePicture", share.get("picture").getAsString(), "qrCodeLink", "", "qrCodeContent", ""));
            }
            case "/getRecommendRule.app": {
                JsonObject rule = seed.getAsJsonObject("rule");
                return m("startDate", day(start(rule)), "endDate", day(now() + rule.get("endDays").getAsLong() * DAY), "levelList", rule.get("levelList"));
            }
            case "/addSpeInviteCode.app": {
                String c = str(p, "specialCodeName").trim();
                if (!u.invite.isEmpty()) throw new Err("您已设置过邀请码");
                if (c.length() < 2 || c.length() > 10) throw new Err("邀请码为2-10位字符");
                if (byCode(c) != null) throw new Err("该邀请码已被使用");
                u.invite = c;
                return null;
            }
            case "/addRecommender.app": {
                U r = byCode(str(p, "inviteCode").trim());
                if (u.rec != null) throw new Err("您已有推荐人");
                if (r == null) throw new Err("邀请码不存在");
                if (r == u || (r.rec != null && r.rec == u.id)) throw new Err("不能填写该邀请码");
                u.rec = r.id;
                return null;
            }
            // ---- push settings
            case "/getPushSettings.app":
                return m("values", u.push);
            case "/modifyPushSettings.app":
                if (!str(p, "values").matches("[01]{4,}")) throw new Err("设置有误");
                u.push = p.get("values");
                return null;
            case "/updatePushId.app":
                if (u == null) guestPushId = p.get("registrationId"); else u.pushId = p.get("registrationId");
                return null;
            // ---- loans
            case "/borrow.app":
                if (str(p, "borrowerName").trim().isEmpty() || !str(p, "borrowerPhone").matches("1\\d{10}")) throw new Err("请填写借款人姓名和手机号");
                u.loans.add(0, m("borrowerName", p.get("borrowerName"), "borrowerPhone", p.get("borrowerPhone"), "createTime", fmt(now()),
                        "sex", num(p.get("sex"), 0), "borrowAmount", num(p.get("borrowAmount"), 0), "borrowUse", num(p.get("borrowUse"), 0)));
                return act("0");
            case "/myBorrowList.app":
                return page(u.loans, p, "totalPage", "list");
            default:
                return NOT_FOUND;
        }
    }

    /** The payment gateway's pages (raw AppApi): they show the order, unpaid until markPaid. */
    String raw(String path, Map<String, String> p) {
        U u = byToken.get(str(p, "privateToken"));
        if (u == null) return html("请先登录");
        Order o = null;
        if (path.endsWith("/orderConfirm.app")) {
            Order x = orders.get(str(p, "orderNo"));
            if (x != null && x.u == u && x.pay.equals(p.get("payNo"))) o = x;
        } else {
            for (Order x : orders.values()) if (x.u == u && !"BUY".equals(x.kind) && !x.paid) o = x;
        }
        if (o == null) return html("没有待支付的订单");
        String what = "REG".equals(o.kind) ? "开通资金托管账户" : "RECH".equals(o.kind) ? "充值" : "DRAW".equals(o.kind) ? "提现"
                : "投资 " + o.p.s("productName");
        return html(what + "<br>订单号：" + o.no + "<br>金额：" + money(o.amount) + "元<br>" + (o.paid ? "已支付" : "未支付：请在支付网关完成支付"));
    }

    static String html(String text) {
        return "<html><head><meta charset=\"utf-8\"><title>易宝</title></head><body><h3>易宝支付</h3><p>" + text + "</p></body></html>";
    }

    // ---------------------------------------------------------------- state helpers

    U newUser(String mobile, String pwd) {
        if (find(mobile) != null) throw new IllegalArgumentException(mobile + " is registered");
        U u = new U();
        u.id = ++seq;
        u.mobile = mobile;
        u.pwd = pwd;
        u.name = "用户" + mobile.substring(mobile.length() - 4);
        users.add(u);
        u.welfare.add(m("expectedIncome", r2(10000 * 0.10 / 365 * 3), "expectedIncomeRate", 10.0, "investStandard", 100, "status", 0,
                "shelfLifeEnd", day(now() + 30 * DAY), "investPeriod", 3, "activityCode", "TYJ" + mobile, "amount", 10000));
        msg(u, "注册成功", "欢迎注册，1万元体验金已充值成功，快去“我的福利”中使用吧。");
        return u;
    }

    U find(String mobile) {
        for (U u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    U user(String mobile) {
        U u = find(mobile);
        if (u == null) throw new IllegalArgumentException("no user " + mobile);
        return u;
    }

    /** A user by invite code or phone. */
    U byCode(String code) {
        for (U u : users) if (u.mobile.equals(code) || (!u.invite.isEmpty() && u.invite.equals(code))) return u;
        return null;
    }

    void checkCode(Map<String, String> p) {
        String[] c = codes.get(str(p, "mobile"));
        if (c == null || !c[0].equals(p.get("code")) || Long.parseLong(c[1]) < now()) throw new Err("验证码错误或已过期");
    }

    Order order(U u, String kind, double amount) {
        if (u.mobile == null) throw new Err("请先登录");
        Order o = new Order();
        o.no = "O" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
        o.pay = "Y" + o.no.substring(1);
        o.kind = kind;
        o.u = u;
        o.amount = amount;
        orders.put(o.no, o);
        return o;
    }

    Inv invest(U u, P p, int amount, long deal, String orderNo) {
        Inv v = new Inv();
        v.orderNo = orderNo;
        v.p = p;
        v.amount = amount;
        v.deal = deal;
        v.plan = plan(p, amount, deal);
        u.invs.add(0, v);
        return v;
    }

    /** Repayment schedule: day-rated types pay once after loanPeriod days, the others monthly with the principal last. */
    static List<Item> plan(P p, double amount, long from) {
        List<Item> l = new ArrayList<Item>();
        int ty = p.i("productType"), n = p.i("loanPeriod");
        boolean days = ty == 20 || ty == 21 || ty == 5 || ty == 9 || ty == 22;
        for (int i = 1; i <= (days ? 1 : n); i++) {
            Item it = new Item();
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(from);
            c.add(days ? Calendar.DATE : Calendar.MONTH, days ? n : i);
            it.no = i;
            it.t = c.getTimeInMillis();
            it.in = r2(days ? amount * p.d("rate") / 365 * n : amount * p.d("rate") / 12);
            it.pr = days || i == n ? amount : 0;
            l.add(it);
        }
        return l;
    }

    /** Pays the user every issue that has fallen due. */
    void settle(U u) {
        for (Inv v : u.invs)
            for (Item it : v.plan)
                if (!it.done && it.t <= now()) {
                    it.done = true;
                    u.balance += it.pr + it.in;
                    bill(u, 4, money(it.pr + it.in));
                    msg(u, "回款到账", v.p.s("productName") + "第" + it.no + "期回款" + money(it.pr + it.in) + "元已到账。");
                }
    }

    /** The user's schedule items, those of one month ("yyyy-MM") or all (""). */
    static List<Item> items(U u, String month) {
        List<Item> l = new ArrayList<Item>();
        for (Inv v : u.invs) for (Item it : v.plan) if (day(it.t).startsWith(month)) l.add(it);
        return l;
    }

    List<Map<String, Object>> welfare(U u) {
        for (Map<String, Object> w : u.welfare)
            if ((Integer) w.get("status") == 0 && day(now()).compareTo((String) w.get("shelfLifeEnd")) > 0) w.put("status", 2);
        return u.welfare;
    }

    Map<String, Object> welfareItem(U u, Map<String, String> p) {
        for (Map<String, Object> w : welfare(u)) if (w.get("activityCode").equals(p.get("activityCode"))) return w;
        throw new Err("体验金不存在");
    }

    Map<String, Object> message(U u, Map<String, String> p) {
        for (Map<String, Object> x : u.msgs) if (x.get("id").equals(num(p.get("id"), -1))) return x;
        throw new Err("消息不存在");
    }

    static int unread(U u) {
        int n = 0;
        for (Map<String, Object> x : u.msgs) if ((Integer) x.get("readStatus") == 0) n++;
        return n;
    }

    void msg(U u, String title, String text) {
        u.msgs.add(0, m("id", ++seq, "content", "<p>" + text + "</p>", "name", "系统消息", "time", fmt(now()), "title", title,
                "type", 0, "canDel", 1, "noticeLabel", null, "readStatus", 0));
    }

    void bill(U u, int type, String amount) {
        u.bills.add(0, m("type", type, "typeFmt", seed.getAsJsonArray("billTypes").get(type - 1).getAsJsonObject().get("name").getAsString(),
                "amount", amount, "createTime", fmt(now())));
    }

    static void score(U u, String score, String channel) {
        u.scores.add(0, m("score", score, "award", "", "channel", channel, "createTime", fmt(now())));
    }

    Map<String, Object> sign(U u, boolean result, int add) {
        return m("lotteryTimes", u.lottery, "score", u.score, "result", result, "addPoints", add,
                "continuousDays", streak(u, false), "seriesSignDays", streak(u, true), "list", new ArrayList<String>(u.signs));
    }

    /** Consecutive signed days ending today (or yesterday while today is unsigned), optionally within this month. */
    static int streak(U u, boolean month) {
        long t = now();
        if (!u.signs.contains(day(t))) t -= DAY;
        int n = 0;
        for (; u.signs.contains(day(t)) && (!month || day(t).startsWith(day(now()).substring(0, 7))); t -= DAY) n++;
        return n;
    }

    /** A fully signed month gives one lottery draw. */
    static void fullMonth(U u, String month) {
        Calendar c = Calendar.getInstance();
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= max; d++) if (!u.signs.contains(month + (d < 10 ? "-0" : "-") + d)) return;
        if (u.lotteryMonths.add(month)) u.lottery++;
    }

    static void progress(P p) {
        p.j.addProperty("progress", Math.round(10000 - 10000.0 * p.i("remainAmount") / p.d("totalAmount")) / 10000.0);
    }

    JsonObject out(P p) {
        p.j.addProperty("timeCha", now() - p.start);
        return p.j;
    }

    Map<String, Object> buy(P p, String member, int amount, long t) {
        return m("memberName", member, "dealDate", fmt(t), "income", money(amount * p.d("rate") / 365 * p.i("loanPeriod")), "source", 1, "amount", amount);
    }

    static long start(JsonObject rule) {
        return now() + rule.get("startDays").getAsLong() * DAY;
    }

    // ---------------------------------------------------------------- seed

    /** A product as the seed gives it, its times counted from t. */
    P seeded(JsonElement e, long t) {
        P p = new P();
        p.j = e.getAsJsonObject().deepCopy();
        p.detail = p.j.remove("detail").getAsJsonObject();
        p.command = p.j.has("command") ? p.j.remove("command").getAsString() : "";
        p.start = t + p.j.remove("startHours").getAsLong() * HOUR;
        JsonArray buys = p.j.has("buys") ? p.j.remove("buys").getAsJsonArray() : new JsonArray();
        p.j.addProperty("startDate", fmt(p.start));
        p.j.addProperty("endDate", fmt(t + p.j.remove("endDays").getAsLong() * DAY));
        for (String k : new String[]{"allowAss", "mark", "eachAmount", "timeCha"}) if (!p.j.has(k)) p.j.addProperty(k, 0);
        progress(p);
        for (String k : ("loginDate registDate investDate profitType exitWay guarantee ifAdvRep serviceFee ifAss assDate assReason "
                + "profitDate memberName transferDetail remark buildingName buildDesc").split(" "))
            if (!p.detail.has(k)) p.detail.addProperty(k, "");
        p.detail.addProperty("eachAmount", p.i("eachAmount"));
        p.detail.addProperty("expireDate", p.s("endDate").substring(0, 10));
        for (JsonElement b : buys) {
            JsonObject o = b.getAsJsonObject();
            p.buys.add(buy(p, o.get("memberName").getAsString(), o.get("amount").getAsInt(), t + o.get("hours").getAsLong() * HOUR));
        }
        if (p.i("productType") == 22) p.j.addProperty("mark", p.buys.size());
        return p;
    }

    void load() throws IOException {
        InputStream in = StubServer.class.getClassLoader().getResourceAsStream("stubserver/seed.json");
        // image links in the seed are relative to the stand-in's own address
        seed = new JsonParser().parse(new String(read(in), "UTF-8").replace("\"/images/", "\"" + url() + "/images/")).getAsJsonObject();
        long t = now();
        for (JsonElement e : seed.getAsJsonArray("products")) {
            P p = seeded(e, t);
            prods.put(p.s("productNo"), p);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            U u = newUser(o.get("mobile").getAsString(), o.get("password").getAsString());
            if (o.has("inviteCode")) u.invite = o.get("inviteCode").getAsString();
            if (o.has("recommender")) u.rec = find(o.get("recommender").getAsString()).id;
            u.balance = o.get("balance").getAsDouble();
            u.score = o.get("score").getAsInt();
            if (o.has("lottery")) u.lottery = o.get("lottery").getAsInt();
            if (o.has("attStatus")) {
                Order r = order(u, "REG", 0);
                r.idName = o.get("idName").getAsString();
                r.idCard = o.get("idCard").getAsString();
                markPaid(r.no);
            }
            if (o.has("signDays")) for (JsonElement d : o.getAsJsonArray("signDays")) u.signs.add(day(t + d.getAsLong() * DAY));
            if (o.has("investments")) for (JsonElement i : o.getAsJsonArray("investments")) {
                JsonObject v = i.getAsJsonObject();
                long deal = t + v.get("days").getAsLong() * DAY;
                Order r = order(u, "BUY", v.get("amount").getAsInt());
                r.p = prods.get(v.get("productNo").getAsString());
                r.paid = true;
                invest(u, r.p, v.get("amount").getAsInt(), deal, r.no);
            }
            if (o.has("awards")) for (JsonElement a : o.getAsJsonArray("awards"))
                u.awards.add(m("score", "", "award", a.getAsJsonObject().get("award").getAsString(), "channel", "抽奖",
                        "createTime", fmt(t + a.getAsJsonObject().get("days").getAsLong() * DAY)));
            if (o.has("exchanges")) for (JsonElement a : o.getAsJsonArray("exchanges")) {
                String g = a.getAsJsonObject().get("goodsId").getAsString();
                u.exchanges.add(m("goodsId", g, "createTime", fmt(t + a.getAsJsonObject().get("days").getAsLong() * DAY),
                        "goodsName", seed.getAsJsonObject("goods").get(g).getAsString()));
            }
        }
    }

    // ---------------------------------------------------------------- small utilities

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> act(String result) {
        return m("result", result);
    }

    /** One page (1-based currentPage, pageSize default 10) and the page count under totalKey. */
    static Map<String, Object> page(List<?> all, Map<String, String> p, String totalKey, String listKey) {
        int size = Math.max(1, num(p.get("pageSize"), 10)), from = (Math.max(1, num(p.get("currentPage"), 1)) - 1) * size;
        List<Object> l = new ArrayList<Object>();
        if (from < all.size()) l.addAll(all.subList(from, Math.min(all.size(), from + size)));
        return m(totalKey, (all.size() + size - 1) / size, listKey, l);
    }

    static int num(String s, int def) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static String str(Map<String, String> p, String k) {
        return str(p.get(k));
    }

    static String str(String s) {
        return s == null ? "" : s;
    }

    String id() {
        return Long.toString(rnd.nextLong() & Long.MAX_VALUE, 36);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static String day(long t) {
        return fmt(t).substring(0, 10);
    }

    static double r2(double x) {
        return Math.round(x * 100) / 100.0;
    }

    static String money(double x) {
        return String.format(Locale.US, "%.2f", x);
    }

    static String mask(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
