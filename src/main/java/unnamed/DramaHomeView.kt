/*
 * Apart from the loading pair, each callback hands over one loaded result; the mode and the icon
 * url may be null.
 */
package unnamed

/** The home page as its presenter sees it. */
interface DramaHomeView {
    fun showLoading()
    fun hideLoading()
    fun allDramaListByHeatTypeCallback(dramaTypeList: List<HeatTypeGroup>)
    fun dramaListHistoryCallback(dramaList: List<DramaItem>)
    fun userLevelCallback(userLevel: Int)
    fun userModeCallback(userMode: String?)
    fun userBindInfoCallback(userIconUrl: String?)
    fun balanceInfoCallback(balanceInfo: UserProfile.BalanceInfo)
}
