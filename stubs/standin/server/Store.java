/* Stand-in for the app's server (backend stand-in): the data it keeps in memory, seeded from catalogue.json. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps all server-side state in memory: dramas and products are indexed from the parsed
 * catalogue, while users, sessions, devices, orders and logs are held in plain maps. newUser gives
 * each user the catalogue's new_user coins and bonus, and newSession issues a token that replaces
 * the user's previous one in sessions. An order from newOrder is credited only once, by markPaid,
 * which adds coins and bonus, extends VIP, can unlock a whole series, and prepends pay and coin
 * log entries. card and the like and collector counts scan every user on each call. Only markPaid
 * is synchronized.
 */
final class Store {
    final JsonObject cat;
    final JsonObject newUser;
    final Map<Integer, JsonObject> dramas = new LinkedHashMap<>();
    final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final Map<String, User> devices = new HashMap<>();
    final Map<Integer, User> users = new HashMap<>();
    /** "google:openId", "facebook:openId", "email:address" -> uid */
    final Map<String, Integer> accounts = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, String> emailCodes = new HashMap<>();
    /** feedback/create, in order */
    final List<JsonObject> feedbacks = new ArrayList<>();
    private int nextUid = 100001, nextOrder = 1;

    static final class User {
        final int uid;
        final String device;
        String session = "", email = "", nickname = "", avatar = "", deepLink = "", day = "", lastSignDay = "";
        int coins, bonus, loginType, signDays, adUnlocks, signAds, watchSeconds, shortsSeconds, gpCount, gpUseCount, runTime;
        long vipUntil, createdAt = now(), turbolinkAt;
        boolean isNew = true, notifications, vipBonusClaimed;
        final LinkedHashMap<Integer, Long> collects = new LinkedHashMap<>();
        /** theater -> {chapter, progress seconds, time} */
        final LinkedHashMap<Integer, long[]> history = new LinkedHashMap<>();
        final Map<Integer, Integer> autoUnlock = new HashMap<>();
        /** user/bind/precheck: the e-mail (a code sent to it) whose account belongs to another UID */
        String bindChecked = "";
        /** "theater:chapter" played today (theater/recordHistory), for the "Watch N episodes" tasks */
        final Set<String> episodesToday = new HashSet<>();
        final Set<String> likes = new HashSet<>(), unlocked = new HashSet<>(), giftsUsed = new HashSet<>();
        final Set<Integer> reservations = new LinkedHashSet<>(), readMessages = new HashSet<>(), markedPopups = new HashSet<>();
        final Set<Integer> onceClaims = new HashSet<>(), watchClaims = new HashSet<>(), exposed = new HashSet<>();
        final Map<Integer, Integer> dailyClaims = new HashMap<>();
        /** user/popup/mark types marked today (WatchRewardManager.markPopupShow) */
        final Set<Integer> popupsToday = new HashSet<>();
        final List<JsonObject> coinLog = new ArrayList<>(), payLog = new ArrayList<>(), unlockLog = new ArrayList<>();

        User(int uid, String device) {
            this.uid = uid;
            this.device = device;
        }

        /** Daily counters start again on a new day. */
        void today() {
            String d = LocalDate.now().toString();
            if (d.equals(day)) return;
            day = d;
            adUnlocks = signAds = watchSeconds = shortsSeconds = 0;
            vipBonusClaimed = false;
            dailyClaims.clear();
            popupsToday.clear();
            watchClaims.clear();
            episodesToday.clear();
        }

        boolean vip() {
            return vipUntil > now();
        }

        /** The days after a VIP pass ends, when gpCount episodes can still be unlocked (theater/subGracePeriodChapter). */
        boolean inGrace() {
            return vipUntil > 0 && !vip() && now() < vipUntil + GRACE_S;
        }

        boolean signedToday() {
            return LocalDate.now().toString().equals(lastSignDay);
        }
    }

    static final class Order {
        final String id;
        final int uid, payType, theaterId, chapterId;
        final JsonObject product;
        final long created = now();
        boolean paid, reported;

        Order(String id, int uid, JsonObject product, int payType, int theaterId, int chapterId) {
            this.id = id;
            this.uid = uid;
            this.product = product;
            this.payType = payType;
            this.theaterId = theaterId;
            this.chapterId = chapterId;
        }
    }

    Store(JsonObject cat) {
        this.cat = cat;
        this.newUser = cat.getAsJsonObject("new_user");
        for (JsonElement d : cat.getAsJsonArray("dramas")) dramas.put(d.getAsJsonObject().get("id").getAsInt(), d.getAsJsonObject());
        for (JsonElement p : cat.getAsJsonArray("products")) products.put(p.getAsJsonObject().get("gear_id").getAsInt(), p.getAsJsonObject());
    }

