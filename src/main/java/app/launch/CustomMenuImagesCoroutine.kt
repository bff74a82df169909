/*
 * Suspending call that asks the view model's custom menu use case for custom menu images,
 * discarding any result.
 */
package app.launch

class CustomMenuImagesCoroutine(private val viewModel: LaunchViewModel) {

    suspend operator fun invoke() {
        viewModel.customMenuUseCase.getCustomMenuImages()
    }
}
