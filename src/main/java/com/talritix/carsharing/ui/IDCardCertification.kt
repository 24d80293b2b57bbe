/*
 * Collects a name and an ID-card number, enables the next button from their lengths, and runs a
 * face-verified identity check. initData installs the face SDK, captures metaInfos and observes
 * three result streams. A click on next sends the certify request. Its success starts face
 * verification, which then asks for the auth result. authCount limits attempts locally and is
 * seeded by the count request. When it reaches zero, or an error mentions manual review, the
 * dialog routes to manual review.
 */
package com.talritix.carsharing.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.talritix.carsharing.R
import com.talritix.carsharing.base.BaseFragment
import com.talritix.carsharing.base.ext.loge
import com.talritix.carsharing.databinding.FragmentIdCardCertificationBinding
import com.talritix.carsharing.databinding.TipDialogBinding
import com.talritix.carsharing.ui.viewmodel.IDCardViewModel
import com.talritix.carsharing.utils.DialogUtils
import com.talritix.carsharing.utils.StatusBarUtils
import com.talritix.carsharing.utils.StringUtil
import com.talritix.carsharing.utils.setStatusBarLight
import com.talritix.carsharing.utils.toast
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *  身份证输入
 *  */
class IDCardCertification : BaseFragment<FragmentIdCardCertificationBinding>(R.layout.fragment_id_card_certification) {
    private val vm: IDCardViewModel by viewModel()
    //从sdk获取的metaInfos参数
    private var metaInfos = ""
    /**
     * This is the number of local attempts left. It starts at 5 until the count request succeeds
     * and replaces it with data.toInt(). Each certify request sent then lowers it by one.
     */
    private var authCount = 5

