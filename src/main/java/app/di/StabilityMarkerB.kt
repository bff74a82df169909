/*
 * An empty class, passed as the module to the id-0 constructor of RiskConfigFactory, which stores
 * it unread.
 */
package app.di

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class StabilityMarkerB {
}
