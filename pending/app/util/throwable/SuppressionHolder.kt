package app.util.throwable

import app.util.platform.SuppressionStrategy

/**
 * Holder for the [SuppressionStrategy], instantiated only once.
 */
object SuppressionHolder {
  @JvmField
  val instance: SuppressionStrategy = SuppressionStrategy()
}
