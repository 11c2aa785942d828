/*
 * A loading show and hide pair, plus one callback with the balance info.
 */
package unnamed

/** The Kuaishou home page as its presenter sees it. */
interface HomeView {
    fun showLoading()
    fun hideLoading()
    fun balanceInfoCallback(balanceInfo: UserProfile.BalanceInfo)
}