    override fun initView() {
        // 状态栏
        requireActivity().setStatusBarLight(true, b.root)
        b.vBar.setPadding(0, StatusBarUtils.getHeight(mContext), 0, 0)
        b.ivBack.setOnClickListener { requireActivity().finish() }
        b.tvLeftText.setOnClickListener { requireActivity().finish() }
        b.edMyName.onFocusChangeListener = View.OnFocusChangeListener { _, isFocus ->
            if (isFocus) b.llMyName.background = ContextCompat.getDrawable(mContext, R.drawable.id_card_edittext_shape)
            else b.llMyName.background = ContextCompat.getDrawable(mContext, R.drawable.id_card_edittext_nofocus_shape)
        }
        b.edMyIdCardNumber.onFocusChangeListener = View.OnFocusChangeListener { _, isFocus ->
            if (isFocus) b.llMyIdCardNumber.background = ContextCompat.getDrawable(mContext, R.drawable.id_card_edittext_shape)
            else b.llMyIdCardNumber.background = ContextCompat.getDrawable(mContext, R.drawable.id_card_edittext_nofocus_shape)
        }
        // Both watchers rerun initNextBtn on every edit, one from onTextChanged and one from
        // afterTextChanged, so the button reflects the current text of both fields.
        b.edMyName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                initNextBtn()
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        b.edMyIdCardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                initNextBtn()
            }

        })
        b.btnNext.setOnClickListener {
            val trim = b.edMyName.text.toString()
            val idCard = b.edMyIdCardNumber.text.toString()
            // A number rejected by StringUtil.isIDCard only shows a toast and costs no attempt.
            if (StringUtil.isIDCard(idCard)) {
                // At zero no request is sent and the limit dialog appears. Otherwise the counter
                // drops after the request is issued. Starting from 5, the fifth click sends a
                // request and leaves 0, and the sixth shows the dialog.
                if (authCount == 0) {
                    showTip()
                } else {
                    showLoading()
                    vm.getCertifyId(trim, idCard, metaInfos)
                    authCount--
                }
            } else {
                toast("身份证格式错误请重新输入")
            }
        }
    }

    /**
     * With no msg, the dialog shows the daily-limit text and its confirm button navigates to
     * manual review. With a msg, it shows that text and confirm only dismisses. Cancel, when
     * visible, closes the whole activity.
     */
    private fun showTip(msg: String? = null, haveCancel: Boolean = true) {
        val view = TipDialogBinding.inflate(LayoutInflater.from(mContext))
        val dialog = DialogUtils.getCenterDialog(mContext, view, 0.8)
        view.tvTitle.text = "温馨提示"
        view.tvMessage.text = "您已超出今日可认证次数，请明天再来，或选择人工审核。"
        view.confirm.text = "人工审核"
        view.cancel.text = "明天再来"
        if (!haveCancel) {
            view.cancel.visibility = View.GONE
        }
        if (msg != null) {
            view.tvMessage.text = msg
            view.confirm.text = "我知道了"
            view.confirm.setOnClickListener {
                dialog.dismiss()
            }
        } else {
            view.confirm.setOnClickListener {
                dialog.dismiss()
                findNavController().navigate(R.id.action_id_card_certification_to_manual_review)
            }
        }
        view.cancel.setOnClickListener {
            dialog.dismiss()
            requireActivity().finish()
        }
        dialog.show()
    }

    /**
     * The name must be longer than one character and the ID number exactly 18 characters. For
     * example, a 2-character name with an 18-character number enables the button at full alpha,
     * while a 17-character number dims it to 0.5 and turns clicks off.
     */
    private fun initNextBtn() {
        val trim = b.edMyName.text.toString()
        val idCard = b.edMyIdCardNumber.text.toString()
        if (trim.isNotEmpty() && trim.length > 1 && idCard.isNotEmpty() && idCard.length == 18) {
            b.btnNext.isClickable = true
            b.btnNext.alpha = 1f
        } else {
            b.btnNext.isClickable = false
            b.btnNext.alpha = 0.5f
        }
    }

    /**
     * The SDK is installed before metaInfos is read, and the captured value is reused for every
     * later certify request.
     */
    override fun initData() {
        vm.getCount()
        ZIMFacade.install(mContext)
        //更新外部的metaInfos参数。
        metaInfos = ZIMFacade.getMetaInfos(mContext)
        loge("活体实名 metaInfos：$metaInfos")
        // The local counter is replaced only on success; a failed count request keeps the current
        // value.
        vm.countState.observe(this) {
            it?.isSuccess?.let { data ->
                authCount = data.toInt()
            }
        }
        // On success the certify id goes to face verification. The callback requests the auth
        // result whatever the verification outcome and returns true.
        vm.certifyIdState.observe(this) {
            it?.isSuccess?.let { data ->
                //发起活体人脸识别
                ZIMFacadeBuilder.create(mContext).verify(data.certifyId, true) { _ ->
                    showLoading()
                    //获取认证结果
                    vm.getAuthResult(data.certifyId)
                    true
                }
            }
            it?.isError?.let {
                if (authCount == 0) {
                    showTip()
                } else {
                    // An error mentioning manual review (人工) reuses the limit dialog with its
                    // manual-review button. Other errors show the server text with a single
                    // dismiss button.
                    if (it.contains("人工"))
                        showTip()
                    else
                        showTip(it, false)
                }
            }
            // This runs after every emission, success or error. The spinner shown again inside the
            // verify callback stays up until the auth result arrives.
            hiddenLoading()
        }
        vm.authResultState.observe(this) {
            it?.isSuccess?.let {
                // If InterimActivity.toDriverCertification is set, the flow continues to driver
                // certification; otherwise the success page opens with fromType 1.
                if (InterimActivity.toDriverCertification) {
                    findNavController().navigate(R.id.action_id_card_certification_to_driver_certification)
                } else {
                    val bundle = bundleOf("fromType" to 1)
                    findNavController().navigate(R.id.action_id_card_certification_to_certification_suc, bundle)
                }
            }
            it?.isError?.let {
                // Auth failures show the server text, unless no attempts remain, in which case the
                // manual-review dialog appears instead.
                if (authCount == 0) {
                    showTip()
                } else {
                    showTip(it, false)
                }
            }
            hiddenLoading()
        }
    }
}
