/*
 * Shows a non-cancelable reward dialog with a balance amount, an optional experience amount, a
 * description and a button label. Callers set descText, showExp and goText before the dialog
 * starts, because onStart reads them to fill the views and to show or hide them. The userInfo held
 * by the base class supplies the numbers. After layout, the window positions of the red pocket and
 * experience images go with userInfo to DramaBalanceView, which plays in fl_ani. Each button picks
 * a dismissCallback, and onDismiss measures the rects again and passes them to it.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.play.DramaBalanceView

class RedPocketSuccessDialog(activity: Activity) : AnimationDialog3(activity) {

    private var titleImage: ImageView? = null

    private var redPocketImage: ImageView? = null

    private var balanceNum: TextView? = null
    private var balanceUnit: TextView? = null
    private var balanceDesc: TextView? = null

    private var expImage: ImageView? = null
    private var expNum: TextView? = null
    private var expUnitText: TextView? = null

    private var goButton: TextView? = null

    private var balanceView: DramaBalanceView? = null

    private var container: ViewGroup? = null

    private var descText: String = ""
    private var showExp: Boolean = false
    private var goText: String = ""

    /**
     * Each holds [x, y, width, height] from captureRect; each stays null until its view has a
     * nonzero size, and expRect is only filled when showExp is true.
     */
    private var expRect : IntArray? = null
    private var redPocketRect : IntArray? = null

    fun setDescText(desc: String) {
        descText = desc;
    }

    fun getDescText(): String {
        return descText
    }

    fun setShowExp(exp: Boolean) {
        showExp = exp
    }

    fun getShowExp(): Boolean {
        return showExp
    }

    fun setGoText(go : String) {
        goText = go
    }

    fun getGoText(): String {
        return goText
    }

    private var animContainer: ViewGroup? = null

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog
    }
    override fun initViews() {
        super.initViews()
        // Back presses and outside touches are disabled, so the go and close buttons are the
        // user's ways out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        container = findViewById(R.id.container)

        titleImage = findViewById(R.id.iv_title)
        redPocketImage = findViewById(R.id.iv_red_pocket)

        balanceNum = findViewById(R.id.tv_balance_num)
        balanceUnit = findViewById(R.id.tv_balance_unit)

        expImage = findViewById(R.id.iv_exp)
        expNum = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)

        balanceDesc = findViewById(R.id.tv_balance_desc)
        goButton = findViewById(R.id.iv_go)

        // Initial texts only: onStart sets balanceDesc and goButton again, and balanceUnit too
        // when userInfo is present.
        balanceUnit?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        balanceDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        goButton?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        goButton?.setOnClickListener {
            // The go button dismisses with onCancel, while the close icon uses onConfirm through
            // dismissWithConfirm.
            dismissCallback = onCancel
            dismiss()
        }

        val closeView : View? = findViewById(R.id.iv_close)
        closeView?.setOnClickListener {
            dismissWithConfirm()
        }

        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setEnabledState(false)

        animContainer = findViewById(R.id.fl_ani)
    }

    private fun dismissWithConfirm() {
        dismissCallback = onConfirm
        dismiss()
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // The experience rect is measured only when it is shown; the animation is skipped if
        // userInfo or fl_ani is missing.
        if (showExp) {
            expImage?.let { expRect = captureRect(it) }
        }
        redPocketImage?.let { redPocketRect = captureRect(it) }
        userInfo?.let { info ->
            animContainer?.let { group ->
                balanceView?.show(group, expRect, redPocketRect, info)
            }
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        userInfo?.let { userInfo ->
            balanceNum?.text = "+${userInfo.phoneNumber}"
            balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // When userInfo is null, this block is skipped and the experience views keep their
            // layout visibility.
            if (showExp) {
                expImage?.setVisibility(View.VISIBLE)
                expNum?.setVisibility(View.VISIBLE)
                expUnitText?.setVisibility(View.VISIBLE)

                expNum?.text = "+${userInfo.awardExp}"
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            } else {
                expImage?.setVisibility(View.GONE)
                expNum?.setVisibility(View.GONE)
                expUnitText?.setVisibility(View.GONE)
            }

        }

        // An empty descText or goText falls back to the built-in text, so clearing the setter
        // value restores the default.
        if (descText.isNotEmpty()) {
            balanceDesc?.text = descText
        } else {
            balanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        if (goText.isNotEmpty()) {
            goButton?.text = goText
        } else {
            goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * Set only by the two button handlers; a dismiss from elsewhere leaves it null, and onDismiss
     * then invokes nothing.
     */
    private var dismissCallback : ((redPocketRect: IntArray?, expRect : IntArray?) -> Unit)? = null


    override fun onDismiss() {
        // Measured again at dismiss because the views may have moved since layout; a view that now
        // has zero size overwrites the earlier rect with null.
        redPocketImage?.let { redPocketRect = captureRect(it) }
        if (showExp) {
            expImage?.let { expRect = captureRect(it) }
        }
        // The callback receives the rects before the base class finishes dismissing.
        dismissCallback?.invoke(redPocketRect, expRect)
        super.onDismiss()
    }

    // Returns [x, y, width, height] in window coordinates, or null if the view has no size yet
    private fun captureRect(view: View) : IntArray? {
        val location = IntArray(2)
        // An unmeasured view yields null rather than a zero-size rect; a 200x260 view at window
        // position (40, 300) gives [40, 300, 200, 260].
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(
                location[0],
                location[1],
                view.width,
                view.height
            )
        }
        return null
    }

}
