/*
 * Sets up the app process: the Android framework calls attachBaseContext and then onCreate, which
 * starts the ad, BLE, map, logging, share, push, screen-size, preference and display helpers in a
 * fixed order. It also installs a crash handler and an RxJava error handler, and publishes the
 * application and its context through companion properties. Other code reads instance, context and
 * rxBleClient only after onCreate has assigned them. The companion's init block sets the default
 * refresh header and footer when the class is loaded.
 */
package com.elvonia.aibar.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.support.multidex.MultiDex
import android.support.multidex.MultiDexApplication

import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.beizi.fusion.BeiZis
import com.clj.fastble.BleClient
import com.github.anzewei.parallaxbacklayout.ParallaxHelper
import com.polidea.rxandroidble2.LogOptions
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.exceptions.BleException
import com.elvonia.aibar.R
import com.elvonia.aibar.core.Constance
import com.elvonia.aibar.helper.PushHelper
import com.elvonia.aibar.utils.CrashHandler
import com.elvonia.aibar.utils.DisplayManager
import com.elvonia.aibar.utils.tools.SPUtils
import com.elvonia.aibar.utils.tools.TimberUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.squareup.leakcanary.RefWatcher
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

import kotlin.properties.Delegates

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

class BaseApplication : MultiDexApplication() {
    private var refWatcher: RefWatcher? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        // Loads the secondary dex files in attachBaseContext, so they are ready before onCreate or
        // any class in them runs.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        BeiZis.init(applicationContext, "YOUR_BEIZI_APP_ID")
        BleClient.getInstance().init(this)
        // Set before the remaining SDK initialisation, so an uncaught exception in a later step
        // reaches CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))

        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure()
        }

        SDKInitializer.initialize(this)
        // Coordinates exchanged with the Baidu map SDK use the BD09LL system.
        SDKInitializer.setCoordType(CoordType.BD09LL)

        initTimber()

        initUM()

        configUnits()

        PushHelper.preInit(this)

        initParallaxHelper()

        initSpUtils()

        UMShareAPI.get(this)

        // These are assigned only after the steps above, so any earlier step that reads
        // BaseApplication.context gets an IllegalStateException from Delegates.notNull.
        context = applicationContext
        instance = this

        setRxJavaErrorHandler()

        DisplayManager.INSTANCE.init(this)

        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)

        rxBleClient = RxBleClient.create(this)

        // The log options are static on RxBleClient and apply process-wide, not only to the client
        // created above.
        RxBleClient.updateLogOptions(LogOptions.Builder()
                .setLogLevel(4)
                .setMacAddressLogSetting(2)
                .setUuidsLogSetting(2)
                .setShouldLogAttributeValues(true)
                .build()
        )

    }

    private fun setRxJavaErrorHandler() {
        // Errors that RxJava cannot deliver, for example a BLE failure after the subscriber was
        // disposed, arrive here. An UndeliverableException whose cause is a BleException is
        // ignored. Anything else, such as an UndeliverableException wrapping an IOException, is
        // rethrown on the reporting thread.
        RxJavaPlugins.setErrorHandler { throwable ->
            if (throwable !is UndeliverableException || throwable.cause !is BleException) {
                throw RuntimeException("Unexpected Throwable in RxJavaPlugins error handler", throwable)
            }
        }
    }

    private fun initPushSDK() {
        if (PushHelper.isMainProcess(this)) {
            Thread {
                PushHelper.init(applicationContext)
            }.start()
        }
    }

    private fun initTimber() {

        TimberUtil.setLogAuto()
    }

    private fun initUM() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET")
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
    }

    private fun initParallaxHelper() {
        // Registered as lifecycle callbacks so the helper is told about every activity.
        registerActivityLifecycleCallbacks(ParallaxHelper.getInstance())
    }

    private fun configUnits() {
        AutoSizeConfig.getInstance().isCustomFragment = true

        AutoSize.initCompatMultiProcess(this)
    }

    private fun initSpUtils() {
        // The return value is discarded; the call only runs getInstance with the app context and
        // the preferences name.
        SPUtils.getInstance(applicationContext, Constance.AiBarSP)
    }

    /**
     * All callbacks are empty; the object is only registered in onCreate.
     */
    private val mActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity?) {

        }

        override fun onActivityResumed(activity: Activity?) {

        }

        override fun onActivityPaused(activity: Activity?) {

        }

        override fun onActivityStopped(activity: Activity?) {

        }

        override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {

        }

        override fun onActivityDestroyed(activity: Activity?) {

        }
    }

    companion object {

        val TAG = "App"

        var instance: BaseApplication ?= null
            private set

        /**
         * Reading this before onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var rxBleClient: RxBleClient

        var context: Context by Delegates.notNull()
            private set

        /**
         * The cast throws ClassCastException if the given context's application is not a
         * BaseApplication.
         */
        fun getReWatcher(context: Context): RefWatcher? {
            val app = context.applicationContext as BaseApplication
            return app.refWatcher
        }

        /**
         * Runs when the class loads, before any layout is inflated, so every SmartRefreshLayout
         * without its own header or footer uses these creators.
         */
        init {

            // 设置默认的SmartRefreshLayout
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white) //全局设置主题颜色
                ClassicsHeader(context)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                ClassicsFooter(context).setDrawableSize(20f)
            }
        }
    }
}
