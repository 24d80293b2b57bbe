/*
 * Resolves a MainViewModel through Koin in the fragment's Koin scope, stored in the view model
 * store of whatever owner the owner function returns; the file-level opt-in is required because
 * both Koin calls are internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.talritix.carsharing.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.talritix.carsharing.ui.viewmodel.MainViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class WebViewFragmentMainViewModelProvider(
    private val f: Fragment,
    private val q: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extras: (() -> CreationExtras)?,
    private val params: (() -> ParametersHolder)?
) : () -> MainViewModel {
    /**
     * Falls back to the fragment's default creation extras when no extras function is supplied;
     * the qualifier is passed through unchanged.
     */
    override fun invoke(): MainViewModel {
        return resolveViewModel(
            MainViewModel::class,
            owner().viewModelStore,
            null,
            extras?.invoke() ?: f.defaultViewModelCreationExtras,
            q,
            f.getKoinScope(),
            params
        )
    }
}
