/*
 * When the Boolean data is true, posts it as a fragment result under requestKey with bundleKey;
 * false sends nothing.
 */
package confirmorder

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

internal class FragmentResultCallback(private val fragment: GuestCreateAccountFragment) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        if (data as Boolean) {
            fragment.setFragmentResult(
                "requestKey",
                bundleOf("bundleKey" to data)
            )
        }
    }
}
