/*
 * Runs a phone-and-SMS-code sign-in screen. A phone number is first checked through the view
 * model, then a code is sent and a 60-second resend countdown runs, and login finally sends the
 * phone, the code and the register status that the check returned. Two text watchers keep the send
 * and login buttons tinted and clickable only while the phone has 11 or more characters and the
 * code has 4 or more. Login needs the agreement checkbox; while it is unchecked, a consent dialog
 * with tappable links can log in itself. Results arrive through three LiveData observers
 * registered in initData, and a successful login publishes the user as JSON on LiveDataBus and
 * finishes the activity.
 */
package com.talritix.carsharing.ui

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.talritix.carsharing.AppApplication
import com.talritix.carsharing.R
import com.talritix.carsharing.base.BaseFragment
import com.talritix.carsharing.common.Constants
import com.talritix.carsharing.databinding.DialogPrivacyAuthBinding
import com.talritix.carsharing.databinding.FragmentLoginBinding
import com.talritix.carsharing.ui.viewmodel.LoginViewModel
import com.talritix.carsharing.utils.CoroutineCountdown
import com.talritix.carsharing.utils.DialogUtils
import com.talritix.carsharing.utils.LiveDataBus
import com.talritix.carsharing.utils.setStatusBar
import com.talritix.carsharing.utils.toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BaseFragment<FragmentLoginBinding>(R.layout.fragment_login) {
    val vm by viewModel<LoginViewModel>()
    /**
     * Register status from the last successful user check. It stays empty until a check succeeds
     * and is passed unchanged to loginUser, so a login without a prior check sends an empty value.
     */
    private var registerStatus = ""
    private val countdown = CoroutineCountdown()
    /**
     * True while the resend countdown runs; the phone watcher reads it, so editing the number
     * mid-countdown does not make the send button clickable again.
     */
    private var counting = false
    /**
     * Mirrors the agreement checkbox through its change listener; btnAuth reads it to choose
     * between logging in and showing the consent dialog.
     */
    var checkBox = false
    /**
     * Enabled from the start, so back on this screen closes the whole activity rather than popping
     * the navigation stack.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            requireActivity().finish()
        }
    }

    override fun initView() {
        requireActivity().setStatusBar(true, true, b.root)
        // Bound to viewLifecycleOwner, so the registration is removed when the view is destroyed
        // and added again for a recreated view.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, backPressCallback)
        // Both links open the same privacy destination; only the page URL and the title argument
        // differ.
        b.tvAgreement.setOnClickListener {
            findNavController().navigate(
                R.id.action_login_to_privacy,
                bundleOf(
                    "web_view_load_url" to "https://portal.example/api/api/pub/freePage/apiConfigPage.do?configKey=xy_yhxy",
                    "title" to "用户协议"
                )
            )
        }

        b.tvPrivacy.setOnClickListener {
            findNavController().navigate(
                R.id.action_login_to_privacy,
                bundleOf(
                    "web_view_load_url" to "https://portal.example/api/api/pub/freePage/apiConfigPage.do?configKey=xy_ysxy",
                    "title" to "隐私政策"
                )
            )
        }

        b.btnSend.setOnClickListener {
            val phone = b.edPhone.text.toString()
            // Only a number of exactly 11 characters passes; anything else shows a format toast
            // and sends no request.
            if (phone.isEmpty() || phone.length != 11) {
                toast("手机号格式错误")
                return@setOnClickListener
            }
            showLoading()
            // Starts the chain: the check-user observer stores registerStatus and then requests
            // the code, and the send-code observer starts the countdown. Loading is hidden on an
            // error at either step.
            vm.checkLoginUser(phone)
        }
        b.edPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Recomputes both buttons on every edit. With 11 or more phone characters, send is
            // clickable unless a countdown runs, and login turns green and clickable only if the
            // code already has 4 or more characters.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.length > 10) {
                        b.btnSend.isClickable = !counting
                        b.btnSend.setTextColor(ContextCompat.getColor(mContext, R.color.text_green))
                        if (b.edCode.text.toString().length > 3) {
                            b.btnAuth.setBackground(
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.button_five_green
                                )
                            )
                            b.btnAuth.isClickable = true
                        } else {
                            b.btnAuth.setBackground(
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.button_five_light_green
                                )
                            )
                            b.btnAuth.isClickable = false
                        }
                    } else {
                        // Below 11 characters both buttons are disabled and greyed, whatever the
                        // code field holds.
                        b.btnSend.isClickable = false
                        b.btnAuth.isClickable = false
                        b.btnSend.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.text_light_gray
                            )
                        )
                        b.btnAuth.setBackground(
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.button_five_light_green
                            )
                        )
                    }
                }
            }
        })
        b.edCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Same rule as the phone watcher, seen from the code side: with an
                    // 11-character phone, code "1234" enables login while "123" disables it.
                    if (b.edPhone.text.toString().length > 10 && it.length > 3) {
                        b.btnAuth.setBackground(
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.button_five_green
                            )
                        )
                        b.btnAuth.isClickable = true
                    } else {
                        b.btnAuth.setBackground(
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.button_five_light_green
                            )
                        )
                        b.btnAuth.isClickable = false
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        b.checkBox.setOnCheckedChangeListener { _, isChecked ->
            checkBox = isChecked
        }
        b.btnAuth.setOnClickListener {
            val phone = b.edPhone.text.toString()
            val code = b.edCode.text.toString()
            if (phone.isEmpty() || phone.length != 11) {
                toast("手机号格式错误")
                return@setOnClickListener
            }
            // At least 4 characters are required, the same threshold the watchers use to enable
            // this button.
            if (code.length <= 3) {
                toast("验证码错误")
                return@setOnClickListener
            }
            // Without consent the dialog takes over and may log in itself; with consent, login
            // goes straight to the view model with the stored registerStatus.
            if (!checkBox) {
                showPrivacyAuth()
            } else {
                showLoading()
                vm.loginUser(phone, code, registerStatus)
            }

        }
        b.tvLogin.setOnClickListener {
            val phone = b.edPhone.text.toString()
            val code = b.edCode.text.toString()
            if (phone.isEmpty() || phone.length != 11) {
                toast("手机号格式错误")
                return@setOnClickListener
            }
            // Logs in with the fixed register status "3" instead of the stored one, after only the
            // phone check, and without showing loading.
            vm.loginUser(phone, code, "3")
        }
    }

    /**
     * Builds and shows the consent dialog. It is reached only from btnAuth after the phone and
     * code checks pass, so its confirm button logs in without repeating them.
     */
    private fun showPrivacyAuth() {
        val binding = DialogPrivacyAuthBinding.inflate(LayoutInflater.from(mContext))
        val dialog = DialogUtils.getCenterDialog(mContext, binding, 0.9)
        // LinkMovementMethod routes taps to the ClickableSpans below; without it the links would
        // be drawn but would not respond.
        binding.tvMsg.movementMethod = LinkMovementMethod.getInstance()
        val spannableString = SpannableStringBuilder("请阅读并同意《用户协议》和《隐私政策》")
        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                findNavController().navigate(
                    R.id.action_login_to_privacy,
                    bundleOf(
                        "web_view_load_url" to "https://portal.example/api/api/pub/freePage/apiConfigPage.do?configKey=xy_yhxy",
                        "title" to "用户协议"
                    )
                )
                // The dialog belongs to the activity window, so navigation alone would leave it
                // showing over the agreement page.
                dialog.dismiss()
            }
        }

        // 创建第二个 ClickableSpan
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                findNavController().navigate(
                    R.id.action_login_to_privacy,
                    bundleOf(
                        "web_view_load_url" to "https://portal.example/api/api/pub/freePage/apiConfigPage.do?configKey=xy_ysxy",
                        "title" to "隐私政策"
                    )
                )
                dialog.dismiss()
            }
        }
        // 创建一个 UnderlineSpan
        val underlineSpan1 = object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(
                    mContext,
                    R.color.text_green
                ) // Set the desired color for the underscore
                ds.isUnderlineText = false // Remove the default underline
            }
        }

        // 创建一个 UnderlineSpan
        val underlineSpan2 = object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(
                    mContext,
                    R.color.text_green
                ) // Set the desired color for the underscore
                ds.isUnderlineText = false // Remove the default underline
            }
        }
        // 将 ClickableSpan 和 UnderlineSpan 添加到 SpannableString 中
        spannableString.setSpan(clickableSpan1, 6, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Offsets index the 19-character prompt. Six characters come before the first bracketed
        // title, which spans 6 to 11 (end 12 exclusive); one connecting character sits at 12; the
        // second bracketed title spans 13 to 18 (end 19).
        spannableString.setSpan(clickableSpan2, 13, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(underlineSpan1, 6, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(underlineSpan2, 13, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // 将 SpannableString 设置到 TextView 中
        binding.tvMsg.text = spannableString
        binding.YES.setOnClickListener {
            // Checking the box fires its listener, so checkBox becomes true and a later login
            // skips this dialog.
            b.checkBox.setChecked(true)
            val phone = b.edPhone.text.toString()
            val code = b.edCode.text.toString()
            // Uses the current field contents and registerStatus as they are, relying on the
            // checks btnAuth made before opening the dialog.
            vm.loginUser(phone, code, registerStatus)
            dialog.dismiss()
            showLoading()
        }
        binding.NO.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun initData() {
        // Registered once for the fragment, which outlives its view (the agreement page on top):
        // coming back must not send the code again.
        if (vm.getUserInfoState().hasObservers()) return
        vm.getCheckUserState().observe(this) {
            it?.let {
                it.isSuccess()?.let {
                    // The register status saved here is what btnAuth later sends with the login.
                    // The code goes to the phone as it reads in the field now, and loading stays
                    // visible until the send-code result arrives.
                    registerStatus = it.registerStatus
                    vm.sendCode(b.edPhone.text.toString())
                }
                it.isError()?.let {
                    toast(it)
                    hiddenLoading()
                }
            }
        }
        vm.getSendCodeState().observe(this) {
            it?.let {
                it.isSuccess()?.let {
                    // Send is disabled before the countdown starts; only the countdown's onFinish
                    // makes it clickable again.
                    b.btnSend.isClickable = false
                    startTimer()
                    hiddenLoading()
                }
                it.isError()?.let {
                    toast(it)
                    hiddenLoading()
                }
            }
        }
        vm.getUserInfoState().observe(this) {
            it?.let {
                it.isSuccess()?.let {
                    // The session fields on AppApplication are assigned before the user is posted
                    // as JSON on LOGIN_SUCCESS, so they are already set when the event is sent.
                    AppApplication.userId = it.userId
                    AppApplication.goloUserId = it.goloUserId
                    AppApplication.token = it.token
                    AppApplication.userPhone = it.mobileAccount
                    val gsons = Gson()
                    LiveDataBus.getInstance().with(Constants.LOGIN_SUCCESS).value = gsons.toJson(it)
                    requireActivity().finish()
                    hiddenLoading()
                }
                it.isError()?.let {
                    toast(it)
                    hiddenLoading()
                }
            }
        }
    }

    /**
     * Called only after a successful code send. The countdown runs 60 seconds on a Main-dispatcher
     * scope, so the tick and finish callbacks update the button on the main thread.
     */
    private fun startTimer() {
        toast("验证码发送成功")
        counting = true
        countdown.start(
            totalSeconds = 60,
            scope = CoroutineScope(Dispatchers.Main),
            onTick = { remainingSeconds ->
                b.btnSend.text = "${remainingSeconds}s后重新获取"
                // 使用remainingSeconds更新UI计数器
            },
            onFinish = {
                b.btnSend.text = "重新获取"
                counting = false
                b.btnSend.isClickable = true
                // 在倒计时结束时执行的操作
            },
            onCancel = {
                // 如果需要，可在此处理取消后的操作
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so its callbacks no longer touch the old view. Clearing counting
        // lets a recreated view's phone watcher enable sending again.
        countdown.stop()
        counting = false
    }

}
