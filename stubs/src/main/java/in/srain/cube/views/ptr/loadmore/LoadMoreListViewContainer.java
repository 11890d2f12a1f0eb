/*
 * Stand-in for Ultra-PTR's LoadMoreListViewContainer (in.srain.cube.views.ptr.loadmore): the
 * load-more layout around a ListView child.
 */
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class LoadMoreListViewContainer extends LoadMoreContainerBase {

    public LoadMoreListViewContainer(Context context) {
        super(context);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addFooterView(View footer) {
        // not selectable, so a tap on it reaches no OnItemClickListener
        ((ListView) getListView()).addFooterView(footer, null, false);
    }
}
