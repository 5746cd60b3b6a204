// Stand-in backend (not served here): the in-memory store behind StandInServer, seeded from seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Doctors, members, orders, notices, plans (templates and the ones sent to members), questionnaires
 * and the update record. Every call answers from this data and the request; calls that change
 * things change it. Failures are ApiError with the code the app gets in its Resp.
 */
public final class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A refused call: code and message go into the Resp. */
    public static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final List<JsonObject> doctors, vips, orders, notices, plans, assignments, qas, chats;
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final JsonObject dictionary, update;
    private final Map<String, String> tokens = new HashMap<>();   // token -> doctor id
    private final Map<String, String> smsCodes = new HashMap<>(); // type:phone -> code
    private final Random random = new Random();
    private String lastSmsCode;

    Store(Reader seed) {
        JsonObject root = JsonParser.parseReader(seed).getAsJsonObject();
        doctors = list(root, "doctors");
        vips = list(root, "vips");
        orders = list(root, "orders");
        notices = list(root, "notices");
        plans = list(root, "plans");
        assignments = list(root, "assignments");
        qas = list(root, "qas");
        dictionary = root.getAsJsonObject("dictionary");
        update = root.getAsJsonObject("update");
        // seed dates are days before today, so time filters and charts meet the data
        LocalDateTime now = LocalDateTime.now().withNano(0);
        // two hours earlier, but never before the day's start, so today's orders are today's
        for (JsonObject o : orders) o.addProperty("createDate", TIME.format(now.minusDays(o.remove("daysAgo").getAsInt()).minusHours(Math.min(2, now.getHour()))));
        for (JsonObject n : notices) n.addProperty("updateDate", TIME.format(now.minusDays(n.remove("daysAgo").getAsInt()).minusMinutes(30)));
        for (JsonObject a : assignments) a.addProperty("start", now.toLocalDate().minusDays(a.remove("daysAgo").getAsInt()).toString());
        chats = list(root, "im");
    }

    /**
     * The IM stand-in (in-process V2TIMManager) starts afresh with the doctors and members as users and the "im" chats;
     * the members' faces are their head images on the server at imageBase ("http://host:port/").
     */
    void seedIm(String imageBase) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.reset();
        for (JsonObject d : doctors) im.addUser(str(d.getAsJsonObject("user"), "loginName"), str(d.getAsJsonObject("user"), "name"), null);
        for (JsonObject v : vips) im.addUser(str(v, "accout"), str(v, "name"), imageBase + str(v, "headimg"));
        for (JsonObject m : chats) im.injectTextMessage(str(m, "from"), str(m, "to"), str(m, "text"));
    }

    /** Whether path is an image the seed names: a doctor's photo or a member's head image. */
    synchronized boolean isImage(String path) {
        return doctors.stream().anyMatch(d -> path.equals(str(d.getAsJsonObject("user"), "photo")))
                || vips.stream().anyMatch(v -> path.equals(str(v, "headimg")));
    }

    private static List<JsonObject> list(JsonObject root, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean has(JsonObject o, String keyword, String... keys) {
        if (blank(keyword)) return true;
        for (String k : keys) {
            String v = str(o, k);
            if (v != null && v.toLowerCase().contains(keyword.trim().toLowerCase())) return true;
        }
        return false;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value, String notFound) {
        for (JsonObject o : list) if (value != null && value.equals(str(o, key))) return o;
        throw new ApiError("404", notFound);
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (blank(v)) throw new ApiError("400", "缺少参数 " + key);
        return v.trim();
    }

    /** One page: page 0 and 1 are the first; count is the total over all pages. */
    private static JsonObject page(List<JsonObject> all, Map<String, String> p) {
        int page = Math.max(1, num(p.get("page"), 1));
        int size = Math.min(100, Math.max(1, num(p.get("pageSize"), 10)));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) list.add(all.get(i).deepCopy());
        return pageOf(list, all.size());
    }

    private static JsonObject pageOf(JsonArray list, int count) {
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("count", count);
        return out;
    }

    private static int num(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("400", "参数格式错误");
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" to its day. */
    private static LocalDate day(String s) {
        try {
            return LocalDate.parse(s.trim().substring(0, Math.min(10, s.trim().length())));
        } catch (DateTimeParseException e) {
            throw new ApiError("400", "日期格式错误");
        }
    }

    private static String time(String s) {
        try {
            return TIME.format(LocalDateTime.parse(s.trim(), TIME));
        } catch (DateTimeParseException e) {
            throw new ApiError("400", "时间格式错误");
        }
    }

    /** The IM stand-in's sign-in rule: hex SHA-256 of "bnys-im-standin:" + user id. */
    static String imSig(String userId) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(("bnys-im-standin:" + userId).getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- login, codes, password --------------------------------------------------------------

    private JsonObject doctorByPhoneOrName(String account) {
        for (JsonObject d : doctors) {
            JsonObject u = d.getAsJsonObject("user");
            if (account.equals(str(d, "phone")) || account.equals(str(u, "loginName"))) return d;
        }
        return null;
    }

    /** The doctor a token belongs to; "530" when the token is missing, unknown or replaced. */
    synchronized JsonObject doctor(String token) {
        String id = token == null ? null : tokens.get(token);
        if (id == null) throw new ApiError("530", "登录已失效，请重新登录");
        return find(doctors, "id", id, "医生不存在");
    }

    synchronized String doctorId(String token) {
        return str(doctor(token), "id");
    }

    /** A new login ends the doctor's other sessions. */
    private JsonObject issueToken(JsonObject doctor) {
        tokens.values().removeIf(str(doctor, "id")::equals);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(doctor, "id"));
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        return out;
    }

    /** The password arrives Base64-encoded twice. */
    synchronized JsonObject loginByPassword(Map<String, String> p) {
        JsonObject d = doctorByPhoneOrName(need(p, "account"));
        String password;
        try {
            Base64.Decoder dec = Base64.getDecoder();
            password = new String(dec.decode(dec.decode(need(p, "password"))), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            password = null;
        }
        if (d == null || !str(d, "password").equals(password)) throw new ApiError("401", "账号或密码错误");
        return issueToken(d);
    }

    synchronized JsonObject loginBySms(Map<String, String> p) {
        String phone = need(p, "phone");
        checkCode("2", phone, need(p, "code"));
        return issueToken(doctorByPhoneOrName(phone));
    }

    /** type "2" login, "0" password reset; the code is kept until used. */
    synchronized void sendSmsCode(Map<String, String> p) {
        String phone = need(p, "phone"), type = need(p, "type");
        if (!phone.matches("1\\d{10}")) throw new ApiError("400", "手机号格式错误");
        if (!type.equals("0") && !type.equals("2")) throw new ApiError("400", "验证码类型错误");
        JsonObject d = doctorByPhoneOrName(phone);
        if (d == null || !phone.equals(str(d, "phone"))) throw new ApiError("404", "该手机号未注册");
        lastSmsCode = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(type + ":" + phone, lastSmsCode);
        System.out.println("SMS to " + phone + ": code " + lastSmsCode); // the start command's user has no phone
    }

    private void checkCode(String type, String phone, String code) {
        if (!code.equals(smsCodes.get(type + ":" + phone))) throw new ApiError("400", "验证码错误");
        smsCodes.remove(type + ":" + phone);
    }

    synchronized void resetPassword(Map<String, String> p) {
        String phone = need(p, "phone"), password = need(p, "password");
        checkCode("0", phone, need(p, "code"));
        doctorByPhoneOrName(phone).addProperty("password", password);
    }

    /** The code sent by the last sendSmsCode, for tests. */
    public synchronized String lastSmsCode() {
        return lastSmsCode;
    }

    // ---- doctor, IM, dictionary, update --------------------------------------------------------

    synchronized JsonObject doctorInfo(String token, Map<String, String> p) {
        JsonObject self = doctor(token);
        JsonObject d = blank(p.get("doctorId")) ? self : find(doctors, "id", p.get("doctorId"), "医生不存在");
        JsonObject out = d.deepCopy();
        out.remove("password");
        out.remove("phone");
        JsonObject user = out.getAsJsonObject("user");
        user.addProperty("im", imSig(str(user, "loginName")));
        return out;
    }

    synchronized String userSig(String token, Map<String, String> p) {
        String loginName = need(p, "loginName");
        if (!loginName.equals(str(doctor(token).getAsJsonObject("user"), "loginName"))) throw new ApiError("403", "无权获取签名");
        return imSig(loginName);
    }

    /** The doctor a push client names: its user id, doctor id or login name. */
    synchronized String doctorIdOfUser(String userId) {
        for (JsonObject d : doctors) {
            JsonObject u = d.getAsJsonObject("user");
            if (userId.equals(str(u, "id")) || userId.equals(str(d, "id")) || userId.equals(str(u, "loginName"))) return str(d, "id");
        }
        return null;
    }

    synchronized JsonArray dictionary(String type) {
        JsonArray list = type == null ? null : dictionary.getAsJsonArray(type);
        return list == null ? new JsonArray() : list.deepCopy();
    }

    /** "Yes" when the latest version is newer than the app's. */
    synchronized JsonObject checkUpdate(String version, String apkUrl, int apkSize) {
        String latest = str(update, "versionName");
        JsonObject out = new JsonObject();
        out.addProperty("update", compareVersions(latest, version == null ? "0" : version) > 0 ? "Yes" : "No");
        out.addProperty("constraint", update.get("constraint").getAsBoolean());
        out.addProperty("new_version", latest);
        out.addProperty("apk_file_url", apkUrl);
        out.addProperty("update_log", str(update, "log"));
        out.addProperty("target_size", (apkSize + 1023) / 1024 + "K");
        return out;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0,
                    i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    /** Publishes a new version, e.g. for a test of the forced update. */
    public synchronized void setLatestVersion(String versionName, boolean constraint, String log) {
        update.addProperty("versionName", versionName);
        update.addProperty("constraint", constraint);
        update.addProperty("log", log);
    }

    // ---- members and feedback ------------------------------------------------------------------

    private List<JsonObject> vipsOf(String doctorId) {
        return vips.stream().filter(v -> doctorId.equals(str(v, "doctorId"))).collect(Collectors.toList());
    }

    synchronized JsonObject vips(String token, Map<String, String> p) {
        String keyword = p.get("keyword");
        return page(vipsOf(doctorId(token)).stream()
                .filter(v -> has(v, keyword, "name", "nickName", "note", "phone", "accout"))
                .collect(Collectors.toList()), p);
    }

    synchronized JsonObject vip(String token, Map<String, String> p) {
        List<JsonObject> mine = vipsOf(doctorId(token));
        if (!blank(p.get("id"))) return find(mine, "id", p.get("id"), "会员不存在").deepCopy();
        return find(mine, "accout", need(p, "account"), "会员不存在").deepCopy();
    }

    synchronized void feedback(String token, Map<String, String> p) {
        String doctorId = doctorId(token);
        String content = need(p, "content");
        // the member's id, or its IM account (from the chat screen)
        String id = need(p, "complainedId");
        JsonObject vip = vipsOf(doctorId).stream().filter(v -> id.equals(str(v, "id")) || id.equals(str(v, "accout")))
                .findFirst().orElseThrow(() -> new ApiError("404", "会员不存在"));
        JsonObject f = new JsonObject();
        f.addProperty("doctorId", doctorId);
        f.addProperty("complainedId", str(vip, "id"));
        f.addProperty("content", content);
        f.addProperty("createDate", TIME.format(LocalDateTime.now()));
        feedbacks.add(f);
    }

    /** The feedback kept so far, for tests. */
    public synchronized List<JsonObject> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    // ---- orders --------------------------------------------------------------------------------

    private static final Map<String, String> ORDER_STATUS = Map.of("20", "待接单", "30", "已接单", "40", "已取消", "50", "已完成");

    private JsonObject orderOut(JsonObject o) {
        JsonObject out = o.deepCopy();
        JsonObject vip = find(vips, "id", str(o, "vipId"), "会员不存在");
        out.addProperty("vipName", blank(str(vip, "note")) ? str(vip, "nickName") : str(vip, "note"));
        out.addProperty("statusLabel", ORDER_STATUS.get(str(o, "status")));
        return out;
    }

    private List<JsonObject> ordersOf(String doctorId) {
        List<String> ids = vipsOf(doctorId).stream().map(v -> str(v, "id")).collect(Collectors.toList());
        return orders.stream().filter(o -> ids.contains(str(o, "vipId"))).collect(Collectors.toList());
    }

    /** keyword is a member id, or part of an order number or a member's name. */
    synchronized JsonObject orders(String token, Map<String, String> p) {
        String status = p.get("status"), keyword = p.get("keyword");
        String from = blank(p.get("startTime")) ? null : time(p.get("startTime"));
        String to = blank(p.get("endTime")) ? null : time(p.get("endTime"));
        JsonArray list = new JsonArray();
        ordersOf(doctorId(token)).stream()
                .filter(o -> blank(status) || status.equals(str(o, "status")))
                .filter(o -> from == null || str(o, "createDate").compareTo(from) >= 0)
                .filter(o -> to == null || str(o, "createDate").compareTo(to) <= 0)
                .map(this::orderOut)
                .filter(o -> blank(keyword) || keyword.equals(str(o, "vipId")) || has(o, keyword, "orderNo", "vipName"))
                .sorted(Comparator.comparing((JsonObject o) -> str(o, "createDate")).reversed())
                .forEach(list::add);
        return pageOf(list, list.size());
    }

    synchronized JsonObject order(String token, String id) {
        return orderOut(find(ordersOf(doctorId(token)), "id", id, "订单不存在"));
    }

    /** A waiting order ("20") is accepted ("30") or cancelled ("40", with reason and refund). */
    synchronized void updateOrderStatus(String token, String id, Map<String, String> p) {
        JsonObject o = find(ordersOf(doctorId(token)), "id", id, "订单不存在");
        String status = need(p, "status");
        if (!"20".equals(str(o, "status"))) throw new ApiError("400", "订单状态已变更");
        if (status.equals("40")) {
            String reason = need(p, "reason");
            BigDecimal amount;
            try {
                amount = new BigDecimal(need(p, "amount"));
            } catch (NumberFormatException e) {
                throw new ApiError("400", "退款金额有误");
            }
            if (amount.signum() < 0 || amount.compareTo(new BigDecimal(str(o, "amount"))) > 0) throw new ApiError("400", "退款金额有误");
            o.addProperty("reason", reason);
            o.addProperty("refundAmount", amount.toPlainString());
        } else if (!status.equals("30")) {
            throw new ApiError("400", "订单状态错误");
        }
        o.addProperty("status", status);
    }

    /** Pushed counts: today's orders (what home shows and its links open) waiting and accepted. */
    synchronized JsonObject orderNum(String doctorId) {
        String today = LocalDate.now().toString();
        List<JsonObject> mine = ordersOf(doctorId).stream().filter(o -> str(o, "createDate").startsWith(today)).collect(Collectors.toList());
        JsonObject out = new JsonObject();
        out.addProperty("code", "order");
        out.addProperty("waitReceiveNum", mine.stream().filter(o -> "20".equals(str(o, "status"))).count());
        out.addProperty("receivedNum", mine.stream().filter(o -> "30".equals(str(o, "status"))).count());
        return out;
    }

    // ---- notices -------------------------------------------------------------------------------

    private List<JsonObject> noticesOf(String doctorId, Predicate<JsonObject> filter) {
        return notices.stream().filter(n -> doctorId.equals(str(n, "doctorId"))).filter(filter)
                .sorted(Comparator.comparing((JsonObject n) -> str(n, "updateDate")).reversed())
                .collect(Collectors.toList());
    }

    synchronized JsonObject notices(String token, Map<String, String> p) {
        String keyword = p.get("keyword");
        return page(noticesOf(doctorId(token), n -> has(n, keyword, "title", "content")), p);
    }

    /** The doctor's notices with a read status ("0" unread) and their count. */
    synchronized JsonObject messages(String token, Map<String, String> p) {
        String doctorId = doctorId(token), readStatus = p.get("readStatus");
        if (!blank(p.get("doctorId")) && !doctorId.equals(p.get("doctorId"))) throw new ApiError("403", "无权查看");
        JsonArray list = new JsonArray();
        noticesOf(doctorId, n -> blank(readStatus) || readStatus.equals(str(n, "readStatus"))).forEach(n -> list.add(n.deepCopy()));
        return pageOf(list, list.size());
    }

    synchronized JsonObject notice(String token, String id) {
        return find(noticesOf(doctorId(token), n -> true), "id", id, "通知不存在").deepCopy();
    }

    synchronized void readNotice(String token, String id) {
        find(noticesOf(doctorId(token), n -> true), "id", id, "通知不存在").addProperty("readStatus", "1");
    }

    // ---- plans and interventions ---------------------------------------------------------------

    /** Days a plan runs: its last study's day number. */
    private static int length(JsonObject plan) {
        int days = 1;
        for (JsonElement e : plan.getAsJsonArray("signInterventionStudies")) {
            JsonObject s = e.getAsJsonObject();
            days = Math.max(days, (s.get("week").getAsInt() - 1) * 7 + s.get("day").getAsInt());
        }
        return days;
    }

    private boolean runs(JsonObject a, LocalDate from, LocalDate to) {
        LocalDate start = LocalDate.parse(str(a, "start"));
        LocalDate end = start.plusDays(length(find(plans, "id", str(a, "planId"), "方案不存在")) - 1);
        return !start.isAfter(to) && !end.isBefore(from);
    }

    private List<JsonObject> assignmentsOf(String doctorId) {
        List<String> ids = vipsOf(doctorId).stream().map(v -> str(v, "id")).collect(Collectors.toList());
        return assignments.stream().filter(a -> ids.contains(str(a, "vipId"))).collect(Collectors.toList());
    }

    synchronized JsonObject plans(String token, Map<String, String> p) {
        doctor(token);
        String title = p.get("title");
        return page(plans.stream().filter(pl -> has(pl, title, "title")).collect(Collectors.toList()), p);
    }

    synchronized JsonObject plan(String token, String id) {
        doctor(token);
        return dated(find(plans, "id", id, "方案不存在").deepCopy(), LocalDate.now());
    }

    /** Each study dated from start (a template is dated as if sent today). */
    private static JsonObject dated(JsonObject plan, LocalDate start) {
        for (JsonElement e : plan.getAsJsonArray("signInterventionStudies")) {
            JsonObject s = e.getAsJsonObject();
            int n = (s.get("week").getAsInt() - 1) * 7 + s.get("day").getAsInt();
            s.addProperty("startDate", TIME.format(start.plusDays(n - 1).atStartOfDay()));
        }
        return plan;
    }

    /** Sends plans to the member with that IM account, starting on startDate. */
    synchronized void savePlans(String token, Map<String, String> p) {
        JsonObject vip = find(vipsOf(doctorId(token)), "accout", need(p, "account"), "会员不存在");
        LocalDate start = day(need(p, "startDate"));
        List<JsonObject> added = new ArrayList<>();
        for (String id : need(p, "planIds").split(",")) {
            if (blank(id)) continue;
            JsonObject a = new JsonObject();
            a.addProperty("vipId", str(vip, "id"));
            a.addProperty("planId", str(find(plans, "id", id.trim(), "方案不存在"), "id"));
            a.addProperty("start", start.toString());
            a.addProperty("status", "1");
            added.add(a);
        }
        if (added.isEmpty()) throw new ApiError("400", "请选择方案");
        assignments.addAll(added);
    }

    /** The plans sent to members so far (vipId, planId, start, status), for tests. */
    public synchronized List<JsonObject> assignments() {
        return new ArrayList<>(assignments);
    }

    /** Members with a plan of that status running between startDate and endDate. */
    synchronized JsonObject interventionVips(String token, Map<String, String> p) {
        String doctorId = doctorId(token), status = p.get("status");
        LocalDate from = day(need(p, "startDate")), to = day(need(p, "endDate"));
        List<String> ids = assignmentsOf(doctorId).stream()
                .filter(a -> blank(status) || status.equals(str(a, "status")))
                .filter(a -> runs(a, from, to)).map(a -> str(a, "vipId")).collect(Collectors.toList());
        return page(vipsOf(doctorId).stream().filter(v -> ids.contains(str(v, "id"))).collect(Collectors.toList()), p);
    }

    /** One member's plans of that status running in the range, each study dated. */
    synchronized JsonObject interventionPlans(String token, Map<String, String> p) {
        String vipId = str(find(vipsOf(doctorId(token)), "id", need(p, "vipId"), "会员不存在"), "id");
        String status = p.get("status");
        LocalDate from = day(need(p, "startDate")), to = day(need(p, "endDate"));
        JsonArray list = new JsonArray();
        for (JsonObject a : assignments) {
            if (!vipId.equals(str(a, "vipId")) || !(blank(status) || status.equals(str(a, "status"))) || !runs(a, from, to)) continue;
            JsonObject plan = find(plans, "id", str(a, "planId"), "方案不存在").deepCopy();
            LocalDate start = LocalDate.parse(str(a, "start"));
            plan.addProperty("startDate", TIME.format(start.atStartOfDay()));
            plan.addProperty("status", str(a, "status"));
            list.add(dated(plan, start));
        }
        return pageOf(list, list.size());
    }

    /** Per day: percent of the running plans not done ("1"), low ("2") and middle ("3"; "4" high). */
    synchronized JsonObject rates(String token, Map<String, String> p) {
        List<JsonObject> mine = assignmentsOf(doctorId(token));
        LocalDate from = day(need(p, "startDate")), to = day(need(p, "endDate"));
        if (to.isBefore(from) || from.plusDays(366).isBefore(to)) throw new ApiError("400", "日期范围错误");
        JsonObject out = new JsonObject();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            LocalDate day = d;
            List<String> statuses = mine.stream().filter(a -> runs(a, day, day)).map(a -> str(a, "status")).collect(Collectors.toList());
            JsonObject survey = new JsonObject();
            String[] keys = {"undo", "low", "middle"};
            for (int i = 0; i < keys.length; i++) {
                String status = String.valueOf(i + 1);
                long n = statuses.stream().filter(status::equals).count();
                survey.addProperty(keys[i], statuses.isEmpty() ? 0 : Math.round(n * 1000f / statuses.size()) / 10f);
            }
            out.add(d.toString(), survey);
        }
        return out;
    }

    /** Pushed counts: members with a plan running yesterday (what home shows and its links open), by status. */
    synchronized JsonObject planNum(String doctorId) {
        LocalDate day = LocalDate.now().minusDays(1);
        Map<String, List<String>> byStatus = new LinkedHashMap<>();
        for (JsonObject a : assignmentsOf(doctorId)) {
            if (!runs(a, day, day)) continue;
            List<String> ids = byStatus.computeIfAbsent(str(a, "status"), k -> new ArrayList<>());
            if (!ids.contains(str(a, "vipId"))) ids.add(str(a, "vipId"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", "interventionPlan");
        out.addProperty("undoNum", byStatus.getOrDefault("1", List.of()).size());
        out.addProperty("lowNum", byStatus.getOrDefault("2", List.of()).size());
        out.addProperty("middleNum", byStatus.getOrDefault("3", List.of()).size());
        return out;
    }

    // ---- questionnaires ------------------------------------------------------------------------

    private JsonObject qaOut(JsonObject q) {
        JsonObject out = q.deepCopy();
        if (q.has("qaId")) {
            JsonObject t = find(qas, "id", str(q, "qaId"), "问卷不存在");
            out.addProperty("title", str(t, "title"));
            out.addProperty("typeLabel", str(t, "typeLabel"));
        }
        return out;
    }

    /** Without vipId the questionnaires to send; with it, that member's answered ones. */
    synchronized JsonObject questionnaires(String token, Map<String, String> p) {
        String vipId = p.get("vipId"), title = p.get("title");
        if (!blank(vipId)) find(vipsOf(doctorId(token)), "id", vipId, "会员不存在");
        else doctor(token);
        return page(qas.stream().filter(q -> blank(vipId) ? !q.has("vipId") : vipId.equals(str(q, "vipId")))
                .map(this::qaOut).filter(q -> has(q, title, "title")).collect(Collectors.toList()), p);
    }

    synchronized JsonObject questionnaire(String token, String id) {
        String doctorId = doctorId(token);
        JsonObject q = find(qas, "id", id, "问卷不存在");
        if (q.has("vipId")) find(vipsOf(doctorId), "id", str(q, "vipId"), "问卷不存在");
        return qaOut(q);
    }
}
