/*
 * Builds the settings screen: app version, logout, feedback page, customer-service call and
 * account deregistration. Every action is wired in initView. Logout and the feedback page depend
 * on the shared session fields held in AppApplication.
 */
package com.talritix.carsharing.ui

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import cn.jpush.android.api.JPushInterface
import com.talritix.carsharing.AppApplication
import com.talritix.carsharing.R
import com.talritix.carsharing.base.BaseApplication
import com.talritix.carsharing.base.BaseFragment
import com.talritix.carsharing.common.Constants
import com.talritix.carsharing.databinding.FragmentSettingBinding
import com.talritix.carsharing.utils.DeskBadgeUtil
import com.talritix.carsharing.utils.LiveDataBus
import com.talritix.carsharing.utils.StatusBarUtils
import com.talritix.carsharing.utils.permission.checkPermission
import com.talritix.carsharing.utils.setStatusBar

class SettingFragment : BaseFragment<FragmentSettingBinding>(R.layout.fragment_setting) {
    /**
     * Unlike the web page screen, Back here finishes the whole activity instead of popping one
     * navigation entry.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            requireActivity().finish()
        }
    }
    override fun initView() {
        requireActivity().setStatusBar(true, true, b.root)
        b.vBar.setPadding(0, StatusBarUtils.getHeight(mContext), 0, 0)
        b.btnLeft.setOnClickListener {
            requireActivity().finish()
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        b.tvAppVersion.text = BaseApplication.appVersion
        b.logoutButton.setOnClickListener {
            AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("是否确认退出登录")
                .setCancelable(true)
                .setPositiveButton("确认退出") { dialog, _ ->
                    DeskBadgeUtil.setBadge(mContext,0)
                    // Logout order: clear the badge, delete the push alias, wipe the session
                    // fields, notify LOGIN_SUCCESS observers, and only then navigate to login.
                    JPushInterface.deleteAlias(mContext,0)
                    AppApplication.token = ""
                    AppApplication.userId = ""
                    AppApplication.goloUserId = ""
                    AppApplication.userPhone = ""
                    // Posting a value here notifies every observer of LOGIN_SUCCESS after the
                    // session is cleared.
                    LiveDataBus.getInstance().with(Constants.LOGIN_SUCCESS).value = ""
                    dialog.dismiss()
                    findNavController().navigate(R.id.action_setting_to_login)
                }
                .setNegativeButton("取消"){dialog, _ ->
                    dialog.dismiss()
                }
                .create().show()

        }
        b.clProposal.setOnClickListener {
            // The bundle uses PrivacyFragment's keys, and the current userId is embedded in the
            // page query.
            val bundle = bundleOf(
                PrivacyFragment.WEB_VIEW_LOAD_URL to "https://portal.example/api/h5Page/dist/index.html#/complaintsAndAdvise/index?id=${AppApplication.userId}",
                PrivacyFragment.TITLE to "投诉建议")
            findNavController().navigate(R.id.action_setting_to_privacy,bundle)
        }
        b.clService.setOnClickListener {
            checkPermission(permissions = arrayOf(android.Manifest.permission.CALL_PHONE),
                rationale = "需要获取拨打电话权限，以便于您和租客/车管家/客服联系，是否允许？如不允许，将影响您的体验。",
                explanation = "请在设置里打开电话权限") {
                // The call is placed only when CALL_PHONE is granted. A denial does nothing.
                if (it) {call("000-00000000")}
            }
        }
        b.tvLogoff.setOnClickListener {
            findNavController().navigate(R.id.action_setting_to_logoff)
        }

    }
    private fun call(what : String) {
        // ACTION_CALL dials immediately without a confirmation screen, which is why it is guarded
        // by the CALL_PHONE permission check.
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$what"))
        startActivity(intent)
    }
}
