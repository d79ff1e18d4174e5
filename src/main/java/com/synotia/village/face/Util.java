package com.synotia.village.face;

import java.util.regex.Pattern;

public class Util {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Mainland mobile number: 11 digits starting with 1 and a second digit of 3 to 9.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
