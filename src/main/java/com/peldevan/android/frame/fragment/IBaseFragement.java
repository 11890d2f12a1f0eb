/*
 * Hooks for leaving a fragment and for entering or returning with a data object.
 */
package com.peldevan.android.frame.fragment;

public interface IBaseFragement {
    void onLeave();

    void onComeIn(Object data);

    void onBack(Object data);
}
