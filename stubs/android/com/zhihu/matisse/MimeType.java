// Stand-in for Matisse's MimeType (the types the app picks from).
package com.zhihu.matisse;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), AVI("video/avi");

    private final String mime;

    MimeType(String mime) {
        this.mime = mime;
    }

    public String getMime() {
        return mime;
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        Set<MimeType> s = EnumSet.of(type);
        Collections.addAll(s, rest);
        return s;
    }
}
