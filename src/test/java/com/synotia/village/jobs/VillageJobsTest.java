/*
 * Drives the village features end to end: each test creates users, villages, friendships and
 * applications through api calls checked by ok, then opens real activities, taps their views and
 * waits on toasts, dialogs and lists under Robolectric. The helpers fall into groups: server setup
 * and lookups (addGroup, apply, approve, befriend, group, village, people), IM reads (received),
 * tracking of started screens (startedAll, opened, next) and view search and input (all, rows,
 * row, clickText, tap, dragUp). The stored login is shared state that person and as replace, so
 * the order of logins in a test decides whose token the opened screens use. Started intents are
 * drained from the application shadow, so opened sees only what started since the last drain.
 */
package com.synotia.village.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabView;
import com.synotia.village.R;
import com.synotia.village.Screens;
import com.synotia.village.activity.*;
import com.synotia.village.adapter.MemberAdapter;
import com.synotia.village.base.RecyclerViewHolder;
import com.synotia.village.fragment.VillageFragment;
import com.synotia.village.fragment.VillageListFragment;
import com.synotia.village.model.bean.InviteVillageBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.VillageBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.viewmodel.ContactVm;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs J16-J25: villages. */
public class VillageJobsTest extends JobTestBase {

    /** A fresh real-name user, now the stored login. */
    private static LoginBean person(String nickname, String realName) {
        // realName is applied to the bean that loginAs returns, and its result is what callers
        // keep for the token and the user id.
        return realName(loginAs(newUser(nickname)), realName);
    }

    /** The user logged in again: fresh token, stored login and IM. */
    private static LoginBean as(LoginBean b) {
        // Logs in by the stored phone number. Tests reassign the result (head = as(head)) and use
        // the returned bean, not the argument, for later calls.
        return loginAs(b.getUser().getPhoneNumber());
    }

    /**
     * Creates a village headed by head at the fixed point 30.1, 120.1 and returns the server's
     * result as a string, which tests use as the group id. In these tests type 1 is the
     * invitation-only relatives' village, 2 a surname village and 3 the global tab's kind.
     */
    private static String addGroup(LoginBean head, String name, int type) {
        return ok(api("home/group_info/add_group", "token", head.getAssessToken(), "groupName", name,
                "groupType", String.valueOf(type), "groupLat", "30.1", "groupLng", "120.1")).getAsString();
    }

    private static void apply(LoginBean b, String groupId) {
        // The applicant sends pushType 1 with a fixed reason, and then appears in people(..., 1)
        // until approved or ignored.
        ok(api("home/group_info/group_add_member_person", "token", b.getAssessToken(), "groupId", groupId, "pushType", "1", "content", "想加入"));
    }

    private static void approve(LoginBean head, String groupId, String ids) {
        // authType 2 approves. ids may hold several user ids joined by commas, as
        // headlessVillageLetsVillagersReview passes three at once.
        ok(api("home/group_info/group_member_auth", "token", head.getAssessToken(), "groupId", groupId, "reviewerIds", ids, "authType", "2"));
    }

    private static void befriend(LoginBean a, LoginBean b) {
        // A request is sent from each side with that side's token, so each user ends up with the
        // other as a friend.
        ok(api("home/users_info/add_friend", "token", a.getAssessToken(), "friendId", b.getUserId()));
        ok(api("home/users_info/add_friend", "token", b.getAssessToken(), "friendId", a.getUserId()));
    }

    private static JsonObject group(LoginBean b) {
        // Reads the user's profile from the server. The result is null when the profile has no
        // group member, which is how the tests check that a user has quit.
        return ok(api("home/workuser/get_users_info", "token", b.getAssessToken(), "userId", b.getUserId())).getAsJsonObject().getAsJsonObject("group");
    }

    private static Intent village(LoginBean viewer, String groupId) {
        // The village is the server's detail as seen by viewer, parsed into VillageBean under the
        // "village" extra that the detail and invite screens read. The intent has no component, so
        // j18BannerRunsWhileShown sets one itself before building the activity directly.
        return new Intent().putExtra("village", new Gson().fromJson(ok(api("home/group_info/group_detail",
                "token", viewer.getAssessToken(), "groupId", groupId)), VillageBean.class));
    }

    /** Applicants (searchType 1) or villagers of a village, as JSON. */
    private static String people(LoginBean viewer, String groupId, int searchType) {
        // Returns raw JSON text so tests can look for names and reasons with contains; searchType
        // 2 lists the villagers.
        return ok(api("home/group_info/group_member_auth_list", "token", viewer.getAssessToken(), "groupId", groupId,
                "searchType", String.valueOf(searchType))).toString();
    }

    /** The custom IM messages the user received. */
    private static List<String> received(LoginBean b) {
        // Switches the IM manager to this user first, so the conversation list read below is
        // theirs.
        V2TIMManager.getInstance().login(b.getUserId(), "sig", null);
        List<String> out = new ArrayList<>();
        for (V2TIMConversation c : V2TIMManager.getConversationManager().getConversationList())
            for (V2TIMMessage m : c.getMessageList()) if (m.getCustomString() != null && !m.isSelf()) out.add(m.getCustomString());
        return out;
    }

    private static List<Intent> startedAll() {
        List<Intent> out = new ArrayList<>();
        // Takes intents until the shadow returns null, which empties the queue; a later call
        // therefore sees only screens started after this one.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) out.add(i);
        return out;
    }

    /** The last screen of the type started since the last look. */
    private static Intent opened(Class<?> type) {
        Intent found = null;
        // Walks the whole drained list, so the last match wins and every other started intent is
        // discarded. Intents with no component, such as a chooser, are skipped.
        for (Intent i : startedAll()) if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found = i;
        assertNotNull("opens " + type.getSimpleName(), found);
        return found;
    }

