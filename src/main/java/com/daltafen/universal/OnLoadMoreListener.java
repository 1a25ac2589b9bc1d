/*
 * Callback interface with one no-argument method, onLoadMore, returning nothing.
 */
package com.daltafen.universal;

public interface OnLoadMoreListener{
    /**
     * 加载更多
     */
    void onLoadMore();
}
