/*
 * Resolves an AiViewModel through Koin in the fragment's Koin scope, kept in the view model store
 * of the owner returned when it is invoked; the opt-in is needed because resolveViewModel and
 * getKoinScope are internal Koin API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.talritix.carsharing.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.talritix.carsharing.ui.viewmodel.AiViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * WebViewFragment 封装顶层类：通过 Koin 获取 AiViewModel
 */
class WebViewFragmentAiViewModelProvider(
    private val f: Fragment,
    private val q: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extras: (() -> CreationExtras)?,
    private val params: (() -> ParametersHolder)?
) : () -> AiViewModel {
    /**
     * Uses the given creation extras, or the fragment's default extras when none are given; params
     * is handed to Koin as a function, without being evaluated here.
     */
    override fun invoke(): AiViewModel {
        return resolveViewModel(
            AiViewModel::class,
            owner().viewModelStore,
            null,
            extras?.invoke() ?: f.defaultViewModelCreationExtras,
            q,
            f.getKoinScope(),
            params
        )
    }
}
