/*
 * Shows a bottom-anchored membership purchase dialog. It loads three plans into month, year and
 * lifetime cards, lets the user pick a plan and a pay channel, then requests an order and hands it
 * to WeChat or Alipay. onCreate wires the view model's plan, order and VIP states to callbacks.
 * onCreateView builds the binding that those callbacks and the click handlers write to, and
 * onViewCreated attaches the clicks. The order id saved when an order arrives is later used by the
 * Alipay result handler and by the EventBus payment event to ask for the order state, and a true
 * answer closes the dialog.
 */
package app.member

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import app.action.BuyVipContinuation
import app.action.MemberViewModel
import app.action.VipDetailFetcher
import app.annotation.BindEventBus
import app.common.AppSettings
import app.event.PaySuccessEvent
import app.ext.dimenToPixelSize
import app.ext.getLastClickTime
import app.ext.isAlipayInstalled
import app.ext.setLastClickTime
import app.ext.showToast
import app.selector.DialogHelper
import app.ui.BaseDialogFragment
import app.ui2.MemberOpenBinding
import app.viewmodel.CallbackHolder
import app.viewmodel.EmptyStateObserver
import app.viewmodel.ErrorStateObserver
import app.viewmodel.LoadingStateObserver
import app.viewmodel.RefreshStateObserver
import com.alipay.sdk.app.PayTask
import com.pelvora.funcutout.R
import com.pelvivel.app.cylador.CylaDorApp
import com.pelvivel.app.cylador.data.bean.MemberDetailBean
import com.pelvivel.app.cylador.data.bean.PayOrderBean
import com.pelvivel.app.cylador.data.bean.PayResult
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import ui.ProgressDialogFragment
import java.lang.ref.WeakReference

/**
 * Holds the selected plan id, pay type and order id across the purchase steps; all three are read
 * by callbacks that run later than the code that sets them.
 */
@BindEventBus
class MemberOpenDialog : BaseDialogFragment() {

