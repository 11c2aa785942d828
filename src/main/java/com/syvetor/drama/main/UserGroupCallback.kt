/*
 * Turns a user group code into entry loads in ACompareLoadCenter for the held activity, with every
 * branch gated on a UserUtil callback. Codes 1001 and 1004 load three entries, 1002 four and 1003
 * two, and 1005 loads one, shows CPOnSPage and schedules tracking plus a tab-switch preload. Any
 * other code asks isNewUser instead and loads one. The class implements (Int) -> Unit so it can be
 * passed wherever such a callback is expected.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.ContextUtils2
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.TextProvider

/**
 * Loads entries in [ACompareLoadCenter] for the activity, chosen by the user group code.
 */
class UserGroupCallback(private val activity: Activity) : (Int) -> Unit {

  /**
   * Each call runs its own check and, when that passes, its own load calls, and nothing here
   * guards against a repeated call loading again.
   */
  override fun invoke(userGroup: Int) {
    when (userGroup) {
      // 1001 and 1004 share one branch, so splitting them needs a new case, because the else
      // branch would use isNewUser instead.
      1001, 1004 -> {
        UserUtil.needShowNewUserRedPocket{needShow,_->
          if (needShow){
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Each load gets the activity. When the check passes, these three loads run in this
            // order.
            ACompareLoadCenter.instance.load(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.load(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.load(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)

          }
        }
      }

      1002 -> {
        UserUtil.needShowNewUserRedPocket{needShow,_->
          if (needShow){
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // This branch does four loads, one more than the 1001 and 1004 branch.
            ACompareLoadCenter.instance.load(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.load(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.load(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.load(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
          }
        }
      }

      1003 -> {
        UserUtil.needShowNewUserRedPocket{needShow,_->
          if (needShow){
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.load(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.load(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
          }
        }
      }
      // This is the only branch that still acts when the check answers false: it tracks and
      // preloads either way and differs only in the delay.
      1005 -> {
        UserUtil.needShowNewUserRedPocket{needShow,_->
          if (needShow){
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TextProvider.getHint()
            ACompareLoadCenter.instance.load(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            // The hint is fetched from TextProvider again and handed with the activity to
            // CPOnSPage.
            CPOnSPage.show(activity, TextProvider.getHint())
            // This delay is 30000, against 3000 in the else branch, so tracking and preload wait
            // ten times longer after CPOnSPage is shown.
            MainThreadExecutor.postDelayed({
              ContextUtils2.trackEvent(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
              // Inside the same posted block, the tracking event is recorded before the tab-switch
              // preload starts.
              TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
            }, 30000L)
          } else {
            MainThreadExecutor.postDelayed({
              ContextUtils2.trackEvent(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
              TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
            }, 3000)
          }
        }
      }

      else -> {
        // Any code not listed above, including 0 or negatives, lands here and is gated on
        // isNewUser rather than the red pocket check.
        UserUtil.isNewUser { isNew ->
          if (isNew) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.load(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
          }
        }
      }
    }
  }
}
