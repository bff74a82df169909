/*
 * When an address is present, has the fragment's coordinator open the store address text in maps.
 */
package orderhistory

class ShowStoreAddressAction(private val fragment: OrderInProgressFragment)
    : (Boolean) -> Unit {

    override fun invoke(hasAddress: Boolean) {
        if (hasAddress) {
                fragment.coordinator.openAddressInMaps(fragment.binding.storeAddressText)
        }
    }
}