    private static <T extends Activity> T next(Class<T> type) {
        // Opens the activity with the intent it was started with, so its extras reach the new
        // screen.
        return open(type, opened(type));
    }

    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Pre-order, depth first: the root comes before its children, so get(0) in list is the
        // outermost RecyclerView.
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        return out;
    }

    private static void measure(RecyclerView list, int spec, int height) {
        // Width is fixed at 1080 exactly; the height mode is chosen by the caller. rows uses
        // AT_MOST 20000 so every item fits, while dragUp uses EXACTLY 400 so the content overflows
        // and has to scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, spec));
        // Lays the list out at its measured height, which is what turns adapter items into child
        // views.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The list's rows, all laid out. */
    private static List<View> rows(RecyclerView list) {
        measure(list, View.MeasureSpec.AT_MOST, 20000);
        List<View> out = new ArrayList<>();
        // Children that show no text are left out, so the count and the names cover only the
        // visible content rows.
        for (int i = 0; i < list.getChildCount(); i++) if (!Screens.texts(list.getChildAt(i)).isEmpty()) out.add(list.getChildAt(i));
        return out;
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Takes a row's first text as its name, so the name must be the first TextView in the
        // row's layout order.
        for (View row : rows(list)) out.add(Screens.texts(row).get(0));
        return out;
    }

    private static View row(RecyclerView list, String text) {
        // Returns the first row showing the text; if none does, the error lists the names that
        // were found.
        for (View row : rows(list)) if (Screens.texts(row).contains(text)) return row;
        throw new AssertionError("no row " + text + " in " + names(list));
    }

    private static RecyclerView list(View root) {
        // Takes the first RecyclerView in pre-order under root.
        return all(root, RecyclerView.class).get(0);
    }

    /** Taps the view showing the text (or its nearest clickable parent). */
    private static void clickText(View root, String text) {
        for (TextView t : all(root, TextView.class)) {
            if (!text.equals(t.getText().toString())) continue;
            View v = t;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            click(v);
            return;
        }
        throw new AssertionError("no " + text + " in " + Screens.texts(root));
    }

    private static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog is checked as both present and showing; its decor view exposes all of
        // its content to findViewById and Screens.texts.
        assertTrue("a dialog shows", d != null && d.isShowing());
        return d.getWindow().getDecorView();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // idle runs the work posted by text watchers, for example the character counter checked in
        // j20.
        idle();
    }

    private static void touch(View v, int action, float y, long at) {
        // Both downTime and eventTime are at, x is fixed at 5 and metaState is 0. The event is
        // recycled after dispatch.
        MotionEvent e = MotionEvent.obtain(at, at, action, 5, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        touch(v, MotionEvent.ACTION_DOWN, 5, t);
        // Down and up at the same point 50 ms apart, so the view sees a tap rather than a drag.
        // The tabs are driven this way instead of by click.
        touch(v, MotionEvent.ACTION_UP, 5, t + 50);
        idle();
    }

    /** A finger drag up a list 400 px high, to its end. */
    private static void dragUp(RecyclerView list) {
        // The 400 px viewport makes the list's content overflow.
        measure(list, View.MeasureSpec.EXACTLY, 400);
        long t = SystemClock.uptimeMillis();
        touch(list, MotionEvent.ACTION_DOWN, 390, t);
        // Forty moves of 100 px every 5 ms carry the finger from y=390 to 390 - 4000 = -3610. In
        // j16 this drag brings in the next page.
        for (int i = 1; i <= 40; i++) touch(list, MotionEvent.ACTION_MOVE, 390 - i * 100, t + i * 5);
        // The up is sent at the last move's position and at t + 205 ms, just after the fortieth
        // move at t + 200.
        touch(list, MotionEvent.ACTION_UP, -3610, t + 205);
        idle();
    }

    private static List<QMUITabView> tabs(View segment) {
        return all(segment, QMUITabView.class);
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            // Looks at top-level fragments and one level of their child fragments; a page nested
            // deeper is not found.
            for (Fragment page : f.getChildFragmentManager().getFragments()) if (type.isInstance(page)) return type.cast(page);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The charter sheet, read to its end and agreed to. */
    private static void agreeToCharter() {
        View sheet = dialog();
        // The agree button has to start disabled.
        assertFalse(sheet.findViewById(R.id.agree).isEnabled());
        // Scrolling the web container by 50 px counts as reading the sheet, so it has to come
        // before the click on agree.
        sheet.findViewById(R.id.webview_container).scrollTo(0, 50);
        click(sheet.findViewById(R.id.agree));
    }

    /** Ticks these friends on the invite screen and confirms. */
    private static InviteUserActivity pick(InviteUserActivity invite, String... friends) {
        RecyclerView list = list(invite.findViewById(R.id.section_layout));
        // With no names given, the wait passes at once and the confirm button is tapped with
        // nothing ticked; j24 uses this to check that the screen refuses.
        waitFor("friends", () -> names(list).containsAll(List.of(friends)));
        for (String f : friends) click(row(list, f).findViewById(R.id.checkbox_invite));
        click(invite.findViewById(R.id.topbar_right_text_button));
        return invite;
    }

    /** J16: the Find tab and the village list by type, with load more. */
    @Test
    public void j16BrowseVillagesByType() {
        // Each village gets its own new head, since a user may hold only one village. Eleven
        // surname villages fill more than one page of ten.
        for (int i = 1; i <= 11; i++) addGroup(person("姓村长" + i, "李" + i), "李姓村" + i, 2);
        addGroup(person("全球村长", "钱多"), "全球一村", 3);
        // The viewer is a new user with no village, and this login is the stored one when
        // MainActivity opens.
        loginAs(newUser("看客"));
        MainActivity main = open(MainActivity.class);

        click(main.findViewById(R.id.tv_find));
        RecyclerView recent = main.findViewById(R.id.recycler_recent);
        waitFor("find list", () -> !rows(recent).isEmpty());
        assertEquals("newest first", "全球一村", names(recent).get(0));

        click(main.findViewById(R.id.tv_village));
        // Index 1 of the village tab's segment is 村口, and the check below confirms that the pager
        // moved to page 1.
        tap(tabs(main.findViewById(R.id.tab_layout)).get(1));
        assertEquals("村口 shows the list", 1, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
        View page = fragment(main, VillageListFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.listview);
        waitFor("all villages", () -> names(list).contains("全球一村"));
        tap(tabs(page.findViewById(R.id.tab_layout)).get(2));  // 姓氏
        // The first page holds the ten newest, 李姓村11 down to 李姓村2, so 李姓村1 appears only after the
        // drag.
        waitFor("surname villages", () -> names(list).size() == 10 && names(list).get(0).equals("李姓村11"));
        assertFalse(names(list).contains("全球一村"));
        dragUp(list);
        waitFor("the next page", () -> names(list).contains("李姓村1"));
        tap(tabs(page.findViewById(R.id.tab_layout)).get(3));  // 全球
        // The global tab's list has to show 全球一村 first and must hold none of the surname villages.
        waitFor("global villages", () -> names(list).get(0).equals("全球一村") && !names(list).contains("李姓村11"));
    }

    /** J17: search villages by name and friends, with the search history. */
    @Test
    public void j17SearchVillagesAndFriends() {
        addGroup(person("桃村长", "陶然"), "桃花源村", 3);
        LoginBean friend = loginAs(newUser("好友小周"));
        befriend(loginAs(newUser("搜索者")), friend);
        MainActivity main = open(MainActivity.class);
        // Tab 1 of the first tab segment in the window switches the chat pager to its contacts
        // page.
        tap(tabs(all(main.getWindow().getDecorView(), QMUITabSegment.class).get(0)).get(1));
        assertEquals("通讯录 tab", 1, ((ViewPager) main.findViewById(R.id.vp_chat)).getCurrentItem());

        click(main.findViewById(R.id.tv_village));
        click(main.findViewById(R.id.search_view));
        SearchActivity search = next(SearchActivity.class);
        RecyclerView results = search.findViewById(R.id.recycler_view);
        click(search.findViewById(R.id.search));  // nothing typed: nothing asked, nothing kept
        // An empty search stores no history, so the stored items stay an empty string.
        assertEquals("", SPUtils.getSearchItems());
        type(search, R.id.village_search, "无此村");
        click(search.findViewById(R.id.search));
        waitFor("no result", () -> "没有搜索到内容".equals(toast()));
        assertEquals(View.GONE, results.getVisibility());
        type(search, R.id.village_search, "桃花");
        click(search.findViewById(R.id.search));
        waitFor("village found", () -> results.getVisibility() == View.VISIBLE && names(results).contains("桃花源村"));
        // History is kept as one comma-joined string in search order, and the failed search is
        // kept as well.
        assertEquals("无此村,桃花", SPUtils.getSearchItems());
        // Picking a result opens the village detail with that village and finishes the search
        // screen.
        click(row(results, "桃花源村"));
        assertEquals("桃花源村", ((VillageBean) opened(VillageDetailActivity.class).getSerializableExtra("village")).getGroupName());
        assertTrue(search.isFinishing());

        click(main.findViewById(R.id.tv_chat));
        click(main.findViewById(R.id.topbar_right_change_button));
        Intent friends = opened(SearchActivity.class);
        // Friend search is the same SearchActivity with search_type 1, and it shows the history
        // stored by the village search.
        assertEquals(1, friends.getIntExtra("search_type", 0));
        SearchActivity friendSearch = open(SearchActivity.class, friends);
        View history = friendSearch.findViewById(R.id.float_layout);
        assertEquals(List.of("无此村", "桃花"), Screens.texts(history));
        // Tapping a history item copies it into the search box.
        clickText(history, "桃花");
        assertEquals("桃花", text(friendSearch, R.id.village_search));
        type(friendSearch, R.id.village_search, "小周");
        click(friendSearch.findViewById(R.id.search));
        RecyclerView found = friendSearch.findViewById(R.id.recycler_view);
        waitFor("friend found", () -> found.getVisibility() == View.VISIBLE && names(found).contains("好友小周"));
        click(row(found, "好友小周"));
        assertEquals(friend.getUserId(), opened(FriendDetailActivity.class).getStringExtra("user_id"));
        click(friendSearch.findViewById(R.id.iv_delete));
        assertTrue(Screens.texts(history).isEmpty());
        // Delete clears both the shown history and the stored string.
        assertEquals("", SPUtils.getSearchItems());
    }

    /** J18: village detail for a stranger and for a villager approved while logged in, from the 村 tab; the villager quits. */
    @Test
    public void j18VillageDetailAndQuit() {
        LoginBean head = person("详村长", "周详");
        String id = addGroup(head, "详情村", 3);
        LoginBean villager = person("详村民", "吴民");
        apply(villager, id);

        // The stranger is a new user with no real name, so the tap on apply ends at the real-name
        // dialog instead of an application.
        loginAs(newUser("路人"));
        VillageDetailActivity stranger = open(VillageDetailActivity.class, village(head, id));
        waitFor("detail", () -> "申请加入".equals(text(stranger, R.id.logout)));
        assertTrue(texts(stranger).contains("村长：详村长"));
        assertFalse(stranger.findViewById(R.id.village_meet).isEnabled());
        click(stranger.findViewById(R.id.logout));  // no real name yet
        assertTrue(Screens.texts(dialog()).contains("您还没有实名认证，认证后才能使用此功能"));

        // The villager logs in again before the head approves, so the approval lands while this
        // login is the stored one, which is the state the card on the 村 tab is checked against.
        villager = as(villager);
        approve(head, id, villager.getUserId());
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.tv_village));
        waitFor("card", () -> texts(main).contains("详情村"));
        click(main.findViewById(R.id.village_layout));
        VillageDetailActivity mine = next(VillageDetailActivity.class);
        waitFor("detail", () -> texts(mine).contains("村长：详村长"));
        assertEquals("退出本村", text(mine, R.id.logout));
        assertTrue(mine.findViewById(R.id.village_meet).isEnabled());
        click(mine.findViewById(R.id.layout_find));
        VFriendFindActivity find = next(VFriendFindActivity.class);
        waitFor("villagers", () -> texts(find).containsAll(List.of("详村长", "详村民")));
        // The find screen opened above, and the detail behind it must still keep the manage entry
        // disabled for a villager who is not the head.
        assertFalse("only the head manages", mine.findViewById(R.id.village_belong_mana).isEnabled());
        click(mine.findViewById(R.id.logout));
        clickText(dialog(), "确定");
        waitFor("quit", mine::isFinishing);
        assertEquals("退出成功", toast());
        // Quitting clears the group both in the stored login and on the server.
        assertNull(SPUtils.getLoginBean().getUser().getGroupCode());
        assertNull(group(villager));

        apply(villager, id);
        approve(head, id, villager.getUserId());
        villager = refreshLogin(villager);
        VillageDetailActivity again = open(VillageDetailActivity.class, village(villager, id));
        waitFor("member again", () -> "退出本村".equals(text(again, R.id.logout)));
        // The villager leaves through the api with authType 3 while the screen still shows
        // membership, so the next tap meets the server's refusal.
        ok(api("home/group_info/group_member_auth", "token", villager.getAssessToken(), "groupId", id, "authType", "3"));
        click(again.findViewById(R.id.logout));  // quit already elsewhere: refused
        clickText(dialog(), "确定");
        waitFor("refused", () -> "您不是本村村民".equals(toast()));
        // On refusal the loading dialog has to close and the detail has to stay open.
        assertFalse("loading ends", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(again.isFinishing());
    }

    /** J18: the detail's banner advances only while the screen shows. */
    @Test
    public void j18BannerRunsWhileShown() {
        LoginBean head = person("轮村长", "周轮");
        Intent intent = village(head, addGroup(head, "轮播村", 3)).setClassName("com.synotia.village", VillageDetailActivity.class.getName());
        // setup() takes the screen through create, start and resume, after which it is paused and
        // stopped before any time passes.
        ActivityController<VillageDetailActivity> screen = Robolectric.buildActivity(VillageDetailActivity.class, intent).setup();
        // The banner's pager is read as the first child of the banner view.
        ViewPager pages = (ViewPager) ((ViewGroup) screen.get().findViewById(R.id.banner)).getChildAt(0);
        screen.pause().stop();
        // Four seconds of main-looper time pass while the screen is stopped, and the page has to
        // stay at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, pages.getCurrentItem());
        screen.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // After start and resume, the same four seconds move the banner one page.
        assertEquals(1, pages.getCurrentItem());
        screen.pause().stop().destroy();
    }

    /** J19: create a surname village from the my-village tab, then invite a friend by IM message. */
    @Test
    public void j19CreateVillage() {
        // The friend is created first, so person makes me the stored login that MainActivity opens
        // with.
        LoginBean friend = loginAs(newUser("建村好友"));
        LoginBean me = person("建村人", "赵子龙");
        befriend(me, friend);
        me = as(me);
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.tv_village));
        click(main.findViewById(R.id.btn_create));
        ClassifyActivity classify = next(ClassifyActivity.class);
        // The surname option is the default choice on the classify screen.
        assertTrue(((CompoundButton) classify.findViewById(R.id.by_surname)).isChecked());
        click(classify.findViewById(R.id.topbar_right_text_button));
        waitFor("surname check", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The proposed name takes its surname from the real name given in person, here 赵 from 赵子龙.
        assertTrue(Screens.texts(dialog()).toString().contains("将创建赵氏同姓村"));
        clickText(dialog(), "确定");

        CreateVillageActivity form = next(CreateVillageActivity.class);
        assertEquals("赵氏同姓村", text(form, R.id.edit_village_name));
        // Three taps on create: with the description empty the screen only toasts, after typing it
        // shows the charter, and after agreeing the village is created.
        click(form.findViewById(R.id.btn_create));
        assertEquals("请输入村描述", toast());
        type(form, R.id.create_slogan, "赵家人的村");
        click(form.findViewById(R.id.btn_create));
        agreeToCharter();
        click(form.findViewById(R.id.btn_create));
        waitFor("created", form::isFinishing);
        JsonObject group = group(me);
        assertEquals("赵氏同姓村", group.get("groupName").getAsString());
        assertEquals(2, group.get("groupType").getAsInt());
        // The new group's id is also written into the stored login's group code.
        assertEquals(group.get("groupId").getAsString(), SPUtils.getLoginBean().getUser().getGroupCode());

        CreateResultActivity done = next(CreateResultActivity.class);
        click(done.findViewById(R.id.btn_invite));
        Intent pick = opened(InviteUserActivity.class);
        assertEquals("create_invite", pick.getStringExtra("invite_user"));
        InviteUserActivity invite = open(InviteUserActivity.class, pick);
        waitFor("friends", () -> names(list(invite.findViewById(R.id.section_layout))).contains("建村好友"));
        click(row(list(invite.findViewById(R.id.section_layout)), "建村好友").findViewById(R.id.checkbox_invite));
        click(invite.findViewById(R.id.topbar_right_text_button));
        Intent ids = shadowOf(invite).getResultIntent();
        assertEquals(friend.getUserId(), ids.getStringExtra("invite_user"));
        // receiveResult matches the request by the intent that done started, and it hands over the
        // picked ids as that request's result.
        shadowOf(done).receiveResult(pick, Activity.RESULT_OK, ids);
        idle();
        assertEquals("好友邀请成功发送", toast());
        // This drains the queue of started screens, which after the invite include MainActivity.
        opened(MainActivity.class);
        InviteVillageBean sent = new Gson().fromJson(received(friend).get(0), InviteVillageBean.class);
        assertEquals("赵氏同姓村", sent.getGroupName());
        assertEquals("建村人", sent.getName());
    }

    /** J20: apply to join with a reason; accept invitations to a relatives' village from the chat. */
    @Test
    public void j20ApplyOrAcceptInvitation() {
        LoginBean head = person("申村长", "冯申");
        String open = addGroup(head, "开放村", 3);
        VillageDetailActivity detail = open(VillageDetailActivity.class, village(person("申请人", "陈申"), open));
        waitFor("detail", () -> "申请加入".equals(text(detail, R.id.logout)));
        click(detail.findViewById(R.id.logout));
        ApplyVillageActivity apply = next(ApplyVillageActivity.class);
        click(apply.findViewById(R.id.topbar_right_about_button));
        assertEquals("加入理由不能为空", toast());
        type(apply, R.id.apply_dec, "我是本地人");
        // After these five characters are typed, the counter reads 295.
        assertEquals("295", text(apply, R.id.edit_count));
        click(apply.findViewById(R.id.topbar_right_about_button));
        waitFor("applied", apply::isFinishing);
        assertEquals("申请成功", toast());
        // The head logs in again before the applicants are listed, and the list must include both
        // the name and the reason.
        String applicants = people(as(head), open, 1);
        assertTrue(applicants, applicants.contains("申请人") && applicants.contains("我是本地人"));

        // head now names the new head of the relatives' village (type 1), which takes invitations
        // only.
        String relatives = addGroup(head = person("亲村长", "褚亲"), "亲友村", 1);
        LoginBean guest = person("受邀人", "卫客"), other = person("又受邀", "卫又");
        befriend(head = as(head), guest);
        befriend(head, other);
        head = as(head);
        // The first invitation goes straight from an InviteUserActivity started with
        // village_invite; the second goes through CreateResultActivity's request and result.
        pick(open(InviteUserActivity.class, village(head, relatives).putExtra("invite_user", "village_invite")), "受邀人");  // the my-village tab's
        CreateResultActivity done = open(CreateResultActivity.class, village(head, relatives));
        click(done.findViewById(R.id.btn_invite));
        Intent invite = opened(InviteUserActivity.class);
        InviteUserActivity picked = pick(open(InviteUserActivity.class, invite), "又受邀");
        shadowOf(done).receiveResult(invite, Activity.RESULT_OK, shadowOf(picked).getResultIntent());
        for (LoginBean b : List.of(guest, other)) {
            as(b);
            // Each invitee logs in and opens the chat with the head, and taps the invitation
            // message to accept.
            ChatActivity chat = open(ChatActivity.class, new Intent().putExtra("userId", head.getUserId()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));  // the message list lays out
            clickText(chat.getWindow().getDecorView(), "亲村长邀请你加入“亲友村”");
            VillageInviteActivity card = next(VillageInviteActivity.class);
            waitFor("village", () -> "亲友村".equals(text(card, R.id.village_name)));
            assertEquals("亲村长邀请你加入", text(card, R.id.invite_content));
            click(card.findViewById(R.id.btn_join));
            waitFor("accepted", card::isFinishing);
            assertEquals("申请已经发送", toast());
        }
        String invited = people(as(head), relatives, 1);
        assertTrue(invited, invited.contains("受邀人") && invited.contains("又受邀"));
    }

    /** J21: the head approves one applicant, then all, and ignores the rest. */
    @Test
    public void j21ApproveOrIgnoreApplicants() {
        LoginBean head = person("审村长", "蒋审");
        String id = addGroup(head, "审核村", 3);
        // Three applicants, each the stored login while applying.
        for (String n : new String[]{"甲申请", "乙申请", "丙申请"}) apply(person(n, "沈" + n), id);
        head = as(head);
        VillageDetailActivity detail = open(VillageDetailActivity.class, village(head, id));
        waitFor("head may manage", () -> detail.findViewById(R.id.village_belong_mana).isEnabled());
        click(detail.findViewById(R.id.village_belong_mana));
        Intent manage = opened(VillageNativeActivity.class);

        VillageNativeActivity one = open(VillageNativeActivity.class, manage);
        RecyclerView list = one.findViewById(R.id.recycler_view);
        waitFor("applicants", () -> names(list).size() == 3);
        // Agreeing with nothing ticked only toasts and keeps the screen open.
        click(one.findViewById(R.id.btn_agree));
        assertEquals("请选择申请人", toast());
        click(row(list, "甲申请").findViewById(R.id.check_agree));
        click(one.findViewById(R.id.btn_agree));
        waitFor("approved", one::isFinishing);
        assertEquals("已同意", toast());
        assertTrue(people(head, id, 2).contains("甲申请"));

        // The same intent is reopened, and the list must now hold only the two who are still
        // applying.
        VillageNativeActivity rest = open(VillageNativeActivity.class, manage);
        waitFor("two left", () -> names(rest.findViewById(R.id.recycler_view)).size() == 2);
        click(rest.findViewById(R.id.all_check));
        click(rest.findViewById(R.id.btn_agree));
        waitFor("all approved", rest::isFinishing);
        String members = people(head, id, 2);
        assertTrue(members, members.contains("乙申请") && members.contains("丙申请"));

        apply(person("丁申请", "沈丁"), id);
        apply(person("戊申请", "沈戊"), id);
        // The person calls for the two new applicants made them the stored login, so the head's
        // login is stored again before the manage screen opens.
        SPUtils.saveLoginBean(head);
        VillageNativeActivity ignore = open(VillageNativeActivity.class, manage);
        RecyclerView applied = ignore.findViewById(R.id.recycler_view);
        waitFor("two new", () -> names(applied).equals(List.of("丁申请", "戊申请")));
        View ding = row(applied, "丁申请");
        click(ding.findViewById(R.id.check_agree));
        ((MemberAdapter) applied.getAdapter()).onBindViewHolder((RecyclerViewHolder) applied.getChildViewHolder(ding), 1);  // recycled for 戊
        click(ignore.findViewById(R.id.btn_ignore));
        waitFor("ignored", ignore::isFinishing);
        assertEquals("已忽略", toast());
        assertFalse(people(head, id, 1).contains("丁申请"));
        assertFalse(people(head, id, 2).contains("丁申请"));
        assertTrue("only the checked one", people(head, id, 1).contains("戊申请"));

        VillageNativeActivity stale = open(VillageNativeActivity.class, manage);
        waitFor("one left", () -> names(stale.findViewById(R.id.recycler_view)).equals(List.of("戊申请")));
        QMUIPullRefreshLayout pull = stale.findViewById(R.id.pull_to_refresh);
        // Logging the head in again through the api makes the screen's token stale (per the
        // comment on this line), so the pull refresh that follows fails.
        ok(api("home/freeuser/login", "account", head.getUser().getPhoneNumber(), "password", "123456", "loginType", "2"));  // elsewhere: the token goes stale
        pull.setToRefreshDirectly();
        waitFor("load failed", () -> "加载数据失败".equals(toast()));
        assertFalse("pull ended", refreshing(pull));
    }

    private static boolean refreshing(QMUIPullRefreshLayout pull) {
        try {
            // Reads QMUI's private mIsRefreshing field by reflection; if the field is missing or
            // can't be read, the error is rethrown as IllegalStateException.
            java.lang.reflect.Field f = QMUIPullRefreshLayout.class.getDeclaredField("mIsRefreshing");
            f.setAccessible(true);
            return f.getBoolean(pull);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** J22: the village history, newest first. */
    @Test
    public void j22VillageHistory() {
        LoginBean head = person("史村长", "韩史");
        String id = addGroup(head, "历史村", 3);
        LoginBean v = person("史村民", "杨史");
        apply(v, id);
        approve(head = as(head), id, v.getUserId());
        VillageDetailActivity detail = open(VillageDetailActivity.class, village(head, id));
        waitFor("detail", () -> texts(detail).contains("村长：史村长"));
        click(detail.findViewById(R.id.history));
        VillageHisActivity his = next(VillageHisActivity.class);
        assertEquals("历史村", text(his, R.id.village_name));
        RecyclerView list = his.findViewById(R.id.recycler_his);
        // Two entries: the join and the creation, with the newest first.
        waitFor("history", () -> rows(list).size() == 2);
        assertTrue(Screens.texts(rows(list).get(0)).contains("史村民 加入了历史村"));
        assertTrue(Screens.texts(rows(list).get(1)).contains("史村长 创建了历史村，担任村长"));
    }

    /** J23: the my-village tab: card, its entries, the popup (share, invite, QR), and picking a village. */
    @Test
    public void j23MyVillageTab() {
        addGroup(person("我村长", "朱我"), "我的村", 3);
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.tv_village));
        waitFor("card", () -> "我的村".equals(text(main, R.id.groupName)));
        assertEquals("1", text(main, R.id.group_count));
        int[] entries = {R.id.txt_group_report, R.id.txt_meet_room, R.id.village_his, R.id.village_point, R.id.village_layout};
        Class<?>[] screens = {NoticeActivity.class, ChatActivity.class, VillageHisActivity.class, PointActivity.class, VillageDetailActivity.class};
        // The two arrays are paired by index: each entry, when tapped, must start the screen at
        // the same position.
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            opened(screens[i]);
        }

        click(main.findViewById(R.id.add_icon));
        // The ListView is taken from the first popup and reused after the popup is reopened; item
        // 2 is the QR code, 1 the invite and 0 the share.
        ListView menu = all(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class).get(0);
        menu.performItemClick(null, 2, 2);
        assertEquals(2, opened(QrCodeActivity.class).getIntExtra("web_url", 0));
        click(main.findViewById(R.id.add_icon));
        menu.performItemClick(null, 1, 1);
        assertEquals("village_invite", opened(InviteUserActivity.class).getStringExtra("invite_user"));
        // These permissions are granted before the share item is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        click(main.findViewById(R.id.add_icon));
        menu.performItemClick(null, 0, 0);
        clickText(dialog(), "分享到微信");
        // The first screen started after the share is a chooser whose wrapped intent carries the
        // village name in its text.
        Intent share = startedAll().get(0);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("groupName=我的村"));

        // A new user with no village is now the stored login, so the tab shows the no-village
        // layout and the add icon only toasts.
        loginAs(newUser("无村人"));
        MainActivity none = open(MainActivity.class);
        click(none.findViewById(R.id.tv_village));
        waitFor("no village", () -> none.findViewById(R.id.layout_no_village).getVisibility() == View.VISIBLE);
        click(none.findViewById(R.id.add_icon));
        assertEquals("您还没有村，请创建或者加入", toast());
        click(none.findViewById(R.id.btn_pick));
        assertEquals("the village list", 1, ((ViewPager) none.findViewById(R.id.vp_content)).getCurrentItem());
    }

    /** J23: once the user has left the village, the tab's popup offers it no more. */
    @Test
    public void j23LeftVillageOffersNoPopup() {
        LoginBean head = person("离村长", "吕离");
        String id = addGroup(head, "离开村", 3);
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.tv_village));
        waitFor("card", () -> texts(main).contains("离开村"));
        ok(api("home/group_info/group_member_auth", "token", head.getAssessToken(), "groupId", id, "authType", "3"));
        // The stored login is posted on the event bus after the head has left through the api, and
        // the open tab must switch to the no-village layout without being reopened.
        EventBus.getDefault().post(SPUtils.getLoginBean());
        waitFor("no village", () -> main.findViewById(R.id.layout_no_village).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.add_icon));
        assertEquals("您还没有村，请创建或者加入", toast());
    }

    /** J23: the village tab's pages come back with its view, so the card shows again. */
    @Test
    public void j23PagesReturnWithTheTabView() {
        addGroup(person("回村长", "何回"), "回来村", 3);
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.tv_village));
        waitFor("card", () -> main.findViewById(R.id.groupName).isShown());
        VillageFragment tab = fragment(main, VillageFragment.class);
        // Detaching and attaching with commitNow tears down the tab's view and builds it again
        // synchronously, so the check below covers a recreated view.
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        waitFor("card again", () -> main.findViewById(R.id.groupName).isShown() && text(main, R.id.groupName).equals("回来村"));
    }

    /** J24: invite a friend to the village by IM message; build a group chat with friends; pick for a new village. */
    @Test
    public void j24InviteFriendsOrBuildGroupChat() {
        LoginBean head = person("邀村长", "郑邀");
        String id = addGroup(head, "邀请村", 1);
        LoginBean a = loginAs(newUser("友甲")), b = loginAs(newUser("友乙"));
        befriend(head = as(head), a);
        befriend(head, b);
        head = as(head);
        InviteUserActivity invite = open(InviteUserActivity.class, village(head, id).putExtra("invite_user", "village_invite"));
        pick(invite);  // nobody picked
        assertEquals("请至少选择一位好友", toast());
        assertFalse(invite.isFinishing());
        pick(invite, "友甲");
        assertTrue(invite.isFinishing());
        InviteVillageBean got = new Gson().fromJson(received(a).get(0), InviteVillageBean.class);
        assertEquals(id, got.getGroupId());
        assertEquals("邀村长", got.getName());
        assertTrue("only the picked friend", received(b).isEmpty());

        V2TIMManager.getInstance().login(head.getUserId(), "sig", null);
        InviteUserActivity group = open(InviteUserActivity.class, new Intent().putExtra("invite_user", "build_group"));
        pick(group);  // nobody picked: refused before any request
        assertEquals("请至少选择一位好友", toast());
        // A build request that the server refuses. The toast log is reset afterwards, so the check
        // at the end can confirm that the later successful build shows no failure.
        ViewModelProviders.of(group).get(ContactVm.class).buildChatGroup(head.getAssessToken(), head.getUserId(), "群聊", "群聊", 1, "0");
        waitFor("a build the server refuses", () -> "服务器异常，群聊建立失败".equals(toast()));
        ShadowToast.reset();
        pick(group, "友甲", "友乙");
        waitFor("group built", group::isFinishing);
        assertFalse("no earlier failure shown", ShadowToast.showedToast("服务器异常，群聊建立失败"));
        String chats = ok(api("home/workuser/chatgroup_list", "token", b.getAssessToken())).toString();
        // realNumber 3 counts the head and the two picked friends.
        assertTrue(chats, chats.contains("\"chatName\":\"群聊\"") && chats.contains("\"realNumber\":3"));

        CreateVillageActivity form = open(CreateVillageActivity.class, new Intent().putExtra("village_type", "3"));
        click(form.findViewById(R.id.tv_add_friends));
        Intent pick = opened(InviteUserActivity.class);
        InviteUserActivity two = pick(open(InviteUserActivity.class, pick), "友甲", "友乙");
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(two).getResultIntent());
        // The create form counts the friends returned by the picker: two here.
        assertEquals("已邀请2位好友", text(form, R.id.friends_num));
    }

    /** J25: pick a point on the map for a nearby village; the point reaches the new village. */
    @Test
    public void j25PickPointOnMap() {
        // The location is set through a system property before the map screen opens, and cleared
        // at the end of the test.
        System.setProperty("village.location", "31.2,121.4");
        LoginBean me = person("图村长", "秦图");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        ClassifyActivity classify = open(ClassifyActivity.class);
        click(classify.findViewById(R.id.nearby_build));
        click(classify.findViewById(R.id.topbar_right_text_button));
        Intent pick = opened(MapActivity.class);
        MapActivity map = open(MapActivity.class, pick);
        // Asserts that the dialog with the looked-up device position is showing.
        dialog();  // the device position, looked up
        assertTrue(texts(map).contains("31N121E市"));
        assertTrue("my location is drawn", ((MapView) map.findViewById(R.id.map_view)).getMap().isMyLocationEnabled());

        // With the search box empty, the tap shows no toast.
        map.findViewById(R.id.text_search).performClick();  // empty box: no lookup
        idle();
        assertNull(toast());
        type(map, R.id.edit_search_site, "人民广场");
        click(map.findViewById(R.id.text_search));
        assertTrue(toast(), toast().startsWith("纬度：31.") && toast().contains("经度：121."));

        ((MapView) map.findViewById(R.id.map_view)).getMap().dispatchClick(new LatLng(31.25, 121.45));
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // a periodic fix before confirming
        assertTrue(Screens.texts(dialog()).contains("31N121E市"));
        click(dialog().findViewById(R.id.btn_confirm));
        assertTrue(map.isFinishing());
        Intent point = shadowOf(map).getResultIntent();
        assertEquals(31.25, point.getDoubleExtra("latitude", 0), 1e-9);
        shadowOf(classify).receiveResult(pick, Activity.RESULT_OK, point);
        Intent create = opened(CreateVillageActivity.class);
        // The nearby choice opens the form with village type "4" and the picked longitude as a
        // string.
        assertEquals("4", create.getStringExtra("village_type"));
        assertEquals("121.45", create.getStringExtra("lng"));

        CreateVillageActivity form = open(CreateVillageActivity.class, create);
        type(form, R.id.edit_village_name, "附近村");
        type(form, R.id.create_slogan, "三公里内");
        click(form.findViewById(R.id.btn_create));
        agreeToCharter();
        click(form.findViewById(R.id.btn_create));
        waitFor("created", form::isFinishing);
        // The picked latitude, not addGroup's 30.1, reaches the server's group.
        assertEquals("31.25", group(me).get("groupLat").getAsString());
        assertEquals(4, group(me).get("groupType").getAsInt());
        System.clearProperty("village.location");
    }

    /** A relatives' village takes no application; one village per user, whether applying or invited. */
    @Test
    public void joiningKeepsOneVillageAndInvitationOnlyVillages() {
        String relatives = addGroup(person("规村长", "孔规"), "只邀村", 1);
        LoginBean other = person("他村长", "曹他");
        String otherId = addGroup(other, "他村", 3);
        ApplyVillageActivity apply = open(ApplyVillageActivity.class, village(person("规申请", "严规"), relatives));
        type(apply, R.id.apply_dec, "想加入");
        click(apply.findViewById(R.id.topbar_right_about_button));
        // A type 1 village refuses an application even with a reason typed, and the screen stays
        // open.
        waitFor("refused", () -> "此村只能由村民邀请加入".equals(toast()));
        assertFalse(apply.isFinishing());

        // other heads 他村, so trying to apply to another village shows the leave-first dialog, and
        // cancelling it finishes the detail.
        other = as(other);  // the head of 他村 looks at another village
        VillageDetailActivity detail = open(VillageDetailActivity.class, village(other, relatives));
        waitFor("detail", () -> "申请加入".equals(text(detail, R.id.logout)));
        click(detail.findViewById(R.id.logout));
        assertTrue(Screens.texts(dialog()).contains("申请新的村，请退出原来的村"));
        clickText(dialog(), "取消");
        assertTrue(detail.isFinishing());

        VillageInviteActivity elsewhere = open(VillageInviteActivity.class, new Intent().putExtra("invite_group", new InviteVillageBean("规村长", "只邀村", relatives, null)));
        waitFor("card", () -> texts(elsewhere).contains("只邀村"));
        click(elsewhere.findViewById(R.id.btn_join));
        // The invite card refuses a user who already has a village; a card for that user's own
        // village hides the join button instead.
        assertEquals("您已经有村了，请先退出原来的村", toast());
        VillageInviteActivity own = open(VillageInviteActivity.class, new Intent().putExtra("invite_group", new InviteVillageBean("曹他", "他村", otherId, null)));
        waitFor("card", () -> texts(own).contains("您已经是该村成员"));
        assertEquals(View.GONE, own.findViewById(R.id.btn_join).getVisibility());
    }

    /** With no head and rule 16's number of villagers a villager reviews; unticking a row after "all" spares it. */
    @Test
    public void headlessVillageLetsVillagersReview() {
        LoginBean head = person("走村长", "江走");
        String id = addGroup(head, "无长村", 3);
        List<LoginBean> people = new ArrayList<>();
        for (String n : new String[]{"留甲", "留乙", "留丙", "新甲", "新乙"}) {
            people.add(person(n, "林" + n));
            apply(people.get(people.size() - 1), id);
        }
        // The three approved villagers stay, then the head leaves with authType 3, which leaves
        // the village with no head.
        approve(head = as(head), id, people.get(0).getUserId() + "," + people.get(1).getUserId() + "," + people.get(2).getUserId());
        ok(api("home/group_info/group_member_auth", "token", head.getAssessToken(), "groupId", id, "authType", "3"));

        LoginBean me = as(people.get(0));
        VillageDetailActivity detail = open(VillageDetailActivity.class, village(me, id));
        waitFor("villagers may manage", () -> detail.findViewById(R.id.village_belong_mana).isEnabled());
        // The review screen is opened directly with the group id extra.
        VillageNativeActivity review = open(VillageNativeActivity.class, new Intent().putExtra("group_id", id));
        RecyclerView list = review.findViewById(R.id.recycler_view);
        waitFor("applicants", () -> names(list).size() == 2);
        CompoundButton all = review.findViewById(R.id.all_check);
        // Select-all followed by unticking 新甲 clears the select-all box but leaves 新乙 ticked, so
        // agreeing approves only 新乙.
        click(all);
        click(row(list, "新甲").findViewById(R.id.check_agree));
        assertFalse(all.isChecked());
        assertTrue(((CompoundButton) row(list, "新乙").findViewById(R.id.check_agree)).isChecked());
        click(review.findViewById(R.id.btn_agree));
        waitFor("approved", review::isFinishing);
        assertTrue(people(me, id, 2).contains("新乙"));
        assertTrue(people(me, id, 1).contains("新甲"));
    }
}
