/*
 * Shows the membership purchase screen: the user's login and VIP state, three plan cards and a
 * choice of two pay channels. onCreate starts the plan request on MemberViewModel and wires
 * memberDetailsState, payOrderState and vipState through observes to collectors and observers that
 * receive this activity. A card tap records that plan's id in priceType and restyles all three
 * cards, and the two pay rows set selectedPlan. After payment, either a result message reaching
 * payHandler or an OrderPaySuccessEvent shows a progress dialog and asks the view model to check
 * orderId. The user header is redrawn on every resume and on each login event.
 */
package com.pelvivel.app.cylador.ui.member

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.activity.viewModels
import com.pelvora.funcutout.R
import com.pelvivel.app.cylador.data.bean.MemberDetailBean
import com.pelvivel.app.cylador.data.bean.PayResult
import app.action.MemberViewModel
import app.common.AppSettings
import ui.ProgressDialogFragment
import app.event.LoginEvent as LoginSuccessEvent
import app.event.PaySuccessEvent as OrderPaySuccessEvent
import app.ext.dimenToPixelSize
import app.ext.formatDate
import app.ext.isVip
import app.ext.loadImage
import app.ext.setVisible
import app.ext.showToast
import app.ext.singleClick
import app.annotation.BindEventBus
import app.annotation.UseImmersionBar
import util.PathUtils
import app.ui.BaseActivity
import app.ui2.MemberActivityBinding
import app.viewmodel.CallbackHolder
import app.viewmodel.EmptyStateObserver
import app.viewmodel.ErrorStateObserver
import app.viewmodel.LoadingStateObserver
import app.viewmodel.RefreshStateObserver
import app.viewmodel.ResourceUiState
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.action.BooleanObserver
import app.action.LiveDataObserver
import app.action.MemberOrderCollector
import app.action.MemberPayResultCollector
import app.action.MemberVipListCollector
import app.action.PayClickListener
import app.action.PayOrderObserver
import app.action.VipDetailFetcher
import app.selector.DialogHelper as PayDialogFragment
import com.pelvivel.app.cylador.data.bean.PayOrderBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

