/*
 * Models one customizable menu choice (its id, title, abbreviation and list of Option entries)
 * that Gson reads from JSON and Android passes between components as a Parcelable. onOptionChanged
 * is the radio-group callback: it marks the checked Option selected, clears the rest and records
 * its optionId. For the group whose id is "C", it runs checkCheese, which may broadcast
 * enable_cheese or disable_cheese through LocalBroadcastManager or ask for a confirmation dialog.
 * That dialog either broadcasts clear_cheese or re-checks the UNCHECKED_ID radio button, and
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.alvolio.webservice.json

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.helpers.addNegativeButton
import app.ui.helpers.addPositiveButton
import app.ui.helpers.showDialog
import app.ui.helpers.toStringOrEmpty
import com.alvolio.R
import custom.menu.CustomOptionStore as CustomOptionHelper
import com.google.gson.annotations.SerializedName

data class CustomOption(
    @SerializedName("Id")
    val id : String?,
    @SerializedName("Title")
    val title : String?,
    @SerializedName("Abbreviation")
    val abbreviation : String?,
    @SerializedName("Options")
    val options: MutableList<Option> = mutableListOf()
) : Parcelable {
    /**
     * Set from the checked Option's optionId in onOptionChanged and copied by both secondary
     * constructors; it stays 0 until a choice is made.
     */
    var selectedOptionId : Int = 0

    /**
     * Returns true only when the group id is "C", the option is NONE_ID or LIGHT_ID, and
     * CustomOptionHelper.chzFlag is set, which tells the caller to show the dialog; every other
     * path returns false. For example, optionId 1 broadcasts enable_cheese and returns false, and
     * optionId 2 with the flag clear broadcasts disable_cheese and returns false.
     */
    private fun checkCheese(optionId: Int, context: Context): Boolean {
        if ("C" == id) {
            when (optionId) {
                UNCHECKED_ID -> LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("enable_cheese"))
                LIGHT_ID, NONE_ID -> {
                    return if (CustomOptionHelper.chzFlag) {
                        true
                    } else {
                        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("disable_cheese"))
                        false
                    }
                }
            }
        }
        return false
    }

    private fun showRemoveCheeseDialog(
        view: View,
        optionId: Int
    ) {
        // From onOptionChanged only NONE_ID and LIGHT_ID reach this method, because checkCheese
        // returns true for no other value.
        val messageId: Int = when (optionId) {
            NONE_ID -> R.string.cpb_remove_no_cheese
            LIGHT_ID -> R.string.cpb_dialog_remove_light_cheese
            else -> 0
        }
        // The positive action broadcasts clear_cheese, while the negative one puts the selection
        // back on the UNCHECKED_ID option via revertSelectedOption.
        view.context?.showDialog(false, false) {
            setMessage(messageId)
            addPositiveButton {
                LocalBroadcastManager.getInstance(view.context).sendBroadcast(Intent("clear_cheese"))
            }
            addNegativeButton(view.context?.getString(R.string.cpb_dialog_keep_light_cheese).toStringOrEmpty()) {
                revertSelectedOption(view)
            }
        }
    }

    private fun revertSelectedOption(view: View) {
        for (option in options) {
            if (option.optionId == UNCHECKED_ID) {
                // Option.id is used as the radio button's view id, the same value onOptionChanged
                // compares with checkedId.
                val uncheckedRadioBtn = view.findViewById<View>(option.id) as RadioButton
                uncheckedRadioBtn.isChecked = true
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality and hashCode depend only on the options list, so id, title, abbreviation and
     * selectedOptionId are ignored and two groups with equal Option lists compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is CustomOption) {
            options == other.options
        } else false
    }

    override fun hashCode(): Int {
        return options.hashCode()
    }

    fun onOptionChanged(
        group: RadioGroup,
        checkedId: Int
    ) {
        // Each option whose id equals checkedId is marked selected and every other one cleared; if
        // no id matches, all end cleared and selectedOptionId keeps its old value.
        for (option in options) {
            if (option.id == checkedId) {
                option.selected = true
                selectedOptionId = option.optionId
                if (checkCheese(option.optionId, group.context)) {
                    showRemoveCheeseDialog(group, option.optionId)
                }
            } else {
                option.selected = false
            }
        }
    }

    override fun toString(): String {
        return "CustomOption(" +
            "id=$id, " +
            "title=$title, " +
            "abbreviation=$abbreviation, " +
            "options=$options" +
            ")"
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(abbreviation)
        // The count goes before the entries so createFromParcel knows how many Option records to
        // read, and the write order here must match the read order there.
        out.writeInt(options.size)
        options.iterator().forEach { option -> option.writeToParcel(out, flags) }
    }

    /**
     * Passes the source's options list object itself, not a copy, so both instances share and
     * modify one list.
     */
    constructor(source: CustomOption) : this(source.id, source.title, source.abbreviation, source.options) {
        selectedOptionId = source.selectedOptionId
    }
    /**
     * Starts from the default empty list and adds only the given option, giving a one-entry group
     * with the same id, title and abbreviation.
     */
    constructor(customOption: CustomOption, option: Option) : this(customOption.id, customOption.title, customOption.abbreviation) {
        selectedOptionId = customOption.selectedOptionId
        options.add(option)
    }

    companion object {
        private const val UNCHECKED_ID = 1
        private const val NONE_ID = 2
        private const val LIGHT_ID = 3

        @JvmField
        val CREATOR: Parcelable.Creator<CustomOption> = object : Parcelable.Creator<CustomOption> {
            override fun createFromParcel(source: Parcel): CustomOption {
                return CustomOption(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    mutableListOf<Option>().apply {
                        // Reads the count written by writeToParcel, then that many Options in
                        // sequence.
                        repeat(source.readInt()) {
                            add(Option.CREATOR.createFromParcel(source))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<CustomOption?> {
                return arrayOfNulls(size)
            }
        }
    }

}
