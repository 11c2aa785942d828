/* Stand-in for Tencent GDT / YLH ads SDK (com.qq.e): not the vendor's code; only the members this app calls, written from its callers. */
package com.qq.e.comm.pi;

/** An ad that takes part in bidding and is told when it won. */
public interface IBidding {
    /** Records the winning price (in cents); the stand-in reports it nowhere. */
    void sendWinNotification(int price);
}
