package com.synotia.village.http.gson;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.synotia.village.model.Response;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Reads "code" and "message" from the body before decoding it. Only code 200 is decoded into the
 * target type.
 */
public class LenientGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final TypeAdapter<T> adapter;
    private final Gson gson;
    private final Type mType;

    LenientGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
        this.gson = gson;
        this.adapter = adapter;
        this.mType = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        Response r = new Response();

        try {
            String json = value.string();
            JSONObject jsonObject = new JSONObject(json);

            Log.e("json", "convert: " + json);

            // A body without an integer "code" or a string "message" fails here and ends up in the
            // catch.
            int code = jsonObject.getInt("code");
            String msg = jsonObject.getString("message");

            if (code == 200) {
                return gson.fromJson(json, mType);
            } else {
                // Any other code returns a bare Response with only code and message, cast to T.
                // Any data field is left unset.
                return (T) r.setMessage(msg).setCode(code);
            }

        } catch (Exception e) {
            // Every failure becomes an unchecked exception that keeps only the original message.
            throw new RuntimeException(e.getMessage());
        } finally {
            // The body is closed on success, on error and after an early return.
            value.close();
        }
    }
}
