/*
 * Talks to the identity-check service over OkHttp. One call trades a client id and secret for an
 * access token, which is kept in the shared instance. A second call sends a Base64 face image with
 * a name and ID number and reads back a score. Both go through call, which enqueues the request,
 * parses the reply body on OkHttp's worker thread, and posts either the parsed value or a
 * FaceException to the listener through the main-thread handler. init must run before any request
 * because it creates the client and the handler. A token must be obtained before policeVerify, or
 * that call fails at once with code 110.
 */
package com.synotia.village.face;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client of the identity-check service (base URL from the setting village.face_api):
 * POST face/oauth/token (form grant_type, client_id, client_secret) gives an access token;
 * POST face/person/verify?access_token=… (JSON image, image_type, id_card_number, name) answers
 * {"error_code":0,"error_msg":…,"result":{"score":…}}. Listeners are called on the main thread.
 */
public class APIService {

    /**
     * Content type of the verify request's JSON body.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Code used for transport failures, and also for an image file that cannot be read.
     */
    private static final int ERROR_NETWORK = 10000;
    /**
     * Reported by policeVerify, without sending any request, when no unexpired token is held.
     */
    private static final int ERROR_NO_TOKEN = 110;

    /**
     * volatile so the double-checked getInstance never hands another thread a partly built object.
     */
    private static volatile APIService instance;

    private OkHttpClient client;
    private Handler mainHandler;
    private AccessToken accessToken;

    public static APIService getInstance() {
        if (instance == null) {
            synchronized (APIService.class) {
                if (instance == null) {
                    instance = new APIService();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the handler and client that every request needs; calling it again replaces both.
     */
    public void init(Context context) {
        mainHandler = new Handler(Looper.getMainLooper());
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    private static String baseUrl() {
        String url = System.getProperty("village.face_api", "http://localhost:8090/");
        return url.endsWith("/") ? url : url + "/";
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, String ak, String sk) {
        RequestBody body = new FormBody.Builder()
                .add("grant_type", "client_credentials")
                .add("client_id", ak)
                .add("client_secret", sk)
                .build();
        Request request = new Request.Builder().url(baseUrl() + "face/oauth/token").post(body).build();
        AccessTokenParser parser = new AccessTokenParser();
        call(request, json -> {
            AccessToken token = parser.parse(json);
            // Stored before the listener is told, so a policeVerify started from onResult already
            // sees the token.
            accessToken = token;
            return token;
        }, listener);
    }

    /**
     * Sends the face image at imagePath with the person's name and ID-card number; the result
     * carries the similarity score.
     */
    public void policeVerify(String username, String idNumber, String imagePath,
                             OnResultListener<LivenessVsIdcardResult> listener) {
        // null covers both "never fetched" and a failed fetch; hasExpired counts expires_in
        // seconds from when the token was parsed.
        if (accessToken == null || accessToken.hasExpired()) {
            deliverError(listener, new FaceException(ERROR_NO_TOKEN, "access token missing or expired"));
            return;
        }
        String image;
        try {
            // NO_WRAP keeps the Base64 text on one line, with no newlines inside the JSON string.
            image = Base64.encodeToString(Files.readAllBytes(new File(imagePath).toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            deliverError(listener, new FaceException(ERROR_NETWORK, "cannot read image " + imagePath, e));
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("image", image);
            params.put("image_type", "BASE64");
            params.put("id_card_number", idNumber);
            params.put("name", username);
        } catch (JSONException e) {
            // 11000 marks JSON errors, both here and in parseVerify.
            deliverError(listener, new FaceException(11000, "Json build error", e));
            return;
        }
        Request request = new Request.Builder()
                .url(baseUrl() + "face/person/verify?access_token=" + accessToken.getAccessToken())
                .post(RequestBody.create(JSON, params.toString()))
                .build();
        call(request, APIService::parseVerify, listener);
    }

    /**
     * Example: {"error_code":0,"result":{"score":87.5}} gives score 87.5. A missing error_code
     * reads as 0 and so counts as success, and a missing result or score gives 0. An empty or
     * non-JSON body throws JSONException and becomes code 11000.
     */
    private static LivenessVsIdcardResult parseVerify(String json) throws FaceException {
        try {
            JSONObject object = new JSONObject(json);
            int code = object.optInt("error_code");
            if (code != 0) {
                throw new FaceException(code, object.optString("error_msg"));
            }
            LivenessVsIdcardResult result = new LivenessVsIdcardResult();
            JSONObject data = object.optJSONObject("result");
            result.setScore(data == null ? 0 : data.optDouble("score", 0));
            return result;
        } catch (JSONException e) {
            throw new FaceException(11000, "Json parse error", e);
        }
    }

    /**
     * Every HTTP status is parsed the same way; only transport failures reach onFailure. Success
     * and error are both posted to the main thread, so listeners never run on OkHttp's thread.
     */
    private <T> void call(Request request, Parser<T> parser, OnResultListener<T> listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(listener, new FaceException(ERROR_NETWORK, "network error: " + e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A null body is parsed as "", which the verify parser turns into a JSON error.
                String json = response.body() == null ? "" : response.body().string();
                try {
                    T result = parser.parse(json);
                    mainHandler.post(() -> listener.onResult(result));
                } catch (FaceException e) {
                    deliverError(listener, e);
                }
            }
        });
    }

    private void deliverError(OnResultListener<?> listener, FaceException e) {
        mainHandler.post(() -> listener.onError(e));
    }
}
