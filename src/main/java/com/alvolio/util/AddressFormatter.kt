/*
 * Builds a display string for a delivery address from string resources, choosing a template with
 * or without a unit and title-casing the street and city before formatting.
 */
package com.alvolio.util

import app.ui.helpers.titleCase
import com.alvolio.R
import com.alvolio.webservice.json.DeliveryAddress

class AddressFormatter(private val resourceUtil: ResourceUtil) {
    /**
     * @param deliveryAddress - address to format into a string for display
     *
     * @return the formatted address
     */
    fun formatAddress(deliveryAddress: DeliveryAddress): String {
        val unit = deliveryAddress.unit
        // A null street or city stays null through the title-casing and is passed to the template
        // as is.
        val streetAddress = deliveryAddress
            .street?.let { it.titleCase() }
        val city = deliveryAddress.city
            ?.let { it.titleCase() }

        // A null or empty unit selects the template without a unit slot.
        return if (unit.isNullOrEmpty()) {
            resourceUtil.getFormattedString(
                R.string.format_address_block,
                streetAddress,
                city,
                deliveryAddress.state,
                deliveryAddress.zipCode
            )
        } else {
            resourceUtil.getFormattedString(
                R.string.delivery_address_with_unit_block,
                streetAddress,
                unit,
                city,
                deliveryAddress.state,
                deliveryAddress.zipCode
            )
        }
    }
}
