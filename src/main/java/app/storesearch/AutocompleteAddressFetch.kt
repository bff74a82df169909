/*
 * Returns autocomplete results for one address from the view model's repository, or null.
 */
package app.storesearch

class AutocompleteAddressFetch(private val viewModel: StoreSearchViewModel, private val address: String) {
    suspend fun fetch() =
        viewModel.azureRepository.getAutocompleteAddress(
            address,
        )?.results
}
