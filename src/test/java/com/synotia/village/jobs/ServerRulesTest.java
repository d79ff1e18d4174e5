package com.synotia.village.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.synotia.village.http.ApiException;
import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.DynamicModel;
import com.synotia.village.model.FriendModel;
import com.synotia.village.model.LoginModel;
import com.synotia.village.model.Response;
import com.synotia.village.model.VMemberModel;
import com.synotia.village.model.VcodeModel;
import com.synotia.village.model.VillageModel;
import com.synotia.village.model.VoteModel;
import com.synotia.village.model.bean.ContactBean;
import com.synotia.village.model.bean.DynamicBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.VillageBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Rules of the stand-in server the jobs rest on, through the app's models and HttpClient as its ViewModels call them. */
public class ServerRulesTest extends JobTestBase {

    private static class Reply implements RequestImpl<Object> {
        volatile Object got;

        public void loadSuccess(Object r) {
            got = r;
        }

        public void loadFailed(Throwable e) {
            got = e;
        }

        public void addSubscription(Disposable d) {
        }
    }

    /** A model call with a RequestImpl: its reply or its error. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Object await(Consumer<RequestImpl> call) {
        Reply r = new Reply();
        call.accept(r);
        waitFor("a reply", () -> r.got != null);
        return r.got;
    }

    /** A call the ViewModels make on HttpClient directly: io thread, reply on the main thread. */
    private static Object send(Observable<? extends Response> call) {
        return await(r -> call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(r::loadSuccess, r::loadFailed));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Response> T success(Object got) {
        if (got instanceof Throwable) throw new AssertionError("failed: " + got, (Throwable) got);
        assertTrue(((Response) got).isRequestSuc());
        return (T) got;
    }

    private static int errorCode(Object got) {
        assertTrue("expected an ApiException, got " + got, got instanceof ApiException);
        return ((ApiException) got).getCode();
    }

    private static HttpClient http() {
        return HttpClient.Builder.getZhiDService();
    }

    private static Object login(int type, String phone, String secret) {
        HashMap<String, String> map = new HashMap<>();
        map.put("account", phone);
        map.put(type == LoginModel.PASSWORD ? "password" : "verify", secret);
        return await(r -> LoginModel.login(type, map, r));
    }

    /** The contacts of a user as DealApplyActivity loads them (FriendModel), all statuses. */
    private static Object contacts(LoginBean me) {
        return await(r -> FriendModel.getAllFriend(me.getAssessToken(), me.getUserId(), "", "", null, r));
    }

    /** The head of a new village of the given type (real-name user, stored login with the village). */
    private static LoginBean head(String name, int type) {
        LoginBean head = realName(loginAs(newUser(name)), "王" + name);
        ok(api("home/group_info/add_group", "token", head.getAssessToken(), "createUserId", head.getUserId(),
                "groupName", name + "村", "groupType", String.valueOf(type)));
        return refreshLogin(head);
    }

    @Test
    public void aSecondLoginMakesTheFirstTokenStale() {
        String phone = newUser("令牌");
        LoginBean first = ((LoginModel) success(login(LoginModel.PASSWORD, phone, "123456"))).getLoginBean();
        success(contacts(first));
        LoginBean second = ((LoginModel) success(login(LoginModel.PASSWORD, phone, "123456"))).getLoginBean();
        assertEquals(1507, errorCode(contacts(first)));
        success(contacts(second));
    }

    @Test
    public void loginByCodeTakesOnlyTheCodeSentAndOnlyOnce() {
        String phone = newUser("验证");
        String code = ((VcodeModel) success(await(r -> VcodeModel.getResponse("1001", phone, "YOUR_APP_KEY", r)))).getData();
        assertEquals(400, errorCode(login(LoginModel.VERIFY_CODE, phone, code.equals("000000") ? "111111" : "000000")));
        success(login(LoginModel.VERIFY_CODE, phone, code));
        assertEquals(400, errorCode(login(LoginModel.VERIFY_CODE, phone, code)));
    }

    /** group_search (VillageListFragment's search) and dynamic_list (the feed): page 2 goes on where page 1 ends, newest first. */
    @Test
    public void searchAndFeedGoPageByPage() {
        String tag = "页" + System.nanoTime() % 100000;
        List<String> villages = new ArrayList<>(), posts = new ArrayList<>();
        LoginBean me = null;
        for (int i = 0; i < 3; i++) {
            me = head(tag + i, 2);
            villages.add(0, me.getUser().getGroupCode());
        }
        for (int i = 0; i < 3; i++) {
            posts.add(0, ok(api("home/dynamic/issue_dynamic", "token", me.getAssessToken(), "userId", me.getUserId(),
                    "content", "第" + i + "条", "rangeStatus", "1")).getAsString());
        }
        List<String> pages = new ArrayList<>(), feed = new ArrayList<>();
        for (int page = 1; page <= 2; page++) {
            LoginBean m = me;
            int p = page;
            VillageModel v = success(await(r -> VillageModel.getVillageList(m.getAssessToken(), m.getUserId(), 2, "", tag, "", p, 2, r)));
            for (VillageBean b : v.getData()) pages.add(b.getGroupId());
            DynamicModel d = success(await(r -> DynamicModel.getDynamicList(m.getAssessToken(), m.getUserId(), 1, p, 2, r)));
            for (DynamicBean b : d.getDynamicBeans()) feed.add(b.getDynamicsId());
        }
        assertEquals(villages, pages);
        assertEquals(posts, feed);
    }

    @Test
    public void aSecondVoteOnAMeetingAnswers412() {
        LoginBean head = head("投票", 2);
        String meeting = ok(api("home/group_info/initiate_meeting", "token", head.getAssessToken(), "userId", head.getUserId(),
                "groupId", head.getUser().getGroupCode(), "meetingType", "1", "distributionMoney", "10",
                "distributionType", "2")).getAsString();
        success(await(r -> VoteModel.villageVot(meeting, 1, "2", "", r)));
        assertEquals(412, errorCode(await(r -> VoteModel.villageVot(meeting, 2, "2", "", r))));
    }

    private static LoginBean applicant(String name, String village) {
        LoginBean u = realName(loginAs(newUser(name)), "李" + name);
        ok(api("home/group_info/group_add_member_person", "token", u.getAssessToken(), "userId", u.getUserId(),
                "groupId", village, "pushType", "1", "content", "想入村"));
        return u;
    }

    private static List<String> members(LoginBean me, String village, int searchType) {
        VMemberModel m = success(await(r -> VMemberModel.getVillageMember(me.getAssessToken(), me.getUserId(), village, "", searchType, 100, 1, r)));
        List<String> ids = new ArrayList<>();
        for (VMemberModel.MemberBean b : m.getData()) ids.add(b.getUserId());
        return ids;
    }

    /** The head approves one applicant (a villager now) and ignores another (gone); a plain villager may not approve. */
    @Test
    public void theHeadApprovesOrIgnoresApplicants() {
        LoginBean head = head("审核", 2);
        String village = head.getUser().getGroupCode();
        LoginBean a = applicant("甲", village), b = applicant("乙", village), c = applicant("丙", village);
        success(send(http().operaVillage(head.getAssessToken(), head.getUserId(), village, a.getUserId(), 2)));
        success(send(http().operaVillage(head.getAssessToken(), head.getUserId(), village, b.getUserId(), 4)));
        assertEquals(Arrays.asList(head.getUserId(), a.getUserId()), members(head, village, 2));
        assertEquals(Arrays.asList(c.getUserId()), members(head, village, 1));
        assertEquals(403, errorCode(send(http().operaVillage(a.getAssessToken(), a.getUserId(), village, c.getUserId(), 2))));
    }

    /** As ApplyFriendVm sends it. */
    private static Object apply(LoginBean from, LoginBean to) {
        Map<String, String> q = new HashMap<>();
        q.put("token", from.getAssessToken());
        q.put("userId", from.getUserId());
        q.put("friendId", to.getUserId());
        q.put("source", "账户查找");
        q.put("isPrivacy", "1");
        return send(http().applyFriend(q));
    }

    private static Object opera(LoginBean me, LoginBean other, int status) {
        return send(http().operaFriend(me.getAssessToken(), me.getUserId(), other.getUserId(), status));
    }

    private static int status(LoginBean me, LoginBean other) {
        for (ContactBean b : ((FriendModel) success(contacts(me))).getData()) {
            if (b.getUserId().equals(other.getUserId())) return b.getStatus();
        }
        return 0;
    }

    /** Friend statuses: applied 1 → accepted 2 on both sides; refused 3; deleted 4; blocked 6, and the blocked user's request is refused. */
    @Test
    public void friendRequestsMoveThroughTheirStatuses() {
        LoginBean a = loginAs(newUser("甲友")), b = loginAs(newUser("乙友")), c = loginAs(newUser("丙友"));
        success(apply(a, b));
        assertEquals(1, status(b, a));
        success(opera(b, a, 2));
        assertEquals(2, status(a, b));
        assertEquals(2, status(b, a));
        success(apply(c, b));
        success(opera(b, c, 3));
        assertEquals(3, status(b, c));
        success(opera(a, b, 4));
        assertEquals(4, status(a, b));
        success(opera(b, c, 6));
        assertEquals(403, errorCode(apply(c, b)));
    }
}
