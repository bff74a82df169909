package app.di

/**
 * Holds no state; the component keeps it and hands it to the subcomponent factories that take it.
 */
class ServiceModule
