package app.country

/**
 * An option with a full [name], shown by its [abbreviation].
 */
data class LocaleOption(val name: String = "",
                        val abbreviation: String = "")
{
    /**
     * Anything that renders this through toString shows only the abbreviation.
     */
    override fun toString(): String {
        return abbreviation
    }
}
