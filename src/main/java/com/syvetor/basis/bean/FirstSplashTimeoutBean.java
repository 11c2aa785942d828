/*
 * Plain data holder whose fields are boxed Integers, so either may be null when absent.
 */
package com.syvetor.basis.bean;

/** The first splash ad's timeout (seconds) for one user group, as the server config lists it. */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
