package dialogs

import app.factory.ShowErrorDirections
import com.alvolio.webservice.json.StoreInfo

/**
 * Builds the action to the error screen (show_error): a header, a message and one button. The
 * button goes back, or to [destinationId] / [deepLinkUrl] when given.
 */
object DialogFactory {
    fun createErrorDirections(
        title: String?,
        message: String?,
        buttonLabel: String?,
        destinationId: Int = -1,
        deepLinkUrl: String? = null,
        storeInfo: StoreInfo? = null,
    ): ShowErrorDirections = ShowErrorDirections(
        headerTitle = title,
        errorMessage = message,
        secondaryActionButtonText = buttonLabel,
        navigationArguments = true,
        destinationId = destinationId,
        setupToolbar = true,
        deepLinkUrl = deepLinkUrl,
        storeInfo = storeInfo,
    )
}
