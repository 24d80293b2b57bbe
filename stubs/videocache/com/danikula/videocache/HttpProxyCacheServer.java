// Stand-in for AndroidVideoCache (a library not served by the registry): only the members this app calls.
package com.danikula.videocache;

import android.content.Context;

/**
 * A local caching proxy for videos. This stand-in runs no proxy: the player is given the
 * original address, so videos play straight from the network, uncached.
 */
public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
