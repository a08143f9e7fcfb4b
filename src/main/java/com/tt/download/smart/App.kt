/*
 * Application entry point whose onCreate prepares ad SDKs, MMKV storage, the file downloader and
 * an app-status listener. It also starts a one-time install-referrer query, schedules remote
 * configuration fetch work and resets the daily ad-click counter when the stored day differs from
 * today. The listener registered there later sends any BaseActivity other than SplashActivity that
 * returns to the foreground back to SplashActivity, and onTerminate unregisters it.
 */
package com.tt.download.smart

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.webkit.WebView

import app.ads.BaseActivity
import app.prefs.PrefsStore
import referrer.ReferrerStateListener

import b5.l_2
import b5.u0

import com.android.installreferrer.api.InstallReferrerClient
import com.applovin.sdk.AppLovinSdk
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.liulishuo.filedownloader.FileDownloader
import com.tencent.mmkv.MMKV
import com.tt.download.smart.activity.SplashActivity

import e9.b_2
import e9.m_2

import java.util.Date

import u7.c_2

class App : Application(), Utils.OnAppStatusChangedListener {
    companion object {
        @JvmField
        val initialValue = 0
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            // Only secondary processes get a WebView data directory suffix, because from Android P
            // one WebView data directory cannot be shared across processes of the same app; the
            // main process, whose name equals the package name, keeps the default.
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        c_2.f(this)
        MobileAds.initialize(this)
        AppLovinSdk.getInstance(this).mediationProvider = "max"
        AppLovinSdk.initializeSdk(this)

        // Initialized before the PrefsStore lookups further down, which read and write through
        // MMKV calls.
        MMKV.initialize(this)

        //初始化组件配置
        FileDownloader.setupOnApplicationOnCreate(this)

        AppUtils.registerAppStatusChangedListener(this)

        // The referrer lookup runs only while no "hasRef" key is stored; the listener is given the
        // same client it is registered on.
        if (!PrefsStore.containsKey("hasRef")) {
            a8.a_2.a().a("start_re")
            val impl = InstallReferrerClient.newBuilder(this).build()
            impl.startConnection(ReferrerStateListener(impl))
        }

        var fire = c_2.c().b(m_2::class.java).c()
        //设置最小拉取间隔
        val settingsBuilder = e9.i_2.a_2()
        settingsBuilder.a = 3600L
        val settings = e9.i_2(settingsBuilder)
        Tasks.call(fire.b, e9.c_2(fire, settings))
        //更新远端数据
        val fetchHandler: ConfigFetchHandler = fire.e
        // Reads the stored minimum fetch interval in seconds, falling back to ConfigFetchHandler.j
        // when none is stored, and passes it into the fetch chain below.
        val minimumFetchInterval = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.j)
        fetchHandler.f.b().continueWithTask(fetchHandler.c, f9.g(fetchHandler, minimumFetchInterval))
            .onSuccessTask(u0.a).onSuccessTask(fire.b, b_2(fire))
            .addOnCompleteListener(l_2(fire, 4))

        //检查每日调用
        // Reuses the cached "yyyy-MM-dd" formatter, creating and storing it on first use.
        val format = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
        val currentTimeMillis = System.currentTimeMillis()
        val today = format.format(Date(currentTimeMillis))
        val mmkv = PrefsStore.store
        // A missing stored day decodes as null, which never equals today, so the first launch also
        // zeroes the click count; afterwards the reset happens once per calendar day in the
        // device's time zone.
        if (mmkv.decodeString("day_reset_time") != today) {
            PrefsStore.setAdClickCount(0)
            mmkv.encode("day_reset_time", today)
        }

    }


    /**
     * 收到应用状态回调时，对非启动页的 BaseActivity 重新打开启动页。
     */
    override fun onForeground(activity: Activity?) {
        // Skipping SplashActivity keeps the splash from relaunching itself each time it comes to
        // the foreground.
        if (activity is SplashActivity) {
            return
        }
        if (activity !is BaseActivity) {
            return
        }
        val intent = Intent(activity, SplashActivity::class.java);
        // NEW_TASK is required because startActivity is called on the Application context, not on
        // the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("from_background","from_background")
        startActivity(intent)
    }

    override fun onBackground(activity: Activity?) {

    }

    override fun onTerminate() {
        super.onTerminate()
        // Matches the registration in onCreate; onTerminate only runs in emulated environments, so
        // on devices the listener stays for the life of the process.
        AppUtils.unregisterAppStatusChangedListener(this)
    }
}
