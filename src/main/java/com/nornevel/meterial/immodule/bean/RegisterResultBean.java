/*
 * Nothing here writes user, so getUser returns null until it is filled from outside.
 */
package com.nornevel.meterial.immodule.bean;

/**
 * The answer to Register/create: the name of the account made.
 */
public class RegisterResultBean {
    private String user;

    public String getUser() {
        return user;
    }
}
