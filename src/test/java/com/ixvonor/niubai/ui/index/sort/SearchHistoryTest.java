/*
 * Runs searches through IndexSearchAllAty and reads the history list back after a pause and
 * resume, then taps the clear control and checks the LitePal table. Each search also checks that
 * it started another screen carrying the typed text as the "key" extra.
 */
package com.ixvonor.niubai.ui.index.sort;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;

import com.ixvonor.niubai.StandIn;
import com.ixvonor.niubai.domain.HoistorySearch;
import com.ixvonor.niubai.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The search screen keeps its history in LitePal: each search is stored once, newest first on
 * return, at most five kept, and "清除历史" empties the table.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Test
    public void searchesAreKeptUniqueNewestFirstAndCanBeCleared() {
        StandIn.start();
        ActivityController<IndexSearchAllAty> controller =
                Robolectric.buildActivity(IndexSearchAllAty.class).setup();
        IndexSearchAllAty aty = controller.get();

        // 火锅 is searched twice; the list expected below holds it once and puts it first, so a
        // repeat search moves the key to the front instead of adding a row.
        for (String key : new String[]{"火锅", "烧烤", "火锅"}) {
            search(aty, key);
        }
        // The list is read only after pause().resume(), the point at which the screen is expected
        // to show what was stored.
        controller.pause().resume();
        assertEquals(Arrays.asList("火锅", "烧烤"), shown(aty));

        // With these four there are six distinct keys; newest first they are 蛋糕, 外卖, 电影, 酒店, 火锅,
        // 烧烤, and the five-entry cap cuts off 烧烤.
        for (String key : new String[]{"酒店", "电影", "外卖", "蛋糕"}) {
            search(aty, key);
        }
        controller.pause().resume();
        // the oldest, 烧烤, made way for the sixth
        assertEquals(Arrays.asList("蛋糕", "外卖", "电影", "酒店", "火锅"), shown(aty));

        ListAdapter adapter = aty.mLvHistory.getAdapter();
        // The clear control is looked for in a freshly built view of the last history row, not
        // among the ListView's current children.
        adapter.getView(adapter.getCount() - 1, null, aty.mLvHistory)
                .findViewById(R.id.tv_clear_history).performClick();
        // Clearing is checked in the database table itself, not in the list on screen.
        assertEquals(0, DataSupport.findAll(HoistorySearch.class).size());
    }

    private static void search(IndexSearchAllAty aty, String key) {
        aty.mEditText.setText(key);
        aty.findViewById(R.id.iv_search).performClick();
        // the binder's listener takes the next click only after the looper has run
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the queue, so each search's check reads the
        // screen that search started.
        assertEquals(key, shadowOf(aty).getNextStartedActivity().getStringExtra("key"));
    }

    private static List<String> shown(IndexSearchAllAty aty) {
        ListAdapter adapter = aty.mLvHistory.getAdapter();
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every adapter item is cast to HoistorySearch; an item of any other type would throw
            // ClassCastException here.
            keys.add(((HoistorySearch) adapter.getItem(i)).getSearchString());
        }
        return keys;
    }
}
