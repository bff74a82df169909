/*
 * Fills an AlertDialog builder with a change-country prompt. Yes runs ReloadStoresAction, which
 * opens the fragment's user settings. No is added without any action being passed in.
 */
package app.storesearch

import androidx.appcompat.app.AlertDialog
import app.ui.helpers.addNegativeButton
import app.ui.helpers.addPositiveButton
import com.alvolio.R
import com.alvolio.search.StoreSearchFragment

internal class CountryChangeDialog(private val fragment: StoreSearchFragment) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle(R.string.stsrch_change_country)
        val message = fragment.getString(R.string.stsrch_change_country_prompt)
        builder.setMessage(message)
        val yesBtn = fragment.getString(R.string.generic_yes)
        builder.addPositiveButton(yesBtn, ReloadStoresAction(fragment))
        val noBtn = fragment.getString(R.string.generic_no)
        builder.addNegativeButton(noBtn)
    }
}
