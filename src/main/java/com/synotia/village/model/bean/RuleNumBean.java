package com.synotia.village.model.bean;

import java.io.Serializable;

/**
 * A system setting; content holds its value (rule 16: members needed before a head election).
 */
public class RuleNumBean implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
