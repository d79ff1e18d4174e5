/*
 * Robolectric tests of the village governance screens: notices, notifications, head elections and
 * nominations, meetings and votes. Each test first builds its state through the server API: a
 * village with approved villagers, an open election, meetings and votes. It then makes one user
 * the app's logged-in user with actAs and drives the screens. Lists are forced through a tall
 * layout so every row exists as a view, and rows are found by the text they show. Outcomes are
 * checked on screen, by querying the API again, and through the messages EMClient and the IM SDK
 * sent.
 */
package com.synotia.village.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.synotia.village.R;
import com.synotia.village.Screens;
import com.synotia.village.activity.ChatActivity;
import com.synotia.village.activity.ConferenceActivity;
import com.synotia.village.activity.EditNoticeActivity;
import com.synotia.village.activity.ElectionActivity;
import com.synotia.village.activity.IntroduceActivity;
import com.synotia.village.activity.MainActivity;
import com.synotia.village.activity.NominateActivity;
import com.synotia.village.activity.NominateDetailActivity;
import com.synotia.village.activity.NoticeActivity;
import com.synotia.village.activity.NotifyActivity;
import com.synotia.village.activity.PointActivity;
import com.synotia.village.activity.RecordActivity;
import com.synotia.village.activity.StartMeetActivity;
import com.synotia.village.activity.VFriendFindActivity;
import com.synotia.village.activity.VotDetailActivity;
import com.synotia.village.adapter.NominateAdapter;
import com.synotia.village.base.RecyclerViewHolder;
import com.synotia.village.fragment.PointFragment;
import com.synotia.village.model.Response;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.VillageBean;
import com.synotia.village.viewmodel.EditNoticeVM;
import com.synotia.village.viewmodel.VillageViewModel;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs J26-J33: notices, system notifications, head elections, nominations, meetings and votes. */
public class GovernanceJobsTest extends JobTestBase {

    /** A head with a new village and the given number of approved villagers; logins, head first. */
    private static LoginBean[] village(String name, int villagers) {
        // The head is created, real-named and logged in, then creates the village with groupType
        // 3. The reply's data is the new group id, which villagers use to apply.
        LoginBean head = realName(loginAs(newUser(name + "长")), "张" + name);
        String id = ok(api("home/group_info/add_group", "token", head.getAssessToken(), "userId", head.getUserId(),
                "groupName", name, "groupType", "3")).getAsString();
        LoginBean[] all = new LoginBean[villagers + 1];
        // all[0] is the head's login refreshed after the village exists. Slots 1 to villagers hold
        // the villagers in creation order.
        all[0] = refreshLogin(head);
        for (int i = 1; i <= villagers; i++) {
            LoginBean u = realName(loginAs(newUser(name + "民" + i)), "李" + name + i);
            // Each villager applies with pushType 1 before the head approves with authType 2,
            // since approval needs a pending application.
            ok(api("home/group_info/group_add_member_person", "token", u.getAssessToken(), "groupId", id, "pushType", "1"));
            ok(api("home/group_info/group_member_auth", "token", head.getAssessToken(), "groupId", id,
                    "reviewerIds", u.getUserId(), "authType", "2"));
            all[i] = u;
        }
        return all;
    }

    /** A village whose head resigned through a passed meeting, so a head election is open. */
    private static LoginBean[] electing(String name, int villagers) {
        LoginBean[] all = village(name, villagers);
        // The head starts a type 3 meeting with resignation content and is the only one to vote on
        // it, with status 1.
        String meeting = meeting(all[0], "3", "content", "年事已高，辞去村长");
        vote(all[0], meeting, 1);
        return all;
    }

    /** Starts a meeting (type 1 support with money and distributionType 2, or 3 resign with content). */
    private static String meeting(LoginBean by, String type, String key, String value) {
        // The key and value are the meeting type's own field, such as distributionMoney 3 or
        // content. distributionType 2 is sent with every type, and the reply's data is the new
        // meeting id.
        return ok(api("home/group_info/initiate_meeting", "token", by.getAssessToken(), "groupId", group(by),
                "meetingType", type, key, value, "distributionType", "2")).getAsString();
    }

    private static void vote(LoginBean by, String meeting, int status) {
        // Status 1 supports and 2 opposes, as j33's count of passed records relies on.
        ok(api("home/group_info/villager_vote", "token", by.getAssessToken(), "modelId", meeting,
                "status", String.valueOf(status), "upType", "2"));
    }

