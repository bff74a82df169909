package app.di

/**
 * Holds no state; the component keeps it beside the other modules.
 */
class DataModule
