package base

import androidx.fragment.app.Fragment
import app.lifecycle.ScreenTracked
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * Base of the fragments whose view-model factory is injected: being [ScreenTracked], they are
 * injected by the lifecycle listeners when they are created.
 */
abstract class BaseFragment : Fragment(), ScreenTracked {

    /** The injector of this fragment's children, set by the fragment injectors (app.injection2). */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
}
