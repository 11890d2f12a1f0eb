/*
 * Stand-in for Ultra-PTR's LoadMoreGridViewContainer (in.srain.cube.views.ptr.loadmore): the
 * load-more layout around a GridViewWithHeaderAndFooter child.
 */
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

public class LoadMoreGridViewContainer extends LoadMoreContainerBase {

    public LoadMoreGridViewContainer(Context context) {
        super(context);
    }

    public LoadMoreGridViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addFooterView(View footer) {
        ((GridViewWithHeaderAndFooter) getListView()).addFooterView(footer, null, false);
    }
}
