/*
 * Subclasses must implement every IMainBusinessService member except onResume, which defaults here
 * to doing nothing.
 */
package com.syvetor.basis.componentprovider.main

/** The base of a business module's main service: its resume hook is open to extend. */
abstract class SensorMainBusinessService : IMainBusinessService {

    override fun onResume() {
    }
}
