package app.lifecycle

/**
 * Marks a fragment whose creation the activity lifecycle listeners watch: such fragments are
 * injected when they are created (see FragmentCreateListener).
 */
interface ScreenTracked {
    /** Whether the screen handled a back press itself; by default it did not. */
    fun onBackPressed(): Boolean = false
}
