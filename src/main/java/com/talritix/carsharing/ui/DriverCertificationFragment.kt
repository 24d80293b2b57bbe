/*
 * Collects photos of the front and back of an ID card through a camera activity and submits them
 * either for OCR recognition or for manual review. Tapping an image slot checks permissions,
 * records which slot was tapped in clickType, and launches CustomCameraActivity. The result
 * callback stores the returned file in that slot of driverImages. The start button then routes on
 * state: in state 0 it calls vm.uploadOCR, and in state 1 it opens a confirmation dialog that
 * calls vm.uploadImage. The observer set up in initData reacts to vm.uploadState by showing the
 * success or failure panel and moving state to 2 or 3.
 */
package com.talritix.carsharing.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.talritix.carsharing.R
import com.talritix.carsharing.base.BaseFragment
import com.talritix.carsharing.databinding.FragmentDriverCertificationBinding
import com.talritix.carsharing.databinding.TipDialogBinding
import com.talritix.carsharing.ui.viewmodel.DriverCertificationViewModel
import com.talritix.carsharing.utils.DialogUtils
import com.talritix.carsharing.utils.StatusBarUtils
import com.talritix.carsharing.utils.permission.checkPermission
import com.talritix.carsharing.utils.setStatusBarLight
import com.talritix.carsharing.utils.toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * 驾驶员实名认证
 */
