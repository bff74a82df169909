package app.config

/**
 * The build's values that callers read: the version name sent in every request header.
 */
class ConfigStub {
    val versionName: String = "24.8.0"
    val buildEnv: String = "prod"
}
