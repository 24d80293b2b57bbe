/*
 * Hosts the app's main H5 page in a WebView and acts as the native side of its bridge. The page
 * posts typed messages through LiveDataBus under Constants.FROM_WEBVIEW, initData routes each type
 * to a native action, and answers go back through b.webView.handleCallback as a JSON string.
 * Around that, the class builds the bottom tab bar from the menu list, keeps the unread badge,
 * runs payments through vm.prePay, the payState observer and mHandler, and answers the page's file
 * chooser with a camera or gallery pick. A voice car search loops between the iFlytek synthesizer
 * and recognizer, AiViewModel and a Baidu POI search, steered by the shared flags closeAi,
 * firstStartAi, isPoiSearch and selectAddress. Location is one-shot: the first fix stops tracking,
 * and a reverse geocode reports the city and coordinates to the page.
 */
package com.talritix.carsharing.ui

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.findNavController
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.TagAliasCallback
import com.baidu.location.BDLocation
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiSearch
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.iflytek.cloud.ErrorCode
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SynthesizerListener
import com.talritix.carsharing.AppApplication
import com.talritix.carsharing.R
import com.talritix.carsharing.base.BaseApplication
import com.talritix.carsharing.base.BaseFragment
import com.talritix.carsharing.base.ext.loge
import com.talritix.carsharing.bean.AiCarMessageInfo
import com.talritix.carsharing.bean.BaiduPoiAddrInfo
import com.talritix.carsharing.bean.GoPageInfo
import com.talritix.carsharing.bean.MenuBean
import com.talritix.carsharing.bean.MobileInfo
import com.talritix.carsharing.bean.OpenMapInfo
import com.talritix.carsharing.bean.PayInfo
import com.talritix.carsharing.bean.WebMessageInfo
import com.talritix.carsharing.common.Constants
import com.talritix.carsharing.databinding.DialogNotificationPermissionBinding
import com.talritix.carsharing.databinding.DialogOpenMapBinding
import com.talritix.carsharing.databinding.DialogPaydepositBinding
import com.talritix.carsharing.databinding.DialogSelectAddressBinding
import com.talritix.carsharing.databinding.FragmentWebViewBinding
import com.talritix.carsharing.databinding.PopAiBinding
import com.talritix.carsharing.ui.adapter.MenuAdapter
import com.talritix.carsharing.ui.adapter.SelectAddressAdapter
import com.talritix.carsharing.ui.viewmodel.AiViewModel
import com.talritix.carsharing.ui.viewmodel.MainViewModel
import com.talritix.carsharing.ui.webview.WebViewCallBack
import com.talritix.carsharing.utils.DeskBadgeUtil
import com.talritix.carsharing.utils.DialogUtils
import com.talritix.carsharing.utils.IflytekUtil
import com.talritix.carsharing.utils.JsonParser
import com.talritix.carsharing.utils.LiveDataBus
import com.talritix.carsharing.utils.MapUtil
import com.talritix.carsharing.utils.MarketUtils
import com.zenmeno.instago.utils.NewPayUtils
import com.talritix.carsharing.utils.PayResult
import com.talritix.carsharing.utils.StatusBarUtils
import com.talritix.carsharing.utils.setStatusBar
import com.talritix.carsharing.utils.toast
import com.talritix.carsharing.utils.map.LocationClient
import com.talritix.carsharing.utils.permission.PermissionUtils
import com.talritix.carsharing.utils.permission.checkPermission
import com.talritix.carsharing.utils.permission.showPermissionDialog
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements WebViewCallBack so the WebView reports page finish, progress and file chooser
 * requests here. It also implements LocationClient.LocationListener to receive the one-shot
 * location fix.
 */
