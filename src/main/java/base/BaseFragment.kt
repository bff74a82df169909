package base

import androidx.fragment.app.Fragment
import app.lifecycle.ScreenTracked

/**
 * Base of the fragments whose view-model factory is injected: being [ScreenTracked], they are
 * injected by the lifecycle listeners when they are created.
 */
abstract class BaseFragment : Fragment(), ScreenTracked
