package confirmorder

import com.alvolio.confirmorder.OrderConfirmationViewModel

suspend fun addFavoriteOrderCoroutine(viewModel: OrderConfirmationViewModel, favoriteName: String) {
    try {
        val result = viewModel.alleVexUseCase.addFavoriteOrderToAccount(favoriteName)
        viewModel.handleApiResult(result)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
