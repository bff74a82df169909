package delivery

import com.alvolio.delivery.DeliveryAddressEntryViewModel

// address suggestions for the query, or null when there is no response
suspend fun autocompleteAddressCoroutine(deliveryViewModel: DeliveryAddressEntryViewModel, query: String) =
    deliveryViewModel.azureRepository.getAutocompleteAddress(query)?.results
