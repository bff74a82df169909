/*
 * Callback that pops the fragment's back stack when an ApiResource reports SUCCESS. Every other
 * status is ignored, so the builder stays open.
 */
package app.nortavo

import androidx.navigation.fragment.findNavController
import com.alvolio.storemenu.cpb.NortaVoBuilderFragment
import com.alvolio.webservice.ApiResource

// Leaves the builder once the request has succeeded.
class PopBackOnSuccess(val fragment: NortaVoBuilderFragment) : (ApiResource<*>) -> Unit {
    override fun invoke(apiResource: ApiResource<*>) {
        when (apiResource.apiStatus) {
            ApiResource.ApiStatus.SUCCESS -> {
                fragment.findNavController().popBackStack()
            }
            else -> {}
        }
    }
}
