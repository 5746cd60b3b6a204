package base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein

/**
 * View models resolve `by instance()` from the Application's container.
 */
abstract class BaseViewModel(app: Application) : AndroidViewModel(app), KodeinAware {

    override val kodein: Kodein by closestKodein(app)
}
