// Stands in for the app's backend (which can't be had): every path the app calls, answered from the state in Db.
// Answers are {"code","msg","result"} with the field names the app's Gson beans read.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import static stubserver.Db.d;
import static stubserver.Db.fmt;
import static stubserver.Db.i;
import static stubserver.Db.now;
import static stubserver.Db.s;
import static stubserver.Db.time;

class Api {
    static class Req {
        String path, cookie, fileName;
        final Map<String, String> p = new HashMap<>();
        JsonObject me;
        byte[] file;
    }

    /** Paths that refuse without a session member. */
    private static final Set<String> MEMBER = new HashSet<>(Arrays.asList(
            "/app/member/selectById", "/app/member/updateMemberInfo", "/token/identification", "/app/member/updateById",
            "/token/updateMemberInfo", "/app/member/myFriendList", "/app/building/memberLikeOrCollect",
            "/app/building/collectBuildList", "/app/building/selectReportList", "/app/headlines/headlinesDataDZ",
            "/app/headlines/headlinesDataSC", "/api/customer/insertCustomer", "/api/customer/selectCustomerList",
            "/api/customer/selectCustomerDetailById", "/api/customer/selectCustomerById", "/api/customer/insertVisitInfo",
            "/api/customer/updateById", "/api/customer/selectReportCustomerList", "/api/customer/selectReportCustomer",
            "/api/customer/updateReportCustomerById", "/api/intention/selectIntentionCustomerList",
            "/api/intention/insertIntentionCustomerBO", "/app/appFeedback/insertShandHousing", "/api/customer/insertCommentInfo",
            "/app/member/evaluateList", "/app/recommend/withdrawal", "/api/pushLog/selectUnreadPushLogCount",
            "/api/pushLog/selectPushLogDetail", "/api/pushLog/updateById", "/image/imageUpload", "/app/member/bankList",
            "/app/recommend/incomeList", "/app/recommend/withdrawalList", "/api/pushLog/selectPushLogList",
            "/app/member/companyMemberList", "/api/customer/selectSnatchList", "/api/customer/snatchCustomer",
            "/api/intention/insertIntentionCustomer", "/api/intention/insertCustomerIntention"));

    private final Db db;
    private Req r;
    private int me;

    Api(Db db) {
        this.db = db;
    }

    Object handle(Req req) {
        r = req;
        me = i(r.me, "id");
        if (r.me == null && MEMBER.contains(r.path)) return err("902000", "请先登录");
        switch (r.path) {
            // account
            case "/token/login": return login();
            case "/token/getSMSCode": return smsCode();
            case "/app/member/selectById": return ok(userInfo(r.me));
            case "/app/member/updateMemberInfo": return updateMember();
            case "/token/identification": return identification();
            case "/app/member/updateById": return certify();
            case "/token/updateMemberInfo": return ok(pick(r.me, "id", "type", "approveStatus", "approverType", "agentType"));
            case "/app/member/myFriendList": return friends();
            case "/login/register.html": return registerPage();
            case "/login/register": return register();
            // catalogue
            case "/city/selectCity": return cities();
            case "/app/dataDictItem/selectDataDictItem": return ok(db.root.getAsJsonObject("dicts").get(p("value")) == null ? new JsonArray() : db.root.getAsJsonObject("dicts").get(p("value")));
            case "/app/businesscircle/list": return ok(list(db.where("circles", "townId", p("townId"))));
            case "/app/image/list": return ok(list(p("type").isEmpty() ? db.all("banners") : db.where("banners", "type", p("type"))));
            // buildings
            case "/app/building/buildList": return buildList();
            case "/app/building/buildDetails": return buildDetails();
            case "/app/building/memberLikeOrCollect": return likeOrCollect();
            case "/app/building/collectBuildList": return collectBuildList();
            case "/app/building/selectTown": return selectTown();
            case "/app/building/selectMap": return selectMap();
            case "/app/buildingDynamic/selectBuildingDynamic": return ok(list(newest(db.where("dynamics", "buildId", p("buildId")))));
            case "/app/building/selectReportList": return reportList();
            case "/floor/floorInfShare.html": return floorPage();
            // headlines
            case "/app/headlines/findHeadlinesAllType": return ok(list(db.all("headlineTypes")));
            case "/app/headlines/findHeadlinesList": return newsList();
            case "/app/headlines/findHeadlineById": return newsDetail();
            case "/app/headlines/headlinesDataDZ": return newsLike();
            case "/app/headlines/headlinesDataSC": return newsCollect();
            case "/app/headlines/findDzList": return newsCollected();
            case "/app/headlines/headlinesDatafx": return newsPage();
            // customers
            case "/api/customer/insertCustomer": return insertCustomer();
            case "/api/customer/selectCustomerList": return customerList();
            case "/api/customer/selectCustomerDetailById": return customerDetail();
            case "/api/customer/selectCustomerById": return customerById();
            case "/api/customer/insertVisitInfo": return insertVisit();
            case "/api/customer/updateById": return giveUp();
            case "/api/customer/selectReportCustomerList": return verifyList();
            case "/api/customer/selectReportCustomer": return verifyDetail();
            case "/api/customer/updateReportCustomerById": return verify();
            case "/api/customer/insertCommentInfo": return evaluate();
            case "/api/customer/selectSnatchList": return snatchList();
            case "/api/customer/snatchCustomer": return snatch();
            case "/api/intention/selectIntentionCustomerList": return intentionList();
            case "/api/intention/insertIntentionCustomerBO": return reportIntention();
            case "/api/intention/insertIntentionCustomer": return addIntention();
            case "/api/intention/insertCustomerIntention": return addFollow();
            // member extras
            case "/app/appFeedback/insertShandHousing": return feedback();
            case "/app/member/evaluateList": return evaluateList();
            case "/app/member/companyMemberList": return companyMembers();
            case "/app/member/bankList": return bankList();
            case "/app/recommend/incomeList": return paged(mine("incomes"), "id", "crtime", "title", "amt");
            case "/app/recommend/withdrawalList": return paged(mine("withdrawals"), "id", "createTime", "amt", "status", "openBank", "cardNum");
            case "/app/recommend/withdrawal": return withdrawal();
            // push log and images
            case "/api/pushLog/selectUnreadPushLogCount": return unread();
            case "/api/pushLog/selectPushLogList": return pushLogList();
            case "/api/pushLog/selectPushLogDetail": return pushLog(false);
            case "/api/pushLog/updateById": return pushLog(true);
            case "/image/imageUpload": return upload();
            default: return null;
        }
    }