class DriverCertificationFragment : BaseFragment<FragmentDriverCertificationBinding>(R.layout.fragment_driver_certification) {
    val vm by viewModel<DriverCertificationViewModel>()
    /**
     * Slot 0 holds the front photo and slot 1 the back, and null means not yet taken. Both upload
     * calls receive the whole array as a two-element list, nulls included.
     */
    private val driverImages: Array<File?> = arrayOfNulls(2)
    /**
     * The callback ignores a cancelled result, a missing "file_path" extra or a path whose file
     * does not exist, and leaves driverImages unchanged in each case. Which slot is filled depends
     * on the clickType set just before the launch.
     */
    internal val cameraResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val filePath = result.data?.getStringExtra("file_path")
                if (filePath != null) {
                    val photoFile = File(filePath)
                    if (photoFile.exists()) {
                        // Any other value, such as the initial -1, matches no branch, so the photo
                        // is dropped.
                        when (clickType) {
                            0 -> {
                                driverImages[0] = photoFile
                                loadImageView(filePath, b.idCardFace)
                                b.delPic1.visibility = View.VISIBLE
                                switchButtonEnable()
                            }

                            1 -> {
                                driverImages[1] = photoFile
                                loadImageView(filePath, b.idCardBack)
                                b.delPic2.visibility = View.VISIBLE
                                switchButtonEnable()

                            }
                        }
                    }
                }
            }
        }
    /**
     * This is set only after permission is granted, immediately before the camera launches, and it
     * keeps its value between launches.
     */
    internal var clickType = -1//0 是 idCardFace，1 是 idCardBack
    private var state = 0 // 0 正常；1 手动审核 ；2 ocr识别成功 3 手动审核提交成功
    override fun initView() {
        requireActivity().setStatusBarLight(true, b.root)
        b.vBar.setPadding(0, StatusBarUtils.getHeight(mContext), 0, 0)
        b.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        b.tvLeftText.setOnClickListener {
            requireActivity().finish()
        }
        b.idCardFace.setOnClickListener {
            // Below API 33 (TIRAMISU) the legacy storage permissions are requested, and from 33 on
            // READ_MEDIA_IMAGES is requested instead.
            val permission =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                } else {
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                }
            // The camera opens only when the callback receives true. A denial leaves clickType and
            // both slots untouched.
            checkPermission(
                permission,
                "需要获取拍摄照片权限和存储权限，用于上传图片以供“示例出行”辅助您完成实名认证，是否允许？如不允许，将无法使用租车功能。",
                "请在设置里打开权限"
            ) { granted->
                if(granted){
                    clickType = 0
                    val intent = Intent(mContext, CustomCameraActivity::class.java)
                    cameraResultLauncher.launch(intent)
                }
            }
        }
        b.idCardBack.setOnClickListener {
            val permission =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                } else {
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                }
            checkPermission(
                permission,
                "需要获取拍摄照片权限和存储权限，用于上传图片以供“示例出行”辅助您完成实名认证，是否允许？如不允许，将无法使用租车功能。",
                "请在设置里打开权限"
            ) { granted->
                if(granted){
                    clickType = 1
                    val intent = Intent(mContext, CustomCameraActivity::class.java)
                    cameraResultLauncher.launch(intent)
                }
            }
        }
        // The slot is cleared before switchButtonEnable runs so that the button is dimmed again,
        // and the placeholder drawable is restored over the old photo.
        b.delPic1.setOnClickListener {
            driverImages[0] = null
            switchButtonEnable()
            Glide.with(mContext)
                .load(R.drawable.icon_license_1)
                .centerCrop()
                .into(b.idCardFace)
            b.delPic1.visibility = View.GONE
        }
        b.delPic2.setOnClickListener {
            driverImages[1] = null
            switchButtonEnable()
            Glide.with(mContext)
                .load(R.drawable.icon_license_2)
                .centerCrop()
                .into(b.idCardBack)
            b.delPic2.visibility = View.GONE
        }

        // A nonzero manualFailDriver starts the screen in manual-review mode. For example, a value
        // of 1 gives state 1 and the button label "提交审核".
        if (InterimActivity.manualFailDriver == 0) {
            state = 0
            manualView(false)
        } else {
            state = 1
            manualView(true)
        }
        // In states 2 and 3 neither branch runs, so a click does nothing. The button is hidden in
        // those states anyway.
        b.buttonStart.setOnClickListener {
            if (state == 0) {
                showLoading()
                vm.uploadOCR(driverImages.toList())
            } else if (state == 1) {
                showTip()
            }
        }
        // setOnClickListener makes the button clickable. This call must come after it so the
        // button starts disabled until both photos exist.
        switchButtonEnable()
        // Switching modes in either direction keeps the photos already taken.
        b.bnRe.setOnClickListener {
            state = 0
            manualView(false)
        }
        b.bnTomanual.setOnClickListener {
            state = 1
            manualView(true)
        }
        b.bnBack.setOnClickListener {
            requireActivity().finish()
        }
    }

    /**
     * The upload runs only if the user taps "是", and either choice closes the dialog.
     */
    private fun showTip() {
        val binding = TipDialogBinding.inflate(LayoutInflater.from(mContext))
        val dialog = DialogUtils.getCenterDialog(mContext, binding, 0.8)
        // 设置标题提示信息和点击监听器
        binding.tvTitle.text = "提示"
        binding.tvMessage.text = "在完成审核前,您将无法修改资料，是否提交审核?"
        binding.confirm.text = "是"
        binding.cancel.text = "否"
        binding.confirm.setOnClickListener {
            showLoading()
            vm.uploadImage(driverImages.toList())
            dialog.dismiss()
        }
        binding.cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Both modes share one layout and differ only in the button label. Hiding the fail and success
     * panels also lets this reset the screen after an OCR failure.
     */
    private fun manualView(isManual: Boolean) {
        if (isManual) {
            b.buttonStart.text = "提交审核"
        } else {
            b.buttonStart.text = "上传"
        }
        b.slUpimg.visibility = View.VISIBLE
        b.buttonStart.visibility = View.VISIBLE
        b.clFail.visibility = View.GONE
        b.rlSuccess.visibility = View.GONE
    }

    override fun initData() {
        // A success result hides the form and shows the success panel. An error shows the fail
        // panel with its message in state 0, and otherwise appears as a toast. The loading
        // indicator is hidden after any non-null emission.
        vm.uploadState.observe(this) {
            it?.run {
                isSuccess()?.run {
                    b.rlSuccess.visibility = View.VISIBLE
                    b.clFail.visibility = View.GONE
                    b.slUpimg.visibility = View.GONE
                    b.buttonStart.visibility = View.GONE
                    // state is read before it is reassigned, so it tells which path made the
                    // submission. 0 means OCR and moves to 2, and anything else moves to 3.
                    if (state == 0) {
                        b.bnBack.text = "前往租车"
                        state = 2
                    } else {
                        b.tvSuccess.text = "提交成功，请耐心等待。平台工作人员大约会在1个工作日内完成审核。"
                        b.bnBack.text = "我知道了"
                        state = 3
                    }
                }
                isError()?.run {
                    if (state == 0) {
                        b.slUpimg.visibility = View.GONE
                        b.buttonStart.visibility = View.GONE
                        b.clFail.visibility = View.VISIBLE
                        b.rlSuccess.visibility = View.GONE
                        b.tvReason.text = this
                    } else {
                        toast(this)
                    }
                }
                hiddenLoading()
            }

        }
    }

    /**
     * 两张图片都已选择时按钮才可点击
     */
    private fun switchButtonEnable() {
        // Each null slot forces this to false. For example, [file, null] leaves the button
        // unclickable at alpha 0.5.
        var isClick = true

        driverImages.forEach { image ->
            if (image == null) {
                isClick = false
            }
        }

        if (isClick) {
            b.buttonStart.isClickable = true
            b.buttonStart.alpha = 1f
        } else {
            b.buttonStart.isClickable = false
            b.buttonStart.alpha = 0.5f
        }

    }

    private fun loadImageView(file: String?, imageView: ImageView) {
        // thumbnail(0.5f) shows a half-size preview while the full image loads.
        Glide.with(mContext)
            .load(file)
            .thumbnail(0.5f)
            .into(imageView)
    }
}
