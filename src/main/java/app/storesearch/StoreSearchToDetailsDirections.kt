/*
 * Navigation action from store search to store details that carries one flag in its arguments
 * Bundle under "isLaunchedBySearch".
 */
package app.storesearch

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvolio.R

class StoreSearchToDetailsDirections(val launchedBySearch: Boolean = false) :
    NavDirections {
    override val actionId: Int = R.id.action_searchFragment_to_storeDetailsFragment

    /**
     * A new Bundle is built on every read.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isLaunchedBySearch", this.launchedBySearch)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreSearchToDetailsDirections) return false
        if (this.launchedBySearch != other.launchedBySearch) return false
        return true
    }

    /**
     * Only two hash values exist, 1 for true and 0 for false, matching equals, which compares only
     * the flag.
     */
    override fun hashCode(): Int {
        return if (this.launchedBySearch) 1 else 0
    }

    override fun toString(): String {
        return "ActionSearchFragmentToStoreDetailsFragment(isLaunchedBySearch=${this.launchedBySearch})"
    }

}
