/*
 * Navigation action from the location service screen to store search that carries one boolean
 * argument. Equality, hash and the text form all depend only on that flag, so two actions with the
 * same flag are interchangeable.
 */
package app.storesearch

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvolio.R

class LocationToStoreSearchDirections(public val requestLocationPermission: Boolean) :
  NavDirections {
  /**
   * With no argument, the flag is false.
   */
  constructor() : this(false)

  public override val actionId: Int = R.id.action_locationService_to_storeSearch

  public override val arguments: Bundle
    get() {
      // A new Bundle is built on every read, so editing one returned bundle does not change later
      // reads.
      val result = Bundle()
      result.putBoolean("requestLocationPermission", this.requestLocationPermission)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocationToStoreSearchDirections) return false

    other as LocationToStoreSearchDirections
    if (this.requestLocationPermission != other.requestLocationPermission) return false

    return true
  }

  /**
   * Gives 1 for true and 0 for false, which matches equals because the flag is the only compared
   * field.
   */
  public override fun hashCode(): Int = if (this.requestLocationPermission) 1 else 0

  public override fun toString(): String =
      "ActionLocationServiceToStoreSearch(requestLocationPermission=${this.requestLocationPermission})"
}