    /**
     * Plans in card order: index 0 fills the month card, 1 the year card and 2 the lifetime card.
     * It is set only when plan details arrive, so the click handlers check isInitialized before
     * reading it.
     */
    lateinit var vipList: List<MemberDetailBean>
    /**
     * Plan id sent with the purchase request; it stays 0 until the details arrive and the first
     * plan is chosen by default.
     */
    var selectedMemberId = 0
    /**
     * 0 picks WeChat and 1 picks Alipay; the pay click and the order callback both branch on it.
     */
    var payType = DEFAULT_PAY_TYPE
    /**
     * -1 until an order arrives; after that it is the id passed to checkOrderState by the Alipay
     * result handler and by orderPaySuccess.
     */
    var orderId: Long = -1L
    /**
     * Null until onCreateView runs; the callbacks and highlight helpers that may run before then
     * return early.
     */
    var binding: MemberOpenBinding? = null
    /**
     * The what code of the message that carries an Alipay result map from the worker thread to
     * payHandler.
     */
    val PAY_RESULT_WHAT = 1

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the dialog. The Alipay worker thread posts its result here, so the progress dialog,
     * toast and view model calls happen on that thread instead.
     */
    @SuppressLint("HandlerLeak")
    val payHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                PAY_RESULT_WHAT -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    val resultInfo: String = payResult.result
                    val resultStatus: String = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Shows the progress dialog while the server confirms the order; the
                        // vipState callback dismisses it.
                        ProgressDialogFragment.ProgressDialogManager.show(childFragmentManager)
                        viewModel.checkOrderState(orderId)
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 8000 takes the same path as 9000: the order state is asked of the server
                        // rather than settled here.
                        ProgressDialogFragment.ProgressDialogManager.show(childFragmentManager)
                        viewModel.checkOrderState(orderId)
                    } else {
                        // Any other status, including an empty one, is reported as a failed
                        // payment.
                        ProgressDialogFragment.ProgressDialogManager.dismiss()
                        requireContext().showToast("支付失败")
                    }
                }
            }
        }
    }
    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * Scoped to this fragment, so the three states observed in onCreate and the launches from the
     * click handlers share one instance for the dialog's life.
     */
    val viewModel by viewModels<MemberViewModel>()

    /**
     * Called once the server confirms VIP, just before the dialog dismisses itself.
     */
    var dismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.apply {
            // Starts loading the plan list into memberDetailsState; the results come back through
            // the observers registered below.
            launch(memberDetailsState, VipDetailFetcher(this, null))

            // Each state gets its own CallbackHolder and MainScope. The success callback is set
            // here, and the loading, error, empty and refresh observers receive the same holder
            // and scope.
            val memberDetailsCallbacks = CallbackHolder<List<MemberDetailBean>>(0)
            val memberDetailsScope = MainScope()
            memberDetailsScope.launch {
                // Assigned inside a launched coroutine. The observer reads it with a safe call, so
                // a value that arrives before the assignment is dropped.
                memberDetailsCallbacks.successCallback = success@{ data ->
                    vipList = data ?: mutableListOf()
                    // vipList is kept even when there is no view, so later plan clicks still work,
                    // but the cards are filled only when the binding exists.
                    val binding = binding ?: return@success

                    // The first card starts out selected, which matches the selectedMemberId set
                    // on the next line.
                    highlightFirstPlan(true)
                    // Indexes 0, 1 and 2 are read below, so the list must hold at least three
                    // plans, in month, year, lifetime order.
                    selectedMemberId = vipList[0].id
                    val month = vipList[0]
                    // The paid price falls back to the original price. For example, presentAmount
                    // 1800 shows as 18.0, and originalAmount 3000 shows as 30.0 in the
                    // struck-through field.
                    if (month.nowPrice != null) {
                        binding.monthPrice.text = month.nowPrice.toString()
                    } else {
                        binding.monthPrice.text = month.price.toString()
                    }
                    binding.monthOriginalPrice.text = month.price.toString()
                    binding.monthPriceLabel.text = month.vipTitle
                    binding.monthDiscount.text = month.sloganLeft
                    binding.monthTopText.text = month.sloganRight
                    val year = vipList[1]
                    if (year.nowPrice != null) {
                        binding.yearPrice.text = year.nowPrice.toString()
                    } else {
                        binding.yearPrice.text = year.price.toString()
                    }
                    binding.yearOriginalPrice.text = year.price.toString()
                    binding.yearPriceLabel.text = year.vipTitle
                    binding.yearDiscount.text = year.sloganLeft
                    binding.yearTopText.text = year.sloganRight
                    val lifetime = vipList[2]
                    if (lifetime.nowPrice != null) {
                        binding.lifePrice.text = lifetime.nowPrice.toString()
                    } else {
                        binding.lifePrice.text = lifetime.price.toString()
                    }
                    binding.lifeOriginalPrice.text = lifetime.price.toString()
                    binding.lifePriceLabel.text = lifetime.vipTitle
                    binding.lifeDiscount.text = lifetime.sloganLeft
                    binding.lifeTopText.text = lifetime.sloganRight
                }
            }
            // Observed with the fragment, not its view, as the lifecycle owner, so updates can
            // arrive while binding is still null.
            memberDetailsState.observe(this@MemberOpenDialog, Observer { data ->
                memberDetailsScope.launch { memberDetailsCallbacks.successCallback?.invoke(data) }
            })
            memberDetailsState.loadingState.observe(this@MemberOpenDialog, LoadingStateObserver(memberDetailsScope, memberDetailsCallbacks))
            memberDetailsState.errorState.observe(this@MemberOpenDialog, ErrorStateObserver(memberDetailsScope, memberDetailsCallbacks))
            memberDetailsState.emptyState.observe(this@MemberOpenDialog, EmptyStateObserver(memberDetailsScope, memberDetailsCallbacks))
            memberDetailsState.refreshState.observe(this@MemberOpenDialog, RefreshStateObserver(memberDetailsScope, memberDetailsCallbacks))

            // The result of the order request, which carries the order id and the pay parameters
            // for the chosen channel.
            val payOrderCallbacks = CallbackHolder<PayOrderBean>(0)
            val payOrderScope = MainScope()
            payOrderScope.launch {
                payOrderCallbacks.successCallback = success@{ data ->
                    if (data == null) return@success
                    // Saved before payment starts so that the later order-state checks can use it.
                    orderId = data.payOrderId
                    // payType is read when the order arrives, not when the pay button was tapped.
                    if (payType == 0) {
                        // 跳转微信支付
                        with(data) {
                            // Maps the order's fields onto a WeChat PayReq; extPackage becomes
                            // packageValue.
                            PayReq().apply {
                                appId = data.appId
                                partnerId = data.partnerId
                                prepayId = data.prepayId
                                packageValue = data.extPackage
                                nonceStr = data.nonceStr
                                timeStamp = data.timeStamp
                                sign = data.sign
                                // Echoed in WeChat's answer, as payWithWechat sends it.
                                extData = data.payOrderId.toString()
                            }
                        }.also {
                            // Hands the request to the WeChat app; the payment result does not
                            // come back through this call.
                            CylaDorApp.wxApi.sendReq(it)
                        }
                    } else {
                        // 跳转支付宝支付
                        Thread(Runnable {
                            // 构造PayTask 对象
                            val payTask = PayTask(requireActivity())
                            // 调用支付接口，获取支付结果
                            val payResult = payTask.payV2(data.sign, true)
                            // payV2 blocks until the user finishes in Alipay, which is why it runs
                            // on its own thread, and it is given the order's sign field as its
                            // order string. Its result map travels to payHandler inside this
                            // Message.
                            val msg = Message().apply {
                                what = PAY_RESULT_WHAT
                                obj = payResult
                            }
                            payHandler.sendMessage(msg)
                        }).start()
                    }
                }
            }
            payOrderState.observe(this@MemberOpenDialog, Observer { data ->
                payOrderScope.launch { payOrderCallbacks.successCallback?.invoke(data) }
            })
            payOrderState.loadingState.observe(this@MemberOpenDialog, LoadingStateObserver(payOrderScope, payOrderCallbacks))
            payOrderState.errorState.observe(this@MemberOpenDialog, ErrorStateObserver(payOrderScope, payOrderCallbacks))
            payOrderState.emptyState.observe(this@MemberOpenDialog, EmptyStateObserver(payOrderScope, payOrderCallbacks))
            payOrderState.refreshState.observe(this@MemberOpenDialog, RefreshStateObserver(payOrderScope, payOrderCallbacks))

            // The result of the VIP check after payment; true means the order is confirmed.
            val vipCallbacks = CallbackHolder<Boolean>(0)
            val vipScope = MainScope()
            vipScope.launch {
                // Any result dismisses the progress dialog. Only true on a fragment that is still
                // added closes the purchase dialog, and dismissCallback runs first.
                vipCallbacks.successCallback = { data ->
                    ProgressDialogFragment.ProgressDialogManager.dismiss()
                    if (data == true && isAdded) {
                        dismissCallback?.invoke()
                        dismissDialog()
                    }
                }
            }
            vipState.observe(this@MemberOpenDialog, Observer { data ->
                vipScope.launch { vipCallbacks.successCallback?.invoke(data) }
            })
            vipState.loadingState.observe(this@MemberOpenDialog, LoadingStateObserver(vipScope, vipCallbacks))
            vipState.errorState.observe(this@MemberOpenDialog, ErrorStateObserver(vipScope, vipCallbacks))
            vipState.emptyState.observe(this@MemberOpenDialog, EmptyStateObserver(vipScope, vipCallbacks))
            vipState.refreshState.observe(this@MemberOpenDialog, RefreshStateObserver(vipScope, vipCallbacks))
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_member_open, container, false)
        // Views are looked up by hand into MemberOpenBinding. missingId always holds the id
        // currently being looked up, so when a lookup returns null the run block exits and the
        // exception below names that id. For example, a layout without R.id.desc leaves missingId
        // at R.id.desc.
        var missingId = R.id.alipay
        run bind@{
            val alipay = ViewBindings.findChildViewById<TextView>(view, R.id.alipay) ?: return@bind
            missingId = R.id.alipayContainer
            val alipayContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.alipayContainer) ?: return@bind
            missingId = R.id.alipay_select
            val alipaySelect = ViewBindings.findChildViewById<ImageView>(view, R.id.alipay_select) ?: return@bind
            missingId = R.id.bg
            val bg = ViewBindings.findChildViewById<View>(view, R.id.bg) ?: return@bind
            missingId = R.id.close
            val close = ViewBindings.findChildViewById<ImageView>(view, R.id.close) ?: return@bind
            missingId = R.id.desc
            val desc = ViewBindings.findChildViewById<TextView>(view, R.id.desc) ?: return@bind
            missingId = R.id.hot_label
            val hotLabel = ViewBindings.findChildViewById<ImageView>(view, R.id.hot_label) ?: return@bind
            missingId = R.id.life_discount
            val lifeDiscount = ViewBindings.findChildViewById<TextView>(view, R.id.life_discount) ?: return@bind
            missingId = R.id.life_original_price
            val lifeOriginalPrice = ViewBindings.findChildViewById<TextView>(view, R.id.life_original_price) ?: return@bind
            missingId = R.id.life_price
            val lifePrice = ViewBindings.findChildViewById<TextView>(view, R.id.life_price) ?: return@bind
            missingId = R.id.life_price_container
            val lifePriceContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.life_price_container) ?: return@bind
            missingId = R.id.life_price_label
            val lifePriceLabel = ViewBindings.findChildViewById<TextView>(view, R.id.life_price_label) ?: return@bind
            missingId = R.id.life_top_text
            val lifeTopText = ViewBindings.findChildViewById<TextView>(view, R.id.life_top_text) ?: return@bind
            missingId = R.id.member_pay
            val memberPay = ViewBindings.findChildViewById<TextView>(view, R.id.member_pay) ?: return@bind
            missingId = R.id.member_price_container
            val memberPriceContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.member_price_container) ?: return@bind
            missingId = R.id.month_discount
            val monthDiscount = ViewBindings.findChildViewById<TextView>(view, R.id.month_discount) ?: return@bind
            missingId = R.id.month_original_price
            val monthOriginalPrice = ViewBindings.findChildViewById<TextView>(view, R.id.month_original_price) ?: return@bind
            missingId = R.id.month_price
            val monthPrice = ViewBindings.findChildViewById<TextView>(view, R.id.month_price) ?: return@bind
            missingId = R.id.month_price_container
            val monthPriceContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.month_price_container) ?: return@bind
            missingId = R.id.month_price_label
            val monthPriceLabel = ViewBindings.findChildViewById<TextView>(view, R.id.month_price_label) ?: return@bind
            missingId = R.id.month_top_text
            val monthTopText = ViewBindings.findChildViewById<TextView>(view, R.id.month_top_text) ?: return@bind
            // The title id comes from the banner library's R class, not from the app's.
            missingId = com.youth.banner.R.id.title
            val title = ViewBindings.findChildViewById<TextView>(view, com.youth.banner.R.id.title) ?: return@bind
            missingId = R.id.wechat
            val wechat = ViewBindings.findChildViewById<TextView>(view, R.id.wechat) ?: return@bind
            missingId = R.id.wechatContainer
            val wechatContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.wechatContainer) ?: return@bind
            missingId = R.id.wechat_select
            val wechatSelect = ViewBindings.findChildViewById<ImageView>(view, R.id.wechat_select) ?: return@bind
            missingId = R.id.year_discount
            val yearDiscount = ViewBindings.findChildViewById<TextView>(view, R.id.year_discount) ?: return@bind
            missingId = R.id.year_original_price
            val yearOriginalPrice = ViewBindings.findChildViewById<TextView>(view, R.id.year_original_price) ?: return@bind
            missingId = R.id.year_price
            val yearPrice = ViewBindings.findChildViewById<TextView>(view, R.id.year_price) ?: return@bind
            missingId = R.id.year_price_container
            val yearPriceContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.year_price_container) ?: return@bind
            missingId = R.id.year_price_label
            val yearPriceLabel = ViewBindings.findChildViewById<TextView>(view, R.id.year_price_label) ?: return@bind
            missingId = R.id.year_top_text
            val yearTopText = ViewBindings.findChildViewById<TextView>(view, R.id.year_top_text) ?: return@bind
            // The binding needs the root to be a ConstraintLayout; the cast throws if it is not.
            val root = view as ConstraintLayout
            binding = MemberOpenBinding(
                root, alipay, alipayContainer, alipaySelect,
                bg, close, desc, hotLabel, lifeDiscount,
                lifeOriginalPrice, lifePrice, lifePriceContainer, lifePriceLabel, lifeTopText,
                memberPay, memberPriceContainer, monthDiscount, monthOriginalPrice, monthPrice,
                monthPriceContainer, monthPriceLabel, monthTopText, title, wechat,
                wechatContainer, wechatSelect, yearDiscount, yearOriginalPrice, yearPrice,
                yearPriceContainer, yearPriceLabel, yearTopText
            )
            // Returning here skips the throw, so the throw is reached only when the run block was
            // left early.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // Strikes through the three original prices.
            monthOriginalPrice.paintFlags = monthOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            yearOriginalPrice.paintFlags = monthOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            lifeOriginalPrice.paintFlags = monthOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // WeChat is preselected to match DEFAULT_PAY_TYPE 0; the two container listeners keep
            // the selection marks in step with payType.
            wechatSelect.isSelected = true
            wechatContainer.setOnClickListener {
                payType = 0
                wechatSelect.isSelected = true
                alipaySelect.isSelected = false
            }
            alipayContainer.setOnClickListener {
                payType = 1
                alipaySelect.isSelected = true
                wechatSelect.isSelected = false
            }
            // Every tap below goes through clickWithTrigger, which drops a repeat tap on the same
            // view within 300 ms.
            close.clickWithTrigger(300L) {
                dismissDialog()
            }

            monthPriceContainer.clickWithTrigger(300L) {
                // Plans can be chosen only after the list arrives; before that, taps are ignored
                // and selectedMemberId stays 0.
                if (!this@MemberOpenDialog::vipList.isInitialized) return@clickWithTrigger
                selectedMemberId = vipList[0].id
                highlightFirstPlan(true)
                highlightSecondPlan(false)
                highlightThirdPlan(false)
            }

            yearPriceContainer.clickWithTrigger(300L) {
                if (!this@MemberOpenDialog::vipList.isInitialized) return@clickWithTrigger
                selectedMemberId = vipList[1].id
                highlightFirstPlan(false)
                highlightSecondPlan(true)
                highlightThirdPlan(false)
            }

            lifePriceContainer.clickWithTrigger(300L) {
                if (!this@MemberOpenDialog::vipList.isInitialized) return@clickWithTrigger
                selectedMemberId = vipList[2].id
                highlightFirstPlan(false)
                highlightSecondPlan(false)
                highlightThirdPlan(true)
            }

            memberPay.clickWithTrigger(300L) {
                // With an empty user token, this shows DialogHelper, tagged with the current time,
                // and stops; no order is requested.
                if (AppSettings.getUserToken().isEmpty()) {
                    DialogHelper().show(childFragmentManager, System.currentTimeMillis().toString())
                    return@clickWithTrigger
                }
                // The app for the chosen channel must be installed before any order is requested.
                if (payType == 0 && !CylaDorApp.wxApi.isWXAppInstalled) {
                    requireContext().showToast("您暂未安装微信")
                    return@clickWithTrigger
                }
                if (payType == 1 && !requireContext().isAlipayInstalled()) {
                    requireContext().showToast("您暂未安装支付宝")
                    return@clickWithTrigger
                }
                // Dismissed by the vipState callback or by the failure branch of payHandler.
                ProgressDialogFragment.ProgressDialogManager.show(childFragmentManager)
                // The result lands in payOrderState, which onCreate observes to start the WeChat
                // or Alipay payment.
                viewModel.launch(viewModel.payOrderState, BuyVipContinuation(viewModel, selectedMemberId, payType, null))
            }
        }
    }

    /**
     * Holds the default pay type and the card highlight helpers. The helpers are private
     * extensions on the dialog, so they can read its binding and resources but can be called only
     * from this file.
     */
    companion object {
        const val DEFAULT_PAY_TYPE = 0

        /**
         * Styles the month card as selected or not. Selected gets member_price_bg, dp_120 height,
         * no discount tint and color_722F06 text. Unselected gets member_price_normal_bg, dp_100
         * height, a color_FCF5EB discount tint and color_242424 text. It returns quietly when
         * there is no binding.
         */
        private fun MemberOpenDialog.highlightFirstPlan(isSelect: Boolean) {
            val binding = binding ?: return
            val lp = binding.monthPriceContainer.layoutParams
            if (isSelect) {
                binding.monthPriceContainer.background = resources.getDrawable(R.drawable.member_price_bg)
                lp.height = R.dimen.dp_120.dimenToPixelSize()
                binding.monthDiscount.backgroundTintList = null
                binding.monthPrice.setTextColor(resources.getColor(R.color.color_722F06))
                binding.monthPriceLabel.setTextColor(resources.getColor(R.color.color_722F06))
                binding.monthOriginalPrice.setTextColor(resources.getColor(R.color.color_722F06))
                binding.monthDiscount.setTextColor(resources.getColor(R.color.color_722F06))
                binding.monthTopText.setTextColor(resources.getColor(R.color.color_722F06))
            } else {
                binding.monthPriceContainer.background = resources.getDrawable(R.drawable.member_price_normal_bg)
                lp.height = R.dimen.dp_100.dimenToPixelSize()
                binding.monthDiscount.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.color_FCF5EB))
                binding.monthPrice.setTextColor(resources.getColor(R.color.color_242424))
                binding.monthPriceLabel.setTextColor(resources.getColor(R.color.color_242424))
                binding.monthOriginalPrice.setTextColor(resources.getColor(R.color.color_242424))
                binding.monthDiscount.setTextColor(resources.getColor(R.color.color_242424))
                binding.monthTopText.setTextColor(resources.getColor(R.color.color_242424))
            }
            // Reassigning layoutParams makes the new height take effect, since setting it requests
            // a layout and changing lp alone does not.
            binding.monthPriceContainer.layoutParams = lp
        }

        /**
         * Same styling as highlightFirstPlan, applied to the year card's views.
         */
        private fun MemberOpenDialog.highlightSecondPlan(isSelect: Boolean) {
            val binding = binding ?: return
            val lp = binding.yearPriceContainer.layoutParams
            if (isSelect) {
                binding.yearPriceContainer.background = resources.getDrawable(R.drawable.member_price_bg)
                lp.height = R.dimen.dp_120.dimenToPixelSize()
                binding.yearDiscount.backgroundTintList = null
                binding.yearPrice.setTextColor(resources.getColor(R.color.color_722F06))
                binding.yearPriceLabel.setTextColor(resources.getColor(R.color.color_722F06))
                binding.yearOriginalPrice.setTextColor(resources.getColor(R.color.color_722F06))
                binding.yearDiscount.setTextColor(resources.getColor(R.color.color_722F06))
                binding.yearTopText.setTextColor(resources.getColor(R.color.color_722F06))
            } else {
                binding.yearPriceContainer.background = resources.getDrawable(R.drawable.member_price_normal_bg)
                lp.height = R.dimen.dp_100.dimenToPixelSize()
                binding.yearDiscount.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.color_FCF5EB))
                binding.yearPrice.setTextColor(resources.getColor(R.color.color_242424))
                binding.yearPriceLabel.setTextColor(resources.getColor(R.color.color_242424))
                binding.yearOriginalPrice.setTextColor(resources.getColor(R.color.color_242424))
                binding.yearDiscount.setTextColor(resources.getColor(R.color.color_242424))
                binding.yearTopText.setTextColor(resources.getColor(R.color.color_242424))
            }
            binding.yearPriceContainer.layoutParams = lp
        }

        /**
         * Same styling, applied to the lifetime card; the click handlers pass true to exactly one
         * of the three helpers.
         */
        private fun MemberOpenDialog.highlightThirdPlan(isSelect: Boolean) {
            val binding = binding ?: return
            val lp = binding.lifePriceContainer.layoutParams
            if (isSelect) {
                binding.lifePriceContainer.background = resources.getDrawable(R.drawable.member_price_bg)
                lp.height = R.dimen.dp_120.dimenToPixelSize()
                binding.lifeDiscount.backgroundTintList = null
                binding.lifeDiscount.setTextColor(resources.getColor(R.color.color_722F06))
                binding.lifePrice.setTextColor(resources.getColor(R.color.color_722F06))
                binding.lifePriceLabel.setTextColor(resources.getColor(R.color.color_722F06))
                binding.lifeOriginalPrice.setTextColor(resources.getColor(R.color.color_722F06))
                binding.lifeTopText.setTextColor(resources.getColor(R.color.color_722F06))
            } else {
                binding.lifePriceContainer.background = resources.getDrawable(R.drawable.member_price_normal_bg)
                lp.height = R.dimen.dp_100.dimenToPixelSize()
                binding.lifeDiscount.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.color_FCF5EB))
                binding.lifeDiscount.setTextColor(resources.getColor(R.color.color_242424))
                binding.lifePrice.setTextColor(resources.getColor(R.color.color_242424))
                binding.lifePriceLabel.setTextColor(resources.getColor(R.color.color_242424))
                binding.lifeOriginalPrice.setTextColor(resources.getColor(R.color.color_242424))
                binding.lifeTopText.setTextColor(resources.getColor(R.color.color_242424))
            }
            binding.lifePriceContainer.layoutParams = lp
        }
    }

    /**
     * Runs when a PaySuccessEvent is posted on EventBus; it shows a new progress dialog and asks
     * the server for the state of the order saved in orderId.
     */
    @Subscribe
    fun orderPaySuccess(event: PaySuccessEvent) {
        // A fresh ProgressDialogFragment is stored in the shared instance field and shown on this
        // dialog's child manager, tagged with the current time.
        ProgressDialogFragment.instance = ProgressDialogFragment()
        // Held weakly, so the shared managerRef field does not keep this dialog's fragment manager
        // alive.
        ProgressDialogFragment.managerRef = WeakReference(childFragmentManager)
        val manager = ProgressDialogFragment.managerRef?.get()
        if (manager != null) {
            ProgressDialogFragment.instance?.show(manager, System.currentTimeMillis().toString())
        }
        // The answer reaches vipState, whose callback dismisses the progress dialog and, on true,
        // closes this one.
        viewModel.checkOrderState(orderId)
    }
}

/**
 * The plan's amounts (in cents) and texts under the names the cards read: the price paid, the
 * struck-through price, the plan name, the activity label and the discount.
 */
private val MemberDetailBean.nowPrice: Float? get() = presentAmount / 100f
private val MemberDetailBean.price: Float get() = originalAmount / 100f
private val MemberDetailBean.vipTitle: String get() = vipName
private val MemberDetailBean.sloganLeft: String get() = activityName
private val MemberDetailBean.sloganRight: String get() = discount

// 在间隔时间内忽略重复点击
private inline fun View.clickWithTrigger(time: Long, crossinline block: () -> Unit) {
    // The wait is tracked per view: getLastClickTime and setLastClickTime are called on the view
    // that receives the click.
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // A click runs only when more than time ms have passed since the last accepted click. With
        // time 300 and a click accepted at 1000 ms, a click at 1200 is dropped (200 is not over
        // 300) and one at 1400 runs (400 is). Checkable views skip the wait, and dropped clicks
        // leave the stored time unchanged.
        if (currentTimeMillis - getLastClickTime() > time || this is Checkable) {
            setLastClickTime(currentTimeMillis)
            block()
        }
    }
}
