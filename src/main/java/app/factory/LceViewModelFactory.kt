/*
 * Creates ViewModels from a map of providers keyed by class. It first looks up the exact class and
 * then scans for a registered subclass of the requested type. A provider failure is logged and
 * rethrown wrapped in a RuntimeException, and a class with no match ends in an
 * IllegalArgumentException.
 */
package app.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import com.alvolio.util.AppLogger

class LceViewModelFactory(val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        creators.get(modelClass)?.let { creator_ ->
            try {
                val res = creator_.get()
                return (res) as T
            } catch (e: Exception) {
                AppLogger.logException(e)
                throw RuntimeException(e)
            }
        }
        // This fallback serves requests made by supertype: the first entry whose key is assignable
        // to modelClass wins, so map iteration order decides among several subclasses.
        for ((kClass_, creatorProvider) in creators) {
            if (modelClass.isAssignableFrom(kClass_)) {
                try {
                    val klass = creatorProvider.get() as T
                    return klass
                } catch (e: Exception) {
                    AppLogger.logException(e)
                    throw RuntimeException(e)
                }
            }
        }
        throw java.lang.IllegalArgumentException("unknown model class " + modelClass)
    }
}
