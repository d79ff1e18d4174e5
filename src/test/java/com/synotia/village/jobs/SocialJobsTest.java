/*
 * Robolectric tests for the social screens: the conversation list, one-to-one and group chats,
 * group chat details, friend profiles and requests, user search, contacts, village members and the
 * home "+" menu. Each test first builds server state through api calls with tokens from freshly
 * registered accounts, then calls become() so the stored login and the IM act as one user, opens
 * real activities and drives them by visible text through find, tap, row and dialog. Results are
 * checked against started intents, toasts, dialogs, IM conversations and server replies. imSend
 * temporarily switches the IM user and restores it, and the two EventBus fields are only fed while
 * a test has registered this instance.
 */
package com.synotia.village.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.synotia.village.R;
import com.synotia.village.activity.ApplyActivity;
import com.synotia.village.activity.ApplyFriendActivity;
import com.synotia.village.activity.AuthActivity;
import com.synotia.village.activity.ChatActivity;
import com.synotia.village.activity.ClassifyActivity;
import com.synotia.village.activity.ComplainActivity;
import com.synotia.village.activity.ConferenceActivity;
import com.synotia.village.activity.DealApplyActivity;
import com.synotia.village.activity.FriendDetailActivity;
import com.synotia.village.activity.GroupDetailActivity;
import com.synotia.village.activity.GroupMemberActivity;
import com.synotia.village.activity.InviteUserActivity;
import com.synotia.village.activity.MainActivity;
import com.synotia.village.activity.RecordActivity;
import com.synotia.village.activity.ScanActivity;
import com.synotia.village.activity.SearchFriendActivity;
import com.synotia.village.activity.VFriendFindActivity;
import com.synotia.village.activity.VillageDetailActivity;
import com.synotia.village.enums.Operation;
import com.synotia.village.model.bean.ContactBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.MemBerBeansModel;
import com.synotia.village.sql.VillageSQLManager;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** J38-J46: conversations, chat, group chats, friends, contacts, village members, the home "+" menu. */
public class SocialJobsTest extends JobTestBase {

    // ---------------------------------------------------------------- helpers

    /** A registered, logged-in user (login not stored, IM not logged in). */
    private static LoginBean account(String nick) {
        // The phone number returned for the new user becomes the login account; the login response
        // is parsed straight into a LoginBean, so the bean carries a usable token without changing
        // the stored login.
        String phone = newUser(nick);
        return new Gson().fromJson(ok(api("home/freeuser/login", "account", phone, "password", "123456",
                "loginType", "2")), LoginBean.class);
    }

    /** The stored login and the IM as this user (a new token). */
    private static LoginBean become(LoginBean b) {
        // Only the phone number of b is used and a fresh bean comes back, so callers reassign the
        // variable (me = become(me)) and use the new bean from then on.
        return loginAs(b.getUser().getPhoneNumber());
    }

    /**
     * a sends the request first and b then answers it with status "2", the same status that
     * friend_list "2" counts as accepted friends in j42; the reverse order would leave b nothing
     * to answer.
     */
    private static void befriend(LoginBean a, LoginBean b) {
        ok(api("home/users_info/add_friend", "token", a.getAssessToken(), "friendId", b.getUserId()));
        ok(api("home/users_info/opera_friend", "token", b.getAssessToken(), "friendId", a.getUserId(), "status", "2"));
    }

    /** Sends a text over the IM as another user, then logs the IM back in as the stored login. */
    private static void imSend(LoginBean from, String toUser, String toGroup, String text) {
        // The current IM user is remembered so it can be restored; when it is null the IM stays
        // logged in as the sender afterwards.
        String back = V2TIMManager.getInstance().getLoginUser();
        V2TIMManager.getInstance().login(from.getUserId(), "sig", null);
        V2TIMMessage m = V2TIMManager.getMessageManager().createTextMessage(text);
        // Callers pass exactly one target: a user id with a null group for one-to-one messages
        // (j38), or a null user with a chat id for a group (j40).
        V2TIMManager.getMessageManager().sendMessage(m, toUser, toGroup, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, null);
        if (back != null) V2TIMManager.getInstance().login(back, "sig", null);
        // Runs the queued IM callbacks so the new message is already in the conversation lists
        // when the caller looks.
        idle();
    }

    /**
     * Member ids are joined with a trailing comma, so two members give "id1,id2,"; the owner is
     * not listed but acts through its token, and groupDetail expects 3 people for two listed
     * members.
     */
    private static String chatId(LoginBean owner, LoginBean... members) {
        StringBuilder ids = new StringBuilder();
        for (LoginBean m : members) ids.append(m.getUserId()).append(',');
        // Every chat made here has the same name and chat type "1"; only the returned chatId
        // string is kept.
        return ok(api("home/workuser/push_chatgroup", "token", owner.getAssessToken(), "chatName", "茶话会",
                "chatType", "1", "members", ids.toString())).getAsJsonObject().get("chatId").getAsString();
    }

