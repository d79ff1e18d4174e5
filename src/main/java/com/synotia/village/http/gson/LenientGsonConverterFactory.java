/*
 * Retrofit converter factory that turns every reply body into the requested type with the given
 * Gson, through LenientGsonResponseBodyConverter.
 */
package com.synotia.village.http.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Makes a LenientGsonResponseBodyConverter for every reply type; request bodies are left to the
 * next factory.
 */
public class LenientGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    private LenientGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static LenientGsonConverterFactory create(Gson gson) {
        return new LenientGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Never returns null, so later factories never convert replies; the type adapter is looked
        // up here once and reused for each reply.
        return new LenientGsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)), type);
    }
}
