/*
 * Stand-in for TakePhoto's TImage (com.jph.takephoto.model), which no registry here serves: the
 * files of one photo taken, cropped and compressed.
 */
package com.jph.takephoto.model;

public class TImage {

    private final String mCompressPath;

    public TImage(String compressPath) {
        mCompressPath = compressPath;
    }

    /** the cropped photo compressed to the configured size */
    public String getCompressPath() {
        return mCompressPath;
    }
}
