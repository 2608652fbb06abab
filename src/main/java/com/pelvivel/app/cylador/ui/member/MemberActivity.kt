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
import app.event.LoginSuccessEvent
import app.event.OrderPaySuccessEvent
import app.ext.dimenToPixelSize
import app.ext.formatDate
import app.ext.isVip
import app.ext.loadImage
import app.ext.setVisible
import app.ext.showToast
import app.ext.singleClick
import app.route.Keep
import app.route.Route
import app.statusbar.setupSystemBar
import app.ui.BaseActivity
import app.ui2.MemberActivityBinding
import app.viewmodel.collectUiState
import org.greenrobot.eventbus.Subscribe

@Route
@Keep
class MemberActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, MemberActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private val payMessageId = 1
    /**
     * Holds -1 until payOrderState reports success, so an order check before that point is sent
     * with -1.
     */
    private var orderId = -1L

    /**
     * Index into memberDetails. The year card uses 0, the month card 1 and the life card 2, so the
     * list order from the server has to follow that mapping. DEFAULT_INDEX (0) makes the year plan
     * the preselected one.
     */
    private var selectedPlan: Int = DEFAULT_INDEX
    var memberDetails: List<MemberDetailBean>? = null
    /**
     * 1 after choosing Alipay and 2 after choosing WeChat. It stays 0 until one of the two pay
     * containers is tapped, and payOrder receives that value unchanged.
     */
    var priceType = 0

    private val viewModel by viewModels<MemberViewModel>()

    private val binding: MemberActivityBinding by lazy {
        MemberActivityBinding.inflate(layoutInflater)
    }

    @SuppressLint("HandlerLeak")
    private val payHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                payMessageId -> {
                    @Suppress("UNCHECKED_CAST")
                    val result = PayResult(msg.obj as Map<String, String>)
                    val resultInfo: String = result.result

                    val resultStatus: String = result.resultStatus
                    // Both of these status codes show the progress dialog and ask the server for
                    // the order state, so the server result decides success rather than the local
                    // status. Any other status only shows the failure toast.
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
     * An empty token counts as logged out and shows only the login prompt. Otherwise the user card
     * is filled, and the button text depends on isVip(): renew for members, open for everyone
     * else.
     */
    private fun refreshUserInfo() {
        if (AppSettings.userToken2.isEmpty()) {
            binding.userUnLoginContainer.setVisible(true)
            binding.userInfoContainer.setVisible(false)
        } else {
            binding.userUnLoginContainer.setVisible(false)
            binding.userInfoContainer.setVisible(true)

            AppSettings.user2.imageUrl?.let { binding.userIcon.loadImage(this, it) }
            binding.userName.text = AppSettings.user2.name
            binding.memberDesc.text = if (isVip()) {
                getString(R.string.member_expire_time,
                    AppSettings.user2.vipExpireTime?.toLong()?.formatDate("yyyy年MM月dd日"))
            } else {
                getString(R.string.vip_not_open_desc)
            }
            if (isVip()) {
                binding.renewNow.text = "立即续费"
            } else {
                binding.renewNow.text = "立即开通"
            }
        }
    }

    @Subscribe
    fun loginSuccess(event: LoginSuccessEvent) {
        refreshUserInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupSystemBar(this)

        // Starts the plan details request before the collectors are attached. The
        // memberDetailsState collector below stores the result for the pay button.
        viewModel.run {
            launchRequest(memberDetailsState) { fetchMemberDetails() }
        }

        viewModel.memberDetailsState.collectUiState(this) {
            observeSuccess {
                memberDetails = it
            }
        }

        viewModel.payOrderState.collectUiState(this) {
            observeSuccess {
                orderId = it.orderId
            }
        }

        // A confirmed membership closes the screen. The order check from the handler or from
        // OrderPaySuccessEvent is what leads here.
        viewModel.vipState.collectUiState(this) {
            observeSuccess {
                finish()
            }
        }

        // Strike through the original prices
        binding.monthOriginalPrice.paintFlags = binding.monthOriginalPrice.paintFlags or
                Paint.STRIKE_THRU_TEXT_FLAG
        binding.yearOriginalPrice.paintFlags = binding.monthOriginalPrice.paintFlags or
                Paint.STRIKE_THRU_TEXT_FLAG
        binding.lifeOriginalPrice.paintFlags = binding.monthOriginalPrice.paintFlags or
                Paint.STRIKE_THRU_TEXT_FLAG

        binding.backBtn.setOnClickListener {
            finish()
        }
        binding.wechatPayContainer.singleClick(300L) {
            priceType = 2
            binding.wechatSelectView.isSelected = true
            binding.alipaySelectView.isSelected = false
        }
        binding.alipayPayContainer.singleClick(300L) {
            priceType = 1
            binding.wechatSelectView.isSelected = false
            binding.alipaySelectView.isSelected = true
        }
        binding.userUnLoginContainer.singleClick(300L) {
            PayDialogFragment().show(supportFragmentManager, "payDialog")
        }
        binding.renewNow.singleClick(300L) {
            // Does nothing while the details have not loaded, or when the list has no entry at the
            // selected index.
            memberDetails?.getOrNull(selectedPlan)?.let {
                viewModel.payOrder(it.id, priceType)
            }
        }
        binding.backBtn.singleClick(300L) {
            finish()
        }
        // Each card selects its own index and restyles all three cards, so only one card ever
        // looks selected.
        binding.monthPriceContainer.singleClick(300L) {
            selectedPlan = 1
            applyYearPriceStyle(false)
            applyMonthPriceStyle(true)
            applyLifePriceStyle(false)
        }
        binding.yearPriceContainer.singleClick(300L) {
            selectedPlan = 0
            applyYearPriceStyle(true)
            applyMonthPriceStyle(false)
            applyLifePriceStyle(false)
        }
        binding.lifePriceContainer.singleClick(300L) {
            selectedPlan = 2
            applyYearPriceStyle(false)
            applyMonthPriceStyle(false)
            applyLifePriceStyle(true)
        }
    }

    /**
     * Refreshing on every resume means the user card also updates after returning from a login or
     * payment screen, not only after LoginSuccessEvent.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

    /**
     * Runs the same server-side order check as the handler's success branch, using whatever
     * orderId the last pay order stored.
     */
    @Subscribe
    fun orderPaySuccess(event: OrderPaySuccessEvent) {
        ProgressDialogFragment.ProgressDialogManager.show(supportFragmentManager)
        viewModel.checkOrderState(orderId)
    }

    /**
     * Selected cards use member_price_bg, a 120dp height, the 722F06 text colour and no discount
     * tint. Unselected cards use the normal background, 100dp, 242424 text and an FCF5EB tint on
     * the discount badge.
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
            // Assigning the same params object back makes the new height take effect. Changing the
            // height field alone does not request a new layout.
            binding.yearPriceContainer.layoutParams = this
        }
    }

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
            binding.lifePriceContainer.layoutParams = this
        }
    }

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
            binding.monthPriceContainer.layoutParams = this
        }
    }
}
