/*
 * Picks the first screen of one shared navigation graph from the "interim" string extra and starts
 * the graph there, and for the pay screen also passes the intent's extras as the start screen's
 * arguments. If the extra is missing, it becomes the text "null", no branch matches and no graph
 * is set here. The companion values are static, so every instance and the fragments shown here
 * share one copy; initData overwrites them from the launching intent. A back-press callback steps
 * aside on first use so the default back handling runs.
 */
package com.talritix.carsharing.ui

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.talritix.carsharing.R
import com.talritix.carsharing.base.BaseActivity
import com.talritix.carsharing.databinding.ActivityInterimBinding

class InterimActivity : BaseActivity<ActivityInterimBinding>() {
    override fun getLayoutResId() = R.layout.activity_interim
    companion object {
        const val INTERIM = "interim"
        const val TO_LOGIN = "toLogin"
        const val TO_SETTING = "toSetting"
        const val TO_PAY = "toPay"
        const val TO_MESSAGE = "toMessage"
        const val DRIVER_CERTIFICATION = "driver_certification"
        const val ID_CARD_CERTIFICATION = "id_card_certification"
        /**
         * Read by ManualReviewFragment after a successful upload to choose its next screen;
         * initData resets it from the intent and defaults to true.
         */
        var toDriverCertification: Boolean = true//身份证审核提交后  true跳转驾驶证认证 false跳转认证成功页
        var manualFailDriver = 0
    }

    private lateinit var interim: String

    override fun initView() {
        // A missing extra turns into the text "null" here, which matches no branch below.
        interim = intent.getStringExtra(INTERIM).toString()
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_interim) as NavHostFragment).findNavController()
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.xml.interim_navigation)
        //根据参数设置默认fragment
        when (interim) {
            TO_LOGIN -> {
                graph.setStartDestination(R.id.login)
                navController.setGraph(graph)
            }

            TO_SETTING -> {
                graph.setStartDestination(R.id.setting)
                navController.setGraph(graph)
            }

            TO_PAY -> {
                graph.setStartDestination(R.id.pay)
                // 这段代码作用是将 Intent 中携带的参数（extras）回显或传递给 NavController，使目标 Fragment 能够获取这些参数
                navController.setGraph(graph, intent.extras)
            }

            TO_MESSAGE -> {
                graph.setStartDestination(R.id.message)
                navController.setGraph(graph)
            }

            DRIVER_CERTIFICATION -> {
                graph.setStartDestination(R.id.driver_certification)
                navController.setGraph(graph)
            }

            ID_CARD_CERTIFICATION -> {
                graph.setStartDestination(R.id.id_card_certification)
                navController.setGraph(graph)
            }
        }

        // Because it is bound to this activity's lifecycle, the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 在这里处理返回键的逻辑
                // 1.禁用当前的回调
                this.isEnabled = false
                // 2.调用模拟返回键功能
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    override fun initData() {
        //读取跳转携带的参数
         toDriverCertification = intent.getBooleanExtra("toDriverCertification",true)
         manualFailDriver = intent.getIntExtra("manualFailDriver",0)
    }
}
