package com.synotia.village.model.bean;

import com.synotia.village.model.Response;

/**
 * A reply whose data is one string: the new meeting's id, or the surname (users_checkname).
 */
public class VotResponse extends Response {
    private String data;

    public String getData() {
        return data;
    }
}
