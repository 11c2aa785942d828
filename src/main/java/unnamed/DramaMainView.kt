/*
 * The new-user red pocket has two loading views, each with its own show and dismiss, and a dialog
 * whose OpenTimber can be started, paused and resumed; newUserRedPocketDialogIsDismiss lets the
 * caller ask the dialog's state before acting.
 */
package unnamed

/** The main screen as its presenter and the new-user flow see it. */
interface DramaMainView {
    fun setTabView(sourceType: Int, operateMode: Int)
    fun showTabPage(list: List<FragmentState>)
    /**
     * The list may be null.
     */
    fun setupTabsForFront(dramas: List<DramaItem>?)
    fun showNewUserTip(show: Boolean)
    fun showNewUserUnLockSuccessTip()
    fun showFloatWindow()
    fun showRedPocket(amount: Int)
    fun receiveAward(isCode8: Boolean, result: AwardResult?)
    fun goToInnerBuyPage(isNewUser: Boolean)
    fun showNewUserRedPocketLoadingView()
    fun dismissNewUserRedPocketLoadingView()
    fun showNewUserRedPocketLoadingView2()
    fun dismissNewUserRedPocketLoadingView2()
    fun newUserRedPocketDialogIsDismiss(): Boolean
    fun showNewUserRedPocketDialog(enableOpenTimber: Boolean)
    fun startNewUserRedPocketDialogOpenTimber()
    fun pauseNewUserRedPocketDialogOpenTimber()
    fun resumeNewUserRedPocketDialogOpenTimber()
}
