/*
 * Single-method contract for an object that can be closed on request.
 */
package com.nornevel.meterial.publiclibrary.interfaces;

public interface MyCloseable  {
    
    /**
     * 关闭窗口
     */
    void close();
}
