/*
 * Holds one flag, success; the no-argument constructor leaves it false.
 */
package com.nornevel.meterial.publiclibrary.bean;

/**
 * The answer of a request that returns no data of its own: whether it succeeded.
 */
public class BaseBean {

    private boolean success;

    public BaseBean() {
    }

    public BaseBean(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
