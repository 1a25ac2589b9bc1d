/*
 * Wraps one picture address string, read through getPic.
 */
package com.nornevel.meterial.minemoudle.bean;

/**
 * The new face's address answered by modFace.
 */
public class FaceBean {

    private String pic;

    public String getPic() {
        return pic;
    }
}
