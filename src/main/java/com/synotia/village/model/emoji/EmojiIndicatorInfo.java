/*
 * Pairs an emoji category with the index of one page indicator, so each page of emojis maps to one
 * indicator position; both values are fixed at construction.
 */
package com.synotia.village.model.emoji;

/**
 * 一个Emoji分页对一个指示器编号,所有emoji种类有多少页,就会产生多少个指示器
 */
public class EmojiIndicatorInfo {

    // emoji种类
    private int emojiType;

    // Indicator索引号
    private int indicatorIndex;

    public EmojiIndicatorInfo(int emojiType, int indicatorIndex) {
        this.emojiType = emojiType;
        this.indicatorIndex = indicatorIndex;
    }

    public int getEmojiType() {
        return emojiType;
    }

    public int getIndicatorIndex() {
        return indicatorIndex;
    }
}
