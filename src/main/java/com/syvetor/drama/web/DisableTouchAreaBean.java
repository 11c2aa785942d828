/*
 * One rectangle whose left and top edges count as inside and whose right and bottom edges count as
 * outside. With left 0 and right 100, x = 100 is outside.
 */
package com.syvetor.drama.web;

import androidx.annotation.Keep;

/** An area of the floating page, in the page's pixels, where touches belong to the page. */
@Keep
public class DisableTouchAreaBean {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public boolean contains(float x, float y) {
        return x >= left && x < right && y >= top && y < bottom;
    }
}
