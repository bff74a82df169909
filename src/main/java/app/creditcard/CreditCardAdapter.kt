/*
 * Shows a list of saved payment tokens as card rows in a RecyclerView. Each created row gets the
 * selection handler, and each bind shows its token with an expiry line. Expired cards get a
 * dimmed, disabled radio button and red "expired" text. Other cards get "expires" text in the
 * row's default color, and their radio button is enabled only when radio buttons are shown.
 */
package app.creditcard

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemCreditCardBinding
import com.alvolio.R
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.PaymentToken

class CreditCardAdapter(
    private val creditCardSelectionHandler: CreditCardSelectionHandler,
    private val showRadioButtons: Boolean,
    private val resourceUtil: ResourceUtil,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter, so a refresh must be triggered separately.
     */
    lateinit var paymentTokens: List<PaymentToken>
    /**
     * Taken from each newly inflated row, this restores the default color on a recycled row that
     * last showed the red expired color.
     */
    private var expirationTextColors: ColorStateList? = null

    /**
     * Reports zero rows instead of throwing while paymentTokens is unassigned.
     */
    override fun getItemCount() = if (::paymentTokens.isInitialized) paymentTokens.size else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder only returns PaymentMethodViewHolder.
        val viewHolder = holder as PaymentMethodViewHolder
        val paymentToken = paymentTokens[i]
        with(viewHolder.binding) {
            paymentState = paymentToken

            if (paymentToken.isCardExpired) {
                radioButtonSelected.isClickable = false
                radioButtonSelected.isEnabled = false
                radioButtonSelected.alpha = 0.5f
                textPaymentExpiration.setTextColor(resourceUtil.getResourceColor(R.color.card_expired_red))
                textPaymentExpiration.text = resourceUtil.getFormattedString(R.string.paymth_expired_android, paymentToken.formattedExpirationDate)
            } else {
                radioButtonSelected.isClickable = true
                // Enabled is set again on each bind because a recycled row may have been disabled
                // for an expired card; with showRadioButtons false it stays disabled.
                radioButtonSelected.isEnabled = showRadioButtons
                radioButtonSelected.alpha = 1f
                expirationTextColors?.let { textPaymentExpiration.setTextColor(it) }
                textPaymentExpiration.text = resourceUtil.getFormattedString(R.string.paymth_expires_android, paymentToken.formattedExpirationDate)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ListItemCreditCardBinding.inflate(inflater, parent, false)
            .also { binding ->
                binding.cardState = creditCardSelectionHandler
                expirationTextColors = binding.textPaymentExpiration.textColors
                if (!showRadioButtons) {
                    binding.radioButtonSelected.apply {
                        // Hidden radio buttons lose their drawable here, once per row, and a bind
                        // never restores it.
                        buttonDrawable = null
                        isEnabled = false
                    }
                }
            }
            .let { PaymentMethodViewHolder(it, resourceUtil) }
    }

}
