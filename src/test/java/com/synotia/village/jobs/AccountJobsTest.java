/*
 * Robolectric tests that drive the account screens through their views: SMS codes, password and
 * code login, registration with an avatar, forgotten and changed passwords, rebinding the phone,
 * and the real-name check. Each test opens activities through the JobTestBase helpers. It types
 * into fields found by id or by the text or hint they show, taps, then waits for a toast, a
 * finishing activity or a LiveData value. Results are then confirmed by calling the server API
 * directly, for example by logging in with the new password. Activities started for a result, such
 * as the camera, album, cropper, face capture and ID card camera, are answered by hand through
 * Robolectric shadows.
 */
package com.synotia.village.jobs;

import static org.junit.Assert.assertArrayEquals;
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
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;
import com.synotia.village.R;
import com.synotia.village.activity.AccountActivity;
import com.synotia.village.activity.AdDisplayActivity;
import com.synotia.village.activity.AuthActivity;
import com.synotia.village.activity.FaceAuthActivity;
import com.synotia.village.activity.FillUserActivity;
import com.synotia.village.activity.IDCardUploadActivity;
import com.synotia.village.activity.LoginActivity;
import com.synotia.village.activity.MainActivity;
import com.synotia.village.activity.RegisterActivity;
import com.synotia.village.activity.ResetPhoneActivity;
import com.synotia.village.activity.ResetPwdActivity;
import com.synotia.village.activity.ResetPwdActivity_2;
import com.synotia.village.app.Constant;
import com.synotia.village.face.APIService;
import com.synotia.village.face.AccessToken;
import com.synotia.village.face.FaceCropper;
import com.synotia.village.face.FaceException;
import com.synotia.village.face.OnResultListener;
import com.synotia.village.model.Response;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.viewmodel.RegisterModule;
import com.synotia.village.viewmodel.UserViewModel;
import com.tencent.imsdk.v2.V2TIMManager;
import com.wildma.idcardcamera.camera.IDCardCamera;
import com.zh.core.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

/** J2-J8: SMS code, log in, register, forgot / change password, change phone, real-name check. */
public class AccountJobsTest extends JobTestBase {

    // ---- screen helpers

