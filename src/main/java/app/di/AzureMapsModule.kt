package app.di

/**
 * The maps search's base URL; the maps service factory takes it in its constructor.
 */
class AzureMapsModule(val baseUrl: String = "https://atlas.microsoft.com/search/")
