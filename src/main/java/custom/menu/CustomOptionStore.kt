/*
 * Shared, process-wide store of custom options: setCustomOptions replaces the list and selects the
 * first option whose id is "C", and the cheese checks look inside that selection.
 */
package custom.menu

import com.alvolio.webservice.json.CustomOption
import com.alvolio.webservice.json.Option

object CustomOptionStore {
    val customOptions = ArrayList<CustomOption>()

    @JvmStatic
    fun setCustomOptions(customOptions: List<CustomOption>) {
        this.customOptions.clear()
        this.customOptions.addAll(customOptions)
        for (option in customOptions) {
            if ("C" == option.id) {
                selectedCustomOption = option
                break
            }
        }
    }

    var selectedCustomOption: CustomOption? = null

    var chzFlag = false

    val isChzUnselected: Boolean
        /**
         * False only when a selected CHZ entry has optionId 1; a missing selection or no selected
         * CHZ entry counts as unselected.
         */
        @JvmStatic get() = findSelectedChz()?.let { it.optionId == 1 } != true

    @JvmStatic
    fun findSelectedChz(): Option? {
        return selectedCustomOption?.options
            ?.filter { (optionCode) -> optionCode == "CHZ" }
            ?.firstOrNull { it.selected }
    }

    @JvmName("chzUnselected")
    fun isChzUnselected(): Boolean = isChzUnselected

    /** Puts back the options saved when the options screen opened, discarding its edits. */
    fun restoreCustomOptions(options: List<CustomOption>?) {
        // A null list leaves the store unchanged.
        if (options != null) setCustomOptions(ArrayList(options))
    }
}
