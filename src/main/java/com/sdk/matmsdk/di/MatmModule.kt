/*
 * Declares the Koin module, where the holders, SdkComponent and Repository are singletons shared
 * by every injection, while each PrinterViewModel request builds a fresh instance.
 */
package com.sdk.matmsdk.di

import com.sdk.matmsdk.AppConfigHolder
import com.sdk.matmsdk.DataHolder
import com.sdk.matmsdk.PrinterViewModel
import com.sdk.matmsdk.Repository
import com.sdk.matmsdk.SdkComponent
import org.koin.core.module.Module
import org.koin.dsl.module

object MatmModule {
    val matmModule: Module = module {
        single<AppConfigHolder> { AppConfigHolder() }
        single<DataHolder> { DataHolder() }
        single<SdkComponent> { SdkComponent() }
        single<Repository> { Repository() }
        // Each get() resolves one constructor argument by its type from the definitions in this
        // module.
        factory<PrinterViewModel> { PrinterViewModel(get(), get()) }
    }
}
