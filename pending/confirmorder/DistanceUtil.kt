package confirmorder

/** The guest-account analytics holder under the name the create-account view model gives its type. */
typealias DistanceUtil = AnalyticsHolder
