/*
 * Runs the first-launch consent screen. It builds the agreement text with two tappable links, can
 * show a permission explanation dialog, and on agreement performs the consent-dependent setup
 * before moving to the guide screen. linkTo turns each bracketed title into a green,
 * non-underlined span that opens the privacy screen with that document's address and title.
 * Setting LinkMovementMethod is what lets those spans receive taps. Disagreeing finishes the
 * activity, so none of the setup runs.
 */
package com.talritix.carsharing.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import cn.jiguang.api.utils.JCollectionAuth
import com.talritix.carsharing.AppApplication
import com.talritix.carsharing.R
import com.talritix.carsharing.base.BaseFragment
import com.talritix.carsharing.bean.PermInfo
import com.talritix.carsharing.databinding.DialogPermissionBinding
import com.talritix.carsharing.databinding.FragmentRequireBinding
import com.talritix.carsharing.databinding.ItemPermissionBinding
import com.talritix.carsharing.utils.DeviceIdManager
import com.talritix.carsharing.utils.DialogUtils
import com.talritix.carsharing.utils.setStatusBar

/**
 * 首次启动：用户协议与隐私政策确认。同意后才开启需授权的SDK（极光数据采集、设备标识、Bugly）
 */
class RequireFragment : BaseFragment<FragmentRequireBinding>(R.layout.fragment_require) {

    override fun initView() {
        requireActivity().setStatusBar(true, true, b.root)
        val text = SpannableStringBuilder(
            "欢迎使用本应用！我们依据《用户协议》和《隐私政策》帮助您了解我们如何收集、使用、存储和保护您的个人信息。" +
                    "为向您提供租车、定位、扫码拍照、语音找车等服务，我们会在您使用相关功能时申请对应权限，您可以随时在系统设置中关闭。" +
                    "请您仔细阅读并点击“同意并继续”开始使用。"
        )
        linkTo(text, "《用户协议》", PrivacyFragment.PLATFORM_AGREEMENT_URL, "用户协议")
        linkTo(text, "《隐私政策》", PrivacyFragment.PLATFORM_PRIVACY_URL, "隐私政策")
        b.tvContent.text = text
        b.tvContent.movementMethod = LinkMovementMethod.getInstance()

        b.tvPermission.setOnClickListener { showPermissionInfo() }

        b.btnAgree.setOnClickListener {
            // Runs in a fixed order: set the flag, grant JCollectionAuth, read the device id, call
            // initializeBugly, and only then navigate.
            AppApplication.privacy_policy_ok = true
            // 同意后才允许极光采集数据并读取设备标识，Bugly也在此时初始化
            JCollectionAuth.setAuth(requireContext(), true)
            AppApplication.myDeviceId = DeviceIdManager(requireContext()).getUniqueDeviceId()
            AppApplication.initializeBugly()
            findNavController().navigate(R.id.action_require_to_guide)
        }
        b.btnDisagree.setOnClickListener {
            requireActivity().finish()
        }
    }

    private fun linkTo(text: SpannableStringBuilder, word: String, url: String, title: String) {
        // Only the first occurrence is linked. If the word is absent, indexOf returns -1 and
        // setSpan throws for the negative start, so each word must appear verbatim in the text.
        val start = text.indexOf(word)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                findNavController().navigate(
                    R.id.action_require_to_privacy,
                    bundleOf(PrivacyFragment.WEB_VIEW_LOAD_URL to url, PrivacyFragment.TITLE to title)
                )
            }

            // Overriding this replaces the default link look, which uses the link colour with an
            // underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(mContext, R.color.text_green)
                ds.isUnderlineText = false
            }
        }, start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** 权限说明弹窗：列出各项权限及用途 */
    private fun showPermissionInfo() {
        // Each opening inflates a fresh layout, so rows are never added twice to the same list.
        val binding = DialogPermissionBinding.inflate(LayoutInflater.from(mContext))
        val dialog = DialogUtils.getCenterDialog(mContext, binding, 0.85)
        // Six rows are added to llPermissions in this order; inflating with attachToRoot true adds
        // each one without a separate addView.
        listOf(
            PermInfo("位置信息", "用于定位附近车辆、语音找车和导航", R.drawable.icon_perm_location),
            PermInfo("相机", "用于拍摄身份证、驾驶证照片及人脸认证", R.drawable.icon_perm_camera),
            PermInfo("麦克风", "用于语音找车", R.drawable.icon_perm_mic),
            PermInfo("电话", "用于拨打客服电话", R.drawable.icon_perm_phone),
            PermInfo("存储", "用于保存图片和下载安装包", R.drawable.icon_perm_storage),
            PermInfo("通知", "用于接收订单状态和用车提醒", R.drawable.icon_perm_notice)
        ).forEach { info ->
            val item = ItemPermissionBinding.inflate(LayoutInflater.from(mContext), binding.llPermissions, true)
            item.ivIcon.setImageResource(info.imgRes)
            item.tvName.text = info.name
            item.tvDes.text = info.des
        }
        // tvKnow closes the dialog.
        binding.tvKnow.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
