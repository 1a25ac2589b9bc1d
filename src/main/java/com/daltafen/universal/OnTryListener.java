/*
 * Callback interface with one no-argument method, onTry, returning nothing.
 */
package com.daltafen.universal;

public interface OnTryListener{
    /**
     * 重试
     */
    void onTry();
}
