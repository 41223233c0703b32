/*
 * Stand-in for the app's backend server, which can't be had. A small in-memory server (the JDK's
 * HttpServer and Gson) on loopback that answers every endpoint of unnamed.ApiService - form POSTs
 * to api/<path> carrying the common params, token and sign - with {"code":1,"message":"...",
 * "data":...} computed from its state and the request, or code 0 with the reason. Catalogue data
 * comes from seed.json beside this file. Tests and the start command start() it in-process and set
 * unnamed.ApiConfig.baseUrl to the URL it returns; main(port) runs it alone.
 */
package com.dorbefen.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import javax.imageio.ImageIO;

public class FakeBackend {

    private static final Gson GSON = new Gson();
    private static final int PAGE = 10;

    /** A user, made at login by device id. Public fields are the state tests read or set. */
    public static class User {
        public final String userId, deviceId, token, inviteCode;
        public String username, headImg, loginType = "0", identity = "", parentId = "", country, source = "1";
        public int coin;
        public final long createdAt;
        public boolean welfare24Taken, newUserGiftTaken, loginRewardTaken;
        /** 7-day sign-in: cells signed in the running cycle and the day of the last sign. */
        public int signCycle;
        public LocalDate lastSign;
        /** Limited-time withdrawal: deadline (0 = not started), progress in USD, status, spins. */
        public long limitDeadline;
        public double limitProcess;
        public String limitStatus = "1";
        public int limitSpins;
        /** Newest first. */
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        public final List<Feedback> feedback = new ArrayList<>();
        final List<Credit> credits = new ArrayList<>();
        final Set<String> boxes = new HashSet<>();
        final Map<String, Double> unlocks = new HashMap<>();
        final Map<String, String> accounts = new HashMap<>();
        final Map<String, Integer> today = new HashMap<>();
        LocalDate day;
        int lastReward;
        boolean lastDoubled = true;

        User(String userId, String deviceId, String token, String inviteCode, String country, long createdAt) {
            this.userId = userId;
            this.deviceId = deviceId;
            this.token = token;
            this.inviteCode = inviteCode;
            this.country = country;
            this.createdAt = createdAt;
            this.username = "Guest" + userId;
            this.headImg = "avatar-" + userId + ".png";
        }
    }

    /** A withdrawal; status "1" pending, "2" paying, "3" failed or card issued, "4" paid, "5" arrived. */
    public static class Withdrawal {
        public String status = "1", card = "", errorMsg = "";
        public final String method, methodId, payeeAccount, ctime;
        public final double amount;
        public final int coins;

        Withdrawal(double amount, int coins, String method, String methodId, String payeeAccount, String ctime) {
            this.amount = amount;
            this.coins = coins;
            this.method = method;
            this.methodId = methodId;
            this.payeeAccount = payeeAccount;
            this.ctime = ctime;
        }
    }

    public record Feedback(String content, long time) {
    }

    /** What an invited friend earned the inviter. */
    record Credit(User from, int coin, double money, LocalDate day) {
    }

    /** A broken rule: answered with code 0 and the message. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String message) {
            super(message, null, false, false);
        }
    }

    private final JsonObject seed;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, User> byDevice = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private Clock clock = Clock.systemDefaultZone();
    private boolean canWithdraw = true;
    private volatile HttpServer server;
    private String baseUrl = "";
    private String message;

    public FakeBackend() {
        seed = JsonParser.parseString(readSeed()).getAsJsonObject();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new FakeBackend().start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    /** Starts on a free loopback port; returns the base URL (ending with '/'). */
    public String start() throws IOException {
        return start(0);
    }

    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Not synchronized: HttpServer.stop waits for the dispatcher, which may be waiting to answer. */
    public void stop() {
        HttpServer running = server;
        server = null;
        if (running != null) running.stop(0);
    }

    public synchronized User userByToken(String token) {
        return byToken.get(token);
    }

    public synchronized User userByDevice(String deviceId) {
        return byDevice.get(deviceId);
    }

    /** Makes another user, as a login from that device would. */
    public synchronized User addUser(String deviceId) {
        User user = byDevice.get(deviceId);
        return user != null ? user : newUser(deviceId, "US");
    }

    /** Binds the user to the owner of the invite code as invite/bind_code does; null or the reason. */
    public synchronized String bindInvite(User user, String code) {
        try {
            bindCode(user, code);
            return null;
        } catch (Fail fail) {
            return fail.getMessage();
        }
    }

    /** The flag login answers as can_withdraw (it turns the reward screens on); true by default. */
    public synchronized void setCanWithdraw(boolean canWithdraw) {
        this.canWithdraw = canWithdraw;
    }

    /** Moves the server's clock on, e.g. a day for the daily rules. */
    public synchronized void advance(Duration duration) {
        clock = Clock.offset(clock, duration);
    }