    private static String group(LoginBean u) {
        // Asks the server for the user's groupCode on each call, so it follows a change of
        // village.
        return ok(api("home/workuser/get_users_info", "token", u.getAssessToken(), "userId", u.getUserId()))
                .getAsJsonObject().get("groupCode").getAsString();
    }

    private static String electionNotice(LoginBean u) {
        // The first type 3 notice of the user's current village. The election tests take it as the
        // notice that candidacies and detail lookups refer to.
        return ok(api("home/group_info/notice_list", "token", u.getAssessToken(), "noticeTypes", "3", "groupId", group(u)))
                .getAsJsonArray().get(0).getAsJsonObject().get("noticeId").getAsString();
    }

    /** Makes the user the app's logged-in user (stored login with the village, IM login). */
    private static LoginBean actAs(LoginBean u) {
        // Logs in again by phone and refreshes that login. Callers that need the fresh token keep
        // the result, as in v[2] = actAs(v[2]).
        return refreshLogin(loginAs(u.getUser().getPhoneNumber()));
    }

    private static JsonArray meetings(LoginBean u, String statuses) {
        // pageSize 50 brings every meeting the tests create in one page; statuses such as 1 select
        // open meetings.
        return ok(api("home/group_info/group_vote_list", "token", u.getAssessToken(), "meetingStatus", statuses,
                "pageSize", "50")).getAsJsonArray();
    }

