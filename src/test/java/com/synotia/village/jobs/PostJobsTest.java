/*
 * Drives the post feed, one user's post list, post details and the post editor end to end under
 * Robolectric. Each test first sets up users, friendships and posts through the server helpers
 * (bean, befriend, post), then opens the app's screens and acts on them with clicks and dialog
 * taps. It then checks what the laid-out rows show and what the server returns through detail or
 * dynamic_list. Picker and crop results are handed back to the activity with receiveResult, so
 * steps that open the picker first grant the camera and storage permissions.
 */
package com.synotia.village.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.synotia.village.R;
import com.synotia.village.activity.DynamicActivity;
import com.synotia.village.activity.DynamicDetailActivity;
import com.synotia.village.activity.EditDynamicActivity;
import com.synotia.village.activity.MineDynamicActivity;
import com.synotia.village.adapter.PersonDynamicAdapter;
import com.synotia.village.model.DynamicModel;
import com.synotia.village.model.bean.DynamicBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.viewmodel.DynamicViewModule;
import com.synotia.village.widget.NineGridView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zh.core.imageview.preview.PreviewActivity;
import com.zh.core.theartofdev.edmodo.cropper.CropImageActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs J34-J37: the friend circle (posts). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostJobsTest extends JobTestBase {

    /** Logs in through the server without storing the login (for the other users). */
    private static LoginBean bean(String phone) {
        // Logs in with the fixed password "123456" and loginType "2" and turns the result of ok
        // into a LoginBean. This gives a second or third user a token and id for the API calls
        // while the app stays on the user set by loginAs.
        return new Gson().fromJson(ok(api("home/freeuser/login", "account", phone, "password", "123456",
                "loginType", "2")), LoginBean.class);
    }

    private static void befriend(LoginBean a, LoginBean b) {
        // Sends add_friend once from each side, each with that user's own token, so the friendship
        // exists in both directions; the feed tests rely on it to see the friend's post.
        ok(api("home/users_info/add_friend", "token", a.getAssessToken(), "userId", a.getUserId(), "friendId", b.getUserId()));
        ok(api("home/users_info/add_friend", "token", b.getAssessToken(), "userId", b.getUserId(), "friendId", a.getUserId()));
    }

    private static String post(LoginBean who, String content, String images) {
        // rangeStatus is fixed at "1" and images is sent as given ("" for none, or one URL). The
        // returned string is the new post's id, which the tests pass to detail.
        return ok(api("home/dynamic/issue_dynamic", "token", who.getAssessToken(), "userId", who.getUserId(),
                "content", content, "rangeStatus", "1", "images", images)).getAsString();
    }

    private static JsonObject detail(LoginBean viewer, String id) {
        // Returns the raw response rather than going through ok, so a caller can read "code" (404
        // once the post is deleted) as well as "data".
        return api("home/dynamic/dynamic_detail", "token", viewer.getAssessToken(), "userId", viewer.getUserId(), "dynamicsId", id);
    }

    /** A small PNG in the app's cache directory, as the picker would return it. */
    private static String image(String name) {
        // A 60×40 bitmap filled with one colour; writing it under an existing name in the cache
        // directory replaces the earlier file.
        Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(200, 120, 40));
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Wraps the checked exception so the helper can be called inline as an argument, as in
            // pick(feed, image("p1.png"), image("p2.png")).
            throw new IllegalStateException(e);
        }
        return f.getPath();
    }

    private static void grantPictures() {
        // Grants the camera and storage permissions to the Robolectric application, so the app's
        // permission checks pass before it opens the picker or the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Answers the picker the activity just opened with the given image paths. */
    private static void pick(Activity activity, String... paths) {
        // Takes the next activity started for a result and asserts that it is the Matisse picker
        // before answering, so a different launch fails here and not later.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), next.intent.getComponent().getClassName());
        // The result carries the paths under Matisse's selection-path extra, with RESULT_OK, in
        // the form the app reads from the picker.
        Intent data = new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(paths)));
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, data);
        // idle() follows receiveResult so the work the result posts to the main looper can run
        // before the test goes on.
        idle();
    }

    private static View find(View root, Class<?> type, String text) {
        // Searches depth first and returns the first match in child order. A null text matches on
        // type alone. A non-null text also needs a TextView whose whole text equals it, so "发送"
        // does not match "发送中".
        if (type.isInstance(root) && (text == null || (root instanceof TextView
                && text.equals(((TextView) root).getText().toString())))) return root;
        // A leaf that does not match returns null; a group searches its children in order and
        // stops at the first hit.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), type, text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the text in the dialog shown last (the nearest clickable view holding it). */
    private static void tapInDialog(String text) {
        // Uses the most recently created dialog; an earlier dialog that is still showing is not
        // searched.
        Dialog d = ShadowDialog.getLatestDialog();
        View v = find(d.getWindow().getDecorView(), TextView.class, text);
        assertNotNull(text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    /** The row of the list showing the content, or null. */
    private static View row(RecyclerView list, int contentId, String content) {
        // Looks only at the row views the RecyclerView has laid out now, not at every adapter
        // item, so a row scrolled out of view or not yet bound gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(contentId);
            // A row without a view of contentId is skipped; it does not fail.
            if (t != null && content.equals(t.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    private static String text(View row, int id) {
        // Throws if the row has no view with that id, or if that view is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Writes into a comment panel and sends. */
    private static void send(View panel, String comment) {
        ((EditText) find(panel, EditText.class, null)).setText(comment);
        // The send button is found by its exact label; the EditText is the first one in the panel.
        click(find(panel, TextView.class, "发送"));
    }

    /** The posts the app's adapter holds (SwipeRecyclerView wraps it). */
    private static List<DynamicBean> posts(RecyclerView list) {
        // Reads the adapter's data list rather than the laid-out rows, so its size counts every
        // loaded page, including rows that are off screen.
        return ((PersonDynamicAdapter) ((SwipeRecyclerView) list).getOriginAdapter()).getData();
    }

    private static List<String> texts(View v) {
        // Delegates to the shared Screens helper, so assertions compare against the texts that
        // helper collects from the view tree.
        return com.synotia.village.Screens.texts(v);
    }

    /** J34: the feed shows friends' posts with images; like, unlike, comment, delete own, change the cover. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void j34FriendCircleFeed() {
        // The friend is only logged in on the server; me is the user the app runs as.
        LoginBean friend = bean(newUser("阿朋"));
        LoginBean me = loginAs(newUser("阿圈"));
        befriend(me, friend);
        // A single image URL under the test server's files path, so the row's NineGridView should
        // hold exactly one child.
        String theirs = post(friend, "朋友的动态", server().baseUrl() + "files/none.png");
        String mine = post(me, "我的动态", "");
        DynamicActivity feed = open(DynamicActivity.class, new Intent());
        RecyclerView list = feed.findViewById(R.id.recycler_view);
        // Waits until both rows are laid out, because the friend's row and the own row are checked
        // in turn below.
        waitFor("feed", () -> row(list, R.id.text_content, "朋友的动态") != null && row(list, R.id.text_content, "我的动态") != null);
        View row = row(list, R.id.text_content, "朋友的动态");
        assertEquals(1, ((NineGridView) row.findViewById(R.id.nine_grid_view)).getChildCount());
        // The delete action is hidden on a post that belongs to someone else.
        assertEquals(View.GONE, row.findViewById(R.id.txt_delete).getVisibility());

        click(row.findViewById(R.id.txt_good));
        // Every step looks the row up again instead of reusing `row`, because after the data
        // changes the adapter may bind the post to a different child view.
        waitFor("like", () -> "1".equals(text(row(list, R.id.text_content, "朋友的动态"), R.id.txt_good)));
        assertTrue(row(list, R.id.text_content, "朋友的动态").findViewById(R.id.txt_good).isSelected());
        // The server count is checked as well as the label: a like changes fabulous from 0 to 1
        // and an unlike brings it back to 0.
        assertEquals(1, detail(me, theirs).getAsJsonObject("data").get("fabulous").getAsInt());
        click(row(list, R.id.text_content, "朋友的动态").findViewById(R.id.txt_good));
        waitFor("unlike", () -> "点赞".equals(text(row(list, R.id.text_content, "朋友的动态"), R.id.txt_good)));
        assertEquals(0, detail(me, theirs).getAsJsonObject("data").get("fabulous").getAsInt());

        View panel = feed.findViewById(R.id.emoji_panel_view);
        // The comment bar opens from a post's comment button; it is not shown with the feed
        // itself.
        assertEquals("the send bar shows only for a post", View.GONE, panel.getVisibility());
        click(row(list, R.id.text_content, "朋友的动态").findViewById(R.id.txt_commend));
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Two spaces count as blank; the server still has 0 comments afterwards.
        send(panel, "  ");
        assertEquals("a blank comment sends nothing", 0, detail(me, theirs).getAsJsonObject("data").getAsJsonArray("comments").size());
        // The comment button is tapped again before the real comment, so the panel is aimed at
        // this post.
        click(row(list, R.id.text_content, "朋友的动态").findViewById(R.id.txt_commend));
        send(panel, "拍得真好");
        // The feed shows a comment as "nickname: content", here with the commenter's nickname
        // "阿圈".
        waitFor("comment", () -> texts(row(list, R.id.text_content, "朋友的动态")).contains("阿圈: 拍得真好"));
        assertEquals("拍得真好", detail(me, theirs).getAsJsonObject("data").getAsJsonArray("comments")
                .get(0).getAsJsonObject().get("content").getAsString());
        // After a comment is sent, the panel hides again.
        assertEquals(View.GONE, panel.getVisibility());

        View own = row(list, R.id.text_content, "我的动态");
        assertEquals(View.VISIBLE, own.findViewById(R.id.txt_delete).getVisibility());
        click(own.findViewById(R.id.txt_delete));
        tapInDialog("确定");
        // The condition also requires the friend's row to remain, so a reload that empties the
        // whole list does not pass as a deletion.
        waitFor("delete", () -> row(list, R.id.text_content, "我的动态") == null && row(list, R.id.text_content, "朋友的动态") != null);
        // Checks the server as well: detail on a deleted post answers with code 404.
        assertEquals(404, detail(me, mine).get("code").getAsInt());

        grantPictures();
        click(feed.findViewById(R.id.image_view));
        tapInDialog("更换朋友圈背景图片");
        // Tapping the cover opens the picker; its result starts the cropper for a result, which is
        // answered on the next lines.
        pick(feed, image("cover.png"));
        ShadowActivity.IntentForResult crop = shadowOf(feed).getNextStartedActivityForResult();
        // A real CropImageActivity is built from the crop intent and its "裁剪" button is pressed.
        // Its result code and intent are then handed to the feed as the crop's answer.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        click(find(cropper.getWindow().getDecorView(), android.widget.Button.class, "裁剪"));
        shadowOf(feed).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Waits for the stored login to gain a cover URL, then checks that it equals the one the
        // server keeps for the user.
        waitFor("cover saved", () -> SPUtils.getLoginBean().getUser().getDynamicsImageUrl() != null);
        String cover = ok(api("home/workuser/get_users_info", "token", me.getAssessToken(), "userId", me.getUserId()))
                .getAsJsonObject().get("dynamicsImageUrl").getAsString();
        assertEquals(cover, SPUtils.getLoginBean().getUser().getDynamicsImageUrl());

        // a second cover change sends one profile update, with the new image
        int[] updates = {0};
        // Counts each value updateBeanData delivers. observeForever delivers a value already held
        // at once, so the counter is set back to 0 after registering.
        ViewModelProviders.of(feed).get(DynamicViewModule.class).updateBeanData.observeForever(m -> updates[0]++);
        updates[0] = 0;
        click(feed.findViewById(R.id.image_view));
        tapInDialog("更换朋友圈背景图片");
        pick(feed, image("cover2.png"));
        crop = shadowOf(feed).getNextStartedActivityForResult();
        cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        click(find(cropper.getWindow().getDecorView(), android.widget.Button.class, "裁剪"));
        shadowOf(feed).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The second change is done once the stored URL differs from the first cover.
        waitFor("second cover saved", () -> !cover.equals(SPUtils.getLoginBean().getUser().getDynamicsImageUrl()));
        long settled = System.currentTimeMillis() + 1000;
        // Waits one more second so any late or repeated replies have arrived before the count is
        // checked; exactly 1 update is expected.
        waitFor("late replies", () -> System.currentTimeMillis() > settled);
        assertEquals(1, updates[0]);
        // The stored cover must match the server's after the second change, not merely have
        // changed.
        assertEquals(ok(api("home/workuser/get_users_info", "token", me.getAssessToken(), "userId", me.getUserId()))
                .getAsJsonObject().get("dynamicsImageUrl").getAsString(), SPUtils.getLoginBean().getUser().getDynamicsImageUrl());
    }

    /** J35: a post's detail, reached from the user's posts: like, comment, delete own. */
    @Test
    public void j35PostDetail() {
        LoginBean me = loginAs(newUser("阿详"));
        String id = post(me, "细看这条", "");
        // The user's own post list is opened for the id in the "user_id" extra.
        MineDynamicActivity mine = open(MineDynamicActivity.class, new Intent().putExtra("user_id", me.getUserId()));
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitFor("my posts", () -> row(list, R.id.content, "细看这条") != null);
        // A tap on the row starts the detail screen; the test checks the started intent, then
        // opens the screen with that same intent.
        click(row(list, R.id.content, "细看这条"));
        Intent next = started(mine);
        assertEquals(DynamicDetailActivity.class.getName(), next.getComponent().getClassName());
        DynamicDetailActivity detail = open(DynamicDetailActivity.class, next);
        waitFor("detail", () -> texts(detail).contains("细看这条"));

        click(detail.findViewById(R.id.txt_good));
        waitFor("like", () -> "1".equals(((TextView) detail.findViewById(R.id.txt_good)).getText().toString()));
        assertTrue(detail.findViewById(R.id.txt_good).isSelected());

        // On the detail page the comment bar is already on screen, so the test sends without
        // tapping a comment button first.
        View panel = detail.findViewById(R.id.emoji_panel_view);
        send(panel, "");
        send(panel, "补充一句");
        waitFor("comment", () -> texts(detail).contains("阿详: 补充一句"));
        // One comment on the server proves that the empty send on the line above added nothing.
        assertEquals("the blank send added nothing", 1, detail(me, id).getAsJsonObject("data").getAsJsonArray("comments").size());

        click(detail.findViewById(R.id.txt_delete));
        tapInDialog("确定");
        // Waits on the server rather than on the screen: the post is gone once detail answers 404.
        waitFor("deleted", () -> detail(me, id).get("code").getAsInt() == 404);
    }

    /** J35, J37: leaving one user's posts while they reload, or a post's detail while it loads, drops the late reply. */
    @Test
    public void j37LeavingDropsPendingReplies() {
        LoginBean me = loginAs(newUser("阿走"));
        String id = post(me, "走前一条", "");
        // setup() runs the activity through create, start and resume. The explicit class name
        // gives the intent a component.
        ActivityController<MineDynamicActivity> posts = Robolectric.buildActivity(MineDynamicActivity.class,
                new Intent().setClassName("com.synotia.village", MineDynamicActivity.class.getName()).putExtra("user_id", me.getUserId())).setup();
        DynamicViewModule list = ViewModelProviders.of(posts.get()).get(DynamicViewModule.class);
        waitFor("first page", () -> list.getDynamicData().getValue() != null);
        // Keeps the first page's object so the test can later check that no newer value replaced
        // it.
        DynamicModel first = list.getDynamicData().getValue();
        ((QMUIPullRefreshLayout) posts.get().findViewById(R.id.pull_to_refresh)).setToRefreshDirectly();
        posts.pause().stop().destroy();
        // The detail screen gets the post as the "dynamic" extra, built from the server's detail
        // data.
        DynamicBean bean = new Gson().fromJson(detail(me, id).getAsJsonObject("data"), DynamicBean.class);
        ActivityController<DynamicDetailActivity> detail = Robolectric.buildActivity(DynamicDetailActivity.class,
                new Intent().setClassName("com.synotia.village", DynamicDetailActivity.class.getName()).putExtra("dynamic", bean)).create();
        DynamicViewModule one = ViewModelProviders.of(detail.get()).get(DynamicViewModule.class);
        detail.destroy();
        long due = System.currentTimeMillis() + 1500;
        // Waits 1.5 s so the pending replies have had time to arrive.
        waitFor("replies due", () -> System.currentTimeMillis() > due);
        // assertSame requires the very same object, so any value set after the destroy, even an
        // equal one, fails.
        assertSame(first, list.getDynamicData().getValue());
        // The detail LiveData must stay null: a reply after the destroy leaves it unset.
        assertNull(one.detailLiveData.getValue());
    }

    /** J36: a long press on the feed's camera opens the text-only editor, and not the picker too. */
    @Test
    public void j36LongPressCameraWritesTextOnly() {
        loginAs(newUser("阿字"));
        grantPictures();
        DynamicActivity feed = open(DynamicActivity.class, new Intent());
        View camera = feed.findViewById(R.id.topbar_right_about_button);
        long down = SystemClock.uptimeMillis();
        // A touch down at (5, 5) on the camera button, using the same down time as the later up
        // event.
        camera.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Advances the main looper past the long-press timeout plus the tap timeout, with 100 ms
        // to spare, so the long press fires before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100));
        // Lifts the finger after the long press; the assertions below check that this release does
        // not also start the picker.
        camera.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        // The first activity started for a result is the editor, with "dynamic_txt" true for
        // text-only mode.
        Intent next = shadowOf(feed).getNextStartedActivityForResult().intent;
        assertEquals(EditDynamicActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("dynamic_txt", false));
        // No second launch is queued, so the picker did not open as well.
        assertNull("no picker too", shadowOf(feed).getNextStartedActivityForResult());
    }

    /** J36: publish a post with text and images from the feed's camera; the feed reloads. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void j36PublishPostWithImages() {
        LoginBean me = loginAs(newUser("阿发"));
        grantPictures();
        DynamicActivity feed = open(DynamicActivity.class, new Intent());
        RecyclerView list = feed.findViewById(R.id.recycler_view);
        // A plain tap on the camera opens the picker, which pick answers with two images.
        click(feed.findViewById(R.id.topbar_right_about_button));
        pick(feed, image("p1.png"), image("p2.png"));
        Intent next = started(feed);
        assertEquals(EditDynamicActivity.class.getName(), next.getComponent().getClassName());
        EditDynamicActivity edit = open(EditDynamicActivity.class, next);
        RecyclerView grid = edit.findViewById(R.id.recycler_view);
        // The editor's grid holds the 2 picked images plus 1 cell for adding more.
        assertEquals("two images and the add cell", 3, grid.getAdapter().getItemCount());

        // Child 1 is the second image, p2.png; its first child is the view that opens the preview.
        click(((ViewGroup) grid.getChildAt(1)).getChildAt(0));
        Intent preview = started(edit);
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringArrayListExtra("preview_urls").get(0).endsWith("p2.png"));

        click(edit.findViewById(R.id.topbar_right_about_button));
        // Publishing with empty text is refused and the toast "输入内容不能为空" is shown.
        assertEquals("输入内容不能为空", toast());
        ((EditText) edit.findViewById(R.id.edit_circle_text)).setText("今天的风景");
        click(edit.findViewById(R.id.topbar_right_about_button));
        // The editor finishing marks a successful publish; after that the feed must reload and
        // show the new post.
        waitFor("published", edit::isFinishing);
        assertEquals("发布成功", toast());
        waitFor("feed reloaded", () -> row(list, R.id.text_content, "今天的风景") != null);
        assertEquals(2, ((NineGridView) row(list, R.id.text_content, "今天的风景").findViewById(R.id.nine_grid_view)).getChildCount());
        // dynamic_list with searchType "2" for this user; its first entry must carry both uploaded
        // images.
        JsonArray images = ok(api("home/dynamic/dynamic_list", "token", me.getAssessToken(), "userId", me.getUserId(),
                "searchType", "2")).getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("images");
        assertEquals(2, images.size());
    }

    /** J37: one user's posts from the feed's avatar: ten a page, the next page of that user only; delete own, the last one too. */
    @Test
    public void j37OneUsersPosts() {
        LoginBean other = bean(newUser("阿多"));
        LoginBean me = loginAs(newUser("阿看"));
        befriend(me, other);
        // me has 2 posts and the other user has 12, so the other user's list needs two pages: 10
        // and then 2.
        for (int i = 1; i <= 2; i++) post(me, "看的第" + i + "条", "");
        for (int i = 1; i <= 12; i++) post(other, "多的第" + i + "条", "");
        DynamicActivity feed = open(DynamicActivity.class, new Intent());
        RecyclerView feedList = feed.findViewById(R.id.recycler_view);
        waitFor("feed", () -> row(feedList, R.id.text_content, "多的第12条") != null);
        // Tapping a post's avatar starts the user's post list; the intent carries that user's id
        // and nickname.
        click(row(feedList, R.id.text_content, "多的第12条").findViewById(R.id.dynamic_user_icon));
        Intent next = started(feed);
        assertEquals(other.getUserId(), next.getStringExtra("user_id"));
        assertEquals("阿多", next.getStringExtra("nick_name"));

        MineDynamicActivity page = open(MineDynamicActivity.class, next);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitFor("page 1", () -> row(list, R.id.content, "多的第12条") != null);
        assertTrue(texts(page).contains("阿多"));
        // On someone else's list the delete view is INVISIBLE, which keeps its space, rather than
        // GONE as in the feed.
        assertEquals(View.INVISIBLE, row(list, R.id.content, "多的第12条").findViewById(R.id.dynamic_delete).getVisibility());
        // The first page holds 10 posts.
        assertEquals(10, posts(list).size());
        // Scrolls to the last adapter item so the list asks for the next page.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("page 2", () -> {
            // Each check advances the main looper by 50 ms so the scrolling and the next-page load
            // can make progress between polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return posts(list).size() > 10;
        });
        // 12 = 10 + 2. Each loaded post must belong to the other user, so the next page did not
        // mix in me's posts.
        assertEquals(12, posts(list).size());
        for (DynamicBean p : posts(list)) assertEquals("only that user's posts", other.getUserId(), p.getUserId());

        MineDynamicActivity own = open(MineDynamicActivity.class, new Intent().putExtra("user_id", me.getUserId()));
        RecyclerView ownList = own.findViewById(R.id.recyclerView);
        waitFor("own posts", () -> row(ownList, R.id.content, "看的第2条") != null);
        click(row(ownList, R.id.content, "看的第2条").findViewById(R.id.dynamic_delete));
        tapInDialog("确定");
        // Deleting "看的第2条" must leave "看的第1条" in place; the server list no longer holds the
        // deleted one.
        waitFor("deleted", () -> row(ownList, R.id.content, "看的第2条") == null && row(ownList, R.id.content, "看的第1条") != null);
        assertFalse(ok(api("home/dynamic/dynamic_list", "token", me.getAssessToken(), "userId", me.getUserId(),
                "searchType", "2")).toString().contains("看的第2条"));
        click(row(ownList, R.id.content, "看的第1条").findViewById(R.id.dynamic_delete));
        tapInDialog("确定");
        // Deleting the remaining last post must empty the adapter's data, not only the laid-out
        // rows.
        waitFor("the last one deleted", () -> posts(ownList).isEmpty());
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    /** J34 comments: a tapped comment's receiver gets the next send only; then the sender's own id again. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void replyTargetHoldsForOneSend() {
        LoginBean author = bean(newUser("阿作"));
        LoginBean third = bean(newUser("阿三"));
        LoginBean me = loginAs(newUser("阿回"));
        befriend(me, author);
        String id = post(author, "有人评论", "");
        // A comment by a third user, addressed to the author, so the feed shows "阿三 回复 阿作: 第一".
        ok(api("home/dynamic/comment_dynamic", "token", third.getAssessToken(), "userId", third.getUserId(),
                "dynamicsId", id, "receivedId", author.getUserId(), "content", "第一"));
        DynamicActivity feed = open(DynamicActivity.class, new Intent());
        RecyclerView list = feed.findViewById(R.id.recycler_view);
        waitFor("feed", () -> row(list, R.id.text_content, "有人评论") != null);
        View panel = feed.findViewById(R.id.emoji_panel_view);
        // Tapping that comment makes its receiver, the author, the target of the next send; the
        // reply shows "阿回 回复 阿作".
        click(find(row(list, R.id.text_content, "有人评论"), TextView.class, "阿三 回复 阿作: 第一"));
        send(panel, "回第一");
        waitFor("reply", () -> texts(row(list, R.id.text_content, "有人评论")).contains("阿回 回复 阿作: 回第一"));
        // The post's comment button is tapped again before the next send; the test expects that
        // send to go out as a plain comment, not as a reply.
        click(row(list, R.id.text_content, "有人评论").findViewById(R.id.txt_commend));
        send(panel, "自己说");
        waitFor("comment", () -> texts(row(list, R.id.text_content, "有人评论")).contains("阿回: 自己说"));
        // On the server, index 0 is the third user's comment, 1 is the reply with receivedId equal
        // to the author, and 2 is the own comment with receivedId equal to me.
        JsonArray comments = detail(me, id).getAsJsonObject("data").getAsJsonArray("comments");
        assertEquals(author.getUserId(), comments.get(1).getAsJsonObject().get("receivedId").getAsString());
        assertEquals(me.getUserId(), comments.get(2).getAsJsonObject().get("receivedId").getAsString());
    }

    /** J34 likes: a like the server refuses (already liked elsewhere) shows the failure and keeps the count. */
    @Test
    public void refusedLikeShowsFailure() {
        LoginBean author = bean(newUser("阿赞"));
        LoginBean me = loginAs(newUser("阿点"));
        befriend(me, author);
        String id = post(author, "点个赞", "");
        DynamicActivity feed = open(DynamicActivity.class, new Intent());
        RecyclerView list = feed.findViewById(R.id.recycler_view);
        waitFor("feed", () -> row(list, R.id.text_content, "点个赞") != null);
        // me likes the post through the API while the app still shows it unliked, so the app's own
        // like comes second.
        ok(api("home/dynamic/fabulous_dynamic", "token", me.getAssessToken(), "userId", me.getUserId(), "dynamicsId", id));
        click(row(list, R.id.text_content, "点个赞").findViewById(R.id.txt_good));
        waitFor("refusal", () -> "操作失败".equals(toast()));
        // After the refusal the label stays "点赞" and the server count stays at 1.
        assertEquals("点赞", text(row(list, R.id.text_content, "点个赞"), R.id.txt_good));
        assertEquals(1, detail(me, id).getAsJsonObject("data").get("fabulous").getAsInt());
    }

    /** J36 text mode: a long press on the camera opens the editor without images; the post goes out text-only. */
    @Test
    public void longPressPublishesTextOnly() {
        LoginBean me = loginAs(newUser("阿文"));
        DynamicActivity feed = open(DynamicActivity.class, new Intent());
        // performLongClick sends a long click without touch events.
        feed.findViewById(R.id.topbar_right_about_button).performLongClick();
        Intent next = started(feed);
        assertTrue(next.getBooleanExtra("dynamic_txt", false));
        EditDynamicActivity edit = open(EditDynamicActivity.class, next);
        // In text mode the editor hides its image grid.
        assertEquals(View.GONE, edit.findViewById(R.id.recycler_view).getVisibility());
        ((EditText) edit.findViewById(R.id.edit_circle_text)).setText("只有文字");
        click(edit.findViewById(R.id.topbar_right_about_button));
        waitFor("published", edit::isFinishing);
        JsonObject p = ok(api("home/dynamic/dynamic_list", "token", me.getAssessToken(), "userId", me.getUserId(),
                "searchType", "2")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("只有文字", p.get("content").getAsString());
        // The newest entry of dynamic_list holds the text and 0 images.
        assertEquals(0, p.getAsJsonArray("images").size());
    }
}
