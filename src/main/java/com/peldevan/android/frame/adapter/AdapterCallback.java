package com.peldevan.android.frame.adapter;

/**
 * 适配器向 Activity / Fragment 回传数据
 */
public interface AdapterCallback {
    /** data：条目或位置，what：动作码 */
    void adapterInfotoActiity(Object data, int what);

    void adapterInfotoActiity(Object data);
}
