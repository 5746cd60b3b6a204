package app.order

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.scoped
import org.kodein.di.generic.singleton

/**
 * The order screens: one OrderViewModel per list page, one OrderDetailViewModel per detail screen.
 */
val orderModule = Kodein.Module("ORDER_MODULE") {
    bind<OrderViewModel>() with scoped<Fragment>(AndroidLifecycleScope).singleton {
        ViewModelProvider(context, OrderViewModel.OrderViewModelFactory(instance())).get(OrderViewModel::class.java)
    }
    bind<OrderDetailViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        ViewModelProvider(context, OrderDetailViewModel.OrderDetailViewModelFactory(instance()))
            .get(OrderDetailViewModel::class.java)
    }
    bind<OrderAdapter>() with provider { OrderAdapter() }
}
