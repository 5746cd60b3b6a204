package base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.kcontext

/**
 * Fragment with a layout id and the closest Kodein container. After the view is created it calls
 * initView, observeData and loadData in that order.
 */
abstract class BaseFragment(layoutId: Int) : Fragment(layoutId), KodeinAware {

    override val kodein: Kodein by closestKodein()

    // Bindings scoped to the screen (view models) are looked up with the screen as context
    override val kodeinContext: KodeinContext<*> = kcontext<Fragment>(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        observeData()
        loadData()
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun observeData() {}

    open fun loadData() {}

    /** Subclasses that cache views drop them here. */
    open fun clearViewCache() {}
}
