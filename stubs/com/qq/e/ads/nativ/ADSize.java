/* Stand-in for Tencent GDT / YLH ads SDK (com.qq.e): not the vendor's code; only the members this app calls, written from its callers. */
package com.qq.e.ads.nativ;

/** Requested size of an express ad in dp; -2 means "wrap content". */
public class ADSize {
    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    int width() {
        return width;
    }

    int height() {
        return height;
    }
}
