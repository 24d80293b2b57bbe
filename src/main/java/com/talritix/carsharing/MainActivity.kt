/*
 * Hosts the main screen: it fetches the menu list at start and reacts to two version results from
 * MainViewModel. A changed H5 version forces a restart dialog, and an app version result may open
 * an update dialog. That dialog either sends the user to the app market or downloads the APK
 * through DownloadViewModel, showing progress and installing it on success. isLoading is shared
 * between the dialog's buttons and the download observer, and apkFilePath must be set before
 * installExternalApp runs. onActivityResult retries the install after the user returns from the
 * permission settings page.
 */
package com.talritix.carsharing

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.talritix.carsharing.api.DownloadStatus
import com.talritix.carsharing.base.BaseActivity
import com.talritix.carsharing.bean.UpdateUrlBean
import com.talritix.carsharing.databinding.ActivityMainBinding
import com.talritix.carsharing.databinding.DialogUpdateBinding
import com.talritix.carsharing.ui.viewmodel.DownloadViewModel
import com.talritix.carsharing.ui.viewmodel.MainViewModel
import com.talritix.carsharing.utils.AndroidBug5497Workaround
import com.talritix.carsharing.utils.ApkInstaller
import com.talritix.carsharing.utils.DialogUtils
import com.talritix.carsharing.utils.MarketUtils
import com.talritix.carsharing.utils.toast
import com.talritix.carsharing.utils.permission.checkPermissionA
import com.talritix.carsharing.utils.permission.ExternalAppPermissionHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class MainActivity : BaseActivity<ActivityMainBinding>() {

	private val vm: MainViewModel by viewModel()
	private val downloadVM: DownloadViewModel by viewModel()

	/**
	 * While true, back presses are swallowed; it starts false, so back behaves normally.
	 */
	private var shouldConfirmExit: Boolean = false

	override fun getLayoutResId(): Int {
		return R.layout.activity_main
	}

	override fun initView() {

		AndroidBug5497Workaround.assistActivity(this)

		//监听返回
		onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				if (shouldConfirmExit) {
					//需要确认退出时不处理返回
				} else {
					// The callback is disabled before re-dispatching, otherwise onBackPressed
					// would route straight back into this callback; it stays disabled afterwards.
					isEnabled = false
					onBackPressedDispatcher.onBackPressed()
				}
			}
		})

		vm.getMenuList()

	}

	override fun initData() {

		vm.h5VersionState.observe(this) {
			it?.isSuccess?.apply {
				// The first successful result only records the version. A later differing one
				// prompts a restart, e.g. stored "1.0" and received "1.1".
				if (AppApplication.h5Version.isEmpty()) {
					AppApplication.h5Version = version
				} else {
					if (AppApplication.h5Version != version) {
						AlertDialog.Builder(mContext)
							.setTitle("提示")
							.setMessage("app版本更新需要重启")
							.setCancelable(false)
							.setPositiveButton("重启") { _, _ ->
								AppApplication.h5Version = version
								// The version is stored first, then the launcher intent with
								// CLEAR_TOP plus finish() restarts the app from its entry screen.
								val mStartActivity =
									baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)
								mStartActivity!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
								this@MainActivity.startActivity(mStartActivity)
								finish()
							}.create().show()
					}
				}
			}
		}

		vm.appVersionState.observe(this) {
			it?.isSuccess?.apply {
				showUpdate(this)
			}
		}

	}

	private fun showUpdate(updateBean: UpdateUrlBean) {
		// isUpdate 1 means no dialog at all; 3 (below) hides the cancel button, so the user can
		// only proceed.
		if (updateBean.isUpdate == 1) return
		val bind = DialogUpdateBinding.inflate(LayoutInflater.from(mContext))
		val dialog = DialogUtils.getCenterDialog(mContext, bind, 0.8, false)
		bind.tvTitle.text = "发现新版本 " + updateBean.version
		bind.tvContent.text = updateBean.comment
		if (updateBean.isUpdate == 3) bind.tvClean.visibility = View.GONE
		var text = "下载"
		var isUpdate = false
		// The brand is upper-cased so that "Xiaomi" matches "XIAOMI". The five listed brands go to
		// the market instead of downloading in-app; "samsung" matches none, so the button keeps
		// "下载" and downloads.
		val upperCase = MarketUtils.getTools().deviceBrand.uppercase()
		when (upperCase) {
			"VIVO" -> {
				text = "去更新"
				isUpdate = true
			}
			"OPPO" -> {
				text = "去更新"
				isUpdate = true
			}
			"HUAWEI" -> {
				text = "去更新"
				isUpdate = true
			}
			"XIAOMI" -> {
				text = "去更新"
				isUpdate = true
			}
			"HONOR" -> {
				text = "去更新"
				isUpdate = true
			}
		}
		bind.tvDownload.text = text
		bind.tvDownload.setOnClickListener {
			if (isUpdate) {
				MarketUtils.getTools().startMarket(mContext)
				return@setOnClickListener
			}

			// Below Android 13, storage permission is requested first, and the download starts
			// only when it is granted; on 13 and above it starts directly.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
				//申请外部存储权限,用于保存下载的apk
				checkPermissionA(
					this,
					//申请权限
					arrayOf(
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_EXTERNAL_STORAGE
					),
					String.format("%s功能需要存储权限，请先开启权限", "下载"),
					"请在设置里打开存储权限"
				) {
					if (it) {
						//申请成功
						downloadVM.startDownload(updateBean.server)
						// Making the button unclickable stops a second download from starting;
						// only the Error branch makes it clickable again.
						bind.tvDownload.isClickable = false
						isLoading = true
					}
				}
			} else {
				downloadVM.startDownload(updateBean.server)
				bind.tvDownload.isClickable = false
				isLoading = true
			}


		}
		bind.tvClean.setOnClickListener {
			// While a download runs, cancel asks for confirmation and only cancels the download,
			// leaving the update dialog open; otherwise it closes the dialog.
			if (isLoading) {
				val alertDialog = AlertDialog.Builder(mContext)
					.setTitle("温馨提示")
					.setMessage("确定要取消下载吗")
					.setPositiveButton("确认") { dialog1, _ ->
						downloadVM.cancelDownload()
						dialog1.dismiss()
					}.setCancelable(true).setNegativeButton("取消"
					) { dialog12, _ -> dialog12.dismiss() }.setCancelable(false).create()
				alertDialog.show()
			} else {
				dialog.dismiss()
			}

		}
		// The observer is bound to this activity's lifecycle and registered on each showUpdate
		// call.
		downloadVM.downloadStatus.observe(this) { status ->
			when (status) {
				is DownloadStatus.Loading -> {

				}

				is DownloadStatus.Progress -> {
					bind.tvDownload.text = "下载中" + status.percentage + "%"
				}

				is DownloadStatus.Success -> {
					// Download successful, handle success
					apkFilePath = status.filePath
					//跳转安装apk
					installExternalApp()
					// apkFilePath is assigned before installExternalApp because that method reads
					// the field.
					isLoading = false
				}

				null -> {}

				is DownloadStatus.Error -> {
					// Restores the button's original state so the user can retry.
					toast("下载失败请重试")
					bind.tvDownload.isClickable = true
					bind.tvDownload.text = "下载"
					isLoading = false
				}
			}
		}

		dialog.show()
	}

	///////////////////////////////////////////////////////////////////////////
	// apk安装部分 start
	///////////////////////////////////////////////////////////////////////////
	var isLoading = false
	private var permissionHelper: ExternalAppPermissionHelper? = null
	private var apkInstaller: ApkInstaller? = null
	var apkFilePath = ""

	/**
	 * 安装已下载的apk
	 */
	fun installExternalApp() {

		// The helper is kept in a field so that onActivityResult can check the permission result
		// later.
		permissionHelper = ExternalAppPermissionHelper.getInstance(this);
		apkInstaller = ApkInstaller.getInstance(this);
		val downloadedApkFile = File(apkFilePath)
		apkInstaller!!.installApk(this, downloadedApkFile);
	}

	@Deprecated("Deprecated in Java")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data);
		// This runs only when an install was attempted and the helper recognises the result; if
		// permission is now granted, it retries with the same apkFilePath.
		permissionHelper?.let {
			// 在权限设置页面返回后重新检查权限状态
			if (it.handlePermissionResult(requestCode, resultCode, data)) {
				// 检查权限是否已授予
				if (it.canInstallExternalApps()) {
					// 权限已授予，执行安装
					installExternalApp()
				} else {
					// 权限未授予，提示用户
					toast("权限被拒绝")
				}
			}
		}


	}
	///////////////////////////////////////////////////////////////////////////
	// apk安装部分 end
	///////////////////////////////////////////////////////////////////////////

}