    /** Lets frames, layout and short animations run. */
    private static void settle() {
        // Advances the main looper clock by 500 ms, so any runnable posted or delayed up to that
        // point runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static View find(View root, String text) {
        // Only a shown TextView whose whole text equals the argument matches; the search is
        // depth-first, so when the same text appears twice the earlier view in tree order is
        // returned.
        return first(root, View.class, v -> v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** Taps the view showing this text (or its clickable parent). */
    private static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" on screen", v);
        while (!v.isClickable() && !v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    private static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        // The latest dialog is used even after another step, so chained dialogs (a menu, then a
        // confirmation) are reached by calling this again after each tap.
        return d.getWindow().getDecorView();
    }

    private static <T extends View> T first(View v, Class<T> type) {
        return first(v, type, x -> true);
    }

    /**
     * Pre-order search: the view itself is tested before its children, children in index order;
     * the instanceof test in the loop keeps plain views from being cast, and null comes back when
     * nothing matches.
     */
    private static <T extends View> T first(View v, Class<T> type, Predicate<View> test) {
        if (type.isInstance(v) && test.test(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T f = first(((ViewGroup) v).getChildAt(i), type, test);
            if (f != null) return f;
        }
        return null;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static void until(String what, BooleanSupplier condition) {
        // Each poll first lets 500 ms of posted work run and only then checks the condition.
        waitFor(what, () -> {
            settle();
            return condition.getAsBoolean();
        });
    }

    /**
     * type is one of the V2TIMConversation constants, C2C for a person or GROUP for a group, as
     * the tests pass it.
     */
    private static ChatInfo chatInfo(int type, String id, String name) {
        ChatInfo info = new ChatInfo();
        info.setType(type);
        info.setId(id);
        info.setChatName(name);
        return info;
    }

    private static String next(Activity a) {
        // Gives null when nothing was started, so tests can assert that a tap opened no screen.
        Intent i = started(a);
        return i == null ? null : i.getComponent().getClassName();
    }

    /** The list row (child of a RecyclerView, or a settings item) that shows this text. */
    private static View row(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" on screen", v);
        while (!(v.getParent() instanceof RecyclerView) && !(v instanceof QMUICommonListItemView)) v = (View) v.getParent();
        return v;
    }

    /** Opens the group chat (of 3 with 王五) and follows its "more" button to the group detail screen. */
    private static GroupDetailActivity groupDetail(String chat) {
        // The name matches the one chatId gives every group chat.
        ChatInfo info = chatInfo(V2TIMConversation.V2TIM_GROUP, chat, "茶话会");
        ChatActivity chatScreen = open(ChatActivity.class, new Intent().putExtra("chat_info", info));
        // A one-element array lets the lambda below store the intent, since a captured local must
        // stay effectively final.
        Intent[] detail = new Intent[1];
        waitFor("group loaded", () -> {
            // The "more" button is clicked again on every poll, and the poll only succeeds once
            // the started intent names GroupDetailActivity.
            click(chatScreen.findViewById(R.id.topbar_right_about_button));
            detail[0] = started(chatScreen);
            return detail[0].getComponent().getClassName().equals(GroupDetailActivity.class.getName());
        });
        // A new GroupDetailActivity is opened from the intent the chat screen built, so the detail
        // screen gets the same extras.
        GroupDetailActivity screen = open(GroupDetailActivity.class, detail[0]);
        // 3 people are the owner plus the two members given to chatId.
        until("members", () -> texts(screen).contains("共3人") && texts(screen).contains("王五"));
        return screen;
    }

    /** A type-2 village headed by head, with these (real-name) members approved; returns its id. */
    private static String village(LoginBean head, LoginBean... members) {
        // Group type "2" is the village type used throughout; add_group answers with the new id as
        // a plain string.
        String id = ok(api("home/group_info/add_group", "token", head.getAssessToken(), "groupName", "张家村",
                "groupType", "2")).getAsString();
        for (LoginBean m : members) {
            // For each member the request comes first (pushType "1") and the head's approval
            // (authType "2") second, so each is approved before the next joins.
            ok(api("home/group_info/group_add_member_person", "token", m.getAssessToken(), "groupId", id, "pushType", "1"));
            ok(api("home/group_info/group_member_auth", "token", head.getAssessToken(), "groupId", id, "authType", "2",
                    "reviewerIds", m.getUserId()));
        }
        return id;
    }

    // ---------------------------------------------------------------- jobs

    /** J38: the conversation list opens a chat, pins and deletes a conversation. */
    @Test
    public void j38ConversationListOpenPinDelete() {
        // Only me becomes the stored login; li and wang act purely as IM senders.
        LoginBean me = account("小明"), li = account("李四"), wang = account("王五");
        me = become(me);
        // li sends before wang, so li's conversation is the older one and sits in the second row
        // until pinned.
        imSend(li, me.getUserId(), null, "在吗");
        imSend(wang, me.getUserId(), null, "晚上开会");
        MainActivity main = open(MainActivity.class);
        settle();
        ConversationListLayout list = ((ConversationLayout) main.findViewById(R.id.conversation_layout)).getConversationList();
        waitFor("two conversations", () -> list.getAdapter().getCount() == 2);
        assertTrue(texts(main).toString(), texts(main).contains("晚上开会"));

        // long press the older one (second row): pin it to the top
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        idle();
        tap(dialog(), "置顶消息");
        // Pinning moves li's conversation to index 0 of the kit's list ahead of wang's newer one.
        assertEquals(li.getUserId(), ConversationManagerKit.getInstance().getConversationList().get(0).getId());
        assertTrue(ConversationManagerKit.getInstance().getConversationList().get(0).isTop());

        // tap it: the chat with 李四 opens
        list.performItemClick(null, 0, 0);
        // Position 0 is now li's pinned conversation.
        Intent chat = started(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chat_info");
        assertEquals(li.getUserId(), info.getId());
        assertEquals(V2TIMConversation.V2TIM_C2C, info.getType());

        // long press and delete it
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        idle();
        tap(dialog(), "删除会话");
        waitFor("one conversation left", () -> list.getAdapter().getCount() == 1);
        assertEquals(wang.getUserId(), ConversationManagerKit.getInstance().getConversationList().get(0).getId());
    }

    /** J39: one-to-one chat sends a message the other side receives; a village chat shows the meeting bar. */
    @Test
    public void j39ChatOneToOneAndVillageGroup() {
        LoginBean me = account("张三"), li = account("李四");
        // The name is confirmed on the freshly returned login, and me is replaced by that result.
        me = realName(become(me), "张三");
        ChatInfo info = chatInfo(V2TIMConversation.V2TIM_C2C, li.getUserId(), "李四");
        ChatActivity chat = open(ChatActivity.class, new Intent().putExtra("chat_info", info));
        settle();
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        EditText box = layout.getInputLayout().getInputText();
        box.setText("你好");
        click(layout.getInputLayout().getSendButton());
        idle();
        // An empty box after sending shows the input was taken and cleared.
        assertEquals("", box.getText().toString());
        assertTrue(texts(chat).toString(), texts(chat).toString().contains(": 你好"));
        // 李四 has it
        V2TIMManager.getInstance().login(li.getUserId(), "sig", null);
        V2TIMConversation c = V2TIMManager.getConversationManager().getConversation("c2c_" + me.getUserId());
        assertEquals("你好", c.getLastMessage().getText());
        // The IM is switched back to me so the open chat screen keeps working as its user.
        V2TIMManager.getInstance().login(me.getUserId(), "sig", null);
        idle();
        // "more" on a one-to-one chat opens the friend's profile
        click(chat.findViewById(R.id.topbar_right_about_button));
        Intent profile = started(chat);
        assertEquals(FriendDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(li.getUserId(), profile.getStringExtra("user_id"));

        // a village group chat: the meeting bar shows, "发起会议" asks and opens the meeting screen
        String villageId = ok(api("home/group_info/add_group", "token", me.getAssessToken(), "groupName", "张家村",
                "groupType", "2")).getAsString();
        String villageChat = ok(api("home/group_info/group_detail", "token", me.getAssessToken(), "groupId", villageId))
                .getAsJsonObject().get("chatId").getAsString();
        ChatInfo group = chatInfo(V2TIMConversation.V2TIM_GROUP, villageChat, "张家村");
        ChatActivity village = open(ChatActivity.class, new Intent().putExtra("chat_info", group));
        // The meeting bar (R.id.include) is polled because it appears only after the group has
        // loaded.
        waitFor("meeting bar", () -> village.findViewById(R.id.include).getVisibility() == View.VISIBLE);
        // The test waits until start_meet is enabled and add_topic disabled.
        waitFor("meeting flag", () -> village.findViewById(R.id.start_meet).isEnabled()
                && !village.findViewById(R.id.add_topic).isEnabled());
        click(village.findViewById(R.id.start_meet));
        // Starting a meeting asks first; confirming the dialog starts ConferenceActivity.
        tap(dialog(), "确定");
        assertEquals(ConferenceActivity.class.getName(), next(village));
        click(village.findViewById(R.id.village_report));
        // -1 is only a default that makes a missing extra fail; the report button passes
        // notice_type 0.
        assertEquals(0, started(village).getIntExtra("notice_type", -1));
        click(village.findViewById(R.id.meet_record));
        assertEquals(RecordActivity.class.getName(), next(village));
        ChatLayout groupLayout = village.findViewById(R.id.chat_layout);
        groupLayout.getInputLayout().getInputText().setText("大家好");
        click(groupLayout.getInputLayout().getSendButton());
        // A group conversation id is "group_" followed by the chat id.
        assertEquals("大家好", V2TIMManager.getConversationManager().getConversation("group_" + villageChat)
                .getLastMessage().getText());
        // A village chat's "more" leads to VillageDetailActivity, unlike the group chat in
        // groupDetail.
        click(village.findViewById(R.id.topbar_right_about_button));
        Intent detail = started(village);
        assertEquals(VillageDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** J40: group chat details: add members through the invite screen, remove them in the member screen. */
    @Test
    public void j40GroupChatAddAndRemoveMembers() {
        LoginBean me = account("张三"), li = account("李四"), wang = account("王五"), zhao = account("赵六");
        // zhao becomes a friend before the login is stored, so he appears on the invite screen.
        befriend(me, zhao);
        String chat = chatId(me, li, wang);
        me = become(me);
        GroupDetailActivity detail = groupDetail(chat);
        RecyclerView grid = detail.findViewById(R.id.recycler_view);
        // The grid holds one cell per member followed by the add and remove cells: with 3 members,
        // positions 0 to 2 are people, 3 is add and 4 is remove.
        assertEquals("3 members, add and remove", 5, grid.getAdapter().getItemCount());

        // add: the invite screen lists friends, 赵六 is ticked and confirmed
        click(grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_select_pic));
        Intent inviteIntent = started(detail);
        // A copy of the started intent opens the invite screen with the same extras.
        Activity invite = open(InviteUserActivity.class, new Intent(inviteIntent));
        waitFor("friends", () -> find(root(invite), "赵六") != null);
        settle();
        click(first(row(root(invite), "赵六"), CheckBox.class));
        click(invite.findViewById(R.id.topbar_right_text_button));
        assertEquals(Activity.RESULT_OK, shadowOf(invite).getResultCode());
        // The invite screen's result is handed to the detail screen by hand through receiveResult.
        shadowOf(detail).receiveResult(inviteIntent, Activity.RESULT_OK, shadowOf(invite).getResultIntent());
        // 4 members give 4 + 2 = 6 cells.
        until("added", () -> texts(detail).contains("共4人") && grid.getAdapter().getItemCount() == 6);
        assertEquals("添加成功", toast());

        // remove: the member screen in mode 1, 王五 picked and confirmed
        click(grid.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.iv_select_pic));
        Intent removeIntent = started(detail);
        // Mode 1 of the member screen is the remove mode; 0 is only the default for a missing
        // extra.
        assertEquals(1, removeIntent.getIntExtra("group_member_type", 0));
        Activity members = open(GroupMemberActivity.class, new Intent(removeIntent));
        waitFor("member list", () -> find(root(members), "王五") != null);
        settle();
        assertTrue("no self in remove mode", find(root(members), "张三") == null);
        click(row(root(members), "王五"));
        // The top-bar button confirms the removal of the picked rows.
        click(members.findViewById(R.id.topbar_right_about_button));
        waitFor("removed", () -> "删除成功".equals(toast()));
        assertTrue(members.isFinishing());
        until("grid reloaded", () -> grid.getAdapter().getItemCount() == 5);
        // The server list is read as raw text: zhao, just added, must be there and wang must be
        // gone.
        String left = api("home/workuser/chatgroup_member_list", "token", me.getAssessToken(), "chatId", chat).toString();
        assertTrue(left, left.contains("赵六") && !left.contains("王五"));
    }

    /** J40: group chat settings: rename, my nickname, mute, complain, clear history, quit. */
    @Test
    public void j40GroupChatSettings() {
        LoginBean me = account("张三"), li = account("李四"), wang = account("王五");
        String chat = chatId(me, li, wang);
        me = become(me);
        GroupDetailActivity detail = groupDetail(chat);
        View screen = root(detail);
        // li posts into the group (no user target) so there is history to clear later.
        imSend(li, null, chat, "明天见");

        tap(screen, "群聊名称");
        first(dialog(), EditText.class).setText("周末群");
        tap(dialog(), "确定");
        // The IM shows the new name right after confirming; the server rename is confirmed later
        // by the toast.
        assertEquals("周末群", V2TIMManager.getConversationManager().getConversation("group_" + chat).getShowName());
        assertTrue(texts(detail).contains("周末群"));
        until("renamed on the server", () -> ShadowToast.showedToast("修改成功"));
        // chatCodes narrows the server's chat list to this chat.
        assertTrue(ok(api("home/workuser/chatgroup_list", "token", me.getAssessToken(), "chatCodes", chat)).toString().contains("周末群"));

        tap(screen, "在本群昵称");
        first(dialog(), EditText.class).setText("老张");
        tap(dialog(), "确定");
        until("nickname", () -> texts(detail).contains("老张"));

        click(first(row(screen, "消息免打扰"), CheckBox.class));
        // groupDetail with a second new chat opens another group, whose mute box stays unchecked,
        // showing the setting is per group.
        assertFalse("another group keeps its own", first(row(root(groupDetail(chatId(me, li, wang))), "消息免打扰"), CheckBox.class).isChecked());
        // Reopening the first group from the same intent shows the box still ticked, so the
        // setting persisted.
        assertTrue(first(row(root(open(GroupDetailActivity.class, new Intent(detail.getIntent()))), "消息免打扰"), CheckBox.class).isChecked());

        tap(screen, "投诉");
        Intent complain = started(detail);
        assertEquals(ComplainActivity.class.getName(), complain.getComponent().getClassName());
        assertEquals(chat, complain.getStringExtra("group_id"));
        // A group complaint sends the chat id as group_id with complain_type 2; a user complaint
        // in j41 uses type 1.
        assertEquals(2, complain.getIntExtra("complain_type", 0));

        assertEquals("明天见", V2TIMManager.getConversationManager().getConversation("group_" + chat).getLastMessage().getText());
        tap(screen, "清空聊天记录");
        tap(dialog(), "确定");
        // After clearing, the local group conversation has no last message.
        assertEquals(null, V2TIMManager.getConversationManager().getConversation("group_" + chat).getLastMessage());

        click(detail.findViewById(R.id.btn_quit));
        assertTrue(ShadowToast.showedToast("已经退出"));
        // Quitting sends the user back to MainActivity and finishes the detail screen.
        assertEquals(MainActivity.class.getName(), next(detail));
        assertTrue(detail.isFinishing());
        // li's token is used because me has left the chat; the nickname set earlier must vanish
        // from the member list.
        until("off the server's member list", () -> !api("home/workuser/chatgroup_member_list", "token", li.getAssessToken(), "chatId", chat).toString().contains("老张"));
        // The chat id is searched as a JSON fragment so that only an exact chatId entry counts.
        assertFalse(ok(api("home/workuser/chatgroup_list", "token", me.getAssessToken())).toString().contains("\"chatId\":\"" + chat + "\""));
        V2TIMManager.getInstance().login(li.getUserId(), "sig", null);
        // li, still a member, keeps the message that me cleared on his own side.
        assertEquals("李四 keeps the history", "明天见",
                V2TIMManager.getConversationManager().getConversation("group_" + chat).getLastMessage().getText());
    }

    /** J41: a profile: add friend (also before it loads), their village, posts, complain; message, delete, block. */
    @Test
    public void j41FriendProfile() {
        LoginBean me = account("张三"), li = account("李四"), wang = account("王五");
        // li gets a confirmed name and creates a village so his profile shows "李家村" and "已实名".
        li = realName(li, "李四");
        ok(api("home/group_info/add_group", "token", li.getAssessToken(), "groupName", "李家村", "groupType", "2"));
        befriend(me, wang);
        me = become(me);
        // The class name with package gives the intent a component, which buildActivity needs.
        Intent toLi = new Intent().putExtra("user_id", li.getUserId()).setClassName("com.synotia.village", FriendDetailActivity.class.getName());

        // before the profile loads, the button hands the user to the friend request under friend_id
        FriendDetailActivity early = Robolectric.buildActivity(FriendDetailActivity.class, toLi).create().get();
        click(early.findViewById(R.id.btn_send_msg));
        Intent apply = started(early);
        assertEquals(ApplyFriendActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(li.getUserId(), apply.getStringExtra("friend_id"));

        FriendDetailActivity profile = open(FriendDetailActivity.class, new Intent(toLi));
        waitFor("profile", () -> texts(profile).contains("李家村"));
        assertTrue(texts(profile).containsAll(Arrays.asList("李四", "已实名")));
        // After loading, a non-friend's profile hides the send button; adding goes through
        // btn_add_friend.
        assertEquals(View.GONE, profile.findViewById(R.id.btn_send_msg).getVisibility());
        click(profile.findViewById(R.id.btn_add_friend));
        assertEquals(li.getUserId(), started(profile).getStringExtra("friend_id"));
        click(profile.findViewById(R.id.group_layout));
        assertEquals(VillageDetailActivity.class.getName(), next(profile));
        // card_circle opens a screen for this user's posts, keyed by user_id.
        click(profile.findViewById(R.id.card_circle));
        assertEquals(li.getUserId(), started(profile).getStringExtra("user_id"));
        click(profile.findViewById(R.id.topbar_right_about_button));
        settle();
        tap(dialog(), "投诉");
        Intent complain = started(profile);
        // The profile complaint reuses the group_id extra, carrying the user's id, with
        // complain_type 1.
        assertEquals(li.getUserId(), complain.getStringExtra("group_id"));
        assertEquals(1, complain.getIntExtra("complain_type", 0));

        // a friend: send a message, then delete
        FriendDetailActivity friend = open(FriendDetailActivity.class, new Intent().putExtra("user_id", wang.getUserId()));
        // Only a friend's profile shows the send button, so its visibility marks the load.
        waitFor("friend profile", () -> friend.findViewById(R.id.btn_send_msg).getVisibility() == View.VISIBLE);
        click(friend.findViewById(R.id.btn_send_msg));
        assertEquals(wang.getUserId(), ((ChatInfo) started(friend).getSerializableExtra("chat_info")).getId());
        click(friend.findViewById(R.id.topbar_right_about_button));
        settle();
        tap(dialog(), "删除好友");
        // Deleting asks twice: the menu entry, then a confirmation dialog.
        tap(dialog(), "确定");
        waitFor("deleted", () -> "删除成功".equals(toast()) && friend.isFinishing());
        // After the deletion the server reports isFriend as 4 for wang.
        assertEquals(4, ok(api("home/workuser/get_users_info", "token", me.getAssessToken(), "userId", wang.getUserId()))
                .getAsJsonObject().get("isFriend").getAsInt());

        // block 李四: he can no longer ask to be friends
        FriendDetailActivity block = open(FriendDetailActivity.class, new Intent(toLi));
        waitFor("profile", () -> texts(block).contains("李家村"));
        click(block.findViewById(R.id.topbar_right_about_button));
        settle();
        tap(dialog(), "加入黑名单");
        tap(dialog(), "确定");
        waitFor("blocked", () -> "已加入黑名单".equals(toast()) && block.isFinishing());
        // api is called without ok because a failure is expected: the server answers li's new
        // request with code 403.
        assertEquals(403, api("home/users_info/add_friend", "token", li.getAssessToken(), "friendId", me.getUserId())
                .get("code").getAsInt());
    }

    /** J42: send a friend request with greeting, remark and privacy; the other side accepts or refuses. */
    @Test
    public void j42FriendRequests() {
        LoginBean me = account("小明"), li = account("李四"), wang = account("王五"), zhao = account("赵六");
        // wang's request carries a greeting in "info" and zhao's none; both are waiting when li
        // opens the list.
        ok(api("home/users_info/add_friend", "token", wang.getAssessToken(), "friendId", li.getUserId(), "info", "我是王五"));
        ok(api("home/users_info/add_friend", "token", zhao.getAssessToken(), "friendId", li.getUserId()));
        me = become(me);
        Intent toLi = new Intent().putExtra("login_bean", me).putExtra("friend_id", li.getUserId());
        Activity apply = open(ApplyFriendActivity.class, toLi);
        View screen = root(apply);
        // The first EditText on the screen holds the greeting, edit_name the remark.
        first(screen, EditText.class).setText("我是小明");
        ((EditText) apply.findViewById(R.id.edit_name)).setText("李哥");
        click(first(row(screen, "不让他看我的朋友圈"), CheckBox.class));
        click(apply.findViewById(R.id.topbar_right_about_button));
        // The screen closes itself once the request is sent.
        waitFor("sent", () -> "申请成功发送".equals(toast()) && apply.isFinishing());

        // From here li is the stored login, receiving the requests.
        li = become(li);
        Activity deal = open(DealApplyActivity.class, new Intent().putExtra("login_bean", li));
        waitFor("requests", () -> texts(deal).contains("我是小明"));
        settle();
        assertTrue(texts(deal).toString(), texts(deal).containsAll(Arrays.asList("小明", "王五", "对方请求添加好友", "接受")));
        // 小明's request opens in detail and is accepted
        click(row(root(deal), "小明"));
        Intent detail = started(deal);
        Activity accept = open(ApplyActivity.class, new Intent(detail));
        assertTrue(texts(accept).toString(), texts(accept).containsAll(Arrays.asList("小明", "账户查找")));
        click(accept.findViewById(R.id.agree));
        waitFor("accepted", () -> "操作成功".equals(toast()) && accept.isFinishing());
        // 王五's is accepted in the list, 赵六's refused in detail
        until("小明 added", () -> texts(deal).contains("已添加"));
        // Tapping a row's text_status accepts that request in the list without opening the detail.
        click(row(root(deal), "王五").findViewById(R.id.text_status));
        // Two "已添加" labels mean both 小明 and 王五 are accepted.
        until("王五 added", () -> texts(deal).stream().filter("已添加"::equals).count() == 2);
        click(row(root(deal), "赵六"));
        Activity refuse = open(ApplyActivity.class, new Intent(started(deal)));
        click(refuse.findViewById(R.id.refuse));
        until("refused", () -> refuse.isFinishing() && texts(deal).contains("已拒绝"));
        // Asking for statuses "1,2,3" includes the refused request, which shows as status 3.
        String list = api("home/users_info/friend_list", "token", li.getAssessToken(), "status", "1,2,3").toString();
        assertTrue(list, list.contains("\"nickname\":\"小明\"") && list.contains("\"status\":3"));
        // Status "2" alone returns the two accepted friends, 小明 and 王五.
        assertEquals(2, ok(api("home/users_info/friend_list", "token", li.getAssessToken(), "status", "2")).getAsJsonArray().size());

        // asking an existing friend again is refused by the server, and the screen says why
        Activity again = open(ApplyFriendActivity.class,
                new Intent().putExtra("login_bean", li).putExtra("friend_id", wang.getUserId()));
        // li asks wang, already a friend; the server refuses and the screen closes, showing the
        // reason as a toast.
        click(again.findViewById(R.id.topbar_right_about_button));
        waitFor("refused", () -> again.isFinishing());
        assertEquals("对方已经是您的好友", toast());
    }

    /** J43: search users by name, load the next page, search again from page 1, add one. */
    @Test
    public void j43SearchUsers() {
        // The tag gets a number from nanoTime, so rows made by other runs rarely match the search.
        String tag = "寻" + (System.nanoTime() % 100000);
        LoginBean me = account("我自己"), friend = null;
        for (int i = 0; i < 12; i++) {
            // Names are zero-padded to two digits, tag00 to tag11, so tag00 sorts and matches like
            // the rest.
            LoginBean u = account(tag + (i < 10 ? "0" : "") + i);
            if (i == 0) friend = u;
        }
        // tag00 becomes a friend, so its row must lack the add button.
        befriend(me, friend);
        me = become(me);
        Activity search = open(SearchFriendActivity.class);
        RecyclerView list = search.findViewById(R.id.search_result_recycle);
        EditText box = first(root(search), EditText.class);
        box.setText(tag);
        click(search.findViewById(R.id.topbar_right_about_button));
        waitFor("first page", () -> list.getAdapter().getItemCount() >= 10);
        settle();
        assertTrue("a friend shows no add button", row(root(search), tag + "00")
                .findViewById(R.id.btn_add).getVisibility() != View.VISIBLE);
        // Scrolling to the last row asks for the next page; 13 rows are expected afterwards.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        until("second page", () -> list.getAdapter().getItemCount() == 13);

        // a new search starts again from page 1 and replaces the rows
        box.setText(tag + "1");
        click(search.findViewById(R.id.topbar_right_about_button));
        until("new results", () -> list.getAdapter().getItemCount() == 3);
        assertTrue(texts(search).toString(), texts(search).containsAll(Arrays.asList(tag + "10", tag + "11")));
        assertEquals(null, find(root(search), tag + "01"));
        // tag10 is no friend, so its row shows btn_add, which starts a friend request.
        click(row(root(search), tag + "10").findViewById(R.id.btn_add));
        Intent apply = started(search);
        assertEquals(ApplyFriendActivity.class.getName(), apply.getComponent().getClassName());
        assertNotNull(apply.getStringExtra("friend_id"));
    }

    /** J44: contacts: friends and fellow villagers, fold, the new-friend badge, reload on refresh and on LOAD_CONTACT. */
    @Test
    public void j44Contacts() {
        LoginBean me = account("张三"), li = account("李四"), wang = account("王五"), zhao = account("赵六");
        me = realName(me, "张三");
        li = realName(li, "李四");
        // me heads a village with li as a member, so li counts as a fellow villager.
        village(me, li);
        befriend(me, li);
        // wang asks and me accepts; zhao's request stays open and drives the new-friend badge.
        befriend(wang, me);
        ok(api("home/users_info/add_friend", "token", zhao.getAssessToken(), "friendId", me.getUserId()));
        me = become(me);
        MainActivity main = open(MainActivity.class);
        View screen = root(main);
        ((ViewPager) main.findViewById(R.id.vp_chat)).setCurrentItem(1);
        until("contacts", () -> texts(main).contains("我的好友(2)"));
        assertTrue(texts(main).toString(), texts(main).containsAll(Arrays.asList("村友(1)", "李四", "王五")));
        // The loaded contacts are also written to the local VillageSQLManager store.
        assertEquals("王五", VillageSQLManager.getInstance().getEaseUser(wang.getUserId()).getNickname());
        QMUITabSegment tabs = first(screen, QMUITabSegment.class);
        assertTrue("new-friend badge", tabs.getTab(1).isRedPointShowing());

        // fold "我的好友": 王五 (no fellow villager) is hidden
        tap(screen, "我的好友(2)");
        settle();
        assertEquals(null, find(screen, "王五"));

        // the new-friend entry; accepting 赵六 there reloads the contacts (LOAD_CONTACT) and clears the badge
        click(main.findViewById(R.id.layout_new_friend));
        assertEquals(DealApplyActivity.class.getName(), next(main));
        // The first pending request (status "1") is zhao's and is handed to ApplyActivity directly
        // as the user_id extra.
        ContactBean request = new Gson().fromJson(ok(api("home/users_info/friend_list",
                "token", me.getAssessToken(), "status", "1")).getAsJsonArray().get(0), ContactBean.class);
        Activity accept = open(ApplyActivity.class, new Intent().putExtra("user_id", request));
        click(accept.findViewById(R.id.agree));
        // Accepting must reload the contacts (3 friends) and clear the red point on tab 1.
        until("reloaded", () -> texts(main).contains("我的好友(3)") && !tabs.getTab(1).isRedPointShowing());
        assertTrue(texts(main).contains("王五"));

        // pull to refresh shows a friend made elsewhere
        befriend(account("钱七"), me);
        ((QMUIPullRefreshLayout) main.findViewById(R.id.pull_to_refresh)).setToRefreshDirectly();
        until("refreshed", () -> texts(main).contains("我的好友(4)"));
    }

    /**
     * Set by onPicked when a MemBerBeansModel is posted; stays null until then.
     */
    private MemBerBeansModel picked;

    /**
     * EventBus delivers to this method only while j45 has this instance registered.
     */
    @Subscribe
    public void onPicked(MemBerBeansModel model) {
        picked = model;
    }

    /**
     * vfriend_type 0 is the browse mode and 1 the pick mode; the list has loaded once 王五 shows.
     */
    private static Activity members(int type, String groupId) {
        Activity a = open(VFriendFindActivity.class,
                new Intent().putExtra("vfriend_type", type).putExtra("group_id", groupId));
        until("members", () -> texts(a).contains("王五"));
        return a;
    }

    /** J45: village members: browse by letter with the head first, pick and hand back on the EventBus (the result and impeach modes: J30, J31). */
    @Test
    public void j45VillageMembers() {
        LoginBean me = realName(account("张三"), "张三"), li = realName(account("李四"), "李四"), wang = realName(account("王五"), "王五");
        String villageId = village(me, li, wang);
        // The result is not kept: the stored login is li, a member rather than the head.
        become(li);

        // browse: 村长 first, then the letters; the letter bar jumps; a tap opens the profile
        Activity browse = members(0, villageId);
        List<String> shown = texts(browse);
        // The head label "村长" precedes 张三, and each letter header precedes the names filed under
        // it.
        assertTrue(shown.toString(), shown.indexOf("村长") < shown.indexOf("张三") && shown.indexOf("L") < shown.indexOf("李四")
                && shown.indexOf("李四") < shown.indexOf("W") && shown.indexOf("W") < shown.indexOf("王五"));
        View bar = browse.findViewById(R.id.side_letter_bar);
        // The touch lands at 22.5/27 of the bar's height (450 px on a 540 px bar), the point that
        // must map to "W".
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1,
                bar.getHeight() * 22.5f / 27, 0));
        assertEquals("W", ((TextView) browse.findViewById(R.id.tv_letter_overlay)).getText().toString());
        click(row(root(browse), "王五"));
        assertEquals(wang.getUserId(), started(browse).getStringExtra("user_id"));

        // pick mode 1: nothing picked is refused; a pick goes out on the EventBus
        EventBus.getDefault().register(this);
        try {
            // The pick mode is opened without a group id.
            Activity pick = members(1, null);
            click(pick.findViewById(R.id.topbar_right_about_button));
            // Confirming with nothing picked is refused and the screen stays open.
            assertEquals("请选择至少一名好友", toast());
            click(row(root(pick), "王五"));
            click(pick.findViewById(R.id.topbar_right_about_button));
            assertTrue(pick.isFinishing());
            // The posted model carries the mode it came from and the picked member.
            assertEquals(1, picked.getType());
            assertEquals(wang.getUserId(), picked.getMemberBeanList().get(0).getUserId());
        } finally {
            // Unregistering in finally keeps this instance from receiving events after the test,
            // even when an assertion fails.
            EventBus.getDefault().unregister(this);
        }
    }

    /** Opens the home "+" menu and picks a row. */
    private static void plusMenu(MainActivity main, int row) {
        click(main.findViewById(R.id.topbar_right_about_button));
        // The menu is a PopupWindow, so it is found through the application shadow rather than the
        // activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = first(popup.getContentView(), ListView.class);
        // The menu must hold 4 rows: village creation, add friend, scan, group chat, as the test
        // below uses them.
        assertEquals(4, items.getAdapter().getCount());
        items.performItemClick(null, row, row);
        idle();
    }

    /** J46: the home "+" menu: create a village (auth check), add friend, scan, start a group chat. */
    @Test
    public void j46HomePlusMenu() {
        LoginBean me = become(account("张三"));
        // The camera permission is granted before row 2 is expected to start ScanActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        MainActivity main = open(MainActivity.class);

        plusMenu(main, 0);
        // Without a confirmed name, row 0 shows a dialog whose "去认证" leads to AuthActivity.
        tap(dialog(), "去认证");
        assertEquals(AuthActivity.class.getName(), next(main));
        plusMenu(main, 1);
        assertEquals(SearchFriendActivity.class.getName(), next(main));
        plusMenu(main, 2);
        assertEquals(ScanActivity.class.getName(), next(main));

        plusMenu(main, 3);
        // The group chat row starts a screen with invite_user "build_group".
        assertEquals("build_group", started(main).getStringExtra("invite_user"));  // the group chat itself: J24

        // right after the real-name check, without a village: the village types; with one: refused
        me = realName(me, "张三");
        plusMenu(main, 0);
        // With a confirmed name and no village, row 0 leads to the village type screen.
        assertEquals(ClassifyActivity.class.getName(), next(main));
        ok(api("home/group_info/add_group", "token", me.getAssessToken(), "groupName", "张家村", "groupType", "2"));
        // The stored login is refreshed so the app sees the village just created on the server.
        refreshLogin(me);
        plusMenu(main, 0);
        assertEquals("创建村请先退出原来的村", toast());
        // The refusal only toasts and starts nothing.
        assertEquals(null, started(main));
    }

    // ---------------------------------------------------------------- rules and error paths

    /** A member who did not create the group chat gets no remove cell, and a tap on oneself opens nothing. */
    @Test
    public void groupChatMemberIsNoManager() {
        LoginBean me = account("张三"), li = account("李四"), wang = account("王五");
        // li owns the chat and me is only a member.
        String chat = chatId(li, me, wang);
        me = become(me);
        GroupDetailActivity detail = groupDetail(chat);
        RecyclerView grid = detail.findViewById(R.id.recycler_view);
        // A non-owner gets the 3 members plus the add cell only.
        assertEquals("3 members and add only", 4, grid.getAdapter().getItemCount());
        click(row(root(detail), "张三"));
        // A tap on one's own cell starts nothing, while a tap on another member opens their
        // profile.
        assertEquals(null, started(detail));
        click(row(root(detail), "李四"));
        assertEquals(li.getUserId(), started(detail).getStringExtra("user_id"));
    }

    /** Nothing to show: an unknown profile offers a retry, no requests show the empty view, an empty search sends nothing. */
    @Test
    public void emptyAndUnknown() {
        LoginBean me = become(account("张三"));
        // No user is expected to exist under this id, so the profile shows the retry view.
        FriendDetailActivity nobody = open(FriendDetailActivity.class, new Intent().putExtra("user_id", "999999"));
        waitFor("retry", () -> texts(nobody).contains("点击重试"));
        assertEquals(View.VISIBLE, nobody.findViewById(com.qmuiteam.qmui.R.id.empty_view_button).getVisibility());
        Activity deal = open(DealApplyActivity.class, new Intent().putExtra("login_bean", me));
        // With no requests the list shows the empty text.
        waitFor("empty", () -> texts(deal).contains("暂无数据"));
        Activity search = open(SearchFriendActivity.class);
        // Searching with an empty box must leave the list empty and show no toast.
        click(search.findViewById(R.id.topbar_right_about_button));
        settle();
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.search_result_recycle)).getAdapter().getItemCount());
        assertEquals(null, toast());
    }

