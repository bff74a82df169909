package app.launch

/**
 * Callback invoked with the code of the selected country.
 */
fun interface CountrySelectCallback
{
    // Only the code is passed, not the whole country object.
    fun onCountrySelected(countryCode: String)
}
