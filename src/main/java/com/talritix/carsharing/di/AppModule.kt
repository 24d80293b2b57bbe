/*
 * Wires the app's objects together with Koin. repositoryModule registers one Retrofit-backed
 * AppService, the repositories built on it, and a DownloadManager built with the application
 * instance. viewModelModule creates each view model, and Koin fills every get() call by type from
 * those definitions. appModel bundles the two modules so they can be loaded together at startup.
 */
package com.talritix.carsharing.di

import com.talritix.carsharing.api.AppRetrofitClient
import com.talritix.carsharing.api.AppService
import com.talritix.carsharing.api.DownloadManager
import com.talritix.carsharing.base.BaseApplication
import com.talritix.carsharing.ui.repositories.AiRepository
import com.talritix.carsharing.ui.repositories.DriverCertificationRepository
import com.talritix.carsharing.ui.repositories.IDCardRepository
import com.talritix.carsharing.ui.repositories.LoginRepository
import com.talritix.carsharing.ui.repositories.LogoffRepository
import com.talritix.carsharing.ui.repositories.MainRepository
import com.talritix.carsharing.ui.repositories.MessageRepository
import com.talritix.carsharing.ui.repositories.PayRepository
import com.talritix.carsharing.ui.viewmodel.AiViewModel
import com.talritix.carsharing.ui.viewmodel.DownloadViewModel
import com.talritix.carsharing.ui.viewmodel.DriverCertificationViewModel
import com.talritix.carsharing.ui.viewmodel.IDCardViewModel
import com.talritix.carsharing.ui.viewmodel.InterimViewModel
import com.talritix.carsharing.ui.viewmodel.LoginViewModel
import com.talritix.carsharing.ui.viewmodel.LogoffViewModel
import com.talritix.carsharing.ui.viewmodel.MainViewModel
import com.talritix.carsharing.ui.viewmodel.MessageViewModel
import com.talritix.carsharing.ui.viewmodel.PayViewModel
import com.talritix.carsharing.ui.viewmodel.SharedViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val factoryModule = module {

}
// 数据层
val repositoryModule = module {
    // The explicit type argument registers this instance under AppService, so every repository's
    // get() below resolves to this same service.
    single<AppService> { AppRetrofitClient.service } // 提供AppService实例
    // single keeps one shared instance per Koin container, created the first time it is requested.
    single { MainRepository(get()) }
    single { LoginRepository(get()) }
    single { LogoffRepository(get()) }
    single { AiRepository(get()) }
    single { IDCardRepository(get()) }
    single { DriverCertificationRepository(get()) }
    single { PayRepository(get()) }
    single { MessageRepository(get()) }
    single {
        // BaseApplication.instance is read only when DownloadManager is first requested, not when
        // the module is declared.
        DownloadManager(BaseApplication.instance) // 传递application实例
    }
}

// viewModel配置
val viewModelModule = module {
    // Each viewModel definition gives its owner a separate instance tied to that owner's
    // lifecycle.
    viewModel { MainViewModel(get()) }
    viewModel { LoginViewModel(get()) }
    // No get() here, so this view model depends on nothing from repositoryModule.
    viewModel { InterimViewModel() }
    viewModel { LogoffViewModel(get()) }
    viewModel { AiViewModel(get()) }
    viewModel { IDCardViewModel(get()) }
    viewModel { DriverCertificationViewModel(get()) }
    viewModel { PayViewModel(get()) }
    viewModel { SharedViewModel() }
    viewModel { MessageViewModel(get()) }
    viewModel { DownloadViewModel(get()) }
}

/**
 * The view models' get() calls need the definitions in repositoryModule, so both modules must be
 * loaded together.
 */
fun appModel(): List<Module> {
    return listOf(repositoryModule, viewModelModule)
}