    // ---- transport

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            if (!path.startsWith("api/")) {
                serveFile(exchange, path);
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            JsonObject out = new JsonObject();
            try {
                message = null;
                JsonElement data = answer(path.substring(4), params);
                if (data == null) {
                    send(exchange, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                out.addProperty("code", 1);
                out.addProperty("message", message != null ? message : "success");
                out.add("data", data);
            } catch (Fail fail) {
                out.addProperty("code", 0);
                out.addProperty("message", fail.getMessage());
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void parseForm(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Uploaded feedback images; any other image a plain tile; games/<slug> a small page. */
    private void serveFile(HttpExchange exchange, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] stored = path.startsWith("files/") ? files.get(name) : null;
        if (stored != null) {
            send(exchange, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", stored);
        } else if (name.matches(".*\\.(png|jpg|jpeg)")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int[] pixels = new int[64 * 64];
            Arrays.fill(pixels, Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
            image.setRGB(0, 0, 64, 64, pixels, 0, 64);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            send(exchange, 200, "image/png", out.toByteArray());
        } else if (path.startsWith("games/")) {
            send(exchange, 200, "text/html; charset=utf-8",
                    ("<html><body><h1>" + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    /** MD5 of the params sorted by key as k=v joined with '&', the sign left out (ParamsUtils.sign). */
    static String sign(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getKey().equals("sign")) continue;
            if (text.length() > 0) text.append('&');
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- endpoints

    private JsonElement answer(String path, Map<String, String> p) {
        if (!sign(p).equals(p.get("sign"))) throw new Fail("Invalid request signature");
        if (path.equals("user/login")) return login(p);
        User u = p.get("token") == null ? null : byToken.get(p.get("token"));
        if (u == null) throw new Fail("Please log in again");
        switch (path) {
            case "user/bind_third": return bindThird(u, p);
            case "invite/push_list": return pushList(u);
            case "reward/bubble": return bubble(u, p.getOrDefault("type", ""));
            case "video/reward": return videoReward(u);
            case "invite/bind_code": return bindCode(u, p.getOrDefault("invite_code", ""));
            case "feedback/upload": return upload(p);
            case "feedback/submit": return submitFeedback(u, p.getOrDefault("content", ""));
            case "invite/friend_list": return friendList(u, number(p.get("page"), 1));
            case "invite/info": return inviteInfo(u);
            case "withdraw/success_list": return successList();
            case "user/robot_list": return robots();
            case "withdraw/history": return withdrawHistory(u, number(p.get("page"), 1));
            case "box/receive": return boxReceive(u, p.getOrDefault("id", ""));
            case "youtube/categories": return categories();
            case "youtube/videos": return videos(p.getOrDefault("category_id", ""), number(p.get("page_token"), 0));
            case "withdraw/info": return withdrawInfo(u);
            case "act/list": return actList(u);
            case "reward/welfare24": return welfare24(u);
            case "task/daily_reward": return dailyTask(u, p.getOrDefault("type", ""));
            case "reward/login": return loginReward(u);
            case "sign/reward": return signReward(u);
            case "limit/info": return limitInfo(u);
            case "limit/start": return limitStart(u);
            case "limit/add_progress": return limitProgress(u);
            case "limit/spin": return limitSpin(u);
            case "luckpan/spin": return luckSpin(u);
            case "game/list": return partnerGames(number(p.get("page"), 0), p.getOrDefault("type_id", ""));
            case "game/new_list": return games();
            case "game/test_list": return testGames(number(p.get("day"), 0));
            case "card/list": return cardList(u);
            case "card/receive": return cardReceive(u, p);
            case "task/game_reward": return gameReward(u, p);
            case "withdraw/estimate": return estimate(u, amount(p));
            case "withdraw/apply": return withdraw(u, p);
            case "withdraw/amazon": return withdrawAmazon(u, p);
            case "reward/double": return doubleReward(u);
            case "reward/new_user_gift": return newUserGift(u);
            case "ad/report": return adReport(u, p.getOrDefault("action", ""));
            default: return null;
        }
    }

    private JsonElement login(Map<String, String> p) {
        String device = p.getOrDefault("device_id", "");
        User u = byDevice.get(device);
        if (u == null) u = newUser(device, p.getOrDefault("country", ""));
        List<JsonObject> methods = methods(u);
        return obj("info", info(u), "method", methods.isEmpty() ? "" : methods.get(0).get("method").getAsString());
    }

    private User newUser(String device, String country) {
        String code = randomText("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        for (User other : users) {
            if (other.inviteCode.equals(code)) return newUser(device, country);
        }
        User u = new User(String.valueOf(10001 + users.size()), device, randomText("0123456789abcdef", 32), code,
                country, clock.millis());
        users.add(u);
        byToken.put(u.token, u);
        byDevice.put(device, u);
        return u;
    }

    private JsonObject info(User u) {
        return obj("user_id", u.userId, "token", u.token, "coin", u.coin, "fixed", fixed(), "invite_code", u.inviteCode,
                "head_img_url", file(u.headImg), "login_type", u.loginType, "username", u.username,
                "sign7_day", signState(u)[0], "sign7_time", today().atStartOfDay(clock.getZone()).toEpochSecond(),
                "new_welfare24_time", Math.max(0, (u.createdAt + 86_400_000L - clock.millis()) / 1000),
                "invite_reward_total_money", money(u.credits.stream().mapToDouble(Credit::money).sum()),
                "withdraw_coin", cfg("withdraw_coin").getAsLong(), "parent_id", u.parentId, "country", u.country,
                "source", u.source, "can_withdraw", canWithdraw, "invite_contab_time", cfg("invite_contab_time").getAsLong());
    }

    private JsonElement bindThird(User u, Map<String, String> p) {
        String type = p.getOrDefault("login_type", "");
        if (!type.equals("2") && !type.equals("3")) throw new Fail("Unknown sign-in type");
        String identity = !p.getOrDefault("openid", "").isEmpty() ? p.get("openid") : p.getOrDefault("access_token", "");
        if (identity.isEmpty()) throw new Fail("Sign-in failed, please try again");
        for (User other : users) {
            if (other != u && identity.equals(other.identity)) other.identity = "";
        }
        u.identity = identity;
        u.loginType = type;
        if (!p.getOrDefault("nickname", "").isEmpty()) u.username = p.get("nickname");
        return obj("info", obj("login_type", u.loginType, "head_img_url", file(u.headImg), "username", u.username));
    }

    private JsonElement pushList(User u) {
        JsonArray list = new JsonArray();
        for (int i = u.credits.size() - 1; i >= 0 && list.size() < PAGE; i--) {
            Credit c = u.credits.get(i);
            list.add(obj("username", c.from().username, "head_img_url", file(c.from().headImg), "coin", String.valueOf(c.coin())));
        }
        return obj("info", list);
    }

    private JsonElement bubble(User u, String type) {
        JsonObject rule = cfg("bubble").getAsJsonObject().getAsJsonObject(type);
        if (rule == null) throw new Fail("Unknown reward");
        if (count(u, "bubble." + type) >= rule.get("daily").getAsInt()) throw new Fail("No more of these rewards today");
        int min = rule.get("min").getAsInt();
        inc(u, "bubble." + type);
        inc(u, "ads");
        return reward(u, min + random.nextInt(rule.get("max").getAsInt() - min + 1));
    }

    private JsonElement videoReward(User u) {
        int left = cfg("watch_videos.daily").getAsInt() - count(u, "video");
        if (left <= 0) throw new Fail("No video rewards left today");
        inc(u, "video");
        inc(u, "ads");
        reward(u, cfg("watch_videos.coin").getAsInt());
        return obj("coin", u.coin, "count", left - 1);
    }

    private JsonElement bindCode(User u, String code) {
        code = code.trim();
        if (code.isEmpty()) throw new Fail("Please enter an invite code");
        if (!u.parentId.isEmpty() && !u.parentId.equals("0")) throw new Fail("You have already entered an invite code");
        User father = null;
        for (User other : users) {
            if (other.inviteCode.equalsIgnoreCase(code)) father = other;
        }
        if (father == null) throw new Fail("Invite code not found");
        if (father == u) throw new Fail("You can't enter your own invite code");
        for (User a = byId(father.parentId); a != null; a = byId(a.parentId)) {
            if (a == u) throw new Fail("Your friend was invited by you");
        }
        u.parentId = father.userId;
        u.coin += cfg("invite.invited_reward").getAsInt();
        double money = cfg("invite.inviter_reward").getAsDouble();
        int coin = coins(money);
        father.coin += coin;
        father.credits.add(new Credit(u, coin, money, today()));
        return obj("coin", u.coin, "father_info", obj("id", father.userId, "head_img_url", file(father.headImg), "username", father.username));
    }

    private JsonElement upload(Map<String, String> p) {
        JsonArray urls = new JsonArray();
        for (int i = 0; p.containsKey("image" + i); i++) {
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(p.get("image" + i));
            } catch (IllegalArgumentException e) {
                throw new Fail("Image upload failed");
            }
            boolean png = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
            String name = "feedback-" + (files.size() + 1) + (png ? ".png" : ".jpg");
            files.put(name, bytes);
            urls.add(file(name));
        }
        if (urls.isEmpty()) throw new Fail("No image to upload");
        return obj("urls", urls);
    }

    private JsonElement submitFeedback(User u, String content) {
        if (content.trim().isEmpty()) throw new Fail("Please describe your problem or idea");
        u.feedback.add(new Feedback(content, clock.millis()));
        return new JsonObject();
    }

    private JsonElement friendList(User u, int page) {
        List<User> friends = users.stream().filter(o -> o.parentId.equals(u.userId)).toList();
        JsonObject info = new JsonObject();
        for (User friend : page(friends, (page - 1) * PAGE)) {
            JsonArray rewards = new JsonArray();
            for (Credit c : u.credits) {
                if (c.from() == friend) rewards.add(obj("status", "1", "amount", c.money()));
            }
            info.add(friend.userId, obj("username", friend.username, "head_img_url", file(friend.headImg), "reward", rewards));
        }
        return obj("info", info);
    }

    private JsonElement inviteInfo(User u) {
        JsonArray yesterday = new JsonArray();
        int coin = 0;
        for (Credit c : u.credits) {
            if (c.day().equals(today().minusDays(1))) {
                coin += c.coin();
                yesterday.add(obj("head_img_url", file(c.from().headImg), "username", c.from().username, "coin", String.valueOf(c.coin())));
            }
        }
        return obj("invite_reward_total_money", info(u).get("invite_reward_total_money"),
                "invited_reward", cfg("invite.invited_reward").getAsString(),
                "url", baseUrl + "share.html?language=" + u.country + "&invite_code=" + u.inviteCode,
                "reward_config", obj("reward_rule", cfg("invite.rule"), "reward_content", cfg("invite.content")),
                "sub_user_reward", obj("coin", coin, "user_reward", yesterday),
                "about", cfg("invite.about"));
    }

    private JsonElement successList() {
        List<Withdrawal> paid = new ArrayList<>();
        Map<Withdrawal, User> owner = new HashMap<>();
        for (User user : users) {
            for (Withdrawal w : user.withdrawals) {
                if (w.status.equals("4") || w.status.equals("5")) {
                    paid.add(w);
                    owner.put(w, user);
                }
            }
        }
        paid.sort((a, b) -> b.ctime.compareTo(a.ctime));
        JsonArray list = new JsonArray();
        for (Withdrawal w : page(paid, 0)) {
            String name = owner.get(w).username;
            list.add(obj("amount", money(w.amount), "username", name.substring(0, Math.min(2, name.length())) + "***",
                    "head_img_url", file(owner.get(w).headImg)));
        }
        return obj("withdraw_list", list);
    }

    private JsonElement robots() {
        JsonArray list = new JsonArray();
        for (JsonElement robot : cfg("robots").getAsJsonArray()) {
            JsonObject r = robot.getAsJsonObject();
            list.add(obj("username", r.get("username"), "img", file(r.get("img").getAsString())));
        }
        return list;
    }

    private JsonElement withdrawHistory(User u, int page) {
        JsonArray list = new JsonArray();
        for (Withdrawal w : page(u.withdrawals, (page - 1) * PAGE)) {
            list.add(obj("status", w.status, "amount", w.amount, "method", w.method, "ctime", w.ctime,
                    "payeeAccount", w.payeeAccount, "card", w.card, "error_msg", w.errorMsg));
        }
        return obj("withdraw_list", list);
    }

    private JsonElement boxReceive(User u, String id) {
        for (JsonElement box : cfg("bxhd").getAsJsonArray()) {
            if (box.getAsJsonObject().get("id").getAsString().equals(id)) {
                if (!u.boxes.add(id)) throw new Fail("This box is already open");
                inc(u, "ads");
                return reward(u, box.getAsJsonObject().get("coin").getAsInt());
            }
        }
        throw new Fail("No such box");
    }

    private JsonElement categories() {
        JsonArray items = new JsonArray();
        for (JsonElement c : cfg("categories").getAsJsonArray()) {
            JsonObject category = c.getAsJsonObject();
            items.add(obj("id", category.get("id"), "snippet", obj("title", category.get("title"), "channelId", "")));
        }
        return obj("info", GSON.toJson(obj("items", items)));
    }

    /** A page of videos; the page token is the offset of the next page, past the end once all are sent. */
    private JsonElement videos(String category, int offset) {
        List<JsonObject> feed = new ArrayList<>();
        for (JsonElement v : cfg("videos").getAsJsonArray()) {
            if (category.isEmpty() || v.getAsJsonObject().get("cat").getAsString().equals(category)) feed.add(v.getAsJsonObject());
        }
        JsonArray items = new JsonArray();
        for (JsonObject v : page(feed, offset)) {
            String id = v.get("id").getAsString();
            items.add(obj("id", id,
                    "snippet", obj("title", v.get("title"), "channelTitle", v.get("channel"), "publishedAt", v.get("at"),
                            "thumbnails", obj("default", obj("url", file(id + "-default.jpg")),
                                    "medium", obj("url", file(id + "-medium.jpg")), "high", obj("url", file(id + "-high.jpg")))),
                    "statistics", obj("viewCount", v.get("views").getAsString(), "likeCount", v.get("likes").getAsString())));
        }
        return obj("info", GSON.toJson(obj("items", items, "nextPageToken", String.valueOf(offset + PAGE))));
    }

    private JsonElement withdrawInfo(User u) {
        JsonObject methods = new JsonObject();
        for (JsonObject m : methods(u)) {
            String id = m.get("id").getAsString();
            JsonObject fields = new JsonObject();
            for (Map.Entry<String, JsonElement> f : fields(m).entrySet()) {
                JsonObject field = f.getValue().getAsJsonObject().deepCopy();
                if (field.has("data")) field.addProperty("data", GSON.toJson(field.get("data")));
                field.addProperty("account_id", u.accounts.getOrDefault(id + "." + f.getKey(), ""));
                fields.add(f.getKey(), field);
            }
            methods.add(m.get("method").getAsString().toLowerCase(),
                    obj("method", m.get("method"), "method_id", id, "open", "1", "fields", fields));
        }
        return obj("coin", u.coin, "fixed", fixed(), "gear", cfg("withdraw.gear"), "amazon_card", cfg("withdraw.amazon_card"),
                "videos", cfg("withdraw.videos"), "withdraw_method", methods);
    }

    private JsonElement actList(User u) {
        int[] sign = signState(u);
        JsonArray signList = new JsonArray();
        JsonArray cells = cfg("sign7").getAsJsonArray();
        for (int i = 0; i < cells.size(); i++) {
            JsonObject cell = cells.get(i).getAsJsonObject();
            signList.add(obj("status", i < sign[1] ? 1 : 0, "video", cell.get("video"), "coin", cell.get("coin")));
        }
        JsonObject lp = cfg("lpList").getAsJsonObject();
        return obj("info", info(u),
                "new_welfare24", cfg("new_welfare24").getAsString(),
                "new_welfare", u.newUserGiftTaken ? "" : cfg("new_welfare").getAsString(),
                "bxhd", cfg("bxhd"),
                "watch_videos", obj("count", cfg("watch_videos.daily").getAsInt() - count(u, "video"), "coin", cfg("watch_videos.coin")),
                "sign7", obj("signList", signList),
                "video", obj("video_num", count(u, "ads"), "total", cfg("video.total"), "coin", cfg("video.coin")),
                "lpList", obj("lp_num", count(u, "lp"), "total", lp.get("total"), "coin", lp.get("coin"),
                        "lplist", obj("lpList", lp.get("labels"))),
                "video_gksp", obj("coin", cfg("video_gksp.coin").getAsString(), "count", cfg("video_gksp.count")),
                "video_wjcyx", obj("coin", cfg("video_wjcyx.coin").getAsString(), "count", cfg("video_wjcyx.count")),
                "login_coin", cfg("login_coin").getAsString());
    }

    private JsonElement welfare24(User u) {
        if (u.welfare24Taken) throw new Fail("Already received");
        if (clock.millis() < u.createdAt + 86_400_000L) throw new Fail("Come back 24 hours after joining");
        u.welfare24Taken = true;
        return reward(u, cfg("new_welfare24").getAsInt());
    }

    private JsonElement dailyTask(User u, String type) {
        String key = Map.of("video", "video", "lpList", "lpList", "gksp", "video_gksp", "wjcyx", "video_wjcyx").get(type);
        if (key == null) throw new Fail("Unknown task");
        if (count(u, "task." + type) > 0) throw new Fail("Already received today");
        // The watch-ads task counts every ad the client shows (AD_SHOW), most of which reach no
        // request here: like gksp and wjcyx, its progress is the client's.
        if (type.equals("lpList") && count(u, "lp") < cfg("lpList.total").getAsInt()) throw new Fail("Spin the wheel more first");
        inc(u, "task." + type);
        return reward(u, cfg(key + ".coin").getAsInt());
    }

    private JsonElement loginReward(User u) {
        if (u.loginType.equals("0")) throw new Fail("Sign in with Google or Facebook first");
        if (u.loginRewardTaken) throw new Fail("Already received");
        u.loginRewardTaken = true;
        return reward(u, cfg("login_coin").getAsInt());
    }

    /** Today's cell of the 7-day cycle and the cells signed in the running cycle. */
    private int[] signState(User u) {
        if (today().equals(u.lastSign)) return new int[]{u.signCycle - 1, u.signCycle};
        if (today().minusDays(1).equals(u.lastSign) && u.signCycle < 7) return new int[]{u.signCycle, u.signCycle};
        return new int[]{0, 0};
    }

    private JsonElement signReward(User u) {
        if (today().equals(u.lastSign)) throw new Fail("Already signed in today");
        int day = signState(u)[0];
        u.signCycle = day + 1;
        u.lastSign = today();
        return reward(u, cfg("sign7").getAsJsonArray().get(day).getAsJsonObject().get("coin").getAsInt());
    }

    /**
     * The limit state; an expired deadline resets it to not started. num is the run's spins from
     * the start on (the client takes it only from here and from limit/spin).
     */
    private JsonObject limitInfo(User u) {
        if (u.limitDeadline != 0 && clock.millis() >= u.limitDeadline) {
            u.limitDeadline = 0;
            u.limitProcess = 0;
            u.limitStatus = "1";
            u.limitSpins = 0;
        }
        return obj("is_start", u.limitDeadline != 0 ? 1 : 0, "process", u.limitProcess,
                "count_down", u.limitDeadline != 0 ? u.limitDeadline - clock.millis() : 0,
                "status", u.limitStatus, "num", u.limitDeadline != 0 ? u.limitSpins : cfg("limit.spins").getAsInt(),
                "lp", obj("lpBeanList", cfg("limit.wheel")));
    }

    private JsonElement limitStart(User u) {
        if (limitInfo(u).get("is_start").getAsInt() == 0) {
            u.limitDeadline = clock.millis() + cfg("limit.hours").getAsLong() * 3_600_000L;
            u.limitProcess = 0;
            u.limitStatus = "1";
            u.limitSpins = cfg("limit.spins").getAsInt();
        }
        return obj("count_down", u.limitDeadline - clock.millis());
    }

    /** Adds to the limit progress, capped just below the target (ads and spins alone never reach it). */
    private double addLimit(User u, double value) {
        double cap = cfg("limit.target").getAsDouble() - 0.01;
        u.limitProcess = Math.min(cap, round(u.limitProcess + value, 2));
        return u.limitProcess;
    }

    private JsonElement limitProgress(User u) {
        if (limitInfo(u).get("is_start").getAsInt() == 0) throw new Fail("The limited-time withdrawal has not started");
        double target = cfg("limit.target").getAsDouble();
        addLimit(u, Math.max(0.01, round((target - u.limitProcess) * 0.25, 2)));
        if (u.limitStatus.equals("1") && u.limitProcess >= cfg("limit.spin_at").getAsDouble()) {
            u.limitStatus = "2";
        }
        inc(u, "ads");
        return obj("process", u.limitProcess, "status", u.limitStatus);
    }

    /** Cells [w0..w3, "Spin+1", w4..w6]; id 5 keeps the spin. */
    private JsonElement limitSpin(User u) {
        limitInfo(u);
        if (u.limitDeadline == 0 || !u.limitStatus.equals("2") || u.limitSpins <= 0) throw new Fail("No spins left");
        JsonArray wheel = cfg("limit.wheel").getAsJsonArray();
        int id = 1 + random.nextInt(wheel.size() + 1);
        if (id != 5) {
            u.limitSpins--;
            addLimit(u, wheel.get(id < 5 ? id - 1 : id - 2).getAsDouble());
            if (u.limitSpins == 0) u.limitStatus = "3";
        }
        return obj("id", id, "num", u.limitSpins, "status", u.limitStatus, "process", u.limitProcess);
    }

    /** Cells [L0, L1, L2, thanks, L3, L4, L5, thanks] of the act/list labels. */
    private JsonElement luckSpin(User u) {
        if (count(u, "lp") >= cfg("lpList.daily").getAsInt()) throw new Fail("No spins left today");
        JsonArray labels = cfg("lpList.labels").getAsJsonArray();
        int key = 1 + random.nextInt(8);
        int coin = key == 4 || key == 8 ? 0 : number(labels.get(key < 4 ? key - 1 : key - 2).getAsString().replaceAll("\\D", ""), 0);
        inc(u, "lp");
        inc(u, "ads");
        reward(u, coin);
        return obj("lpkey", key, "total_coin", u.coin);
    }

    private JsonElement partnerGames(int offset, String typeId) {
        List<JsonElement> feed = new ArrayList<>();
        for (JsonElement g : cfg("partner_games").getAsJsonArray()) {
            JsonObject game = g.getAsJsonObject();
            String id = game.get("id").getAsString();
            if (typeId.isEmpty() || game.get("type_id").getAsString().equals(typeId)) {
                feed.add(obj("id", id, "name", game.get("name"), "descs", game.get("descs"),
                        "detailurl", baseUrl + "games/" + id, "icon", baseUrl + "static/" + id + ".png"));
            }
        }
        return obj("code", "1", "data", obj("list", page(feed, offset)));
    }

    private JsonElement games() {
        JsonArray list = new JsonArray();
        for (JsonElement g : cfg("games").getAsJsonArray()) {
            JsonObject game = g.getAsJsonObject();
            list.add(obj("type", game.get("type"), "playUrl", baseUrl + "games/" + game.get("gameImg").getAsString(),
                    "num", game.get("num"), "coin", game.get("coin"), "name", game.get("name"), "gameImg", game.get("gameImg")));
        }
        return obj("gameList", list);
    }

    /** The same catalogue for a sign-in day, starting at that day's game. */
    private JsonElement testGames(int day) {
        JsonArray games = cfg("games").getAsJsonArray();
        JsonArray list = new JsonArray();
        for (int i = 0; i < games.size(); i++) {
            JsonObject game = games.get(Math.floorMod(day + i, games.size())).getAsJsonObject();
            String slug = game.get("gameImg").getAsString();
            list.add(obj("link", baseUrl + "games/" + slug, "num", game.get("num"), "coin", game.get("coin"),
                    "title", game.get("name"), "icon", slug + ".png"));
        }
        return obj("gameList", list);
    }

    /** Today's deck, the same all day for a user. */
    private JsonElement cardList(User u) {
        JsonObject rule = cfg("cards").getAsJsonObject();
        JsonArray coins = rule.getAsJsonArray("coins");
        int daily = rule.get("daily").getAsInt(), special = rule.get("special_every").getAsInt();
        Random deck = new Random((u.userId + today()).hashCode());
        JsonArray info = new JsonArray();
        for (int i = 0; i < daily; i++) {
            int id = deck.nextInt(coins.size());
            info.add(obj("id", id, "coin", coins.get(id), "type", i % special == special - 1 ? 1 : 0));
        }
        return obj("num", Math.max(0, daily - count(u, "cards")), "info", info);
    }

    private JsonElement cardReceive(User u, Map<String, String> p) {
        JsonObject rule = cfg("cards").getAsJsonObject();
        if (count(u, "cards") >= rule.get("daily").getAsInt()) throw new Fail("No cards left today");
        int max = 0;
        for (JsonElement c : rule.getAsJsonArray("coins")) max = Math.max(max, c.getAsInt());
        inc(u, "cards");
        if (p.getOrDefault("type", "").equals("1")) inc(u, "ads");
        return reward(u, Math.max(0, Math.min(max, number(p.get("coin"), 0))));
    }

    private JsonElement gameReward(User u, Map<String, String> p) {
        String gameId = p.getOrDefault("game_id", "");
        if (!gameId.isEmpty()) {
            if (count(u, "game." + gameId) > 0) throw new Fail("Already received today");
            inc(u, "game." + gameId);
            return reward(u, cfg("game_task.coin").getAsInt());
        }
        if (count(u, "games") >= cfg("game_task.daily").getAsInt()) throw new Fail("No game rewards left today");
        int max = 0;
        for (JsonElement g : cfg("games").getAsJsonArray()) max = Math.max(max, g.getAsJsonObject().get("coin").getAsInt());
        inc(u, "games");
        return reward(u, Math.max(0, Math.min(max, number(p.get("coin"), 0))));
    }

    /**
     * Unlock progress of a tier: the new-user tier at once, others from 90 % up 2.5 % a request (one
     * per watched ad); sy is the part reached.
     */
    private JsonElement estimate(User u, double amount) {
        JsonArray gear = cfg("withdraw.gear").getAsJsonArray();
        if (!contains(gear, amount)) throw new Fail("Unknown amount");
        if (u.coin < coins(amount)) throw new Fail("Not enough coins");
        String key = money(amount);
        Double reached = u.unlocks.get(key);
        if (reached == null) {
            reached = u.withdrawals.isEmpty() && amount == gear.get(0).getAsDouble() ? 1.0 : 0.9;
        } else {
            reached = Math.min(1.0, round(reached + 0.025, 4));
        }
        u.unlocks.put(key, reached);
        return obj("status", reached >= 1.0 ? 1 : 0, "amount", amount, "sy", round(amount * reached, 4));
    }

    private JsonElement withdraw(User u, Map<String, String> p) {
        JsonObject method = null;
        for (JsonObject m : methods(u)) {
            if (m.get("id").getAsString().equals(p.getOrDefault("method_id", ""))) method = m;
        }
        if (method == null) throw new Fail("This payout method is not available");
        double amount = amount(p);
        if (!contains(cfg("withdraw.gear").getAsJsonArray(), amount)) throw new Fail("Unknown amount");
        if (u.unlocks.getOrDefault(money(amount), 0.0) < 1.0) throw new Fail("This amount is not unlocked yet");
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, JsonElement> f : fields(method).entrySet()) {
            String value = p.getOrDefault(f.getKey(), "").trim();
            if (value.isEmpty()) throw new Fail("Please fill in " + f.getValue().getAsJsonObject().get("txt").getAsString());
            values.put(f.getKey(), value);
        }
        String methodId = method.get("id").getAsString();
        debit(u, amount, method.get("method").getAsString(), methodId, values.get("account"));
        u.unlocks.remove(money(amount));
        values.forEach((k, v) -> u.accounts.put(methodId + "." + k, v));
        message = "Withdrawal submitted, it will arrive within 3 working days";
        return obj("coin", u.coin);
    }

    private JsonElement withdrawAmazon(User u, Map<String, String> p) {
        double amount = amount(p);
        if (!contains(cfg("withdraw.amazon_card").getAsJsonArray(), amount)) throw new Fail("Unknown amount");
        String email = p.getOrDefault("email", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("Please enter a valid email");
        debit(u, amount, "Amazon", "amazon", email);
        message = "Withdrawal submitted, the gift card will be sent to " + email;
        return obj("coin", u.coin);
    }

    private void debit(User u, double amount, String method, String methodId, String payee) {
        int coins = coins(amount);
        if (u.coin < coins) throw new Fail("Not enough coins");
        u.coin -= coins;
        u.withdrawals.add(0, new Withdrawal(amount, coins, method, methodId, payee,
                LocalDateTime.now(clock).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
    }

    private JsonElement doubleReward(User u) {
        if (u.lastReward <= 0 || u.lastDoubled) throw new Fail("No reward to double");
        u.lastDoubled = true;
        u.coin += u.lastReward;
        inc(u, "ads");
        return obj("coin", u.coin);
    }

    private JsonElement newUserGift(User u) {
        if (u.newUserGiftTaken) throw new Fail("Already received");
        u.newUserGiftTaken = true;
        return reward(u, cfg("new_welfare").getAsInt());
    }

    private JsonElement adReport(User u, String action) {
        inc(u, "ad." + action);
        return new JsonObject();
    }

    // ---- helpers

    /** Credits coins and remembers them as the last reward (reward/double); data {coin}. */
    private JsonObject reward(User u, int coin) {
        u.coin += coin;
        if (coin > 0) {
            u.lastReward = coin;
            u.lastDoubled = false;
        }
        return obj("coin", u.coin);
    }

    private LocalDate today() {
        return LocalDate.now(clock);
    }

    /** A counter of today (cleared when the day changes). */
    private int count(User u, String key) {
        if (!today().equals(u.day)) {
            u.day = today();
            u.today.clear();
        }
        return u.today.getOrDefault(key, 0);
    }

    private void inc(User u, String key) {
        u.today.put(key, count(u, key) + 1);
    }

    private User byId(String id) {
        int index = number(id, 0) - 10001;
        return index >= 0 && index < users.size() ? users.get(index) : null;
    }

    /** The payout methods of the user's country, else those for every country ("*"). */
    private List<JsonObject> methods(User u) {
        List<JsonObject> mine = new ArrayList<>(), any = new ArrayList<>();
        for (JsonElement m : cfg("methods").getAsJsonArray()) {
            JsonArray countries = m.getAsJsonObject().getAsJsonArray("countries");
            if (countries.contains(GSON.toJsonTree(u.country))) mine.add(m.getAsJsonObject());
            if (countries.contains(GSON.toJsonTree("*"))) any.add(m.getAsJsonObject());
        }
        return mine.isEmpty() ? any : mine;
    }

    /** A method's form fields; by default its account and the holder's name. */
    private static JsonObject fields(JsonObject method) {
        if (method.has("fields")) return method.getAsJsonObject("fields");
        return obj("account", obj("type", "text", "txt", method.get("method").getAsString() + " account"),
                "name", obj("type", "text", "txt", "Full name"));
    }

    private int fixed() {
        return cfg("fixed").getAsInt();
    }

    private int coins(double usd) {
        return (int) Math.round(usd * fixed());
    }

    private static double amount(Map<String, String> p) {
        try {
            return Double.parseDouble(p.getOrDefault("amount", ""));
        } catch (NumberFormatException e) {
            throw new Fail("Unknown amount");
        }
    }

    private static boolean contains(JsonArray values, double value) {
        for (JsonElement v : values) {
            if (Math.abs(v.getAsDouble() - value) < 1e-9) return true;
        }
        return false;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static double round(double value, int places) {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /** A USD amount as text: 0.5 -> "0.5", 5.0 -> "5". */
    private static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static <T> List<T> page(List<T> list, int offset) {
        return list.subList(Math.min(Math.max(0, offset), list.size()), Math.min(Math.max(0, offset) + PAGE, list.size()));
    }

    private String file(String name) {
        return baseUrl + "files/" + name;
    }

    private String randomText(String alphabet, int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) text.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return text.toString();
    }

    /** A seed value by dotted path, e.g. "bubble.balloon.max". */
    private JsonElement cfg(String path) {
        JsonElement e = seed;
        for (String key : path.split("\\.")) e = e.getAsJsonObject().get(key);
        return e;
    }

    /** A JSON object of key/value pairs; values become JSON as Gson writes them. */
    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) o.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        return o;
    }

    /** seed.json from the class path, else from beside this source (from target/test-classes or the working directory). */
    private static String readSeed() {
        try (InputStream in = FakeBackend.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Path relative = Paths.get("stubs", "server", "com", "dorbefen", "server", "seed.json");
            // Under Robolectric's class loader the code source has no location: the working directory is tried.
            URL location = FakeBackend.class.getProtectionDomain().getCodeSource().getLocation();
            for (Path dir = location == null ? null : Paths.get(location.toURI()); dir != null; dir = dir.getParent()) {
                if (Files.exists(dir.resolve(relative))) return Files.readString(dir.resolve(relative));
            }
            return Files.readString(relative);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }
}
