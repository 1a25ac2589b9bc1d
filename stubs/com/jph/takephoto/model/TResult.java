package com.jph.takephoto.model;

import java.util.ArrayList;

/**
 * Stand-in for the TakePhoto library's TResult (com.jph.takephoto 4.x): the pictures of one take.
 */
public class TResult {
    private final ArrayList<TImage> images = new ArrayList<>();

    public TResult(TImage image) {
        images.add(image);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
