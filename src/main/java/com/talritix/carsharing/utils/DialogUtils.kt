/*
 * Builds preconfigured Dialog objects without showing them. There are two centred variants, one
 * from a data-binding root and one from a layout id, plus a bottom-anchored variant with a window
 * animation and a loading dialog. The first three repeat the same steps: set the content, scale
 * the window width from the screen width, set gravity, and tie outside-touch and back-key
 * dismissal to one flag. A change to any of these steps has to be made in each of them.
 */
package com.talritix.carsharing.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.KeyEvent
import androidx.databinding.ViewDataBinding
import com.talritix.carsharing.R

object DialogUtils {
    /**
     * 通用方法获取居中弹窗
     *
     * @param context activity的上下文，注意不要使用全局上下文对象，否则会导致应用崩溃
     * @param layout 要展示的布局View
     * @param width 窗口宽度,默认占屏幕宽度比例为1，范围：0~1
     * @param isOutsideDismiss 触摸弹窗外部区域是否隐藏弹窗，默认为true能隐藏
     */
    fun <T : ViewDataBinding> getCenterDialog(
        context: Context,
        layout: T,
        width: Double = 1.0,
        isOutsideDismiss: Boolean = true
    ): Dialog {
        val dialog = Dialog(context, R.style.dialog)
        dialog.setContentView(layout.root)

        val dialogWindow = dialog.window
        val scaling: Double //比例
        scaling = width
        val params = dialogWindow!!.attributes
        // Width is the screen width in pixels times the fraction, truncated; on a 1080-pixel-wide
        // screen, width = 0.8 gives 864 pixels.
        params.width = (context.resources.displayMetrics.widthPixels * scaling).toInt()
        params.alpha = 1f // 透明度
        // Assigning the edited params back to the window is what applies the new width and alpha.
        dialogWindow.attributes = params
        dialogWindow.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(isOutsideDismiss)
        // Returning true consumes the key event. That happens only for the back key's release
        // while isOutsideDismiss is false, so one flag decides whether both an outside touch and
        // back close the dialog.
        dialog.setOnKeyListener { dialog1: DialogInterface?, keyCode: Int, event: KeyEvent? ->
            (keyCode == KeyEvent.KEYCODE_BACK //监控/拦截/屏蔽返回键
                    && event!!.action == KeyEvent.ACTION_UP) && !isOutsideDismiss
        }
        return dialog
    }

    /**
     * 通用方法获取居中弹窗
     *
     * @param context activity的上下文，注意不要使用全局上下文对象，否则会导致应用崩溃
     * @param layout 要展示的布局的id
     * @param width 窗口宽度,默认占屏幕宽度比例为1，范围：0~1
     * @param isOutsideDismiss 触摸弹窗外部区域是否隐藏弹窗，默认为true能隐藏
     */
    fun getCenterDialog(
        context: Context,
        layout: Int,
        width: Double = 1.0,
        isOutsideDismiss: Boolean = true
    ): Dialog {
        // Follows the same steps as the binding overload, but inflates the content from a layout
        // resource id.
        val dialog = Dialog(context, R.style.dialog)
        dialog.setContentView(layout)

        val dialogWindow = dialog.window
        val scaling: Double //比例
        scaling = width
        val params = dialogWindow!!.attributes
        params.width = (context.resources.displayMetrics.widthPixels * scaling).toInt()
        params.alpha = 1f // 透明度
        dialogWindow.attributes = params
        dialogWindow.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(isOutsideDismiss)
        dialog.setOnKeyListener { dialog1: DialogInterface?, keyCode: Int, event: KeyEvent? ->
            (keyCode == KeyEvent.KEYCODE_BACK //监控/拦截/屏蔽返回键
                    && event!!.action == KeyEvent.ACTION_UP) && !isOutsideDismiss
        }
        return dialog
    }

    /**
     * 通用方法获取底部弹窗
     *
     * @param context activity的上下文，注意不要使用全局上下文对象，否则会导致应用崩溃
     * @param layout 要展示的布局View
     * @param width 窗口宽度,默认占屏幕宽度比例为1，范围：0~1
     * @param isOutsideDismiss 触摸弹窗外部区域是否隐藏弹窗，默认为true能隐藏
     */
    fun <T : ViewDataBinding> getBottomDialog(
        context: Context,
        layout: T,
        width: Double = 1.0,
        isOutsideDismiss: Boolean = true
    ): Dialog {
        val dialog = Dialog(context, R.style.dialog)
        dialog.setContentView(layout.root)

        val dialogWindow = dialog.window
        // Only this builder sets a window animation; gravity BOTTOM pins the dialog to the
        // screen's lower edge at the computed width.
        dialogWindow!!.setWindowAnimations(R.style.dialog_bottom)
        val params = dialogWindow.attributes
        val scaling: Double //比例
        scaling = width
        params.width = (context.resources.displayMetrics.widthPixels * scaling).toInt()
        params.alpha = 1f // 透明度
        dialogWindow.attributes = params
        dialogWindow.setGravity(Gravity.BOTTOM)
        dialog.setCanceledOnTouchOutside(isOutsideDismiss)
        dialog.setOnKeyListener { dialog1: DialogInterface?, keyCode: Int, event: KeyEvent? ->
            (keyCode == KeyEvent.KEYCODE_BACK //监控/拦截/屏蔽返回键
                    && event!!.action == KeyEvent.ACTION_UP) && !isOutsideDismiss
        }
        return dialog
    }

    /**
     * Builds a centred loading dialog from R.layout.layout_loading. No width is set, and
     * outside-touch and back-key behaviour are left to the Dialog defaults and the dialog_loading
     * style.
     */
    fun loading(context: Context): Dialog {
        val dialog = Dialog(context, R.style.dialog_loading)
        dialog.setContentView(R.layout.layout_loading)
        val dialogWindow = dialog.window
        val params = dialogWindow!!.attributes
        params.alpha = 1f
        dialogWindow.attributes = params
        dialogWindow.setGravity(Gravity.CENTER)
        return dialog
    }
}
