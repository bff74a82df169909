package draritia

/** Runs the fragment's two color updates when the observed list is not empty. */
class ListChangeHandler(
    private val fragment: DrariTiaFragment
) : Function1<List<*>?, Unit> {
    override fun invoke(list: List<*>?) {
        // A null list and an empty list both skip the update; promo colors are applied before join
        // colors.
        if (!list.isNullOrEmpty()) {
            fragment.applyPromoColors()
            fragment.applyJoinColors()
        }
    }
}