    // ---------------------------------------------------------------- envelope and helpers

    static JsonObject ok(JsonElement result) {
        return env("0", "操作成功", result);
    }

    static JsonObject err(String code, String msg) {
        return env(code, msg, null);
    }

    static JsonObject env(String code, String msg, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (result != null) o.add("result", result);
        return o;
    }

    private String p(String k) {
        String v = r.p.get(k);
        return v == null ? "" : v.trim();
    }

    private static JsonArray list(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    private static JsonObject pick(JsonObject src, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) if (src.has(f)) o.add(f, src.get(f));
        return o;
    }

    private static List<JsonObject> newest(List<JsonObject> l) {
        Collections.sort(l, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = s(b, "createTime").compareTo(s(a, "createTime"));
                return c != 0 ? c : i(b, "id") - i(a, "id");
            }
        });
        return l;
    }

    /** {"list":[page of items],"totalPage":n} for pageNumber (1-based) and pageSize. */
    private JsonObject page(List<JsonObject> items) {
        int size = p("pageSize").isEmpty() ? 10 : Math.max(1, (int) d(p("pageSize")));
        int num = Math.max(1, (int) d(p("pageNumber")));
        JsonObject o = new JsonObject();
        o.add("list", list(items.subList(Math.min(items.size(), (num - 1) * size), Math.min(items.size(), num * size))));
        o.addProperty("totalPage", (items.size() + size - 1) / size);
        return o;
    }

    private JsonObject paged(List<JsonObject> items, String... fields) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : newest(items)) l.add(pick(o, fields));
        return ok(page(l));
    }

    private List<JsonObject> mine(String coll) {
        return db.where(coll, "memberId", "" + me);
    }

    private static String name(JsonObject m) {
        return s(m, "realName").isEmpty() ? s(m, "nickName") : s(m, "realName");
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void push(int memberId, String title, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("memberId", memberId);
        o.addProperty("title", title);
        o.addProperty("content", content);
        o.addProperty("createTime", now());
        o.addProperty("status", "1");
        db.add("pushLogs", o);
    }

    private static JsonArray parseArray(String v) {
        try {
            JsonElement e = new JsonParser().parse(v);
            return e.isJsonArray() ? e.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- account

    private Object login() {
        JsonObject m = db.get("members", "phone", p("phone"));
        if (m == null || p("password").isEmpty() || !s(m, "password").equals(p("password"))) return err("1", "手机号或密码错误");
        if (r.p.containsKey("deviceToken")) m.addProperty("deviceToken", p("deviceToken"));
        String sid = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
        db.sessions.put(sid, i(m, "id"));
        r.cookie = "JSESSIONID=" + sid + "; Path=/";
        JsonObject res = new JsonObject();
        res.add("account", pick(m, "id", "type", "approveStatus", "approverType", "realName", "nickName", "headImg", "myInviteCode"));
        return ok(res);
    }

    private String region(JsonObject m, String field) {
        return s(db.get("regions", "id", s(m, field)), "name");
    }

    private JsonObject userInfo(JsonObject m) {
        JsonObject u = pick(m, "id", "type", "approveStatus", "approverType", "agentType", "realName", "nickName", "headImg",
                "myInviteCode", "phone", "deviceToken", "identitycardImg", "agentBonusAvailable", "agentBonusToBeSettled", "addr", "address");
        for (String f : new String[]{"province", "city", "town", "wprovince", "wcity", "wtown"})
            u.addProperty(f + "Name", region(m, f + "Id"));
        return u;
    }

    private Object smsCode() {
        if (!p("phone").matches("1\\d{10}")) return err("1", "请输入正确的手机号");
        String code = String.format(Locale.ROOT, "%06d", new Random().nextInt(1000000));
        db.smsCodes.put(p("phone"), code);
        db.smsExpiry.put(p("phone"), System.currentTimeMillis() + 5 * 60 * 1000);
        System.out.println("[backend stand-in] SMS code for " + p("phone") + ": " + code);
        return err("11008", "验证码发送成功");
    }

    private Object updateMember() {
        if ((int) d(p("id")) != me) return err("1", "只能修改自己的资料");
        JsonObject m = r.me;
        String phone = p("phone");
        if (!phone.isEmpty() && !phone.equals(s(m, "phone"))) {
            if (!p("code").equals(db.smsCodes.get(phone)) || db.smsExpiry.get(phone) < System.currentTimeMillis())
                return err("1", "验证码错误或已过期");
            if (db.get("members", "phone", phone) != null) return err("1", "该手机号已被使用");
            db.smsCodes.remove(phone);
            m.addProperty("phone", phone);
        }
        for (String f : new String[]{"headImg", "nickName", "provinceId", "cityId", "townId", "wprovinceId", "wcityId", "wtownId", "addr", "address"})
            if (r.p.containsKey(f)) m.addProperty(f, p(f));
        return ok(null);
    }

    private Object identification() {
        if (p("realName").isEmpty() || p("certificateImg").isEmpty()) return err("1", "请填写公司名称并上传证件");
        JsonObject m = r.me;
        m.addProperty("type", "1");
        m.addProperty("approveStatus", "0");
        for (String f : new String[]{"realName", "certificateImg", "provinceId", "cityId", "townId", "addr", "address"})
            if (r.p.containsKey(f)) m.addProperty(f, p(f));
        return ok(null);
    }

    private Object certify() {
        if (!p("id").isEmpty() && (int) d(p("id")) != me) return err("1", "只能认证自己的账号");
        if (p("identitycardImg").length() <= 10) return err("1", "请上传身份证照片");
        r.me.addProperty("identitycardImg", p("identitycardImg"));
        if (r.p.containsKey("realName")) r.me.addProperty("realName", p("realName"));
        return ok(null);
    }

    /** "1" certified, "2" certification rejected, "0" not certified. */
    private static String certState(JsonObject m) {
        if ("2".equals(s(m, "approveStatus"))) return "2";
        String t = s(m, "type");
        return t.equals("2") || t.equals("3") || (t.equals("1") && "1".equals(s(m, "approveStatus"))) ? "1" : "0";
    }

    private Object friends() {
        int[] counts = new int[3];
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : db.where("members", "inviterCode", s(r.me, "myInviteCode"))) {
            String st = certState(m);
            counts["1".equals(st) ? 0 : "2".equals(st) ? 2 : 1]++;
            String q = p("queryParam");
            if (!q.isEmpty() && !(s(m, "phone") + name(m) + s(m, "nickName")).contains(q)) continue;
            JsonObject f = pick(m, "id", "phone", "realName", "nickName");
            f.addProperty("type", st);
            l.add(f);
        }
        JsonObject res = new JsonObject();
        res.addProperty("certifiedNum", counts[0]);
        res.addProperty("uncertifiedNum", counts[1]);
        res.addProperty("rejectNum", counts[2]);
        res.add("pages", page(l));
        return ok(res);
    }

    private Object registerPage() {
        return "<html><head><meta charset=\"utf-8\"><title>注册</title></head><body><h1>注册经纪人</h1>"
                + "<form method=\"post\" action=\"/login/register\"><input type=\"hidden\" name=\"code\" value=\"" + esc(p("code")) + "\">"
                + "<p>手机号 <input name=\"phone\"></p><p>密码 <input name=\"password\" type=\"password\"></p>"
                + "<p>昵称 <input name=\"nickName\"></p><p><button type=\"submit\">注册</button></p></form></body></html>";
    }

    private Object register() {
        if (!p("phone").matches("1\\d{10}") || p("password").isEmpty()) return err("1", "请输入手机号和密码");
        if (db.get("members", "phone", p("phone")) != null) return err("1", "该手机号已注册");
        JsonObject m = new JsonObject();
        m.addProperty("phone", p("phone"));
        m.addProperty("password", p("password"));
        m.addProperty("nickName", p("nickName").isEmpty() ? p("phone") : p("nickName"));
        m.addProperty("realName", "");
        m.addProperty("headImg", "");
        m.addProperty("identitycardImg", "");
        m.addProperty("deviceToken", "");
        m.addProperty("type", "4");
        m.addProperty("approveStatus", "0");
        m.addProperty("approverType", "0");
        m.addProperty("agentType", "0");
        m.addProperty("agentBonusAvailable", "0.00");
        m.addProperty("agentBonusToBeSettled", "0.00");
        m.addProperty("inviterCode", p("code"));
        db.add("members", m);
        m.addProperty("myInviteCode", "INV" + i(m, "id"));
        return ok(pick(m, "id", "myInviteCode"));
    }

    // ---------------------------------------------------------------- catalogue and buildings

    private Object cities() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : db.all("regions"))
            if (p("pid").isEmpty() ? s(g, "level").equals(p("type")) : s(g, "pid").equals(p("pid")))
                l.add(pick(g, "id", "name", "shortName", "pid"));
        return ok(list(l));
    }

    private JsonObject building(String id) {
        return id.isEmpty() ? null : db.byId("buildings", (int) d(id));
    }

    private JsonObject buildItem(JsonObject b, int uid) {
        JsonObject o = pick(b, "id", "projectName", "minTotalPrice", "maxTotalPrice", "minPrice", "maxPrice", "labelName",
                "likeCount", "latX", "lonY", "lookStart", "lookEnd", "install");
        o.addProperty("imgs", s(b, "cover"));
        o.addProperty("likeState", db.has("buildingLikes", uid + ":" + i(b, "id")) ? "1" : "0");
        o.addProperty("collectState", db.has("buildingCollects", uid + ":" + i(b, "id")) ? "1" : "0");
        return o;
    }

    private boolean is(JsonObject b, String field, String param) {
        return p(param).isEmpty() || s(b, field).equals(p(param));
    }

    private Object buildList() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : db.all("buildings")) {
            if (!is(b, "cityId", "cityId") || !is(b, "townId", "townId") || !is(b, "businesscircleId", "businesscircleId")
                    || !is(b, "property", "property") || !is(b, "commissionLevel", "commissionLevel") || !is(b, "holdingSpeed", "holdingSpeed"))
                continue;
            if (("1".equals(p("isRecommended")) || "1".equals(p("seq"))) && !"1".equals(s(b, "isRecommended"))) continue;
            if (("1".equals(p("isNew")) || "2".equals(p("seq"))) && !"1".equals(s(b, "isNew"))) continue;
            if (!s(b, "projectName").contains(p("projectName"))) continue;
            boolean rooms = p("roomNum").isEmpty(), hand = p("handDateld").isEmpty();
            int n = (int) d(p("roomNum"));
            for (JsonElement a : b.getAsJsonArray("aparts")) {
                int rn = i(a.getAsJsonObject(), "roomNum");
                rooms |= n >= 6 ? rn >= 6 : rn == n;
            }
            for (JsonElement h : b.getAsJsonArray("hands")) hand |= s(h.getAsJsonObject(), "handDateId").equals(p("handDateld"));
            if (!rooms || !hand) continue;
            double minA = d(s(b, "minArea")), maxA = d(s(b, "maxArea"));
            if (!p("minArea").isEmpty() && !p("maxArea").isEmpty() && (maxA < d(p("minArea")) || minA > d(p("maxArea")))) continue;
            if (!p("maxAreaStr").isEmpty() && maxA < d(p("maxAreaStr").replaceAll("[^0-9.]", ""))) continue;
            l.add(b);
        }
        final String key = !p("priceSeq").isEmpty() ? "minPrice" : "minTotalPrice";
        final int dir = "2".equals(p("priceSeq")) || "2".equals(p("priceTotalSeq")) ? -1 : 1;
        if (!p("priceSeq").isEmpty() || !p("priceTotalSeq").isEmpty())
            Collections.sort(l, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return dir * Double.compare(d(s(a, key)), d(s(b, key)));
                }
            });
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject b : l) items.add(buildItem(b, me));
        return ok(page(items));
    }

    private Object buildDetails() {
        JsonObject b = building(p("id"));
        if (b == null) return err("1", "楼盘不存在");
        JsonObject o = buildItem(b, me);
        for (Map.Entry<String, JsonElement> e : b.entrySet()) if (!o.has(e.getKey())) o.add(e.getKey(), e.getValue());
        JsonArray imgs = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("photos")) {
            JsonObject img = e.getAsJsonObject().deepCopy();
            img.addProperty("buildId", i(b, "id"));
            imgs.add(img);
        }
        o.addProperty("imgs", imgs.toString());
        o.addProperty("aparts", b.get("aparts").toString());
        o.addProperty("hands", b.get("hands").toString());
        o.remove("photos");
        o.remove("cover");
        return ok(o);
    }

    private Object likeOrCollect() {
        JsonObject b = building(p("bulidingId"));
        if (b == null) return err("1", "楼盘不存在");
        String key = me + ":" + i(b, "id");
        if ("1".equals(p("type"))) {
            if (db.has("buildingLikes", key)) return err("1", "已赞过");
            db.toggle("buildingLikes", key);
            b.addProperty("likeCount", "" + (i(b, "likeCount") + 1));
            return ok(null);
        }
        if (!"2".equals(p("type"))) return err("1", "类型错误");
        return env("0", db.toggle("buildingCollects", key) ? "收藏成功" : "已取消收藏", null);
    }

    private Object collectBuildList() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : db.all("buildings")) if (db.has("buildingCollects", me + ":" + i(b, "id"))) l.add(buildItem(b, me));
        JsonObject res = new JsonObject();
        res.add("list", list(l));
        res.addProperty("totalPage", l.isEmpty() ? 0 : 1);
        return ok(res);
    }

    private Object selectTown() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : db.where("regions", "pid", p("cityId"))) {
            int count = db.where("buildings", "townId", s(t, "id")).size();
            if (count == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("townId", i(t, "id"));
            o.addProperty("townName", s(t, "name"));
            o.addProperty("buildCount", count);
            o.add("lat", t.get("lat"));
            o.add("lon", t.get("lon"));
            l.add(o);
        }
        return ok(list(l));
    }

    private Object selectMap() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : db.all("buildings")) if (is(b, "townId", "townId")) l.add(buildItem(b, me));
        JsonObject res = new JsonObject();
        res.add("list", list(l));
        res.addProperty("totalPage", l.isEmpty() ? 0 : 1);
        return ok(res);
    }

    private Object floorPage() {
        JsonObject b = building(p("id"));
        if (b == null) return "<html><body>楼盘不存在</body></html>";
        return "<html><head><meta charset=\"utf-8\"><title>" + esc(s(b, "projectName")) + "</title></head><body><h1>"
                + esc(s(b, "projectName")) + "</h1><img src=\"" + esc(s(b, "cover")) + "\"><p>" + esc(s(b, "minPrice")) + "-"
                + esc(s(b, "maxPrice")) + "元/㎡</p><p>" + esc(s(b, "addr")) + "</p><p>" + esc(s(b, "note")) + "</p>"
                + "<a href=\"/login/register.html?code=" + esc(p("myInviteCode")) + "&amp;id=" + esc(p("userId")) + "\">注册成为经纪人</a></body></html>";
    }

    // ---------------------------------------------------------------- headlines

    private int reader() {
        return r.me != null ? me : (int) d(p("userId"));
    }

    private JsonObject newsItem(JsonObject h, int uid) {
        JsonObject o = pick(h, "id", "type", "theme", "introduction", "img", "createTime", "updateTime", "thumbsUp");
        if (db.has("headlineLikes", uid + ":" + i(h, "id"))) o.addProperty("headlineIdDz", s(h, "id"));
        if (db.has("headlineCollects", uid + ":" + i(h, "id"))) o.addProperty("headlineIdSc", s(h, "id"));
        return o;
    }

    private Object newsList() {
        String type = "-1".equals(p("type")) ? "" : p("type");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject h : newest(db.all("headlines"))) if (type.isEmpty() || s(h, "type").equals(type)) l.add(newsItem(h, reader()));
        return ok(page(l));
    }

    private Object newsDetail() {
        JsonObject h = db.byId("headlines", (int) d(p("id")));
        if (h == null) return err("1", "头条不存在");
        h.addProperty("readTime", i(h, "readTime") + 1);
        JsonObject o = newsItem(h, reader());
        for (String f : new String[]{"note", "readTime", "name", "startTime"}) o.add(f, h.get(f));
        return ok(o);
    }

    private Object newsLike() {
        JsonObject h = db.byId("headlines", (int) d(p("id")));
        if (h == null) return err("1", "头条不存在");
        String key = me + ":" + i(h, "id");
        if (db.has("headlineLikes", key)) return err("1", "已赞过");
        db.toggle("headlineLikes", key);
        h.addProperty("thumbsUp", "" + (i(h, "thumbsUp") + 1));
        return ok(null);
    }

    private Object newsCollect() {
        JsonObject h = db.byId("headlines", (int) d(p("id")));
        if (h == null) return err("1", "头条不存在");
        return env("0", db.toggle("headlineCollects", me + ":" + i(h, "id")) ? "收藏成功" : "已取消收藏", null);
    }

    private Object newsCollected() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject h : newest(db.all("headlines")))
            if (db.has("headlineCollects", reader() + ":" + i(h, "id"))) l.add(newsItem(h, reader()));
        return ok(list(l));
    }

    private Object newsPage() {
        JsonObject h = db.byId("headlines", (int) d(p("id")));
        if (h == null) return "<html><body>头条不存在</body></html>";
        return "<html><head><meta charset=\"utf-8\"><title>" + esc(s(h, "theme")) + "</title></head><body><h1>" + esc(s(h, "theme"))
                + "</h1><p>" + esc(s(h, "name")) + " " + esc(s(h, "createTime")) + "</p>" + s(h, "note") + "</body></html>";
    }

    // ---------------------------------------------------------------- customers, reports, visits, deals

    /** As seen by viewer: "1" brings the customer himself, "2" an on-site agent brings it, "3" I bring it for another, "4" awaiting an agent. */
    private static String guestStatus(JsonObject c, int viewer) {
        int agent = i(c, "memberId");
        if (agent != 0 && viewer != i(c, "reportManId") && viewer == agent) return "3";
        if ("1".equals(s(c, "receiveType"))) return "1";
        return agent == 0 ? "4" : "2";
    }

    private List<JsonObject> records(JsonObject c) {
        return db.where("records", "customerId", s(c, "id"));
    }

    private JsonObject customerRow(JsonObject c, int viewer) {
        JsonObject o = pick(c, "id", "name", "phone", "sex", "type", "createTime", "updateTime", "memberId", "reportManId", "comment", "sameNum");
        if (viewer != me) o.addProperty("phone", s(c, "phone").replaceAll("^(\\d{3})\\d{4}", "$1****"));
        o.addProperty("guestStatus", guestStatus(c, viewer));
        List<JsonObject> recs = records(c);
        o.addProperty("status", recs.isEmpty() ? "0" : s(recs.get(recs.size() - 1), "status"));
        if (!recs.isEmpty()) o.add("createTime", recs.get(recs.size() - 1).get("createTime"));
        o.addProperty("num", recs.isEmpty() ? "" : s(recs.get(0), "num"));
        JsonObject agent = db.byId("members", i(c, "memberId")), rep = db.byId("members", i(c, "reportManId"));
        o.addProperty("memberName", name(agent));
        o.addProperty("memberPhone", s(agent, "phone"));
        o.addProperty("reportManName", name(rep));
        o.addProperty("reportManPhone", s(rep, "phone"));
        return o;
    }

    private boolean mineCustomer(JsonObject c) {
        return c != null && (i(c, "reportManId") == me || i(c, "memberId") == me);
    }

    private static String later(String from, String num, String dateType) {
        long unit = "1".equals(dateType) ? 24L * 3600 * 1000 : 3600 * 1000L;
        return fmt(time(from) + (long) (d(num) * unit));
    }

    /** Creates one report record per element of customerBOList, in group c or a new group; returns an error or the group. */
    private Object report(JsonObject c) {
        JsonArray bos = parseArray(p("customerBOList"));
        if (bos == null || bos.size() == 0) return err("1", "请选择报备楼盘");
        for (JsonElement e : bos) {
            JsonObject bo = e.getAsJsonObject();
            JsonObject b = building(s(bo, "buildingId"));
            String phone = s(bo, "phone");
            if (b == null) return err("1", "楼盘不存在");
            if (s(bo, "name").isEmpty() || phone.length() != 11) return err("1", "请填写客户姓名和11位手机号");
            if (phone.contains("*") && "1".equals(s(b, "install"))) return err("1", s(b, "projectName") + "需要报备完整手机号");
            for (JsonObject rec : db.where("records", "buildingId", s(b, "id"))) {
                JsonObject other = db.byId("customers", i(rec, "customerId"));
                if (!"2".equals(s(rec, "status")) && !"1".equals(s(other, "giveUp")) && s(other, "phone").equals(phone)
                        && time(s(rec, "protectDate")) > System.currentTimeMillis())
                    return err("1", "该客户已在保护期内被报备：" + s(b, "projectName"));
            }
        }
        JsonObject first = bos.get(0).getAsJsonObject();
        if (c == null) {
            c = new JsonObject();
            for (String f : new String[]{"name", "phone", "sex", "receiveType"}) c.addProperty(f, s(first, f));
            c.addProperty("reportManId", me);
            c.addProperty("memberId", "1".equals(s(first, "receiveType")) ? me : 0);
            c.addProperty("type", "1");
            c.addProperty("comment", "");
            c.addProperty("createTime", now());
            db.add("customers", c);
            c.addProperty("sameNum", String.format(Locale.ROOT, "S%04d", i(c, "id")));
        } else if (c.remove("giveUp") != null) c.addProperty("type", "1");
        for (JsonElement e : bos) {
            JsonObject bo = e.getAsJsonObject(), b = building(s(bo, "buildingId")), rec = new JsonObject();
            rec.addProperty("sameNum", s(c, "sameNum"));
            rec.addProperty("customerId", i(c, "id"));
            rec.addProperty("buildingId", i(b, "id"));
            rec.addProperty("buildingName", s(b, "projectName"));
            rec.addProperty("status", "0");
            rec.addProperty("createTime", now());
            rec.addProperty("protectDate", later(now(), s(b, "bbDayNum"), s(b, "bbDateType")));
            long guest = (long) d(s(bo, "guestTime"));
            rec.addProperty("guestTime", guest > 0 ? fmt(guest) : "");
            for (String f : new String[]{"managerName", "managerPhone", "receiveType", "note"}) rec.addProperty(f, s(bo, f));
            db.add("records", rec);
            rec.addProperty("num", String.format(Locale.ROOT, "N%04d", i(rec, "id")));
            for (JsonObject m : db.all("members"))
                if (canReview(m, rec)) push(i(m, "id"), "新的报备待审核", s(c, "name") + " 报备到 " + s(b, "projectName"));
        }
        return c;
    }

    private Object insertCustomer() {
        JsonObject c = null;
        if (!p("id").isEmpty()) {
            c = db.byId("customers", (int) d(p("id")));
            if (!mineCustomer(c)) return err("1", "客户不存在");
        }
        Object res = report(c);
        return res instanceof JsonObject && ((JsonObject) res).has("code") ? res : env("0", "报备成功", null);
    }

    private Object customerList() {
        int mid = p("memberId").isEmpty() ? me : (int) d(p("memberId"));
        String type = p("type"), q = p("queryParam");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : newest(db.all("customers"))) {
            if (i(c, "reportManId") != mid && i(c, "memberId") != mid) continue;
            boolean gone = "1".equals(s(c, "giveUp"));
            if (!type.isEmpty() && !type.equals("0") && (type.equals("4") ? !gone : gone || !type.equals(s(c, "type")))) continue;
            if (!(s(c, "name") + " " + s(c, "phone")).contains(q)) continue;
            l.add(customerRow(c, mid));
        }
        return ok(page(l));
    }

    private JsonObject recordVO(JsonObject rec, JsonObject c) {
        JsonObject o = pick(rec, "id", "num", "sameNum", "buildingId", "buildingName", "createTime", "protectDate", "status",
                "describeInfo", "approveTime", "guestTime", "receiveType");
        o.addProperty("isFlow", 1);
        o.addProperty("comment", s(c, "comment"));
        return o;
    }

    private Object customerDetail() {
        JsonObject c = db.get("customers", "sameNum", p("sameNum"));
        if (c == null) return err("1", "客户不存在");
        JsonArray vo = new JsonArray(), intents = new JsonArray();
        String second = p("secondType");
        for (JsonObject rec : records(c)) {
            if (second.equals("1") || second.equals("2") && !db.where("visits", "num", s(rec, "num")).isEmpty()) vo.add(recordVO(rec, c));
            if (second.equals("3")) for (JsonObject deal : db.where("deals", "num", s(rec, "num"))) {
                JsonObject o = recordVO(rec, c);
                o.add("dealTime", deal.get("dealTime"));
                o.add("dealStatus", deal.get("dealStatus"));
                vo.add(o);
            }
        }
        if (second.equals("4")) for (JsonObject in : db.where("intentions", "sameNum", s(c, "sameNum")))
            intents.add(pick(in, "id", "name", "phone", "isReport"));
        JsonObject res = new JsonObject();
        res.add("customerVOList", vo);
        res.add("customerFlowVOList", new JsonArray());
        res.add("intentionCustomerVOList", intents);
        return ok(res);
    }

    private Object customerById() {
        JsonObject rec = db.get("records", "num", p("num"));
        JsonObject c = db.get("customers", "sameNum", p("sameNum").isEmpty() ? s(rec, "sameNum") : p("sameNum"));
        if (c == null) return err("1", "客户不存在");
        JsonArray visits = new JsonArray(), deals = new JsonArray(), dicts = new JsonArray();
        for (JsonObject v : db.where("visits", "sameNum", s(c, "sameNum")))
            if (rec == null || s(v, "num").equals(s(rec, "num")))
                visits.add(pick(v, "visitTime", "visitImg", "customerImg", "deal", "reasonType", "reason"));
        for (JsonObject dl : db.where("deals", "sameNum", s(c, "sameNum")))
            if (rec == null || s(dl, "num").equals(s(rec, "num")))
                deals.add(pick(dl, "dealTime", "roomNumber", "confirmOrder", "dealStatus", "buildingName"));
        for (String id : s(c, "dictValue").split(","))
            for (JsonElement e : db.root.getAsJsonObject("dicts").getAsJsonArray("rating"))
                if (s(e.getAsJsonObject(), "id").equals(id)) dicts.add(s(e.getAsJsonObject(), "name"));
        JsonObject res = pick(c, "comment", "score", "reason", "refuseNote");
        res.add("customerVisitList", visits);
        res.add("customerDealList", deals);
        res.add("dataDictItemDTOS", dicts);
        return ok(res);
    }

    private Object insertVisit() {
        JsonObject rec = db.byId("records", (int) d(p("customerId")));
        if (rec == null) rec = db.get("records", "num", p("num"));
        JsonObject c = rec == null ? null : db.byId("customers", i(rec, "customerId"));
        if (!mineCustomer(c)) return err("1", "报备记录不存在");
        if (!"1".equals(s(rec, "status"))) return err("1", "报备未审核通过，不能添加到访");
        if (p("visitTime").isEmpty() || p("visitImg").isEmpty() || p("customerImg").isEmpty()) return err("1", "请填写到访时间并上传照片");
        JsonArray bos = "1".equals(p("deal")) ? parseArray(p("customerDealBOList")) : new JsonArray();
        if (bos == null || "1".equals(p("deal")) && bos.size() == 0) return err("1", "请添加成交楼盘");
        if (!"1".equals(p("deal")) && p("reasonType").isEmpty()) return err("1", "请选择未成交原因");
        JsonObject v = new JsonObject();
        v.addProperty("num", s(rec, "num"));
        v.addProperty("sameNum", s(rec, "sameNum"));
        v.addProperty("createTime", now());
        for (String f : new String[]{"visitTime", "visitImg", "customerImg", "deal", "reasonType", "reason", "visitNote"}) v.addProperty(f, p(f));
        db.add("visits", v);
        for (JsonElement e : bos) {
            JsonObject bo = e.getAsJsonObject(), deal = new JsonObject();
            JsonObject b = building(s(bo, "dealBuildingId").isEmpty() ? s(rec, "buildingId") : s(bo, "dealBuildingId"));
            deal.addProperty("num", s(rec, "num"));
            deal.addProperty("sameNum", s(rec, "sameNum"));
            deal.addProperty("buildingId", i(b, "id"));
            deal.addProperty("buildingName", s(b, "projectName"));
            for (String f : new String[]{"roomNumber", "dealTime", "confirmOrder"}) deal.addProperty(f, s(bo, f));
            deal.addProperty("dealStatus", "0");
            db.add("deals", deal);
        }
        if (bos.size() > 0) c.addProperty("type", "3");
        else if ("1".equals(s(c, "type"))) c.addProperty("type", "2");
        JsonObject b = building(s(rec, "buildingId"));
        rec.addProperty("protectDate", later(now(), s(b, "sfDayNum"), s(b, "sfDateType")));
        return env("0", "添加到访成功", null);
    }

    private Object giveUp() {
        JsonObject c = db.get("customers", "sameNum", p("sameNum"));
        if (!mineCustomer(c)) return err("1", "客户不存在");
        if (p("reason").isEmpty() || p("refuseNote").isEmpty()) return err("1", "请选择原因并填写备注");
        c.addProperty("giveUp", "1"); // type keeps the stage at which the client was given up
        c.addProperty("reason", p("reason"));
        c.addProperty("refuseNote", p("refuseNote"));
        c.addProperty("updateTime", now());
        return env("0", "提交成功", null);
    }

    /** Approvers with approverType "1" review every record; others the records of buildings they lead. */
    private boolean canReview(JsonObject m, JsonObject rec) {
        if ("1".equals(s(m, "approverType"))) return true;
        JsonObject b = building(s(rec, "buildingId"));
        for (JsonElement e : b.getAsJsonArray("projectLeaderList"))
            if (s(e.getAsJsonObject(), "phone").equals(s(m, "phone"))) return true;
        return false;
    }

    private JsonObject verifyRow(JsonObject rec) {
        JsonObject c = db.byId("customers", i(rec, "customerId")), rep = db.byId("members", i(c, "reportManId"));
        JsonObject o = pick(rec, "id", "managerName", "managerPhone", "buildingName", "createTime", "guestTime", "status",
                "approveTime", "describeInfo", "receiveType");
        o.addProperty("name", s(c, "name"));
        o.addProperty("phone", s(c, "phone"));
        o.addProperty("realName", name(rep));
        o.addProperty("memberPhone", s(rep, "phone"));
        return o;
    }

    private Object verifyList() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject rec : newest(db.all("records"))) {
            if (!canReview(r.me, rec) || !p("status").isEmpty() && !p("status").equals(s(rec, "status"))) continue;
            JsonObject row = verifyRow(rec);
            if ((s(row, "name") + s(row, "phone") + s(row, "realName") + s(row, "buildingName")).contains(p("queryParam"))) l.add(row);
        }
        return ok(page(l));
    }

    /** The report records made by memberId, optionally for one building, by status and phone or name. */
    private Object reportList() {
        String mid = p("memberId").isEmpty() ? "" + me : p("memberId");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject rec : newest(db.all("records"))) {
            JsonObject c = db.byId("customers", i(rec, "customerId"));
            if (!s(c, "reportManId").equals(mid) || !is(rec, "buildingId", "buildId") || !is(rec, "status", "status")) continue;
            if (!(s(c, "name") + s(c, "phone")).contains(p("phone"))) continue;
            JsonObject row = verifyRow(rec);
            JsonObject agent = db.byId("members", i(c, "memberId"));
            if (agent != null) row.addProperty("memberPhone", s(agent, "phone"));
            l.add(row);
        }
        return ok(page(l));
    }

    private Object verifyDetail() {
        JsonObject rec = db.byId("records", (int) d(p("customerId")));
        return rec == null ? err("1", "记录不存在") : ok(verifyRow(rec));
    }

    private Object verify() {
        JsonObject rec = db.byId("records", (int) d(p("customerId")));
        if (rec == null || !canReview(r.me, rec)) return err("1", "无权审核该记录");
        if (!"0".equals(s(rec, "status"))) return err("1", "该记录已审核");
        if (!"1".equals(p("status")) && !"2".equals(p("status"))) return err("1", "审核状态错误");
        rec.addProperty("status", p("status"));
        rec.addProperty("approveTime", now());
        rec.addProperty("describeInfo", p("describeInfo"));
        rec.addProperty("approverId", me);
        JsonObject c = db.byId("customers", i(rec, "customerId"));
        push(i(c, "reportManId"), "1".equals(p("status")) ? "报备审核通过" : "报备审核驳回",
                s(c, "name") + " - " + s(rec, "buildingName") + ("1".equals(p("status")) ? "" : "：" + p("describeInfo")));
        return env("0", "提交成功", null);
    }

    private Object evaluate() {
        JsonObject c = db.byId("customers", (int) d(p("id")));
        if (c == null) c = db.get("customers", "sameNum", p("sameNum"));
        if (!mineCustomer(c)) return err("1", "客户不存在");
        if (!s(c, "comment").isEmpty()) return err("1", "该客户已评价");
        String[] ids = p("dictValue").split(",");
        if (ids.length != 3 || p("comment").isEmpty()) return err("1", "请完成三项评价并填写评语");
        for (String id : ids) if (d(id) < 45 || d(id) > 49) return err("1", "评价参数错误");
        c.addProperty("comment", p("comment"));
        c.addProperty("dictValue", p("dictValue"));
        c.addProperty("score", p("score"));
        JsonObject ev = new JsonObject();
        ev.addProperty("memberId", p("memberId").isEmpty() ? i(c, "memberId") : (int) d(p("memberId")));
        ev.addProperty("reportManId", me);
        ev.addProperty("customerId", i(c, "id"));
        ev.addProperty("nickName", name(r.me));
        ev.addProperty("score", d(p("score")));
        ev.addProperty("comment", p("comment"));
        ev.addProperty("createTime", now());
        db.add("evaluations", ev);
        return env("0", "提交成功", null);
    }

    private Object evaluateList() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject ev : newest(db.where("evaluations", "memberId", p("memberId").isEmpty() ? "" + me : p("memberId")))) {
            JsonObject o = pick(ev, "id", "nickName", "createTime", "comment");
            o.addProperty("score", (int) Math.round(d(s(ev, "score")))); // the row bean reads an int
            l.add(o);
        }
        return ok(page(l));
    }

    private Object snatchList() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : newest(db.all("customers"))) {
            if (!"4".equals(guestStatus(c, i(c, "reportManId"))) || "1".equals(s(c, "giveUp"))) continue;
            List<String> names = new ArrayList<>();
            String guest = "";
            for (JsonObject rec : records(c)) if (!"2".equals(s(rec, "status"))) {
                names.add(s(rec, "buildingName"));
                if (guest.isEmpty()) guest = s(rec, "guestTime");
            }
            if (names.isEmpty()) continue;
            JsonObject o = pick(c, "id", "name", "sex", "createTime", "sameNum");
            o.addProperty("phone", s(c, "phone").replaceAll("^(\\d{3})\\d{4}", "$1****"));
            o.addProperty("guestTime", guest);
            o.addProperty("buildingNames", join(names));
            l.add(o);
        }
        return ok(page(l));
    }

    private static String join(List<String> l) {
        StringBuilder sb = new StringBuilder();
        for (String x : l) sb.append(sb.length() == 0 ? "" : ",").append(x);
        return sb.toString();
    }

    private Object snatch() {
        JsonObject c = db.byId("customers", (int) d(p("id")));
        if (c == null) return err("1", "客户不存在");
        if (!"3".equals(s(r.me, "type"))) return err("1", "只有驻场经纪人可以抢单");
        if (!"4".equals(guestStatus(c, i(c, "reportManId")))) return err("1", "该客户已被抢");
        c.addProperty("memberId", me);
        push(i(c, "reportManId"), "客户已被接单", s(c, "name") + " 由 " + name(r.me) + " 带看");
        return env("0", "抢单成功", null);
    }

    private Object intentionList() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject in : newest(db.where("intentions", "memberId", p("memberId").isEmpty() ? "" + me : p("memberId")))) {
            if (!s(in, "sameNum").isEmpty() || !(s(in, "name") + " " + s(in, "phone")).contains(p("queryParam"))) continue;
            l.add(in.deepCopy());
        }
        return ok(page(l));
    }

    private Object reportIntention() {
        JsonObject in = db.byId("intentions", (int) d(p("id")));
        if (in == null || i(in, "memberId") != me && !mineCustomer(db.get("customers", "sameNum", s(in, "sameNum"))))
            return err("1", "意向客户不存在");
        Object res = report(null);
        if (((JsonObject) res).has("code")) return res;
        in.addProperty("isReport", "2");
        return env("0", "报备成功", null);
    }

    private Object addIntention() {
        if (p("name").isEmpty() || p("phone").isEmpty()) return err("1", "请填写客户姓名和手机号");
        JsonObject in = new JsonObject();
        in.addProperty("memberId", me);
        for (String f : new String[]{"name", "phone", "level", "buildingNames", "sameNum"}) in.addProperty(f, p(f));
        in.addProperty("isReport", "1");
        in.addProperty("createTime", now());
        in.add("customerIntentionList", new JsonArray());
        db.add("intentions", in);
        return ok(pick(in, "id"));
    }

    private Object addFollow() {
        JsonObject in = db.byId("intentions", (int) d(p("intentionCustomerId")));
        if (in == null || i(in, "memberId") != me) return err("1", "意向客户不存在");
        if (p("content").isEmpty()) return err("1", "请填写跟进内容");
        JsonObject f = new JsonObject();
        f.addProperty("content", p("content"));
        f.addProperty("createTime", now());
        JsonArray follows = new JsonArray();
        follows.add(f);
        follows.addAll(in.getAsJsonArray("customerIntentionList"));
        in.add("customerIntentionList", follows);
        return env("0", "添加成功", null);
    }

    // ---------------------------------------------------------------- member extras, money, push log, upload

    private Object feedback() {
        if (p("feedbackContent").isEmpty()) return err("1", "提交内容不能为空");
        JsonObject f = new JsonObject();
        f.addProperty("memberId", me);
        f.addProperty("feedbackContent", p("feedbackContent"));
        f.addProperty("createTime", now());
        db.add("feedback", f);
        return env("0", "提交成功", null);
    }

    private Object companyMembers() {
        List<JsonObject> l = new ArrayList<>();
        String company = s(r.me, "companyId");
        for (JsonObject m : db.all("members")) {
            if (company.isEmpty() || !company.equals(s(m, "companyId")) || i(m, "id") == me) continue;
            if ((name(m) + s(m, "nickName") + s(m, "phone")).contains(p("keyword"))) l.add(pick(m, "id", "realName", "nickName", "phone"));
        }
        JsonObject res = new JsonObject();
        res.add("list", list(l));
        return ok(res);
    }

    private Object bankList() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : mine("bankCards")) {
            JsonObject o = pick(c, "id", "openBank", "cardNum");
            o.addProperty("select", false);
            l.add(o);
        }
        return ok(list(l));
    }

    private Object withdrawal() {
        double amt = d(p("amt"));
        if (amt < 100) return err("1", "20001");
        int today = 0;
        for (JsonObject w : mine("withdrawals")) if (s(w, "createTime").startsWith(now().substring(0, 10))) today++;
        if (today >= 2) return err("1", "20002");
        JsonObject card = db.byId("bankCards", (int) d(p("bankId")));
        if (card == null || i(card, "memberId") != me) return err("2", "请选择银行卡");
        if (s(r.me, "identitycardImg").length() <= 10) return err("2", "请先实名认证");
        double balance = d(s(r.me, "agentBonusAvailable"));
        if (amt > balance) return err("2", "可提现余额不足");
        r.me.addProperty("agentBonusAvailable", money(balance - amt));
        JsonObject w = new JsonObject();
        w.addProperty("memberId", me);
        w.addProperty("amt", amt);
        w.addProperty("bankId", i(card, "id"));
        w.addProperty("openBank", s(card, "openBank"));
        w.addProperty("cardNum", s(card, "cardNum"));
        w.addProperty("createTime", now());
        w.addProperty("status", 2);
        db.add("withdrawals", w);
        push(me, "提现申请已提交", "提现 " + money(amt) + " 元到 " + s(card, "openBank") + "，2-7个工作日到账");
        return env("0", "提现申请成功", null);
    }

    private Object unread() {
        int n = 0;
        for (JsonObject l : mine("pushLogs")) if ("1".equals(s(l, "status"))) n++;
        return ok(new JsonPrimitive(n));
    }

    private Object pushLogList() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : newest(mine("pushLogs"))) l.add(pick(o, "id", "title", "content", "createTime", "status"));
        return ok(page(l).get("list"));
    }

    private Object pushLog(boolean markRead) {
        JsonObject l = db.byId("pushLogs", (int) d(p("id")));
        if (l == null || i(l, "memberId") != me) return err("1", "消息不存在");
        if (markRead) l.addProperty("status", "2");
        return ok(pick(l, "id", "title", "content", "createTime", "status"));
    }

    private Object upload() {
        if (r.file == null || r.file.length == 0) return err("1", "请选择图片");
        String ext = r.fileName != null && r.fileName.matches(".*\\.[A-Za-z]{3,4}") ? r.fileName.substring(r.fileName.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg";
        String path = "/upload/" + now().substring(0, 10).replace("-", "") + "/" + (db.files.size() + 1) + "_" + me + ext;
        db.files.put(path, r.file);
        return ok(new JsonPrimitive(path));
    }
}
