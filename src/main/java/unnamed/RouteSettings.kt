/*
 * Keeps one shared value, cached in memory and persisted in MMKV under storeId and dataKey, and
 * launches an ARouter navigation. getStoredValue reads the memory cache first, then MMKV.
 * addListener falls back to the component provider when both are empty, persists what it gets and
 * passes the value to the callback. The class is reached through getInstance, which returns the
 * instance the holder creates.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class RouteSettings private constructor() {

    companion object {
        @JvmField
        val storeId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val dataKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val instance: RouteSettings = SingletonHolder.instance

        fun getInstance(): RouteSettings = instance
    }

    val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    val initialized = AtomicBoolean(false)
    var routePath: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Empty means not loaded yet. It is filled by persistValue or lazily by getStoredValue.
     */
    private var storedValue: String = ""

    private fun fetchSourceValue(): String {
        val source = ComponentManager.Companion.getInstance().getProvider()
        // A null from the provider becomes an empty string, which persistValue then ignores.
        return source.getSourceValue() ?: ""
    }

    fun persistValue(value: String) {
        // Empty values are dropped, so neither the cache nor MMKV is ever overwritten with an
        // empty string.
        if (value.isNotEmpty()) {
            storedValue = value
            MmkvManager.getInstance().getMmkv(storeId).encode(dataKey, value)
        }
    }

    fun getStoredValue(): String {
        if (storedValue.isNotEmpty()) return storedValue

        // Reached only while the cache is empty. A missing key yields the empty default, and the
        // cache then stays empty, so the next call reads MMKV again.
        val fetched = MmkvManager.getInstance().getMmkv(storeId).decodeString(dataKey, "")
        storedValue = fetched ?: ""
        return storedValue
    }

    // Fills the stored value from the component provider if needed, then hands it to the callback.
    fun addListener(listener: (String) -> Unit) {
        // For example, on first use with nothing in MMKV the provider is queried. If it returns
        // null, nothing is saved and the listener receives an empty string.
        if (getStoredValue().isEmpty()) {
            val value = fetchSourceValue()
            persistValue(value)
        }
        listener.invoke(getStoredValue())
    }

    fun removeListener(listener: (String) -> Unit) {
        listeners.remove(listener)
    }

    fun navigateToRoute() {
        // An empty routePath skips navigation entirely. Otherwise the path goes out as a string
        // extra alongside fixed boolean and string extras.
        if (routePath.isNotEmpty()) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    true
                )
                .withBoolean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    true
                )
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
                .withBoolean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    false
                )
                .withBoolean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    true
                )
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), routePath)
                .navigation()
        }
    }

    object SingletonHolder {
        /**
         * Created on first access to the holder, which the JVM initialises only once.
         */
        val instance = RouteSettings()
    }
}
