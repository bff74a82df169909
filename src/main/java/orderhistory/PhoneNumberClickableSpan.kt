/*
 * Makes a phone number in text clickable: a tap hands the number to the view model's
 * phoneNumberUtil.
 */
package orderhistory

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class PhoneNumberClickableSpan(
    private val viewModel: OrderDetailsViewModel,
    private val phoneNumber: String
) : ClickableSpan() {

    override fun onClick(view: View) {
        viewModel.phoneNumberUtil.persistValue(phoneNumber)
    }

    /**
     * Does not call super, so the default link colour and underline are never applied, and the
     * text keeps its normal paint.
     */
    override fun updateDrawState(drawState: TextPaint) {
        drawState.isUnderlineText = false
    }
}
