/*
 * A generic response envelope whose payload type T is chosen by the caller; its fields are public
 * and have no accessors. retCode is a String here, while the typed beans hold it as an int.
 */
package com.nornevel.meterial.publiclibrary.bean;

/**
 * Retrofit返回码模型
 */
public class HttpResult<T> {

    /**
     * success : 1
     * msg : 成功发送
     * retCode : 0
     * data : [{"Id":"9","topic":"壁纸","mdata":[{"Id":"55","topic":"无纺布壁纸"},{"Id":"62","topic":"字母系列"},{"Id":"63","topic":"卡通系列"},{"Id":"61","topic":"小花系列"},{"Id":"59","topic":"碎花系列"},{"Id":"60","topic":"格子系列"},{"Id":"58","topic":"条纹系列"}]},{"Id":"51","topic":"车缝线","mdata":[]},{"Id":"59","topic":"防护品","mdata":[]}]
     */

    public int success;
    public String msg;
    public String retCode;
    public T data;

}
