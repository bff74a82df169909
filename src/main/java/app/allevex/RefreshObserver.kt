/*
 * Re-runs the fragment's service-type check for any refresh value, true or false.
 */
package app.allevex

import com.alvolio.allevex.AlleVexFragment

class RefreshObserver(
    private val fragment: AlleVexFragment
) : (Boolean) -> Unit {
    override fun invoke(refresh: Boolean) {
        fragment.checkServiceTypeOrDelivery()
    }
}
