/*
 * Mutable description of a fragment switch: target class, source fragment, add or replace,
 * back-stack flag (default true) and a payload.
 */
package com.peldevan.android.frame.fragment;

import com.peldevan.android.frame.activity.BaseFragment;

public class FragmentParam {

    public Class<?> cls;

    public BaseFragment from;

    public TYPE type = TYPE.ADD;

    public static enum TYPE {
        ADD, REPLACE
    }

    public boolean addToBackStack = true;

    public Object data;

}
