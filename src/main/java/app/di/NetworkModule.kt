package app.di

/**
 * Holds no state; SwitchProvider takes it as the source of the logging interceptor.
 */
class NetworkModule
