/*
 * Turns a JSON reply into an AccessToken that keeps the raw text, the token and the expiry.
 */
package com.synotia.village.face;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessTokenParser implements Parser<AccessToken> {

    @Override
    public AccessToken parse(String json) throws FaceException {
        try {
            AccessToken result = new AccessToken();
            result.setJson(json);

            JSONObject object = new JSONObject(json);
            // Missing keys don't throw, because the opt getters fall back to defaults.
            result.setAccessToken(object.optString("access_token"));
            result.setExpiresIn(object.optInt("expires_in"));
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            // Only malformed JSON ends here, rethrown as FaceException with code 11000.
            throw new FaceException(11000, "Json parse error", e);
        }
    }
}
