/*
 * Bundles a preference store and an error logger as two public properties.
 */
package com.alvolio.util

import app.config.ErrorLogger
import app.prefs.PreferenceStore

class AppDiagnostics(
    val sharedPreferencesHelper: PreferenceStore,
    val crashlyticsWrapper: ErrorLogger
)
