package com.jph.takephoto.model;

/**
 * Stand-in for the TakePhoto library's TImage (com.jph.takephoto 4.x): one picture, as taken or
 * picked and as compressed.
 */
public class TImage {
    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    /** The compressed file, or the original one when no compression was asked for. */
    public String getCompressPath() {
        return compressPath;
    }
}
