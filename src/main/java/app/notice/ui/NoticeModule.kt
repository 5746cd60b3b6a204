package app.notice.ui

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.scoped
import org.kodein.di.generic.singleton

/** The notice screens' bindings: the list and detail view models and the list adapter. */
object NoticeModule {

    private val module = Kodein.Module("NOTICE_KODEIN_MODULE") {
        bind<NoticeListViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
            ViewModelProvider(context, NoticeListViewModel.Factory(instance<Application>()))
                .get(NoticeListViewModel::class.java)
        }
        bind<NoticeDetailViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
            ViewModelProvider(context, NoticeDetailViewModel.Factory(instance<Application>()))
                .get(NoticeDetailViewModel::class.java)
        }
        bind<NoticeListAdapter>() with provider { NoticeListAdapter() }
    }

    @JvmStatic
    fun getModule(): Kodein.Module = module
}
