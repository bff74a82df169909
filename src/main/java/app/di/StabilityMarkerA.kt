/*
 * An empty class whose Compose annotation records that its stability depends on no type
 * parameters.
 */
package app.di

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class StabilityMarkerA {
}
