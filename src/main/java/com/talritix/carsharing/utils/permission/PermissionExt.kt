/*
 * Runtime permission flow for fragments and activities. If every permission is held, action gets
 * true at once; otherwise a non-cancelable dialog shows the rationale. Confirming it adds or
 * reuses a headless PermissionFragment, requests the permissions through it and observes its
 * liveData. A grant reports true; any other result reports false and offers a dialog leading to
 * the app's system settings page, while declining the first dialog just reports false.
 */
package com.talritix.carsharing.utils.permission

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Fragment tag used to find and reuse one PermissionFragment per activity.
 */
private const val PERMISSION_FRAGMENT_TAG = "PermissionFragment"

/**
 * 检查权限：已全部授予时直接回调true，否则先弹窗说明用途（rationale）再申请；
 * 被拒绝时提示去设置里开启（explanation）并回调false
 */
fun Fragment.checkPermission(
    permissions: Array<String>,
    rationale: String,
    explanation: String,
    action: (granted: Boolean) -> Unit
) {
    // requireContext throws if the fragment is not attached.
    if (PermissionUtils.hasSelfPermissions(requireContext(), permissions)) {
        action(true)
    } else {
        showPermissionDialog(permissions, rationale, explanation, action)
    }
}

/**
 * Java-callable form of the Fragment extension.
 */
@JvmName("checkFragmentPermission")
fun checkPermission(
    fragment: Fragment,
    permissions: Array<String>,
    rationale: String,
    explanation: String,
    action: (granted: Boolean) -> Unit
) = fragment.checkPermission(permissions, rationale, explanation, action)

/**
 * Activity counterpart of Fragment.checkPermission, with the same flow.
 */
fun checkPermissionA(
    activity: FragmentActivity,
    permissions: Array<String>,
    rationale: String,
    explanation: String,
    action: (granted: Boolean) -> Unit
) {
    if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
        action(true)
    } else {
        showPermissionDialog(activity, permissions, rationale, explanation, action)
    }
}

/** 弹出权限用途说明，用户同意后发起系统权限申请 */
fun Fragment.showPermissionDialog(
    permissions: Array<String>,
    rationale: String,
    explanation: String,
    action: (granted: Boolean) -> Unit
) = showPermissionDialog(requireActivity(), permissions, rationale, explanation, action)

private fun showPermissionDialog(
    activity: FragmentActivity,
    permissions: Array<String>,
    rationale: String,
    explanation: String,
    action: (granted: Boolean) -> Unit
) {
    // Not cancelable, so the dialog can only close through one of its buttons.
    AlertDialog.Builder(activity)
        .setTitle("权限申请")
        .setMessage(rationale)
        .setCancelable(false)
        .setPositiveButton("去开启") { dialog, _ ->
            dialog.dismiss()
            requestPermissions(activity, permissions, explanation, action)
        }
        .setNegativeButton("取消") { dialog, _ ->
            dialog.dismiss()
            action(false)
        }
        .create().show()
}

private fun requestPermissions(
    activity: FragmentActivity,
    permissions: Array<String>,
    explanation: String,
    action: (granted: Boolean) -> Unit
) {
    val manager = activity.supportFragmentManager
    // commitNow adds the fragment synchronously, so it exists before requestPermissions is called
    // on it.
    val fragment = manager.findFragmentByTag(PERMISSION_FRAGMENT_TAG) as PermissionFragment?
        ?: PermissionFragment().also { manager.beginTransaction().add(it, PERMISSION_FRAGMENT_TAG).commitNow() }
    fragment.requestPermissions(permissions)
    fragment.liveData.observe(fragment) { result ->
        when (result) {
            is PermissionResult.Grant -> action(true)
            else -> {
                // false is reported before the settings dialog appears, so the caller never waits
                // on that choice.
                action(false)
                AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage(explanation)
                    .setPositiveButton("去设置") { dialog, _ ->
                        dialog.dismiss()
                        // Opens this app's details page in system settings, where denied
                        // permissions can be turned on.
                        activity.startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                        )
                    }
                    .setNegativeButton("取消", null)
                    .create().show()
            }
        }
    }
}
