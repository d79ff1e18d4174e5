// Part of the stand-in back-end server: the in-memory state and the 57 /home/... endpoints of
// http.HttpClient (accounts, villages, friends, group chats, notices, elections, meetings, posts).
package com.synotia.village.server;

import com.synotia.village.server.VillageServer.Err;
import com.synotia.village.server.VillageServer.Req;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/*
 * Rules this stand-in applies (the real service's rules are not known; these follow the app's texts):
 * - A verification code lives 5 minutes and goes to the phone, not into the send_verify reply
 *   (VillageServer.sms reads it, as the phone's SMS inbox); verify_check consumes it and marks the
 *   phone verified for 10 minutes, which register, reset_password_phone and update_binding_phone
 *   require.
 * - One token per user: a new login makes the previous token stale (code 1507).
 * - A user belongs to at most one village (user.groupCode). add_group needs a real-name user with no
 *   village; the creator becomes head. Type 1 villages take no applications, only invitations
 *   (pushType 3). Applicants are approved/ignored by the head, or by any villager of a village that
 *   has no head and at least iff_setting rule 16 (3) villagers.
 * - Meetings (initiate_meeting) last 2 days, one open meeting per village; a meeting passes once
 *   supporters reach 10% of the villagers (at least 1) and fails when that can no longer happen or
 *   time runs out. A passed impeachment or resignation removes the head and opens a 3-day election
 *   (a type-3 notice); the election closes at its deadline or when every villager has voted, and the
 *   candidate with most votes (earliest on a tie) becomes head. A village starts with 100 points;
 *   a passed support meeting shares its amount among the chosen villagers (or all, distributionType 2).
 * - Friend statuses: 1 applied, 2 friends, 3 refused, 4 deleted, 6 blocked.
 * - Posts with rangeStatus 2 are seen by their author only; the feed holds the user's own posts and
 *   those of friends and fellow villagers.
 */
final class Store {
    private static final long MIN = 60_000L, DAY = 24 * 60 * MIN;
    private static final String[] TWO_CHAR_SURNAMES = {"欧阳", "司马", "诸葛", "上官", "东方", "皇甫", "尉迟",
            "公孙", "慕容", "长孙", "宇文", "司徒", "夏侯", "轩辕", "令狐", "端木", "西门", "南宫"};
    private static final Map<String, String> SETTINGS = Map.of("16", "3");

    private final VillageServer srv;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Random random = new Random();
    private final byte[] sigKey = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    private long seq = 10000;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();        // token -> user id
    private final Map<String, Object[]> codes = new HashMap<>();       // phone -> {code, expiry}
    private final Map<String, Long> verified = new HashMap<>();        // phone -> until
    private final Map<String, Village> villages = new LinkedHashMap<>();
    private final Map<String, Chat> chats = new LinkedHashMap<>();
    private final List<Friend> friends = new ArrayList<>();
    private final Map<String, Notice> notices = new LinkedHashMap<>();
    private final Map<String, String[]> nominationIds = new HashMap<>(); // nominationId -> {noticeId, userId}
    private final Map<String, String[]> candidateIds = new HashMap<>();  // candidateId -> {noticeId, userId}
    private final Map<String, Meeting> meetings = new LinkedHashMap<>();
    private final Map<String, Post> posts = new LinkedHashMap<>();
    final List<Map<String, Object>> complaints = new ArrayList<>();  // read by VillageServer.complaints()

    static class User {
        String id, phone, password, nickname = "", headimgurl, signature = "", userName, idCard, province = "",
                city = "", cover, village = "", qrcode;
        int sex, auth = 2;  // isAuthentication: 1 checked, 2 not (HomeFragment reads "2" as not checked)
        double balance;
        long created, updated, joined;
    }

    static class Village {
        String id, name, desc, logo, lat, lng, creator, head = "", chatId, qrcode;
        int type, headStatus = 3;
        int bonus = 100;
        long created;
        final List<String> members = new ArrayList<>();
        final Map<String, String[]> applicants = new LinkedHashMap<>();  // user id -> {content, pushType, time}
        final List<String[]> history = new ArrayList<>();                // {id, time, user id, text}
    }

    static class Chat {
        String id, name, desc, creator, village, qrcode;
        int type;
        long created;
        final Map<String, String> members = new LinkedHashMap<>();      // user id -> nickname in the chat
    }

    static class Friend {
        String from, to, info, remarks, source, reply;
        int status;
        long time;
    }

    static class Notice {
        String id, village, to, title, content, img, creator;
        int type;
        long created;
        Election el;
    }

    static class Election {
        long deadline;
        boolean closed;
        final Map<String, String> candidates = new LinkedHashMap<>();   // user id -> candidate id
        final Map<String, String[]> texts = new HashMap<>();            // user id -> {content, introduce}
        final Map<String, String> votes = new LinkedHashMap<>();        // voter -> candidate user id
        final Map<String, String> nominations = new LinkedHashMap<>();  // nominator -> nominee
        final Map<String, String> nominationIds = new HashMap<>();      // user id -> nomination id
    }

    static class Meeting {
        String id, village, creator, content;
        int type, status = 1, money, distType;
        List<String> allots = new ArrayList<>();
        long created, deadline;
        final Map<String, Integer> votes = new LinkedHashMap<>();
    }

    static class Post {
        String id, userId, content;
        int range;
        List<String> images = new ArrayList<>();
        long created;
        final Set<String> likes = new LinkedHashSet<>();
        final List<String[]> comments = new ArrayList<>();  // {id, user id, received id, content, time}
    }

    Store(VillageServer srv) {
        this.srv = srv;
        on("/home/system/send_verify", this::sendVerify);
        on("/home/freeuser/verify_check", this::verifyCheck);
        on("/home/freeuser/register", this::register);
        on("/home/freeuser/login", this::login);
        on("/home/freeuser/update_password", this::updatePassword);
        on("/home/freeuser/reset_password_phone", this::resetPassword);
        on("/home/workuser/update_binding_phone", this::updatePhone);
        on("/home/workuser/user_completion", this::completeUser);
        on("/home/workuser/get_users_info", this::userInfo);
        on("/home/system/tecent_usersig", this::userSig);
        on("/home/system/iff_setting", this::setting);
        on("/home/upload/upload_img", this::upload);
        on("/home/workuser/user_complain", this::complain);
        on("/home/workuser/users_checkname", this::checkName);
        on("/home/group_info/add_group", this::addGroup);
        on("/home/group_info/group_search", this::searchGroups);
        on("/home/group_info/group_detail", this::groupDetail);
        on("/home/group_info/user_group_permissions", this::permissions);
        on("/home/group_info/group_history", this::groupHistory);
        on("/home/group_info/group_add_member_person", this::applyGroup);
        on("/home/group_info/group_member_auth", this::memberAuth);
        on("/home/group_info/group_member_auth_list", this::memberList);
        on("/home/group_info/group_user_auth_list", this::myApplications);
        on("/home/users_info/add_friend", this::addFriend);
        on("/home/users_info/friend_reply", this::friendReply);
        on("/home/users_info/friend_list", this::friendList);
        on("/home/users_info/opera_friend", this::operaFriend);
        on("/home/users_info/get_friend_list", this::friendsByVillage);
        on("/home/users_info/user_all_search", this::searchUsers);
        on("/home/workuser/push_chatgroup", this::createChat);
        on("/home/workuser/chatgroup_list", this::chatList);
        on("/home/workuser/push_chatgroup_users", this::addChatMembers);
        on("/home/workuser/delete_chatgroup_users", this::removeChatMembers);
        on("/home/workuser/chatgroup_member_list", this::chatMembers);
        on("/home/workuser/chatgroup_member_remark", this::chatNickname);
        on("/home/workuser/update_chatgroup_info", this::updateChat);
        on("/home/group_info/issue_notice", this::issueNotice);
        on("/home/group_info/notice_list", this::noticeList);
        on("/home/group_info/notice_detail", this::noticeDetail);
        on("/home/group_info/user_candidate", this::runForHead);
        on("/home/group_info/user_candidate_list", this::candidateList);
        on("/home/group_info/user_candidate_detail", this::candidateDetail);
        on("/home/group_info/user_nomination", this::nominate);
        on("/home/group_info/user_nomination_detail", this::nominationDetail);
        on("/home/group_info/user_nomination_list", this::nominationList);
        on("/home/group_info/campaign_canvass", this::canvass);
        on("/home/group_info/initiate_meeting", this::startMeeting);
        on("/home/group_info/group_meeting_flag", this::meetingFlag);
        on("/home/group_info/group_vote_list", this::voteList);
        on("/home/group_info/villager_vote", this::vote);
        on("/home/dynamic/issue_dynamic", this::publishPost);
        on("/home/dynamic/dynamic_list", this::postList);
        on("/home/dynamic/dynamic_detail", this::postDetail);
        on("/home/dynamic/fabulous_dynamic", this::like);
        on("/home/dynamic/delete_fabulous_dynamic", this::unlike);
        on("/home/dynamic/comment_dynamic", this::comment);
        on("/home/dynamic/delete_dynamic", this::deletePost);
    }

