package delivery

import com.alvolio.delivery.DeliveryViewModel2

// address suggestions for the query, or null when there is no response
suspend fun autocompleteAddressCoroutine(deliveryViewModel: DeliveryViewModel2, query: String) =
    deliveryViewModel.azureRepository.getAutocompleteAddress(query)?.results
