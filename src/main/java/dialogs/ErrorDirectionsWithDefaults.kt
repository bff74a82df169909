package dialogs

import app.factory.ShowErrorDirections

/**
 * The action to the error screen with a header, a message and one button. Bit 8 of [defaults]
 * leaves the button's destination at [DialogFactory.createErrorDirections]' default, so the
 * button goes back.
 */
fun createErrorDirectionsWithDefaults(
    title: String?,
    message: String?,
    buttonLabel: String?,
    destinationId: Int,
    unused: Boolean,
    defaults: Int
): ShowErrorDirections =
    DialogFactory.createErrorDirections(
        title, message, buttonLabel, if (defaults and 8 != 0) -1 else destinationId
    )
