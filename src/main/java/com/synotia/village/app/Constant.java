package com.synotia.village.app;

/**
 * Keys of the identity-check service, from settings (system properties).
 */
public class Constant {
    public static final String apiKey = System.getProperty("village.face_api_key", "face-api-key");
    public static final String secretKey = System.getProperty("village.face_secret_key", "face-secret-key");
}
