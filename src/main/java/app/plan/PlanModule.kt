package app.plan

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.shared.core.feature.plan.PlanAdapter
import org.kodein.di.Kodein
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.scoped
import org.kodein.di.generic.singleton

/**
 * The plan and intervention screens' bindings. A screen's parent view model, asked for from one
 * of its fragments, is the activity's. A fragment that extends its activity's container imports
 * the module again over the copied bindings, so the module may override silently.
 */
object PlanModule {

    private val module = Kodein.Module("PLAN_KODEIN_MODULE", allowSilentOverride = true) {
        bind<PlanViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
            ViewModelProvider(context, PlanViewModel.PlanViewModelFactory(instance<Application>()))
                .get(PlanViewModel::class.java)
        }
        bind<PlanDetailViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
            ViewModelProvider(context, PlanDetailViewModel.PlanDetailViewModelFactory(instance<Application>()))
                .get(PlanDetailViewModel::class.java)
        }
        bind<PlanChartViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
            ViewModelProvider(context, PlanChartViewModel.PlanChartViewModelFactory(instance<Application>()))
                .get(PlanChartViewModel::class.java)
        }
        bind<InterventionVipParentViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
            ViewModelProvider(context).get(InterventionVipParentViewModel::class.java)
        }
        bind<InterventionVipParentViewModel>() with scoped<Fragment>(AndroidLifecycleScope).singleton {
            ViewModelProvider(context.requireActivity()).get(InterventionVipParentViewModel::class.java)
        }
        bind<InterventionVipDetailParentViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
            ViewModelProvider(context).get(InterventionVipDetailParentViewModel::class.java)
        }
        bind<InterventionVipDetailParentViewModel>() with scoped<Fragment>(AndroidLifecycleScope).singleton {
            ViewModelProvider(context.requireActivity()).get(InterventionVipDetailParentViewModel::class.java)
        }
        bind<InterventionVipViewModel>() with scoped<Fragment>(AndroidLifecycleScope).singleton {
            ViewModelProvider(context, InterventionVipViewModel.Factory(instance<Application>()))
                .get(InterventionVipViewModel::class.java)
        }
        bind<InterventionVipDetailViewModel>() with scoped<Fragment>(AndroidLifecycleScope).singleton {
            ViewModelProvider(context, InterventionVipDetailViewModel.InterventionVipDetailViewModelFactory(instance<Application>()))
                .get(InterventionVipDetailViewModel::class.java)
        }
        bind<PlanAdapter>() with provider { PlanAdapter() }
        bind<PlanSendAdapter>() with provider { PlanSendAdapter() }
        bind<InterventionVipAdapter>() with provider { InterventionVipAdapter() }
    }

    @JvmStatic
    fun getModule(): Kodein.Module = module
}