    private void on(String path, Function<Req, Object> h) {
        routes.put(path, h);
    }

    Object call(String path, Req r) {
        Function<Req, Object> h = routes.get(path);
        if (h == null) throw new Err(404, "接口不存在：" + path);
        expire();
        return h.apply(r);
    }

    // ---------------------------------------------------------------- helpers

    private String nid() {
        return String.valueOf(++seq);
    }

    private static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    private static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        if (csv != null) for (String s : csv.split(",")) if (!s.trim().isEmpty() && !out.contains(s.trim())) out.add(s.trim());
        return out;
    }

    private static <T> List<T> page(List<T> all, Req r, int defSize) {
        int size = Math.max(1, r.i("pageSize", defSize)), index = Math.max(1, r.i("pageIndex", 1));
        int from = Math.min(all.size(), (index - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static boolean has(String text, String key) {
        return key.isEmpty() || (text != null && text.contains(key));
    }

    /** The user of the token the request sends; a missing, unknown or stale token answers 1507. */
    private User me(Req r) {
        String id = tokens.get(r.s("token"));
        if (id == null) throw new Err(1507, "登录已失效，请重新登录");
        return users.get(id);
    }

    private User user(String id) {
        User u = users.get(id);
        if (u == null) throw new Err(404, "用户不存在");
        return u;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private Village village(String id) {
        Village v = villages.get(id);
        if (v == null) throw new Err(404, "村不存在");
        return v;
    }

    private Village memberOf(User u, String groupId) {
        if (groupId.isEmpty() && u.village.isEmpty()) throw new Err(403, "您还没有加入村");
        Village v = village(groupId.isEmpty() ? u.village : groupId);
        if (!v.members.contains(u.id)) throw new Err(403, "您不是本村村民");
        return v;
    }

    private Chat chat(String id) {
        Chat c = chats.get(id);
        if (c == null) throw new Err(404, "群聊不存在");
        return c;
    }

    private Notice notice(String id) {
        Notice n = notices.get(id);
        if (n == null) throw new Err(404, "公告不存在");
        return n;
    }

    private Notice election(String noticeId) {
        Notice n = notice(noticeId);
        if (n.el == null) throw new Err(400, "该公告不是村长竞选");
        return n;
    }

    private Post post(String id) {
        Post p = posts.get(id);
        if (p == null) throw new Err(404, "动态不存在");
        return p;
    }

    private void notify(String to, int type, String village, String title, String content) {
        Notice n = new Notice();
        n.id = nid();
        n.to = to;
        n.type = type;
        n.village = village;
        n.title = title;
        n.content = content;
        n.created = System.currentTimeMillis();
        notices.put(n.id, n);
    }

    private void history(Village v, String userId, String text) {
        v.history.add(new String[]{nid(), String.valueOf(System.currentTimeMillis()), userId, text});
    }

    private String name(String userId) {
        User u = users.get(userId);
        return u == null ? "" : u.nickname;
    }

    private boolean verifiedPhone(String phone) {
        Long until = verified.get(phone);
        return until != null && until > System.currentTimeMillis();
    }

    /** The latest relation between two users, either direction. */
    private Friend relation(String a, String b) {
        Friend found = null;
        for (Friend f : friends) {
            if ((f.from.equals(a) && f.to.equals(b)) || (f.from.equals(b) && f.to.equals(a))) found = f;
        }
        return found;
    }

    private boolean areFriends(String a, String b) {
        Friend f = relation(a, b);
        return f != null && f.status == 2;
    }

    private List<String> friendIds(String me) {
        List<String> out = new ArrayList<>();
        for (Friend f : friends) {
            if (f.status != 2) continue;
            String other = f.from.equals(me) ? f.to : f.to.equals(me) ? f.from : null;
            if (other != null && areFriends(me, other) && !out.contains(other)) out.add(other);
        }
        return out;
    }

    // closes meetings and elections whose time is up
    private void expire() {
        long now = System.currentTimeMillis();
        for (Meeting m : meetings.values()) if (m.status == 1 && m.deadline <= now) m.status = 2;
        for (Notice n : new ArrayList<>(notices.values())) if (n.el != null && !n.el.closed && n.el.deadline <= now) closeElection(n);
    }

    // ---------------------------------------------------------------- JSON shapes

    private Map<String, Object> userJson(User u, User viewer) {
        Village v = villages.get(u.village);
        Friend f = viewer == null ? null : relation(viewer.id, u.id);
        return obj("id", u.id, "userId", u.id, "userCode", u.id, "phoneNumber", u.phone, "account", u.phone,
                "userName", u.userName, "nickname", u.nickname, "headimgurl", u.headimgurl, "sex", u.sex,
                "idCard", u == viewer ? u.idCard : null, "province", u.province, "city", u.city, "qrcode", u.qrcode,
                "groupCode", u.village, "groupType", v == null ? 0 : u.id.equals(v.head) ? 2 : 1,
                "balance", u.balance, "groupCowry", u.balance, "dynamicsImageUrl", u.cover,
                "isAuthentication", u.auth, "isUsable", 1, "userSource", 1, "isOnline", tokens.containsValue(u.id) ? 1 : 0,
                "createTime", time(u.created), "updateTime", time(u.updated),
                "pushGrouptime", v == null ? null : time(u.joined), "signature", u.signature,
                "isShielding", f != null && f.status == 6 ? 1 : 0, "isStranger", f == null ? 1 : 0,
                "isFriend", f == null ? 0 : f.status, "group", v == null ? null : villageJson(v));
    }

    private Map<String, Object> miniUser(String id) {
        User u = users.get(id);
        return u == null ? obj("userId", id) : obj("id", u.id, "userId", u.id, "nickname", u.nickname,
                "headimgurl", u.headimgurl, "phoneNumber", u.phone, "signature", u.signature);
    }

    private Map<String, Object> villageJson(Village v) {
        User head = users.get(v.head);
        return obj("groupId", v.id, "id", v.id, "groupName", v.name, "groupDescription", v.desc, "groupLogo", v.logo,
                "groupType", v.type, "groupNum", String.valueOf(100000 + Long.parseLong(v.id)), "groupQrcode", v.qrcode,
                "chatId", v.chatId, "createUserId", v.creator, "creater", miniUser(v.creator),
                "headUserId", v.head, "headUserName", head == null ? null : head.nickname,
                "groupHeadStatus", v.headStatus, "realNumber", v.members.size(), "bonusMoney", v.bonus,
                "groupLat", v.lat, "groupLng", v.lng, "createTime", time(v.created));
    }

    private Map<String, Object> contactJson(User u, Friend f) {
        return obj("userId", u.id, "id", u.id, "nickname", u.nickname, "headimgurl", u.headimgurl,
                "phoneNumber", u.phone, "signature", u.signature, "sex", String.valueOf(u.sex),
                "address", (u.province + " " + u.city).trim(), "groupCode", u.village,
                "status", f == null ? 0 : f.status, "info", f == null ? null : f.info,
                "remarks", f == null ? null : f.remarks, "source", f == null ? null : f.source,
                "reply", f == null ? null : f.reply, "createTime", f == null ? null : time(f.time));
    }

    private Map<String, Object> memberJson(Village v, String userId, String[] apply) {
        User u = users.get(userId);
        return obj("id", userId, "userId", userId, "groupId", v.id, "usernickname", u.nickname, "groupNickname", u.nickname,
                "nickname", u.nickname, "userheadimgurl", u.headimgurl, "headimgurl", u.headimgurl,
                "phoneNumber", u.phone, "groupType", userId.equals(v.head) ? 2 : 1, "status", apply == null ? 2 : 1,
                "remarks", apply == null ? null : apply[0], "pushType", apply == null ? null : Integer.valueOf(apply[1]),
                "createTime", time(apply == null ? u.joined : Long.parseLong(apply[2])));
    }

    private Map<String, Object> chatJson(Chat c) {
        return obj("chatId", c.id, "chatCode", c.id, "huanxinCode", c.id, "chatName", c.name, "groupName", c.name,
                "chatDesc", c.desc, "chatType", c.type, "createUserId", c.creator, "groupId", c.village,
                "realNumber", c.members.size(), "chatQrcode", c.qrcode, "createTime", time(c.created));
    }

    private Map<String, Object> noticeJson(Notice n) {
        return obj("noticeId", n.id, "id", n.id, "type", n.type, "noticeType", n.type, "groupId", n.village,
                "title", n.title, "content", n.content, "noticeImg", n.img, "createUserId", n.creator,
                "nickname", n.creator == null ? "系统通知" : name(n.creator), "createTime", time(n.created));
    }

    private Map<String, Object> meetingJson(Meeting m, User viewer) {
        Village v = villages.get(m.village);
        long support = m.votes.values().stream().filter(x -> x == 1).count();
        Integer mine = m.votes.get(viewer.id);
        User c = users.get(m.creator);
        return obj("meetingId", m.id, "id", m.id, "groupId", m.village, "userId", m.creator, "nickname", c.nickname,
                "headimgurl", c.headimgurl, "meetingType", m.type, "meetingStatus", m.status, "content", m.content,
                "supportNum", support, "opposeNum", m.votes.size() - support, "voteStatus", mine == null ? 0 : mine,
                "distributionMoney", m.money, "distributionType", m.distType,
                "distributionPersoncount", m.type != 1 ? 0 : m.distType == 1 ? m.allots.size() : v.members.size(),
                "allots", String.join(",", m.allots), "createTime", time(m.created), "endTime", time(m.deadline));
    }

    private Map<String, Object> postJson(Post p, User viewer) {
        User a = users.get(p.userId);
        Village v = villages.get(a.village);
        List<Object> images = new ArrayList<>();
        for (String url : p.images) images.add(obj("imgUrl", url, "url", url));
        List<Object> comments = new ArrayList<>();
        for (String[] c : p.comments) comments.add(commentJson(p, c));
        return obj("dynamicsId", p.id, "id", p.id, "userId", p.userId, "nickname", a.nickname, "headimgurl", a.headimgurl,
                "groupName", v == null ? null : v.name, "content", p.content, "rangeStatus", p.range,
                "images", images, "fabulous", p.likes.size(), "iffabulous", p.likes.contains(viewer.id),
                "comments", comments, "createTime", time(p.created));
    }

    private Map<String, Object> commentJson(Post p, String[] c) {
        User u = users.get(c[1]), to = users.get(c[2]);
        return obj("commentId", c[0], "id", c[0], "dynamicsId", p.id, "userId", c[1], "nickname", u.nickname,
                "headimgurl", u.headimgurl, "receivedId", c[2], "receivedNickname", to == null ? null : to.nickname,
                "content", c[3], "createTime", time(Long.parseLong(c[4])));
    }

    // ---------------------------------------------------------------- accounts

    private Object sendVerify(Req r) {
        String phone = r.need("phoneNumber", "手机号码");
        if (!phone.matches("1[3-9]\\d{9}")) throw new Err(400, "手机号码格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new Object[]{code, System.currentTimeMillis() + 5 * MIN});
        r.message = "验证码已发送";
        return null;
    }

    /** The code last sent to phone and not yet used, or null. */
    String sms(String phone) {
        Object[] c = codes.get(phone);
        return c == null ? null : (String) c[0];
    }

    private void checkCode(String phone, String code) {
        Object[] c = codes.get(phone);
        if (c == null || !c[0].equals(code)) throw new Err(400, "验证码错误");
        if ((Long) c[1] < System.currentTimeMillis()) throw new Err(400, "验证码已过期，请重新获取");
        codes.remove(phone);
    }

    private Object verifyCheck(Req r) {
        String phone = r.need("phoneNumber", "手机号码");
        checkCode(phone, r.need("verify", "验证码"));
        verified.put(phone, System.currentTimeMillis() + 10 * MIN);
        r.message = "验证成功";
        return null;
    }

    private Object register(Req r) {
        String phone = r.need("phoneNumber", "手机号码");
        String nickname = r.need("nickname", "昵称"), password = r.need("password", "密码");
        if (byPhone(phone) != null) throw new Err(409, "该手机号已注册");
        if (!verifiedPhone(phone)) throw new Err(400, "请先验证手机号码");
        if (password.length() < 6) throw new Err(400, "密码至少6位");
        verified.remove(phone);
        User u = new User();
        u.id = nid();
        u.phone = phone;
        u.password = password;
        u.nickname = nickname;
        u.headimgurl = r.s("headimgurl").isEmpty() ? null : r.s("headimgurl");
        u.created = u.updated = System.currentTimeMillis();
        u.qrcode = srv.qrUrl("{\"qrType\":\"add_friend\",\"userId\":\"" + u.id + "\"}");
        users.put(u.id, u);
        notify(u.id, 1, null, "欢迎", "欢迎加入，" + nickname + "！完成实名认证后可以创建或加入村。");
        r.message = "注册成功";
        return obj("userId", u.id, "id", u.id, "phoneNumber", phone, "nickname", nickname);
    }

    private Object login(Req r) {
        String account = r.need("account", "手机号码");
        User u = byPhone(account);
        if (r.i("loginType", 0) == 1) {
            checkCode(account, r.need("verify", "验证码"));
            if (u == null) throw new Err(404, "该手机号未注册");
        } else if (r.i("loginType", 0) == 2) {
            if (u == null || !u.password.equals(r.need("password", "密码"))) throw new Err(401, "账号或密码错误");
        } else {
            throw new Err(400, "登录方式错误");
        }
        tokens.values().removeIf(u.id::equals);  // the previous login's token goes stale
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        r.message = "登录成功";
        return obj("assessToken", token, "userId", u.id,
                "token", obj("accessToken", token, "userId", u.id, "expiresIn", 7 * 24 * 3600),
                "user", userJson(u, u));
    }

    private Object updatePassword(Req r) {
        User u = user(r.need("userId", "用户"));
        if (!u.password.equals(r.s("oldPassword"))) throw new Err(401, "原密码错误");
        String pwd = r.need("newPassword", "新密码");
        if (pwd.length() < 6) throw new Err(400, "密码至少6位");
        u.password = pwd;
        u.updated = System.currentTimeMillis();
        r.message = "密码修改成功";
        return null;
    }

    private Object resetPassword(Req r) {
        String phone = r.need("phoneNumber", "手机号码");
        User u = byPhone(phone);
        if (u == null) throw new Err(404, "该手机号未注册");
        if (!verifiedPhone(phone)) throw new Err(400, "请先验证手机号码");
        String pwd = r.need("password", "密码");
        if (pwd.length() < 6) throw new Err(400, "密码至少6位");
        verified.remove(phone);
        u.password = pwd;
        u.updated = System.currentTimeMillis();
        r.message = "密码重置成功";
        return null;
    }

    private Object updatePhone(Req r) {
        User u = me(r);
        String phone = r.need("newPhoneNumber", "新手机号码");
        if (byPhone(phone) != null) throw new Err(409, "该手机号已被绑定");
        if (!verifiedPhone(phone)) throw new Err(400, "请先验证新手机号码");
        verified.remove(phone);
        u.phone = phone;
        u.updated = System.currentTimeMillis();
        r.message = "手机号码修改成功";
        return null;
    }

    private Object completeUser(Req r) {
        User u = me(r);
        if (r.p.containsKey("nickname")) u.nickname = r.need("nickname", "昵称");
        if (r.p.containsKey("headimgurl")) u.headimgurl = r.s("headimgurl");
        if (r.p.containsKey("signature")) u.signature = r.s("signature");
        if (r.p.containsKey("dynamicsImageUrl")) u.cover = r.s("dynamicsImageUrl");
        if (r.p.containsKey("sex")) u.sex = r.i("sex", u.sex);
        if (r.p.containsKey("province")) u.province = r.s("province");
        if (r.p.containsKey("city")) u.city = r.s("city");
        if ("1".equals(r.s("isAuthentication"))) {
            String name = r.s("userName"), id = r.s("idCard");
            if (!VillageServer.identityMatches(name, id)) throw new Err(400, "身份信息核验未通过");
            u.userName = name;
            u.idCard = id.toUpperCase();
            u.auth = 1;
        }
        u.updated = System.currentTimeMillis();
        r.message = "修改成功";
        return userJson(u, u);
    }

    private Object userInfo(Req r) {
        User me = me(r);
        String id = r.s("userId").isEmpty() ? r.s("matchId") : r.s("userId");
        return userJson(id.isEmpty() ? me : user(id), me);
    }

    private Object userSig(Req r) {
        User u = user(r.need("userId", "用户"));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(sigKey, "HmacSHA256"));
            String sig = Base64.getUrlEncoder().withoutPadding().encodeToString(
                    mac.doFinal(("usersig:" + u.id).getBytes(StandardCharsets.UTF_8)));
            return obj("usersig", sig, "userId", u.id);
        } catch (Exception e) {
            throw new Err(500, "签名失败");
        }
    }

    private Object setting(Req r) {
        String num = r.need("ruleNum", "规则编号");
        String value = SETTINGS.get(num);
        if (value == null) throw new Err(404, "规则不存在");
        return obj("ruleNum", num, "content", value, "remark", "无村长的村达到该人数后，村民可以审核入村申请");
    }

    private Object upload(Req r) {
        if (r.files.isEmpty()) throw new Err(400, "请选择图片");
        List<String> urls = new ArrayList<>();
        for (Object[] f : r.files) {
            if (((byte[]) f[3]).length == 0) throw new Err(400, "图片内容为空");
            urls.add(srv.putFile((String) f[1], (String) f[2], (byte[]) f[3]));
        }
        r.message = "上传成功";
        return String.join(",", urls);
    }

    private Object complain(Req r) {
        User u = me(r);
        if (r.s("reason").isEmpty() && r.s("content").isEmpty()) throw new Err(400, "请输入投诉内容");
        String id = nid();
        complaints.add(obj("id", id, "userId", u.id, "friendId", r.s("friendId"), "reason", r.s("reason"),
                "content", r.s("content"), "complainType", r.i("complainType", 0), "images", ids(r.s("images")),
                "createTime", time(System.currentTimeMillis())));
        r.message = "投诉已提交，我们会尽快处理";
        return id;
    }

    // ---------------------------------------------------------------- villages

    private Object checkName(Req r) {
        User u = me(r);
        if (u.auth != 1 || u.userName == null) throw new Err(403, "请先完成实名认证");
        for (String s : TWO_CHAR_SURNAMES) if (u.userName.startsWith(s)) return s;
        return u.userName.substring(0, 1);
    }

    private Object addGroup(Req r) {
        User u = me(r);
        if (u.auth != 1) throw new Err(403, "请先完成实名认证");
        if (!u.village.isEmpty()) throw new Err(409, "您已经有村了，请先退出原来的村");
        String name = r.need("groupName", "村名");
        int type = r.i("groupType", 0);
        if (type < 1 || type > 4) throw new Err(400, "请选择村分类");
        if (type == 4 && (r.s("groupLat").isEmpty() || r.s("groupLng").isEmpty())) throw new Err(400, "请在地图上选择村的位置");
        Village v = new Village();
        v.id = nid();
        v.name = name;
        v.desc = r.s("groupDescription");
        v.logo = r.s("groupLogo").isEmpty() ? u.headimgurl : r.s("groupLogo");
        v.type = type;
        v.lat = r.s("groupLat");
        v.lng = r.s("groupLng");
        v.creator = v.head = u.id;
        v.created = System.currentTimeMillis();
        v.qrcode = srv.qrUrl("{\"qrType\":\"join_group\",\"groupId\":\"" + v.id + "\"}");
        villages.put(v.id, v);
        Chat c = newChat(u, v.name, v.desc, 2);
        c.village = v.id;
        v.chatId = c.id;
        join(v, u);
        history(v, u.id, u.nickname + " 创建了" + v.name + "，担任村长");
        r.message = "创建成功";
        return v.id;
    }

    private void join(Village v, User u) {
        v.applicants.remove(u.id);
        for (Village o : villages.values()) o.applicants.remove(u.id);
        v.members.add(u.id);
        u.village = v.id;
        u.joined = System.currentTimeMillis();
        chats.get(v.chatId).members.put(u.id, "");
    }

    private Object searchGroups(Req r) {
        User u = me(r);
        int type = r.i("searchType", 3);
        String content = r.s("content"), groupType = r.s("groupType");
        List<String> only = ids(r.s("searchGroupIds"));
        List<Object> out = new ArrayList<>();
        List<Village> all = new ArrayList<>(villages.values());
        all.sort(Comparator.comparingLong((Village v) -> v.created).reversed());
        for (Village v : all) {
            if (type == 1 && !v.members.contains(u.id)) continue;
            if (!groupType.isEmpty() && !groupType.equals(String.valueOf(v.type))) continue;
            if (!only.isEmpty() && !only.contains(v.id)) continue;
            if (!has(v.name, content) && !has(v.desc, content) && !has(String.valueOf(100000 + Long.parseLong(v.id)), content)) continue;
            out.add(villageJson(v));
        }
        return page(out, r, 10);
    }

    private Object groupDetail(Req r) {
        me(r);
        if (!r.s("groupId").isEmpty()) return villageJson(village(r.s("groupId")));
        for (Village v : villages.values()) if (v.chatId.equals(r.s("chatId"))) return villageJson(v);
        throw new Err(404, "村不存在");
    }

    private Object permissions(Req r) {
        User u = me(r);
        Village v = village(r.need("groupId", "村"));
        boolean member = v.members.contains(u.id);
        return obj("groupType", member ? Integer.valueOf(u.id.equals(v.head) ? 2 : 1) : null,
                "groupHeadStatus", v.headStatus,
                "groupStatus", member ? Integer.valueOf(2) : v.applicants.containsKey(u.id) ? Integer.valueOf(1) : null);
    }

    private Object groupHistory(Req r) {
        me(r);
        Village v = village(r.need("groupId", "村"));
        List<Object> out = new ArrayList<>();
        for (int i = v.history.size() - 1; i >= 0; i--) {
            String[] h = v.history.get(i);
            Map<String, Object> u = miniUser(h[2]);
            out.add(obj("id", h[0], "groupId", v.id, "userId", h[2], "nickname", u.get("nickname"),
                    "headimgurl", u.get("headimgurl"), "content", h[3], "createTime", time(Long.parseLong(h[1]))));
        }
        return page(out, r, 10);
    }

    private Object applyGroup(Req r) {
        User u = me(r);
        Village v = village(r.need("groupId", "村"));
        int pushType = r.i("pushType", 1);
        if (u.auth != 1) throw new Err(403, "请先完成实名认证");
        if (v.members.contains(u.id)) throw new Err(409, "您已经是本村村民");
        if (!u.village.isEmpty()) throw new Err(409, "您已经有村了，请先退出原来的村");
        if (v.type == 1 && pushType != 3) throw new Err(403, "此村只能由村民邀请加入");
        if (v.applicants.containsKey(u.id)) throw new Err(409, "您已经申请过了，请等待审核");
        v.applicants.put(u.id, new String[]{r.s("content"), String.valueOf(pushType), String.valueOf(System.currentTimeMillis())});
        if (!v.head.isEmpty()) notify(v.head, 4, v.id, "入村申请", u.nickname + " 申请加入" + v.name);
        r.message = "申请已经发送";
        return null;
    }

    private Object memberAuth(Req r) {
        User u = me(r);
        Village v = village(r.need("groupId", "村"));
        int type = r.i("authType", 0);
        if (type == 3) {  // quit
            if (!v.members.remove(u.id)) throw new Err(403, "您不是本村村民");
            u.village = "";
            chats.get(v.chatId).members.remove(u.id);
            history(v, u.id, u.nickname + " 退出了" + v.name);
            if (u.id.equals(v.head)) {
                v.head = "";
                if (v.members.isEmpty()) v.headStatus = 1;
                else startElection(v, "村长 " + u.nickname + " 已退出本村");
            }
            r.message = "退出成功";
            return null;
        }
        if (type != 2 && type != 4) throw new Err(400, "操作类型错误");
        if (!v.members.contains(u.id)) throw new Err(403, "您不是本村村民");
        if (v.head.isEmpty() ? v.members.size() < Integer.parseInt(SETTINGS.get("16")) : !v.head.equals(u.id)) {
            throw new Err(403, "只有村长可以审核入村申请");
        }
        List<String> list = ids(r.s("reviewerIds"));
        if (list.isEmpty()) throw new Err(400, "请选择申请人");
        for (String id : list) if (!v.applicants.containsKey(id)) throw new Err(404, name(id) + "没有申请加入本村");
        for (String id : list) {
            User a = users.get(id);
            if (type == 2 && a.village.isEmpty()) {
                join(v, a);
                history(v, a.id, a.nickname + " 加入了" + v.name);
                notify(a.id, 4, v.id, "入村审核", "您加入" + v.name + "的申请已通过");
            } else {
                v.applicants.remove(id);
                notify(a.id, 4, v.id, "入村审核", "您加入" + v.name + "的申请未通过");
            }
        }
        r.message = type == 2 ? "已同意" : "已忽略";
        return null;
    }

    private Object memberList(Req r) {
        me(r);
        Village v = village(r.need("groupId", "村"));
        String content = r.s("content");
        List<Object> out = new ArrayList<>();
        if (r.i("searchType", 2) == 1) {
            for (Map.Entry<String, String[]> e : v.applicants.entrySet()) {
                User a = users.get(e.getKey());
                if (has(a.nickname, content) || has(a.phone, content)) out.add(memberJson(v, a.id, e.getValue()));
            }
        } else {
            for (String id : v.members) {
                User a = users.get(id);
                if (has(a.nickname, content) || has(a.phone, content)) out.add(memberJson(v, id, null));
            }
        }
        return page(out, r, 100);
    }

    private Object myApplications(Req r) {
        User u = me(r);
        List<Object> out = new ArrayList<>();
        for (Village v : villages.values()) if (v.applicants.containsKey(u.id)) out.add(villageJson(v));
        return out;
    }

    // ---------------------------------------------------------------- friends

    private Object addFriend(Req r) {
        User u = me(r);
        User to = user(r.need("friendId", "好友"));
        if (to.id.equals(u.id)) throw new Err(400, "不能添加自己为好友");
        Friend f = relation(u.id, to.id);
        if (f != null && f.status == 2) throw new Err(409, "对方已经是您的好友");
        if (f != null && f.status == 6 && f.from.equals(to.id)) throw new Err(403, "对方拒绝添加您为好友");
        if (f != null && f.status == 1 && f.from.equals(to.id)) {  // the other side asked first: now friends
            f.status = 2;
            f.time = System.currentTimeMillis();
            r.message = "你们已经是好友了";
            return null;
        }
        if (f == null || !f.from.equals(u.id) || f.status != 1) {
            f = new Friend();
            f.from = u.id;
            f.to = to.id;
            friends.add(f);
        }
        f.status = 1;
        f.info = r.s("info");
        f.remarks = r.s("remarks");
        f.source = r.s("source");
        f.time = System.currentTimeMillis();
        r.message = "好友申请已发送";
        return null;
    }

    private Object friendReply(Req r) {
        User u = me(r);
        Friend f = relation(u.id, r.need("friendId", "好友"));
        if (f == null || f.status != 1) throw new Err(404, "没有待处理的好友申请");
        f.reply = r.need("content", "回复内容");
        r.message = "回复成功";
        return null;
    }

    private Object friendList(Req r) {
        User u = me(r);
        List<String> statuses = ids(r.s("status"));
        String content = r.s("content");
        Chat chat = r.s("chatId").isEmpty() ? null : chats.get(r.s("chatId"));
        List<Object> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (int i = friends.size() - 1; i >= 0; i--) {
            Friend f = friends.get(i);
            String other = f.to.equals(u.id) ? f.from : f.from.equals(u.id) && f.status != 1 && f.status != 3 ? f.to : null;
            if (other == null || seen.contains(other) || relation(u.id, other) != f) continue;
            seen.add(other);
            User o = users.get(other);
            if (!statuses.isEmpty() && !statuses.contains(String.valueOf(f.status))) continue;
            if (!has(o.nickname, content) && !has(o.phone, content)) continue;
            if (chat != null && chat.members.containsKey(other)) continue;
            out.add(contactJson(o, f));
        }
        return out;
    }

    private Object operaFriend(Req r) {
        User u = me(r);
        User o = user(r.need("friendId", "好友"));
        int status = r.i("status", 0);
        Friend f = relation(u.id, o.id);
        switch (status) {
            case 2:
            case 3:
                if (f == null || f.status != 1 || !f.to.equals(u.id)) throw new Err(404, "没有待处理的好友申请");
                f.status = status;
                r.message = status == 2 ? "已添加好友" : "已拒绝";
                break;
            case 4:
                if (f == null || f.status != 2) throw new Err(404, "对方不是您的好友");
                f.status = 4;
                r.message = "已删除好友";
                break;
            case 6:
                if (f == null || !f.from.equals(u.id)) {
                    f = new Friend();
                    f.from = u.id;
                    f.to = o.id;
                    friends.add(f);
                }
                f.status = 6;
                r.message = "已加入黑名单";
                break;
            default:
                throw new Err(400, "操作类型错误");
        }
        f.time = System.currentTimeMillis();
        return null;
    }

    private Object friendsByVillage(Req r) {
        User u = me(r);
        String content = r.s("content");
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (String id : friendIds(u.id)) {
            User o = users.get(id);
            if (!has(o.nickname, content) && !has(o.phone, content)) continue;
            groups.computeIfAbsent(o.village.isEmpty() ? "0" : o.village, k -> new ArrayList<>()).add(contactJson(o, relation(u.id, id)));
        }
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : groups.entrySet()) {
            Village v = villages.get(e.getKey());
            data.add(obj("groupId", e.getKey(), "groupName", v == null ? "未加入村的好友" : v.name, "friendList", e.getValue()));
        }
        long pending = friends.stream().filter(f -> f.status == 1 && f.to.equals(u.id)).count();
        return obj("newFriendCount", pending, "friendData", data);
    }

    private Object searchUsers(Req r) {
        User u = me(r);
        String content = r.s("content");
        List<String> only = ids(r.s("searchUserIds"));
        Village v = r.i("searchType", 1) == 2 ? village(r.s("groupId").isEmpty() ? u.village : r.s("groupId")) : null;
        List<Object> out = new ArrayList<>();
        for (User o : users.values()) {
            if (o.id.equals(u.id) || (v != null && !v.members.contains(o.id)) || (!only.isEmpty() && !only.contains(o.id))) continue;
            if (!has(o.nickname, content) && !has(o.phone, content) && !o.id.equals(content)) continue;
            Map<String, Object> m = contactJson(o, relation(u.id, o.id));
            m.put("isFriend", m.get("status"));
            out.add(m);
        }
        return page(out, r, 10);
    }

    // ---------------------------------------------------------------- group chats

    private Chat newChat(User owner, String name, String desc, int type) {
        Chat c = new Chat();
        c.id = nid();
        c.name = name;
        c.desc = desc;
        c.type = type;
        c.creator = owner.id;
        c.created = System.currentTimeMillis();
        c.qrcode = srv.qrUrl("{\"qrType\":\"join_chat\",\"chatId\":\"" + c.id + "\"}");
        chats.put(c.id, c);
        return c;
    }

    private Chat memberChat(User u, String chatId) {
        Chat c = chat(chatId);
        if (!c.members.containsKey(u.id)) throw new Err(403, "您不在该群聊中");
        return c;
    }

    private Object createChat(Req r) {
        User u = me(r);
        List<String> members = ids(r.s("members"));
        members.remove(u.id);
        if (members.isEmpty()) throw new Err(400, "请至少选择一位好友");
        for (String id : members) user(id);
        Chat c = newChat(u, r.s("chatName").isEmpty() ? "群聊" : r.s("chatName"), r.s("chatDesc"), Math.max(1, r.i("chatType", 1)));
        c.members.put(u.id, "");
        for (String id : members) c.members.put(id, "");
        r.message = "创建成功";
        return obj("chatId", c.id, "huanxinCode", c.id);
    }

    private Object chatList(Req r) {
        User u = me(r);
        List<String> codes = ids(r.s("chatCodes"));
        List<Object> out = new ArrayList<>();
        for (Chat c : chats.values()) {
            if (codes.isEmpty() ? c.members.containsKey(u.id) : codes.contains(c.id)) out.add(chatJson(c));
        }
        return out;
    }

    private Object addChatMembers(Req r) {
        User u = me(r);
        Chat c = memberChat(u, r.need("chatId", "群聊"));
        if (c.village != null) throw new Err(403, "村群成员随村民变动");
        List<String> members = ids(r.s("members"));
        members.removeIf(c.members::containsKey);
        if (members.isEmpty()) throw new Err(400, "请选择要添加的成员");
        for (String id : members) user(id);
        for (String id : members) c.members.put(id, "");
        r.message = "添加成功";
        return null;
    }

    private Object removeChatMembers(Req r) {
        User u = me(r);
        Chat c = memberChat(u, r.need("chatId", "群聊"));
        if (c.village != null) throw new Err(403, "村群成员随村民变动");
        List<String> members = ids(r.s("members"));
        if (members.isEmpty()) throw new Err(400, "请选择成员");
        boolean self = members.size() == 1 && members.get(0).equals(u.id);
        if (!self && !u.id.equals(c.creator)) throw new Err(403, "只有群主可以移除成员");
        for (String id : members) c.members.remove(id);
        if (self && u.id.equals(c.creator) && !c.members.isEmpty()) c.creator = c.members.keySet().iterator().next();
        r.message = self ? "已退出群聊" : "移除成功";
        return null;
    }

    private Object chatMembers(Req r) {
        me(r);
        Chat c = chat(r.s("chatId").isEmpty() ? r.need("chatCodes", "群聊") : r.s("chatId"));
        List<String> out = ids(r.s("outIds"));
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> e : c.members.entrySet()) {
            if (out.contains(e.getKey())) continue;
            list.add(obj("userId", e.getKey(), "chatId", c.id,
                    "chatNickname", e.getValue().isEmpty() ? name(e.getKey()) : e.getValue(), "user", miniUser(e.getKey())));
        }
        return r.s("pageIndex").isEmpty() ? list : page(list, r, 10);
    }

    private Object chatNickname(Req r) {
        User u = me(r);
        Chat c = memberChat(u, r.need("chatId", "群聊"));
        c.members.put(u.id, r.need("nickname", "群昵称"));
        r.message = "修改成功";
        return null;
    }

    private Object updateChat(Req r) {
        User u = me(r);
        Chat c = memberChat(u, r.need("chatId", "群聊"));
        c.name = r.need("chatName", "群聊名称");
        if (r.p.containsKey("chatDesc")) c.desc = r.s("chatDesc");
        r.message = "修改成功";
        return null;
    }

    // ---------------------------------------------------------------- notices and elections

    private Object issueNotice(Req r) {
        User u = me(r);
        Village v = village(r.need("groupId", "村"));
        if (!u.id.equals(v.creator) && !u.id.equals(v.head)) throw new Err(403, "只有村长或建村人可以发布公告");
        Notice n = new Notice();
        n.id = nid();
        n.type = 2;
        n.village = v.id;
        n.creator = u.id;
        n.title = r.need("title", "公告标题");
        n.content = r.need("content", "公告内容");
        n.created = System.currentTimeMillis();
        notices.put(n.id, n);
        r.message = "发布成功";
        return n.id;
    }

    // village notices when groupId is given, else the user's own notifications
    private Object noticeList(Req r) {
        User u = me(r);
        List<String> types = ids(r.s("noticeTypes"));
        String groupId = r.s("groupId");
        List<Notice> list = new ArrayList<>(notices.values());
        List<Object> out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            Notice n = list.get(i);
            if (!types.isEmpty() && !types.contains(String.valueOf(n.type))) continue;
            if (groupId.isEmpty() ? !u.id.equals(n.to) : !groupId.equals(n.village) || n.to != null) continue;
            out.add(noticeJson(n));
        }
        return out;
    }

    private Object noticeDetail(Req r) {
        User u = me(r);
        Notice n = notice(r.need("noticeId", "公告"));
        Map<String, Object> m = noticeJson(n);
        if (n.el != null) {
            Village v = villages.get(n.village);
            m.put("candidateInfo", obj("candidateCount", n.el.candidates.size(), "cumulativeVotesCount", n.el.votes.size(),
                    "votesCount", v.members.size(), "countdown", n.el.closed ? 0 : Math.max(0, n.el.deadline - System.currentTimeMillis()),
                    "endTime", time(n.el.deadline), "status", n.el.closed ? 2 : 1, "upUserId", n.el.votes.get(u.id)));
        }
        return m;
    }

    private void startElection(Village v, String reason) {
        Notice n = new Notice();
        n.id = nid();
        n.type = 3;
        n.village = v.id;
        n.created = System.currentTimeMillis();
        n.el = new Election();
        n.el.deadline = n.created + 3 * DAY;
        n.title = v.name + "村长竞选";
        n.content = reason + "，现开始村长竞选，截止时间 " + time(n.el.deadline) + "。村民可以参选、提名和投票。";
        notices.put(n.id, n);
        v.head = "";
        v.headStatus = 2;
        history(v, v.creator, "开始村长竞选");
        for (String id : v.members) notify(id, 4, v.id, "村长竞选", n.content);
    }

    private void closeElection(Notice n) {
        Village v = villages.get(n.village);
        n.el.closed = true;
        String winner = null;
        long best = 0;
        for (String c : n.el.candidates.keySet()) {
            long votes = n.el.votes.values().stream().filter(c::equals).count();
            if (winner == null || votes > best) {
                winner = c;
                best = votes;
            }
        }
        if (winner != null && v.members.contains(winner)) {
            v.head = winner;
            v.headStatus = 3;
            history(v, winner, name(winner) + " 以" + best + "票当选村长");
            for (String id : v.members) notify(id, 4, v.id, "竞选结果", name(winner) + " 当选" + v.name + "村长");
        } else {
            v.headStatus = 1;
        }
    }

    private Notice openElection(User u, String noticeId) {
        Notice n = election(noticeId);
        memberOf(u, n.village);
        if (n.el.closed) throw new Err(400, "本次竞选已经结束");
        return n;
    }

    private Object runForHead(Req r) {
        User u = me(r);
        Notice n = openElection(u, r.need("noticeId", "竞选公告"));
        if (n.el.candidates.containsKey(u.id)) throw new Err(409, "您已经参选了");
        String id = nid();
        n.el.candidates.put(u.id, id);
        n.el.texts.put(u.id, new String[]{r.need("content", "竞选宣言"), r.s("introduce")});
        candidateIds.put(id, new String[]{n.id, u.id});
        r.message = "竞选成功";
        return id;
    }

    private Map<String, Object> candidateJson(Notice n, String userId, List<String> ranked) {
        User c = users.get(userId);
        String[] text = n.el.texts.getOrDefault(userId, new String[]{null, null});
        return obj("id", n.el.candidates.get(userId), "candidateId", n.el.candidates.get(userId), "userId", userId,
                "noticeId", n.id, "nickname", c.nickname, "headimgurl", c.headimgurl,
                "supportNum", n.el.votes.values().stream().filter(userId::equals).count(),
                "ranking", ranked.indexOf(userId) + 1, "description", text[0], "introduce", text[1]);
    }

    private List<String> ranked(Notice n) {
        List<String> list = new ArrayList<>(n.el.candidates.keySet());
        Map<String, Long> votes = list.stream().collect(Collectors.toMap(c -> c,
                c -> n.el.votes.values().stream().filter(c::equals).count()));
        list.sort(Comparator.comparingLong((String c) -> votes.get(c)).reversed());
        return list;
    }

    private Map<String, Object> candidates(Notice n, User u, List<Object> list) {
        String up = n.el.votes.get(u.id);
        return obj("noticeId", n.id, "upStatus", up == null ? 0 : 1, "upUserId", up, "candidateList", list);
    }

    private Object candidateList(Req r) {
        User u = me(r);
        Notice n = election(r.need("noticeId", "竞选公告"));
        List<String> ranked = ranked(n);
        List<Object> list = new ArrayList<>();
        for (String id : ranked) if (has(name(id), r.s("content"))) list.add(candidateJson(n, id, ranked));
        return candidates(n, u, page(list, r, 10));
    }

    private Object candidateDetail(Req r) {
        User u = me(r);
        String[] c = candidateIds.get(r.need("candidateId", "候选人"));
        if (c == null) throw new Err(404, "候选人不存在");
        Notice n = notice(c[0]);
        return candidates(n, u, new ArrayList<>(List.of(candidateJson(n, c[1], ranked(n)))));
    }

    private String nominationId(Notice n, String userId) {
        return n.el.nominationIds.computeIfAbsent(userId, k -> {
            String id = nid();
            nominationIds.put(id, new String[]{n.id, userId});
            return id;
        });
    }

    private Map<String, Object> nomineeJson(Notice n, String userId, List<String> ranked) {
        User c = users.get(userId);
        String[] text = n.el.texts.getOrDefault(userId, new String[]{c.signature, null});
        return obj("nominationId", nominationId(n, userId), "id", nominationId(n, userId), "userId", userId,
                "noticeId", n.id, "nickname", c.nickname, "headimgurl", c.headimgurl,
                "nominationNum", n.el.nominations.values().stream().filter(userId::equals).count(),
                "ranking", ranked.indexOf(userId) + 1, "description", text[0], "introduce", text[1]);
    }

    private List<String> rankedNominees(Notice n, Village v) {
        List<String> list = new ArrayList<>(v.members);
        list.sort(Comparator.comparingLong((String id) -> n.el.nominations.values().stream().filter(id::equals).count()).reversed());
        return list;
    }

    private Object nominate(Req r) {
        User u = me(r);
        String[] nom = nominationIds.get(r.s("nominationId"));
        Notice n = openElection(u, nom == null ? "" : nom[0]);
        String to = r.s("toUserId").isEmpty() ? nom[1] : r.s("toUserId");
        Village v = villages.get(n.village);
        if (!v.members.contains(to)) throw new Err(400, "只能提名本村村民");
        if (n.el.nominations.containsKey(u.id)) throw new Err(412, "您已经提名过了");
        n.el.nominations.put(u.id, to);
        r.message = "提名成功";
        return nominationId(n, to);
    }

    private Object nominationDetail(Req r) {
        User u = me(r);
        String[] nom = nominationIds.get(r.need("nominationId", "提名"));
        if (nom == null) throw new Err(404, "竞选人不存在");
        Notice n = notice(nom[0]);
        List<Object> list = new ArrayList<>(List.of(nomineeJson(n, nom[1], rankedNominees(n, villages.get(n.village)))));
        return obj("noticeId", n.id, "upUserId", n.el.nominations.get(u.id), "candidateList", list);
    }

    private Object nominationList(Req r) {
        User u = me(r);
        Notice n = election(r.need("noticeId", "竞选公告"));
        List<String> ranked = rankedNominees(n, villages.get(n.village));
        List<Object> list = new ArrayList<>();
        for (String id : ranked) if (has(name(id), r.s("content"))) list.add(nomineeJson(n, id, ranked));
        return obj("noticeId", n.id, "upUserId", n.el.nominations.get(u.id), "candidateList", page(list, r, 100));
    }

    private Object canvass(Req r) {
        User u = me(r);
        Village v = memberOf(u, r.s("groupId"));
        List<String> to = ids(r.s("recevicedIds"));
        to.remove(u.id);
        if (to.isEmpty()) throw new Err(400, "请选择拉票对象");
        String forWhom = r.s("campaignId").isEmpty() ? u.id : r.s("campaignId");
        String whom = users.containsKey(forWhom) ? name(forWhom) : u.nickname;
        for (String id : to) {
            user(id);
            notify(id, 4, v.id, "拉票", u.nickname + " 邀请您在" + v.name + "村长竞选中支持 " + whom);
        }
        r.message = "拉票消息已发送";
        return to.size();
    }

    // ---------------------------------------------------------------- meetings and votes

    private Object startMeeting(Req r) {
        User u = me(r);
        Village v = memberOf(u, r.s("groupId"));
        for (Meeting m : meetings.values()) if (m.village.equals(v.id) && m.status == 1) throw new Err(409, "本村已有正在进行的会议");
        Meeting m = new Meeting();
        m.type = r.i("meetingType", 0);
        m.content = r.s("content");
        if (m.type == 1) {
            m.money = r.i("distributionMoney", 0);
            m.distType = r.i("distributionType", 1);
            m.allots = ids(r.s("allots"));
            if (m.money <= 0 || m.money > v.bonus) throw new Err(400, "请输入正确的积分");
            if (m.distType == 1 && m.allots.isEmpty()) throw new Err(400, "请选择援助对象");
            for (String id : m.allots) if (!v.members.contains(id)) throw new Err(400, name(id) + "不是本村村民");
            if (m.content.isEmpty()) m.content = "村民援助：" + m.money + "积分";
        } else if (m.type == 2) {
            if (v.head.isEmpty()) throw new Err(400, "本村还没有村长");
            if (v.head.equals(u.id)) throw new Err(403, "村长不能弹劾自己");
            if (m.content.isEmpty()) throw new Err(400, "请输入弹劾内容");
        } else if (m.type == 3) {
            if (!u.id.equals(v.head)) throw new Err(403, "只有村长可以发起辞职会议");
            if (m.content.isEmpty()) throw new Err(400, "请输入会议内容");
        } else {
            throw new Err(400, "会议类型错误");
        }
        m.id = nid();
        m.village = v.id;
        m.creator = u.id;
        m.created = System.currentTimeMillis();
        m.deadline = m.created + 2 * DAY;
        meetings.put(m.id, m);
        String[] topics = {"", "村民援助", "弹劾村长", "村长辞职"};
        history(v, u.id, u.nickname + " 发起了会议：" + topics[m.type]);
        r.message = "已成功发起会议";
        return m.id;
    }

    private void countMeeting(Meeting m) {
        Village v = villages.get(m.village);
        int n = v.members.size(), needed = Math.max(1, (n + 9) / 10);
        long support = m.votes.values().stream().filter(x -> x == 1).count();
        long oppose = m.votes.size() - support;
        if (support >= needed) {
            m.status = 3;
            if (m.type == 1) {
                List<String> to = m.distType == 1 ? m.allots : new ArrayList<>(v.members);
                v.bonus -= m.money;
                for (String id : to) users.get(id).balance += (double) m.money / to.size();
                history(v, m.creator, "村民援助会议通过，" + m.money + "积分分给" + to.size() + "名村民");
            } else if (!v.head.isEmpty()) {
                String head = name(v.head);
                startElection(v, m.type == 2 ? "弹劾村长 " + head + " 的会议已通过" : "村长 " + head + " 已辞职");
            }
        } else if (oppose > n - needed) {
            m.status = 2;
        }
    }

    private Object meetingFlag(Req r) {
        User u = me(r);
        Village v = village(r.s("groupId").isEmpty() ? u.village : r.s("groupId"));
        boolean meeting = meetings.values().stream().anyMatch(m -> m.village.equals(v.id) && m.status == 1);
        boolean campaign = notices.values().stream().anyMatch(n -> v.id.equals(n.village) && n.el != null && !n.el.closed);
        return obj("meetingFlag", meeting, "campaignFlag", campaign);
    }

    // searchType 1: the meetings the user started; otherwise all of the village's
    private Object voteList(Req r) {
        User u = me(r);
        Village v = village(r.s("groupId").isEmpty() ? u.village : r.s("groupId"));
        List<String> statuses = ids(r.s("meetingStatus"));
        List<Meeting> list = new ArrayList<>(meetings.values());
        List<Object> out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            Meeting m = list.get(i);
            if (!m.village.equals(v.id) || (!statuses.isEmpty() && !statuses.contains(String.valueOf(m.status)))) continue;
            if (r.i("searchType", 2) == 1 && !m.creator.equals(u.id)) continue;
            out.add(meetingJson(m, u));
        }
        return page(out, r, 10);
    }

    private Object vote(Req r) {
        User u = me(r);
        String id = r.need("modelId", "投票对象");
        if ("3".equals(r.s("upType"))) {  // head election
            Notice n = openElection(u, id);
            String to = r.need("toUserId", "候选人");
            if (n.el.votes.containsKey(u.id)) throw new Err(412, "您已经投过票了");
            if (!n.el.candidates.containsKey(to)) throw new Err(404, "候选人不存在");
            n.el.votes.put(u.id, to);
            if (n.el.votes.keySet().containsAll(villages.get(n.village).members)) closeElection(n);
            r.message = "投票成功";
            return null;
        }
        Meeting m = meetings.get(id);
        if (m == null) throw new Err(404, "会议不存在");
        memberOf(u, m.village);
        if (m.votes.containsKey(u.id)) throw new Err(412, "您已经投过票了");
        if (m.status != 1) throw new Err(400, "会议已经结束");
        int status = r.i("status", 0);
        if (status != 1 && status != 2) throw new Err(400, "请选择支持或反对");
        m.votes.put(u.id, status);
        countMeeting(m);
        r.message = "投票成功";
        return null;
    }

    // ---------------------------------------------------------------- posts

    private Object publishPost(Req r) {
        User u = me(r);
        Post p = new Post();
        p.content = r.s("content");
        p.images = ids(r.s("images"));
        if (p.content.isEmpty() && p.images.isEmpty()) throw new Err(400, "请输入动态内容");
        if (p.images.size() > 9) throw new Err(400, "最多只能发布9张图片");
        p.id = nid();
        p.userId = u.id;
        p.range = r.i("rangeStatus", 1);
        p.created = System.currentTimeMillis();
        posts.put(p.id, p);
        r.message = "发布成功";
        return p.id;
    }

    private boolean canSee(User viewer, Post p) {
        if (p.userId.equals(viewer.id)) return true;
        Friend f = relation(viewer.id, p.userId);
        return p.range != 2 && !(f != null && f.status == 6);
    }

    private Object postList(Req r) {
        User u = me(r);
        int type = r.i("searchType", 1);
        String who = r.s("userId").isEmpty() ? u.id : r.s("userId");
        List<String> circle = friendIds(u.id);
        Village v = villages.get(u.village);
        if (v != null) circle.addAll(v.members);
        List<Post> all = new ArrayList<>(posts.values());
        List<Object> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Post p = all.get(i);
            if (!canSee(u, p)) continue;
            if (type == 2 ? !p.userId.equals(who) : !p.userId.equals(u.id) && !circle.contains(p.userId)) continue;
            out.add(postJson(p, u));
        }
        return page(out, r, 10);
    }

    private Object postDetail(Req r) {
        User u = me(r);
        Post p = post(r.need("dynamicsId", "动态"));
        if (!canSee(u, p)) throw new Err(403, "您无权查看该动态");
        return postJson(p, u);
    }

    private Object like(Req r) {
        User u = me(r);
        Post p = post(r.need("dynamicsId", "动态"));
        if (!p.likes.add(u.id)) throw new Err(409, "您已经点过赞了");
        r.message = "点赞成功";
        return p.likes.size();
    }

    private Object unlike(Req r) {
        User u = me(r);
        Post p = post(r.need("dynamicsId", "动态"));
        if (!p.likes.remove(u.id)) throw new Err(400, "您还没有点赞");
        r.message = "已取消点赞";
        return p.likes.size();
    }

    private Object comment(Req r) {
        User u = me(r);
        Post p = post(r.need("dynamicsId", "动态"));
        String to = r.s("receivedId").isEmpty() ? p.userId : r.s("receivedId");
        user(to);
        p.comments.add(new String[]{nid(), u.id, to, r.need("content", "评论内容"), String.valueOf(System.currentTimeMillis())});
        List<Object> list = new ArrayList<>();
        for (String[] c : p.comments) list.add(commentJson(p, c));
        r.message = "评论成功";
        return obj("dynamicsId", p.id, "commentList", list);
    }

    private Object deletePost(Req r) {
        User u = me(r);
        Post p = post(r.need("dynamicsId", "动态"));
        if (!p.userId.equals(u.id)) throw new Err(403, "只能删除自己的动态");
        posts.remove(p.id);
        r.message = "删除成功";
        return null;
    }
}