class WebViewFragment :
    BaseFragment<FragmentWebViewBinding>(R.layout.fragment_web_view), WebViewCallBack,
    LocationClient.LocationListener {
    /**
     * Scoped to the activity through Koin's activityViewModel, so menu data, payState and
     * webViewState outlive this fragment's view.
     */
    val vm: MainViewModel by activityViewModel()

    /**
     * Scoped to this fragment. It runs the AI conversation through postAi and
     * reportAiOrderBehavior, and it is also set as the POI search result listener, whose
     * getPoiState is observed below.
     */
    val aiVM: AiViewModel by viewModel()

    private val adapter = MenuAdapter()

    /**
     * Counts consecutive empty recognition turns in one conversation. The second empty turn closes
     * the popup, and every end of a conversation resets the count to 0.
     */
    private var recognizerEmpty = 0

    //语音听写对象
    private var mIat: SpeechRecognizer? = null

    //语音合成对象
    internal var mTts: SpeechSynthesizer? = null

    /**
     * Address list popup. It is replaced on every call of popupComment and dismissed by its close
     * button or by choosing an address.
     */
    private lateinit var popupWindow: PopupWindow
    /**
     * Voice popup created by showAiPop. It is lateinit, so showAiPop must have run once before any
     * AI observer or recognizer callback dismisses it.
     */
    private lateinit var aiPop: PopupWindow

    var firstStartAi = false

    /**
     * Writes newMsgCount to the launcher icon badge through DeskBadgeUtil. It is called after
     * every parsed unread count, including 0.
     */
    private fun showOnDesk() {
        DeskBadgeUtil.setBadge(mContext, newMsgCount)
    }

    /**
     * Last unread count parsed from msgCountState. It starts at 0 and drives both the in-page
     * badge and the launcher badge.
     */
    private var newMsgCount = 0

    private var payType = -1

    private var xvzu = false

    /**
     * Runs each time the fragment comes back to the foreground, so the H5 version and the unread
     * count are fetched again after another screen closes.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().setStatusBar(false, true, b.root)
        //获取H5版本号
        vm.getH5Version()
        getMsgCount()

    }

    private fun getMsgCount() {
        // With an empty goloUserId no request is sent, and the badge keeps its previous value.
        if (AppApplication.goloUserId.isNotEmpty()) {
            vm.getReadMsgCount()
        }
    }


    /**
     * Registered as a field because registerForActivityResult has to be called before the fragment
     * is created. The result is ignored because the dialog sets the flag before launching.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // 系统弹窗由用户处理
        }

    /**
     * initData calls this before its observer guard, so SDK setup and the push alias are repeated
     * on every initData call.
     */
    private fun initSdk() {
        AppApplication.initializeMsc()
        with(BaseApplication.instance) {
            // Privacy consent is set on the map SDK before initialize is called, in this fixed
            // order.
            SDKInitializer.setAgreePrivacy(this, true)
            SDKInitializer.initialize(this)
        }
        // mPoiSearch is lateinit and is first read in the synthesizer completion callback, so it
        // must exist before any voice search.
        mPoiSearch = PoiSearch.newInstance()

        setAliasAndTags()

        requestNotificationPermissionOnce()
    }

    /**
     * Asks for notification access at most once per flag. On Android 13+ this is the runtime
     * POST_NOTIFICATIONS permission, guarded by notificationPermissionRequested. On older versions
     * it is only a settings hint when notifications are off, guarded by show_notification.
     */
    private fun requestNotificationPermissionOnce() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (AppApplication.notificationPermissionRequested) return
            val granted = ContextCompat.checkSelfPermission(
                mContext,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            if (granted) {
                // Already granted: the flag is set so the check is skipped next time, and no
                // dialog appears.
                AppApplication.notificationPermissionRequested = true
            } else {
                showNotificationPermissionDialog()
            }
            // This return keeps the pre-13 settings hint below from ever running on Android 13+.
            return
        }

        // There is no runtime permission before Android 13. The flag is set only when the hint is
        // actually shown, so while notifications are enabled the check repeats on later calls.
        if (AppApplication.show_notification) return
        val manager = NotificationManagerCompat.from(mContext)
        if (!manager.areNotificationsEnabled()) {
            AppApplication.show_notification = true
            showNotificationDialog()
        }
    }

    /**
     * Explains the permission before the system prompt appears. Both buttons set
     * notificationPermissionRequested, so the dialog appears at most once even when the user
     * rejects.
     */
    private fun showNotificationPermissionDialog() {
        val dialogBinding = DialogNotificationPermissionBinding.inflate(LayoutInflater.from(mContext))
        val popupWindow = DialogUtils.getCenterDialog(
            mContext,
            dialogBinding,
            0.84,
            false
        )
        val fullText = "开启通知后，可及时接收订单状态和用车提醒。\n如拒绝，订单提醒将无法弹出到通知栏。"
        val styledText = SpannableString(fullText)
        // The span runs from the first character of the refusal sentence to the end of the text,
        // which colours the whole second line with text_red.
        val startIndex = fullText.indexOf("如拒绝")
        styledText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_red)),
            startIndex,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        dialogBinding.tvContent.text = styledText
        dialogBinding.tvReject.setOnClickListener {
            AppApplication.notificationPermissionRequested = true
            popupWindow.dismiss()
        }
        dialogBinding.tvAccept.setOnClickListener {
            AppApplication.notificationPermissionRequested = true
            // The flag is set before launching, so the outcome of the system prompt is not needed
            // to stop further dialogs.
            notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            popupWindow.dismiss()
        }
        popupWindow.show()
    }

    /**
     * Reuses the pay-deposit dialog layout for the pre-13 notification hint. Confirm opens this
     * app's notification settings, and the cancel icon only dismisses.
     */
    private fun showNotificationDialog() {
        val dialogBinding = DialogPaydepositBinding.inflate(LayoutInflater.from(mContext))
        val popupWindow = DialogUtils.getCenterDialog(
            mContext,
            dialogBinding,
            0.9,
            false
        )

        dialogBinding.confirm.setOnClickListener {
            val intent = Intent().apply {
                // Raw action and extra strings are used here. The extra names the package whose
                // notification page the settings screen opens.
                action = "android.settings.APP_NOTIFICATION_SETTINGS" // Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(
                    "android.provider.extra.APP_PACKAGE",
                    BaseApplication.instance.packageName
                )
            }
            startActivity(intent)
            popupWindow.dismiss()
        }

        dialogBinding.ivCancel.setOnClickListener {
            popupWindow.dismiss()
        }

        popupWindow.show()
    }

    /**
     * The what-code for alias messages. mAliasCallback reuses it for the delayed retry.
     */
    private val MSG_SET_ALIAS = 1001

    /**
     * Handler() binds to the looper of the thread that constructs it. Every alias registration,
     * the first one and each retry, goes through this handler.
     */
    private val MSG_SET_ALIAS_Handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_SET_ALIAS -> {
                    // msg.obj is either the alias built in setAliasAndTags or the alias passed
                    // back by the callback for a retry.
                    JPushInterface.setAliasAndTags( //注册别名
                        BaseApplication.instance, // 上下文对象
                        msg.obj as String, // 别名
                        null,
                        mAliasCallback
                    )
                }
            }
        }
    }

    /**
     * Status 0 logs success. Status 6002 posts the same alias again after 1000 * 10 = 10000 ms
     * through MSG_SET_ALIAS_Handler, and every other status is only logged.
     */
    private val mAliasCallback =
        TagAliasCallback { i: Int, s: String?, set: Set<String?>? ->
            Log.i("JPush", "JPush极光推送设置别名：status: $i")
            when (i) {
                // The log cuts the alias at its first underscore. This leaves the token out of the
                // log whenever the user id itself has no underscore.
                0 -> Log.i(
                    "JPush",
                    "JPush极光推送设置别名设置成功: arg1:${s?.substringBefore('_')}, arg2:${
                        if (set == null) "null" else set.toString()
                    }"
                )

                6002 -> {
                    Log.e("JPush", "JPush极光推送设置别名设置失败！")
                    // 延迟 10 秒来调用 Handler 设置别名
                    MSG_SET_ALIAS_Handler.sendMessageDelayed(
                        MSG_SET_ALIAS_Handler.obtainMessage(
                            MSG_SET_ALIAS,
                            s
                        ), 1000 * 10.toLong()
                    )
                }

                else -> {}
            }
        }

    /**
     * 设置别名
     */
    private fun setAliasAndTags() {
        // Only a non-empty userId gets an alias. The alias joins user id and token with '_', so
        // user 42 with token abc gives 42_abc. It is registered from initSdk and again after each
        // successful login.
        if (AppApplication.userId.isNotEmpty()) {
            val alias = "${AppApplication.userId}_${AppApplication.token}"
            MSG_SET_ALIAS_Handler.sendMessage(
                MSG_SET_ALIAS_Handler.obtainMessage(
                    MSG_SET_ALIAS,
                    alias
                )
            )
        }
    }

    /**
     * The back callback is tied to viewLifecycleOwner, so it is removed with each view and added
     * again with the next one.
     */
    override fun initView() {
        // Top padding equal to the status bar height keeps vBar's content below the status bar.
        b.vBar.setPadding(0, StatusBarUtils.getHeight(mContext), 0, 0)
        adapter.setOnItemClickListener { adapter, view, position ->
            val menuBean = adapter.getItem(position) as MenuBean
            // Exactly one item ends up selected: each item is compared by equality with the tapped
            // one.
            adapter.data.forEach {
                (it as MenuBean).isSelect = menuBean == it
            }
            // The page numbers tabs from 1, so tapping the third tab (position 2) sends
            // {"navId":"3"} to changePage.
            val dataMap = hashMapOf("navId" to "${position + 1}")
            val message = Gson().toJson(dataMap)
            b.webView.handleCallback("changePage", message)
            adapter.notifyDataSetChanged()
        }

        b.flMsg.setOnClickListener {
            // Logged-in users open the message list and everyone else opens login; both go through
            // InterimActivity's interim extra.
            if (AppApplication.userId.isNotEmpty()) {
                requireActivity().startActivity(Intent(mContext, InterimActivity::class.java).putExtra(
                    "interim",
                    "toMessage"
                ))
            } else {
                requireActivity().startActivity(Intent(mContext, InterimActivity::class.java).putExtra(
                    "interim",
                    "toLogin"
                ))
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
    }

    override fun initData() {
        // Paired with removeObserver in onDestroyView, so the process observer follows the view's
        // life.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
        initSdk()
        //获取菜单数据
        vm.getMenuList()
        //检查更新
        vm.getNewVersion()

        // The observers belong to the fragment, which outlives its view when a page is pushed on
        // top and popped again: they are registered once, so no message is handled twice and no
        // earlier state (a payment) is handled again.
        if (vm.payState.hasObservers()) return
        // If a saved WebView state exists, the tabs are set up but no default page is loaded; the
        // restored page is kept.
        vm.menuListState.observe(this) {
            // A null state is skipped. Success and error are checked separately, so a state that
            // carries both does both.
            it ?: return@observe
            it.isSuccess?.let { result ->
                menuCategories = result.menuCategories
                adapter.setList(result.menuCategories)
                // The grid gets one column per category, so all tabs share a single row.
                b.rvMenu.layoutManager = GridLayoutManager(
                    mContext,
                    result.menuCategories.size
                )
                b.rvMenu.adapter = adapter
                var homePage: String = ""
                // The placeholders are literal text ("\$" escapes Kotlin templating) and are
                // replaced one by one. If several items are selected the last one wins; if none
                // is, the first category is the main tab and its link is used.
                menuCategories.forEach {
                    if (it.isSelect) {
                        mainBean = it
                        homePage = it.h5Link.replace("\${partner}", Constants.PARTNER)
                            .replace("\${clientVersion}", BaseApplication.appVersion)
                            .replace("\${token}", AppApplication.token)
                    }
                }
                // An empty homePage after the loop means no item was selected. A selected item
                // whose link is empty also lands here and falls back to the first category.
                if (homePage.isEmpty()) {
                    mainBean = result.menuCategories[0]
                    homePage =
                        result.menuCategories[0].h5Link.replace("\${partner}", Constants.PARTNER)
                            .replace("\${clientVersion}", BaseApplication.appVersion)
                            .replace("\${token}", AppApplication.token)
                }

                //如果有webView缓存数据，不再设定默认页面
                if (vm.webViewState == null) b.webView.loadUrl(homePage)
            }
            // Error text is only toasted; the tab bar keeps whatever it had.
            it.isError?.let { err -> toast(err) }

        }

        // An empty count string changes nothing. A count of 0 hides the badge, 1 to 99 show the
        // number and 150 shows "99+". Every parsed count is also pushed to the launcher badge.
        vm.msgCountState.observe(this) {
            it ?: return@observe
            it.isSuccess?.let { result ->
                if (result.getMessageCount().isNotEmpty()) {
                    newMsgCount = result.getMessageCount().toInt()
                    if (newMsgCount > 0) {
                        b.tvNewMsgCount.visibility = View.VISIBLE
                        if (newMsgCount > 99) {
                            b.tvNewMsgCount.text = "99+"
                        } else {
                            b.tvNewMsgCount.text = newMsgCount.toString()
                        }
                    } else b.tvNewMsgCount.visibility = View.GONE
                    showOnDesk()
                }
            }
        }


        // Bridge from the page. Each WebMessageInfo has a type from Constants and, for some types,
        // a JSON data string that is parsed with the Gson below. Types not listed here are
        // ignored.
        LiveDataBus.getInstance()
            .with(Constants.FROM_WEBVIEW, WebMessageInfo::class.java)
            .observe(this) {
                val gson = Gson()
                it.let { message ->
                    if (message.type == Constants.SHOW_TAB_BAR) {
                        if (!PermissionUtils.hasSelfPermissions(
                                mContext,
                                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                            )
                        ) {
                            // Without either location permission the page is told to show its tip.
                            // The tab bar is shown in both cases.
                            b.webView.handleCallback("showLocationTip", "{}")
                        }
                        b.rvMenu.visibility = View.VISIBLE
                    } else if (message.type == Constants.GO_LOGIN) {
                        requireActivity().startActivity(
                            Intent(
                                mContext,
                                InterimActivity::class.java
                            ).putExtra("interim", "toLogin")
                        )
                    } else if (message.type == Constants.GO_PAGE) {
                        // pageType 1 leads to certification, 2 to settings and 3 to the invite
                        // page in this app's navigation graph. Any other value does nothing.
                        val info = gson.fromJson(message.data, GoPageInfo::class.java)
                        if (info.pageType == "1") {
                            // The identity check comes first. identityStatus 0, 1 or 5 opens ID
                            // certification, and the intent adds toDriverCertification=false when
                            // drivingStatus is 2 or 3.
                            if (info.identityStatus == "0" || info.identityStatus == "1" || info.identityStatus == "5") {
                                requireActivity().startActivity(
                                    Intent(mContext, InterimActivity::class.java)
                                        .putExtra("interim", "id_card_certification")
                                        .apply {
                                            if (info.drivingStatus == "2" || info.drivingStatus == "3") {
                                                this.putExtra("toDriverCertification", false)
                                            }
                                        }
                                )
                            } else if (info.drivingStatus == "0" || info.drivingStatus == "1" || info.drivingStatus == "5") {
                                // Identity has passed the first check here: drivingStatus 0, 1 or
                                // 5 opens driver certification, and 5 also adds
                                // manualFailDriver=1.
                                requireActivity().startActivity(
                                    Intent(mContext, InterimActivity::class.java)
                                        .putExtra("interim", "driver_certification")
                                        .apply {
                                            if (info.drivingStatus == "5") {
                                                putExtra("manualFailDriver", 1)
                                            }
                                        }
                                )
                            } else {
                                // The remaining cases only show a toast. For example,
                                // identityStatus 4 with drivingStatus 3 misses both branches above
                                // and shows the under-review message, while 4 with 4 shows the
                                // already-verified message.
                                if (info.identityStatus == "2" || info.identityStatus == "3" || info.drivingStatus == "2" || info.drivingStatus == "3") {
                                    toast("资料审核中")
                                } else {
                                    toast("您已实名")
                                }
                            }
                        } else if (info.pageType == "2") {
                            requireActivity().startActivity(
                                Intent(
                                    mContext,
                                    InterimActivity::class.java
                                ).putExtra("interim", "toSetting")
                            )
                        } else if (info.pageType == "3") {
                            val title = "邀请有礼"
                            val webViewLoadUrl =
                                "https://app.example/api/v1/h5Page/dist/index.html#/sharepage/newIreward?userId=${AppApplication.userId}"

                            // The invite page opens in the privacy destination of the navigation
                            // graph. The bundle carries a URL built with the current userId, plus
                            // the title.
                            val bundle = bundleOf(
                                "web_view_load_url" to webViewLoadUrl,
                                "title" to title
                            )

                            findNavController().navigate(
                                R.id.action_web_view_to_privacy,
                                bundle
                            )
                        }

                    } else if (message.type == Constants.GET_LOCATION) {
                        // Both location permissions are requested with a rationale and a settings
                        // hint. What follows is up to WebViewFragmentLocationCallback.
                        checkPermission(
                            arrayOf(
                                android.Manifest.permission.ACCESS_FINE_LOCATION,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION
                            ),
                            "定位功能需要定位权限，请确认是否开启",
                            "请在设置里打开定位权限",
                            WebViewFragmentLocationCallback(this)
                        )
                    } else if (message.type == Constants.VOICE_CAR) {
                        checkPermission(
                            arrayOf(
                                android.Manifest.permission.RECORD_AUDIO,
                                android.Manifest.permission.ACCESS_FINE_LOCATION,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION
                            ),
                            "语音找车需要麦克风权限和定位权限，是否允许？如不允许，将无法使用该功能。",
                            "请在设置里打开麦克风权限和定位权限",
                            // Opens the popup, arms a single AI behaviour report and speaks the
                            // greeting, whose completion starts the recognizer.
                            WebViewFragmentAiPopCallback(this)
                        )
                    } else if (message.type == Constants.OPEN_MAP) {
                        val mMapInfo = gson.fromJson(message.data, OpenMapInfo::class.java)
                        // Opens the map picker with the latitude and longitude sent by the page.
                        selectMap(mMapInfo.latitude, mMapInfo.longitude)
                    } else if (message.type == Constants.CALL_PHONE) {
                        val mCallInfo = gson.fromJson(message.data, MobileInfo::class.java)
                        // The parsed number is handed to WebViewFragmentCallCallback together with
                        // the CALL_PHONE request.
                        checkPermission(
                            arrayOf(android.Manifest.permission.CALL_PHONE),
                            "需要获取拨打电话权限，以便于您和租客/车管家/客服联系，是否允许？如不允许，将影响您的体验。",
                            "请在设置里打开电话权限",
                            WebViewFragmentCallCallback(this, mCallInfo)
                        )
                    } else if (message.type == Constants.DO_PAY) {
                        val po = gson.fromJson(message.data, PayInfo::class.java)
                        // payInfo is kept on the fragment because mHandler reads it when the
                        // payment result arrives. payPriceType 5, 2 and 3 each request a prepay
                        // with their own channel code, and the result comes back through payState.
                        // Any other type opens the native pay screen instead.
                        payInfo = po
                        if (payInfo!!.payPriceType == "5") {
                            payType = 3
                            vm.prePay(
                                payInfo!!.orderNo, payInfo!!.orderRealCost, "ALPAY2003"
                            )
                        } else if (payInfo!!.payPriceType == "2") {
                            payType = 1
                            vm.prePay(
                                payInfo!!.orderNo, payInfo!!.orderRealCost, "ALPAY2004"
                            )
                            xvzu = false
                        } else if (payInfo!!.payPriceType == "3") {
                            payType = 2
                            vm.prePay(
                                payInfo!!.orderNo, payInfo!!.orderRealCost, "ALPAY1005"
                            )
                            xvzu = true
                        } else {
                            startActivity(
                                Intent(mContext, InterimActivity::class.java)
                                    .putExtra("interim", "toPay")
                                    .putExtra("money", payInfo!!.orderRealCost)
                                    .putExtra("orderNo", payInfo!!.orderNo)
                                    .putExtra("payPriceType", payInfo!!.payPriceType)
                                    .putExtra("CountDownTime", (1000 * 60 * 30).toLong())
                            )
                            // The native pay path also selects the tab named 订单 and sends navId 2
                            // to the page.
                            adapter.data.iterator().forEach {
                                it.isSelect = it.menuName == "订单"
                            }
                            // setList receives the same list back, and notifyDataSetChanged then
                            // redraws the new selection flags.
                            adapter.setList(adapter.data)
                            adapter.notifyDataSetChanged()
                            val dataMap = mutableMapOf("navId" to "2")
                            val navMessage = gson.toJson(dataMap)
                            b.webView.handleCallback("changePage", navMessage)
                        }
                    } else if (message.type == Constants.CUTWEB_SAVE_IMAGE) {
                        // Storage permissions depend on the version: write and read external
                        // storage before Android 13, and READ_MEDIA_IMAGES from 13 on.
                        val permissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            arrayOf(
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        } else {
                            arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES)
                        }
                        checkPermission(
                            permissions,
                            "保存图片需要存储权限，请先开启权限",
                            "请在设置里打开存储权限",
                            WebViewFragmentCaptureCallback(this)
                        )
                    }
                }
            }

        LiveDataBus.getInstance()
            .with(Constants.LOGIN_SUCCESS, String::class.java)
            .observe(this) {
                // A non-empty string is user info: it is sent to the page as setUserInfo and the
                // alias is registered again. An empty string means logout: the page gets loginOut
                // and the tab of mainBean, which the menu observer sets, is selected again.
                if (it.isNotEmpty()) {
                    b.webView.handleCallback("setUserInfo", it)
                    setAliasAndTags()
                } else {
                    b.webView.handleCallback("loginOut", "{}")
                    adapter.data.iterator().forEach {
                        it.isSelect = it.menuName == mainBean.menuName
                    }
                    adapter.setList(adapter.data)
                    adapter.notifyDataSetChanged()
                }

            }

        LiveDataBus.getInstance()
            .with(Constants.ACTION, String::class.java)
            .observe(this) {
                //注销登录
                if (it == "logoff") {
                    requireActivity().finish()
                }
            }
        LiveDataBus.getInstance()
            .with("pay_success", PayFragment.PaySuccessMessage::class.java)
            .observe(this) { message ->
                coroutineScope.launch {
                    // Each pay success message is handed to showPaySuccessMessage inside
                    // coroutineScope.
                    showPaySuccessMessage(message, this@WebViewFragment)
                }
            }

        aiVM.postAiState.observe(this) {
            it ?: return@observe
            it.isSuccess.let { result ->
                if (result != null) {
                    // While closeAi is true any reply is dropped, for example one that arrives
                    // after the user closed the popup.
                    if (closeAi) {
                        return@observe
                    }
                    // Each reply ends one turn, so the next recognition starts from empty text.
                    recognizerText = ""
                    // A reply containing time is read as the filled-in order JSON. Every other
                    // reply is plain text that is shown and spoken.
                    if (result.message.contains("time")) {
                        aiCarMessageInfo = Gson().fromJson(
                            result.message,
                            AiCarMessageInfo::class.java
                        )
                        // A time with no colon splits into one part, so the user is asked for the
                        // start time again. closeAi is still false, so the end of that speech
                        // restarts listening.
                        if (aiCarMessageInfo.time.split(":").size < 2) {
                            popAiBinding.tvRecognizer.text = "请回复您的用车开始时间，例如：2024年9月22日 上午8:00"

                            IflytekUtil.setTtsParam(mTts, mContext)
                            val code =
                                mTts!!.startSpeaking(
                                    "请回复您的用车开始时间，例如：2024年9月22日 上午8:00",
                                    getSynthesizerListener()
                                )
                            if (code != ErrorCode.SUCCESS) {
                                toast("语音合成失败,错误码: $code")
                            }
                        } else {
                            popAiBinding.tvRecognizer.text = aiCarMessageInfo.toString()
                            IflytekUtil.setTtsParam(mTts, mContext)
                            val code =
                                mTts!!.startSpeaking(
                                    aiCarMessageInfo.toString(),
                                    getSynthesizerListener()
                                )
                            if (code != ErrorCode.SUCCESS) {
                                toast("语音合成失败,错误码: $code")
                            }
                            // Once the summary is spoken, closeAi stops further listening, and
                            // isPoiSearch makes the end of this speech start the POI search for
                            // the address.
                            closeAi = true
                            isPoiSearch = true
                        }
                    } else {
                        // This reply ends the conversation: state is reset, uuid changes and the
                        // popup closes. The reply is still shown and spoken below.
                        if (result.message.contains("好的，有需要再叫醒小立")) {
                            closeAi = true
                            isPoiSearch = false
                            popAiBinding.tvRecognizer.text = getString(R.string.ai_hint)
                            uuid = "${System.currentTimeMillis()}19999999999"
                            recognizerEmpty = 0
                            aiPop.dismiss()
                        }
                        popAiBinding.tvRecognizer.text = result.message

                        IflytekUtil.setTtsParam(mTts, mContext)
                        val code = mTts!!.startSpeaking(result.message, getSynthesizerListener())
                        if (code != ErrorCode.SUCCESS) {
                            toast("语音合成失败,错误码: $code")
                        }
                    }
                }
            }
            // An error ends the conversation the same way the close button does, and then the
            // error text is spoken.
            it.isError.let { notice ->
                if (notice != null) {
                    toast(notice)
                    popAiBinding.tvRecognizer.text = getString(R.string.ai_hint)
                    uuid = "${System.currentTimeMillis()}19999999999"
                    recognizerEmpty = 0
                    closeAi = true
                    aiPop.dismiss()

                    // Dismissing the popup destroyed mTts and initIat made a new one, so this
                    // speech uses the new synthesizer.
                    IflytekUtil.setTtsParam(mTts, mContext)
                    val code = mTts!!.startSpeaking(notice, getSynthesizerListener())
                    if (code != ErrorCode.SUCCESS) {
                        toast("语音合成失败,错误码: $code")
                    }
                }
            }
        }
        aiVM.getPoiState.observe(this) {
            if (it.allPoi == null || it.allPoi.size <= 0) return@observe
            val baiduPoiInfoList = mutableListOf<BaiduPoiAddrInfo>()
            for (info in it.allPoi) {
                val name = info.name
                val address = info.address
                val location = info.location
                val city = info.city
                // Only POIs with a non-empty city are offered; the log line still lists every
                // result.
                if (!TextUtils.isEmpty(city)) {
                    val baiduPoiAddrInfo =
                        BaiduPoiAddrInfo(name, address, location, city)
                    baiduPoiInfoList.add(baiduPoiAddrInfo)
                }
                loge("百度地图搜索位置结果address:$address name:$name city:$city")
            }
            // With no usable POI, closeAi is cleared so that the end of the prompt restarts
            // listening for a more exact address.
            if (baiduPoiInfoList.size == 0) {
                closeAi = false
                popAiBinding.tvRecognizer.text = "请回复您的具体地址。"

                IflytekUtil.setTtsParam(mTts, mContext)
                val code =
                    mTts!!.startSpeaking(
                        "请回复您的具体地址。",
                        getSynthesizerListener()
                    )
                if (code != ErrorCode.SUCCESS) {
                    toast("语音合成失败,错误码: $code")
                }
                return@observe
            }
            // With candidates, the voice popup closes, the list opens and the conversation id is
            // reset. selectAddress stops the end of the next speech from searching again.
            aiPop.dismiss()
            popupComment(baiduPoiInfoList)
            recognizerEmpty = 0
            uuid = "${System.currentTimeMillis()}19999999999"
            selectAddress = true

            IflytekUtil.setTtsParam(mTts, mContext)
            val code =
                mTts!!.startSpeaking(
                    "请选择一个具体的地点",
                    getSynthesizerListener()
                )
            if (code != ErrorCode.SUCCESS) {
                toast("语音合成失败,错误码: $code")
            }
        }

        // Registered last in this method, so its observer is what the guard at the top of the
        // observer block checks. Each success hands the prepay result to NewPayUtils.aliPay
        // together with mHandler.
        vm.payState.observe(this) {
            it ?: return@observe
            it.isSuccess?.let { result ->
                NewPayUtils.aliPay(requireActivity(), result, mHandler)
            }
            it.isError?.let { err -> toast(err) }
        }

    }

    /**
     * Answers the pending WebView file request on every path and then clears it. No data means the
     * camera path or a cancelled chooser. The photo counts only if the file at imageUri has bytes,
     * so a cancel that wrote nothing (length 0) returns null.
     */
    private val launcherResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            //imageUri 从相机传递过来的URI
            if (result.data == null) { //返回值为空，则使用相机拍照返回的URI
                // toFile works because take() built imageUri with Uri.fromFile.
                val length = imageUri.toFile().length()
                loge("imageUri:$imageUri", "-------")
                loge(Build.VERSION.SDK_INT.toString(), "------")
                if (length > 0) {
                    // 创建一个uri数组传过去
                    uploadMessage!!.onReceiveValue(arrayOf(imageUri))
                } else {
                    uploadMessage!!.onReceiveValue(null)
                }
            } else {
                val dataSrc = result.data
                val data: Uri? = dataSrc?.data //返回值不为空，则使用相册选择的URI
                if (data != null) {
                    uploadMessage!!.onReceiveValue(arrayOf(data))
                    loge("imageUri:$data", "-------")
                } else {
                    uploadMessage!!.onReceiveValue(null)
                }
            }
            // Cleared after answering, so returnNull and showFileChooser find nothing left to
            // cancel.
            uploadMessage = null
        }

    /**
     * Draws the WebView's current visible area into a new ARGB_8888 bitmap of the view's size. The
     * view must be laid out first, because a zero width or height makes createBitmap throw.
     */
    fun captureWebView(webView: WebView): Bitmap {
        // 开启WebView绘图缓存
        webView.isDrawingCacheEnabled = true
// 构建WebView的绘图缓存
        webView.buildDrawingCache()
// 创建一个位图，宽度和高度与WebView相同
        val bitmap =
            Bitmap.createBitmap(webView.width, webView.height, Bitmap.Config.ARGB_8888)
// 创建一个画布，将位图作为它的内容
        val canvas = Canvas(bitmap)
// 将WebView的内容绘制到画布上
        webView.draw(canvas)
// 关闭WebView的绘图缓存
        webView.isDrawingCacheEnabled = false
        return bitmap
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The instance bundle wins over the view model copy. After recreation the bundle is used;
        // after returning from a pushed page the copy saved in onDestroyView is used. The callback
        // is registered in both branches before any restore.
        val savedState = savedInstanceState?.getBundle("webViewState") ?: vm.webViewState
        savedState?.let {
            b.webView.registerWebViewCallBack(this)
            b.webView.restoreState(it)
        } ?: run {
            b.webView.registerWebViewCallBack(this)
        }

        //初始化语音识别控件
        initIat()
    }

    /**
     * City, latitude and longitude of the latest fix, kept as strings. location() empties them and
     * onLocationListener fills them before the reverse geocode reads them.
     */
    private var onLocationCity = ""
    private var latitude = ""
    private var longitude = ""
    /**
     * True while a track runs. It blocks a second location() until stopLocation clears it.
     */
    private var onLocation = false
    /**
     * Created on demand by location() and released by stopLocation, so each fix uses a new client.
     */
    private var trackClient: LocationClient? = null

    /**
     * Starts a single location fix for the page. With reportAiOrderBehavior true, the fix also
     * feeds the AI order report. It returns without doing anything while a fix is running or
     * before the privacy policy is accepted. If startTrack throws, the client is released and the
     * flag is cleared.
     */
    fun location(reportAiOrderBehavior: Boolean = false) {
        if (onLocation) {
            return
        }
        if (!AppApplication.privacy_policy_ok) {
            return
        }
        onLocationCity = ""
        latitude = ""
        longitude = ""
        // Stored for the reverse geocode callback, which reports at most once and then clears it.
        shouldReportAiOrderBehavior = reportAiOrderBehavior
        if (trackClient == null) initLocation()
        onLocation = true
        try {
            trackClient?.startTrack(true)
        } catch (e: Exception) {
            stopLocation()
        }
    }

    private fun initLocation() {
        trackClient = LocationClient()
        trackClient?.setLocationListener(this)
    }

    /**
     * 停止定位并释放定位客户端
     */
    private fun stopLocation() {
        onLocation = false
        // The listener is detached before stopTrack, so nothing reaches a released client. This
        // also runs when the app stops and in onDestroyView.
        trackClient?.setLocationListener(null)
        trackClient?.stopTrack()
        trackClient = null
    }

    override fun onLocationListener(location: BDLocation?) {
        // The first callback ends tracking at once. A null location ends it without telling the
        // page anything.
        stopLocation()
        location?.let {
            // A null city is kept as empty so the reverse geocode can fill it in.
            onLocationCity = location.city ?: ""
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()
            getAddressByLatlng(LatLng(it.latitude, it.longitude))

        }
    }

    private fun getAddressByLatlng(latLng: LatLng) {
        // A new GeoCoder is made per call. Both handlers send getLocation with the fields that
        // onLocationListener stored.
        val mCoder = GeoCoder.newInstance()
        mCoder.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
            override fun onGetGeoCodeResult(p0: GeoCodeResult?) {
                loge("获取地理编码结果 : ${p0?.address}")
                val dataMap = mutableMapOf<String, String>().apply {
                    put("city", onLocationCity)
                    put("latitude", latitude)
                    put("longitude", longitude)
                }
                val message = Gson().toJson(dataMap)
                b.webView.handleCallback("getLocation", message)
            }

            override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
                val dataMap = mutableMapOf<String, String>()
                // The city from the location fix wins; the geocoded city is used only when the fix
                // had none.
                if (onLocationCity.isEmpty()) {
                    onLocationCity = result?.addressDetail?.city.orEmpty()
                }
                // The flag is cleared before reporting, so one location() call reports at most
                // once.
                if (shouldReportAiOrderBehavior) {
                    shouldReportAiOrderBehavior = false
                    aiVM.reportAiOrderBehavior(
                        onLocationCity,
                        latLng.longitude,
                        latLng.latitude
                    )
                }
                dataMap.apply {
                    put("city", onLocationCity)
                    put("latitude", latitude)
                    put("longitude", longitude)
                }

                val gson = Gson()
                // A null result still sends the city and coordinates; address is added only when
                // it is non-empty.
                if (result != null) {
                    loge("获取NI地理编码结果 : ${result.address}")
                    if (!TextUtils.isEmpty(result.address)) {
                        dataMap.apply { put("address", result.address) }
                    }
                }
                val message = gson.toJson(dataMap)
                b.webView.handleCallback("getLocation", message)
            }
        })
        mCoder.reverseGeoCode(ReverseGeoCodeOption().location(latLng))
    }

    /**
     * Conversation id sent with each postAi. Every end of a conversation builds a new one from the
     * current time and the same suffix, so the next conversation starts fresh.
     */
    private var uuid = "${System.currentTimeMillis()}19999999999"
    /**
     * lateinit: it is set from a reply containing time. The POI search and the address list read
     * it, and both run only after isPoiSearch was set with that reply.
     */
    private lateinit var aiCarMessageInfo: AiCarMessageInfo
    /**
     * Set once the summary has been spoken; it makes the end of a speech start the POI search.
     */
    private var isPoiSearch = false
    private lateinit var mPoiSearch: PoiSearch
    /**
     * True while the address list is open, so the end of the next speech does not search again. It
     * is cleared at the next first start.
     */
    private var selectAddress = false

    /**
     * 合成回调监听。
     */
    fun getSynthesizerListener(): SynthesizerListener = IflytekUtil.setTtsListener(onSpeak = {
        popAiBinding.llSay.visibility = View.GONE
        popAiBinding.llAiListen.visibility = View.VISIBLE

        popAiBinding.imgAiSay.visibility = View.VISIBLE
        popAiBinding.imgAiListen.visibility = View.GONE
        popAiBinding.tvListen.text = "小立正在说"
        popAiBinding.tvListen.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.white
            )
        )
        popAiBinding.tvListen.visibility = View.VISIBLE
    }, onCompleted = {
        popAiBinding.imgAiSay.visibility = View.GONE
        popAiBinding.tvListen.visibility = View.GONE
        if (firstStartAi) {
            // First speech of a conversation: listening starts whatever closeAi is, and closeAi is
            // cleared only if the recognizer actually started.
            IflytekUtil.setParam(mIat, mContext)
            ret = mIat!!.startListening(getRecognizerListener())
            if (ret != ErrorCode.SUCCESS) {
                toast("听写失败,错误码：$ret")
            } else {
                closeAi = false
            }
            firstStartAi = false
            selectAddress = false
        } else {
            // For later speeches, listening resumes unless the conversation has been closed.
            if (!closeAi) {
                IflytekUtil.setParam(mIat, mContext)
                ret = mIat!!.startListening(getRecognizerListener())
                if (ret != ErrorCode.SUCCESS) {
                    toast("听写失败,错误码：$ret")
                }
            } else {
                // In a closed conversation, the search runs only when the summary was spoken, it
                // holds an address and the list is not already open. Results go to aiVM, whose
                // getPoiState opens the list. The search city is onLocationCity from the latest
                // fix.
                if (isPoiSearch && aiCarMessageInfo.address.isNotEmpty() && !selectAddress) {
                    mPoiSearch.apply {
                        setOnGetPoiSearchResultListener(aiVM)
                        searchInCity(
                            PoiCitySearchOption()
                                .city(onLocationCity)
                                .keyword(aiCarMessageInfo.address)
                                .pageNum(0)
                        )
                    }
                }
            }
        }
    })

    /**
     * Return code of the latest startListening, compared with ErrorCode.SUCCESS.
     */
    private var ret = 0

    /**
     * Text gathered over all partial results of one listening turn; it is cleared when a reply
     * comes back.
     */
    var recognizerText = ""

    /**
     * 开始听写，听写监听器。
     */
    private fun getRecognizerListener(): RecognizerListener = IflytekUtil.getRecognizerListener(onBegin = {
        popAiBinding.llSay.visibility = View.GONE
        popAiBinding.llAiListen.visibility = View.VISIBLE
        popAiBinding.imgAiSay.visibility = View.GONE
        popAiBinding.imgAiListen.visibility = View.VISIBLE
        popAiBinding.tvListen.text = "小立正在听"
        popAiBinding.tvListen.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.listen
            )
        )
        popAiBinding.tvListen.visibility = View.VISIBLE
    }, onResult = onResult@{ results, isLast ->
        if (results == null) return@onResult
        // Each partial result is appended, so the shown text grows until the last result arrives.
        val text = JsonParser.parseIatResult(results.resultString)
        // 显示
        recognizerText += text
        popAiBinding.tvRecognizer.text = recognizerText
        if (isLast) {
            popAiBinding.imgAiListen.visibility = View.GONE
            popAiBinding.tvListen.visibility = View.GONE
            // An empty turn on the first try asks the user to repeat, and the end of that prompt
            // restarts listening. The second empty turn in a row closes the popup.
            if (recognizerText.isEmpty()) {
                popAiBinding.tvRecognizer.text = "请语速适中再说一次"
                recognizerEmpty += 1
                if (recognizerEmpty == 2) {
                    recognizerEmpty = 0
                    closeAi = true
                    aiPop.dismiss()
                    popAiBinding.tvRecognizer.text = getString(R.string.ai_hint)
                    uuid = "${System.currentTimeMillis()}19999999999"
                } else {

                    IflytekUtil.setTtsParam(mTts, mContext)
                    val code =
                        mTts!!.startSpeaking(
                            "请语速适中再说一次",
                            getSynthesizerListener()
                        )
                    if (code != ErrorCode.SUCCESS) {
                        toast("语音合成失败,错误码: $code")
                    }
                }
            } else {
                // A non-empty turn is sent to the AI with the current uuid, and the reply arrives
                // in postAiState.
                popAiBinding.llSay.visibility = View.VISIBLE
                popAiBinding.llAiListen.visibility = View.GONE
                aiVM.postAi(uuid, recognizerText)
            }
        }
    })

    fun showAiPop() {
        // Builds a new popup and binding on every call. popAiBinding is replaced, so callbacks
        // that read it reach the latest popup. The window behind is dimmed to 0.65 alpha until the
        // popup is dismissed.
        popAiBinding = PopAiBinding.inflate(LayoutInflater.from(mContext))
        aiPop = PopupWindow(popAiBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setOnDismissListener {
                if (popAiBinding.root.parent != null) {
                    (popAiBinding.root.parent as ViewGroup)
                        .removeView(popAiBinding.root)
                }
            }
        }
        // Focusable keeps key events such as back inside the popup, and touches outside it don't
        // dismiss it.
        aiPop.isFocusable = true
        aiPop.isOutsideTouchable = false

        aiPop.showAtLocation(b.vBar, Gravity.TOP, 0, 0)
        val window = requireActivity().window
        val wlBackground = window.attributes
        wlBackground.alpha = 0.65f //透明度
        window.attributes = wlBackground
        aiPop.setOnDismissListener {
            // Alpha back to 1 undoes the dimming applied when the popup was shown.
            val wlBackground2 = window.attributes
            wlBackground2.alpha = 1f
            window.attributes = wlBackground2
            // Dismissing stops and destroys both iFlytek engines, then creates them again for
            // the speech that follows and the next voice search.
            mTts?.stopSpeaking()
            mTts?.destroy()
            mIat?.cancel()
            mIat?.destroy()
            initIat()
        }
        // The close button resets the conversation like the other endings: hint text, new uuid,
        // empty count 0 and closeAi true.
        popAiBinding.tvCloseAi.setOnClickListener {
            popAiBinding.llAiListen.visibility = View.GONE
            popAiBinding.tvRecognizer.text = getString(R.string.ai_hint)
            uuid = "${System.currentTimeMillis()}19999999999"
            recognizerEmpty = 0
            closeAi = true
            aiPop.dismiss()
        }
        Glide.with(mContext)
            .load(R.drawable.icon_ai_listen)
            .into(popAiBinding.imgAiListen)
        Glide.with(mContext)
            .load(R.drawable.icon_ai_say)
            .into(popAiBinding.imgAiSay)
    }

    /**
     * Starts true. While it is true, AI replies are ignored and the end of a speech does not
     * restart listening. Only a started first listening turn or an empty POI result clears it.
     */
    private var closeAi = true
    /**
     * Empty until the menu loads; pageFinished matches routes against it.
     */
    private var menuCategories: List<MenuBean> = emptyList()
    /**
     * The selected category, or the first one; the logout handler selects its tab again.
     */
    private lateinit var mainBean: MenuBean
    /**
     * Binding of the latest voice popup, set in showAiPop before any listener reads it.
     */
    internal lateinit var popAiBinding: PopAiBinding

    private fun popupComment(
        baiduPoiInfoList: List<BaiduPoiAddrInfo>
    ) {
        // Shows the candidate addresses at the bottom and dims the window. Tapping one sends the
        // order fields to the page as voiceCarFinish.
        val binding = DialogSelectAddressBinding.inflate(LayoutInflater.from(mContext))
        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.imgClose.setOnClickListener {
            popupWindow.dismiss()
        }
        binding.rvAddress.layoutManager = LinearLayoutManager(mContext)
        val adapter = SelectAddressAdapter()
        binding.rvAddress.adapter = adapter
        adapter.setList(baiduPoiInfoList)
        adapter.setOnItemClickListener { _, _, position ->
            var s: String
            // Three colon parts mean seconds are present (08:00:00 splits into 3); otherwise the
            // minute pattern is used. Parsing uses the device's default time zone, and a time that
            // fails to parse ends in a RuntimeException.
            if (aiCarMessageInfo.time.split(":").size == 3) {
                val flag = "yyyy-MM-dd HH:mm:ss"
                val sdf = SimpleDateFormat(flag)
                try {
                    s = sdf.parse(aiCarMessageInfo.time).time.toString()
                } catch (e: ParseException) {
                    throw RuntimeException(e)
                }
            }else{
                val flag = "yyyy-MM-dd HH:mm"
                val sdf = SimpleDateFormat(flag)
                try {
                    s = sdf.parse(aiCarMessageInfo.time).time.toString()
                } catch (e: ParseException) {
                    throw RuntimeException(e)
                }
            }
            // endTime is startTime plus day calendar days, so day 2 gives the same clock time two
            // days later.
            val calendar = Calendar.getInstance()
            calendar.time = Date(s.toLong())
            calendar.add(Calendar.DATE, aiCarMessageInfo.day.toInt())
            // Every value goes to the page as a string, and both times are epoch milliseconds.
            val dataMap = mutableMapOf<String, String>().apply {
                put("city", onLocationCity)
                put("address", baiduPoiInfoList[position].address)
                put("latitude", baiduPoiInfoList[position].location.latitude.toString())
                put("longitude", baiduPoiInfoList[position].location.longitude.toString())
                put("startTime", s)
                put("endTime", "${calendar.time.time}")
                put("vehicleBrandModel", aiCarMessageInfo.vehicle)
            }
            val message = Gson().toJson(dataMap)
            b.webView.handleCallback("voiceCarFinish", message)
            popupWindow.dismiss()
            popAiBinding.llAiListen.visibility = View.GONE
        }
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = false
        popupWindow.showAtLocation(b.clContent, Gravity.BOTTOM, 0, 0)
        val window = requireActivity().window
        val wlBackground = window.attributes
        wlBackground.alpha = 0.65f //透明度
        window.attributes = wlBackground
        // Restores full window alpha and detaches the list view from its parent.
        popupWindow.setOnDismissListener {
            val wlBackground2 = window.attributes
            wlBackground2.alpha = 1f
            window.attributes = wlBackground2
            if (binding.root.parent != null) {
                (binding.root.parent as ViewGroup)
                    .removeView(binding.root)
            }
        }
    }

    /**
     * Creates both iFlytek engines, and init failures are only toasted. This runs on view creation
     * and after each dismissal of the voice popup.
     */
    private fun initIat() {
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(mContext) { code ->
            loge("SpeechRecognizer init() code = $code")
            if (code != ErrorCode.SUCCESS) {
                toast("语音识别初始化失败，错误码：$code")
            }
        }
        // 初始化合成对象
        mTts = SpeechSynthesizer.createSynthesizer(mContext) { code ->
            loge("InitListener init() code = $code")
            if (code != ErrorCode.SUCCESS) {
                toast("语音合成初始化失败， 错误码：$code")
            }
        }
    }

    /**
     * 拨打电话
     */
    fun call(what: String) {
        // ACTION_DIAL opens the dialer with the number filled in, and the user still places the
        // call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", what, null))
        startActivity(intent)
    }

    /**
     * 选择地图
     */
    private fun selectMap(mEndLat: Double, mEndLng: Double) {
        // Bottom sheet with three map apps. Each button dismisses the sheet first, then checks for
        // the app's package and starts a driving route, or toasts that the app is missing. The
        // baiduMap button passes the coordinates unchanged, while gaodeMap and tenxvnMap convert
        // them with MapUtil.bdToGd first.
        val dialogBinding = DialogOpenMapBinding.inflate(LayoutInflater.from(mContext))
        val popupWindow = DialogUtils.getBottomDialog(
            mContext,
            dialogBinding,
            0.95
        )
        dialogBinding.tvClean.setOnClickListener { popupWindow.dismiss() }
        dialogBinding.baiduMap
            .setOnClickListener {
                popupWindow.dismiss()
                if (MarketUtils.getTools().isInstalled("com.baidu.BaiduMap", mContext)) {
                    val latLng = doubleArrayOf(mEndLat, mEndLng)
                    MapUtil.routeBaiduMap(
                        mContext,
                        "",
                        "",
                        "${latLng[0]}",
                        "${latLng[1]}",
                        "driving"
                    )
                } else {
                    toast("请先安装百度地图")
                }
            }

        dialogBinding.gaodeMap
            .setOnClickListener {
                popupWindow.dismiss()
                if (MarketUtils.getTools().isInstalled("com.autonavi.minimap", mContext)) {
                    val latLng2 = MapUtil.bdToGd(mEndLat, mEndLng)
                    MapUtil.routeAMap(
                        mContext,
                        resources.getString(R.string.app_name),
                        "",
                        "",
                        "",
                        "${latLng2[0]}",
                        "${latLng2[1]}",
                        "",
                        "0"
                    )
                } else {
                    toast("请先安装高德地图")
                }
            }

        dialogBinding.tenxvnMap
            .setOnClickListener {
                popupWindow.dismiss()
                if (MarketUtils.getTools().isInstalled("com.tencent.map", mContext)) {
                    val mx_my = MapUtil.bdToGd(mEndLat, mEndLng)
                    // Here both converted values go into one string, joined by a comma.
                    MapUtil.startTencentMapRoutePlan(
                        mContext,
                        "",
                        "",
                        "",
                        "${mx_my[0]},${mx_my[1]}",
                        "drive"
                    )
                } else {
                    toast("请先安装腾讯地图")
                }
            }
        popupWindow.show()
    }

    private fun checkPermissionCamera(action: (granted: Boolean) -> Unit) {
        // Camera plus both storage permissions before Android 13, and camera plus
        // READ_MEDIA_IMAGES from 13 on.
        val permissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            // Android 13 起使用 READ_MEDIA_IMAGES
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES
            )
        }

        // If everything is granted, the action runs at once with true. Otherwise the dialog asks,
        // and its outcome is passed to the same action.
        when (PermissionUtils.hasSelfPermissions(mContext, permissions)) {
            true -> action(true)
            else -> this.showPermissionDialog(
                permissions,
                "上传视频需要用到拍照或者访问历史视频，所以需要申请相机、存储权限，请先开启权限",
                "请在设置里打开相机和存储权限",
                action
            )
        }
    }

    private fun take() {
        //指定拍照存储位置的方式调起相机--- 用来保存拍摄的照片
        val miniuPicPath = "myApp" // 图片缓存目录
        // The photo goes to a myApp folder under the public Pictures directory and is named after
        // the current time in milliseconds.
        val appDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            miniuPicPath
        )
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        val fileName = "img_" + System.currentTimeMillis() + ".jpg"
        // imageUri is set before any intent is built or launched, because launcherResult reads it
        // on the camera path.
        imageUri = Uri.fromFile(File(appDir.toString() + File.separator + fileName))
        val captureIntents: MutableList<Intent> = ArrayList()
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val pm = requireActivity().packageManager
        val appList = pm.queryIntentActivities(captureIntent, 0)
        // Each camera activity gets its own explicit intent with EXTRA_OUTPUT. With no camera
        // apps, the chooser offers only the gallery picker.
        for (app in appList) {
            val pkgName = app.activityInfo.packageName
            val cIntent = Intent(captureIntent)
            cIntent.component =
                ComponentName(app.activityInfo.packageName, app.activityInfo.name)
            cIntent.setPackage(pkgName)
            cIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            captureIntents.add(cIntent)
        }

        // 选择图片
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // 组合
        val chooserIntent = Intent.createChooser(galleryIntent, "Image Chooser")
        // The gallery picker is the chooser's main entry, and the camera intents are added as
        // extra initial entries.
        chooserIntent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS, captureIntents.toTypedArray<Parcelable>()
        )

        checkPermissionCamera {
            if (it) {
                launcherResult.launch(chooserIntent)
            } else {
                // On denial the WebView gets null, so the page's file input is not left waiting.
                returnNull()
            }
        }
    }

    /**
     * Answers the pending file request with null and drops it; does nothing when there is none.
     */
    private fun returnNull() {
        if (uploadMessage != null) {
            uploadMessage?.onReceiveValue(null)
            uploadMessage = null
        }
    }

    /**
     * Set in take() before the chooser opens; launcherResult must not run before that.
     */
    private lateinit var imageUri: Uri
    /**
     * Pending WebView file callback; it is answered with URIs or with null and then cleared.
     */
    private var uploadMessage: ValueCallback<Array<Uri>>? = null

    override fun showFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {
        // A previous unanswered request gets null first and is then replaced.
        uploadMessage?.onReceiveValue(null)
        uploadMessage = filePathCallback
        take()
    }

    override fun pageFinished(url: String) {
        // A URL without '#/' is treated as the home page, and index.html#/ counts too, because the
        // trailing empty part is dropped. index.html#/order splits into two parts: the message
        // button hides, and the tabs stay only if the URL contains a category route.
        val navBars = url.split("#/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (navBars.size == 1) {
            b.flMsg.visibility = View.VISIBLE
            b.rvMenu.visibility = View.VISIBLE
        } else {
            b.flMsg.visibility = View.GONE
            var showRvMenu = false
            // menuCategories stays empty until the menu observer assigns it, so a restored page
            // that finishes before the menu comes hides the tabs.
            menuCategories.forEach {
                if (url.contains(it.route)){
                    showRvMenu = true
                }
            }
            if (!showRvMenu) {
                b.rvMenu.visibility = View.GONE
            } else {
                b.rvMenu.visibility = View.VISIBLE
            }
        }
    }

    override fun onProgressChanged(view: WebView?, progress: Int) {
        // At 100 the bar hides. Any lower value shows it again and sets its progress, so a new
        // load brings the bar back.
        if (progress == 100) {
            b.webView.progressbar.visibility = View.GONE
        } else {
            if (b.webView.progressbar.visibility == View.GONE) b.webView.progressbar.visibility =
                View.VISIBLE
            b.webView.progressbar.progress = progress
        }
    }

    /**
     * Handler passed to NewPayUtils.aliPay. Only what 0x01 is handled, with msg.obj cast to the
     * result map.
     */
    private val mHandler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            0x01 -> {
                val resultMap = msg.obj as Map<String?, String?>
                val payResult = PayResult(resultMap)
                val resultStatus = payResult.resultStatus
                // With no payInfo the page is only refreshed. Otherwise resultStatus 9000 runs
                // handlePaySuccess on coroutineScope, and any other status toasts a failure.
                if (payInfo == null) {
                    b.webView.handleCallback("refresh", "{}")
                } else {
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        coroutineScope.launch {
                            handlePaySuccess(this@WebViewFragment)
                        }
                    } else {
                        toast("支付失败")
                    }
                }
                xvzu = false
            }

            else -> {}
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return@Callback false
    })

    /**
     * ProcessLifecycleOwner sends ON_STOP when the whole app goes to the background, so a running
     * fix stops then.
     */
    private val appLifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            stopLocation()
        }
    }

    /**
     * Enabled from the start, it takes every back press while the view exists. It goes back in
     * WebView history first and finishes the activity when there is none.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 1. 先检查 WebView 内部历史
            if (b.webView.canGoBack()) {
                b.webView.goBack()
            } else {
                // 2. 无历史时，关闭当前Activity
                requireActivity().finish()
            }
        }
    }

    /**
     * Parent of every launch in coroutineScope.
     */
    private val job: CompletableJob = Job()
    /**
     * Launches run on the main thread; onDestroyView cancels those running, and the scope stays
     * usable for the next view.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Stores the WebView history under webViewState for recreation, and onViewCreated reads it
     * back under the same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val bundle = Bundle()
        b.webView.saveState(bundle)
        outState.putBundle("webViewState", bundle)
    }

    override fun onDestroyView() {
        // 确保资源清理
        stopLocation()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(appLifecycleObserver)
        val bundle = Bundle()
        b.webView.saveState(bundle)
        vm.webViewState = bundle

        job.cancelChildren()
        super.onDestroyView()
    }

    /**
     * Set by DO_PAY and read by mHandler, which decides between handling a tracked payment and
     * just refreshing the page.
     */
    internal var payInfo: PayInfo? = null

    /**
     * Set by location(reportAiOrderBehavior = true) and consumed by the next reverse geocode
     * result.
     */
    private var shouldReportAiOrderBehavior = false
}