    /** The catalogue: system property standin.catalogue, else the classpath, else stubs/standin/server/catalogue.json. */
    static JsonObject loadCatalogue() throws IOException {
        String file = System.getProperty("standin.catalogue");
        if (file == null) {
            try (InputStream in = Store.class.getResourceAsStream("catalogue.json")) {
                if (in != null) return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            file = "stubs/standin/server/catalogue.json";
        }
        return JsonParser.parseString(Files.readString(Path.of(file))).getAsJsonObject();
    }

    static final long GRACE_S = 3 * 86400;

    /** An episode's price: the drama's discount price when it has one (shown as a running special discount). */
    int price(int tid) {
        JsonObject d = dramas.get(tid);
        return num(d, "discount_price") > 0 ? Math.min(num(d, "price"), num(d, "discount_price")) : num(d, "price");
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long epochSeconds) {
        return LocalDateTime.ofEpochSecond(epochSeconds, 0, java.time.ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    int cfg(String key) {
        return newUser.get(key).getAsInt();
    }

    User newUser(String device) {
        User u = new User(nextUid++, device);
        u.coins = cfg("coins");
        u.bonus = cfg("bonus");
        u.nickname = "Guest" + u.uid;
        users.put(u.uid, u);
        devices.put(device, u);
        return u;
    }

    String newSession(User u) {
        sessions.remove(u.session);
        u.session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(u.session, u);
        return u.session;
    }

    Order newOrder(User u, JsonObject product, int payType, int theaterId, int chapterId) {
        Order o = new Order(String.format("SO%d%05d", now(), nextOrder++), u.uid, product, payType, theaterId, chapterId);
        orders.put(o.id, o);
        return o;
    }

    /** Marks an order paid and credits the buyer: coins and bonus, VIP days, or the whole series. */
    synchronized boolean markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.paid) return false;
        o.paid = true;
        User u = users.get(o.uid);
        JsonObject p = o.product;
        int coins = num(p, "current_game_currency"), bonus = num(p, "giving_game_currency"), days = num(p, "vip_days");
        u.coins += coins;
        u.bonus += bonus;
        if (days > 0) {
            u.vipUntil = Math.max(u.vipUntil, now()) + days * 86400L;
            u.gpCount = cfg("grace_period_unlocks");
            u.gpUseCount = 0;
        }
        if (num(p, "full_series") == 1 && dramas.containsKey(o.theaterId)) {
            for (int ep = 1; ep <= episodes(o.theaterId); ep++) u.unlocked.add(o.theaterId + ":" + ep);
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("gear_type", num(p, "gear_type"));
        pay.addProperty("display_title", p.get("title").getAsString());
        pay.addProperty("display_price", price(p));
        pay.addProperty("create_time", time(now()));
        pay.addProperty("create_timestamp", now());
        u.payLog.add(0, pay);
        if (coins + bonus > 0) logCoins(u, p.get("title").getAsString(), coins + bonus);
        return true;
    }

    void logCoins(User u, String subject, int amount) {
        JsonObject e = new JsonObject();
        e.addProperty("subject", subject);
        e.addProperty("bouns", amount);
        e.addProperty("create_time", time(now()));
        e.addProperty("expire_time", "");
        e.addProperty("is_expire", 0);
        u.coinLog.add(0, e);
    }

    /** A product's price as shown: currency symbol and amount ("$2.99"). */
    static String price(JsonObject p) {
        return p.get("currency_symbol").getAsString() + p.get("amount").getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    int episodes(int tid) {
        return num(dramas.get(tid), "episodes");
    }

    String video(int tid, int ep) {
        return String.format(cat.getAsJsonObject("media").get("video").getAsString(), tid, ep);
    }

    String cover(int tid) {
        return String.format(cat.getAsJsonObject("media").get("cover").getAsString(), tid);
    }

    /** Free episodes, VIP, or an earlier unlock. */
    boolean open(User u, int tid, int ep) {
        return ep <= num(dramas.get(tid), "free") || u.vip() || u.unlocked.contains(tid + ":" + ep);
    }

    /** A drama as the lists show it: the fields of the app's drama beans (cards, rows, search items, suggestions). */
    JsonObject card(int tid, User u) {
        JsonObject d = dramas.get(tid), c = new JsonObject();
        JsonArray tags = d.getAsJsonArray("tags");
        String name = d.get("name").getAsString();
        c.addProperty("theater_id", tid);
        c.addProperty("theater_name", name);
        c.addProperty("column_title", name);
        c.addProperty("intro", d.get("intro").getAsString());
        c.addProperty("description", d.get("intro").getAsString());
        c.addProperty("cover_img", cover(tid));
        c.addProperty("img_url", cover(tid));
        c.addProperty("image_url", cover(tid));
        c.add("tags", tags);
        c.add("distribute_theater_tag_name", tags);
        c.add("subject_theater_tag_name", tags);
        c.addProperty("tag_title", d.get("tag_title").getAsString());
        c.addProperty("tag_color", num(d, "tag_color"));
        c.addProperty("theater_type", num(d, "upcoming") == 1 ? "preview" : "normal");
        c.addProperty("is_finish", num(d, "finished"));
        c.addProperty("last_chapter", episodes(tid));
        c.addProperty("hot", num(d, "views"));
        c.addProperty("view_num", num(d, "views"));
        c.addProperty("theater_like_num", likes(tid));
        c.addProperty("video_type", 0);
        c.addProperty("recommend_type", "");
        if (episodes(tid) > 0) {
            c.addProperty("video_url", video(tid, 1));
            c.addProperty("h264_video_url", video(tid, 1));
        }
        c.addProperty("is_collect", u != null && u.collects.containsKey(tid) ? 1 : 0);
        c.addProperty("collect_status", u != null && u.collects.containsKey(tid) ? 1 : 0);
        c.addProperty("collect_num", collectors(tid));
        c.addProperty("is_reservation", u != null && u.reservations.contains(tid) ? 1 : 0);
        return c;
    }

    int collectors(int tid) {
        int n = 0;
        for (User u : users.values()) if (u.collects.containsKey(tid)) n++;
        return n;
    }

    /** Likes given to any episode of a drama. */
    int likes(int tid) {
        int n = 0;
        for (User u : users.values()) for (String l : u.likes) if (l.startsWith(tid + ":")) n++;
        return n;
    }

    int episodeLikes(int tid, int chapterId) {
        int n = 0;
        for (User u : users.values()) if (u.likes.contains(tid + ":" + chapterId)) n++;
        return n;
    }
}
