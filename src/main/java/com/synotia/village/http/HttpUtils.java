/*
 * Builds Retrofit instances for the app's back ends. They all share one lazily made OkHttp client
 * with 30-second timeouts and an error interceptor, plus RxJava2 call adapters and a lenient Gson.
 * Callers take getBuilder with a base URL from getBaseUrl, then add their service.
 */
package com.synotia.village.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.synotia.village.http.gson.LenientGsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances: one OkHttp client with the error interceptor, RxJava2 calls,
 * replies read by the lenient converter (request parts by Gson).
 */
public class HttpUtils {
    private static HttpUtils instance;
    /**
     * setLenient accepts JSON that strict parsing would reject, such as unquoted names.
     */
    private final Gson gson = new GsonBuilder().setLenient().create();
    private OkHttpClient okHttpClient;

    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Base URL of a back end, from the setting village.&lt;type&gt; (e.g. village.api_zhidian).
     */
    public static String getBaseUrl(String type) {
        // Example: "api_zhidian" reads the property "village.api_zhidian"; when a property is
        // unset, every type falls back to the same local address.
        return System.getProperty("village." + type, "http://localhost:8090/");
    }

    public Retrofit.Builder getBuilder(String baseUrl) {
        // Converter order matters: the lenient factory returns a converter for every reply type,
        // so Gson's factory is reached only for request bodies.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(LenientGsonConverterFactory.create(gson))
                .addConverterFactory(GsonConverterFactory.create(gson));
    }

    /**
     * synchronized so that concurrent builders share one client instead of each making its own.
     */
    private synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HandleErrorInterceptor())
                    .build();
        }
        return okHttpClient;
    }
}
