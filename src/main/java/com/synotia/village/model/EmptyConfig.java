/*
 * Settings for an empty-state view: a display type taken from the five constants, plus optional
 * first and second tip lines and button text. The setters return this, so a config can be built in
 * one chain, e.g. newInstance(TEXT_AND_BTN).firstTip(a).setBtnText(b).
 */
package com.synotia.village.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EmptyConfig {

    public static final int ONE_LINE_TIP = 1;
    public static final int TWO_LINE_TIP = 2;
    public static final int SHOW_LOADING = 3;
    public static final int TEXT_AND_BTN = 4;
    public static final int TWO_TEXT_AND_BTN = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type{

    }

    public static EmptyConfig newInstance(@Type int type) {
        return new EmptyConfig(type);
    }

    /**
     * Fixed at construction. The three text fields stay null until their setters are called.
     */
    protected final int mType;

    public EmptyConfig(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    private String firstTip;        // 第一行提示语
    private String secondTip;       // 第二行提示语
    private String btnText;         // 按钮上的文字


    public EmptyConfig firstTip(String tip) {
        firstTip = tip;
        return this;
    }

    public EmptyConfig setSecondTip(String secondTip) {
        this.secondTip = secondTip;
        return this;
    }

    public EmptyConfig setBtnText(String btnText) {
        this.btnText = btnText;
        return this;
    }

    public String getFirstTip() {
        return firstTip;
    }

    public String getSecondTip() {
        return secondTip;
    }

    public String getBtnText() {
        return btnText;
    }
}
