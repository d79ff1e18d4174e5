/*
 * Runs the profile, QR code, scanner, complaint, settings, agreement page and main-shell flows end
 * to end under Robolectric. Users, villages and friend requests are made through server API
 * helpers, then the screens are driven by taps on visible text (tap, withText), dialog lookups
 * (dialog) and checks of started intents (startedScreen, waitScreen). Results are read back from
 * the server (serverUser, lastComplaint), the stored login (SPUtils) and the IM SDK's state.
 * Picker and crop results are handed back with receiveResult, and the crop itself runs in a
 * CropImageActivity that the test builds.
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
import android.database.CursorIndexOutOfBoundsException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.synotia.village.R;
import com.synotia.village.activity.AboutActivity;
import com.synotia.village.activity.AccountActivity;
import com.synotia.village.activity.BaseWebActivity;
import com.synotia.village.activity.ComplainActivity;
import com.synotia.village.activity.FriendDetailActivity;
import com.synotia.village.activity.LoginActivity;
import com.synotia.village.activity.MainActivity;
import com.synotia.village.activity.NotifySettingActivity;
import com.synotia.village.activity.PersonActivity;
import com.synotia.village.activity.QrCodeActivity;
import com.synotia.village.activity.RuleActivity;
import com.synotia.village.activity.ScanActivity;
import com.synotia.village.activity.SettingActivity;
import com.synotia.village.activity.SignNameActivity;
import com.synotia.village.activity.VillageDetailActivity;
import com.synotia.village.fragment.MineFragment;
import com.synotia.village.model.GroupChatModel;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.VillageBean;
import com.synotia.village.utils.QRCode;
import com.synotia.village.utils.SPUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;
import com.zh.core.theartofdev.edmodo.cropper.CropImageActivity;
import com.zhihu.matisse.Matisse;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** J9-J15: profile, QR code, scan, complaint, settings, agreement page and the main shell. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest extends JobTestBase {

    /**
     * Collects every TextView whose whole text equals text. Returning as soon as a view is not
     * VISIBLE skips whole hidden subtrees, so a label inside a GONE layout is never matched.
     */
    private static void withText(View root, String text, List<View> into) {
        if (root.getVisibility() != View.VISIBLE) return;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) into.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) withText(((ViewGroup) root).getChildAt(i), text, into);
        }
    }

    /**
     * Prefers the first clickable match and otherwise takes the first match. It returns null when
     * no visible TextView shows the text.
     */
    private static View withText(View root, String text) {
        List<View> all = new ArrayList<>();
        withText(root, text, all);
        for (View v : all) if (v.isClickable()) return v;
        return all.isEmpty() ? null : all.get(0);
    }

    /** Clicks the clickable view that shows text (the text itself or the row holding it). */
    private static void tap(View root, String text) {
        View v = withText(root, text);
        assertNotNull("no \"" + text + "\" on screen", v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    private static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(View root, Class<T> type) {
        // A depth-first search that returns the first view of the type in child order, or null.
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails unless the newest dialog exists and is still showing, so the test never taps
        // inside a dismissed dialog.
        assertTrue("a dialog shows", d != null && d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** The next started screen of the given type (earlier ones are passed over), or null. */
    private static Intent startedScreen(Activity a, Class<?> type) {
        // Each call to started takes one intent off the queue, so intents passed over here are
        // gone for any later call.
        for (Intent i; (i = started(a)) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        return null;
    }

    private static Intent waitScreen(Activity a, Class<?> type) {
        Intent[] found = new Intent[1];
        // The array carries the match out of the lambda. Each poll consumes the intents it passes
        // over, so a screen started earlier and skipped can't be found by a second call.
        waitFor(type.getSimpleName(), () -> (found[0] = startedScreen(a, type)) != null);
        return found[0];
    }

    /**
     * Writes the bitmap as PNG into the cache directory; an IOException goes to the calling test.
     */
    private static File imageFile(String name, Bitmap bitmap) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static Bitmap picture(int color) {
        // A 300×200 picture filled with one colour.
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** The text of the QR code an ImageView shows, or null. */
    private static String qrShown(ImageView view) {
        // Returns null while the view shows no bitmap, for example before the code has loaded.
        if (!(view.getDrawable() instanceof BitmapDrawable)) return null;
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        String text = QRCodeAnalyzeUtils.decode(shown);
        // zxing misses the odd code scaled to a fractional module size; at twice the size it reads it
        return text != null ? text : QRCodeAnalyzeUtils.decode(Bitmap.createScaledBitmap(shown, shown.getWidth() * 2, shown.getHeight() * 2, false));
    }

    private static void grantStorageAndCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private static JsonObject serverUser(LoginBean bean) {
        // The user record on the server, unwrapped by ok; tests read fields such as headimgurl,
        // nickname, signature and qrcode from it.
        return ok(api("home/workuser/get_users_info", "token", bean.getAssessToken(), "userId", bean.getUserId())).getAsJsonObject();
    }

    /** A real-name user heading a new village of type 2; returns the village id. */
    private static String newVillage(LoginBean bean, String name) {
        // Calls realName, add_group and refreshLogin in that order, so the stored login is
        // refreshed only after the village exists.
        realName(bean, "王" + name);
        // The village id comes back as the response's string value.
        String id = ok(api("home/group_info/add_group", "token", bean.getAssessToken(), "userId", bean.getUserId(),
                "groupName", name, "groupType", "2", "groupDescription", "测试村")).getAsString();
        refreshLogin(bean);
        return id;
    }

    /** J9: avatar from the album with crop, nickname (empty refused) and signature; the IM profile follows. */
    @Test
    public void j9EditAvatarNicknameAndSignature() throws IOException {
        LoginBean bean = loginAs(newUser("阿九"));
        grantStorageAndCamera();
        // The profile screen is given the login as the "login_bean" extra.
        PersonActivity person = open(PersonActivity.class, new Intent().putExtra("login_bean", bean));

        click(person.findViewById(R.id.layout_icon));
        tap(dialog(), "从相册中选取");
        ShadowActivity.IntentForResult pick = shadowOf(person).getNextStartedActivityForResult();
        // Choosing the album option starts an ACTION_PICK; the test answers it with a file Uri of
        // a blue picture.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = imageFile("album.png", picture(Color.BLUE));
        shadowOf(person).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(person).getNextStartedActivityForResult();
        // The app then starts the cropper for a result; the test builds that cropper, presses "裁剪"
        // and hands its result back.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        tap(cropper, "裁剪");
        shadowOf(person).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The new avatar must reach the IM profile, the server's headimgurl and the stored login
        // alike.
        waitFor("avatar on the IM profile", () -> V2TIMManager.getInstance().getSelfInfo().getFaceUrl() != null);
        String face = V2TIMManager.getInstance().getSelfInfo().getFaceUrl();
        assertEquals(face, serverUser(bean).get("headimgurl").getAsString());
        assertEquals(face, SPUtils.getLoginBean().getUser().getHeadimgurl());

        tap(person, "昵称");
        EditText nick = find(dialog(), EditText.class);
        // An empty nickname is refused with "昵称不能为空", and the dialog stays showing for a second
        // try.
        nick.setText("");
        tap(dialog(), "确定");
        assertEquals("昵称不能为空", toast());
        nick.setText("九哥");
        tap(dialog(), "确定");
        waitFor("nickname on the IM profile", () -> "九哥".equals(V2TIMManager.getInstance().getSelfInfo().getNickname()));
        assertEquals("九哥", serverUser(bean).get("nickname").getAsString());
        assertTrue(texts(person).contains("九哥"));

        tap(person, "签名");
        // The signature row starts SignNameActivity; saving finishes it, and the text is then
        // checked on the server and in the stored login.
        SignNameActivity sign = open(SignNameActivity.class, startedScreen(person, SignNameActivity.class));
        ((EditText) sign.findViewById(R.id.edit_sign)).setText("春风又绿江南岸");
        click(sign.findViewById(R.id.topbar_right_about_button));
        waitFor("signature saved", sign::isFinishing);
        assertEquals("春风又绿江南岸", serverUser(bean).get("signature").getAsString());
        assertEquals("春风又绿江南岸", SPUtils.getLoginBean().getUser().getSignature());
    }

    /** J10: my QR code (from the Mine tab): show, restyle twice, save, share; the village and group codes. */
    @Test
    public void j10ShowRestyleSaveAndShareQrCodes() {
        LoginBean bean = loginAs(newUser("十娘"));
        String groupId = newVillage(bean, "十里铺");
        String myQr = serverUser(bean).get("qrcode").getAsString();
        // the avatar (here the QR picture itself) is the logo of the second style
        ok(api("home/workuser/user_completion", "token", bean.getAssessToken(), "userId", bean.getUserId(), "headimgurl", myQr));
        // Refreshes the login so the new avatar set through the API above is in the stored bean.
        bean = refreshLogin(bean);
        grantStorageAndCamera();
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.tv_mine));
        click(main.findViewById(R.id.qr_code));
        QrCodeActivity qr = open(QrCodeActivity.class, startedScreen(main, QrCodeActivity.class));
        ImageView code = qr.findViewById(R.id.iv_qr_code);
        // The exact text the user's code must decode to: add_friend plus the user's id.
        String mine = "{\"qrType\":\"add_friend\",\"userId\":\"" + bean.getUserId() + "\"}";
        waitFor("my QR code", () -> mine.equals(qrShown(code)));
        assertTrue(texts(qr).contains("十娘"));

        // Keeps the current drawable so each restyle must show a new image that still decodes to
        // the same text.
        Object plain = code.getDrawable();
        click(qr.findViewById(R.id.topbar_right_about_button));
        tap(dialog(), "切换样式");
        waitFor("QR code with the avatar", () -> code.getDrawable() != plain && mine.equals(qrShown(code)));
        Object logo = code.getDrawable();
        click(qr.findViewById(R.id.topbar_right_about_button));
        tap(dialog(), "切换样式");
        waitFor("plain QR code again", () -> code.getDrawable() != logo && mine.equals(qrShown(code)));

        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // DCIM is created first; saving must leave exactly one .jpg file there.
        dcim.mkdirs();
        click(qr.findViewById(R.id.save_local));
        assertEquals("二维码已经保存到相册,请到相册中查看", toast());
        assertEquals(1, dcim.listFiles((d, n) -> n.endsWith(".jpg")).length);

        click(qr.findViewById(R.id.share_code));
        tap(dialog(), "分享到微信");
        // The share starts a chooser; its EXTRA_INTENT is the ACTION_SEND whose text holds the
        // user's QR URL.
        Intent chooser = started(qr);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(myQr));

        // the village code, from the My-village tab's menu
        click(main.findViewById(R.id.tv_village));
        waitFor("my village", () -> texts(main).contains("十里铺"));
        click(main.findViewById(R.id.add_icon));
        ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        // Item 2 of the village tab's popup menu opens the village's QR screen.
        menu.performItemClick(null, 2, 2);
        QrCodeActivity villageQr = open(QrCodeActivity.class, startedScreen(main, QrCodeActivity.class));
        ImageView villageCode = villageQr.findViewById(R.id.iv_qr_code);
        waitFor("village QR code", () -> qrShown(villageCode) != null);
        // The village code's text must name the new village's id.
        assertTrue(qrShown(villageCode).contains("\"groupId\":\"" + groupId + "\""));
        assertTrue(texts(villageQr).contains("十里铺"));

        // the group chat code, as the chat's details page hands it over
        JsonArray chats = ok(api("home/workuser/chatgroup_list", "token", bean.getAssessToken(), "userId", bean.getUserId())).getAsJsonArray();
        // The first chat of the user's group chats, as returned after the village was made.
        GroupChatModel.GroupChatBean chat = new Gson().fromJson(chats.get(0), GroupChatModel.GroupChatBean.class);
        QrCodeActivity chatQr = open(QrCodeActivity.class, new Intent().putExtra("group", chat).putExtra("web_url", 3));
        ImageView chatCode = chatQr.findViewById(R.id.iv_qr_code);
        waitFor("group QR code", () -> qrShown(chatCode) != null);
        assertTrue(qrShown(chatCode).contains("\"chatId\":\"" + chat.getChatId() + "\""));
        assertTrue(texts(chatQr).contains(chat.getGroupName()));
    }

    /** J11: a village code by camera opens the village; a user code from the album opens the user. */
    @Test
    public void j11ScanVillageAndUserCodes() throws IOException {
        LoginBean head = loginAs(newUser("村长"));
        String groupId = newVillage(head, "扫码村");
        // The village head and a second user are made first; the scanner then runs as a third
        // user, so neither code is the scanner's own.
        LoginBean other = loginAs(newUser("路人"));
        loginAs(newUser("扫码人"));

        ScanActivity scan = open(ScanActivity.class);
        // onPreviewFrame gets a generated QR bitmap; the join_group code opens the village's
        // detail with the village bean, and the scanner finishes.
        assertTrue(scan.onPreviewFrame(QRCode.createQRCode("{\"qrType\":\"join_group\",\"groupId\":\"" + groupId + "\"}", 300)));
        Intent detail = waitScreen(scan, VillageDetailActivity.class);
        assertEquals("扫码村", ((VillageBean) detail.getSerializableExtra("village")).getGroupName());
        assertTrue(scan.isFinishing());

        ScanActivity album = open(ScanActivity.class);
        tap(album, "相册");
        ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        File picture = imageFile("code.png", QRCode.createQRCode("{\"qrType\":\"add_friend\",\"userId\":\"" + other.getUserId() + "\"}", 300));
        // A content Uri the test answers itself through the cursor below.
        Uri uri = Uri.parse("content://gallery.app/images/7");
        // the gallery's own content Uri, whose data column is the file
        shadowOf(album.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return picture.getPath(); }
            @Override public void close() { }
        });
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // The decoded add_friend code opens that user's detail with the user id, and the scanner
        // finishes.
        Intent friend = startedScreen(album, FriendDetailActivity.class);
        assertEquals(other.getUserId(), friend.getStringExtra("user_id"));
        assertTrue(album.isFinishing());
    }

    /** J11 rules: my own code, a code of no village and a plain text all close the scanner and open nothing. */
    @Test
    public void j11ScannerClosesOnOwnUnknownOrPlainCodes() {
        LoginBean me = loginAs(newUser("自扫"));
        // The three cases are: the scanner's own user code, a join_group code for a village id the
        // server does not know, and text that is not JSON.
        for (String text : new String[]{"{\"qrType\":\"add_friend\",\"userId\":\"" + me.getUserId() + "\"}",
                "{\"qrType\":\"join_group\",\"groupId\":\"999999\"}", "不是二维码名片"}) {
            ScanActivity scan = open(ScanActivity.class);
            assertTrue(scan.onPreviewFrame(QRCode.createQRCode(text, 300)));
            waitFor("the scanner closes", scan::isFinishing);
            // Nothing is started in any case; the text is the failure message, so the failing case
            // can be told apart.
            assertNull(text, started(scan));
        }
        // The check after the loop expects the village case's toast "村不存在".
        assertEquals("村不存在", toast());
    }

    /** J11: an album pick the gallery has no row for leaves the scanner open, its cursor closed. */
    @Test
    public void j11AlbumPickWithoutRow() {
        loginAs(newUser("空相册"));
        ScanActivity album = open(ScanActivity.class);
        tap(album, "相册");
        ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        Uri uri = Uri.parse("content://gallery.app/images/8");
        boolean[] closed = {false};
        // This cursor has no first row and throws if read; close records that it was closed.
        shadowOf(album.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override public boolean moveToFirst() { return false; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { throw new CursorIndexOutOfBoundsException(-1, 0); }
            @Override public void close() { closed[0] = true; }
        });
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // The cursor must be closed even though the pick gave no row, and the scanner stays open.
        assertTrue(closed[0]);
        assertFalse(album.isFinishing());
    }

    /** J12: a complaint that failed (the login went stale elsewhere) is sent again on the next submit. */
    @Test
    public void j12ComplainAgainAfterFailure() throws IOException {
        String phone = newUser("再投诉");
        loginAs(phone);
        ComplainActivity complain = open(ComplainActivity.class, new Intent().putExtra("group_id", "g1"));
        click(complain.findViewById(R.id.layout_reason));
        tap(dialog(), "存在其他违规行为");
        // The first cell of the image grid opens the picker, which gets one picture back.
        click(find(((ViewGroup) complain.findViewById(R.id.recycler_view)).getChildAt(0), ImageView.class));
        ShadowActivity.IntentForResult pick = shadowOf(complain).getNextStartedActivityForResult();
        shadowOf(complain).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(imageFile("r1.png", picture(Color.BLUE)).getPath()))));
        // Logging in again with the same phone after the form is filled is what makes the login
        // the screen holds stale.
        loginAs(phone);
        int shown = ShadowToast.shownToastCount();
        // Each round waits for exactly one more toast. With 3 toasts shown before, round 1 waits
        // for 4 and round 2 for 5, so the second submit must send again and fail again.
        for (int i = 1; i <= 2; i++) {
            click(complain.findViewById(R.id.topbar_right_about_button));
            int n = shown + i;
            waitFor("failure " + i + " shown", () -> ShadowToast.shownToastCount() == n);
            assertEquals("投诉失败，请重试", toast());
        }
    }

    /** J12: a complaint about a user with two images (reason required), then about a group chat and a village. */
    @Test
    public void j12ComplainWithImages() throws IOException {
        LoginBean other = loginAs(newUser("被投诉"));
        LoginBean me = loginAs(newUser("投诉人"));
        ComplainActivity complain = open(ComplainActivity.class,
                new Intent().putExtra("group_id", other.getUserId()).putExtra("complain_type", 1));
        // A submit without a reason is refused with "请选择投诉原因".
        click(complain.findViewById(R.id.topbar_right_about_button));
        assertEquals("请选择投诉原因", toast());

        click(complain.findViewById(R.id.layout_reason));
        tap(dialog(), "存在欺诈骗钱行为");
        click(find(((ViewGroup) complain.findViewById(R.id.recycler_view)).getChildAt(0), ImageView.class));
        ShadowActivity.IntentForResult pick = shadowOf(complain).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(imageFile("c1.png", picture(Color.RED)).getPath(),
                imageFile("c2.png", picture(Color.GREEN)).getPath()));
        shadowOf(complain).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        ((EditText) complain.findViewById(R.id.apply_dec)).setText("冒充村干部收钱");
        click(complain.findViewById(R.id.topbar_right_about_button));
        waitFor("complaint sent", complain::isFinishing);
        assertEquals("投诉成功", toast());

        // The server's record of the complaint, found by lastComplaint.
        Map<String, Object> c = lastComplaint(me);
        assertEquals(other.getUserId(), c.get("friendId"));
        assertEquals("存在欺诈骗钱行为", c.get("reason"));
        assertEquals("冒充村干部收钱", c.get("content"));
        assertEquals(1, c.get("complainType"));
        List<?> images = (List<?>) c.get("images");
        assertEquals(2, images.size());
        // Each image URL must point under the test server's files path, which shows both pictures
        // were uploaded.
        for (Object url : images) assertTrue(url.toString(), url.toString().startsWith(server().baseUrl() + "files/"));

        // type 2 (a group chat) and the default 3 (a village), without images
        for (int type : new int[]{2, 3}) {
            Intent in = new Intent().putExtra("group_id", "g" + type);
            // Type 2 is passed as the "complain_type" extra; type 3 passes no extra and relies on
            // the default.
            if (type == 2) in.putExtra("complain_type", 2);
            ComplainActivity next = open(ComplainActivity.class, in);
            click(next.findViewById(R.id.layout_reason));
            tap(dialog(), "存在其他违规行为");
            click(next.findViewById(R.id.topbar_right_about_button));
            waitFor("complaint sent", next::isFinishing);
            assertEquals(type, lastComplaint(me).get("complainType"));
            assertEquals("g" + type, lastComplaint(me).get("friendId"));
        }
    }

    private static Map<String, Object> lastComplaint(LoginBean by) {
        List<Map<String, Object>> all = server().complaints();
        // Scans from the end, so the newest complaint by this user wins; it returns null when the
        // user has none.
        for (int i = all.size() - 1; i >= 0; i--) if (by.getUserId().equals(all.get(i).get("userId"))) return all.get(i);
        return null;
    }

    /** J13: settings: notify switches, about, the account menu, and log out. */
    @Test
    public void j13SettingsSwitchesAboutAccountAndLogOut() {
        String phone = newUser("设置");
        loginAs(phone);
        SettingActivity settings = open(SettingActivity.class);

        // The notification page starts from the settings row; sound is on at first.
        tap(settings, "消息通知");
        NotifySettingActivity notify = open(NotifySettingActivity.class, startedScreen(settings, NotifySettingActivity.class));
        assertTrue(SPUtils.getMsgSoundAllowed());
        // Turning off "声音" and "通知时消息显示" turns off the stored sound and notify flags while vibrate
        // stays on.
        switchOf(notify, "声音").performClick();
        switchOf(notify, "通知时消息显示").performClick();
        assertFalse(SPUtils.getMsgSoundAllowed());
        assertTrue(SPUtils.getMsgVibrateAllowed());
        assertFalse(SPUtils.getMsgNotifyAllowed());
        // A freshly opened page reads the stored flags, so its sound switch shows off.
        assertFalse("a reopened page shows the stored state",
                switchOf(open(NotifySettingActivity.class), "声音").isChecked());

        tap(settings, "关于指点地球村");
        AboutActivity about = open(AboutActivity.class, startedScreen(settings, AboutActivity.class));
        // The about page shows version "1.1.2", and the version button answers "已经是最新版本".
        assertTrue(texts(about).contains("版本号：1.1.2"));
        click(about.findViewById(R.id.btn_version));
        assertEquals("已经是最新版本", toast());

        tap(settings, "账号与安全");
        AccountActivity account = open(AccountActivity.class, startedScreen(settings, AccountActivity.class));
        // The account page shows the logged-in phone number.
        assertTrue(texts(account).contains(phone));

        tap(settings, "退出");
        tap(dialog(), "确定");
        // Logging out starts the login screen with FLAG_ACTIVITY_CLEAR_TASK. It also clears the
        // stored login and the login flag, and logs out of IM.
        Intent login = waitScreen(settings, LoginActivity.class);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(SPUtils.getLoginBean());
        assertFalse(SPUtils.getBoolean("is_login_status", false));
        assertNull(V2TIMManager.getInstance().getLoginUser());
    }

    private static CompoundButton switchOf(Activity a, String row) {
        // Starts at the row's label and climbs until an ancestor holds a CompoundButton, then
        // returns the first one in it; this assumes the row has a switch.
        View v = withText(a.getWindow().getDecorView(), row);
        while (find(v, CompoundButton.class) == null) v = (View) v.getParent();
        return find(v, CompoundButton.class);
    }

    /** J14: the login page's agreement link opens the rule page, which loads the page the app names. */
    @Test
    public void j14ReadAgreementPage() {
        LoginActivity login = open(LoginActivity.class);
        TextView proto = login.findViewById(R.id.user_proto);
        // The agreement text carries 2 ClickableSpans; the first one is clicked directly, without
        // a touch.
        ClickableSpan[] links = ((Spanned) proto.getText()).getSpans(0, proto.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(proto);
        Intent rule = startedScreen(login, RuleActivity.class);
        String url = rule.getStringExtra("web_url");
        // The rule page's URL comes from the "web_url" extra and must use https; its WebView must
        // load exactly that URL.
        assertTrue(url, url.startsWith("https://"));
        RuleActivity page = open(RuleActivity.class, rule);
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // the base page loads the URL and shows the title its extras give
        BaseWebActivity base = open(BaseWebActivity.class, new Intent()
                .putExtra(BaseWebActivity.EXTRA_URL, url).putExtra(BaseWebActivity.EXTRA_TITLE, "用户协议"));
        assertEquals(url, shadowOf(find(base.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        assertEquals("用户协议", ((QMUITopBarLayout) base.findViewById(R.id.topbar)).getTitleView().getText().toString());
    }

    /** J15: the four tabs, the village list on Find, Mine, the new-friend red dot and the unread badge. */
    @Test
    public void j15MainTabsRedDotAndUnreadBadge() {
        LoginBean friend = loginAs(newUser("来客"));
        LoginBean me = loginAs(newUser("主人"));
        // nanoTime % 1000 adds a suffix from 0 to 999, so the village name varies between runs.
        String village = "主页村" + System.nanoTime() % 1000;
        newVillage(me, village);
        // a friend request and a chat message from another user
        LoginBean asker = loginAs(newUser("求友"));
        // A friend request with a message, from a third user to me.
        ok(api("home/users_info/add_friend", "token", asker.getAssessToken(), "userId", asker.getUserId(),
                "friendId", me.getUserId(), "info", "你好"));
        loginAs(friend.getUser().getPhoneNumber());
        // A text message from friend to me over IM, sent while friend is logged in.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("在吗"),
                me.getUserId(), null, 0, false, null, null);
        // Logging in as me again and refreshing the login makes the app start as me, with the
        // request and the message waiting.
        me = loginAs(me.getUser().getPhoneNumber());
        me = refreshLogin(me);

        MainActivity main = open(MainActivity.class);
        QMUITabSegment chatTabs = find(main.getWindow().getDecorView(), QMUITabSegment.class);
        // Tab 1 of the chat tab bar shows the red dot for the new friend request.
        waitFor("new-friend red dot", () -> chatTabs.getTab(1).isRedPointShowing());
        // The badge is a private field, read by reflection; the one unread message shows as "1".
        TextView badge = ReflectionHelpers.getField(main, "mUnreadBadgeView");
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Marking the first conversation read hides the badge once the main looper has run.
        V2TIMManager.getConversationManager().markRead(V2TIMManager.getConversationManager().getConversationList().get(0).getConversationID());
        idle();
        assertEquals("read: no badge", View.GONE, badge.getVisibility());

        click(main.findViewById(R.id.tv_find));
        assertTrue(main.findViewById(R.id.tv_find).isSelected());
        waitFor("the village list", () -> texts(main).contains(village));

        click(main.findViewById(R.id.tv_village));
        waitFor("my village", () -> texts(main).contains(village));

        click(main.findViewById(R.id.tv_mine));
        assertTrue(texts(main).containsAll(Arrays.asList("主人", me.getUser().getPhoneNumber())));
        click(main.findViewById(R.id.mine_head_layout));
        Intent person = startedScreen(main, PersonActivity.class);
        // The Mine header opens the profile with the login as "login_bean", for the user now
        // logged in.
        assertEquals(me.getUserId(), ((LoginBean) person.getSerializableExtra("login_bean")).getUserId());
    }

    /** J15: a stale token (code 1507) and a forced offline both end on the login screen with the login removed. */
    @Test
    public void j15StaleTokenAndForcedOfflineReturnToLogin() {
        String phone = newUser("掉线");
        loginAs(phone);
        // a login elsewhere makes the stored token stale
        ok(api("home/freeuser/login", "account", phone, "password", "123456", "loginType", "2"));
        MainActivity main = open(MainActivity.class);
        // The stale token leads to the login screen with CLEAR_TASK; the main screen finishes and
        // the stored login and login flag are cleared.
        Intent login = waitScreen(main, LoginActivity.class);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());
        assertNull(SPUtils.getLoginBean());
        assertFalse(SPUtils.getBoolean("is_login_status", false));

        loginAs(phone);
        MainActivity again = open(MainActivity.class);
        // A forced offline shows the dialog with the given message; confirming it opens the login
        // screen, finishes the main screen and clears the stored login.
        V2TIMManager.getInstance().kickOffline();
        idle();
        assertNotNull(withText(dialog(), "该账号已经在其他设备登录，请重新登录!"));
        tap(dialog(), "确定");
        assertNotNull(startedScreen(again, LoginActivity.class));
        assertTrue(again.isFinishing());
        assertNull(SPUtils.getLoginBean());
    }

    /** J15: a closed main shell hears no more: no unread badge, forced-offline dialog or login event reaches it. */
    @Test
    public void j15ClosedMainHearsNoMore() {
        LoginBean friend = loginAs(newUser("旧客"));
        LoginBean me = loginAs(newUser("旧主"));
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class,
                new Intent().setClassName("com.synotia.village", MainActivity.class.getName())).setup();
        MainActivity main = shell.get();
        click(main.findViewById(R.id.tv_mine));
        // Opening the Mine tab creates the MineFragment, which is kept here so the test can check
        // its EventBus registration after the destroy.
        Object mine = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get();
        shell.pause().stop().destroy();
        // After the destroy the fragment is no longer registered with EventBus.
        assertFalse(EventBus.getDefault().isRegistered(mine));

        loginAs(friend.getUser().getPhoneNumber());
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("在吗"),
                me.getUserId(), null, 0, false, null, null);
        loginAs(me.getUser().getPhoneNumber());
        // The badge and the forced-offline dialog fields are still null, which shows that neither
        // the new message nor the kick reached the destroyed screen.
        assertNull("no badge", ReflectionHelpers.getField(main, "mUnreadBadgeView"));
        V2TIMManager.getInstance().kickOffline();
        idle();
        assertNull("no dialog", ReflectionHelpers.getField(main, "mForceOfflinedialog"));
    }
}
