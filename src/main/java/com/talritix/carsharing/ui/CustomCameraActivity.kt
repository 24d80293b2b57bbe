/*
 * Shows a live CameraX preview where the user either takes a photo or picks an image from the
 * gallery, reviews it, and then hands it back to the calling screen. initView wires the buttons
 * and calls startCamera, which gets the camera provider asynchronously and binds a preview and an
 * image-capture use case to this activity's lifecycle. Both the shutter and the gallery paths
 * write a file under the app's external files directory, fill filePath and savedUri, and swap the
 * take controls for the confirm controls. Confirm returns both values as the result. Cancel
 * restores the preview and binds the camera again. isTorchOn follows the camera's torch LiveData,
 * and the light icon follows isTorchOn.
 */
package com.talritix.carsharing.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.talritix.carsharing.R
import com.talritix.carsharing.base.BaseActivity
import com.talritix.carsharing.databinding.FragmentCustomCameraBinding
import com.talritix.carsharing.utils.FileCopyManager
import com.talritix.carsharing.utils.StatusBarUtils
import com.talritix.carsharing.utils.setStatusBarLight
import com.talritix.carsharing.utils.toast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CustomCameraActivity : BaseActivity<FragmentCustomCameraBinding>() {
    companion object {
        @JvmField
        val FROM_TYPE: String = "fromType"
        private const val REQUEST_CODE_PERMISSIONS = 10
        /**
         * Millisecond precision means two captures within the same second still get distinct file
         * names.
         */
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
        private val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA
        ).apply {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                plus(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

        private const val TAG = "CustomCameraActivity"
    }

    private lateinit var cameraExecutor: ExecutorService
    private var imageCapture: ImageCapture? = null

    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null

    //镜头标识   CameraSelector.LENS_FACING_FRONT  前置摄像头    CameraSelector.LENS_FACING_BACK  后置
    private var lensFacing = CameraSelector.LENS_FACING_BACK

    // 手电筒状态
    private var isTorchOn = false

    /**
     * Set by both the capture path and the gallery path; sent back as the "file_path" extra on
     * confirm.
     */
    var filePath: String? = null

    /**
     * After a capture this is a file URI of the saved photo. After a gallery pick it is the picked
     * content URI, not the copied file.
     */
    var savedUri: Uri? = null

    override fun initView() {
        setStatusBarLight(true, b.root)
        b.vBar.setPadding(0, StatusBarUtils.getHeight(mContext), 0, 0)

        b.ivBack.setOnClickListener { finish() }
        b.tvLeftText.setOnClickListener { finish() }

        startCamera()
        b.albumButton.setOnClickListener {
            pickSingleImageLauncher.launch("image/*")
        }
        b.takePhotoButton.setOnClickListener { takePhoto() }
        b.lightButton.setOnClickListener { toggleTorch() }
        // Resets the layout to preview mode and rebinds the camera, because the capture and pick
        // paths hide the preview.
        b.cancelButton.setOnClickListener {
            b.clTake.visibility = View.VISIBLE
            b.clConfirm.visibility = View.GONE
            b.imgPicture.visibility = View.GONE
            b.previewView.visibility = View.VISIBLE
            startCamera()
        }
        // The caller receives RESULT_OK with the path extra and the URI as the intent data. Both
        // can still be null if nothing was captured or picked.
        b.confirmButton.setOnClickListener {
            val intent = Intent()
            intent.putExtra("file_path", filePath)
            intent.data = savedUri
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun initData() {

        // cameraExecutor is lateinit, so this must have run before onDestroy calls shutdown on it.
        cameraExecutor = Executors.newSingleThreadExecutor()

    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(mContext)

        // The listener runs on the main executor, so the views and lifecycle binding below are
        // touched on the UI thread.
        cameraProviderFuture.addListener({
            // 相机生命周期绑定
            cameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder()
                .build()
                .also {
                    it.setSurfaceProvider(b.previewView.surfaceProvider)
                }

            // Each call builds a new ImageCapture and replaces the field, so takePhoto always uses
            // the most recently bound instance.
            imageCapture = ImageCapture.Builder()
                .build()
            // 选择摄像头（后置）
            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(lensFacing)
                .build()

            try {
                // Unbinding first means only one set of use cases is ever bound, even when cancel
                // calls startCamera again.
                cameraProvider?.unbindAll()
                camera = cameraProvider?.bindToLifecycle(
                    this, cameraSelector, preview,
                    imageCapture
                )

                // 监听手电筒状态变化
                camera?.cameraInfo?.torchState?.observe(this) { state ->
                    isTorchOn = state == TorchState.ON
                    // The observer is tied to this activity's lifecycle. Any torch change,
                    // including the forced off after a capture, therefore updates the flag and the
                    // icon.
                    updateTorchUI()
                }

            } catch (exc: Exception) {
                Log.e(TAG, "Use case binding failed", exc)
            }
        }, ContextCompat.getMainExecutor(mContext))
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts,
     * which the result API requires.
     */
    private val pickSingleImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let { sourceUri ->
            // 获取目标存储目录（Movies）
            val storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            val fileName = "img_${System.currentTimeMillis()}.jpg"
            // The timestamp name puts each picked image in a separate file inside the Movies-type
            // app directory.
            val destFile = File(storageDir, fileName)

            FileCopyManager.getInstance().copyFromUri(
                mContext, sourceUri, destFile
            ) { s ->
                if (s) {
                    filePath = destFile.path
                    savedUri = sourceUri
                    Glide.with(mContext).load(sourceUri).into(b.imgPicture)
                    b.clTake.visibility = View.GONE
                    b.clConfirm.visibility = View.VISIBLE
                    b.previewView.visibility = View.GONE
                    b.imgPicture.visibility = View.VISIBLE
                }
            }
        }
    }
    // 切换手电筒
    private fun toggleTorch() {
        try {
            // The new state comes from isTorchOn, which the torch observer keeps in step with the
            // camera.
            val newState = !isTorchOn
            camera?.cameraControl?.enableTorch(newState)
        } catch (e: Exception) {
            toast("手电筒控制失败")
        }
    }

    // 更新手电筒 UI 状态
    fun updateTorchUI() {
        // When the torch is on, the icon switches to the off drawable, and when it is off, to the
        // on drawable.
        val iconRes = if (isTorchOn) {
            R.drawable.bd_ocr_light_off  // 开启状态
        } else {
            R.drawable.bd_ocr_light_on   // 关闭状态
        }
        b.lightButton.setImageResource(iconRes)
    }

    private fun takePhoto() {
        // Before the provider listener has run, imageCapture is still null and a tap does nothing.
        val imageCapture = imageCapture ?: return

        // 生成文件名
        val timeStamp = SimpleDateFormat(FILENAME_FORMAT, Locale.CHINA)
            .format(System.currentTimeMillis())
        val fileName = "IMG_$timeStamp.jpg"

        val storageDir: File? = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        val photoFile = File(storageDir, fileName)
        // The directory is created before capture so the file output has a parent to write into.
        storageDir?.mkdirs()

        // 创建输出选项
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // 拍照
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(mContext),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                    runOnUiThread {
                        toast("拍照失败: ${exc.message}")
                    }
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    //牵引光关闭
                    isTorchOn = false
                    // Turns the torch off after every successful capture. The torch observer then
                    // refreshes the icon.
                    camera?.cameraControl?.enableTorch(isTorchOn)
                    // 保存 URI，以便后续使用
                    savedUri = Uri.fromFile(photoFile)
                    filePath = photoFile.absolutePath
                    Log.d(TAG, "照片保存成功: $filePath")
                    Glide.with(mContext).load(filePath).into(b.imgPicture)
                    b.clTake.visibility = View.GONE
                    b.clConfirm.visibility = View.VISIBLE
                    b.previewView.visibility = View.GONE
                    b.imgPicture.visibility = View.VISIBLE
                }

            }
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_custom_camera
    }

}
