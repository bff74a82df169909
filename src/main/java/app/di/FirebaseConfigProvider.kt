/*
 * Kind 0 fetches FirebaseAppCheck from the default FirebaseApp without reading dependency; any
 * other kind builds a SpannableFormatter from the ResourceUtil provider.
 */
package app.di

import app.config.SpannableFormatter
import com.alvolio.util.ResourceUtil

class FirebaseConfigProvider(
    private val dependency: Any,
    private val kind: Int,
) : dagger.internal.Factory<Any> {
    override fun get(): Any = when (kind) {
        0 -> com.google.firebase.FirebaseApp.getInstance().get(com.google.firebase.appcheck.FirebaseAppCheck::class.java)
        else -> SpannableFormatter((dependency as javax.inject.Provider<*>).get() as ResourceUtil)
    }
}
