/*
 * Checks the search history list on IndexSearchAllAty, seeded with two stored HoistorySearch rows
 * before the screen opens so that its list loads them. It then builds row views through the list's
 * own adapter, taps the clear control in the last row, and checks that the list and the LitePal
 * table are both empty.
 */
package com.ixvonor.niubai.adapter;

import static com.ixvonor.niubai.StandIn.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.ixvonor.niubai.StandIn;
import com.ixvonor.niubai.domain.HoistorySearch;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.index.sort.IndexSearchAllAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;


/**
 * The search history on the search screen: newest first, and "清除历史" in the last row empties
 * the list and the stored history.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexSearchHostoryAdapterTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.serverUnreachable(); // the screens' own first requests fail
    }

    @Test
    public void clearHistoryInTheLastRowEmptiesListAndStore() {
        // The rows are saved in this order, so "酒店" is the newer one, and finding it at position 0
        // shows the list puts the newest first.
        for (String word : new String[]{"火锅", "酒店"}) {
            HoistorySearch search = new HoistorySearch();
            search.setSearchString(word);
            search.save();
        }
        IndexSearchAllAty aty = open(IndexSearchAllAty.class, null);
        ListView history = (ListView) aty.findViewById(R.id.lv_history);
        assertEquals(2, history.getCount());
        assertEquals("酒店", ((HoistorySearch) history.getItemAtPosition(0)).getSearchString());

        IndexSearchHostoryAdapter adapter = (IndexSearchHostoryAdapter) history.getAdapter();
        // Each row view is built from the adapter itself. Row 0 is the first of two and row 1 the
        // last, so the clear control must be hidden in row 0 and is tapped in row 1.
        View first = adapter.getView(0, null, history);
        View last = adapter.getView(1, null, history);
        assertEquals(View.GONE, first.findViewById(R.id.tv_clear_history).getVisibility());
        last.findViewById(R.id.tv_clear_history).performClick();

        // Clearing has to reach three places: the adapter's count, the list's visibility and the
        // stored rows read back through DataSupport.
        assertEquals(0, history.getCount());
        assertEquals(View.GONE, history.getVisibility());
        assertTrue(DataSupport.findAll(HoistorySearch.class).isEmpty());
    }
}
