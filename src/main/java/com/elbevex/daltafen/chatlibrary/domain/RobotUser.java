/*
 * An EaseUser whose name is lowercased, so Robot becomes robot.
 */
package com.elbevex.daltafen.chatlibrary.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {

    public RobotUser(String username){
        super(username.toLowerCase());
    }
}
