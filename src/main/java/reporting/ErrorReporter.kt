package reporting

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import dispatch.ListenerManager

/**
 * The app's Firebase component that keeps the listeners registered at start (LceApplication gets
 * it with FirebaseApp.get).
 */
class ErrorReporter {
    val listenerManager = ListenerManager()
}

/**
 * Makes [ErrorReporter] one instance per FirebaseApp; listed in the manifest's component discovery.
 */
class ErrorReporterRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> =
        listOf(Component.builder(ErrorReporter::class.java).factory { ErrorReporter() }.build())
}
