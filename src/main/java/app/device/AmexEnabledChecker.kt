/*
 * Decides whether Amex is enabled from the remote config animation settings; the other members
 * return that same result or the same helper.
 */
package app.device

import app.remoteconfig.RemoteConfigHelper

class AmexEnabledChecker(val firebaseRemoteConfigHelper: RemoteConfigHelper) {

	fun isAmexEnabled(): Boolean {
		val animationSettings =
			firebaseRemoteConfigHelper.getAnimationSettings()
		// Missing settings count as disabled; otherwise the enableAnimations flag decides.
		return animationSettings != null && animationSettings.enableAnimations
	}

	val settings: RemoteConfigHelper get() = firebaseRemoteConfigHelper
	val settingsRepository: RemoteConfigHelper get() = firebaseRemoteConfigHelper

	fun isAvailable(): Boolean = isAmexEnabled()
}