@BindEventBus
@UseImmersionBar
class MemberActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Opens the screen with an intent that carries no extras; everything it shows is loaded in
         * onCreate and refreshUserInfo.
         */
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, MemberActivity::class.java)
            activity.startActivity(intent)
        }

        /** The card styles, as the Java click listeners call them. */
        @JvmStatic
        fun applyYearPriceStyle(activity: MemberActivity, isSelected: Boolean) = activity.applyYearPriceStyle(isSelected)

        @JvmStatic
        fun applyLifePriceStyle(activity: MemberActivity, isSelected: Boolean) = activity.applyLifePriceStyle(isSelected)

        @JvmStatic
        fun applyMonthPriceStyle(activity: MemberActivity, isSelected: Boolean) = activity.applyMonthPriceStyle(isSelected)
    }

    /**
     * The Message.what that payHandler acts on; a message with any other what matches no branch of
     * the when and is ignored.
     */
    @JvmField
    val payMessageId = 1
    /**
     * The order checked by payHandler and orderPaySuccess. It stays -1 until something assigns it,
     * so a check fired before that sends -1 to checkOrderState.
     */
    @JvmField
    var orderId = -1L

    /**
     * The pay channel sent with the order, as the server reads it: 0 WeChat, 1 Alipay.
     * DEFAULT_INDEX (0) makes WeChat the preselected one.
     */
    @JvmField
    var selectedPlan: Int = DEFAULT_INDEX
    /** The plans in the server's order, month, year, life, as the three cards show them. */
    @JvmField
    var vipList: List<MemberDetailBean>? = null
    /**
     * The id of the plan bought: the first (month) plan's once the list arrives, then the id of the
     * card tapped.
     */
    @JvmField
    var priceType = 0

    /**
     * Scoped to this activity by viewModels, so the view model and its states survive
     * configuration changes.
     */
    val viewModel by viewModels<MemberViewModel>()

    /**
     * Inflated on first access; setContentView in onCreate is that first access, and every later
     * use of binding sees the same view tree.
     */
    val binding: MemberActivityBinding by lazy {
        MemberActivityBinding.inflate(layoutInflater)
    }

    @SuppressLint("HandlerLeak")
    @JvmField
    val payHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                payMessageId -> {
                    // msg.obj must be a Map<String, String>; any other object makes this cast
                    // throw.
                    @Suppress("UNCHECKED_CAST")
                    val result = PayResult(msg.obj as Map<String, String>)
                    val resultInfo: String = result.result

                    val resultStatus: String = result.resultStatus
                    // Status 9000 and 8000 are handled identically: the progress dialog is shown
                    // and the view model checks orderId. Every other status shows the failure
                    // toast and starts no check.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ProgressDialogFragment.ProgressDialogManager.show(supportFragmentManager)
                        viewModel.checkOrderState(orderId)
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ProgressDialogFragment.ProgressDialogManager.show(supportFragmentManager)
                        viewModel.checkOrderState(orderId)
                    } else {
                        showToast(
                            this@MemberActivity,
                            "支付失败"
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads AppSettings afresh on each call, so calls from onResume and loginSuccess pick up a
     * token or user changed elsewhere. An empty token shows only the logged-out container; any
     * other token shows the user container.
     */
    fun refreshUserInfo() {
        if (AppSettings.getUserToken().isEmpty()) {
            binding.userUnLoginContainer.setVisible(true)
            binding.userInfoContainer.setVisible(false)
        } else {
            binding.userUnLoginContainer.setVisible(false)
            binding.userInfoContainer.setVisible(true)

            // The avatar is loaded only when imageUrl is non-null; otherwise the view keeps
            // whatever image it already had.
            AppSettings.getUser().imageUrl?.let { binding.userIcon.loadImage(this, it) }
            binding.userName.text = AppSettings.getUser().name
            // For a member, vipExpireTime is converted to Long and passed through formatDate; when
            // vipExpireTime is null, the conversion is skipped and null goes into the string
            // resource.
            binding.memberDesc.text = if (isVip()) {
                getString(R.string.member_expire_time,
                    AppSettings.getUser().vipExpireTime?.toLong()?.formatDate("yyyy年MM月dd日"))
            } else {
                getString(R.string.vip_not_open_desc)
            }
            // The button label follows the same isVip test as the description above, but isVip()
            // is evaluated again.
            if (isVip()) {
                binding.renewNow.text = "立即续费"
            } else {
                binding.renewNow.text = "立即开通"
            }
        }
    }

    /**
     * EventBus subscriber: a login made elsewhere redraws the header without waiting for the next
     * onResume.
     */
    @Subscribe
    fun loginSuccess(event: LoginSuccessEvent) {
        refreshUserInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        PathUtils.setStatusBar(this, true, false, 2)

        viewModel.run {
            // Starts the plan request inside the view model's scope; the result lands in
            // memberDetailsState, which is observed just below.
            launch(memberDetailsState, VipDetailFetcher(this, null))
        }

        // The plans fill the three cards (VipListHandler); an order starts WeChat or Alipay
        // (PayOrderHandler); the order check, from the handler or from OrderPaySuccessEvent, shows
        // its result and refreshes the user (PaymentResultHandler).
        val planCallbacks = CallbackHolder<List<MemberDetailBean>>(0)
        // Each stream gets its own CallbackHolder. That holder is shared by the stream's
        // collector, its value observer and the four state observers added in observes, so they
        // all act on the same callbacks.
        viewModel.memberDetailsState.observes(planCallbacks, LiveDataObserver<Any>(lifecycleScope, planCallbacks),
            MemberVipListCollector(planCallbacks, null, this))
        val orderCallbacks = CallbackHolder<PayOrderBean>(0)
        viewModel.payOrderState.observes(orderCallbacks, PayOrderObserver<Any>(lifecycleScope, orderCallbacks),
            MemberOrderCollector(orderCallbacks, null, this))
        val vipCallbacks = CallbackHolder<Boolean>(0)
        viewModel.vipState.observes(vipCallbacks, BooleanObserver<Any>(lifecycleScope, vipCallbacks),
            MemberPayResultCollector(vipCallbacks, null, this))

        // Strike through the original prices
        binding.monthOriginalPrice.paintFlags = binding.monthOriginalPrice.paintFlags or
                Paint.STRIKE_THRU_TEXT_FLAG
        binding.yearOriginalPrice.paintFlags = binding.yearOriginalPrice.paintFlags or
                Paint.STRIKE_THRU_TEXT_FLAG
        binding.lifeOriginalPrice.paintFlags = binding.lifeOriginalPrice.paintFlags or
                Paint.STRIKE_THRU_TEXT_FLAG

        binding.backBtn.setOnClickListener {
            finish()
        }
        // WeChat (DEFAULT_INDEX) shows as chosen until the user picks Alipay.
        binding.wechatSelectView.isSelected = true
        // Each pay row clears the other row's selection, so exactly one row is marked and
        // selectedPlan matches it.
        binding.wechatPayContainer.singleClick(300L) {
            selectedPlan = 0
            binding.wechatSelectView.isSelected = true
            binding.alipaySelectView.isSelected = false
        }
        binding.alipayPayContainer.singleClick(300L) {
            selectedPlan = 1
            binding.wechatSelectView.isSelected = false
            binding.alipaySelectView.isSelected = true
        }
        // A tap on the logged-out header opens a DialogHelper dialog; a later login reaches
        // loginSuccess, which redraws the header.
        binding.userUnLoginContainer.singleClick(300L) {
            PayDialogFragment().show(supportFragmentManager, "payDialog")
        }
        // Without a token this shows the login dialog; otherwise it places the order.
        binding.renewNow.setOnClickListener(PayClickListener(binding.renewNow, 300L, this))
        binding.backBtn.singleClick(300L) {
            finish()
        }
        // Each card reads the plan at a fixed position: 0 for month, 1 for year and 2 for life. If
        // vipList is null or too short, the tap returns before changing priceType or any style.
        // For example, with two plans loaded, a life-card tap finds getOrNull(2) null and leaves
        // the current selection as it was.
        binding.monthPriceContainer.singleClick(300L) {
            priceType = vipList?.getOrNull(0)?.id ?: return@singleClick
            // All three styles are reapplied, so exactly one card ends up tall and highlighted.
            applyYearPriceStyle(false)
            applyMonthPriceStyle(true)
            applyLifePriceStyle(false)
        }
        binding.yearPriceContainer.singleClick(300L) {
            priceType = vipList?.getOrNull(1)?.id ?: return@singleClick
            applyYearPriceStyle(true)
            applyMonthPriceStyle(false)
            applyLifePriceStyle(false)
        }
        binding.lifePriceContainer.singleClick(300L) {
            priceType = vipList?.getOrNull(2)?.id ?: return@singleClick
            applyYearPriceStyle(false)
            applyMonthPriceStyle(false)
            applyLifePriceStyle(true)
        }
    }

    /**
     * Hands each state of a request to the screen's callbacks: the collector installs them, the
     * observer delivers the value, and the shared observers the loading, error, empty and refresh
     * states.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> ResourceUiState<T>.observes(callbacks: CallbackHolder<T>, observer: Observer<*>, collector: Any) {
        // The collector must be a suspend CoroutineScope lambda, or this cast throws. It is
        // launched in lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = collector as suspend CoroutineScope.() -> Unit)
        observe(this@MemberActivity, observer as Observer<T>)
        // The loading, error, empty and refresh observers all receive the same callbacks holder.
        // They are registered with this activity as lifecycle owner, so delivery follows its
        // lifecycle.
        loadingState.observe(this@MemberActivity, LoadingStateObserver(lifecycleScope, callbacks))
        errorState.observe(this@MemberActivity, ErrorStateObserver(lifecycleScope, callbacks))
        emptyState.observe(this@MemberActivity, EmptyStateObserver(lifecycleScope, callbacks))
        refreshState.observe(this@MemberActivity, RefreshStateObserver(lifecycleScope, callbacks))
    }

    /**
     * Redraws the header every time the screen comes back to the foreground, for example after
     * another activity on top of it closes.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

    /**
     * A second route into the order check besides payHandler: both routes show the progress dialog
     * first and both send whatever orderId holds at that moment.
     */
    @Subscribe
    fun orderPaySuccess(event: OrderPaySuccessEvent) {
        ProgressDialogFragment.ProgressDialogManager.show(supportFragmentManager)
        viewModel.checkOrderState(orderId)
    }

    /**
     * When selected, the card gets member_price_bg, height dp_120, no tint on the discount badge
     * and all five texts in color_722F06. When not selected, it gets member_price_normal_bg,
     * height dp_100, a color_FCF5EB badge tint and color_242424 texts. The life and month variants
     * apply the same rule to their own views.
     */
    private fun applyYearPriceStyle(isSelected: Boolean) {
        binding.yearPriceContainer.layoutParams.apply {
            if (isSelected) {
                binding.yearPriceContainer.background =
                    resources.getDrawable(R.drawable.member_price_bg)
                height = R.dimen.dp_120.dimenToPixelSize()

                binding.yearDiscount.backgroundTintList = null

                binding.yearPrice.setTextColor(resources.getColor(R.color.color_722F06))

                binding.yearPriceLabel.setTextColor(resources.getColor(R.color.color_722F06))

                binding.yearOriginalPrice.setTextColor(resources.getColor(R.color.color_722F06))

                binding.yearDiscount.setTextColor(resources.getColor(R.color.color_722F06))

                binding.yearTopText.setTextColor(resources.getColor(R.color.color_722F06))
            } else {
                binding.yearPriceContainer.background =
                    resources.getDrawable(R.drawable.member_price_normal_bg)
                height = R.dimen.dp_100.dimenToPixelSize()

                binding.yearDiscount.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.color_FCF5EB))

                binding.yearPrice.setTextColor(resources.getColor(R.color.color_242424))

                binding.yearPriceLabel.setTextColor(resources.getColor(R.color.color_242424))

                binding.yearOriginalPrice.setTextColor(resources.getColor(R.color.color_242424))

                binding.yearDiscount.setTextColor(resources.getColor(R.color.color_242424))

                binding.yearTopText.setTextColor(resources.getColor(R.color.color_242424))
            }
            // The height is changed on the existing params object; assigning that object back
            // through setLayoutParams requests a new layout, so the new height is drawn.
            binding.yearPriceContainer.layoutParams = this
        }
    }

    /**
     * Same selected and unselected rule as the year card, applied to the life card's views.
     */
    private fun applyLifePriceStyle(isSelected: Boolean) {
        binding.lifePriceContainer.layoutParams.apply {
            if (isSelected) {
                binding.lifePriceContainer.background =
                    resources.getDrawable(R.drawable.member_price_bg)
                height = R.dimen.dp_120.dimenToPixelSize()

                binding.lifeDiscount.backgroundTintList = null

                binding.lifeDiscount.setTextColor(resources.getColor(R.color.color_722F06))

                binding.lifePrice.setTextColor(resources.getColor(R.color.color_722F06))

                binding.lifePriceLabel.setTextColor(resources.getColor(R.color.color_722F06))

                binding.lifeOriginalPrice.setTextColor(resources.getColor(R.color.color_722F06))

                binding.lifeTopText.setTextColor(resources.getColor(R.color.color_722F06))
            } else {
                binding.lifePriceContainer.background =
                    resources.getDrawable(R.drawable.member_price_normal_bg)
                height = R.dimen.dp_100.dimenToPixelSize()

                binding.lifeDiscount.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.color_FCF5EB))

                binding.lifeDiscount.setTextColor(resources.getColor(R.color.color_242424))

                binding.lifePrice.setTextColor(resources.getColor(R.color.color_242424))

                binding.lifePriceLabel.setTextColor(resources.getColor(R.color.color_242424))

                binding.lifeOriginalPrice.setTextColor(resources.getColor(R.color.color_242424))

                binding.lifeTopText.setTextColor(resources.getColor(R.color.color_242424))
            }
            // Reassigning the params is what makes the changed height take effect, as for the year
            // card.
            binding.lifePriceContainer.layoutParams = this
        }
    }

    /**
     * Same selected and unselected rule as the year card, applied to the month card's views.
     */
    private fun applyMonthPriceStyle(isSelected: Boolean) {
        binding.monthPriceContainer.layoutParams.apply {
            if (isSelected) {
                binding.monthPriceContainer.background =
                    resources.getDrawable(R.drawable.member_price_bg)
                height = R.dimen.dp_120.dimenToPixelSize()

                binding.monthDiscount.backgroundTintList = null

                binding.monthPrice.setTextColor(resources.getColor(R.color.color_722F06))

                binding.monthPriceLabel.setTextColor(resources.getColor(R.color.color_722F06))

                binding.monthOriginalPrice.setTextColor(resources.getColor(R.color.color_722F06))

                binding.monthDiscount.setTextColor(resources.getColor(R.color.color_722F06))

                binding.monthTopText.setTextColor(resources.getColor(R.color.color_722F06))
            } else {
                binding.monthPriceContainer.background =
                    resources.getDrawable(R.drawable.member_price_normal_bg)
                height = R.dimen.dp_100.dimenToPixelSize()

                binding.monthDiscount.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.color_FCF5EB))

                binding.monthPrice.setTextColor(resources.getColor(R.color.color_242424))

                binding.monthPriceLabel.setTextColor(resources.getColor(R.color.color_242424))

                binding.monthOriginalPrice.setTextColor(resources.getColor(R.color.color_242424))

                binding.monthDiscount.setTextColor(resources.getColor(R.color.color_242424))

                binding.monthTopText.setTextColor(resources.getColor(R.color.color_242424))
            }
            // Reassigning the params is what makes the changed height take effect, as for the
            // other two cards.
            binding.monthPriceContainer.layoutParams = this
        }
    }
}
