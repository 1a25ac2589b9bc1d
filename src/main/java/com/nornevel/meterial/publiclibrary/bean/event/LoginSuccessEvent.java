package com.nornevel.meterial.publiclibrary.bean.event;

/**
 * 登录成功后的通知
 */

public class LoginSuccessEvent {
}
