package com.jph.takephoto.model;

/**
 * Stand-in for the TakePhoto library's TakePhotoOptions (com.jph.takephoto 4.x): whether a
 * picture is turned upright by its EXIF orientation.
 */
public class TakePhotoOptions {
    private boolean correctImage;

    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        /** The library's own gallery or the system's: the stand-in always asks the system's. */
        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
