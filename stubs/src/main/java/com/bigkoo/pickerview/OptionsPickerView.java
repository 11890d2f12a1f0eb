/*
 * Stand-in for Android-PickerView 2.x's OptionsPickerView (com.bigkoo.pickerview), which no
 * registry here serves: two or three linked wheels (the second shows the list for the first's
 * choice, the third the list for the first two); confirm reports the three indices, 0 for a
 * wheel with nothing in it.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final WheelView mWheel1;
    private final WheelView mWheel2;
    private final WheelView mWheel3;
    private ArrayList<ArrayList<T>> mItems2;
    private ArrayList<ArrayList<ArrayList<T>>> mItems3;
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
        super(context, R.layout.stub_pickerview_options);
        mWheel1 = (WheelView) getWheels().findViewById(R.id.options1);
        mWheel2 = (WheelView) getWheels().findViewById(R.id.options2);
        mWheel3 = (WheelView) getWheels().findViewById(R.id.options3);
        mWheel1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mWheel2.setItems(at(mItems2, index));
                mWheel2.setCurrentItem(0);
                updateThird();
            }
        });
        mWheel2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateThird();
            }
        });
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          boolean linkage) {
        setPicker(options1Items, options2Items, null, linkage);
    }

    /** The app always links the wheels (linkage true). */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        // The linkage argument is ignored here and the wheels are always linked, while the library
        // links them only when linkage is true.
        mItems2 = options2Items;
        mItems3 = options3Items;
        mWheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        mWheel1.setItems(options1Items);
        mWheel1.setCurrentItem(0);
        mWheel2.setItems(at(mItems2, 0));
        mWheel2.setCurrentItem(0);
        updateThird();
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        mWheel1.setCyclic(cyclic1);
        mWheel2.setCyclic(cyclic2);
        mWheel3.setCyclic(cyclic3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (mListener != null) {
            mListener.onOptionsSelect(mWheel1.getCurrentItem(), mWheel2.getCurrentItem(),
                    mWheel3.getCurrentItem());
        }
    }

    private void updateThird() {
        mWheel3.setItems(at(at(mItems3, mWheel1.getCurrentItem()), mWheel2.getCurrentItem()));
        mWheel3.setCurrentItem(0);
    }

    private static <E> E at(ArrayList<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }
}
