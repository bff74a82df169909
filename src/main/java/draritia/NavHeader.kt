package draritia

/** Greetings Header. */
data class NavHeader(val greetingMessage: String, val email: String?)
