/*
 * Stand-in for TakePhoto's TResult (com.jph.takephoto.model), which no registry here serves: what
 * a pick or capture gives back.
 */
package com.jph.takephoto.model;

public class TResult {

    private final TImage mImage;

    public TResult(TImage image) {
        mImage = image;
    }

    public TImage getImage() {
        return mImage;
    }
}
