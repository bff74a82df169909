package app.device

import app.config.ConfigStub
import app.prefs.PreferenceStore

/**
 * Holds its two dependencies privately and declares no members of its own.
 */
class PreferencesBuildConfig(
	private val sharedPreferencesHelper: PreferenceStore,
	private val buildConfigWrapper: ConfigStub
)
