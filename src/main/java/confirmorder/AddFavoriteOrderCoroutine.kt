/*
 * Adds the current order to the account as a named favorite and passes the result to the view
 * model; any exception is only printed.
 */
package confirmorder

import com.alvolio.confirmorder.ConfirmOrderViewModel

suspend fun addFavoriteOrderCoroutine(viewModel: ConfirmOrderViewModel, favoriteName: String) {
    try {
        val result = viewModel.alleVexUseCase.addFavoriteOrderToAccount(favoriteName)
        viewModel.handleApiResult(result)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
