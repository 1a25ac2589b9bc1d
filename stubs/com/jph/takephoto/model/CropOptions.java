package com.jph.takephoto.model;

/**
 * Stand-in for the TakePhoto library's CropOptions (com.jph.takephoto 4.x): the size a picture is
 * cropped to (centred, keeping the outputX:outputY proportion).
 */
public class CropOptions {
    private int outputX;
    private int outputY;

    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setOutputX(int outputX) {
            options.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            options.outputY = outputY;
            return this;
        }

        /** The library's own crop or the system's: the stand-in always crops in-process. */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
