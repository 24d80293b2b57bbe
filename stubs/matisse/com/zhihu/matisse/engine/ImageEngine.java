// Stand-in for Matisse (not served by the registry): only the members this app calls.
package com.zhihu.matisse.engine;

/**
 * Loads the thumbnails of a picker screen; the system picker used here draws its own.
 */
public interface ImageEngine {
}