    /** The view showing this text or hint under root, or null. */
    private static View withText(View root, String text) {
        // Depth-first search that returns the first match. A view matches on its text or its hint,
        // so an empty field is found by the hint it shows. A view that is not VISIBLE is skipped
        // together with everything below it.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView) {
            TextView t = (TextView) root;
            // String.valueOf turns a null text or hint into the word null, so the comparison never
            // throws on a field without a hint.
            if (text.equals(String.valueOf(t.getText())) || text.equals(String.valueOf(t.getHint()))) return root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * The decor view of the dialog that ShadowDialog recorded last. Dialog searches such as the
     * avatar menu and the manual review prompt run under it.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Types into the field with this hint. */
    private static void type(View root, String hint, String value) {
        View v = withText(root, hint);
        // The assert names the missing hint before the cast, so a wrong hint fails with a readable
        // message instead of a NullPointerException.
        assertNotNull("no field " + hint, v);
        ((EditText) v).setText(value);
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Taps what shows this text (or the nearest clickable parent). */
    private static void tap(View root, String text) {
        View v = withText(root, text);
        assertNotNull("nothing shows " + text, v);
        while (!v.hasOnClickListeners() && !(v instanceof QMUIDialogMenuItemView)) v = (View) v.getParent();
        click(v);
    }

    private static void tap(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static <V extends ViewModel> V vm(Activity a, Class<V> type) {
        // ViewModelProviders returns the instance scoped to this activity, which is the one the
        // screen observes. Values set on its LiveData therefore reach the screen's observers.
        return ViewModelProviders.of((FragmentActivity) a).get(type);
    }

    private static void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    private static Intent nextStarted(Activity a, Class<?> type) {
        // Fails unless the activity has started something and that component's class name is
        // exactly this class. It returns the intent so the next screen can be opened with the same
        // extras.
        Intent next = started(a);
        assertNotNull("nothing started from " + a, next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The code the screen's own request had sent to phone, read from the phone's SMS inbox. */
    private static String smsCode(Activity a, String phone) {
        // Waits until the screen's own verifyData LiveData holds a reply, so the code is read from
        // the server only after the screen's request has been answered.
        UserViewModel vm = vm(a, UserViewModel.class);
        waitFor("sms code", () -> vm.verifyData.getValue() != null);
        return server().sms(phone);
    }

    private static File picture(String name) throws IOException {
        // A blank 64 by 48 RGB PNG in the app cache directory, enough for flows that only need a
        // real image file to pass through.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    private static void grantCameraAndStorage() {
        // Grants camera and storage permissions up front, so the avatar and ID card flows pass
        // their permission checks without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static JsonObject login(String phone, String password) {
        // A direct password login with loginType 2. The tests use it to check which password the
        // server now accepts; a refused one answers with code 401.
        return api("home/freeuser/login", "account", phone, "password", password, "loginType", "2");
    }

    // ---- jobs

    /** J2: the login and register screens get an SMS code, the user types it in; bad numbers are refused. */
    @Test
    public void j2GetSmsCode() {
        LoginActivity login = open(LoginActivity.class);
        // Switches the login screen to code login, the same switch the code login in j3 uses
        // before requesting a code.
        tap(login, R.id.login_type);
        tap(login, R.id.get_verify_code);
        // With no number typed, the refusal toast is already there right after the tap, with no
        // wait.
        assertEquals("请输入手机号码", toast());
        String phone = newPhone();
        type(root(login), "请输入手机号", phone);
        tap(login, R.id.get_verify_code);
        // A disabled get-code button is the sign that the request went through. The code field
        // must still be empty, because the code comes only from the server's SMS record.
        waitFor("code sent", () -> !login.findViewById(R.id.get_verify_code).isEnabled());
        assertEquals("the code reaches the phone only", "", text(login, R.id.verify_code));
        type(login, R.id.verify_code, server().sms(phone));
        // The code typed from the SMS record is checked straight against the server with checkType
        // 1.
        ok(api("home/freeuser/verify_check", "phoneNumber", phone, "verify", text(login, R.id.verify_code), "checkType", "1"));

        RegisterActivity register = open(RegisterActivity.class);
        // A five-digit number fails the register screen's own format check, and the loading dialog
        // it opened must be closed again.
        type(root(register), "请输入手机号码", "12345");
        tap(register, R.id.get_verify_code);
        assertEquals("请输入正确的手机号码", toast());
        assertFalse("loading closes on a refused number", ShadowDialog.getLatestDialog().isShowing());
        String other = newPhone();
        type(root(register), "请输入手机号码", other);
        tap(register, R.id.get_verify_code);
        waitFor("code sent", () -> !register.findViewById(R.id.get_verify_code).isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("the code reaches the phone only", "", text(register, R.id.verify_code));
        // The server recorded a six-digit code for the second number, although the screen itself
        // shows none.
        assertEquals(6, server().sms(other).length());
    }

    /** J3: log in by password (after a wrong one) and by code, IM login, ad, main by skip or countdown. */
    @Test
    public void j3LogInByPasswordOrCode() {
        String phone = newUser("登录者");
        LoginActivity login = open(LoginActivity.class);
        type(root(login), "请输入手机号", phone);
        // A wrong password first; the login screen must stay usable after the error toast so the
        // right password can be typed in.
        type(login, R.id.password, "wrong-pass");
        tap(login, R.id.btn_login);
        waitToast("账号或密码错误");
        type(login, R.id.password, "123456");
        tap(login, R.id.btn_login);
        // Finishing of the login screen follows the IM login, so waiting for it covers the whole
        // chain before the next screen is checked to be the ad screen.
        waitFor("IM login and ad", login::isFinishing);
        nextStarted(login, AdDisplayActivity.class);
        // The stored login must carry this phone, the login flag must be set, and tuikit_usg must
        // be non-empty. The IM SDK must report the same user id and the nickname given when the
        // user was created.
        LoginBean bean = SPUtils.getLoginBean();
        assertEquals(phone, bean.getUser().getPhoneNumber());
        assertTrue(SPUtils.getBoolean("is_login_status", false));
        assertFalse(SPUtils.getString("tuikit_usg", "").isEmpty());
        assertEquals(bean.getUserId(), V2TIMManager.getInstance().getLoginUser());
        assertEquals("登录者", V2TIMManager.getInstance().getSelfInfo().getNickname());

        LoginActivity byCode = open(LoginActivity.class);
        tap(byCode, R.id.login_type);
        type(root(byCode), "请输入手机号", phone);
        tap(byCode, R.id.get_verify_code);
        waitFor("code", () -> !byCode.findViewById(R.id.get_verify_code).isEnabled());
        type(byCode, R.id.verify_code, server().sms(phone));
        tap(byCode, R.id.btn_login);
        waitFor("login by code", byCode::isFinishing);
        nextStarted(byCode, AdDisplayActivity.class);

        // Tapping skip on the ad screen opens the main screen at once.
        AdDisplayActivity ad = open(AdDisplayActivity.class);
        tap(ad, R.id.test_skip);
        nextStarted(ad, MainActivity.class);
        AdDisplayActivity waited = open(AdDisplayActivity.class);
        // After 5 seconds of looper time nothing has been started yet and the skip label ends with
        // the countdown suffix. Another 6 seconds, 11 in all, ends the countdown and opens the
        // main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(started(waited));
        assertTrue(text(waited, R.id.test_skip), text(waited, R.id.test_skip).endsWith("S 跳过广告"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        nextStarted(waited, MainActivity.class);
    }

    /** J4: register: code, both agreements, verify, then nickname and a camera avatar (cropped, uploaded). */
    @Test
    public void j4Register() throws IOException {
        String phone = newPhone();
        RegisterActivity register = open(RegisterActivity.class);
        type(root(register), "请输入手机号码", phone);
        // A seven-character password is typed first. After the code, the next button refuses it
        // with the hint_input_pwd text, and the eight-character password then passes.
        type(root(register), "请输入密码（不少于8位）", "1234567");
        tap(register, R.id.get_verify_code);
        waitFor("code", () -> !register.findViewById(R.id.get_verify_code).isEnabled());
        type(register, R.id.verify_code, server().sms(phone));
        tap(register, R.id.btn_next);
        assertEquals(register.getString(R.string.hint_input_pwd), toast());
        type(root(register), "请输入密码（不少于8位）", "12345678");
        // Each of the two taps on next opens an agreement dialog. Scrolling its web view container
        // enables agree, and agreeing to both leaves register_agree ticked, so the third tap goes
        // on to the code check.
        for (int sheet = 0; sheet < 2; sheet++) {
            tap(register, R.id.btn_next);
            Dialog agreement = ShadowDialog.getLatestDialog();
            assertTrue(agreement.isShowing());
            agreement.findViewById(R.id.webview_container).scrollTo(0, 10);  // read to the end
            assertTrue(agreement.findViewById(R.id.agree).isEnabled());
            click(agreement.findViewById(R.id.agree));
        }
        assertTrue(((android.widget.CheckBox) register.findViewById(R.id.register_agree)).isChecked());
        tap(register, R.id.btn_next);
        waitFor("code checked", register::isFinishing);
        Intent next = nextStarted(register, FillUserActivity.class);
        // FillUserActivity must receive the registered number in phone_num.
        assertEquals(phone, next.getStringExtra("phone_num"));

        FillUserActivity fill = open(FillUserActivity.class, next);
        grantCameraAndStorage();
        // The external storage state is set to mounted before the avatar menu is used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(fill.findViewById(R.id.user_icon));
        tap(dialog(), "拍照上传");
        // Picking the camera starts an image capture for a result with an output URI from a file
        // provider; the capture is cancelled and the album is used instead.
        ShadowActivity.IntentForResult camera = shadowOf(fill).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.synotia.villagea.fileprovider", output.getAuthority());
        shadowOf(fill).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);  // changes mind: album
        click(fill.findViewById(R.id.user_icon));
        tap(dialog(), "从相册中选取");
        ShadowActivity.IntentForResult album = shadowOf(fill).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // The album answers with the file URI of a generated picture. idle lets the screen handle
        // it and start the cropper for a result.
        shadowOf(fill).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("me.png"))));
        idle();
        ShadowActivity.IntentForResult crop = shadowOf(fill).getNextStartedActivityForResult();
        // The crop intent is run in a real CropImageActivity, and its result code and intent are
        // handed back to the fill screen by hand.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        tap((View) withText(root(cropper), "取消").getParent(), "裁剪");  // the button bar, not the title
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(fill).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The avatar upload is done once the screen's RegisterModule uploadLiveData holds a reply.
        waitFor("avatar uploaded", () -> vm(fill, RegisterModule.class).uploadLiveData.getValue() != null);

        // Create with an empty nickname is refused at once with a toast.
        click(fill.findViewById(R.id.btn_create));
        assertEquals("请输入您的昵称", toast());
        type(fill, R.id.edit_name, "新村民");
        click(fill.findViewById(R.id.btn_create));
        waitFor("registered", fill::isFinishing);
        // A login with the chosen password proves that the account exists. The saved avatar URL
        // must lie under the server's files/ path, which shows that the cropped picture was
        // uploaded.
        JsonObject user = ok(login(phone, "12345678")).getAsJsonObject().getAsJsonObject("user");
        assertEquals("新村民", user.get("nickname").getAsString());
        assertTrue(user.get("headimgurl").getAsString().startsWith(server().baseUrl() + "files/"));
    }

    /** J5: forgot password from the login screen: number, code (a wrong one first), new password, back to login. */
    @Test
    public void j5ForgotPassword() {
        String phone = newUser("忘记密码");
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.forget_pwd);
        // The reset screen is opened with the very intent the login screen started.
        ResetPwdActivity_2 reset = open(ResetPwdActivity_2.class, nextStarted(login, ResetPwdActivity_2.class));
        // Confirm with no number is refused with a toast before any request is sent.
        tap(reset, R.id.btn_confirm);
        assertEquals("请输入手机号码", toast());
        type(reset, R.id.edit_phone_num, phone);
        tap(reset, R.id.btn_confirm);
        String code = smsCode(reset, phone);
        waitFor("code stage", () -> reset.findViewById(R.id.layout_verify).getVisibility() == View.VISIBLE);
        // A code that is surely wrong: 111111 when the real code happens to be 000000, otherwise
        // 000000.
        type(reset, R.id.edit_verify_code, code.equals("000000") ? "111111" : "000000");
        tap(reset, R.id.btn_confirm);
        waitToast("验证码错误");
        // After a wrong code the new-password field stays hidden, so the flow cannot skip the code
        // check.
        assertEquals(View.GONE, reset.findViewById(R.id.edit_new_pwd).getVisibility());
        type(reset, R.id.edit_verify_code, code);
        tap(reset, R.id.btn_confirm);
        waitFor("password stage", () -> reset.findViewById(R.id.edit_new_pwd).getVisibility() == View.VISIBLE);
        type(reset, R.id.edit_new_pwd, "newpass88");
        tap(reset, R.id.btn_confirm);
        waitFor("reset", reset::isFinishing);
        assertEquals("修改成功", toast());
        nextStarted(reset, LoginActivity.class);
        // A server login with the new password proves the reset.
        ok(login(phone, "newpass88"));
    }

    /** J6: change password from the account menu (a mismatched repeat first). */
    @Test
    public void j6ChangePassword() {
        String phone = newUser("改密码");
        // The account menu needs a logged-in user, so the new user is logged in before it opens.
        loginAs(phone);
        AccountActivity account = open(AccountActivity.class);
        tap(root(account), "密码修改");
        ResetPwdActivity reset = open(ResetPwdActivity.class, nextStarted(account, ResetPwdActivity.class));
        type(reset, R.id.edit_old_pwd, "123456");
        type(reset, R.id.edit_new_pwd, "abcdefgh");
        // The repeat differs from the new password only in its last character.
        type(reset, R.id.edit_new_pwd_repeat, "abcdefgX");
        tap(reset, R.id.confirm);
        assertEquals("确认密码和新密码不一致", toast());
        // On a mismatch the screen clears the repeat field, so the second try types only the
        // repeat again.
        assertEquals("", text(reset, R.id.edit_new_pwd_repeat));
        type(reset, R.id.edit_new_pwd_repeat, "abcdefgh");
        tap(reset, R.id.confirm);
        waitFor("changed", reset::isFinishing);
        assertEquals("修改成功", toast());
        // After the change the old password is refused with 401 and the new one works.
        assertEquals(401, login(phone, "123456").get("code").getAsInt());
        ok(login(phone, "abcdefgh"));
    }

    /** J7: change the bound phone from the account menu (the same number first is refused). */
    @Test
    public void j7ChangeBoundPhone() {
        String phone = newUser("换手机");
        loginAs(phone);
        AccountActivity account = open(AccountActivity.class);
        tap(root(account), "手机号");
        ResetPhoneActivity reset = open(ResetPhoneActivity.class, nextStarted(account, ResetPhoneActivity.class));
        // Asking for a code for the number already bound is refused at once with a toast.
        type(reset, R.id.edit_phone, phone);
        tap(reset, R.id.text_get_code);
        assertEquals("您输入的手机号与登录账号相同", toast());
        String fresh = newPhone();
        type(reset, R.id.edit_phone, fresh);
        tap(reset, R.id.text_get_code);
        // smsCode waits for this screen's code request to be answered before reading the code sent
        // to the new number.
        type(reset, R.id.edit_verify_code, smsCode(reset, fresh));
        tap(reset, R.id.btn_confirm);
        waitFor("phone changed", reset::isFinishing);
        // The stored login and the still open account menu both show the new number. The server
        // accepts a login with it and refuses the old number with 401.
        assertEquals(fresh, SPUtils.getLoginBean().getUser().getPhoneNumber());
        assertNotNull("account menu shows the new number", withText(root(account), fresh));
        ok(login(fresh, "123456"));
        assertEquals(401, login(phone, "123456").get("code").getAsInt());
    }

    /** J8: real-name check by face and identity check; a failed check offers manual review by ID photos. */
    @Test
    public void j8RealNameCheck() throws IOException {
        // A fresh logged-in user, with camera and storage granted for the face capture.
        LoginBean bean = loginAs(newUser("实名"));
        grantCameraAndStorage();
        AuthActivity auth = checkFace("张三", ID_NUMBER);
        waitFor("checked", auth::isFinishing);
        assertEquals("实名认证成功", toast());
        // The stored user is marked "1". The server also reports the user as authenticated, under
        // the name entered on the screen.
        assertEquals("1", SPUtils.getLoginBean().getUser().getIsAuthentication());
        JsonObject user = ok(api("home/workuser/get_users_info", "token", bean.getAssessToken(),
                "userId", bean.getUserId())).getAsJsonObject();
        assertEquals(1, user.get("isAuthentication").getAsInt());
        assertEquals("张三", user.get("userName").getAsString());

        // a 15-digit number passes the screen's check but not the identity check: manual review
        loginAs(newUser("人工审核"));
        AuthActivity failed = checkFace("李四", "110105491231002");
        // The latest dialog can be null before any dialog has been shown, so it is checked first.
        // Only a showing dialog with the review question counts.
        waitFor("manual review offered", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && withText(dialog(), "认证失败，是否选择人工审核？") != null);
        // Confirming the review offer opens the ID card upload screen.
        tap(dialog(), failed.getString(R.string.confirm));
        IDCardUploadActivity upload = open(IDCardUploadActivity.class, nextStarted(failed, IDCardUploadActivity.class));
        tap(upload, R.id.btn_upload);
        // Upload without any pictures is refused.
        assertEquals("身份证正反面都不能为空", toast());
        // Each side's tap starts the ID card camera for a result. It is answered with
        // IDCardCamera.RESULT_CODE and a picture path in idcard_image_path.
        for (int side : new int[]{R.id.image_add_front, R.id.image_add_reverse}) {
            tap(upload, side);
            ShadowActivity.IntentForResult camera = shadowOf(upload).getNextStartedActivityForResult();
            shadowOf(upload).receiveResult(camera.intent, IDCardCamera.RESULT_CODE,
                    new Intent().putExtra("idcard_image_path", picture("card" + side + ".png").getPath()));
        }
        // Once both sides have pictures, the reverse side's add button is hidden.
        assertEquals(View.GONE, upload.findViewById(R.id.image_add_reverse).getVisibility());
        tap(upload, R.id.btn_upload);
        waitFor("uploaded", upload::isFinishing);
        assertEquals("身份证照片已经上传，已经提交审核", toast());
    }

    /** J3-J7 error paths: a wrong login code, a taken phone (register, rebind), a wrong old password. */
    @Test
    public void accountErrorsKeepTheUserOnTheScreen() {
        // Two existing users: phone is used for the errors, and other is a number already bound to
        // someone else.
        String phone = newUser("老用户"), other = newUser("别人");
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.login_type);
        type(root(login), "请输入手机号", phone);
        // 000000 is typed as the login code without one being requested, so the server refuses it.
        // The screen stays open and no login is stored.
        type(login, R.id.verify_code, "000000");
        tap(login, R.id.btn_login);
        waitToast("验证码错误");
        assertFalse(login.isFinishing());
        assertNull(SPUtils.getLoginBean());

        // The fill screen is opened directly with an already registered phone. Create must be
        // refused, keep the screen open and close its loading dialog.
        FillUserActivity fill = open(FillUserActivity.class,
                new Intent().putExtra("phone_num", phone).putExtra("password", "password9"));
        type(fill, R.id.edit_name, "冒名");
        click(fill.findViewById(R.id.btn_create));
        waitToast("该手机号已注册");
        assertFalse(fill.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        loginAs(phone);
        // Rebinding to the other user's phone is refused by the server even with a valid code, and
        // the stored phone stays the old one.
        ResetPhoneActivity rebind = open(ResetPhoneActivity.class);
        type(rebind, R.id.edit_phone, other);
        tap(rebind, R.id.text_get_code);
        type(rebind, R.id.edit_verify_code, smsCode(rebind, other));
        tap(rebind, R.id.btn_confirm);
        waitToast("该手机号已被绑定");
        assertFalse(rebind.isFinishing());
        assertEquals(phone, SPUtils.getLoginBean().getUser().getPhoneNumber());

        ResetPwdActivity pwd = open(ResetPwdActivity.class);
        // A wrong old password is refused by the server; the screen stays open and the original
        // password still works.
        type(pwd, R.id.edit_old_pwd, "wrong000");
        type(pwd, R.id.edit_new_pwd, "abcdefgh");
        type(pwd, R.id.edit_new_pwd_repeat, "abcdefgh");
        tap(pwd, R.id.confirm);
        waitToast("原密码错误");
        assertFalse(pwd.isFinishing());
        ok(login(phone, "123456"));
    }

    /** J5, J7: a failure reply to the code check or the reset (one not thrown as an error) goes no further. */
    @Test
    public void failureRepliesDoNotResetOrRebind() {
        ResetPwdActivity_2 reset = open(ResetPwdActivity_2.class);
        UserViewModel vm = vm(reset, UserViewModel.class);
        // A 400 reply is set straight into the screen's LiveData, as a reply the screen receives
        // rather than an error.
        vm.verifyCodeLiveData.setValue(new Response().setCode(400).setMessage("验证码错误"));
        assertEquals(View.GONE, reset.findViewById(R.id.edit_new_pwd).getVisibility());
        // A failing reset reply must neither finish the screen nor start the login screen.
        vm.resetNoLoginLiveData.setValue(new Response().setCode(400).setMessage("请先验证手机号码"));
        assertFalse(reset.isFinishing());
        assertNull(started(reset));

        loginAs(newUser("换号失败"));
        ResetPhoneActivity rebind = open(ResetPhoneActivity.class);
        String fresh = newPhone();
        type(rebind, R.id.edit_phone, fresh);
        tap(rebind, R.id.text_get_code);
        // A real code request comes first, so the screen is at the stage where a code check reply
        // is expected.
        smsCode(rebind, fresh);
        vm(rebind, UserViewModel.class).verifyCodeLiveData.setValue(new Response().setCode(400).setMessage("验证码错误"));
        assertFalse("no phone update requested", ShadowDialog.getLatestDialog().isShowing());
    }

    /** J8: the face cut from a picture whose face box starts above the image is the part inside it. */
    @Test
    public void faceBoxAboveTheImageIsCropped() {
        // A 4 wide, 3 high image whose pixels hold their own index: row 0 holds 0 to 3 and row 1
        // holds 4 to 7. The box from (1,-2) to (3,2) clips to rows 0 and 1 and columns 1 and 2,
        // which gives 1, 2, 5 and 6.
        int[] image = new int[4 * 3];
        for (int i = 0; i < image.length; i++) image[i] = i;
        assertArrayEquals(new int[]{1, 2, 5, 6}, FaceCropper.crop(image, 4, new Rect(1, -2, 3, 2)));
    }

    /** AuthActivity with name and number entered, the face taken by FaceAuthActivity's camera and handed back. */
    private static AuthActivity checkFace(String name, String idNumber) {
        AuthActivity auth = open(AuthActivity.class);
        // A one-element array lets the anonymous listener set a flag that the waitFor lambda can
        // read, since captured locals must be effectively final.
        boolean[] token = {false};
        // Gets the face service token with the app's keys before the check. onError is empty, so a
        // failed fetch leaves the flag false and the wait does not succeed.
        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                token[0] = true;
            }

            @Override
            public void onError(FaceException error) {
            }
        }, Constant.apiKey, Constant.secretKey);
        waitFor("identity service token", () -> token[0]);
        // Confirm with empty name and number is refused with a toast.
        tap(auth, R.id.confirm);
        assertEquals("身份证和姓名不能为空", toast());
        type(auth, R.id.edit_user_name, name);
        type(auth, R.id.edit_id_card, idNumber);
        tap(auth, R.id.confirm);
        // Confirming with both fields starts FaceAuthActivity for a result. It is then run from a
        // copy of that intent.
        ShadowActivity.IntentForResult faceStart = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(FaceAuthActivity.class.getName(), faceStart.intent.getComponent().getClassName());
        FaceAuthActivity face = open(FaceAuthActivity.class, new Intent(faceStart.intent));
        tap(root(face), "开始拍摄");
        ShadowActivity.IntentForResult camera = shadowOf(face).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A 320 by 240 bitmap of one flat colour is handed back as the camera's data extra. The
        // face screen must finish at once with RESULT_OK.
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xFFC08060);
        shadowOf(face).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", frame));
        assertTrue(face.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        // The face screen's result intent goes back to AuthActivity, which then runs the identity
        // check. The caller waits for its outcome.
        shadowOf(auth).receiveResult(faceStart.intent, Activity.RESULT_OK, shadowOf(face).getResultIntent());
        return auth;
    }
}
