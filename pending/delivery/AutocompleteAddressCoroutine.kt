package delivery

import com.alvolio.delivery.DeliveryViewModel

// address suggestions for the query, or null when there is no response
suspend fun autocompleteAddressCoroutine(deliveryViewModel: DeliveryViewModel, query: String) =
    deliveryViewModel.azureRepository.getAutocompleteAddress(query)?.results
