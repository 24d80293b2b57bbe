/*
 * Runs an account-deactivation screen. The commit button asks the view model for an eligibility
 * check, and the observed result chooses between an info dialog, a confirmation dialog or going
 * straight to a verification-code dialog. Sending a code starts a 60-second resend countdown in
 * that dialog. Submitting a code calls logoutForUser, and on success the form is swapped for a
 * finished panel and a "logoff" message is posted on LiveDataBus. The observers share phoneCipher
 * and phonePlain from the check result, logOffCan, isPostLogOff and the lazily built dialog with
 * its binding.
 */
package com.talritix.carsharing.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.talritix.carsharing.AppApplication
import com.talritix.carsharing.R
import com.talritix.carsharing.base.BaseFragment
import com.talritix.carsharing.common.Constants
import com.talritix.carsharing.databinding.ChangeCountPopBinding
import com.talritix.carsharing.databinding.FragmentLogoffBinding
import com.talritix.carsharing.ui.viewmodel.LogoffViewModel
import com.talritix.carsharing.utils.CoroutineCountdown
import com.talritix.carsharing.utils.DialogUtils
import com.talritix.carsharing.utils.LiveDataBus
import com.talritix.carsharing.utils.StatusBarUtils
import com.talritix.carsharing.utils.setStatusBar
import com.talritix.carsharing.utils.toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.system.exitProcess

@Suppress("DEPRECATION")
class LogoffFragment : BaseFragment<FragmentLogoffBinding>(R.layout.fragment_logoff) {
    /**
     * Assigned only inside sendDialog, and both paths that request a code call sendDialog first,
     * so the send-code observer finds it initialized.
     */
    lateinit var changeCountPopB: ChangeCountPopBinding
    /**
     * Null until the first sendDialog call, then built once and reused for every later opening.
     */
    private var dialog: Dialog? = null

    //是否已经注销成功
    private var isPostLogOff = false
    val vm: LogoffViewModel by viewModel()
    /**
     * Both are filled from the check result: the cipher is sent with code requests, and the plain
     * number is masked for display and sent with logoutForUser.
     */
    private var phoneCipher = ""
    private var phonePlain = ""

    /**
     * Shared by the send-code observer, the dialog's dismiss listener and onDestroyView, so any of
     * them can stop a running countdown.
     */
    private val countdown = CoroutineCountdown()

    // 创建 OnBackPressedCallback
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().popBackStack()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        requireActivity().setStatusBar(true, true, b.root)
        // Pushes the bar's content below the status bar by the status bar's height.
        b.vBar.setPadding(0, StatusBarUtils.getHeight(mContext), 0, 0)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        b.btnLeft.setOnClickListener {
            if (isPostLogOff) {
                requireActivity().finish()
            }else {
                findNavController().popBackStack()
            }
        }

        b.bnCommit.setOnClickListener {
            showLoading()
            // The first press runs the server check. Once logOffCan is true, a press only reopens
            // the code dialog and does not request a new code.
            if (!logOffCan) {
                vm.checkLogoff()
            } else {
                sendDialog(phonePlain)
                hiddenLoading()
            }
        }

