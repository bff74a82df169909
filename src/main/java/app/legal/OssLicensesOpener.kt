/*
 * Receives a licenses flag and starts OssLicensesMenuActivity from the fragment's activity only
 * when the flag is true; false does nothing.
 */
package app.legal

import android.content.Intent
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.alvolio.legal.LegalFragment

class OssLicensesOpener(
    private val fragment: LegalFragment
) : (Boolean) -> Unit {
    override fun invoke(licensesEvent: Boolean) {
        if (licensesEvent) {
            // requireActivity throws if the fragment is not attached to an activity.
            fragment.startActivity(Intent(fragment.requireActivity(), OssLicensesMenuActivity::class.java))
        }
    }
}
