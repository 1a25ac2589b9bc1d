/*
 * Holds an int success, a message, a String retCode and User data.
 */
package com.nornevel.meterial.bean;

import com.nornevel.meterial.publiclibrary.db.User;

public class ServiceUser {
    public int success ;
    public String msg;
    public String retCode ;
    public User data ;
}
