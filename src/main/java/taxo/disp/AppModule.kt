/*
 * Exposes the application object and a Koin module that supplies one shared AuthInteractor and
 * builds LoginViewModel instances.
 */
package taxo.disp

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import taxo.base.BaseSingletone
import taxo.disp.login.AuthInteractor
import taxo.disp.login.LoginViewModel

/**
 * Throws if appContext is unset.
 */
val app: App
    get() = BaseSingletone.appContext!! as App

val appModule: Module = module {
    singleOf(::AuthInteractor)
    viewModel { LoginViewModel(get()) }
}
