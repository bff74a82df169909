/*
 * Shows or dismisses the fragment's lazily created progress helper; the first call of either kind
 * creates it.
 */
package confirmorder

class ProgressDialogObserver(private val fragment: CreateAccountFragment) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        if (show) {
            fragment.lazyHelper.value.show(fragment.childFragmentManager)
        } else {
            fragment.lazyHelper.value.dismiss()
        }
    }
}