        b.btnExit.setOnClickListener {
            // The session fields are cleared in memory just before exitProcess(0) ends the whole
            // process.
            AppApplication.token = ""
            AppApplication.userId = ""
            AppApplication.goloUserId = ""
            exitProcess(0)
        }
    }

    //是否能注销
    private var logOffCan = false
    override fun initData() {
        vm.getCheckLogoffState().observe(this) { state ->
            state?.apply {
                isSuccess()?.apply {
                    this@LogoffFragment.phoneCipher = this.phoneCipher
                    this@LogoffFragment.phonePlain = this.phonePlain
                    // A code of 0 goes straight to the code dialog and requests a code. A code of
                    // 1 only shows the message. A code of 2 asks for confirmation first, and any
                    // other code is shown as a toast.
                    when (code) {
                        0 -> {
                            logOffCan = true
                            sendDialog(this@LogoffFragment.phonePlain)
                            vm.sendCodeLogoff(this@LogoffFragment.phoneCipher)
                        }
                        1 -> {
                            AlertDialog.Builder(mContext)
                                .setMessage(message)
                                .setNegativeButton("我已知晓", null).create().show()
                        }
                        2 -> {
                            val dialog = AlertDialog.Builder(mContext)
                                .setMessage(message).setCancelable(true)
                                .setNegativeButton("确认注销") { _, _ ->
                                    logOffCan = true
                                    sendDialog(this@LogoffFragment.phonePlain)
                                    vm.sendCodeLogoff(this@LogoffFragment.phoneCipher)
                                }
                                .setPositiveButton("暂不注销", null)
                                .create()
                            dialog.show()
                            // The button can only be fetched after show(), because the dialog
                            // creates its buttons at that point.
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                .setTextColor(ContextCompat.getColor(mContext, R.color.text_light_gray))
                        }
                        else -> {
                            toast(message)
                        }
                    }
                }
                isError()?.apply { toast(this) }

                // Runs for both success and error, so the spinner from the commit button is always
                // cleared.
                hiddenLoading()
            }
        }

        vm.getSendCodeState().observe(this) { state ->
            state?.apply {
                this.isSuccess()?.let {
                    hiddenLoading()
                    changeCountPopB.tvResend.isClickable = false
                    // Resend stays disabled for 60 seconds, with the label reading "60s", "59s"
                    // and so on. onFinish blanks the seconds, turns the label green and re-enables
                    // it. The scope is not tied to the view lifecycle, which is why onDestroyView
                    // stops the countdown.
                    countdown.start(
                        totalSeconds = 60,
                        scope = CoroutineScope(Dispatchers.Main),
                        onTick = { remaining ->
                            changeCountPopB.tvSecond.text = "${remaining}s"
                            changeCountPopB.tvResend.text = "后重新获取"
                            changeCountPopB.tvResend.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.text_black
                                )
                            )
                        },
                        onFinish = {
                            changeCountPopB.tvSecond.text = ""
                            changeCountPopB.tvResend.text = "重新获取"
                            changeCountPopB.tvResend.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.text_green
                                )
                            )
                            changeCountPopB.tvResend.isClickable = true
                        },
                        {}
                    )
                }
                this.isError()?.apply {
                    toast(this)
                    hiddenLoading()
                }
            }
        }

        vm.getLogoffState().observe(this) { state ->
            state?.apply {
                isSuccess()?.let {
                    // A logoff request is only sent from the dialog's submit button, so the dialog
                    // exists here.
                    dialog!!.dismiss()
                    b.clApply.visibility = View.GONE
                    b.clLogoff.visibility = View.VISIBLE
                    isPostLogOff = true
                    // Broadcasts on the Constants.ACTION channel so other LiveDataBus observers
                    // can react to the logoff.
                    LiveDataBus.getInstance().with(Constants.ACTION).value = "logoff"
                }
                this.isError()?.apply {
                    toast("注销失败,$this")
                }

                hiddenLoading()
            }
        }
    }

    // 显示发送验证码后弹窗
    private fun sendDialog(displayPhone: String) {
        // The listeners read the phoneCipher and phonePlain fields when clicked rather than
        // capturing them, so a reused dialog uses the latest check result.
        if (dialog == null) {
            changeCountPopB = ChangeCountPopBinding.inflate(LayoutInflater.from(mContext))
            dialog = DialogUtils.getCenterDialog(
                mContext, changeCountPopB
                , 0.9, false
            )
            changeCountPopB.ivClose.setOnClickListener { dialog!!.dismiss() }
            changeCountPopB.tvResend.setOnClickListener { vm.sendCodeLogoff(phoneCipher) }

            changeCountPopB.bncodecommit.setOnClickListener {
                val e = changeCountPopB.etCode.text.toString()
                // The length test alone decides the outcome: "123" is rejected and "1234" or
                // anything longer is sent.
                if (e.isEmpty() || e.length < 4) {
                    toast("请输入正确的验证码")
                } else {
                    showLoading()
                    vm.logoutForUser(e, phonePlain)
                }
            }
            // Closing the dialog by any route cancels the running resend countdown.
            dialog!!.setOnDismissListener {
                countdown.stop()
            }
        }

        // The number is refreshed on every call, including reopenings of an existing dialog.
        changeCountPopB.tvPhoneNumber.text = phoneNumberEncryptionDisplay(displayPhone)

        if (!dialog!!.isShowing) {
            dialog!!.show()
        }
    }

    //手机号填充处理
    private fun phoneNumberEncryptionDisplay(phoneNumber: String?): String {
        if(phoneNumber == null)return ""
        // Only 11-character input is masked, so "13812345678" becomes "138****5678". Any other
        // length, or null, shows an empty string.
        return if (phoneNumber.length == 11) {
            val firstThreeDigits = phoneNumber.substring(0, 3)
            val lastFourDigits = phoneNumber.substring(7, 11)
            "$firstThreeDigits****$lastFourDigits"
        } else {
            ""
        }
    }

    // 清理资源
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops onTick and onFinish from writing to dialog views once this view is gone.
        countdown.stop()
    }
}
