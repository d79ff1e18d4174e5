/*
 * Serializable base that carries a msgType tag, which subclasses set and getMsgType reads.
 */
package com.synotia.village.model.bean;

import java.io.Serializable;

/**
 * description：基础自定义部分
 */
public class BaseCustom implements Serializable {
    protected int msgType;

    public int getMsgType() {
        return msgType;
    }
}
