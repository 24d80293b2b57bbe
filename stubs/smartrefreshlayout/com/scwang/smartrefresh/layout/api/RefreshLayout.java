// Stand-in for SmartRefreshLayout 1.x (not served by the registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * What a refresh listener is handed: the layout that started the refresh or load.
 */
public interface RefreshLayout {
}
