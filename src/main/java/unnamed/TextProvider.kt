/*
 * Chooses the label, title, hint and subtitle strings, switching each one to an alternative when
 * UserGroupTestManager reports a match. Only getLabel also depends on DataCenter status 7 and on a
 * task count from AppSessionStore keyed by labelVip. The strings are fixed at initialization. Some
 * are public @JvmField values, and others are reachable only through these getters.
 */
package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

object TextProvider {

    fun getLabel(): String {
        return if (UserGroupTestManager.instance.isMatched()) {
            labelBlocked
        } else {
            // With status 7, a count of 1 or more gives labelTrial and a count of 0 gives
            // labelVip; any other status gives labelTrial.
            if (DataCenter.instance.status == 7) {
                val number = AppSessionStore.getTaskCount(labelVip)
                if (number >= 1) {
                    return labelTrial
                } else {
                    labelVip
                }
            } else {
                labelTrial
            }
        }
    }

    fun getTitle(): String {
        return if (UserGroupTestManager.instance.isMatched()) {
            hintBlocked
        } else {
            titleTrial
        }
    }

    /**
     * The unmatched case returns labelVip, the same string that getLabel uses as its task-count
     * key.
     */
    fun getHint(): String {
        return if (UserGroupTestManager.instance.isMatched()) {
            hintVip
        } else {
            labelVip
        }
    }

    fun getSubtitle(): String {
        return if (UserGroupTestManager.instance.isMatched()) {
            subtitleBlocked
        } else {
            subtitleTrial
        }
    }

    /** The tab-switch ad position. */
    fun getSwitchPosition(): String = switchPosition

    @JvmField
    val switchPosition = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())

    @JvmField
    val KPLAI = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())

    @JvmField
    val pauseAdCode = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())

    @JvmField
    val labelDefault = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())

    @JvmField
    val hintDefault = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())

    @JvmField
    val titleDefault = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())

    @JvmField
    val subtitleDefault = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())

    private val labelVip = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())

    private val hintVip = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())

    private val labelTrial = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())

    private val labelBlocked = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())

    @JvmField
    val titleVip = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())

    private val titleTrial = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())

    private val hintBlocked = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())

    @JvmField
    val subtitleVip = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())

    private val subtitleTrial = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())

    private val subtitleBlocked = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
}
