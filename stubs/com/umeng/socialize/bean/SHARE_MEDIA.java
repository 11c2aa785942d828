/* Stand-in for Umeng Share (com.umeng.socialize): not the library's code; only the members this app calls, written from its callers. */
package com.umeng.socialize.bean;

/** Social platforms. */
public enum SHARE_MEDIA {
    WEIXIN
}
