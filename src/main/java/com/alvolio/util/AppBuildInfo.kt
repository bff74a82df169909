package com.alvolio.util

import app.config.ConfigStub

/**
 * This carries the build config stub so it can be injected as a single dependency.
 */
class AppBuildInfo(
    val buildConfigWrapper: ConfigStub
) {
    /** The installed version, compared with the remote forced version at start. */
    val appVersion: String get() = buildConfigWrapper.versionName
}
