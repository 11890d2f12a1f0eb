/*
 * Stand-in for the load-more part of Ultra-PTR (in.srain.cube.views.ptr.loadmore), which the
 * served ultra-ptr 1.0.11 lacks: what a LoadMoreHandler is handed.
 */
package in.srain.cube.views.ptr.loadmore;

public interface LoadMoreContainer {

    /**
     * Ends a load. hasMore true arms the next load at the list's end; false stops loading until
     * it is armed again.
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);
}
