/*
 * Collects three identity-card photos: front, back and held in hand, each taken in
 * CustomCameraActivity and stored in a fixed slot of idCardImages. clickType records which slot
 * the pending camera result belongs to, so it must be set before the camera is launched. The
 * submit button only acts once all three slots are filled; confirming the dialog uploads the slots
 * through the view model, and the uploadState observer then hides loading and either navigates
 * onward or shows the error. The next screen depends on InterimActivity.toDriverCertification.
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
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.talritix.carsharing.R
import com.talritix.carsharing.base.BaseFragment
import com.talritix.carsharing.databinding.FragmentManualReviewBinding
import com.talritix.carsharing.databinding.TipDialogBinding
import com.talritix.carsharing.ui.viewmodel.DriverCertificationViewModel
import com.talritix.carsharing.utils.DialogUtils
import com.talritix.carsharing.utils.StatusBarUtils
import com.talritix.carsharing.utils.setStatusBarLight
import com.talritix.carsharing.utils.toast
import com.talritix.carsharing.utils.permission.checkPermission

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.io.File

class ManualReviewFragment :
    BaseFragment<FragmentManualReviewBinding>(R.layout.fragment_manual_review) {

    /**
     * Supplied by Koin and scoped to this fragment.
     */
    val vm: DriverCertificationViewModel by viewModel()
    /**
     * Slot 0 is the card front, 1 the back, 2 the in-hand photo; null means not taken yet. Upload
     * sends them as a list in this index order.
     */
    private val idCardImages: Array<File?> = arrayOfNulls<File>(3)
    // 注册 ActivityResultLauncher
    private val cameraResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // 处理拍摄的图片
                result.data?.getStringExtra("file_path")?.let { path ->
                    val imageFile = File(path)
                    if (imageFile.exists()) {
                        // clickType -1, the initial value, matches no branch, so a result with no
                        // recorded slot changes nothing.
                        when(clickType){
                            0 -> {
                                idCardImages[0] = imageFile
                                loadImageView(path, b.idCardFace)
                                b.delPic1.visibility = View.VISIBLE
                                switchButtonEnable()
                            }

                            1 -> {
                                idCardImages[1] = imageFile
                                loadImageView(path, b.idCardBack)
                                b.delPic2.visibility = View.VISIBLE
                                switchButtonEnable()
                            }

                            2 -> {
                                idCardImages[2] = imageFile
                                loadImageView(path, b.idCardInhand)
                                b.delPic3.visibility = View.VISIBLE
                                switchButtonEnable()
                            }
                        }
                    }
                }
            }
        }
    /**
     * Written only in toCustomCamera after permission is granted, and read when the camera result
     * comes back.
     */
    private var clickType = -1

    override fun initView() {
        requireActivity().setStatusBarLight(true,b.root)
        //设置顶部整体下移
        b.vBar.setPadding(0,StatusBarUtils.getHeight(mContext),0,0)
        // Both back controls finish the whole activity rather than popping the navigation stack.
        b.ivBack.setOnClickListener{
            requireActivity().finish()
        }
        b.tvLeftText.setOnClickListener{
            requireActivity().finish()
        }
        //上传图片
        switchButtonEnable()

        b.idCardFace.setOnClickListener {
            toCustomCamera(0)
        }
        b.idCardBack.setOnClickListener {
            toCustomCamera(1)
        }
        b.idCardInhand.setOnClickListener {
            toCustomCamera(2)
        }
        // Clearing a slot also restores its placeholder image, hides its delete button and
        // re-checks the submit button.
        b.delPic1.setOnClickListener {
           idCardImages[0] = null
            switchButtonEnable()
            Glide.with(mContext).load(R.drawable.idcard_positive).centerCrop().into(b.idCardFace)
            b.delPic1.visibility = View.GONE
        }
        b.delPic2.setOnClickListener {
            idCardImages[1] = null
            switchButtonEnable()
            Glide.with(mContext).load(R.drawable.idcard_negative).centerCrop().into(b.idCardBack)
            b.delPic2.visibility = View.GONE
        }
        b.delPic3.setOnClickListener {
            idCardImages[2] = null
            switchButtonEnable()
            Glide.with(mContext).load(R.drawable.idcard_inhand).centerCrop().into(b.idCardInhand)
            b.delPic3.visibility = View.GONE
        }
        b.btnNext.setOnClickListener {
            showTip()
        }
        // Required because setting btnNext's click listener makes the view clickable; without this
        // call the button would accept taps with no photos taken.
        switchButtonEnable()
    }
    private fun showTip(){
        val binding1 = TipDialogBinding.inflate(LayoutInflater.from(mContext))
        val dialog = DialogUtils.getCenterDialog(mContext, binding1, 0.8)
        binding1.tvTitle.text = "提示"
        binding1.tvMessage.text = "在完成审核前,您将无法修改资料，是否提交审核?"
        binding1.confirm.text="是"
        binding1.cancel.text = "否"
        binding1.confirm.setOnClickListener {
            // Loading stays visible until the uploadState observer receives a non-null state.
            showLoading()
            vm.uploadIdCardPhoto(idCardImages.toList())
            dialog.dismiss()
        }
        binding1.cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
    private fun toCustomCamera(type: Int) {

        // Below API 33 (TIRAMISU) storage read and write permissions are requested; from 33 on,
        // READ_MEDIA_IMAGES replaces them.
        val permission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
        }else{
            arrayOf(Manifest.permission.CAMERA,Manifest.permission.READ_MEDIA_IMAGES)
        }
        checkPermission(this,permission,
            "需要获取拍摄照片权限和存储权限，用于上传图片以供“示例出行”辅助您完成实名认证，是否允许？如不允许，将无法使用租车功能。",
            "请在设置里打开权限"){
            // The slot is remembered only when permissions are granted, so a refusal leaves the
            // previous clickType in place.
            if(it){
                clickType = type
                val intent = Intent(mContext, CustomCameraActivity::class.java)
                cameraResultLauncher.launch(intent)
            }
        }
    }

    private fun switchButtonEnable(){
        // Example: slots [file, null, file] give false, so the button is not clickable and is
        // drawn at half opacity.
        val enable = idCardImages.all { it != null }
        if (enable) {
            b.btnNext.isClickable = true
            b.btnNext.alpha = 1f
        }else{
            b.btnNext.isClickable = false
            b.btnNext.alpha = 0.5f
        }
    }
    private fun loadImageView(path: String, imageView: ImageView) {

        Glide.with(mContext).load(path)
            .thumbnail(0.5f) // 先显示原图 50% 的缩略图
            .into(imageView)
    }
    /**
     * The fragment itself is used as the lifecycle owner, so updates stop once it is destroyed.
     */
    override fun initData() {
        vm.uploadState.observe(this) {
            if (it != null) {
                // On success, true in toDriverCertification goes to the driver licence screen;
                // false goes to the success screen with fromType 1.
                it.isSuccess()?.let {
                   if (InterimActivity.toDriverCertification){
                       findNavController().navigate(R.id.action_manual_review_to_driver_certification)
                   }else{
                       val bundle = bundleOf("fromType" to 1 )
                       findNavController().navigate(R.id.action_manual_review_to_certification_suc,bundle)
                   }
                }
                it.isError()?.let {
                    toast(this,it)
                }
                // Runs for every non-null state, success or error, so the loading shown on submit
                // is always hidden.
                hiddenLoading()
            }
        }
    }
}
