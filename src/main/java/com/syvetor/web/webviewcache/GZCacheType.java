/*
 * Two modes whose ordinals are 0 and 1 in declaration order; reordering the constants changes
 * those numbers.
 */
package com.syvetor.web.webviewcache;

/** How the web layer caches a request (sent as the ordinal in a request header): as the server says, or forced for review mode. */
public enum GZCacheType {
    NORMAL,
    GZ_REVIEW_FORCE
}
