package app.deals

import androidx.lifecycle.ViewModelProvider
import com.alvolio.deals.DealsFragment

/** Members injection of the deals screen: its view-model factory. */
object DealsFragmentHelper {
    @JvmStatic
    fun injectViewModelFactory(instance: DealsFragment, viewModelFactory: ViewModelProvider.Factory) {
        instance.viewModelFactory = viewModelFactory
    }
}
