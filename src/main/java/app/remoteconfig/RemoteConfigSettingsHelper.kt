package app.remoteconfig

import app.config.ConfigStub

class RemoteConfigSettingsHelper(
    val settingsStore: ConfigStub,
) {

    /**
     * Starts false until a caller records that settings have loaded.
     */
    var settingsLoaded: Boolean = false

    /**
     * A release build: remote config keeps its minimum fetch interval.
     */
    val isDebug: Boolean = false
}
