package com.ixvonor.niubai.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.ixvonor.niubai.domain.HoistorySearch;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.index.sort.IndexSearchAllAty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

/**
 * The search history on the search screen: newest first, and "清除历史" in the last row empties
 * the list and the stored history.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexSearchHostoryAdapterTest {

    @Before
    public void noServer() throws Exception {
        // the hot-search pages' requests go to a local port that nothing listens on
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
    }

    @After
    public void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void clearHistoryInTheLastRowEmptiesListAndStore() {
        for (String word : new String[]{"火锅", "酒店"}) {
            HoistorySearch search = new HoistorySearch();
            search.setSearchString(word);
            search.save();
        }
        IndexSearchAllAty aty = Robolectric.buildActivity(IndexSearchAllAty.class).setup().get();
        ListView history = (ListView) aty.findViewById(R.id.lv_history);
        assertEquals(2, history.getCount());
        assertEquals("酒店", ((HoistorySearch) history.getItemAtPosition(0)).getSearchString());

        IndexSearchHostoryAdapter adapter = (IndexSearchHostoryAdapter) history.getAdapter();
        View first = adapter.getView(0, null, history);
        View last = adapter.getView(1, null, history);
        assertEquals(View.GONE, first.findViewById(R.id.tv_clear_history).getVisibility());
        last.findViewById(R.id.tv_clear_history).performClick();

        assertEquals(0, history.getCount());
        assertEquals(View.GONE, history.getVisibility());
        assertTrue(DataSupport.findAll(HoistorySearch.class).isEmpty());
    }
}
