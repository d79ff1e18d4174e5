/*
 * Parses the body as JSON and, when it has a message but its code is not 200, posts an
 * ApiException on the default EventBus and throws it. A missing code counts as -1, and unparsable
 * text passes through unchanged.
 */
package com.synotia.village.http;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 拦截网络请求中的不正常情况，并提示给客户端
 */

public class HandleErrorInterceptor extends ResponseBodyInterceptor {
    @Override
    Response intercept(Response response, String path, String json) {
        JSONObject object = null;
        try {
            object = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (object != null && object.optInt("code", -1) != 200 && object.has("message")) {
            ApiException error = new ApiException(object.optInt("code", -1), object.optString("message"));
            EventBus.getDefault().post(error);
            throw error;
        }
        return response;
    }
}
