package unnamed

import android.view.View

/**
 * 余额引导高亮的目标控件和四边留白（左、上、右、下）
 */
class BalanceAnimHolder(@JvmField val targetView: View?, @JvmField val padding: IntArray)
