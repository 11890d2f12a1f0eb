/*
 * Stand-in for the load-more part of Ultra-PTR (in.srain.cube.views.ptr.loadmore): the callback
 * that loads the next page.
 */
package in.srain.cube.views.ptr.loadmore;

public interface LoadMoreHandler {

    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
