/*
 * Shows a titled in-app web page, with the title and address passed as navigation arguments, and
 * saves page images to the gallery. initView reads the arguments, loads the page and wires back
 * navigation, and it registers the fragment as the web view's callback so that onProgressChanged
 * drives the progress bar. initData listens on the app's event bus for image strings. Each string
 * is decoded into a bitmap and saved only after the storage permission for the device's Android
 * version is granted.
 */
package com.talritix.carsharing.ui

import android.Manifest
import android.os.Build
import android.view.View
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.talritix.carsharing.R
import com.talritix.carsharing.base.BaseFragment
import com.talritix.carsharing.common.Constants
import com.talritix.carsharing.databinding.FragmentPrivacyBinding
import com.talritix.carsharing.ui.webview.WebViewCallBack
import com.talritix.carsharing.utils.BitmapUtils
import com.talritix.carsharing.utils.LiveDataBus
import com.talritix.carsharing.utils.StatusBarUtils
import com.talritix.carsharing.utils.permission.checkPermission
import com.talritix.carsharing.utils.saveBitmap2Gallery
import com.talritix.carsharing.utils.setStatusBar
import com.talritix.carsharing.utils.toast

class PrivacyFragment: BaseFragment<FragmentPrivacyBinding>(R.layout.fragment_privacy), WebViewCallBack {
    /**
     * Back presses pop this screen off the navigation stack, the same as the toolbar's left
     * button.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().popBackStack()
        }
    }

    /**
     * TITLE and WEB_VIEW_LOAD_URL are the argument keys that initView reads. Callers such as the
     * settings screen build their bundles with these keys.
     */
    companion object {
        const val PLATFORM_AGREEMENT_URL = "https://portal.example/api/api/pub/freePage/apiConfigPage.do?configKey=xy_yhxy"
        const val PLATFORM_PRIVACY_URL = "https://portal.example/api/api/pub/freePage/apiConfigPage.do?configKey=xy_ysxy"
        const val TITLE = "title"
        const val WEB_VIEW_LOAD_URL = "web_view_load_url"
    }
    override fun initView() {
        requireActivity().setStatusBar(true, true, b.root)
        b.vBar.setPadding(0, StatusBarUtils.getHeight(mContext), 0, 0)
        val title = arguments?.getString(TITLE)
        b.tvTitle.text = title
        val loadUrl = arguments?.getString(WEB_VIEW_LOAD_URL)
        // With no URL argument the screen pops itself, but the rest of initView still runs on the
        // current view.
        if (loadUrl==null) findNavController().popBackStack()
        else{
            b.webView.loadUrl(loadUrl)
        }
        b.btnLeft.setOnClickListener {
            findNavController().popBackStack()
        }
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so it
        // cannot outlive the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,backPressCallback)
        b.webView.registerWebViewCallBack(this)
    }
    override fun initData() {
        // Every string posted under this key triggers one save attempt. A null string is ignored.
        LiveDataBus.getInstance().with(Constants.CUTWEB_SAVE_IMAGE,String::class.java).observe(this) {
            val saveImage = it ?: return@observe
            // the Base64 image data starts after the first 22 characters
            val imageBase64 = saveImage.substring(22)
            // If the text cannot be decoded into a bitmap, the event is dropped without a message
            // to the user.
            val bitmap = BitmapUtils.convertStringToBitmap(imageBase64) ?: return@observe
            // Below API 33 (TIRAMISU) the legacy read/write storage permissions are requested.
            // From 33 on, only READ_MEDIA_IMAGES is requested.
            val permissionArray = if(Build.VERSION.SDK_INT<Build.VERSION_CODES.TIRAMISU){
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
            }else{
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            }
            checkPermission(permissionArray, rationale = "保存图片需要存储权限，请先开启权限", explanation = "请在设置里打开存储权限") {
                // If permission is denied, nothing is saved and no toast is shown.
                if (it) {
                    val saveRs =  saveBitmap2Gallery(requireActivity(), bitmap)
                    // A null result from saveBitmap2Gallery counts as a failure. Any other result
                    // counts as success.
                    if (saveRs==null){
                        toast("图片保存失败，请稍后重试！")
                    }else{
                        toast("图片已保存到手机相册")
                    }
                }
            }
        }
    }

    /**
     * The bar is hidden only at 100. For example, a value of 40 makes a hidden bar visible again
     * and sets it to 40.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        if (newProgress==100){
            b.webView.progressbar.visibility = View.GONE
        }else{
            if (b.webView.progressbar.visibility == View.GONE) {
                b.webView.progressbar.visibility = View.VISIBLE
            }
            b.webView.progressbar.progress = newProgress
        }
    }
}
