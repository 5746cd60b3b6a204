package com.fentanix.akbnysb

import android.app.Application
import app.di.MainKodeinModule
import app.network.di.HttpClientModule
import app.network.di.ServiceModule
import com.blankj.utilcode.util.Utils
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.qcloud.tim.uikit.TUIKit
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance

/**
 * The application: root Kodein container, prefs, IM kit and the refresh layouts' header and footer
 * set up at start.
 */
class BNYSApplication : Application(), KodeinAware {

    override val kodein = Kodein.lazy {
        bind<Application>() with instance(this@BNYSApplication)
        import(HttpClientModule.httpClientModule)
        import(ServiceModule.serviceModule)
        import(MainKodeinModule.module)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        Hawk.init(this).build()
        TUIKit.init(this, 0)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }

    companion object {
        private lateinit var instance: BNYSApplication

        @JvmStatic
        fun getInstance(): BNYSApplication = instance
    }
}
