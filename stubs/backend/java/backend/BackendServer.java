// Stand-in for the app's backend server (the signed JSON "cmd" API the app posts to, and the APK it
// hands out for updates). Listens on 127.0.0.1 only, dispatches on the request's cmd whatever the path,
// keeps every account and counter in memory, accepts any sign and always answers HTTP 200.
// Requests whose sid is missing or unknown act for the most recent user that logged in with cmd 101;
// before any login they get the payload of a fresh zero state (nothing granted, nothing stored).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Path of the APK this server serves for cmd 901 updates. */
    static final String APK_PATH = "/download/app.apk";

    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final DateTimeFormatter RECORD_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final Gson GSON_PLAIN = new Gson();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Object lock = new Object();
    private final Random random = new SecureRandom();
    private Clock clock = Clock.systemDefaultZone();

    private final Catalog catalog;
    private final byte[] apk;
    private HttpServer http;
    private ExecutorService executor;

    // State, guarded by lock.
    private final Map<String, User> bySid = new HashMap<>();
    private final Map<String, User> byDevice = new HashMap<>();
    private final Map<String, User> byCode = new HashMap<>();
    private final Map<String, Integer> points = new HashMap<>();
    private final List<CdkStock> cdkStock = new ArrayList<>();
    private User lastUser;
    private int nextUid = 100001;

    private static final class User {
        int uid;
        String icode;
        String tcode;
        int fromuid;
        int curWzb;
        int coin;
        List<Integer> c18;
        List<Integer> c28;
        List<Integer> c108;
        final List<User> invitees = new ArrayList<>();
        int adPlaysTotal;
        final List<Map<String, Object>> cdkRecords = new ArrayList<>();
        final Map<String, Integer> points = new HashMap<>();
        // Counters of one day; zeroed by rollDay on the first request of a new day.
        LocalDate day;
        int wzbGrantsToday;
        int coinGrantsToday;
        int adPlaysToday;
        int sharesToday;
        int phonePlayad;
        // Daily sign-in (301/302).
        LocalDate lastSign;
        int signStreak;
        // Phone sign-in (304).
        LocalDate lastPhoneDay;
        int phoneStreak;
    }

    private static final class CdkStock {
        final Catalog.CdkItem item;
        int hot;
        final List<String> keys;

        CdkStock(Catalog.CdkItem item) {
            this.item = item;
            this.hot = item.hot;
            this.keys = new ArrayList<>(item.stock);
        }
    }

    private BackendServer(Catalog catalog) {
        this.catalog = catalog;
        for (Catalog.CdkItem item : catalog.cdkeys) {
            cdkStock.add(new CdkStock(item));
        }
        this.apk = placeholderApk();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the catalogue loaded afresh. */
    public static BackendServer start(int port) {
        BackendServer server = new BackendServer(Catalog.load());
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        BackendServer server = start(port);
        System.out.println("backend stand-in listening on " + server.baseUrl());
    }

    // ---------------------------------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            if (APK_PATH.equals(ex.getRequestURI().getPath())
                    && ("GET".equals(method) || "HEAD".equals(method))) {
                ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                if ("HEAD".equals(method)) {
                    ex.getResponseHeaders().set("Content-Length", String.valueOf(apk.length));
                    ex.sendResponseHeaders(200, -1);
                } else {
                    ex.sendResponseHeaders(200, apk.length);
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(apk);
                    }
                }
                return;
            }
            JsonObject req = parse(readAll(ex.getRequestBody()));
            String body;
            synchronized (lock) {
                body = dispatch(req);
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }

    private static JsonObject parse(byte[] body) {
        try {
            JsonObject o = GSON_PLAIN.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            if (o != null) {
                return o;
            }
        } catch (RuntimeException ignored) {
            // not JSON: answered as a request without cmd
        }
        return new JsonObject();
    }

    private static String str(JsonObject req, String key) {
        JsonElement e = req.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return null;
        }
        return e.getAsString();
    }

    private static int num(JsonObject req, String key, int fallback) {
        String s = str(req, key);
        if (s == null) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private Map<String, Object> reply(int cmd, int err) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("err", err);
        m.put("cmd", cmd);
        return m;
    }

    // ------------------------------------------------------------------------------------ dispatch

    private String dispatch(JsonObject req) {
        int cmd = num(req, "cmd", 0);
        User u = cmd == 101 ? null : userOf(req);
        if (u != null) {
            rollDay(u);
        }
        Map<String, Object> m;
        switch (cmd) {
            case 101: m = login(req); break;
            case 102: m = bindInviter(u, req); break;
            case 103: m = invitations(u); break;
            case 105: m = shareDoc(); break;
            case 106: m = point(u, req); break;
            case 201: m = grantWzb(u); break;
            case 203: m = adPlay(u); break;
            case 301: m = signInfo(u); break;
            case 302: m = signIn(u); break;
            case 303: m = shareReward(u); break;
            case 304: m = phoneSign(u, req); break;
            case 401: {
                List<Map<String, Object>> skins = skinsOf(num(req, "gameid", 0));
                if (skins.isEmpty()) {
                    return "{\"status\":0}";
                }
                m = reply(401, 0);
                m.put("list", skins);
                break;
            }
            case 402: m = marquee(); break;
            case 501: m = grantCoin(u); break;
            case 502: m = cdkList(); break;
            case 503: m = exchange(u, num(req, "gameid", 0)); break;
            case 504: m = cdkRecords(u); break;
            case 509: m = cdkConfig(); break;
            case 901: m = version(str(req, "vercode")); break;
            case 902: m = adConfig(); break;
            default:
                m = reply(cmd, 1);
                m.put("errmsg", "unknown cmd");
        }
        return gson.toJson(m);
    }

    /** The user of the request's sid; a missing or unknown sid means the most recent user (or null). */
    private User userOf(JsonObject req) {
        String sid = str(req, "sid");
        User u = sid == null ? null : bySid.get(sid);
        return u != null ? u : lastUser;
    }

    private LocalDate today() {
        return LocalDate.now(clock);
    }

    private void rollDay(User u) {
        LocalDate today = today();
        if (!today.equals(u.day)) {
            u.day = today;
            u.wzbGrantsToday = 0;
            u.coinGrantsToday = 0;
            u.adPlaysToday = 0;
            u.sharesToday = 0;
            u.phonePlayad = 0;
        }
    }

    /** Ads the user may still watch today: the daily cap topMax minus today's reported plays. */
    private int adsLeft(User u) {
        int played = u == null ? 0 : u.adPlaysToday;
        return Math.max(0, catalog.adConfig.topMax - played);
    }

    // --------------------------------------------------------------------------------------- users

    private static boolean usableId(String id) {
        if (id == null || id.trim().isEmpty()) {
            return false;
        }
        return !id.trim().matches("0+");
    }

    private Map<String, Object> login(JsonObject req) {
        String[] ids = {"oaid:" + str(req, "oaid"), "androidid:" + str(req, "androidid"), "imei:" + str(req, "imei")};
        String[] raw = {str(req, "oaid"), str(req, "androidid"), str(req, "imei")};
        User u = null;
        for (int i = 0; i < ids.length && u == null; i++) {
            if (usableId(raw[i])) {
                u = byDevice.get(ids[i]);
            }
        }
        boolean isNew = u == null;
        if (isNew) {
            u = new User();
            u.uid = nextUid++;
            u.icode = newCode(6, CODE_CHARS);
            u.tcode = newCode(6, "0123456789");
            u.curWzb = catalog.rewards.newUserWzb;
            u.coin = catalog.rewards.newUserCoin;
            u.c18 = copy(catalog.startCards.c18);
            u.c28 = copy(catalog.startCards.c28);
            u.c108 = copy(catalog.startCards.c108);
            byCode.put(u.icode, u);
            byCode.put(u.tcode, u);
        }
        for (int i = 0; i < ids.length; i++) {
            if (usableId(raw[i])) {
                byDevice.put(ids[i], u);
            }
        }
        String sid = newSid();
        bySid.put(sid, u);
        lastUser = u;
        rollDay(u);

        Map<String, Object> m = reply(101, 0);
        m.put("uid", u.uid);
        m.put("sid", sid);
        m.put("icode", u.icode);
        m.put("tcode", u.tcode);
        m.put("cur_wzb", u.curWzb);
        m.put("coin", u.coin);
        m.put("nad", adsLeft(u));
        m.put("iphonesign", catalog.rewards.iphonesign);
        m.put("fromuid", u.fromuid);
        m.put("isnew", isNew ? 1 : 0);
        m.put("ts", (int) (clock.millis() / 1000));
        List<Map<String, Object>> games = new ArrayList<>();
        for (Catalog.Game g : catalog.games) {
            Map<String, Object> game = new LinkedHashMap<>();
            game.put("id", g.id);
            game.put("title", g.title);
            games.add(game);
        }
        Map<String, Object> cfg = new LinkedHashMap<>();
        cfg.put("games", games);
        m.put("cfg", cfg);
        m.put("c18", u.c18);
        m.put("c28", u.c28);
        m.put("c108", u.c108);
        return m;
    }

    private static List<Integer> copy(List<Integer> list) {
        return list == null ? new ArrayList<Integer>() : new ArrayList<>(list);
    }

    private String newCode(int length, String chars) {
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < length; i++) {
                b.append(chars.charAt(random.nextInt(chars.length())));
            }
            String code = b.toString();
            if (!byCode.containsKey(code)) {
                return code;
            }
        }
    }

    private String newSid() {
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 32; i++) {
                b.append(Character.forDigit(random.nextInt(16), 16));
            }
            String sid = b.toString();
            if (!bySid.containsKey(sid)) {
                return sid;
            }
        }
    }

    // ---------------------------------------------------------------------------------- invitation

    private Map<String, Object> bindInviter(User u, JsonObject req) {
        Map<String, Object> m = reply(102, 0);
        String code = str(req, "code");
        User inviter = code == null ? null : byCode.get(code.trim().toUpperCase());
        if (u == null || inviter == null || inviter == u || u.fromuid != 0) {
            m.put("success", 0);
            m.put("fromuid", u == null ? 0 : u.fromuid);
            return m;
        }
        u.fromuid = inviter.uid;
        inviter.invitees.add(u);
        m.put("success", 1);
        m.put("fromuid", inviter.uid);
        return m;
    }

    private Map<String, Object> invitations(User u) {
        Map<String, Object> m = reply(103, 0);
        List<Map<String, Object>> list = new ArrayList<>();
        if (u != null) {
            for (User invitee : u.invitees) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", invitee.uid);
                row.put("av", invitee.adPlaysTotal);
                list.add(row);
            }
        }
        m.put("list", list);
        return m;
    }

    // ---------------------------------------------------------------------------- share and points

    private Map<String, Object> shareDoc() {
        Catalog.ShareDoc s = catalog.share;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", s.id);
        data.put("type", s.type);
        data.put("title", s.title == null ? "" : s.title);
        data.put("describe", s.describe == null ? "" : s.describe);
        data.put("img", s.img == null ? "" : s.img);
        data.put("url", s.url == null ? "" : s.url);
        Map<String, Object> m = reply(105, 0);
        m.put("data", data);
        return m;
    }

    private Map<String, Object> point(User u, JsonObject req) {
        String p = str(req, "point");
        if (p != null) {
            points.merge(p, 1, Integer::sum);
            if (u != null) {
                u.points.merge(p, 1, Integer::sum);
            }
        }
        return reply(106, 0);
    }

    private Map<String, Object> shareReward(User u) {
        Map<String, Object> m = reply(303, 0);
        int add = 0;
        if (u != null && u.sharesToday < catalog.rewards.shareDailyMax) {
            u.sharesToday++;
            add = catalog.rewards.shareWzb;
            u.curWzb += add;
        }
        m.put("add_wzb", add);
        m.put("cur_wzb", u == null ? 0 : u.curWzb);
        return m;
    }

    // --------------------------------------------------------------------------------- wzb and ads

    private Map<String, Object> grantWzb(User u) {
        Map<String, Object> m = reply(201, 0);
        int add = 0;
        if (u != null && u.wzbGrantsToday < catalog.rewards.videoWzbDailyMax) {
            u.wzbGrantsToday++;
            add = catalog.rewards.videoWzb;
            u.curWzb += add;
        }
        m.put("add_wzb", add);
        m.put("cur_wzb", u == null ? 0 : u.curWzb);
        return m;
    }

    private Map<String, Object> adPlay(User u) {
        if (u != null) {
            u.adPlaysToday++;
            u.adPlaysTotal++;
        }
        Map<String, Object> m = reply(203, 0);
        m.put("nad", adsLeft(u));
        return m;
    }

    private Map<String, Object> adConfig() {
        Catalog.AdConfig a = catalog.adConfig;
        Map<String, Object> m = reply(902, 0);
        m.put("topChan", a.topChan);
        m.put("topMax", a.topMax);
        m.put("firstChan", a.firstChan);
        m.put("cMax", a.cMax);
        m.put("yMax", a.yMax);
        m.put("isFull", a.isFull);
        m.put("secondChan", a.secondChan);
        m.put("adSort", a.adSort);
        return m;
    }

    // ------------------------------------------------------------------------------------ sign-ins

    /**
     * Days of the current 7-day run already signed: the streak while it is still alive (signed today,
     * or yesterday with fewer than 7 days), else 0.
     */
    private int liveStreak(LocalDate last, int streak) {
        LocalDate today = today();
        if (last == null) {
            return 0;
        }
        if (last.equals(today)) {
            return streak;
        }
        if (last.equals(today.minusDays(1)) && streak < 7) {
            return streak;
        }
        return 0;
    }

    private Map<String, Object> signInfo(User u) {
        Map<String, Object> m = reply(301, 0);
        m.put("sday", u == null ? 0 : liveStreak(u.lastSign, u.signStreak));
        m.put("tday", u != null && today().equals(u.lastSign) ? 1 : 0);
        m.put("tshare", u == null ? 0 : u.sharesToday);
        return m;
    }

    private Map<String, Object> signIn(User u) {
        if (u == null || today().equals(u.lastSign)) {
            Map<String, Object> m = reply(302, 1);
            m.put("add_wzb", 0);
            m.put("cur_wzb", u == null ? 0 : u.curWzb);
            m.put("errmsg", "今日已签到");
            return m;
        }
        u.signStreak = liveStreak(u.lastSign, u.signStreak) + 1;
        u.lastSign = today();
        int[] amounts = catalog.rewards.signWzb;
        int add = amounts[Math.min(u.signStreak, amounts.length) - 1];
        u.curWzb += add;
        Map<String, Object> m = reply(302, 0);
        m.put("add_wzb", add);
        m.put("cur_wzb", u.curWzb);
        return m;
    }

    private Map<String, Object> phoneSign(User u, JsonObject req) {
        int need = catalog.rewards.phoneNeedAd;
        if (u != null && num(req, "op", 1) == 2 && u.phonePlayad < need) {
            u.phonePlayad++;
            if (u.phonePlayad == need) {
                u.phoneStreak = liveStreak(u.lastPhoneDay, u.phoneStreak) + 1;
                u.lastPhoneDay = today();
            }
        }
        Map<String, Object> m = reply(304, 0);
        m.put("playad", u == null ? 0 : u.phonePlayad);
        m.put("needad", need);
        m.put("sday", u == null ? 0 : liveStreak(u.lastPhoneDay, u.phoneStreak));
        return m;
    }

    // ------------------------------------------------------------------------------- skins, marquee

    private List<Map<String, Object>> skinsOf(int gameId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Catalog.Game g : catalog.games) {
            if (g.id == gameId && g.skins != null) {
                for (Catalog.Skin s : g.skins) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("pic", s.pic);
                    row.put("price", s.price);
                    row.put("hot", s.hot);
                    list.add(row);
                }
            }
        }
        return list;
    }

    private Map<String, Object> marquee() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Catalog.Prize p : catalog.marquee) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("account", p.account);
            row.put("amount", p.amount);
            row.put("time", p.time);
            list.add(row);
        }
        Map<String, Object> m = reply(402, 0);
        m.put("list", list);
        return m;
    }

    // ------------------------------------------------------------------------------- coins, CD-keys

    /** Coins still missing for the cheapest CD-key item; 0 when it is affordable (or there is none). */
    private int missingForCheapest(int coin) {
        int cheapest = Integer.MAX_VALUE;
        for (CdkStock s : cdkStock) {
            cheapest = Math.min(cheapest, s.item.price);
        }
        return cheapest == Integer.MAX_VALUE ? 0 : Math.max(0, cheapest - coin);
    }

    private Map<String, Object> grantCoin(User u) {
        int add = 0;
        if (u != null && u.coinGrantsToday < catalog.rewards.videoCoinDailyMax) {
            u.coinGrantsToday++;
            add = catalog.rewards.videoCoin;
            u.coin += add;
        }
        int coin = u == null ? 0 : u.coin;
        Map<String, Object> m = reply(501, 0);
        m.put("add", add);
        m.put("coin", coin);
        m.put("exch", missingForCheapest(coin));
        return m;
    }

    private Map<String, Object> cdkList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (CdkStock s : cdkStock) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("gameid", s.item.gameid);
            row.put("title", s.item.title);
            row.put("price", s.item.price);
            row.put("hot", s.hot);
            row.put("pic", s.item.pic);
            row.put("exurl", s.item.exurl);
            row.put("stock", s.keys.size());
            list.add(row);
        }
        Map<String, Object> m = reply(502, 0);
        m.put("list", list);
        return m;
    }

    private Map<String, Object> exchange(User u, int gameId) {
        Map<String, Object> m = reply(503, 0);
        CdkStock stock = null;
        for (CdkStock s : cdkStock) {
            if (s.item.gameid == gameId) {
                stock = s;
                break;
            }
        }
        String error = null;
        if (u == null) {
            error = "请先登录";
        } else if (stock == null) {
            error = "没有这个兑换项目";
        } else if (u.coin < stock.item.price) {
            error = "迷你币不足";
        } else if (stock.keys.isEmpty()) {
            error = "库存不足，请稍后再来";
        }
        if (error != null) {
            m.put("result", -1);
            m.put("errmsg", error);
            m.put("cdkey", "");
            m.put("coin", u == null ? 0 : u.coin);
            return m;
        }
        u.coin -= stock.item.price;
        String key = stock.keys.remove(0);
        stock.hot++;
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("date", LocalDateTime.now(clock).format(RECORD_DATE));
        record.put("cdkey", key);
        record.put("exurl", stock.item.exurl);
        record.put("title", stock.item.title);
        u.cdkRecords.add(0, record);
        m.put("result", 0);
        m.put("errmsg", "");
        m.put("cdkey", key);
        m.put("coin", u.coin);
        return m;
    }

    private Map<String, Object> cdkRecords(User u) {
        Map<String, Object> m = reply(504, 0);
        m.put("list", u == null ? new ArrayList<Object>() : new ArrayList<>(u.cdkRecords));
        return m;
    }

    private Map<String, Object> cdkConfig() {
        Catalog.CdkConfig c = catalog.cdkeyConfig;
        Map<String, Object> m = reply(509, 0);
        m.put("rule", c.rule == null ? "" : c.rule);
        m.put("qqguide", c.qqguide == null ? "" : c.qqguide);
        m.put("wxguide", c.wxguide == null ? "" : c.wxguide);
        m.put("qqurl", c.qqurl == null ? "" : c.qqurl);
        m.put("wxurl", c.wxurl == null ? "" : c.wxurl);
        return m;
    }

    // ------------------------------------------------------------------------------------- version

    private Map<String, Object> version(String vercode) {
        Map<String, Object> detail = new LinkedHashMap<>();
        if (vercode != null && catalog.version.newest != null
                && compareVersions(vercode, catalog.version.newest) < 0) {
            detail.put("vercode", 1);
            detail.put("ignore", catalog.version.ignore);
            detail.put("apkurl", baseUrl() + APK_PATH);
        } else {
            detail.put("vercode", 0);
            detail.put("ignore", 1);
            detail.put("apkurl", "");
        }
        Map<String, Object> m = reply(901, 0);
        m.put("detail", detail);
        return m;
    }

    /** Compares version codes part by part ("3" < "12", "1.2" < "1.10"); non-digits separate parts. */
    static int compareVersions(String a, String b) {
        String[] pa = a.trim().split("[^0-9]+");
        String[] pb = b.trim().split("[^0-9]+");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i].replaceFirst("^0+", "") : "";
            String y = i < pb.length ? pb[i].replaceFirst("^0+", "") : "";
            if (x.length() != y.length()) {
                return x.length() < y.length() ? -1 : 1;
            }
            int c = x.compareTo(y);
            if (c != 0) {
                return c < 0 ? -1 : 1;
            }
        }
        return 0;
    }

    /** A placeholder file standing in for the APK: a text header padded to 64 KiB. Not an Android package. */
    private static byte[] placeholderApk() {
        byte[] head = "Placeholder APK served by the backend stand-in; not an Android package.\n"
                .getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[64 * 1024];
        System.arraycopy(head, 0, bytes, 0, head.length);
        for (int i = head.length; i < bytes.length; i++) {
            bytes[i] = (byte) ('a' + i % 26);
        }
        return bytes;
    }
}
