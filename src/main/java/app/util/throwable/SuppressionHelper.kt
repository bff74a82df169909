package app.util.throwable

import java.lang.reflect.Method

/** Adds suppressed exceptions to a throwable through reflection. */
open class SuppressionHelper {

  /** Adds [exception] to [cause] as suppressed when `Throwable.addSuppressed` is available; otherwise does nothing. */
  open fun addSuppressed(cause: Throwable, exception: Throwable) {
    // The holder object initialises on first access, so the reflective lookup runs only once.
    val method = AddSuppressedHolder.addSuppressedMethod
    if (method != null) {
      method.invoke(cause, exception)
    }
  }

  /** Holder object to lazily allow searching for the method only once. */
  object AddSuppressedHolder {
    @JvmField
    val addSuppressedMethod: Method?

    init {
      val methods = Throwable::class.java.methods
      // Matches one Throwable parameter exactly; null when absent, which makes addSuppressed a
      // no-op.
      addSuppressedMethod = methods
          .firstOrNull { it.name == "addSuppressed" && it.parameterTypes.size == 1
              && it.parameterTypes[0] == Throwable::class.java }
      // getSuppressed is searched for as well, but the result is not kept
      methods.firstOrNull { it.name == "getSuppressed" }
    }
  }
}
