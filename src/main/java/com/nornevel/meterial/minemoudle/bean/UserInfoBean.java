package com.nornevel.meterial.minemoudle.bean;

/**
 * Answer of User/UserInfo; no caller reads it.
 */
public class UserInfoBean {
}
