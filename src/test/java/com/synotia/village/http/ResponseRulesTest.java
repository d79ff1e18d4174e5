package com.synotia.village.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import com.synotia.village.model.LoginModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The app's reply chain (HttpUtils: HandleErrorInterceptor + lenient converter) against a server answering set bodies. */
@RunWith(RobolectricTestRunner.class)
public class ResponseRulesTest {
    private static volatile String reply;
    private static HttpClient client;
    private final List<ApiException> posted = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        if (client == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ex -> {
                byte[] b = reply.getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(200, b.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(b);
                }
            });
            server.start();
            client = HttpUtils.getInstance().getBuilder("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .build().create(HttpClient.class);
        }
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onApiException(ApiException e) {
        posted.add(e);
    }

    private static LoginModel login() {
        HashMap<String, String> map = new HashMap<>();
        map.put("account", "13900000000");
        return client.login(2, map).blockingFirst();
    }

    @Test
    public void code200DecodesIntoTheModel() {
        reply = "{\"code\":200,\"message\":\"登录成功\",\"data\":{\"token\":{\"accessToken\":\"t9\"},"
                + "\"user\":{\"id\":\"42\",\"nickname\":\"张三\",\"groupCode\":\"7\"}}}";
        LoginModel m = login();
        assertTrue(m.isRequestSuc());
        assertEquals("登录成功", m.getMessage());
        assertEquals("t9", m.getLoginBean().getAssessToken());
        assertEquals("42", m.getLoginBean().getUserId());
        assertEquals("7", m.getLoginBean().getUser().getGroupCode());
        assertTrue(posted.isEmpty());
    }

    /** 1507 (token) and any other code: the call fails with an ApiException of that code and message, also posted (MainActivity logs out on 1507). */
    @Test
    public void otherCodesFailWithTheirCodeAndMessage() {
        int[] codes = {1507, 412};
        String[] messages = {"登录已失效，请重新登录", "您已经投过票了"};
        for (int i = 0; i < codes.length; i++) {
            reply = "{\"code\":" + codes[i] + ",\"message\":\"" + messages[i] + "\",\"data\":null}";
            try {
                login();
                fail("code " + codes[i] + " went through");
            } catch (ApiException e) {
                assertEquals(codes[i], e.getCode());
                assertEquals(messages[i], e.getMessage());
                assertSame(e, posted.get(posted.size() - 1));
            }
        }
        assertEquals(2, posted.size());
    }
}
