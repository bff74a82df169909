package navigation

import app.factory.ShowErrorDirections
import dialogs.DialogFactory

/** The address entry screen's name for the action to the error screen with one go-back button. */
fun createErrorDirections(title: String?, message: String?, buttonLabel: String?): ShowErrorDirections =
    DialogFactory.createErrorDirections(title, message, buttonLabel)
