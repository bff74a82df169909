package app.storesearch

import android.os.RemoteException
import androidx.compose.ui.graphics.colorspace.j_2
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.alvolio.search.StoreSearchFragment

/**
 * Registers a callback for the fragment on the map
 */
internal class MapReadyAction(private val fragment: StoreSearchFragment) :
    () -> Unit {
    override fun invoke() {
        val map = fragment.map
        val callback = j_2(fragment)
        val delegate = map.a
        // A RemoteException from this call is rethrown as RuntimeRemoteException, so it reaches
        // the caller unchecked.
        try {
            delegate.x(u5.u_2(callback))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
