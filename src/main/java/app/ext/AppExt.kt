/*
 * Gathers app-wide helpers: dimension conversion through the application instance's resources, a
 * coroutine file download, GMT date formatting, login and VIP gating, click throttling and the
 * start of a WeChat payment. requireLogin reads login and VIP state from AppSettings through
 * isLoggedIn and isVip, then picks which dialog to show. singleClick and the last-click accessors
 * share one per-view timestamp held by the lastClickTime property. downloadFile must be called
 * from a coroutine and does its work on the IO dispatcher.
 */
package app.ext

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.common.AppSettings
import app.network.ApiServices
import app.selector.DialogHelper
import com.pelvivel.app.cylador.CylaDorApp
import com.pelvivel.app.cylador.data.bean.PayOrderBean
import com.pelvivel.app.cylador.ui.member.MemberActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import app.dialog.PurchaseListener
import app.dialog.PurchaseVipDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Buffer
import okio.sink
import app.member.MemberOpenDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.SimpleTimeZone

//把px转换成dp
fun pxToDp(pxId: Int): Int {
    // Reads a dimension resource in pixels, divides by the system display density, and adds 0.5
    // before truncating so the result rounds: 50 px at density 3 gives 16.67 + 0.5, so 17.
    val res = CylaDorApp.instance.resources
    val px = res.getDimension(pxId)
    val dp = px / Resources.getSystem().displayMetrics.density
    return (dp + 0.5f).toInt()
}

/**
 * Returns the framework-rounded integer pixel size, where pxToDp converts to dp instead.
 */
fun dimenToPixelSize(dimenId: Int): Int {
    val res = CylaDorApp.instance.resources
    return res.getDimensionPixelSize(dimenId)
}

/**
 * The JvmName keeps this receiver form from clashing on the JVM with the top-level function of the
 * same name and Int parameter.
 */
@JvmName("dimenIdToPixelSize")
fun Int.dimenToPixelSize(): Int = dimenToPixelSize(this)

/** A dimension resource in pixels, unrounded. */
fun dimen(dimenId: Int): Float = CylaDorApp.instance.resources.getDimension(dimenId)

/**
 * 下载文件
 * @param downloadUrl 文件链接地址
 * @param downloadDir 下载保存路径，为空时保存到 内部存储/Android/data/应用包名/files目录
 * */
suspend fun downloadFile(downloadUrl: String, downloadDir: String): String {
    return withContext(Dispatchers.IO) {
        val dir = File(downloadDir)
        if (!dir.exists()) dir.mkdirs()
        //目录为空时使用应用外部文件目录
        val filePath = downloadDir.ifEmpty { CylaDorApp.instance.getExternalFilesDir(null)!!.path }

        // The name is the last path segment with any query removed, so .../a/b.apk?x=1 gives
        // b.apk.
        val fileName = if (downloadUrl.contains("?")) {
            downloadUrl.split("?")[0].split("/").last()
        } else {
            downloadUrl.split("/").last()
        }
        // okio's sink truncates an existing file of that name, so a repeat download replaces it.
        val file = File("$filePath/$fileName")
        val responseBody = ApiServices.cylaDorService.downloadFile(downloadUrl)

        // Copies at most 2048 bytes per read until the source reports -1 at end of stream; use
        // closes both ends even when the copy throws.
        responseBody.source().use { source ->
            file.sink().use { sink ->
                val buffer = Buffer()
                while (true) {
                    val read = source.read(buffer, 2048L)
                    if (read == -1L) break
                    sink.write(buffer, read)
                }
                sink.flush()
            }
        }
        file.path
    }
}

fun formatDate(date: Long, pattern: String): String {
    // The zone is fixed to zero offset, so the output ignores the device zone: 3600000 with HH:mm
    // gives 01:00, which also suits formatting durations.
    val sdf = SimpleDateFormat(pattern, Locale.CHINA)
    sdf.timeZone = SimpleTimeZone(0, "GMT")
    return sdf.format(date)
}

/**
 * Renamed on the JVM for the same reason as dimenIdToPixelSize, since both forms take a long and a
 * String.
 */
@JvmName("formatEpoch")
fun Long.formatDate(pattern: String): String = formatDate(this, pattern)

