/*
 * Checks server rules by making the same model and HttpClient calls the app makes, then asserting
 * on the Response that comes back or on the ApiException code. Each test first creates fresh
 * users, and villages where needed, through JobTestBase helpers. await hands a Reply to the call
 * and waits until one of its callbacks has stored a result. send wraps an Observable the same way:
 * it subscribes on the io scheduler and observes on the main thread.
 */
package com.synotia.village.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.synotia.village.http.ApiException;
import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.LoginModel;
import com.synotia.village.model.Response;
import com.synotia.village.model.VcodeModel;
import com.synotia.village.model.bean.LoginBean;

import org.junit.Test;

import java.util.HashMap;
import java.util.function.Consumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Rules of the stand-in server the jobs rest on, through the app's models and HttpClient as its ViewModels call them. */
public class ServerRulesTest extends JobTestBase {

    private static class Reply implements RequestImpl<Object> {
        /**
         * Holds either the Response or the Throwable, so null means no reply yet. It is volatile
         * because a callback may set it on another thread while the test thread polls it.
         */
        volatile Object got;

        public void loadSuccess(Object r) {
            got = r;
        }

        public void loadFailed(Throwable e) {
            got = e;
        }

        /**
         * The Disposable is dropped, so nothing cancels the call.
         */
        public void addSubscription(Disposable d) {
        }
    }

    /** A model call with a RequestImpl: its reply or its error. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Object await(Consumer<RequestImpl> call) {
        Reply r = new Reply();
        call.accept(r);
        // Blocks until loadSuccess or loadFailed has stored a non-null value.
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
        // Rethrows a failure as an AssertionError that keeps the cause, so a failed call shows its
        // own stack trace instead of a ClassCastException on the next line.
        if (got instanceof Throwable) throw new AssertionError("failed: " + got, (Throwable) got);
        assertTrue(((Response) got).isRequestSuc());
        return (T) got;
    }

    private static int errorCode(Object got) {
        // Yields the server's error code, such as the 400 and 403 the tests below expect.
        assertTrue("expected an ApiException, got " + got, got instanceof ApiException);
        return ((ApiException) got).getCode();
    }

    private static HttpClient http() {
        return HttpClient.Builder.getZhiDService();
    }

    private static Object loginByCode(String phone, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("account", phone);
        map.put("verify", code);
        return await(r -> LoginModel.login(LoginModel.VERIFY_CODE, map, r));
    }

    /** The head of a new village of the given type (real-name user, stored login with the village). */
    private static LoginBean head(String name, int type) {
        LoginBean head = realName(loginAs(newUser(name)), "王" + name);
        ok(api("home/group_info/add_group", "token", head.getAssessToken(), "createUserId", head.getUserId(),
                "groupName", name + "村", "groupType", String.valueOf(type)));
        // Logs in again after the village exists, so the returned bean's user carries the group
        // code that aPlainVillagerMayNotApprove reads.
        return refreshLogin(head);
    }

    @Test
    public void loginByCodeTakesOnlyTheCodeSentAndOnlyOnce() {
        String phone = newUser("验证");
        success(await(r -> VcodeModel.getResponse("1001", phone, "YOUR_APP_KEY", r)));
        // Reads the code the server recorded for the SMS it sent to this phone.
        String code = server().sms(phone);
        success(loginByCode(phone, code));
        // The same code, used a second time, must be rejected with 400.
        assertEquals(400, errorCode(loginByCode(phone, code)));
    }

    private static LoginBean applicant(String name, String village) {
        LoginBean u = realName(loginAs(newUser(name)), "李" + name);
        ok(api("home/group_info/group_add_member_person", "token", u.getAssessToken(), "userId", u.getUserId(),
                "groupId", village, "pushType", "1", "content", "想入村"));
        return u;
    }

    /** A plain villager may not approve an applicant (the head's approve and ignore: J21). */
    @Test
    public void aPlainVillagerMayNotApprove() {
        LoginBean head = head("审核", 2);
        String village = head.getUser().getGroupCode();
        LoginBean a = applicant("甲", village), c = applicant("丙", village);
        // The head's call succeeds first. Then applicant a tries the same operation on applicant c
        // with a's own token, and the server must answer 403.
        success(send(http().operaVillage(head.getAssessToken(), head.getUserId(), village, a.getUserId(), 2)));
        assertEquals(403, errorCode(send(http().operaVillage(a.getAssessToken(), a.getUserId(), village, c.getUserId(), 2))));
    }
}
