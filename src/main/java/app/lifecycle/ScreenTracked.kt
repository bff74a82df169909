package app.lifecycle

/**
 * Marks a fragment whose creation the activity lifecycle listeners watch: such fragments are
 * injected when they are created (see FragmentCreateListener).
 */
interface ScreenTracked