fun Context.isAlipayInstalled(): Boolean {
    val uri = Uri.parse("alipays://platformapi/startApp")
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // Reports whether any installed activity can open the Alipay scheme URI; if nothing resolves,
    // the app is treated as absent.
    val componentName = intent.resolveActivity(packageManager)
    return componentName != null
}

fun isLoggedIn(): Boolean = AppSettings.getUserToken().isNotEmpty()

/**
 * Only the exact text "1" counts as VIP.
 */
fun isVip(): Boolean = AppSettings.getUser().vipTag == "1"

//检查登录
fun FragmentActivity.requireLogin(vipType: Int, callback: () -> Unit) {
    // Runs callback only when the user is logged in and, for a nonzero vipType, is a VIP or closes
    // the purchase dialog. A logged-out user gets the login dialog and callback never runs. All
    // three dialogs use the tag checked here, so while any one of them is showing, another call
    // shows nothing.
    if (!isLoggedIn()) {
        if (supportFragmentManager.findFragmentByTag("tag_login_dialog") == null) {
            DialogHelper().show(supportFragmentManager, "tag_login_dialog")
        }
    } else {
        // vipType 0 marks content open to any logged-in user.
        if (vipType == 0) {
            callback()
        } else {
            if (isVip()) {
                callback()
            } else {
                val tag = "tag_login_dialog"
                if (supportFragmentManager.findFragmentByTag(tag) == null) {
                    // vipType 2 shows the member-open dialog, whose dismiss callback does nothing,
                    // so callback is not run on that path; any other nonzero type shows the
                    // purchase dialog for that type.
                    if (vipType == 2) {
                        val tempDialog = MemberOpenDialog().apply {
                            dismissCallback = {}
                        }
                        tempDialog.show(supportFragmentManager, tag)
                    } else {
                        val tempDialog = PurchaseVipDialog.newInstance(vipType)
                        // Buying dismisses the dialog and opens MemberActivity without running
                        // callback; closing dismisses it and runs callback, letting the action go
                        // ahead.
                        tempDialog.listener = object: PurchaseListener {
                            override fun onPurchaseClick() {
                                tempDialog.dismissDialog()
                                MemberActivity.start(this@requireLogin)
                            }

                            override fun onPurchaseClose() {
                                tempDialog.dismissDialog()
                                callback()
                            }
                        }
                        tempDialog.show(supportFragmentManager, tag)
                    }
                }
            }
        }
    }
}

/** Runs block on a click, ignoring clicks within time ms of the last one run (Checkable views never wait). */
fun View.singleClick(time: Long, block: () -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        // lastClickTime starts at 0, so a first click runs for any realistic time. With time 500,
        // clicks at 1000 and 1300 run only once, and a click at 1600 runs again because 600
        // exceeds 500.
        if (now - lastClickTime > time || this is Checkable) {
            lastClickTime = now
            block()
        }
    }
}

/** The view's last accepted click time, as the Kotlin click listeners read and write it. */
fun View.getLastClickTime(): Long = lastClickTime

/**
 * Overwrites the timestamp that singleClick compares against, for example to block or allow the
 * next click.
 */
fun View.setLastClickTime(time: Long) {
    lastClickTime = time
}

/** Toast from Java-style two-argument calls. */
fun showToast(context: Context, message: String) = context.showToast(message)

/** Loads url into this view with the app's usual placeholder and cache options. */
fun ImageView.loadImage(context: Context, url: String) = GlideExtKt.loadImage(this, context, url, 0, false, 12)

/**
 * Copies the server-built order fields into a PayReq and hands it to the app's WeChat API; extData
 * carries the order id as text. When WeChat isn't installed, only a toast is shown.
 */
fun Context.payWithWechat(bean: PayOrderBean) {
    if (CylaDorApp.wxApi.isWXAppInstalled) {
        val req = PayReq()
        req.appId = bean.appId
        req.partnerId = bean.partnerId
        req.prepayId = bean.prepayId
        req.packageValue = bean.extPackage
        req.nonceStr = bean.nonceStr
        req.timeStamp = bean.timeStamp
        req.sign = bean.sign
        req.extData = bean.payOrderId.toString()
        CylaDorApp.wxApi.sendReq(req)
    } else {
        showToast("您暂未安装微信")
    }
}