    /** Opens the screen the activity started last, checking which one it is. */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        // Opens a new activity from a copy of the started intent, so extras set by the screen
        // reach the next one.
        Intent next = started(from);
        assertNotNull("nothing started from " + from, next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, new Intent(next));
    }

    private static RecyclerView recycler(Activity a, int id) {
        View v = a.findViewById(id);
        // QMUIStickySectionLayout wraps its RecyclerView, so the inner list is taken from it. Any
        // other id must be a RecyclerView itself.
        return v instanceof QMUIStickySectionLayout ? ((QMUIStickySectionLayout) v).getRecyclerView() : (RecyclerView) v;
    }

    private static int items(Activity a, int id) {
        RecyclerView rv = recycler(a, id);
        // getOriginAdapter skips SwipeRecyclerView's header and footer wrapper, so a load-more
        // footer does not count as an item. A list with no adapter yet counts 0.
        RecyclerView.Adapter<?> ad = rv instanceof SwipeRecyclerView ? ((SwipeRecyclerView) rv).getOriginAdapter() : rv.getAdapter();
        return ad == null ? 0 : ad.getItemCount();
    }

    /** Lays the list out tall enough for every row and returns the rows. */
    private static List<View> rows(RecyclerView list) {
        // 20000 pixels of height lets the RecyclerView bind every row of these short lists. Only
        // rows laid out become children, so a shorter height would hide later rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /** The row of the list that shows the text. */
    private static View row(Activity a, int listId, String text) {
        // Returns the first row whose visible texts include exactly this text. A new layout runs
        // on every call, so the row reflects the latest data.
        for (View r : rows(recycler(a, listId))) if (Screens.texts(r).contains(text)) return r;
        throw new AssertionError("no row with " + text);
    }

    /**
     * The election header's candidate count, once the list has laid it out and the notice detail has come
     * (its voter count, never 0 in a village, replaces the layout's "0" that the candidate count also starts at).
     */
    private static String joined(Activity election) {
        // The list is laid out first so the header views are bound. Until the notice detail
        // arrives the voter count reads 0 and this returns an empty string. Waiting for "0"
        // therefore means that the detail came and nobody has joined.
        rows(recycler(election, R.id.recycler_view));
        TextView count = election.findViewById(R.id.join_num);
        TextView voters = election.findViewById(R.id.should_vote_num);
        return count == null || "0".equals(voters.getText().toString()) ? "" : count.getText().toString();
    }

    private static String title(Activity a) {
        return ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTitleView().getText().toString();
    }

    private static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Presses 确定 in the dialog showing now. */
    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        // Clicks the TextView whose text is exactly the confirm label in the showing dialog.
        // Unlike the hint-aware search in AccountJobsTest, this one ignores visibility and hints.
        click(withText(d.getWindow().getDecorView(), "确定"));
    }

    /** In the villager picker: ticks the named villagers. */
    private static void pick(Activity picker, String... names) {
        // Each name's row is clicked once, so a name given twice would be ticked and then
        // unticked.
        waitFor("villagers", () -> items(picker, R.id.section_layout) > 0);
        for (String n : names) click(row(picker, R.id.section_layout, n));
    }

    private static void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    private static long invitations(String to, int inviteType) {
        // Counts messages sent through EMClient to this user whose inviteType attribute matches; a
        // missing attribute counts as 0. The tests expect 7 after a support meeting, 11 after an
        // impeachment and 8 after a nomination canvass.
        return EMClient.getInstance().chatManager().getSentMessages().stream()
                .filter(m -> to.equals(m.getTo()) && m.getIntAttribute("inviteType", 0) == inviteType).count();
    }

    /** J26: the head publishes a village notice; the list reloads; villagers read it without the edit button. */
    @Test
    public void j26NoticeListAndPublish() {
        // One head and one villager, so the same notice can be checked from both sides.
        LoginBean[] v = village("公告村", 1);
        LoginBean head = actAs(v[0]);
        NoticeActivity list = open(NoticeActivity.class, new Intent()
                .putExtra("group", head.getUser().getGroup()).putExtra("notice_type", 0));
        // The empty-state text confirms that the first load finished before anything was
        // published.
        waitFor("empty list", () -> texts(list).contains(list.getString(R.string.emptyView_mode_desc_single)));
        // The edit icon exists in the head's list; the villager's list below must not have it.
        click(list.findViewById(R.id.qmui_dialog_edit_right_icon));
        EditNoticeActivity edit = follow(list, EditNoticeActivity.class);
        type(edit, R.id.notice_title, "通知");
        type(edit, R.id.notice_content, "明天上午九点在村委会开会，请大家准时参加。");
        // The two-character title is refused with a toast, and the four-character title then
        // publishes.
        click(edit.findViewById(R.id.topbar_right_about_button));
        assertEquals("请输入正确的标题", toast());
        type(edit, R.id.notice_title, "春耕通知");
        click(edit.findViewById(R.id.topbar_right_about_button));
        waitToast("发布成功");
        assertTrue(edit.isFinishing());
        // After the editor finishes, the list reloads and shows exactly the new notice, with its
        // content in the same row.
        waitFor("reloaded list", () -> items(list, R.id.recycler_view) == 1);
        assertTrue(Screens.texts(row(list, R.id.recycler_view, "春耕通知"))
                .contains("明天上午九点在村委会开会，请大家准时参加。"));

        LoginBean villager = actAs(v[1]);
        NoticeActivity seen = open(NoticeActivity.class, new Intent()
                .putExtra("group", villager.getUser().getGroup()).putExtra("notice_type", 0));
        waitFor("villager's list", () -> items(seen, R.id.recycler_view) == 1);
        assertNull(seen.findViewById(R.id.qmui_dialog_edit_right_icon));
        // notice_type 1 shows the group notice title instead of the village one.
        assertEquals("群公告", title(open(NoticeActivity.class, new Intent().putExtra("notice_type", 1))));
    }

    /** A reply that reports a failure is not shown as success: the notice stays to publish, the vote is not counted. */
    @Test
    public void failedRepliesAreNotShownAsSuccess() {
        LoginBean head = actAs(village("未成村", 0)[0]);
        EditNoticeActivity edit = open(EditNoticeActivity.class, new Intent().putExtra("publish_id", group(head)));
        // A 500 reply set straight into the editor's LiveData must show the failure toast and keep
        // the editor open.
        ViewModelProviders.of(edit).get(EditNoticeVM.class).liveData.setValue(new Response().setCode(500));
        assertEquals("发布失败，请重试", toast());
        assertFalse(edit.isFinishing());
        // PointFragment is attached to the editor only to have a host. Its vote LiveData gets a
        // 412 reply whose message must be shown as given.
        PointFragment point = new PointFragment();
        edit.getSupportFragmentManager().beginTransaction().add(android.R.id.content, point).commitNow();
        ViewModelProviders.of(point).get(VillageViewModel.class).villageVotLiveData.setValue(new Response().setCode(412).setMessage("您已经投过票了"));
        assertEquals("您已经投过票了", toast());
    }

    /** J27: system notifications list the user's own notices (types 1 and 4), not village notices. */
    @Test
    public void j27SystemNotifications() {
        LoginBean head = village("通知村", 0)[0];
        String gid = group(head);
        // The head issues a village notice and a new user applies to join. The head's
        // notifications must list the application and not the notice.
        ok(api("home/group_info/issue_notice", "token", head.getAssessToken(), "groupId", gid,
                "title", "村务公开", "content", "本月村务开支明细已经公布在公告栏。"));
        LoginBean applicant = realName(loginAs(newUser("申请人")), "王申请");
        ok(api("home/group_info/group_add_member_person", "token", applicant.getAssessToken(), "groupId", gid, "pushType", "1"));
        actAs(head);
        NotifyActivity notify = open(NotifyActivity.class, new Intent());
        waitFor("notifications", () -> items(notify, R.id.recycler_view) > 0);
        List<String> shown = new ArrayList<>();
        for (View r : rows(recycler(notify, R.id.recycler_view))) shown.addAll(Screens.texts(r));
        assertTrue(shown.toString(), shown.contains("入村申请"));
        assertFalse(shown.toString(), shown.contains("村务公开"));
    }

    /** J28: a villager views the election, votes for a candidate, sees the candidate's detail and canvasses five villagers. */
    @Test
    public void j28HeadElectionVoteAndCanvass() {
        // An open election with the head and five villagers, where v[1] is made the candidate.
        LoginBean[] v = electing("选举村", 5);
        String notice = electionNotice(v[1]);
        ok(api("home/group_info/user_candidate", "token", v[1].getAssessToken(), "noticeId", notice, "content", "为村民办实事"));
        String candidate = v[1].getUser().getNickname();
        v[2] = actAs(v[2]);
        ElectionActivity election = open(ElectionActivity.class, new Intent());
        // the header count and the candidate rows come from two replies
        waitFor("election", () -> "1".equals(joined(election)) && row(election, R.id.recycler_view, candidate) != null);
        // Rows are looked up again after each change because a rebind can replace the view.
        View row = row(election, R.id.recycler_view, candidate);
        // No votes before, then vote, confirm, a success toast, and the row's count goes up to
        // one.
        assertEquals("0票", textOf(row, R.id.vote_num));
        click(row.findViewById(R.id.txt_vot));
        confirm();
        waitToast("投票成功");
        waitFor("recount", () -> Screens.texts(row(election, R.id.recycler_view, candidate)).contains("1票"));
        row = row(election, R.id.recycler_view, candidate);
        // After voting, the same button shows the canvass label, and the server counts one vote
        // for the candidate.
        assertEquals("拉票", textOf(row, R.id.txt_vot));
        JsonObject info = ok(api("home/group_info/notice_detail", "token", v[2].getAssessToken(), "noticeId", notice))
                .getAsJsonObject().getAsJsonObject("candidateInfo");
        assertEquals(1, info.get("cumulativeVotesCount").getAsInt());

        click(row.findViewById(R.id.election_icon));
        NominateDetailActivity detail = follow(election, NominateDetailActivity.class);
        waitFor("candidate detail", () -> candidate.equals(textOf(detail.getWindow().getDecorView(), R.id.user_name)));
        // The candidate's detail must show the already-voted label for this voter.
        assertEquals("已投票", textOf(detail.getWindow().getDecorView(), R.id.confirm));

        // Tapping the button again, now in its canvass role, opens the villager picker.
        click(row(election, R.id.recycler_view, candidate).findViewById(R.id.txt_vot));
        VFriendFindActivity picker = follow(election, VFriendFindActivity.class);
        // Five users are picked, including the head and the candidate himself; the dialog must
        // count 5.
        String[] names = {v[0].getUser().getNickname(), candidate, v[3].getUser().getNickname(),
                v[4].getUser().getNickname(), v[5].getUser().getNickname()};
        pick(picker, names);
        click(picker.findViewById(R.id.topbar_right_about_button));
        Dialog canvass = ShadowDialog.getLatestDialog();
        assertEquals("向5位村友拉票", textOf(canvass.getWindow().getDecorView(), R.id.person_num));
        click(canvass.findViewById(R.id.confirm));
        // Confirming canvassing starts the main screen.
        assertEquals(MainActivity.class.getName(), started(election).getComponent().getClassName());
        idle();
        // idle lets the IM sends finish. Each picked user's c2c conversation must end with the
        // invitation naming the candidate; v[2], the voter, was not picked.
        for (int i : new int[]{0, 1, 3, 4, 5}) {
            V2TIMConversation c = V2TIMManager.getConversationManager().getConversation("c2c_" + v[i].getUserId());
            assertTrue(c.getLastMessage().getCustomString().contains("邀请你为" + candidate + "投票"));
        }
    }

    /** J28: a vote confirmed twice before its answer comes: one success shows once (one result observer). */
    @Test
    public void j28VoteConfirmedTwiceShowsOneSuccess() {
        // Two villagers: v[1] stands as candidate and v[2] votes.
        LoginBean[] v = electing("重投村", 2);
        ok(api("home/group_info/user_candidate", "token", v[1].getAssessToken(), "noticeId", electionNotice(v[1]), "content", "修路"));
        actAs(v[2]);
        ElectionActivity election = open(ElectionActivity.class, new Intent());
        String candidate = v[1].getUser().getNickname();
        waitFor("election", () -> "1".equals(joined(election)) && row(election, R.id.recycler_view, candidate) != null);
        View vote = row(election, R.id.recycler_view, candidate).findViewById(R.id.txt_vot);
        for (int i = 0; i < 2; i++) {  // no looper step between: both answers are still to come
            vote.performClick();
            withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        }
        // The two answers are one success and one already-voted reply. With one observer they make
        // exactly two toasts.
        waitFor("both answers", () -> ShadowToast.showedToast("您已经投过票了") && ShadowToast.showedToast("投票成功"));
        idle();
        assertEquals("one toast per answer", 2, ShadowToast.shownToastCount());
    }

    /** J29: a villager runs for head from the election screen; the manifesto is required. */
    @Test
    public void j29RunForElection() {
        LoginBean[] v = electing("参选村", 1);
        v[1] = actAs(v[1]);
        ElectionActivity election = open(ElectionActivity.class, new Intent());
        // "0" joined means that the detail arrived and no one has stood yet.
        waitFor("election", () -> "0".equals(joined(election)));
        click(election.findViewById(R.id.btn_elect));
        IntroduceActivity intro = follow(election, IntroduceActivity.class);
        click(intro.findViewById(R.id.confirm));
        // Confirm without a manifesto is refused with a toast.
        assertEquals("竞选宣言不能为空", toast());
        type(intro, R.id.self_manifesto, "修路架桥，带领大家致富");
        type(intro, R.id.edit_introduce, "务农二十年");
        click(intro.findViewById(R.id.confirm));
        waitToast("竞选成功");
        // A successful candidacy opens the nomination screen.
        follow(intro, NominateActivity.class);
        JsonObject list = ok(api("home/group_info/user_candidate_list", "token", v[1].getAssessToken(),
                "noticeId", electionNotice(v[1]))).getAsJsonObject();
        // The server's candidate list now has this user first, with the introduction typed on the
        // screen.
        JsonObject c = list.getAsJsonArray("candidateList").get(0).getAsJsonObject();
        assertEquals(v[1].getUserId(), c.get("userId").getAsString());
        assertEquals("务农二十年", c.get("introduce").getAsString());
    }

    /** J30: a villager nominates a fellow villager, opens the nominee's detail and canvasses picked villagers. */
    @Test
    public void j30NominateAndCanvass() {
        LoginBean[] v = electing("提名村", 3);
        actAs(v[1]);
        ElectionActivity election = open(ElectionActivity.class, new Intent());
        waitFor("election", () -> "0".equals(joined(election)));
        click(election.findViewById(R.id.btn_nomination));
        NominateActivity nominate = follow(election, NominateActivity.class);
        // Four rows: the head and the three villagers.
        waitFor("nominees", () -> items(nominate, R.id.recyclerView) == 4);
        String nominee = v[2].getUser().getNickname();
        // The nominee's row button nominates after a confirm, then shows one nomination and
        // switches to the canvass label.
        click(row(nominate, R.id.recyclerView, nominee).findViewById(R.id.btn_canvass));
        confirm();
        waitToast("提名成功");
        waitFor("nominated", () -> Screens.texts(row(nominate, R.id.recyclerView, nominee)).contains("被提名1次"));
        assertEquals("拉票", textOf(row(nominate, R.id.recyclerView, nominee), R.id.btn_canvass));
        // After this user's nomination, another villager's button is disabled.
        assertFalse(row(nominate, R.id.recyclerView, v[3].getUser().getNickname()).findViewById(R.id.btn_canvass).isEnabled());

        click(row(nominate, R.id.recyclerView, nominee));
        NominateDetailActivity detail = follow(nominate, NominateDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        waitFor("nominee detail", () -> nominee.equals(textOf(screen, R.id.user_name)));
        assertEquals("1", textOf(screen, R.id.current_support));
        assertEquals("拉票", textOf(screen, R.id.confirm));
        click(screen.findViewById(R.id.confirm));
        // The detail screen starts the picker for a result. The picker's result is handed back by
        // hand, and then each picked user has one type 8 invitation.
        Intent toPicker = started(detail);
        VFriendFindActivity picker = open(VFriendFindActivity.class, new Intent(toPicker));
        waitFor("villagers", () -> items(picker, R.id.section_layout) > 0);
        click(picker.findViewById(R.id.topbar_right_about_button));
        // Submitting with nobody picked is refused with a toast.
        assertEquals("请选择至少一名好友", toast());
        pick(picker, v[3].getUser().getNickname(), v[0].getUser().getNickname());
        click(picker.findViewById(R.id.topbar_right_about_button));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(detail).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        for (LoginBean to : new LoginBean[]{v[3], v[0]}) assertEquals(1L, invitations(to.getUserId(), 8));
        assertEquals(MainActivity.class.getName(), started(detail).getComponent().getClassName());

        SwipeRecyclerView list = (SwipeRecyclerView) recycler(nominate, R.id.recyclerView);
        View other = row(nominate, R.id.recyclerView, v[3].getUser().getNickname());
        // The nominee's position in the adapter data, found by linear search. It is assumed to
        // exist, since the nominee was shown above.
        NominateAdapter adapter = (NominateAdapter) list.getOriginAdapter();
        int at = 0;
        while (!nominee.equals(adapter.getData().get(at).getNickname())) at++;
        // Binds the other villager's row view to the nominee's position, as a recycled view would
        // be. The button must follow the nominee's data rather than keep the view's disabled
        // state.
        adapter.onBindViewHolder((RecyclerViewHolder) list.getChildViewHolder(other), at);  // recycled for the nominee
        assertTrue(other.findViewById(R.id.btn_canvass).isEnabled());
    }

    /** J30: a first page of ten nominees turns on loading further pages. */
    @Test
    public void j30FullFirstPageLoadsMore() {
        // Nine villagers plus the head make ten nominees, a full first page, so the list must add
        // one load-more footer.
        actAs(electing("大提名村", 9)[1]);
        ElectionActivity election = open(ElectionActivity.class, new Intent());
        waitFor("election", () -> "0".equals(joined(election)));
        click(election.findViewById(R.id.btn_nomination));
        NominateActivity nominate = follow(election, NominateActivity.class);
        waitFor("nominees", () -> items(nominate, R.id.recyclerView) == 10);
        assertEquals(1, ((SwipeRecyclerView) recycler(nominate, R.id.recyclerView)).getFooterCount());
    }

    /** J31: meetings: a villager starts a support meeting with picked villagers and an impeachment; a head resigns. */
    @Test
    public void j31StartMeetings() {
        LoginBean[] v = village("会议村", 2);
        LoginBean villager = actAs(v[1]);
        VillageBean village = villager.getUser().getGroup();
        ConferenceActivity conference = open(ConferenceActivity.class, new Intent().putExtra("village", village));
        // A villager sees impeach and not resign; for a head the reverse holds, as checked at the
        // end.
        assertEquals(View.VISIBLE, conference.findViewById(R.id.impeach).getVisibility());
        assertEquals(View.GONE, conference.findViewById(R.id.resign).getVisibility());
        click(conference.findViewById(R.id.layout_support));
        StartMeetActivity support = follow(conference, StartMeetActivity.class);
        // A fractional amount, 1.5, is refused and nothing is started; 5 is accepted and opens the
        // picker.
        type(support, R.id.help_integral, "1.5");
        click(support.findViewById(R.id.get_support));
        assertEquals("请输入正确的积分", toast());
        assertNull(started(support));
        type(support, R.id.help_integral, "5");
        click(support.findViewById(R.id.get_support));
        VFriendFindActivity picker = follow(support, VFriendFindActivity.class);
        pick(picker, v[2].getUser().getNickname(), v[0].getUser().getNickname());
        click(picker.findViewById(R.id.topbar_right_about_button));
        waitToast("发送成功");
        // Two users are picked; v[2] must get exactly one type 7 invitation, and the chat of the
        // village opens.
        assertEquals(1L, invitations(v[2].getUserId(), 7));
        ChatActivity chat = follow(support, ChatActivity.class);
        assertEquals("会议村", title(chat));
        // The first open meeting is the new support meeting, with money 5 shared by the two picked
        // users.
        JsonObject m = meetings(villager, "1").get(0).getAsJsonObject();
        assertEquals(1, m.get("meetingType").getAsInt());
        assertEquals(5, m.get("distributionMoney").getAsInt());
        assertEquals(2, m.get("distributionPersoncount").getAsInt());
        // The head votes on the support meeting before the impeachment is started.
        // oneOpenMeetingPerVillage shows that a second open meeting is refused.
        vote(v[0], m.get("meetingId").getAsString(), 1);

        click(conference.findViewById(R.id.impeach));
        StartMeetActivity impeach = follow(conference, StartMeetActivity.class);
        click(impeach.findViewById(R.id.get_support));
        assertEquals("请输入弹劾内容", toast());
        type(impeach, R.id.edit_impeach, "长期不履行职责");
        click(impeach.findViewById(R.id.get_support));
        VFriendFindActivity picker2 = follow(impeach, VFriendFindActivity.class);
        pick(picker2, v[2].getUser().getNickname());
        click(picker2.findViewById(R.id.topbar_right_about_button));
        waitToast("发送成功");
        // The impeachment sends v[2] one type 11 invitation and is listed first with its content.
        assertEquals(1L, invitations(v[2].getUserId(), 11));
        m = meetings(villager, "1").get(0).getAsJsonObject();
        assertEquals(2, m.get("meetingType").getAsInt());
        assertEquals("长期不履行职责", m.get("content").getAsString());

        // The head of a new empty village sees resign and no impeach. A resignation starts a type
        // 3 meeting and opens that village's chat.
        LoginBean head = actAs(village("辞职村", 0)[0]);
        ConferenceActivity own = open(ConferenceActivity.class, new Intent().putExtra("village", head.getUser().getGroup()));
        assertEquals(View.GONE, own.findViewById(R.id.impeach).getVisibility());
        click(own.findViewById(R.id.resign));
        StartMeetActivity resign = follow(own, StartMeetActivity.class);
        type(resign, R.id.edit_resign, "外出务工，无法履职");
        click(resign.findViewById(R.id.get_support));
        waitToast("已成功发起会议");
        assertEquals("辞职村", title(follow(resign, ChatActivity.class)));
        assertEquals(3, meetings(head, "1").get(0).getAsJsonObject().get("meetingType").getAsInt());
    }

    /** J32: a villager votes on an open meeting; a second vote answers 412; the 会议室 button opens the meeting chat. */
    @Test
    public void j32VoteOnOpenMeetings() {
        LoginBean[] v = village("投票村", 2);
        // The head opens a type 1 meeting of 3, so the villager's open list has exactly one row.
        meeting(v[0], "1", "distributionMoney", "3");
        LoginBean voter = actAs(v[1]);
        PointActivity point = open(PointActivity.class, new Intent().putExtra("group", voter.getUser().getGroup()));
        waitFor("open meetings", () -> items(point, R.id.recycler_view) == 1);
        View row = row(point, R.id.recycler_view, "平均分配");
        assertEquals("3元", textOf(row, R.id.allocation_count));
        // Opposing shows the success toast and the row turns to opposed with one vote against.
        click(row.findViewById(R.id.btn_oppose));
        waitToast("投票成功");
        waitFor("recount", () -> Screens.texts(row(point, R.id.recycler_view, "平均分配")).contains("已反对"));
        row = row(point, R.id.recycler_view, "平均分配");
        assertEquals("反对 1", textOf(row, R.id.oppose_text));
        click(row.findViewById(R.id.btn_support));
        // A second vote is refused with the server's 412 message; the server still counts no
        // support and one oppose.
        waitToast("您已经投过票了");
        JsonObject m = meetings(voter, "1").get(0).getAsJsonObject();
        assertEquals(0, m.get("supportNum").getAsInt());
        assertEquals(1, m.get("opposeNum").getAsInt());

        // The voter's login is posted on the default EventBus and handled before the top bar's
        // text button is tapped; the button opens the village chat.
        EventBus.getDefault().post(voter);
        idle();
        click(point.findViewById(R.id.topbar_right_text_button));
        ChatActivity chat = follow(point, ChatActivity.class);
        assertEquals("投票村", title(chat));
    }

    /** J33: meeting records list finished meetings and load more; an open meeting's vote detail. */
    @Test
    public void j33MeetingRecordsAndVoteDetail() {
        LoginBean head = village("记录村", 0)[0];
        // Twelve meetings, each voted on at once by the head, the only member. Even i supports and
        // odd i opposes, so 6 of the 12 records show passed.
        for (int i = 0; i < 12; i++) {
            vote(head, meeting(head, "1", "distributionMoney", "1"), i % 2 == 0 ? 1 : 2);
        }
        // A thirteenth meeting of 7 stays open for the vote detail below.
        meeting(head, "1", "distributionMoney", "7");
        actAs(head);
        RecordActivity record = open(RecordActivity.class, new Intent());
        // Records load ten per page, so the first page shows 10 of the 12.
        waitFor("first page", () -> items(record, R.id.recyclerView) == 10);
        SwipeRecyclerView list = (SwipeRecyclerView) recycler(record, R.id.recyclerView);
        rows(list);
        // A drag state followed by a scroll is what SwipeRecyclerView's load-more listens for;
        // with every row laid out, the end is visible and the second page loads.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        list.onScrolled(0, 100);
        waitFor("second page", () -> items(record, R.id.recyclerView) == 12);
        int passed = 0;
        for (View r : rows(list)) if (Screens.texts(r).contains("会议通过")) passed++;
        assertEquals(6, passed);

        PointActivity point = open(PointActivity.class, new Intent());
        waitFor("open meeting", () -> items(point, R.id.recycler_view) == 1);
        click(rows(recycler(point, R.id.recycler_view)).get(0));
        VotDetailActivity detail = follow(point, VotDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        assertEquals("分配红利", textOf(screen, R.id.topic));
        assertEquals("平均分配", textOf(screen, R.id.allocation_type));
        assertEquals("7元", textOf(screen, R.id.allocation_count));
        // The open meeting's detail shows the type 1 topic, equal sharing, the 7 and one member.
        assertEquals("1名村员", textOf(screen, R.id.allocation_member_num));

        LoginBean moved = actAs(village("散会村", 0)[0]);
        vote(moved, meeting(moved, "1", "distributionMoney", "1"), 1);
        RecordActivity records = open(RecordActivity.class, new Intent());
        waitFor("a record", () -> items(records, R.id.recyclerView) == 1);
        // The user leaves the village with authType 3 and founds another one. After refreshLogin,
        // a pull refresh must show the empty state and stop refreshing.
        ok(api("home/group_info/group_member_auth", "token", moved.getAssessToken(), "groupId", group(moved), "authType", "3"));
        ok(api("home/group_info/add_group", "token", moved.getAssessToken(), "groupName", "新会村", "groupType", "3"));
        refreshLogin(moved);
        QMUIPullRefreshLayout pull = records.findViewById(R.id.pull_to_refresh);
        pull.setToRefreshDirectly();
        assertTrue(pull.isRefreshing());
        waitFor("no records, refresh ended", () -> texts(records).contains(records.getString(R.string.emptyView_mode_desc_single)) && !pull.isRefreshing());
    }

    /** A second meeting while one is open is refused; the server's reason is shown and no chat opens. */
    @Test
    public void oneOpenMeetingPerVillage() {
        LoginBean head = village("忙碌村", 1)[0];
        // An open support meeting exists before the resignation is tried, so the server refuses it
        // with its reason and no chat is started.
        meeting(head, "1", "distributionMoney", "2");
        head = actAs(head);
        StartMeetActivity resign = open(StartMeetActivity.class, new Intent()
                .putExtra("meet_type", ConferenceActivity.HEAD_RESIGN).putExtra("village", head.getUser().getGroup()));
        type(resign, R.id.edit_resign, "身体原因");
        click(resign.findViewById(R.id.get_support));
        waitToast("本村已有正在进行的会议");
        assertNull(started(resign));
    }
}
