/*
 * Holds mutable display settings, which default to enabled, mode 1 and empty texts.
 */
package unnamed

class DisplayConfig {
    var enabled: Boolean = true
    var mode: Int = 1
    var title: String = ""
    var subtitle: String? = ""
    var summary: String? = ""
    var footer: String? = ""
    var hint: String? = ""
}
