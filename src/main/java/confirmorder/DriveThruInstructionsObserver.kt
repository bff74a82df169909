/*
 * Inflates the drive-thru pickup instructions into the confirmation header's view stub when the
 * observed flag is true; a false value changes nothing.
 */
package confirmorder

import com.alvolio.R
import com.alvolio.confirmorder.OrderConfirmationActivity

class DriveThruInstructionsObserver(
    private val activity: OrderConfirmationActivity,
) : (Boolean) -> Unit {
    override fun invoke(isDriveThru: Boolean) {
        if (isDriveThru) {
            with(activity.binding.headerLayoutBinding.driveThruStub) {
                // The inflated check keeps a repeated true value from inflating the stub a second
                // time.
                if (!isInflated) {
                    viewStub?.apply {
                        layoutResource = R.layout.drive_thru_pickup_instructions
                        inflate()
                    }
                }
            }
        }
    }
}
