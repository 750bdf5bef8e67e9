/* Stand-in for the app's server (backend stand-in): the endpoints the app calls, answered from the data in Store. */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Path -> handler. A handler returns the envelope's data or throws Fail(code, msg). */
final class Routes {
    static final Gson GSON = new Gson();
    /** theater/subChapterNew without enough coins: any code but 200/401/450/500/803 reaches TheaterModule's onError. */
    static final int NOT_ENOUGH_COINS = 801, AD_LIMIT = 802, UNPAID = 454, BAD = 400;
    static final int SIGN_ID = 200, HOT_TAGS = 4;
    /** WatchRewardManager.markPopupShow(2): the watch-reward popup. */
    static final int WATCH_REWARD_POPUP = 2;
    static final Set<String> OPEN = Set.of("user/deviceLogin", "app/checkUpdate", "app/getConfig", "language/list", "messages/announcement", "news/newsDetail");

    interface Handler {
        Object handle(Req r);
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Req {
        final JsonObject p;
        final Store.User u;
        /** Fields put beside code/msg/data (e.g. "page"). */
        final JsonObject extra = new JsonObject();

        Req(JsonObject p, Store.User u) {
            this.p = p;
            this.u = u;
        }

        String s(String k) {
            JsonElement e = p.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String k) {
            try {
                return s(k).isEmpty() ? 0 : (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** "[1, 2]", "1,2" or a JSON array. */
        List<Integer> ids(String k) {
            List<Integer> ids = new ArrayList<>();
            Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(s(k));
            while (m.find()) ids.add((int) Double.parseDouble(m.group()));
            return ids;
        }
    }

    final Store store;
    private final Map<String, Handler> handlers = new HashMap<>();

    Routes(Store store) {
        this.store = store;
        account();
        tasks();
        lists();
        theater();
        orders();
        misc();
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    boolean has(String path) {
        return handlers.containsKey(path);
    }

    JsonObject dispatch(String path, JsonObject p) {
        Handler h = handlers.get(path);
        synchronized (store) {
            Store.User u = store.sessions.get(new Req(p, null).s("session"));
            if (u == null && !OPEN.contains(path)) return envelope(BackendStandIn.SESSION_UNKNOWN, "session unknown, log in again", null);
            if (u != null) u.today();
            Req r = new Req(p, u);
            try {
                Object data = h.handle(r);
                JsonObject env = envelope(200, "success", data == null ? new JsonObject() : GSON.toJsonTree(data));
                r.extra.entrySet().forEach(e -> env.add(e.getKey(), e.getValue()));
                return env;
            } catch (Fail f) {
                return envelope(f.code, f.getMessage(), null);
            }
        }
    }

    private void on(String path, Handler h) {
        handlers.put(path, h);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        return into;
    }

    private JsonObject drama(int tid) {
        JsonObject d = store.dramas.get(tid);
        if (d == null) throw new Fail(BAD, "unknown theater " + tid);
        return d;
    }

    private JsonArray products(Predicate<JsonObject> which) {
        JsonArray a = new JsonArray();
        for (JsonObject p : store.products.values()) if (which.test(p)) a.add(p.deepCopy());
        return a;
    }

    private JsonObject product(int gearType) {
        JsonArray a = products(p -> Store.num(p, "gear_type") == gearType);
        return a.isEmpty() ? null : a.get(0).getAsJsonObject();
    }

    private static boolean isVipGear(JsonObject p) {
        return Store.num(p, "vip_days") > 0;
    }

    private JsonArray page(Req r, List<JsonObject> all) {
        int size = r.i("page_size") > 0 ? r.i("page_size") : r.i("pageSize") > 0 ? r.i("pageSize") : 20;
        int page = Math.max(1, r.p.has("page_index") ? r.i("page_index") : r.i("page"));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) a.add(all.get(i));
        r.extra.addProperty("page", page);
        return a;
    }

    // ---------------------------------------------------------------- account

    /** Registered less than a day ago. */
    private boolean fresh(Store.User u) {
        return Store.now() - u.createdAt < 86400;
    }

    JsonObject userBase(Store.User u) {
        boolean vip = u.vip();
        int spentCoins = 0, spentBonus = 0, unread = 0;
        for (JsonObject e : u.unlockLog) {
            spentCoins += e.get("coins").getAsInt();
            spentBonus += e.get("bouns").getAsInt();
        }
        for (JsonElement m : store.cat.getAsJsonArray("messages")) if (!u.readMessages.contains(Store.num(m.getAsJsonObject(), "message_id"))) unread++;
        return obj("uid", u.uid, "session", u.session, "isNew", fresh(u) ? 1 : 0, "is_new_user", fresh(u) ? 1 : 0,
                "coins", u.coins, "bouns", u.bonus, "is_subscription", vip ? 1 : 0, "canBuySvip", vip ? 0 : 1, "user_type", vip ? 1 : 0,
                "svip_status", vip ? 1 : 0, "user_svip_expire_time", u.vipUntil, "gp_count", u.gpCount, "gp_use_count", u.gpUseCount,
                "gp_expire_time", u.inGrace() ? u.vipUntil + Store.GRACE_S : 0, "login_type", u.loginType, "isBindSocial", u.loginType > 0 ? 1 : 0, "email", u.email,
                "nickname", u.nickname, "avatar", u.avatar, "ad_count", store.cfg("ad_unlock_limit"), "hasPayment", u.payLog.isEmpty() ? 0 : 1,
                "user_tag_auto_watch_history", !u.history.isEmpty(), "unReadMessageNums", unread, "show_watch_reward", 1,
                "show_watch_reward_popup", u.markedPopups.isEmpty() ? 1 : 0, "has_finished_theaters", finished(u).isEmpty() ? 0 : 1,
                "country", "US", "reg_country", "US", "user_source", "organic", "first_register_source", "android",
                "first_visit_platform", "android", "create_time", Store.time(u.createdAt), "total_recharge_num", u.payLog.size(),
                "consume_recharge_coins", spentCoins, "consume_present_coins", spentBonus, "cumulative_spending_drama", u.unlockLog.size(),
                "crowd_ids", new JsonArray(), "crowd_names", new JsonArray());
    }

    private List<Integer> finished(Store.User u) {
        List<Integer> done = new ArrayList<>();
        u.history.forEach((tid, h) -> {
            if (h[0] >= store.episodes(tid)) done.add(tid);
        });
        return done;
    }

    /** Social and e-mail logins: the account's user, or the caller's user bound to the account. */
    private Handler login(int type, String idKey, String nameKey, String avatarKey) {
        return r -> {
            String id = r.s(idKey);
            if (id.isEmpty()) throw new Fail(BAD, idKey + " missing");
            if (type == 4) {
                // after a bind check that met another UID, the app logs in to it with no code and the e-mail as login_uid
                boolean checked = r.s("verify_code").isEmpty() && id.equals(r.s("login_uid")) && id.equals(r.u.bindChecked);
                if (!checked && !r.s("verify_code").equals(store.emailCodes.get(id))) throw new Fail(BAD, "wrong verification code");
                id = "email:" + id;
            }
            Integer uid = store.accounts.get(id);
            Store.User u = uid == null ? r.u : store.users.get(uid);
            store.accounts.put(id, u.uid);
            u.loginType = type;
            if (!r.s("email").isEmpty()) u.email = r.s("email");
            if (!r.s(nameKey).isEmpty()) u.nickname = r.s(nameKey);
            if (!r.s(avatarKey).isEmpty()) u.avatar = r.s(avatarKey);
            store.devices.put(r.u.device, u);
            store.newSession(u);
            return userBase(u);
        };
    }

    private void account() {
        on("user/deviceLogin", r -> {
            String device = r.s("deviceid");
            if (device.isEmpty()) throw new Fail(BAD, "deviceid missing");
            Store.User u = r.u != null && r.u.device.equals(device) ? r.u : store.devices.get(device);
            boolean created = u == null;
            if (created) u = store.newUser(device);
            if (r.p.has("is_open_notification")) u.notifications = r.i("is_open_notification") == 1;
            return obj("uid", u.uid, "session", store.newSession(u), "isNew", created ? 1 : 0, "is_black", 0,
                    "isTagAutoWatch", !u.history.isEmpty(), "openPage", "");
        });
        on("user/userBase", r -> userBase(r.u));
        on("user/googleLogin", login(2, "openId", "name", "avatar"));
        on("user/facebookLogin", login(1, "openId", "nickname", "avatarUrl"));
        on("user/emailLogin", login(4, "email", "nickname", "avatar"));
        on("user/sendEmailVerifyCode", r -> {
            if (!r.s("email").contains("@")) throw new Fail(BAD, "invalid e-mail");
            store.emailCodes.put(r.s("email"), String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
            return null;
        });
        on("user/logout", r -> {
            store.sessions.remove(r.u.session);
            Store.User guest = store.newUser(r.u.device);
            store.newSession(guest);
            return userBase(guest);
        });
        on("user/bind/precheck", r -> {
            String id = r.s("open_id").isEmpty() ? "email:" + r.s("email") : r.s("open_id");
            Integer uid = store.accounts.get(id);
            r.u.bindChecked = r.i("login_type") == 4 && uid != null && uid != r.u.uid && store.emailCodes.containsKey(r.s("email")) ? r.s("email") : "";
            JsonArray third = new JsonArray();
            if (uid != null) {
                Store.User b = store.users.get(uid);
                third.add(obj("uid", String.valueOf(b.uid), "open_id", r.s("open_id"), "email", b.email, "nickname", b.nickname,
                        "avatar", b.avatar, "is_current", uid == r.u.uid ? 1 : 0));
            }
            return obj("conflict_type", uid == null || uid == r.u.uid ? "" : "third_party", "login_type", r.i("login_type"),
                    "bind_guest_accounts", new JsonArray(), "bind_third_accounts", third);
        });
        on("user/profile/extra", r -> obj("is_fb_attributed", r.u.deepLink.isEmpty() ? 0 : 1));
        on("user/bindFcmRegistrationToken", r -> obj("registration_token", r.s("registration_token")));
        on("user/heartbeat", r -> {
            r.u.runTime = r.i("total_duration");
            return obj("duration", r.i("duration"), "total_duration", r.u.runTime);
        });
        on("user/bindAppsflyer", r -> obj("appsflyer_uid", r.s("appsflyer_uid")));
        on("order/userCanBuySvipStatus", r -> obj("status", r.u.vip() ? 0 : 1, "isVip", r.u.vip() ? 1 : 0, "isGracePeriod", r.u.inGrace() ? 1 : 0));
        on("user/turbolink/mark", r -> {
            r.u.turbolinkAt = Store.now();
            return obj("uid", r.u.uid, "marked_at", r.u.turbolinkAt);
        });
        on("app/appNotificationAlert", r -> obj("show_app_notification_alert", r.u.notifications ? 0 : 1));
    }

    // ---------------------------------------------------------------- check-in, tasks, watch rewards

    private int signDays(Store.User u) {
        boolean streak = u.signedToday() || LocalDate.now().minusDays(1).toString().equals(u.lastSignDay);
        return !streak || (u.signDays >= 7 && !u.signedToday()) ? 0 : u.signDays;
    }

    private int adStatus(Store.User u) {
        return !u.signedToday() ? 0 : u.signAds < store.cfg("sign_ad_limit") ? 1 : 2;
    }

    /** 0 to do (for "advert": an ad may be watched), 1 done and claimable, 2 claimed. */
    private int taskStatus(Store.User u, JsonObject v) {
        int id = Store.num(v, "activity_value_id");
        if (Store.num(v, "once") == 1 ? u.onceClaims.contains(id) : u.dailyClaims.getOrDefault(id, 0) >= Math.max(1, Store.num(v, "count"))) return 2;
        switch (v.get("jump").getAsString()) {
            case "advert": return 0;
            case "app_notification": return u.notifications ? 1 : 0;
            case "login": return u.loginType > 0 ? 1 : 0;
            default:
                return u.episodesToday.size() >= Store.num(v, "episodes") && u.shortsSeconds >= Store.num(v, "shorts_seconds") ? 1 : 0;
        }
    }

    private JsonObject taskInfo(Store.User u) {
        JsonArray signDays = new JsonArray(), groups = new JsonArray();
        JsonArray awards = store.cat.getAsJsonArray("sign_awards");
        int days = signDays(u), total = 0;
        for (int i = 1; i <= awards.size(); i++) {
            signDays.add(obj("activity_id", SIGN_ID, "activity_value_id", SIGN_ID * 10 + i, "activity_value", i, "award", awards.get(i - 1),
                    "activity_value_title", "Day " + i, "sign_status", i <= days ? 1 : 0, "status", i <= days ? 2 : 0));
        }
        for (JsonElement g : store.cat.getAsJsonArray("tasks")) {
            JsonArray values = new JsonArray();
            int aid = Store.num(g.getAsJsonObject(), "activity_id");
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("values")) {
                JsonObject v = e.getAsJsonObject();
                total += Store.num(v, "award");
                values.add(obj("activity_id", aid, "activity_value_id", v.get("activity_value_id"), "activity_value_title", v.get("title"),
                        "activity_lang_mark", "", "active_jump_type", v.get("jump"), "award", v.get("award"),
                        // a "home" task reads "Watch {activity_value} episodes ({count}/{activity_value})" (ItemOtherAdapter)
                        "count", "home".equals(v.get("jump").getAsString()) ? Math.min(u.episodesToday.size(), Store.num(v, "episodes"))
                                : Math.max(1, Store.num(v, "count")), "activity_value", Store.num(v, "episodes"),
                        "status", taskStatus(u, v)));
            }
            groups.add(obj("activity_id", aid, "activity_name", g.getAsJsonObject().get("activity_name"), "activity_remark", "", "activity_info", values));
        }
        JsonObject user = obj("bonus", u.bonus, "ad_bonus", store.cfg("ad_bonus"), "ad_status", adStatus(u), "sign_days", days,
                "sign_status", u.signedToday() ? 1 : 0, "time", Store.now(), "totalTaskBonus", total);
        JsonObject sign = obj("activity_id", SIGN_ID, "activity_name", "Check in", "sign_days", days, "sign_status", u.signedToday() ? 1 : 0,
                "activity_info", signDays);
        return obj("user", user, "sign", sign, "task", groups);
    }

    /** Check-in: the day's award, then (same day) the extra check-ins with an ad up to the limit. */
    private JsonObject sign(Store.User u) {
        int award;
        boolean extra = u.signedToday();
        if (!extra) {
            u.signDays = signDays(u) % 7 + 1;
            u.lastSignDay = LocalDate.now().toString();
            award = store.cat.getAsJsonArray("sign_awards").get(u.signDays - 1).getAsInt();
        } else if (u.signAds < store.cfg("sign_ad_limit")) {
            u.signAds++;
            award = store.cfg("ad_bonus");
        } else {
            throw new Fail(BAD, "already checked in today");
        }
        u.bonus += award;
        store.logCoins(u, extra ? "Extra check-in" : "Check-in day " + u.signDays, award);
        return obj("ad_status", extra ? 2 : adStatus(u), "award_num", award, "sign_days", u.signDays);
    }

    private JsonObject watchRewards(Store.User u) {
        JsonArray rewards = new JsonArray();
        for (JsonElement e : store.cat.getAsJsonArray("watch_rewards")) {
            JsonObject w = e.getAsJsonObject();
            int id = Store.num(w, "reward_id"), d = Store.num(w, "duration");
            rewards.add(obj("reward_id", id, "duration", d, "bonus", w.get("bonus"),
                    "status", u.watchClaims.contains(id) ? 2 : u.watchSeconds >= d ? 1 : 0, "progress", Math.min(d, u.watchSeconds)));
        }
        int last = u.history.isEmpty() ? 0 : new ArrayList<>(u.history.keySet()).get(u.history.size() - 1);
        return obj("theater_id", last, "task_id", 1, "task_type", "watch_time", "task_name", "Watch dramas to earn bonus", "rewards", rewards);
    }

    private void tasks() {
        on("activity/getTaskInfo", r -> taskInfo(r.u));
        on("activity/sign", r -> sign(r.u));
        Handler claim = r -> {
            JsonObject v = null;
            for (JsonElement g : store.cat.getAsJsonArray("tasks")) {
                for (JsonElement e : g.getAsJsonObject().getAsJsonArray("values")) {
                    if (Store.num(g.getAsJsonObject(), "activity_id") == r.i("activity_id") && Store.num(e.getAsJsonObject(), "activity_value_id") == r.i("activity_value_id")) v = e.getAsJsonObject();
                }
            }
            if (v == null) throw new Fail(BAD, "unknown task");
            int status = taskStatus(r.u, v), id = Store.num(v, "activity_value_id"), award = Store.num(v, "award");
            if (status == 2) throw new Fail(BAD, "reward already claimed");
            if (status == 0 && !"advert".equals(v.get("jump").getAsString())) throw new Fail(BAD, "task not finished yet");
            if (Store.num(v, "once") == 1) r.u.onceClaims.add(id);
            else r.u.dailyClaims.merge(id, 1, Integer::sum);
            r.u.bonus += award;
            store.logCoins(r.u, v.get("title").getAsString(), award);
            return obj("activity_id", r.i("activity_id"), "activity_value_id", id, "award", award, "award_num", award, "bonus", r.u.bonus);
        };
        on("activity/award", claim);
        on("activity/watchAd", claim);
        on("activity/facebookLoginAwardCheck", r -> obj("popup_type", r.u.loginType == 1 ? 0 : 1, "gear_type", r.i("gear_type")));
        on("turbolink/getActivityList", r -> store.cat.get("promotions"));
        on("theater/watchRewards", r -> {
            r.u.watchSeconds = Math.max(r.u.watchSeconds, r.i("duration"));
            // is_popup=1 (WatchRewardManager.checkRewardPopup): no rewards once the popup was marked shown today
            JsonObject w = watchRewards(r.u);
            if (r.i("is_popup") == 1 && r.u.popupsToday.contains(WATCH_REWARD_POPUP)) w.add("rewards", new JsonArray());
            return w;
        });
        on("theater/watchRewards/claim", r -> {
            r.u.watchSeconds = Math.max(r.u.watchSeconds, r.i("duration"));
            for (JsonElement e : watchRewards(r.u).getAsJsonArray("rewards")) {
                JsonObject w = e.getAsJsonObject();
                if (Store.num(w, "reward_id") != r.i("reward_id")) continue;
                if (Store.num(w, "status") != 1) throw new Fail(BAD, Store.num(w, "status") == 2 ? "reward already claimed" : "keep watching to claim");
                r.u.watchClaims.add(r.i("reward_id"));
                r.u.bonus += Store.num(w, "bonus");
                store.logCoins(r.u, "Watch reward", Store.num(w, "bonus"));
                return watchRewards(r.u);
            }
            throw new Fail(BAD, "unknown reward");
        });
        on("vip/awardVipBouns", r -> {
            if (!r.u.vip()) throw new Fail(BAD, "not a VIP");
            if (r.u.vipBonusClaimed) throw new Fail(BAD, "VIP bonus already claimed today");
            r.u.vipBonusClaimed = true;
            r.u.bonus += store.cfg("vip_daily_bonus");
            store.logCoins(r.u, "VIP daily bonus", store.cfg("vip_daily_bonus"));
            return obj("subscription", obj("bouns", store.cfg("vip_daily_bonus")), "gold_vip", JsonNull.INSTANCE);
        });
        on("gift/exchange", r -> {
            String code = r.s("gift_code").trim().toUpperCase(Locale.ROOT);
            JsonElement bonus = store.cat.getAsJsonObject("gift_codes").get(code);
            if (bonus == null) throw new Fail(BAD, "invalid gift code");
            if (!r.u.giftsUsed.add(code)) throw new Fail(BAD, "gift code already used");
            r.u.bonus += bonus.getAsInt();
            store.logCoins(r.u, "Gift code " + code, bonus.getAsInt());
            return obj("gift_code", code, "bonus", bonus, "bouns", bonus);
        });
    }

    // ---------------------------------------------------------------- home, lists, search

    private JsonObject tab(int id) {
        for (JsonElement t : store.cat.getAsJsonArray("tabs")) if (Store.num(t.getAsJsonObject(), "id") == id) return t.getAsJsonObject();
        throw new Fail(BAD, "unknown column type " + id);
    }

    private JsonObject row(int tabId, JsonObject col, Store.User u) {
        JsonArray items = new JsonArray();
        int rank = 1;
        for (JsonElement t : col.getAsJsonArray("theaters")) {
            int tid = t.getAsInt();
            long[] h = u.history.get(tid);
            items.add(merge(Store.num(col, "type") == 12 ? fullSale(tid, u) : store.card(tid, u), obj("column_type_id", tabId, "rank", String.valueOf(rank++), "is_3ep_leave", 0,
                    "current_chapter_id", h == null ? "" : String.valueOf(h[0]), "ad_jump_type", "play", "ad_jump_theater_id", String.valueOf(tid))));
        }
        return obj("type", col.get("type"), "column_type_id", tabId, "column_code", col.get("code"), "title", col.get("title"),
                "tag_id", col.get("id"), "tag_title", "", "background_url", "", "list", items);
    }

    private JsonObject fullSale(int tid, Store.User u) {
        JsonObject gear = product(17);
        return merge(merge(store.card(tid, u), gear), obj("theater_id", tid, "product_line", "full_series", "amount_title_new", Store.price(gear)));
    }

    private JsonObject historyItem(int tid, long[] h, Store.User u) {
        return merge(store.card(tid, u), obj("recent_chapter_id", h[0], "recent_chapter_title", "EP " + h[0], "chapter_id", h[0],
                "chapter_title", "EP " + h[0], "duration", h[1], "update_time", Store.time(h[2]), "special_discount_en", 0,
                "special_discount_type", 0, "special_discount_end_time", 0));
    }

    private JsonObject searchItem(int tid, Store.User u, String word) {
        String name = store.dramas.get(tid).get("name").getAsString();
        JsonArray hl = new JsonArray(), tags = new JsonArray();
        if (!word.isEmpty()) hl.add(name.replaceAll("(?i)(" + Pattern.quote(word) + ")", "<em>$1</em>"));
        for (JsonElement t : store.dramas.get(tid).getAsJsonArray("tags")) if (!word.isEmpty() && t.getAsString().toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT))) tags.add("<em>" + t.getAsString() + "</em>");
        JsonArray rank = new JsonArray();
        rank.add("Top " + (new ArrayList<>(store.dramas.keySet()).indexOf(tid) + 1));
        return merge(store.card(tid, u), obj("highlight", obj("theater_name", hl, "tags", tags), "rank", rank, "recommend_type", "search"));
    }

    /** Dramas whose name (or, for the full search, a tag) holds the word. */
    private List<JsonObject> search(Store.User u, String word, boolean tags) {
        List<JsonObject> found = new ArrayList<>();
        String w = word.trim().toLowerCase(Locale.ROOT);
        if (w.isEmpty()) throw new Fail(BAD, "keyword missing");
        store.dramas.forEach((tid, d) -> {
            boolean hit = d.get("name").getAsString().toLowerCase(Locale.ROOT).contains(w);
            for (JsonElement t : d.getAsJsonArray("tags")) hit |= tags && t.getAsString().toLowerCase(Locale.ROOT).contains(w);
            if (hit) found.add(searchItem(tid, u, word.trim()));
        });
        return found;
    }

    /** The tags of the released dramas, in catalogue order, with the views of their dramas. */
    private Map<String, Integer> tagViews() {
        Map<String, Integer> views = new LinkedHashMap<>();
        store.dramas.forEach((tid, d) -> {
            if (store.episodes(tid) > 0) for (JsonElement t : d.getAsJsonArray("tags")) views.merge(t.getAsString(), Store.num(d, "views"), Integer::sum);
        });
        return views;
    }

    /** Tags as `library/get*Tags` answer them; a tag's id is its place among all tags. */
    private static JsonArray tagList(List<String> names, List<String> all) {
        JsonArray a = new JsonArray();
        for (String n : names) a.add(obj("tag_id", all.indexOf(n) + 1, "tag_name", n));
        return a;
    }

    /** Users who watched or saved the drama in the last 7 days. */
    private int weekly(int tid) {
        int n = 0;
        long since = Store.now() - 7 * 86400;
        for (Store.User u : store.users.values()) if (u.history.containsKey(tid) && u.history.get(tid)[2] >= since || u.collects.getOrDefault(tid, 0L) >= since) n++;
        return n;
    }

    private String guideWord(int id) {
        for (JsonElement g : store.cat.getAsJsonArray("guide_words")) if (Store.num(g.getAsJsonObject(), "id") == id) return g.getAsJsonObject().get("word").getAsString();
        throw new Fail(BAD, "unknown guide word " + id);
    }

    private void lists() {
        on("column/topColumnTypeList", r -> {
            JsonArray tabs = new JsonArray();
            for (JsonElement e : store.cat.getAsJsonArray("tabs")) {
                JsonObject t = e.getAsJsonObject();
                tabs.add(obj("column_type_id", t.get("id"), "column_type_name", t.get("name"), "is_black", 0, "is_first", t.get("is_first"), "sort", t.get("sort")));
            }
            return tabs;
        });
        on("column/columnList", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement c : tab(r.i("column_type_id")).getAsJsonArray("columns")) rows.add(row(r.i("column_type_id"), c.getAsJsonObject(), r.u));
            return rows;
        });
        on("column/zoneColumnType", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement t : store.cat.getAsJsonArray("tabs")) {
                for (JsonElement c : t.getAsJsonObject().getAsJsonArray("columns")) {
                    if (Store.num(c.getAsJsonObject(), "type") == r.i("zone_type")) rows.add(row(Store.num(t.getAsJsonObject(), "id"), c.getAsJsonObject(), r.u));
                }
            }
            return rows;
        });
        on("column/myListBanner", r -> {
            JsonArray banner = new JsonArray();
            for (int tid : store.dramas.keySet()) if (!r.u.collects.containsKey(tid) && store.episodes(tid) > 0) banner.add(store.card(tid, r.u));
            return banner;
        });
        on("column/viewMore", r -> {
            JsonArray sale = new JsonArray();
            List<Integer> ids = new ArrayList<>();
            for (JsonElement t : store.cat.getAsJsonArray("tabs")) {
                for (JsonElement c : t.getAsJsonObject().getAsJsonArray("columns")) {
                    int tab = Store.num(t.getAsJsonObject(), "id"), col = Store.num(c.getAsJsonObject(), "id");
                    if (tab == r.i("column_type_id") && Store.num(c.getAsJsonObject(), "type") == 12 || col == r.i("column_type_id")) c.getAsJsonObject().getAsJsonArray("theaters").forEach(x -> ids.add(x.getAsInt()));
                }
            }
            if (ids.isEmpty()) ids.addAll(store.dramas.keySet());
            ids.stream().distinct().filter(tid -> store.episodes(tid) > 0).forEach(tid -> sale.add(fullSale(tid, r.u)));
            return sale;
        });
        on("theater/toCollect", r -> {
            int tid = r.i("theater_id");
            drama(tid);
            r.u.collects.remove(tid);
            r.u.collects.put(tid, Store.now());
            if (r.p.has("auto_collect")) r.u.autoUnlock.put(tid, r.i("auto_collect"));
            return obj("theater_id", tid, "is_collect", 1, "collect_num", store.collectors(tid));
        });
        on("theater/cancelCollect", r -> {
            r.ids("theaters").forEach(r.u.collects::remove);
            return obj("theaters", r.ids("theaters"));
        });
        on("theater/collectList", r -> {
            List<Integer> ids = new ArrayList<>(r.u.collects.keySet());
            JsonArray list = new JsonArray();
            for (int i = ids.size() - 1; i >= 0; i--) {
                int tid = ids.get(i);
                long[] h = r.u.history.get(tid);
                long cid = h == null ? 1 : h[0];
                list.add(merge(store.card(tid, r.u), obj("chapter_id", cid, "chapter_title", "EP " + cid, "auto_unlock",
                        r.u.autoUnlock.getOrDefault(tid, 0), "updated_at", r.u.collects.get(tid))));
            }
            return list;
        });
        on("theater/watchHistory", r -> {
            List<JsonObject> items = new ArrayList<>();
            List<Integer> done = finished(r.u);
            new ArrayList<>(r.u.history.keySet()).forEach(tid -> {
                if (r.i("is_finish") != 1 || done.contains(tid)) items.add(0, historyItem(tid, r.u.history.get(tid), r.u));
            });
            return obj("list", page(r, items), "total", items.size());
        });
        on("theater/delHistory", r -> {
            r.ids("theaters").forEach(r.u.history::remove);
            return obj("theaters", r.ids("theaters"));
        });
        on("theater/addReservation", r -> {
            drama(r.i("theater_id"));
            r.u.reservations.add(r.i("theater_id"));
            return obj("theater_id", r.i("theater_id"), "is_reservation", 1);
        });
        on("theater/reservationList", r -> {
            List<Integer> ids = new ArrayList<>(r.u.reservations);
            JsonArray list = new JsonArray();
            for (int i = ids.size() - 1; i >= 0; i--) list.add(store.card(ids.get(i), r.u));
            return obj("list", list);
        });
        on("theater/cancelReservation", r -> {
            r.ids("theater_ids").forEach(r.u.reservations::remove);
            return obj("theater_ids", r.ids("theater_ids"), "is_reservation", 0);
        });
        on("search/guideWords", r -> {
            JsonArray words = new JsonArray();
            for (JsonElement g : store.cat.getAsJsonArray("guide_words")) {
                JsonObject w = g.getAsJsonObject();
                words.add(obj("id", w.get("id"), "guide_word_id", w.get("id"), "word", w.get("word"), "name", w.get("word"), "content", w.get("word")));
            }
            return words;
        });
        // guide_word_id carries the ranking tab (SearchFacade.send_search_index): 0 top searched (views), 1 weekly trends
        // (watched or saved in the last 7 days, newest drama first on a tie)
        on("search/index", r -> {
            List<JsonObject> hot = new ArrayList<>();
            store.dramas.keySet().stream().filter(tid -> store.episodes(tid) > 0).forEach(tid -> hot.add(0, searchItem(tid, r.u, "")));
            if (r.i("guide_word_id") == 1) hot.sort((a, b) -> weekly(b.get("theater_id").getAsInt()) - weekly(a.get("theater_id").getAsInt()));
            else hot.sort((a, b) -> b.get("hot").getAsInt() - a.get("hot").getAsInt());
            return obj("guide_word", guideWord(1), "list", hot);
        });
        on("search", r -> {
            String word = r.s("keyword").isEmpty() && r.i("group_id") > 0 ? guideWord(r.i("group_id")) : r.s("keyword");
            if (word.isEmpty() && r.i("guide_word_id") > 0) word = guideWord(r.i("guide_word_id"));
            return page(r, search(r.u, word, true));
        });
        on("search/theaterName", r -> page(r, search(r.u, r.s("theater_name"), false)));
        on("search/tags", r -> {
            List<String> want = new ArrayList<>();
            for (String t : r.s("tags").split(",")) if (!t.trim().isEmpty()) want.add(t.trim().toLowerCase(Locale.ROOT));
            List<JsonObject> found = new ArrayList<>();
            store.dramas.forEach((tid, d) -> {
                List<String> has = new ArrayList<>();
                d.getAsJsonArray("tags").forEach(t -> has.add(t.getAsString().toLowerCase(Locale.ROOT)));
                if (store.episodes(tid) > 0 && has.containsAll(want)) found.add(searchItem(tid, r.u, ""));
            });
            return obj("list", page(r, found));
        });
        on("library/getAllTags", r -> {
            List<String> all = new ArrayList<>(tagViews().keySet());
            return tagList(all, all);
        });
        on("library/getHotTags", r -> {
            Map<String, Integer> views = tagViews();
            List<String> all = new ArrayList<>(views.keySet()), hot = new ArrayList<>(all);
            hot.sort((x, y) -> views.get(y) - views.get(x));
            return tagList(hot.subList(0, Math.min(HOT_TAGS, hot.size())), all);
        });
        on("column/newArrivals", r -> {
            List<Integer> released = new ArrayList<>(), coming = new ArrayList<>();
            store.dramas.keySet().forEach(tid -> (store.episodes(tid) > 0 ? released : coming).add(0, tid));
            JsonArray rows = new JsonArray();
            rows.add(row(0, obj("id", 0, "code", "new_release", "type", 0, "title", "New Releases", "theaters", released), r.u));
            rows.add(row(0, obj("id", 0, "code", "coming_soon", "type", 2, "title", "Coming Soon", "theaters", coming), r.u));
            return rows;
        });
    }

    // ---------------------------------------------------------------- theater, episodes, unlocks

    private int episode(int tid, int cid) {
        drama(tid);
        if (cid < 1 || cid > store.episodes(tid)) throw new Fail(BAD, "unknown chapter " + cid);
        return cid;
    }

    private String unlockType(Store.User u, int tid, int ep) {
        if (ep <= Store.num(store.dramas.get(tid), "free")) return "free";
        if (u.unlocked.contains(tid + ":" + ep)) return u.unlocked.contains("ad:" + tid + ":" + ep) ? "ad" : "coins";
        return u.vip() ? "svip" : "";
    }

    private JsonObject chapter(Store.User u, int tid, int ep) {
        int price = Store.num(store.dramas.get(tid), "price"), discount = store.price(tid);
        boolean open = store.open(u, tid, ep);
        String url = open ? store.video(tid, ep) : "";
        return obj("chapter_id", ep, "theater_id", tid, "chapter_title", "EP " + ep, "cover_img", store.cover(tid),
                "special_discount_type", discount < price ? 1 : 0, "price", price, "subscription_price", price,
                "special_discount_price", discount, "special_discount_end_time", discount < price ? Store.now() + 86400 : 0,
                "is_unlock", open ? 1 : 0, "is_ad_unlock", "ad".equals(unlockType(u, tid, ep)) ? 1 : 0,
                "unlock_bonus", 0, "unlock_coins", 0, "unlock_type", unlockType(u, tid, ep), "video_url", url, "h265_video_url", url,
                "is_like", u.likes.contains(tid + ":" + ep) ? 1 : 0, "like_amount", store.episodeLikes(tid, ep));
    }

    private JsonObject detail(Store.User u, int tid) {
        drama(tid);
        JsonArray chapters = new JsonArray();
        for (int ep = 1; ep <= store.episodes(tid); ep++) chapters.add(chapter(u, tid, ep));
        JsonObject info = merge(store.card(tid, u), obj("prefecture_type", 1, "ad_count", store.cfg("ad_unlock_limit"), "watch_ad_count", u.adUnlocks,
                "auto_unlock", u.autoUnlock.getOrDefault(tid, 0), "is_close_ad_unlock", 0, "popup_ad_switch", 1, "top_up_ad_switch", 1,
                "no_ad_chapter", new JsonArray(), "next_ad_unlock_time", 0, "subscription_discount_en", 0, "special_discount_en", 0,
                "chapter_list", chapters, "regular_user_offer", new JsonArray(), "subtitle_config", store.cat.get("subtitles")));
        if (!u.vip()) {
            info.add("subscriptionOfWeekly", product(9));
            info.add("subscriptionOfMonthly", product(11));
            info.add("subscriptionOfYearly", product(10));
        }
        if (store.episodes(tid) > 0) info.add("full_unlock_package", fullSale(tid, u));
        return info;
    }

    private JsonObject opened(Store.User u, int tid, int ep) {
        return obj("chapter_id", ep, "video_url", store.video(tid, ep), "h265_video_url", store.video(tid, ep),
                "ad_count", store.cfg("ad_unlock_limit"), "watch_ad_count", u.adUnlocks);
    }

    private void theater() {
        on("theater/theaterDetailNew", r -> detail(r.u, r.i("theater_id")));
        on("theater/subChapterNew", r -> {
            int tid = r.i("theater_id"), ep = episode(tid, r.i("chapter_id")), fromBonus = 0, fromCoins = 0;
            if (!store.open(r.u, tid, ep)) {
                int price = store.price(tid);
                fromBonus = Math.min(r.u.bonus, price);
                fromCoins = price - fromBonus;
                if (r.u.coins < fromCoins) throw new Fail(NOT_ENOUGH_COINS, "not enough coins");
                r.u.bonus -= fromBonus;
                r.u.coins -= fromCoins;
                r.u.unlocked.add(tid + ":" + ep);
                r.u.unlockLog.add(0, obj("theater_name", store.dramas.get(tid).get("name"), "chapter_title", "EP " + ep,
                        "create_time", Store.time(Store.now()), "coins", fromCoins, "bouns", fromBonus));
            }
            JsonArray list = new JsonArray();
            list.add(merge(opened(r.u, tid, ep), obj("is_ad_unlock", 0, "unlock_bonus", fromBonus, "unlock_coins", fromCoins,
                    "unlock_type", fromBonus + fromCoins > 0 ? "coins" : unlockType(r.u, tid, ep))));
            return list;
        });
        on("theater/subAdChapterNew", r -> {
            int tid = r.i("theater_id"), ep = episode(tid, r.i("chapter_id"));
            if (!store.open(r.u, tid, ep)) {
                if (r.u.adUnlocks >= store.cfg("ad_unlock_limit")) throw new Fail(AD_LIMIT, "no more ad unlocks today");
                r.u.adUnlocks++;
                r.u.unlocked.add(tid + ":" + ep);
                r.u.unlocked.add("ad:" + tid + ":" + ep);
            }
            return opened(r.u, tid, ep);
        });
        on("theater/subGracePeriodChapter", r -> {
            int tid = r.i("theater_id"), ep = episode(tid, r.i("chapter_id"));
            if (!store.open(r.u, tid, ep)) {
                if (!r.u.inGrace() || r.u.gpUseCount >= r.u.gpCount) throw new Fail(BAD, "no grace period unlock left");
                r.u.gpUseCount++;
                r.u.unlocked.add(tid + ":" + ep);
            }
            return opened(r.u, tid, ep);
        });
        on("theater/recordHistory", r -> {
            int tid = r.i("theater_id"), ep = episode(tid, r.i("chapter_id"));
            r.u.history.remove(tid);
            r.u.history.put(tid, new long[]{ep, r.i("progress"), Store.now()});
            r.u.episodesToday.add(tid + ":" + ep);
            return obj("theater_id", tid, "chapter_id", ep);
        });
        on("theater/gears", r -> {
            JsonArray sale = new JsonArray();
            r.ids("theater_ids").forEach(tid -> sale.add(fullSale(drama(tid).get("id").getAsInt(), r.u)));
            return sale;
        });
        on("theater/checkSvipPopup", r -> {
            episode(r.i("theater_id"), r.i("chapter_id"));
            return r.u.vip() ? JsonNull.INSTANCE : product(9);
        });
        on("theater/suggest", r -> {
            JsonArray tags = drama(r.i("theater_id")).getAsJsonArray("tags");
            List<JsonObject> list = new ArrayList<>();
            store.dramas.forEach((tid, d) -> {
                if (tid == r.i("theater_id") || store.episodes(tid) == 0) return;
                int shared = 0;
                for (JsonElement t : d.getAsJsonArray("tags")) if (tags.contains(t)) shared++;
                list.add(merge(store.card(tid, r.u), obj("recommend_type", r.s("recommend_type"), "shared_tags", shared)));
            });
            list.sort((a, b) -> b.get("shared_tags").getAsInt() - a.get("shared_tags").getAsInt());
            return list;
        });
        on("theater/suggestRecordHistory", r -> {
            r.u.exposed.addAll(r.ids("theater_ids"));
            return obj("theater_ids", r.ids("theater_ids"));
        });
        on("theater/recommends/mark", r -> {
            r.u.exposed.add(drama(r.i("theater_id")).get("id").getAsInt());
            return obj("theater_id", r.i("theater_id"));
        });
        on("language/list", r -> store.cat.get("language_list"));
        on("theater/newUserTagCfg", r -> obj("tag_list", store.cat.get("style_tags")));
        on("user/getTagAutoWatch", r -> {
            if (r.u.history.isEmpty()) return JsonNull.INSTANCE;
            int tid = new ArrayList<>(r.u.history.keySet()).get(r.u.history.size() - 1);
            return merge(store.card(tid, r.u), obj("chapter_id", r.u.history.get(tid)[0]));
        });
        on("shorts/recommend/list", r -> {
            List<JsonObject> shorts = new ArrayList<>();
            String label = "";
            for (JsonElement t : store.cat.getAsJsonArray("style_tags")) {
                if (t.getAsJsonObject().get("tag_id").getAsInt() == r.i("style_tag")) label = t.getAsJsonObject().get("label").getAsString();
            }
            String tag = label;
            store.dramas.forEach((tid, d) -> {
                if (store.episodes(tid) == 0) return;
                int cid = 1;
                JsonObject s = obj("shorts_id", tid, "theater_id", tid, "theater_name", d.get("name"), "chapter_id", cid, "intro", d.get("intro"),
                        "image_url", store.cover(tid), "tags", d.get("tags"), "delivery_tags", d.get("tags"),
                        "is_like", r.u.likes.contains(tid + ":" + cid) ? 1 : 0, "like_amount", store.episodeLikes(tid, cid),
                        "is_collect", r.u.collects.containsKey(tid) ? 1 : 0, "collect_amount", store.collectors(tid), "is_3ep_leave", 0,
                        "gear_id", product(17).get("gear_id"), "discount", product(17).get("discount"), "video_url", store.video(tid, 1));
                boolean first = !r.u.exposed.contains(tid) && (tag.isEmpty() || d.get("tags").toString().contains(tag));
                shorts.add(first ? 0 : shorts.size(), s);
            });
            return shorts;
        });
        on("shorts/expose", r -> {
            r.u.exposed.add(drama(r.i("theater_id")).get("id").getAsInt());
            return obj("shorts_id", r.i("shorts_id"));
        });
        on("shorts/cumulativeWatchTime", r -> {
            r.u.shortsSeconds += Math.max(0, r.i("duration"));
            return obj("duration", r.u.shortsSeconds);
        });
        on("shorts/toLike", r -> {
            r.u.likes.add(drama(r.i("theater_id")).get("id").getAsInt() + ":" + r.i("chapter_id"));
            return obj("is_like", 1, "like_amount", store.episodeLikes(r.i("theater_id"), r.i("chapter_id")));
        });
        on("shorts/cancelLike", r -> {
            r.u.likes.remove(r.i("theater_id") + ":" + r.i("chapter_id"));
            return obj("is_like", 0, "like_amount", store.episodeLikes(r.i("theater_id"), r.i("chapter_id")));
        });
    }

    // ---------------------------------------------------------------- orders and payments

    private Store.Order order(Req r, String key) {
        Store.Order o = store.orders.get(r.s(key));
        if (o == null || o.uid != r.u.uid) throw new Fail(BAD, "unknown order " + r.s(key));
        return o;
    }

    private JsonObject receipt(Store.Order o) {
        JsonObject p = o.product;
        return obj("order_id", o.id, "gear_id", p.get("gear_id"), "gear_type", p.get("gear_type"), "google_id", p.get("google_id"),
                "coin_amount", Store.num(p, "current_game_currency"), "bouns_amount", Store.num(p, "giving_game_currency"),
                "is_subscription", isVipGear(p) ? 1 : 0, "order_amount", Math.round(Double.parseDouble(p.get("amount").getAsString()) * 100),
                "currency", "USD", "theater_name", o.theaterId > 0 && store.dramas.containsKey(o.theaterId) ? store.dramas.get(o.theaterId).get("name") : "");
    }

    private JsonObject orderList(Store.User u, int tid) {
        boolean offer = u.payLog.isEmpty();
        JsonArray welcome = offer ? products(p -> Store.num(p, "new_user_only") == 1) : new JsonArray(), carnival = new JsonArray();
        // the welcome pack runs for the user's first day
        welcome.forEach(p -> p.getAsJsonObject().addProperty("discount_end_time", u.createdAt + 86400));
        store.cat.getAsJsonArray("member_carnival").forEach(c -> carnival.add(merge(store.products.get(Store.num(c.getAsJsonObject(), "gear_id")).deepCopy(), c.getAsJsonObject())));
        JsonObject vo = obj("pay_channel", store.cat.get("pay_channels"), "coin", products(p -> Store.num(p, "gear_type") == 1),
                "new_user_offer", welcome, "member_carnival", obj("svipList", carnival),
                "subscription", products(Routes::isVipGear), "subscriptionOfWeekly", products(p -> Store.num(p, "gear_type") == 9),
                "subscriptionOfMonthly", products(p -> Store.num(p, "gear_type") == 11), "subscriptionOfYearly", products(p -> Store.num(p, "gear_type") == 10),
                "svipList", products(Routes::isVipGear), "once", new JsonArray(), "vip", new JsonArray(), "regular_user_offer", new JsonArray(),
                "ad_config", obj("is_close_ad_unlock", 0, "popup_ad_switch", 1, "top_up_ad_switch", 1, "ad_count", store.cfg("ad_unlock_limit"),
                        "next_ad_unlock_time", 0, "watch_ad_count", u.adUnlocks, "no_ad_chapter", new JsonArray()),
                "is_popup", 0, "has_watch_ad", u.adUnlocks > 0 ? 1 : 0, "is_free_user_link", offer ? 1 : 0, "is_paid_user_link", offer ? 0 : 1);
        if (!u.vip()) vo.add("svip", product(9));
        JsonArray sale = new JsonArray();
        if (tid > 0 && store.dramas.containsKey(tid) && store.episodes(tid) > 0) sale.add(fullSale(tid, u));
        vo.add("free_user_full_drama_sale", sale);
        vo.addProperty("free_user_full_drama_sale_popup_show_count", store.cfg("full_drama_sale_popups"));
        return vo;
    }

    private void orders() {
        on("order/getOrderMethodNew", r -> orderList(r.u, r.i("theater_id")));
        on("order/makeOrder", r -> {
            JsonObject p = store.products.get(r.i("gear_id"));
            if (p == null) throw new Fail(BAD, "unknown gear " + r.i("gear_id"));
            if (Store.num(p, "new_user_only") == 1 && !r.u.payLog.isEmpty()) throw new Fail(BAD, "offer only for new users");
            int payType = r.i("pay_type") == 0 ? 1 : r.i("pay_type");
            int tid = r.i("recent_theater_id") > 0 ? r.i("recent_theater_id") : r.i("vid");
            Store.Order o = store.newOrder(r.u, p, payType, tid, r.i("recent_chapter_id") > 0 ? r.i("recent_chapter_id") : r.i("cid"));
            JsonObject ext = new JsonObject();
            if (payType != 1) ext.addProperty("pay_link", String.format(store.cat.getAsJsonObject("media").get("pay_link").getAsString(), o.id));
            return merge(receipt(o), obj("channel_order_id", "", "ext", ext, "report_af", false));
        });
        Handler consume = r -> {
            Store.Order o = order(r, "orderId");
            if (!o.paid) throw new Fail(UNPAID, "order not paid");
            int today = 0;
            for (Store.Order x : store.orders.values()) if (x.uid == r.u.uid && x.paid && Store.now() - x.created < 86400) today++;
            JsonObject res = merge(receipt(o), obj("channel_order_id", r.s("channel_order_id").isEmpty() ? r.s("purchaseToken") : r.s("channel_order_id"),
                    "country", "US", "report_af", !o.reported, "today_paid_num", today));
            o.reported = true;
            return res;
        };
        on("pay/handleGooglePayWithConsume", consume);
        on("pay/handleGooglePayWithMissing", consume);
        on("order/checkOrder", r -> {
            Store.Order o = order(r, "order_id");
            return obj("order_id", o.id, "status", o.paid ? 1 : 0, "is_google_pay", o.payType == 1, "coin_amount", Store.num(o.product, "current_game_currency"),
                    "bonus_amount", Store.num(o.product, "giving_game_currency"), "gear_type", o.product.get("gear_type"));
        });
        on("vip/getGoldVipClaim", r -> {
            Store.Order o = order(r, "order_id");
            if (!o.paid) throw new Fail(UNPAID, "order not paid");
            return obj("bouns", Store.num(o.product, "giving_game_currency"), "gear_id", o.product.get("gear_id"));
        });
        on("order/discountLandingPage", r -> {
            JsonArray theaters = new JsonArray();
            store.dramas.keySet().stream().filter(tid -> store.episodes(tid) > 0).forEach(tid -> theaters.add(store.card(tid, r.u)));
            // the landing page's offer goes to a reinstall only; others get no products
            return obj("pay_channel", store.cat.get("pay_channels"), "product_list", r.i("is_reinstall") != 1 ? new JsonArray()
                            : products(p -> Store.num(p, "gear_type") == 1 || Store.num(p, "new_user_only") == 1 && r.u.payLog.isEmpty()),
                    "theater_list", theaters, "discount_end_time", r.u.createdAt + 86400, "is_reinstall", r.i("is_reinstall"));
        });
        on("order/getGracePeriodInfo", r -> {
            JsonObject svip = product(9);
            return obj("form", "svip_weekly", "amount", svip.get("amount"), "marked_amount", svip.get("amount"), "gp_count", r.u.gpCount,
                    "gp_use_count", r.u.gpUseCount, "gp_expire_time", r.u.vipUntil > 0 ? r.u.vipUntil + 3 * 86400 : 0, "support_pay_type", obj("1", obj("store_id", svip.get("google_id"))));
        });
        on("pay/clickGracePeriodGuide", r -> obj("from", r.s("from")));
        on("app/discountPopupV2", r -> {
            boolean lapsed = r.u.vipUntil > 0 && !r.u.vip();
            // the win-back offer (popup_type 1) on the catalogue's pass, from the pass's end for its hours
            JsonObject wb = store.cat.getAsJsonObject("win_back"), vo = obj("pay_channel", store.cat.get("pay_channels"),
                    "subscription", lapsed ? products(Routes::isVipGear) : new JsonArray(), "is_popup", lapsed ? 1 : 0, "popup_type", 1, "close_style", wb.get("close_style"));
            if (lapsed) vo.add("svip", merge(store.products.get(Store.num(wb, "gear_id")).deepCopy(), obj("discount_cfg", obj("offer_id", wb.get("offer_id")),
                    "discount_amount", wb.get("discount_amount"), "discount_end_time", r.u.vipUntil + Store.num(wb, "hours") * 3600L,
                    "is_popup", 1, "popup_type", 1, "close_style", wb.get("close_style"))));
            return vo;
        });
        on("order/getCoinList", r -> page(r, r.u.coinLog));
        on("order/getPaymentList", r -> page(r, r.u.payLog));
        on("order/getUnlockList", r -> r.u.unlockLog);
    }

    // ---------------------------------------------------------------- app, messages, popups, logs

    private void misc() {
        on("app/checkUpdate", r -> merge(store.cat.getAsJsonObject("version").deepCopy(), obj("platform", r.s("platform"), "language", r.s("language"))));
        on("app/getConfig", r -> store.cat.get("config"));
        on("app/popup", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : store.cat.getAsJsonArray("popups")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                String who = p.get("audience").getAsString();
                boolean fits = "all".equals(who) || "new".equals(who) && fresh(r.u) && r.u.payLog.isEmpty() || "free".equals(who) && !r.u.vip()
                        || "lapsed".equals(who) && r.u.vipUntil > 0 && !r.u.vip();
                if (!fits) continue;
                // each popup_type carries what the app reads from it (PopUpOrderMgr.SendNextMsg)
                switch (p.get("popup_type").getAsString()) {
                    case "announcement": merge(p, store.cat.getAsJsonObject("announcement")); break;
                    case "check_update": merge(p, store.cat.getAsJsonObject("version")); break;
                    case "new_theater_release": merge(p, store.card(Store.num(p, "theater_id"), r.u)).add("title", p.get("theater_name")); break;
                    case "full_series_sale": {
                        JsonArray sale = new JsonArray();
                        for (JsonElement t : p.getAsJsonArray("theaters")) sale.add(fullSale(t.getAsInt(), r.u));
                        p.add("data", sale);
                        break;
                    }
                    case "notification_alert": p.addProperty("show_app_notification_alert", r.u.notifications ? 0 : 1); break;
                    case "activity": p.add("activity_popup", store.cat.getAsJsonObject("promotions").getAsJsonArray("banner").get(0)); break;
                    case "grace_period": merge(p, GSON.toJsonTree(handlers.get("order/getGracePeriodInfo").handle(r)).getAsJsonObject()); break;
                    case "discount_popup": p.add("data", GSON.toJsonTree(handlers.get("app/discountPopupV2").handle(r))); break;
                    default: break;
                }
                out.add(p);
            }
            return out;
        });
        Handler mark = r -> {
            r.u.markedPopups.add(r.i("popup_type"));
            return obj("popup_type", r.i("popup_type"));
        };
        on("user/popup/mark", r -> {
            r.u.popupsToday.add(r.i("popup_type"));
            return mark.handle(r);
        });
        on("app/reportPopupIsUp", mark);
        on("news/newsDetail", r -> {
            JsonElement n = store.cat.getAsJsonObject("news").get(r.s("news_id"));
            if (n == null) throw new Fail(BAD, "unknown news " + r.s("news_id"));
            return merge(n.getAsJsonObject().deepCopy(), obj("news_id", r.i("news_id")));
        });
        on("messages/messageList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement m : store.cat.getAsJsonArray("messages")) {
                list.add(merge(m.getAsJsonObject().deepCopy(), obj("is_read", r.u.readMessages.contains(Store.num(m.getAsJsonObject(), "message_id")) ? 1 : 0)));
            }
            return list;
        });
        Handler read = r -> {
            int id = r.i(r.p.has("message_id") ? "message_id" : "app_message_id");
            r.u.readMessages.add(id);
            return obj("message_id", id, "is_read", 1);
        };
        on("messages/markRead", read);
        on("app/appMessageClick", read);
        on("messages/announcement", r -> store.cat.get("announcement"));
        on("ad/configV3", r -> obj("ad_config", store.cat.get("ad_config")));
        on("deeplink/log", r -> {
            if (!r.s("deep_link_value").isEmpty()) r.u.deepLink = r.s("deep_link_value");
            return obj("deep_link_value", r.u.deepLink);
        });
        on("deeplink/getInfo", r -> {
            for (JsonElement e : store.cat.getAsJsonArray("landing_pages")) {
                JsonObject lp = e.getAsJsonObject();
                if (!lp.get("lp_uuid").getAsString().equals(r.s("lp_uuid"))) continue;
                r.u.deepLink = lp.get("deep_link_value").getAsString();
                return obj("deep_link_value", r.u.deepLink, "tigger_duration", lp.get("tigger_duration").getAsInt(), "lp_uuid", r.s("lp_uuid"));
            }
            return obj("deep_link_value", "", "tigger_duration", 0, "lp_uuid", r.s("lp_uuid"));
        });
        Handler log = r -> obj("received", r.p.size());
        on("logger/report", log);
        on("logger/event", log);
        on("feedback/create", r -> {
            if (r.s("feedback_content").isBlank()) throw new Fail(BAD, "feedback is empty");
            store.feedbacks.add(obj("feedback_id", store.feedbacks.size() + 1, "uid", r.u.uid, "host", r.s("host"), "feedback_content", r.s("feedback_content"),
                    "attachment_volist", GSON.fromJson(r.s("attachment_volist").isEmpty() ? "[]" : r.s("attachment_volist"), JsonArray.class),
                    "type", r.s("type"), "source_page", r.s("source_page"), "source_theater", r.s("source_theater"), "email", r.s("email")));
            return obj("result", 1);
        });
        on("feedback/uploadCredential", r -> merge(store.cat.getAsJsonObject("cos").deepCopy(), obj("secret_id", "standin-" + r.u.uid,
                "secret_key", Long.toHexString(ThreadLocalRandom.current().nextLong()), "session_token", java.util.UUID.randomUUID().toString(),
                "expire_time", Store.now() + 1800)));
    }
}
