// A stand-in, for running and testing the app on this machine, for the two servers the app talks
// to and that can't be had here: the game-box API (UserService.UserApi, base HttpApi.BASE_URL) and
// the account SDK, a sign-in service (UserService.SdkApiS, base SdkApi.BASE_URL). One JDK
// HttpServer on 127.0.0.1 serves both.
//
// Data comes from /seed.json on the classpath; per-user state (accounts, sessions, collects,
// claimed coupons and packs, comments and likes, read messages, download counts) is kept in memory
// and lost on stop. Routes are POSTs, form-encoded UTF-8; the route key is "g/m/a" of the query for
// .../index.php and the path name for .../api-game-xxx. Replies are the app's envelope
// {"status","msg","data"}: 0 = success, 1 = refused with a Chinese msg, 404 = unknown route.
// Requests that carry "sign" are checked with EncryptionUtils.addSign over the route's fields.
// GETs serve files: /download/TAG.apk (and *.mp4) as deterministic bytes with Range support,
// *.png/*.jpg as the app icon, *.html as a tiny page naming the query's uid. The SMS gateway is
// simulated: a sent code is printed and can be read with smsCode(mobile).
package com.elrobex.zhbox.stub;

import com.elrobex.zhbox.http.EncryptionUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StubServer {
    private static final String[] GAME = {"id", "gamename", "logo", "types", "label", "discount", "size", "download", "keywords", "img"};
    private static final String[] COUPON = {"id", "appid", "game_name", "desc", "reward_amount", "coupon_time_end", "collectionTime", "usetTimeDesc"};
    private static final String TINY_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";
    private static final int FILE_SIZE = 200 * 1024;
    private static final Map<String, String[]> SIGNED = new HashMap<>();

    static {
        String[] account = {"username", "password", "channel", "system", "machine_code"};
        SIGNED.put("api/userbox/login", account);
        SIGNED.put("api/userbox/register", account);
        SIGNED.put("api/userbox/send_message", new String[]{"mobile", "type", "client"});
        SIGNED.put("api/userbox/check_smscode", new String[]{"mobile", "code"});
        SIGNED.put("api/userbox/forget_password", new String[]{"id", "password", "token"});
        SIGNED.put("api/coin/log", new String[]{"uid", "channel", "page"});
        SIGNED.put("api/message/get_message_list", new String[]{"uid", "channel"});
        SIGNED.put("api/message/unread_counts", new String[]{"uid", "channel"});
        SIGNED.put("api/message/get_message_info", new String[]{"uid", "channel", "user_message_id"});
        SIGNED.put("api/comment/comment_list_v2", new String[]{"uid", "dynamics_id", "page"});
        SIGNED.put("api/likeinfo/comment_like", new String[]{"uid", "comment_id"});
        SIGNED.put("api/likeinfo/cancel_comment_like", new String[]{"uid", "comment_id"});
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new SecureRandom();
    private final Map<String, Object> seed;
    private final Map<String, String> sms = new HashMap<>();          // mobile -> last code sent
    private final Map<String, String> sessions = new HashMap<>();     // uid -> login token
    private final Map<String, String> resetTokens = new HashMap<>();  // uid -> token from check_smscode
    private final Map<String, Set<String>> collects = new HashMap<>(); // uid -> gids
    private final Map<String, Set<String>> coupons = new HashMap<>();  // uid -> coupon ids
    private final Map<String, Map<String, String>> packs = new HashMap<>(); // uid -> pid -> code
    private final Map<String, Set<String>> likes = new HashMap<>();    // comment id -> uids

    /** A refused request: status 1 with this msg. */
    private static class Refuse extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refuse(String msg) {
            super(msg, null, false, false);
        }
    }

    /** A success reply with its own msg. */
    private static class Ok {
        final String msg;
        final Object data;

        Ok(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    @SuppressWarnings("unchecked")
    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json not on the classpath");
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        }
        for (Map<String, Object> g : rows("games")) {
            g.put("types", s(find("categories", "id", s(g, "category")), "name"));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code "sent" to this mobile, or null. */
    public synchronized String smsCode(String mobile) {
        return sms.get(mobile);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("StubServer listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String lower = path.toLowerCase();
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            if (lower.contains("/download/") || lower.endsWith(".mp4")) {
                serveFile(ex, path);
                return;
            }
            if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
                Path icon = Paths.get("src/main/res/mipmap/icon.png");
                byte[] png = Files.isRegularFile(icon) ? Files.readAllBytes(icon) : Base64.getDecoder().decode(TINY_PNG);
                send(ex, 200, "image/png", png);
                return;
            }
            if (lower.endsWith(".html")) {
                String page = path.substring(path.lastIndexOf('/') + 1);
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(page) + "</title></head>"
                        + "<body><h1>" + esc(page) + "</h1><p>uid: " + esc(v(query, "uid")) + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            String key = name.equals("index.php") ? v(query, "g") + "/" + v(query, "m") + "/" + v(query, "a")
                    : name.startsWith("api-game-") ? name : "";
            Map<String, String> form = new HashMap<>(query);
            form.putAll(parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host + "/" : baseUrl();
            Map<String, Object> env = new LinkedHashMap<>();
            int code = 200;
            try {
                Object result;
                synchronized (this) {
                    result = route(key, form, base);
                }
                if (result == null) {
                    code = 404;
                    env.put("status", 404);
                    env.put("msg", "接口不存在");
                    env.put("data", null);
                } else {
                    Ok ok = result instanceof Ok ? (Ok) result : new Ok("请求成功", result);
                    env.put("status", 0);
                    env.put("msg", ok.msg);
                    env.put("data", ok.data);
                }
            } catch (Refuse r) {
                env.put("status", 1);
                env.put("msg", r.getMessage());
                env.put("data", null);
            }
            send(ex, code, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    "{\"status\":500,\"msg\":\"服务器错误\",\"data\":null}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** GET /download/TAG.apk (or any *.mp4): deterministic bytes, honouring "Range: bytes=N-[M]". */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        String file = path.substring(path.lastIndexOf('/') + 1);
        String tag = file.contains(".") ? file.substring(0, file.lastIndexOf('.')) : file;
        boolean apk = file.toLowerCase().endsWith(".apk");
        synchronized (this) {
            if (apk && find("games", "tag", tag) == null) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        byte[] body = new byte[FILE_SIZE];
        new Random(file.hashCode()).nextBytes(body);
        long from = 0, to = body.length - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        int code = 200;
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] p = range.substring(6).trim().split("-", -1);
            try {
                from = Long.parseLong(p[0].trim());
                if (p.length > 1 && !p[1].trim().isEmpty()) to = Math.min(to, Long.parseLong(p[1].trim()));
            } catch (NumberFormatException e) {
                // A start that is not a number falls back to byte 0 and is still answered with
                // 206. That includes a suffix range such as "bytes=-500", whose end is then never
                // read, so the whole file comes back. In HTTP, a suffix range means the last bytes
                // of the file (here the last 500).
                from = 0;
            }
            // A last byte before the first byte gives 416 here. HTTP has a server ignore such a
            // Range and send the whole file with 200.
            if (from >= body.length || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String type = apk ? "application/vnd.android.package-archive" : "video/mp4";
        byte[] part = Arrays.copyOfRange(body, (int) from, (int) to + 1);
        if (!apk || "HEAD".equals(ex.getRequestMethod())) {
            send(ex, code, type, part);
            return;
        }
        // An apk comes at about 200 KB/s, as from a real server, so that a running download can be seen and stopped.
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, part.length);
        try (OutputStream out = ex.getResponseBody()) {
            for (int i = 0; i < part.length; i += 2048) {
                out.write(part, i, Math.min(2048, part.length - i));
                out.flush();
                Thread.sleep(10);
            }
        } catch (IOException | InterruptedException stopped) {
            // the app stopped the download, or the server is stopping
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String raw) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            m.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return m;
    }

    private static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- routes

    /** The reply data (or an Ok) of a route; null for an unknown route; throws Refuse to refuse. */
    @SuppressWarnings("unchecked")
    private Object route(String key, Map<String, String> f, String base) {
        String[] signed = SIGNED.get(key);
        if (signed != null && f.containsKey("sign")) {
            String[] kv = new String[signed.length];
            for (int i = 0; i < kv.length; i++) kv[i] = signed[i] + "=" + v(f, signed[i]);
            if (!EncryptionUtils.addSign(kv).equalsIgnoreCase(v(f, "sign"))) throw new Refuse("签名错误");
        }
        switch (key) {
            // ---------------- account SDK
            case "api/userbox/login": {
                Map<String, Object> u = find("users", "username", v(f, "username"));
                if (u == null) u = find("users", "mobile", v(f, "username"));
                if (u == null) throw new Refuse("用户不存在");
                if (!s(u, "password").equals(v(f, "password"))) throw new Refuse("密码错误");
                String token = token();
                sessions.put(s(u, "id"), token);
                return new Ok("登录成功", obj("id", s(u, "id"), "token", token, "mobile", s(u, "mobile"),
                        "nick_name", s(u, "nick_name"), "username", s(u, "username"), "icon_url", s(u, "icon_url")));
            }
            case "api/userbox/register": {
                String name = v(f, "username").trim(), pw = v(f, "password"), mobile = v(f, "mobile"), code = v(f, "code");
                if (name.isEmpty() || pw.isEmpty() || mobile.isEmpty() || code.isEmpty()) throw new Refuse("请填写完整的注册信息");
                if (!code.equals(sms.get(mobile))) throw new Refuse("验证码错误");
                if (find("users", "username", name) != null) throw new Refuse("用户名已存在");
                if (find("users", "mobile", mobile) != null) throw new Refuse("该手机号已注册");
                String id = nextId("users");
                rows("users").add(obj("id", id, "username", name, "password", pw, "mobile", mobile,
                        "nick_name", name, "icon_url", "upload/avatar_default.png", "coin", "0"));
                return new Ok("注册成功", obj("id", id, "username", name));
            }
            case "api/userbox/send_message": {
                String mobile = v(f, "mobile");
                if (!mobile.matches("1\\d{10}")) throw new Refuse("手机号格式错误");
                String code = String.format("%06d", random.nextInt(1000000));
                sms.put(mobile, code);
                System.out.println("SMS to " + mobile + ": " + code);
                return new Ok("验证码已发送", null);
            }
            case "api/userbox/check_smscode": {
                String mobile = v(f, "mobile"), code = v(f, "code");
                if (code.isEmpty() || !code.equals(sms.get(mobile))) throw new Refuse("验证码错误");
                Map<String, Object> u = find("users", "mobile", mobile);
                if (u == null) throw new Refuse("该手机号未注册");
                String token = token();
                resetTokens.put(s(u, "id"), token);
                return new Ok("验证成功", obj("id", s(u, "id"), "token", token));
            }
            case "api/userbox/forget_password": {
                String id = v(f, "id"), token = v(f, "token");
                if (token.isEmpty() || !token.equals(resetTokens.get(id))) throw new Refuse("验证已失效，请重新获取验证码");
                if (v(f, "password").isEmpty()) throw new Refuse("密码不能为空");
                find("users", "id", id).put("password", v(f, "password"));
                resetTokens.remove(id);
                return new Ok("密码修改成功", null);
            }
            case "api/coin/log": {
                String uid = user(f);
                return obj("list", page(byNewest(select("coinLog", r -> uid.equals(s(r, "uid")))), f).stream()
                        .map(r -> pick(r, "title", "coin", "create_time")).collect(Collectors.toList()));
            }
            case "api/user/pay_box_user": {
                String uid = user(f), appid = v(f, "appid");
                return obj("list", page(byNewest(select("payments", r -> uid.equals(s(r, "uid"))
                        && (appid.isEmpty() || appid.equals(s(r, "appid"))))), f).stream()
                        .map(r -> pick(r, "gamename", "money", "create_time")).collect(Collectors.toList()));
            }
            case "api/message/get_message_list": {
                String uid = user(f);
                return byNewest(select("messages", r -> uid.equals(s(r, "uid")))).stream()
                        .map(r -> pick(r, "id", "title", "create_time", "is_read")).collect(Collectors.toList());
            }
            case "api/message/unread_counts": {
                String uid = user(f);
                return String.valueOf(select("messages", r -> uid.equals(s(r, "uid")) && "0".equals(s(r, "is_read"))).size());
            }
            case "api/message/get_message_info": {
                String uid = user(f), id = v(f, "user_message_id");
                List<Map<String, Object>> m = select("messages", r -> uid.equals(s(r, "uid")) && id.equals(s(r, "id")));
                if (m.isEmpty()) throw new Refuse("消息不存在");
                m.get(0).put("is_read", "1");
                return pick(m.get(0), "id", "title", "content", "create_time");
            }
            case "api/comment/comment_list_v2": {
                String uid = v(f, "uid"), gid = v(f, "dynamics_id");
                game(gid);
                List<Map<String, Object>> all = select("comments", r -> gid.equals(s(r, "gid")));
                all.sort(Comparator.comparing((Map<String, Object> r) -> Long.parseLong(s(r, "id"))).reversed());
                return obj("list", page(all, f).stream().map(r -> {
                    Map<String, Object> row = pick(r, "id", "uid", "nick_name", "content", "like_count");
                    row.put("is_like", likers(s(r, "id")).contains(uid) ? "1" : "0");
                    row.put("create_time", s(r, "create_time"));
                    return row;
                }).collect(Collectors.toList()));
            }
            case "api/likeinfo/comment_like":
            case "api/likeinfo/cancel_comment_like": {
                String uid = user(f);
                Map<String, Object> c = find("comments", "id", v(f, "comment_id"));
                if (c == null) throw new Refuse("评论不存在");
                boolean like = key.endsWith("/comment_like");
                Set<String> who = likers(s(c, "id"));
                if (like && !who.add(uid)) throw new Refuse("已经点过赞了");
                if (!like && !who.remove(uid)) throw new Refuse("还没有点赞");
                String count = String.valueOf(Math.max(0, Long.parseLong(s(c, "like_count")) + (like ? 1 : -1)));
                c.put("like_count", count);
                return new Ok(like ? "点赞成功" : "已取消点赞", obj("like_count", count));
            }
            case "api/comment/do_comment_v2": {
                String uid = user(f), content = v(f, "content").trim();
                if (content.isEmpty()) throw new Refuse("评论内容不能为空");
                Map<String, Object> g = game(v(f, "dynamics_id"));
                String id = nextId("comments");
                rows("comments").add(obj("id", id, "gid", s(g, "id"), "uid", uid, "nick_name", s(find("users", "id", uid), "nick_name"),
                        "content", content, "like_count", "0", "create_time", now()));
                return new Ok("评论成功", obj("id", id));
            }

            // ---------------- game-box API: home
            case "GameBox/index/homeBanner": {
                Map<String, Object> b = (Map<String, Object>) seed.get("homeBanner");
                return obj("list", pick(b, "gid", "slide_pic"));
            }
            case "GameBox/index/topRecomment":
                return obj("list", games(select("games", r -> "1".equals(s(r, "recommend")))));
            case "api/game/newIndex":
                return obj("banner", rows("banners").stream().map(r -> pick(r, "gid", "slide_pic")).collect(Collectors.toList()),
                        "gamelist", games(page(rows("games"), f)));
            case "api/game/newsgame": {
                List<Map<String, Object>> all = byNewest(rows("games"));
                return obj("newsplaygame", all.isEmpty() ? null : pick(all.get(0), GAME));
            }
            case "api/game/newstype": {
                List<Object> sections = new ArrayList<>();
                for (Map<String, Object> sec : rows("sections")) {
                    List<Map<String, Object>> gs = new ArrayList<>();
                    for (Object gid : (List<Object>) sec.get("gids")) gs.add(find("games", "id", String.valueOf(gid)));
                    sections.add(obj("alive_tille", s(sec, "alive_tille"), "type", games(gs)));
                }
                return obj("game_list", sections);
            }
            case "api/game/index_type": {
                String type = v(f, "gamelisttype");
                if ("3".equals(type)) return obj("weektop", obj("game", games(page(byDownloads(rows("games")), f))));
                if ("2".equals(type)) return obj("newtop", obj("game", games(page(byNewest(rows("games")), f))));
                throw new Refuse("参数错误");
            }
            case "GameBox/BoutiWelDisGame/apiBoutique":
                return obj("list", games(page(select("games", r -> !s(r, "tg_pic").isEmpty()), f), "tg_pic"));
            case "GameBox/BoutiWelDisGame/apiWelfare":
                return obj("list", games(page(select("games", r -> !s(r, "welfare").isEmpty()), f)));
            case "GameBox/BoutiWelDisGame/apiDiscount": {
                List<Map<String, Object>> all = select("games", r -> !s(r, "discount").isEmpty());
                all.sort(Comparator.comparing((Map<String, Object> r) -> Double.parseDouble(s(r, "discount"))));
                return obj("list", games(page(all, f)));
            }
            case "GameBox/index/launchToday": {
                Set<String> today = select("servers", r -> "0".equals(s(r, "day"))).stream().map(r -> s(r, "gid")).collect(Collectors.toSet());
                return obj("list", games(page(select("games", r -> today.contains(s(r, "id"))), f)));
            }
            case "GameBox/index/popularityList":
                return obj("list", games(page(byDownloads(rows("games")), f)));
            case "GameBox/index/firstCharge":
                return obj("list", games(page(select("games", r -> !s(r, "rebate").isEmpty()), f)));
            case "GameBox/index/sendVip":
                return obj("list", games(page(select("games", r -> !s(r, "vip").isEmpty()), f)));
            case "GameBox/index/rechargeRebate":
            case "GameBox/index/rebateActivities": {
                String kind = key.endsWith("rechargeRebate") ? "1" : "2";
                return obj("list", page(select("rebates", r -> kind.equals(s(r, "kind"))), f).stream().map(r -> {
                    Map<String, Object> g = find("games", "id", s(r, "gid"));
                    return obj("id", s(r, "id"), "gid", s(r, "gid"), "gamename", s(g, "gamename"), "logo", s(g, "logo"),
                            "title", s(r, "title"), "content", s(r, "content"), "create_time", s(r, "create_time"));
                }).collect(Collectors.toList()));
            }
            case "GameBox/index/earnmoney": {
                String name = v(f, "gamename").trim();
                return obj("list", games(page(select("games", r -> !s(r, "reward").isEmpty() && s(r, "gamename").contains(name)), f), "reward"));
            }
            case "api/game/getNotice": {
                return page(byNewest(rows("notices")), f).stream().map(r -> pick(r, "id", "title", "create_time")).collect(Collectors.toList());
            }
            case "api/game/noticeInfo": {
                Map<String, Object> n = find("notices", "id", v(f, "id"));
                if (n == null) throw new Refuse("公告不存在");
                return pick(n, "id", "title", "content", "create_time");
            }
            case "api/game/novel_address":
                return obj("novel_url", abs(base, String.valueOf(seed.get("novel_url"))));

            // ---------------- search, categories, rankings, servers
            case "api-game-hotGameSearch":
                return rows("hotSearch").stream().map(r -> pick(r, "id", "keyword")).collect(Collectors.toList());
            case "api-game-gameSearchList": {
                String kw = v(f, "keyword").trim().toLowerCase();
                if (kw.isEmpty()) throw new Refuse("请输入搜索关键词");
                return games(select("games", r -> s(r, "gamename").toLowerCase().contains(kw) || s(r, "keywords").toLowerCase().contains(kw)));
            }
            case "api-game-gameClass":
                return obj("list", rows("categories").stream().map(r -> pick(r, "id", "name")).collect(Collectors.toList()));
            case "api-game-gameClassInfo": {
                String cid = v(f, "classId");
                return games(page(select("games", r -> cid.equals(s(r, "category"))), f));
            }
            case "api/game/typeList": {
                String type = v(f, "type");
                List<Map<String, Object>> all = "1".equals(type) ? select("games", r -> "1".equals(s(r, "recommend")))
                        : "2".equals(type) ? byDownloads(rows("games")) : "3".equals(type) ? byNewest(rows("games")) : null;
                if (all == null) throw new Refuse("参数错误");
                return obj("list", games(page(all, f)));
            }
            case "api-game-openServer": {
                String type = v(f, "type");
                Predicate<Map<String, Object>> p = "1".equals(type) ? r -> day(r) == 0 : "2".equals(type) ? r -> day(r) > 0
                        : "3".equals(type) ? r -> day(r) < 0 : null;
                if (p == null) throw new Refuse("参数错误");
                List<Map<String, Object>> all = select("servers", p);
                Comparator<Map<String, Object>> byStart = Comparator.comparing(this::startTime);
                all.sort("3".equals(type) ? byStart.reversed() : byStart);
                return page(all, f).stream().map(r -> {
                    Map<String, Object> g = find("games", "id", s(r, "gid"));
                    return obj("gid", s(r, "gid"), "gamename", s(g, "gamename"), "logo", s(g, "logo"),
                            "server_name", s(r, "server_name"), "start_time", startTime(r));
                }).collect(Collectors.toList());
            }
            case "api/game/gameOpenServer": {
                String gid = v(f, "gid");
                List<Map<String, Object>> all = select("servers", r -> gid.equals(s(r, "gid")));
                all.sort(Comparator.comparing(this::startTime));
                return all.stream().map(r -> obj("server_name", s(r, "server_name"), "start_time", startTime(r))).collect(Collectors.toList());
            }

            // ---------------- game detail
            case "api-game-gameInfo": {
                Map<String, Object> g = game(v(f, "gid"));
                String uid = v(f, "uid");
                Map<String, Object> info = pick(g, "id", "gamename", "logo", "types", "label", "size");
                info.put("plays", s(g, "download"));
                info.put("collect", collects.getOrDefault(uid, new LinkedHashSet<>()).contains(s(g, "id")) ? "1" : "0");
                for (String k : new String[]{"android_url", "android_pack", "h5_url", "movie", "movie_img", "tag", "appid",
                        "tg_url", "description", "welfare", "rebate", "vip"}) {
                    info.put(k, k.endsWith("_url") || k.equals("movie") ? abs(base, s(g, k)) : s(g, k));
                }
                info.put("screenshots", g.get("screenshots"));
                return obj("gameinfo", info);
            }
            case "api/game/collect": {
                String uid = user(f), gid = s(game(v(f, "gid")), "id"), type = v(f, "type");
                Set<String> mine = collects.computeIfAbsent(uid, k -> new LinkedHashSet<>());
                if ("1".equals(type)) {
                    mine.add(gid);
                    return new Ok("收藏成功", null);
                }
                if ("2".equals(type)) {
                    mine.remove(gid);
                    return new Ok("取消收藏", null);
                }
                throw new Refuse("参数错误");
            }
            case "api/game/myCollect": {
                String uid = user(f);
                List<String> gids = new ArrayList<>(collects.getOrDefault(uid, new LinkedHashSet<>()));
                java.util.Collections.reverse(gids);
                return page(gids, f).stream().map(gid -> {
                    Map<String, Object> g = find("games", "id", gid);
                    return obj("gid", gid, "gamename", s(g, "gamename"), "logo", s(g, "logo"), "types", s(g, "types"));
                }).collect(Collectors.toList());
            }
            case "api/game/gamedown": {
                Map<String, Object> g = find("games", "tag", v(f, "tag"));
                if (g == null || v(f, "tag").isEmpty()) throw new Refuse("下载失败");
                g.put("download", String.valueOf(Long.parseLong(s(g, "download")) + 1));
                return new Ok("获取成功", base + "download/" + s(g, "tag") + ".apk");
            }
            case "api/game/getMovie": {
                List<Map<String, Object>> all = rows("videos");
                return obj("list", page(all, f).stream().map(r -> obj("id", s(r, "id"), "gid", s(r, "gid"),
                                "gamename", s(find("games", "id", s(r, "gid")), "gamename"), "title", s(r, "title"),
                                "movie", abs(base, s(r, "movie")), "movie_img", s(r, "movie_img"))).collect(Collectors.toList()),
                        "page", String.valueOf(pageNo(f)), "total", String.valueOf(all.size()));
            }
            case "api/packs/get_list_by_game": {
                String uid = v(f, "uid"), gid = v(f, "game_id");
                return obj("list", select("packs", r -> gid.equals(s(r, "gid"))).stream().map(r -> obj("id", s(r, "id"),
                        "name", s(r, "name"), "content", s(r, "content"), "remain", String.valueOf(remain(r)),
                        "received", packs.getOrDefault(uid, new HashMap<>()).containsKey(s(r, "id")) ? "1" : "0")).collect(Collectors.toList()));
            }
            case "api/packs/get_pack": {
                String uid = user(f);
                Map<String, Object> p = find("packs", "id", v(f, "pid"));
                if (p == null) throw new Refuse("礼包不存在");
                Map<String, String> mine = packs.computeIfAbsent(uid, k -> new HashMap<>());
                if (mine.containsKey(s(p, "id"))) throw new Refuse("已领取");
                if (remain(p) == 0) throw new Refuse("礼包已领完");
                List<Object> codes = (List<Object>) p.get("codes");
                String code = String.valueOf(codes.get(codes.size() - remain(p)));
                mine.put(s(p, "id"), code);
                return new Ok("领取成功", code);
            }
            case "GameBox/index/activity": {
                String gid = v(f, "gid");
                return obj("list", page(select("activities", r -> gid.equals(s(r, "gid"))), f).stream()
                        .map(r -> pick(r, "id", "title", "start_time")).collect(Collectors.toList()));
            }
            case "GameBox/index/activityDetails": {
                Map<String, Object> a = find("activities", "id", v(f, "aid"));
                if (a == null) throw new Refuse("活动不存在");
                return pick(a, "id", "title", "content");
            }

            // ---------------- coupons
            case "GameBox/Coupon/couponDisplay":
                return obj("list", couponRows(rows("coupons"), v(f, "uid")));
            case "GameBox/Coupon/couponCore": {
                String appid = v(f, "appid");
                return obj("list", couponRows(page(select("coupons", r -> appid.isEmpty() || appid.equals(s(r, "appid"))), f), v(f, "uid")));
            }
            case "GameBox/Coupon/gameCoupon": {
                String name = v(f, "gamename").trim();
                return obj("list", couponRows(page(select("coupons", r -> s(r, "game_name").contains(name)), f), v(f, "uid")));
            }
            case "GameBox/Coupon/receive": {
                String uid = user(f);
                List<String> ids = new ArrayList<>();
                for (String id : v(f, "coupid").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
                if (ids.isEmpty()) throw new Refuse("请选择优惠券");
                for (String id : ids) if (find("coupons", "id", id) == null) throw new Refuse("优惠券不存在");
                Set<String> mine = coupons.computeIfAbsent(uid, k -> new LinkedHashSet<>());
                List<String> got = ids.stream().filter(mine::add).collect(Collectors.toList());
                if (got.isEmpty()) throw new Refuse("优惠券已领取过");
                return new Ok(got.size() < ids.size() ? "领取成功，部分优惠券已领取过" : "领取成功", got);
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- helpers

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> rows(String table) {
        return (List<Map<String, Object>>) seed.get(table);
    }

    private List<Map<String, Object>> select(String table, Predicate<Map<String, Object>> p) {
        return rows(table).stream().filter(p).collect(Collectors.toList());
    }

    private Map<String, Object> find(String table, String field, String value) {
        for (Map<String, Object> r : rows(table)) if (s(r, field).equals(value)) return r;
        return null;
    }

    private Map<String, Object> game(String gid) {
        Map<String, Object> g = find("games", "id", gid);
        if (g == null) throw new Refuse("游戏不存在");
        return g;
    }

    /** The uid of the request when it names a known user, else refused with "请先登录". */
    private String user(Map<String, String> f) {
        String uid = v(f, "uid");
        if (uid.isEmpty() || find("users", "id", uid) == null) throw new Refuse("请先登录");
        return uid;
    }

    private static String s(Map<String, Object> r, String k) {
        Object o = r == null ? null : r.get(k);
        return o == null ? "" : String.valueOf(o);
    }

    private static String v(Map<String, String> f, String k) {
        String o = f.get(k);
        return o == null ? "" : o;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> pick(Map<String, Object> r, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, s(r, k));
        return m;
    }

    /** GAME rows, plus the given extra fields. */
    private static List<Map<String, Object>> games(List<Map<String, Object>> gs, String... extra) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : gs) {
            Map<String, Object> row = pick(g, GAME);
            for (String k : extra) row.put(k, s(g, k));
            out.add(row);
        }
        return out;
    }

    private List<Map<String, Object>> couponRows(List<Map<String, Object>> cs, String uid) {
        Set<String> mine = coupons.getOrDefault(uid, new LinkedHashSet<>());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : cs) {
            Map<String, Object> row = pick(c, COUPON);
            row.put("receiveStatus", mine.contains(s(c, "id")) ? "1" : "0");
            out.add(row);
        }
        return out;
    }

    private static int pageNo(Map<String, String> f) {
        try {
            return Math.max(1, Integer.parseInt(v(f, "page").trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** One page: "page" 1-based, size from size/pagesize/page_size, else 10. */
    private static <T> List<T> page(List<T> all, Map<String, String> f) {
        int size = 10;
        for (String k : new String[]{"size", "pagesize", "page_size"}) {
            try {
                int n = Integer.parseInt(v(f, k).trim());
                if (n > 0) {
                    size = n;
                    break;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        long from = Math.min(all.size(), (long) (pageNo(f) - 1) * size);
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    private static List<Map<String, Object>> byDownloads(List<Map<String, Object>> gs) {
        List<Map<String, Object>> all = new ArrayList<>(gs);
        all.sort(Comparator.comparing((Map<String, Object> r) -> Long.parseLong(s(r, "download"))).reversed());
        return all;
    }

    /** Rows by create_time, newest first. */
    private static List<Map<String, Object>> byNewest(List<Map<String, Object>> gs) {
        List<Map<String, Object>> all = new ArrayList<>(gs);
        all.sort(Comparator.comparing((Map<String, Object> r) -> s(r, "create_time")).reversed());
        return all;
    }

    private Set<String> likers(String commentId) {
        return likes.computeIfAbsent(commentId, k -> new LinkedHashSet<>());
    }

    @SuppressWarnings("unchecked")
    private int remain(Map<String, Object> pack) {
        String pid = s(pack, "id");
        long given = packs.values().stream().filter(m -> m.containsKey(pid)).count();
        return (int) Math.max(0, ((List<Object>) pack.get("codes")).size() - given);
    }

    private static int day(Map<String, Object> server) {
        return Integer.parseInt(s(server, "day"));
    }

    /** A server's start: today plus its "day" offset, at its "time". */
    private String startTime(Map<String, Object> server) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, day(server));
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " " + s(server, "time");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private String token() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 32; i++) b.append("0123456789abcdef".charAt(random.nextInt(16)));
        return b.toString();
    }

    private String nextId(String table) {
        long max = 0;
        for (Map<String, Object> r : rows(table)) max = Math.max(max, Long.parseLong(s(r, "id")));
        return String.valueOf(max + 1);
    }

    /** A relative URL made absolute against the request's base; empty stays empty. */
    private static String abs(String base, String url) {
        return url.isEmpty() || url.startsWith("http://") || url.startsWith("https://") ? url : base + url;
    }
}
