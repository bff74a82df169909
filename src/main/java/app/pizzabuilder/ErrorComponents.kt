/*
 * Renders the pizza builder's two alert dialogs from PizzaBuilderUiState. Each dialog's visibility
 * comes from whether its message field is non-null. The buttons wired here report taps as
 * NortaVoBuilderEvent values through the caller's callback instead of changing state directly.
 */
package app.pizzabuilder

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.nortavo.PizzaBuilderUiState
import app.ui.components.ShowAlertDialog
import app.ui.helpers.toStringOrEmpty
import com.alvolio.R
import com.alvolio.storemenu.cpb.NortaVoBuilderEvent

/**
 * Alert dialog for the cheese warning message of [PizzaBuilderUiState].
 * Both buttons report the user's choice through [NortaVoBuilderEvent.RemoveOrKeepCheeseTopping].
 */
@Composable
internal fun ShowCheeseWarningMessage(
    uiState: PizzaBuilderUiState,
    onUiAction: (NortaVoBuilderEvent) -> Unit = {},
) {
    // Recomputed on each recomposition, so the dialog hides as soon as the state's message becomes
    // null.
    val isPresentedCheeseWarningMessage = uiState.cheeseWarningMessage != null
    val cheeseWarningMessage = uiState.cheeseWarningMessage.toStringOrEmpty()

    // Cancel sends removeCheese = false and confirm sends true; with the default onUiAction both
    // taps are ignored.
    ShowAlertDialog(
        show = isPresentedCheeseWarningMessage,
        message = cheeseWarningMessage,
        cancelButtonTitle = stringResource(R.string.cpb_dialog_keep_light_cheese),
        onCancelButtonTapped = { onUiAction(NortaVoBuilderEvent.RemoveOrKeepCheeseTopping(removeCheese = false)) },
        onConfirmButtonTapped = { onUiAction(NortaVoBuilderEvent.RemoveOrKeepCheeseTopping(removeCheese = true)) },
    )
}

/**
 * Alert dialog that shows a generic error message when something went wrong.
 */
@Composable
internal fun ShowGenericErrorMessage(
    uiState: PizzaBuilderUiState,
    uiAction: (NortaVoBuilderEvent) -> Unit,
) {
    // Confirming sends DismissErrorDialog.
    val isPresented = uiState.errorMessage != null
    val message = uiState.errorMessage.toStringOrEmpty()

    ShowAlertDialog(
        show = isPresented,
        message = message,
        onConfirmButtonTapped = { uiAction(NortaVoBuilderEvent.DismissErrorDialog) },
    )
}
