package com.jph.takephoto.model;

/**
 * Stand-in for the TakePhoto library's TImage (com.jph.takephoto 4.x): one picture, as
 * compressed.
 */
public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    /** The compressed file, or the original one when no compression was asked for. */
    public String getCompressPath() {
        return compressPath;
    }
}
