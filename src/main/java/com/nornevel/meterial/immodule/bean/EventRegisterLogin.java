/*
 * Both fields are set once in the constructor and never changed; the getters return them exactly
 * as passed, null included.
 */
package com.nornevel.meterial.immodule.bean;

/**
 * Posted when an account has been registered: the login screen logs it in with these.
 */
public class EventRegisterLogin {
    private final String user;
    private final String pass;

    public EventRegisterLogin(String user, String pass) {
        this.user = user;
        this.pass = pass;
    }

    public String getUser() {
        return user;
    }

    public String getPass() {
        return pass;
    }
}
