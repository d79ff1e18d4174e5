/*
 * Holds the user id from a register reply; it is read only through toString, which includes it in
 * the text.
 */
package com.synotia.village.model.bean;

import java.io.Serializable;

/**
 * Data of a register reply.
 */
public class RegisterBean implements Serializable {
    private String userId;

    @Override
    public String toString() {
        return "RegisterBean{userId='" + userId + "'}";
    }
}
