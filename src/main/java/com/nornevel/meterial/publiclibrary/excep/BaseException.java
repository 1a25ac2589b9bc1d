/*
 * A checked exception that only carries a message string.
 */
package com.nornevel.meterial.publiclibrary.excep;

public class BaseException extends Exception {

    public BaseException(String msg){
        super(msg);
    }
}
