package com.synotia.village.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synotia.village.Screens;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.server.VillageServer;
import com.synotia.village.utils.SPUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the job tests share: one stand-in server for the run (the app's Retrofit keeps its base URL),
 * arranging users through the server, a stored login as the app keeps it, and stepping the looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    /** A real-name ID number (valid check digit) for the identity rule of the stand-in server. */
    protected static final String ID_NUMBER = "11010519491231002X";

    private static VillageServer server;
    private static int phones = 0;

    protected static VillageServer server() {
        if (server == null) {
            try {
                server = VillageServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("village.api_zhidian", server.baseUrl());
            System.setProperty("village.face_api", server.baseUrl());
        }
        return server;
    }

    protected JobTestBase() {
        server();
    }

    /** A phone number no other test has used. */
    protected static String newPhone() {
        return String.format("139%08d", ++phones + (int) (System.nanoTime() % 1000) * 10000);
    }

    /** Posts a form to the stand-in server, as the app does, and returns its JSON reply. */
    protected static JsonObject api(String path, String... keyValues) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < keyValues.length; i += 2) {
                if (body.length() > 0) body.append('&');
                body.append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** data of a reply that must succeed. */
    protected static JsonElement ok(JsonObject reply) {
        assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
        return reply.get("data");
    }

    /** Has the server send a code to phone and reads it from the phone's SMS inbox. */
    protected static String code(String phone) {
        ok(api("home/system/send_verify", "phoneNumber", phone, "plat_source", "1", "key", "1"));
        return server().sms(phone);
    }

    /** Registers a user with password 123456 and returns the phone number. */
    protected static String newUser(String nickname) {
        String phone = newPhone();
        ok(api("home/freeuser/verify_check", "phoneNumber", phone, "verify", code(phone), "checkType", "1"));
        ok(api("home/freeuser/register", "phoneNumber", phone, "nickname", nickname, "password", "123456", "regType", "1"));
        return phone;
    }

    /** Logs in by password through the server, then stores the login and logs the IM in, as LoginActivity does. */
    protected static LoginBean loginAs(String phone) {
        JsonElement data = ok(api("home/freeuser/login", "account", phone, "password", "123456", "loginType", "2"));
        LoginBean bean = new Gson().fromJson(data, LoginBean.class);
        SPUtils.putBoolean("is_first_launch", false);
        SPUtils.putBoolean("is_login_status", true);
        SPUtils.saveLoginBean(bean);
        TUIKit.login(bean.getUserId(), "sig", new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                fail(errMsg);
            }
        });
        idle();
        return bean;
    }

    /** Makes a logged-in user real-name checked on the server, and refreshes the stored login. */
    protected static LoginBean realName(LoginBean bean, String name) {
        ok(api("home/workuser/user_completion", "token", bean.getAssessToken(), "userId", bean.getUserId(),
                "isAuthentication", "1", "userName", name, "idCard", ID_NUMBER));
        return refreshLogin(bean);
    }

    /** The stored login with the user as the server now has it. */
    protected static LoginBean refreshLogin(LoginBean bean) {
        JsonObject user = ok(api("home/workuser/get_users_info", "token", bean.getAssessToken(),
                "userId", bean.getUserId())).getAsJsonObject();
        JsonObject whole = new Gson().toJsonTree(bean).getAsJsonObject();
        whole.add("user", user);
        LoginBean fresh = new Gson().fromJson(whole, LoginBean.class);
        SPUtils.saveLoginBean(fresh);
        return fresh;
    }

    /**
     * Each test gets its own process-wide EventBus, so screens of earlier tests hear nothing. Robolectric clears
     * the main looper after a test: had a reply that an earlier test left in flight queued the bus's delivery to
     * the main thread there, that delivery would never run and the bus would deliver nothing from io threads.
     */
    @Before
    public void freshEventBus() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Steps the main looper until the condition holds (replies come back from io threads). A condition
     * that throws has not come true yet; the last such error is the cause of a time-out.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        Throwable last = null;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                if (condition.getAsBoolean()) return;
            } catch (RuntimeException | AssertionError e) {
                last = e;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for " + what, last);
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setClassName("com.synotia.village", type.getName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The activity the given one started last, or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static List<String> texts(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }
}
