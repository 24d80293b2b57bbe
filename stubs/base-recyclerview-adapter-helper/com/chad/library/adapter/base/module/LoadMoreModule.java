// Stand-in for BaseRecyclerViewAdapterHelper (2.x members for the Java half, 3.x for the Kotlin half; 2.x is not served, 3.x cannot share the package): only the members this app calls.
package com.chad.library.adapter.base.module;

/**
 * Marks an adapter that loads more rows when the list reaches its end (see BaseLoadMoreModule).
 */
public interface LoadMoreModule {
}
