package app.delivery2

/**
 * Receives the results of the [DeliveryInstructionsFragment].
 */
interface DeliveryInstructionsListener {
    /**
     * Callback for when the back button is pressed on the
     * [DeliveryInstructionsFragment].
     */
    fun onBackClickDeliveryInstructions()

    /**
     * Callback for when the delivery instructions are saved on the
     * [DeliveryInstructionsFragment].
     */
    fun onSaveDeliveryInstructions()
}
