package ui

/**
 * The screen that hosts an error message: its action takes the user to the country's website.
 */
interface Callback {
    fun openWebsite() {}
}
