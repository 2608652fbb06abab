/*
 * Builds a toolbar from an inflated layout with back icon, back text, title, subtitle icon and
 * subtitle views. The constructor stores the resource ids given as XML attributes. onFinishInflate
 * later shows each view that has an id and hides the rest, so the attributes take effect only for
 * views inflated from XML. Tapping the back icon closes the hosting Activity and ignores repeat
 * taps within 300 ms.
 */
package com.pelvivel.app.cylador.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ext.lastClickTime
import app.ext.setGone as gone
import app.ext.setVisible as visible
import app.ui2.DetectDialogBinding
import androidx.viewbinding.ViewBindings
import com.pelvora.funcutout.R

class AppToolBar(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs) {

  private val binding: DetectDialogBinding

  var backIconResId: Int = 0
  var backTextResId: Int = 0
  var titleResId: Int = 0
  var subTitleIconResId: Int = 0
  var subTitleResId: Int = 0

  init {
    // Inflated with attachToRoot false and then added by hand, so the inflated root itself comes
    // back for binding.
    val view = LayoutInflater.from(context).inflate(
      R.layout.include_toolbar, this, false
    )
    addView(view)
    binding = bindToolbar(view)
    if (attrs != null) {
      // Attributes are read by styleable index, with the title at 4 and the subtitle icon at 2. A
      // result of 0 means the attribute is unset, and onFinishInflate then hides that view.
      val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppToolBar)
      backIconResId = typedArray.getResourceId(0, 0)
      backTextResId = typedArray.getResourceId(1, 0)
      titleResId = typedArray.getResourceId(4, 0)
      subTitleIconResId = typedArray.getResourceId(2, 0)
      subTitleResId = typedArray.getResourceId(3, 0)
      typedArray.recycle()
    }
  }

  // 查找工具栏的子 view，缺少任何一个都会抛出异常
  private fun bindToolbar(view: View): DetectDialogBinding {
    // missingId is set to the id being looked up before each lookup in this fixed order, so when
    // one returns null the exception names the first absent view.
    var missingId = R.id.iv_back
    val ivBack = ViewBindings.findChildViewById<View>(view, R.id.iv_back) as ImageView?
    if (ivBack != null) {
      missingId = R.id.iv_sub_title
      val ivSubTitle = ViewBindings.findChildViewById<View>(view, R.id.iv_sub_title) as ImageView?
      if (ivSubTitle != null) {
        missingId = R.id.tv_back
        val tvBack = ViewBindings.findChildViewById<View>(view, R.id.tv_back) as TextView?
        if (tvBack != null) {
          missingId = R.id.tv_sub_title
          val tvSubTitle = ViewBindings.findChildViewById<View>(view, R.id.tv_sub_title) as TextView?
          if (tvSubTitle != null) {
            missingId = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<View>(view, R.id.tv_title) as TextView?
            if (tvTitle != null) {
              // The inflated root must be a ConstraintLayout, or this cast fails.
              return DetectDialogBinding(view as ConstraintLayout, ivBack, ivSubTitle, tvBack, tvSubTitle, tvTitle)
            }
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    if (backIconResId != 0) {
      binding.ivBack.visible()
      binding.ivBack.setImageResource(backIconResId)
    } else {
      binding.ivBack.gone()
    }
    if (backTextResId != 0) {
      binding.tvBack.visible()
      binding.tvBack.setText(backTextResId)
    } else {
      binding.tvBack.gone()
    }
    if (titleResId != 0) {
      binding.tvTitle.visible()
      binding.tvTitle.setText(titleResId)
    } else {
      binding.tvTitle.gone()
    }
    if (subTitleIconResId != 0) {
      binding.ivSubTitle.visible()
      binding.ivSubTitle.setImageResource(subTitleIconResId)
    } else {
      binding.ivSubTitle.gone()
    }
    if (subTitleResId != 0) {
      binding.tvSubTitle.visible()
      binding.tvSubTitle.setText(subTitleResId)
    } else {
      binding.tvSubTitle.gone()
    }

    // Tapping the back icon goes through the throttle below, which compares against the back
    // icon's own last click time.
    binding.ivBack.setOnClickListener(
      ThrottledClickListener(binding.ivBack, 300L, this)
    )

  }

  /**
   * Hands the view to the caller for any setup; its visibility stays as onFinishInflate left it.
   */
  fun setBackIcon(block: (ImageView) -> Unit) {
    block(binding.ivBack)
  }

  fun setSubTitleIcon(block: (ImageView) -> Unit) {
    block(binding.ivSubTitle)
  }

  /**
   * Makes the title visible even when a missing title attribute hid it at inflation.
   */
  fun setTitle(title:String){
    binding.tvTitle.visible()
    binding.tvTitle.text = title
  }

  fun setTitle(@StringRes title:Int){
    binding.tvTitle.visible()
    binding.tvTitle.setText(title)
  }

  class ThrottledClickListener(
    private val clickedView: View,
    private val minInterval: Long,
    private val toolBar: AppToolBar
  ) : View.OnClickListener {

    override fun onClick(view: View) {
      // 判断是否处于被禁用时间内
      val currentTime = System.currentTimeMillis()
      // Time since the last accepted click on this view. For example, with minInterval 300 and a
      // last click at 1000, a tap at 1200 gives 200 and is ignored, while a tap at 1350 gives 350
      // and is accepted.
      val disableTime = currentTime - clickedView.lastClickTime
      // Checkable views skip the interval check, and the stored time updates only when a click is
      // accepted.
      if (disableTime > minInterval || clickedView is Checkable) { //距上次点击超过minInterval或者view可以选中代表可以点击
        clickedView.lastClickTime = currentTime
        // The Activity is finished only when the toolbar's context is itself an Activity;
        // otherwise an accepted click does nothing.
        if(toolBar.context is Activity){
          (toolBar.context as Activity).finish()
        }
      }
    }
  }

}
