/*
 * EaseUser subtype whose username is always stored lower-cased.
 */
package com.synotia.village.hx.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser{

    public RobotUser(String username) {
        super(username.toLowerCase());
    }

}
