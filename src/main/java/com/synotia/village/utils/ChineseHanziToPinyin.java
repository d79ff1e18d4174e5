package com.synotia.village.utils;

import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Splits a name into tokens for the letter index: runs of Latin letters and digits (LATIN),
 * single hanzi (PINYIN, target = the initial letter of its pinyin) and anything else (UNKNOWN).
 * The first-level hanzi of GB2312 are ordered by pinyin, so a hanzi's code against the first code
 * of each initial gives its letter; other hanzi count as UNKNOWN.
 */
public class ChineseHanziToPinyin {
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    /** The first GB2312 hanzi of each initial in LETTERS. */
    private static final String FIRSTS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final int LAST_LEVEL_ONE = 0xD7F9;
    private static final Charset GB2312 = Charset.forName("GB2312");
    private static ChineseHanziToPinyin instance;
    private final int[] codes = new int[FIRSTS.length()];

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        public String source;
        public String target;

        Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    private ChineseHanziToPinyin() {
        for (int i = 0; i < codes.length; i++) {
            codes[i] = gbCode(FIRSTS.charAt(i));
        }
    }

    public static synchronized ChineseHanziToPinyin getInstance() {
        if (instance == null) {
            instance = new ChineseHanziToPinyin();
        }
        return instance;
    }

    /**
     * Index letter of a sort key (ChinesePinyinUtility.getSortKey): its first character in upper
     * case when that is A-Z, else "#".
     */
    public static String firstLetter(String sortKey) {
        char c = sortKey == null || sortKey.isEmpty() ? '#' : Character.toUpperCase(sortKey.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null) {
            return tokens;
        }
        StringBuilder latin = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c < 128 && Character.isLetterOrDigit(c)) {
                latin.append(c);
                continue;
            }
            if (latin.length() > 0) {
                tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
                latin.setLength(0);
            }
            if (c == ' ') {
                continue;
            }
            String s = String.valueOf(c);
            char letter = initialOf(c);
            tokens.add(letter == 0 ? new Token(Token.UNKNOWN, s, s) : new Token(Token.PINYIN, s, String.valueOf(letter)));
        }
        if (latin.length() > 0) {
            tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
        }
        return tokens;
    }

    /** The pinyin initial of a first-level hanzi, or 0. */
    private char initialOf(char c) {
        int code = gbCode(c);
        if (code < codes[0] || code > LAST_LEVEL_ONE) {
            return 0;
        }
        int i = codes.length - 1;
        while (code < codes[i]) {
            i--;
        }
        return LETTERS.charAt(i);
    }

    private static int gbCode(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        return bytes.length == 2 ? ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff) : 0;
    }
}
