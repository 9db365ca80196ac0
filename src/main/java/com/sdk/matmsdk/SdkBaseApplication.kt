/*
 * Starts Koin with Android logging, the given Application as context and the MatmModule
 * definitions, either from this Application's onCreate or from a static entry point callable from
 * Java.
 */
package com.sdk.matmsdk

import android.app.Application
import com.sdk.matmsdk.di.MatmModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

 class SdkBaseApplication : Application() {

    override fun onCreate() {
        // Koin starts before super.onCreate runs, and a second startKoin in one process throws, so
        // this and initializeKoin cannot both run.
        initKoin(this)
        super.onCreate()
    }

    companion object {

        @JvmStatic
        fun initializeKoin(application: Application) {
            initKoin(application)
        }

        fun initKoin(sdkBaseApplication: Application) {
            startKoin {
                androidLogger()
                androidContext(sdkBaseApplication)
                modules(MatmModule.matmModule)
            }
        }
    }
}
