/*
 * Leaves the update screen by popping the navigation back stack after a successful result; a
 * failure keeps it open.
 */
package app.account

import androidx.navigation.fragment.findNavController
import com.alvolio.account.UpdateFragment

class UpdatePopBackLambda(private val fragment: UpdateFragment) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            fragment.findNavController().popBackStack()
        }
    }
}
