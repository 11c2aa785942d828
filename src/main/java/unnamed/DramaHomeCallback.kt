package unnamed

/** The second home page style: told its balance as the user profile's. */
interface DramaHomeCallback : DramaHomeView {
    fun balanceInfoCallback(balanceInfo: UserProfile.BalanceInfo)

    override fun balanceInfoCallback(balanceInfo: BalanceData.BalanceInfo) {}
}
