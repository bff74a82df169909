package app.di

/**
 * Holds no state; the maps service factory takes it in its constructor.
 */
class AzureMapsModule
