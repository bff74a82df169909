/*
 * Binds the CVV entry screen. Three setters store a CVV string, a payment token and a
 * CvvVerifyFragment; each marks its own dirty bit and asks for a rebind. executeBindings later
 * reads and clears those bits and refreshes only the views that depend on the changed inputs. Bit
 * 0x1 is the CVV, 0x2 the token, 0x4 the fragment and 0x8 the full refresh set by invalidateAll,
 * so each view mask pairs one input bit with 0x8. Taps on the pay button go through a lazily
 * created listener that forwards to the fragment's onCvvContinueClick.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.button.MaterialButton
import com.alvolio.R
import com.alvolio.util.BindingAdapters.setVisibilityFromString
import com.alvolio.views.CvvEditText
import com.alvolio.webservice.json.PaymentToken
import com.alvolio.checkout.CvvVerifyFragment

/**
 * Slots 4 and 5 of the view array are filled from the ids listed in viewIdMap, which mapBindings
 * receives together with the total count of 6.
 */
class CvvEntryBindingImpl private constructor(
        component: DataBindingComponent?,
        view: View,
        os: Array<Any?>,
) : CheckoutPaymentBinding(
        component,
        view,
        os[1] as ImageView,
        os[3] as MaterialButton,
        os[5] as CvvEditText,
        os[2] as TextView,
        os[4] as TextView,
        os[0] as NestedScrollView,
) {
    /**
     * Created on the first bind that sees a non-null fragment and reused after that, so later
     * binds only swap the handler on the same listener object.
     */
    var cvvClickListener: CvvContinueClickListener? = null
    /**
     * Holds -1 (all bits set) only until init calls invalidateAll, which replaces it with 8.
     */
    var dirtyFlags: Long = -1

    constructor(view: View, component: DataBindingComponent?) : this(
            component,
            view,
            ViewDataBinding.mapBindings(component, view, 6, null, viewIdMap),
    )

    init {
        logoImage.tag = null
        payButton.tag = null
        titleText.tag = null
        scrollView.tag = null

        setRootTag(view)

        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            18 -> {
                setCvv(variable as String?)
            }
            60 -> {
                setPaymentToken(variable as PaymentToken?)
            }
            80 -> {
                setCheckoutModel(variable as CvvVerifyFragment?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun setCvv(cvv: String?) {
        this.mCvv = cvv
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(18)
        requestRebind()
    }

    override fun setPaymentToken(paymentToken: PaymentToken?) {
        this.mPaymentToken = paymentToken
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyPropertyChanged(60)
        requestRebind()
    }

    override fun setCheckoutModel(checkoutModel: CvvVerifyFragment?) {
        this.mCheckoutModel = checkoutModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(80)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Copies and clears the flags under the lock, so a setter that runs during the bind sets
        // fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        var clickListener:CvvContinueClickListener? = null

        val cvv = this.cvv
        val paymentToken = this.paymentToken
        val checkoutModel = this.checkoutModel

        val dirtyFlagsAnd0x9L = dirtyFlags and 0x9L
        val dirtyFlagsAnd0xAL = dirtyFlags and 0xAL
        val dirtyFlagsAnd0xCL = dirtyFlags and 0xCL
        // When the fragment bit or the full bit is set but no fragment is held, clickListener
        // stays null and the pay button's listener is cleared below.
        if (dirtyFlagsAnd0xCL != 0L && checkoutModel != null) {
            clickListener = cvvClickListener
            if (clickListener == null) {
                clickListener = CvvContinueClickListener()
                cvvClickListener = clickListener
            }
            clickListener.handler = checkoutModel
        }

        if (dirtyFlagsAnd0xAL != 0L) {
            // Only a token whose network type is exactly AMEX gets the Amex artwork; a null token
            // or any other value shows the generic card image.
            logoImage.setImageResource(if (paymentToken?.cardNetworkType == "AMEX") R.drawable.amex_cvv_verify else R.drawable.credit_card_cvv_verify)
        }

        if (dirtyFlagsAnd0xCL != 0L) {
            payButton.setOnClickListener(clickListener)
        }

        // Mask 0x9 fires for a new CVV or a full refresh; for example, flags 0x2 alone skip this
        // block and leave the title as it was.
        if (dirtyFlagsAnd0x9L != 0L) {
            TextViewBindingAdapter.setText(titleText, cvv)
            setVisibilityFromString(titleText, cvv)
        }
    }

    companion object {
        val viewIdMap = SparseIntArray().apply {
            put(R.id.label, 4)
            put(R.id.credit_card_cvv, 5)
        }
    }

    class CvvContinueClickListener : View.OnClickListener {
        var handler: CvvVerifyFragment? = null

        override fun onClick(view: View) {
            // The !! requires executeBindings to have assigned a handler before the first click.
            handler!!.onCvvContinueClick(view)
        }
    }
}
