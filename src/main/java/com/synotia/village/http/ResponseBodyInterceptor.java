package com.synotia.village.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the reply body as text and hands it, with the request path, to the subclass. The body is
 * put back into the response so the converter can still read it.
 */
public abstract class ResponseBodyInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        MediaType type = body.contentType();
        String json = body.string();
        Response copy = response.newBuilder().body(ResponseBody.create(type, json)).build();
        return intercept(copy, request.url().encodedPath(), json);
    }

    abstract Response intercept(Response response, String path, String json);
}
