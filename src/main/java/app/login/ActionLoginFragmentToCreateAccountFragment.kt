/*
 * Navigation directions for the login-to-create-account action, carrying one boolean, isCheckout,
 * into the destination's argument Bundle; equality, hash code and string form all depend on that
 * flag alone.
 */
package app.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvolio.R

class ActionLoginFragmentToCreateAccountFragment(val isCheckout: Boolean = false):NavDirections
{

    override val actionId: Int
        get() = R.id.action_loginFragment_to_createAccountFragment


    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isCheckout", this.isCheckout)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionLoginFragmentToCreateAccountFragment) return false

                if (this.isCheckout != other.isCheckout) return false
                return true


    }


    override fun hashCode(): Int {
        // Maps true to 1 and false to 0, so two instances with the same flag hash alike, which
        // keeps hashCode consistent with equals.
        return if (this.isCheckout) 1 else 0
    }

    override fun toString(): String {
        return "ActionLoginFragmentToCreateAccountFragment(isCheckout=" + this.isCheckout + ")"
    }
}
