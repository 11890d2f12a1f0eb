/*
 * Stand-in for TakePhoto's CropOptions (com.jph.takephoto.model), which no registry here serves:
 * the crop's aspect ratio and its output size in px.
 */
package com.jph.takephoto.model;

/**
 * Unlike TakePhoto's CropOptions, this stub has no option for choosing the system cropper or the
 * library's own.
 */
public class CropOptions {

    private int mAspectX;
    private int mAspectY;
    private int mOutputX;
    private int mOutputY;

    public int getAspectX() {
        return mAspectX;
    }

    public int getAspectY() {
        return mAspectY;
    }

    public int getOutputX() {
        return mOutputX;
    }

    public int getOutputY() {
        return mOutputY;
    }

    public static class Builder {

        private final CropOptions mOptions = new CropOptions();

        public Builder setAspectX(int aspectX) {
            mOptions.mAspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            mOptions.mAspectY = aspectY;
            return this;
        }

        public Builder setOutputX(int outputX) {
            mOptions.mOutputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            mOptions.mOutputY = outputY;
            return this;
        }

        public CropOptions create() {
            return mOptions;
        }
    }
}
