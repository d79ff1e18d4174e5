package com.synotia.village.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class ChinesePinyinUtility extends HanziLocaleUtilsBase  {

    /**
     * PINYIN tokens add their pinyin target and every other token keeps its source text. A null or
     * empty token list falls back to the plain name.
     */
    @Override
    public String getSortKey(final String name) {
        ArrayList<ChineseHanziToPinyin.Token> tokens = ChineseHanziToPinyin.getInstance().get(name);
        if (tokens != null && tokens.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (ChineseHanziToPinyin.Token token : tokens) {
                if (ChineseHanziToPinyin.Token.PINYIN == token.type) {
                    sb.append(token.target);
                } else {
                    sb.append(token.source);
                }
            }

            return sb.toString();
        }
        return super.getSortKey(name);
    }

    /**
     * Walks tokens from last to first, so each step adds keys for the current suffix: the original
     * text, the full pinyin and the initials. LATIN tokens are separated by spaces.
     */
    @Override
    public Iterator<String> getNameLookupKeys(final String name) {
        HashSet<String> nameSet = new HashSet<>();
        ArrayList<ChineseHanziToPinyin.Token> tokens = ChineseHanziToPinyin.getInstance().get(name);
        int tokenCount = tokens.size();
        StringBuilder pinyin = new StringBuilder();
        StringBuilder initial = new StringBuilder();
        StringBuilder combination = new StringBuilder();
        for (int i = tokenCount - 1; i >= 0; i--) {
            ChineseHanziToPinyin.Token token = tokens.get(i);
            if (ChineseHanziToPinyin.Token.PINYIN == token.type) {
                pinyin.insert(0, token.target);
                // Only the first pinyin letter of each PINYIN token goes into the initials.
                initial.insert(0, token.target.charAt(0));
            } else if (ChineseHanziToPinyin.Token.LATIN == token.type) {
                if (pinyin.length() > 0) {
                    pinyin.insert(0, ' ');
                }
                if (combination.length() > 0) {
                    combination.insert(0, ' ');
                }
                pinyin.insert(0, token.source);
                initial.insert(0, token.source.charAt(0));
            }

            combination.insert(0, token.source);
            nameSet.add(combination.toString());
            nameSet.add(pinyin.toString());
            nameSet.add(initial.toString());
        }
        return nameSet.iterator();
    }
}
