/*
 * Checks that CommonAdapter works on the very list it was given: adding to that list, addAll,
 * removeInfo and removeAll all show in the same list and in the count. Rows are inflated once and
 * bound again through convert when recycled. The anonymous adapter's convert writes position:item
 * into the row's button, which the test reads back.
 */
package com.peldevan.android.frame.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.peldevan.android.frame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonAdapterTest {

    /** Screens change their own list and call notifyDataSetChanged: the adapter must show that list. */
    @Test
    public void keepsTheCallersListAndBindsRows() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        List<String> list = new ArrayList<String>(Arrays.asList("a", "b"));
        CommonAdapter<String> adapter = new CommonAdapter<String>(context, list, R.layout.frame_yzypmj_dialog_listitem_item) {
            @Override
            public void convert(ViewHolder holder, String item, int position) {
                holder.setButtonText(R.id.dialog_btn_item, position + ":" + item);
            }
        };
        // Added after construction and still counted as 3, which holds only if the adapter keeps
        // this same list.
        list.add("c");
        assertEquals(3, adapter.getCount());
        assertSame(list, adapter.findAll());
        adapter.addAll(Arrays.asList("d"));
        // removeInfo drops the element equal to "a", leaving b, c and d in order after d was
        // appended.
        adapter.removeInfo("a");
        assertEquals(Arrays.asList("b", "c", "d"), list);

        FrameLayout parent = new FrameLayout(context);
        View row = adapter.getView(0, null, parent);
        // Position 0 now holds "b", so convert writes 0:b.
        assertEquals("0:b", ((Button) row.findViewById(R.id.dialog_btn_item)).getText().toString());
        // a recycled row is bound again with the new item
        assertSame(row, adapter.getView(2, row, parent));
        assertEquals("2:d", ((Button) row.findViewById(R.id.dialog_btn_item)).getText().toString());

        adapter.removeAll();
        // removeAll empties the caller's list as well.
        assertEquals(0, list.size());
    }
}
