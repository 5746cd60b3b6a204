package app.login

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.scoped
import org.kodein.di.generic.singleton

/** The splash, login, find-password and settings screens' bindings: their view models. */
object LoginModule {

    @JvmField
    val loginModule = Kodein.Module("LOGIN_KODEIN_MODULE") {
        bind<SplashViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
            ViewModelProvider(context, SplashViewModel.SplashViewModelFactory(instance<Application>()))
                .get(SplashViewModel::class.java)
        }
        bind<LoginViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
            ViewModelProvider(context, LoginViewModel.LoginViewModelFactory(instance<Application>()))
                .get(LoginViewModel::class.java)
        }
    }

    @JvmStatic
    fun getLoginModule(): Kodein.Module = loginModule
}
