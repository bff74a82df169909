package app.device

import app.config.ConfigStub
import app.prefs.PreferenceStore

/**
 * Holds the preference store, which the Retrofit provider reads the environment setting from.
 */
class PreferencesBuildConfig(
	val sharedPreferencesHelper: PreferenceStore,
	private val buildConfigWrapper: ConfigStub
)