    /** Clicks the view showing this text (or its clickable parent) without stepping the looper: no reply can arrive. */
    private static void press(View root, String text) {
        // Unlike tap, there is no check that the text exists, and performClick runs without
        // stepping the looper, so the reply stays queued and the toast count can be checked before
        // it arrives.
        View v = find(root, text);
        while (!v.isClickable() && !v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** J40 twice on one screen: an earlier reply is not replayed, each is handled once; a refused quit frees the screen. */
    @Test
    public void j40GroupChatActionsTwice() {
        LoginBean me = account("张三"), li = account("李四"), wang = account("王五"), zhao = account("赵六"), qian = account("钱七");
        befriend(me, zhao);
        befriend(me, qian);
        String chat = chatId(me, li, wang);
        me = become(me);
        GroupDetailActivity detail = groupDetail(chat);
        // Member totals after the first and the second add: 3 + 1, then 3 + 2.
        String[] counts = {"共4人", "共5人"};
        for (int i = 0; i < 2; i++) {
            int toasts = ShadowToast.shownToastCount();
            // The add handler is called directly rather than through the grid cell.
            detail.onAddPicClick();
            // The result intent is built by hand with the chosen user's id under invite_user.
            shadowOf(detail).receiveResult(started(detail), Activity.RESULT_OK,
                    new Intent().putExtra("invite_user", (i == 0 ? zhao : qian).getUserId()));
            // Right after the result no toast has appeared, so the reply to an earlier add was not
            // shown again.
            assertEquals("no earlier reply replayed", toasts, ShadowToast.shownToastCount());
            String count = counts[i];
            until("added", () -> texts(detail).contains(count));
            // Once the reply is handled, exactly one new toast has been shown.
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
        }
        for (String nick : new String[]{"老张", "张哥"}) {
            int toasts = ShadowToast.shownToastCount();
            tap(root(detail), "在本群昵称");
            first(dialog(), EditText.class).setText(nick);
            // press is used so the toast count can be checked before the rename's reply runs.
            press(dialog(), "确定");
            assertEquals("no earlier reply replayed", toasts, ShadowToast.shownToastCount());
            until("nickname", () -> texts(detail).contains(nick));
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
        }

        // a second screen of the group quits after the first has: the IM refuses, the screen is not left blocked
        GroupDetailActivity again = open(GroupDetailActivity.class, new Intent(detail.getIntent()));
        click(detail.findViewById(R.id.btn_quit));
        click(again.findViewById(R.id.btn_quit));
        // The second quit is refused by the IM, yet its loading dialog (the latest one) must be
        // dismissed and the screen must stay open.
        assertFalse("loading dismissed", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(again.isFinishing());
    }

    /**
     * Counts LOAD_CONTACT posts received while j42AcceptTwoInTheList has this instance registered.
     */
    private int loads;

    @Subscribe
    public void onOperation(Operation operation) {
        // Other Operation values are ignored.
        if (operation == Operation.LOAD_CONTACT) loads++;
    }

    /** J42: two requests accepted in the list: no earlier reply replayed; an added row's status sends nothing. */
    @Test
    public void j42AcceptTwoInTheList() {
        LoginBean li = account("李四"), wang = account("王五"), zhao = account("赵六");
        ok(api("home/users_info/add_friend", "token", wang.getAssessToken(), "friendId", li.getUserId()));
        ok(api("home/users_info/add_friend", "token", zhao.getAssessToken(), "friendId", li.getUserId()));
        li = become(li);
        Activity deal = open(DealApplyActivity.class, new Intent().putExtra("login_bean", li));
        until("requests", () -> texts(deal).contains("赵六"));
        // Registering only after the list has loaded means loads counts only the accept actions
        // below.
        EventBus.getDefault().register(this);
        try {
            click(row(root(deal), "王五").findViewById(R.id.text_status));
            until("王五 added", () -> texts(deal).contains("已添加"));
            // Accepting one request posts exactly one LOAD_CONTACT.
            assertEquals(1, loads);
            // performClick without stepping the looper, so the reply to this accept cannot have
            // arrived yet.
            row(root(deal), "赵六").findViewById(R.id.text_status).performClick();
            // The count is still 1, so the first accept's reply was not replayed.
            assertEquals("no earlier reply replayed", 1, loads);
            until("赵六 added", () -> texts(deal).stream().filter("已添加"::equals).count() == 2);
            row(root(deal), "王五").findViewById(R.id.text_status).performClick();
            // Tapping an already accepted row's status shows no loading dialog, so no request is
            // sent.
            assertFalse("an added row sends nothing", ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Unregistering in finally keeps later posts from reaching this instance.
            EventBus.getDefault().unregister(this);
        }
    }
}
