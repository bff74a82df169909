package com.alvolio.custom

import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.ActionButtonBinding
import com.alvolio.R
import com.alvolio.webservice.json.CustomOption
import custom.menu.CustomOptionStore

/**
 * The builder's pizza options screen (fragment_custom_pizza_options), opened from the builder's
 * more menu. It is also its action button's model (ActionButtonBinding.buttonModel): the button's
 * click goes to listener, which saves the options and hands back to the builder (activity).
 */
open class ButtonState @JvmOverloads constructor(listener: Listener? = null) : Fragment() {
    fun interface Listener {
        fun onButtonClick()
    }

    var listener: Listener? = listener ?: Listener { activity?.onCustomOptionsSavedOrCanceled() }

    /** The builder this screen reports to. */
    @get:JvmName("getOptionsHost")
    @set:JvmName("setOptionsHost")
    var activity: CustomOptionsCallback? = null

    /** The options as they were when the options screen opened; restored when it is cancelled. */
    var originalOptions: List<CustomOption>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (originalOptions == null) originalOptions = CustomOptionStore.customOptions.map { it.snapshot() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ActionButtonBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_custom_pizza_options, container, false)
        binding.setButtonModel(this)
        return binding.root
    }

    /** Told when the options screen is saved or cancelled. */
    interface CustomOptionsCallback {
        fun onCustomOptionsSavedOrCanceled()
    }

    /** A copy that later edits of the option (its selected choice) leave alone. */
    private fun CustomOption.snapshot(): CustomOption {
        val parcel = Parcel.obtain()
        try {
            writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            // The parcel leaves out selectedOptionId, so it is copied over.
            return CustomOption.CREATOR.createFromParcel(parcel).also { it.selectedOptionId = selectedOptionId }
        } finally {
            parcel.recycle()
        }
    }
}
