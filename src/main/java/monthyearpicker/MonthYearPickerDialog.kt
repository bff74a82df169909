/*
 * Shows a bottom sheet with two wheels, months and years, bound to MonthYearViewModel. The wheels
 * start from the fragment arguments in onStart. Each wheel change or accessibility step re-runs
 * updateConfirmButton, which enables or disables removeButton by expiry validity. Events from the
 * view model close the sheet: Confirm hands the month (1 to 12) and year to the listener, and
 * Cancel just dismisses. binding is set in onCreateView, and onViewCreated and onStart read it
 * afterwards. viewModelFactory must be injected before onCreateView first touches viewModel.
 */
package monthyearpicker

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alvolio.R
import com.alvolio.util.CalendarHolder
import com.alvolio.util.EventObserver
import app.databinding.DialogMonthYearPickerBinding
import app.factory.LocaleManager
import app.lifecycle.ScreenTracked
import java.text.DateFormatSymbols
import java.util.Calendar
import javax.inject.Inject

/**
 * leftPicker holds month indexes 0 to 11 and rightPicker holds full year numbers. These aliases
 * keep that mapping in one place.
 */
private val DialogMonthYearPickerBinding.monthPicker get() = leftPicker
private val DialogMonthYearPickerBinding.yearPicker get() = rightPicker

/**
 * Bottom-sheet picker for a month and year. The confirm button is enabled only while the picked
 * pair passes CalendarHolder.ExpiryDateValidator.
 */
class MonthYearPickerDialog :
    BottomSheetDialogFragment(),
    ScreenTracked {
        companion object {
        /**
         * Computed once, when the companion is first initialized. If the current year is Y, the
         * bound stays Y + 10 for the rest of the process, even after the calendar year changes.
         */
        val maxYear = Calendar.getInstance().get(Calendar.YEAR) + 10

        /** A picker opened on the given month and year that reports the chosen date to [listener]. */
        fun newInstance(month: String, year: String, listener: DateSelectedCallback) =
            MonthYearPickerDialog().apply {
                // Kept in the arguments, so a picker the system rebuilds opens on the same date.
                arguments = Bundle().apply { putString("month", month); putString("year", year) }
                // The listener is not saved in the arguments. A rebuilt instance therefore has a
                // null listener, and Confirm then only dismisses.
                this.listener = listener
            }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: DialogMonthYearPickerBinding

    /**
     * Created lazily through viewModelFactory, scoped to this fragment. Its first access is in
     * onCreateView.
     */
    val viewModel by viewModels<MonthYearViewModel> { viewModelFactory }

    /**
     * A missing argument becomes "", which onStart treats like "0", meaning no stored choice.
     */
    val selectedMonth get() = arguments?.getString("month").orEmpty()
    val selectedYear get() = arguments?.getString("year").orEmpty()
    var listener: DateSelectedCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Set on the new dialog before it is shown, so the sheet opens fully expanded instead of
        // peeking.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogMonthYearPickerBinding.inflate(inflater, container, false)
        binding.model = viewModel

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val now = Calendar.getInstance()

        binding.monthPicker.apply {
            minValue = 0
            maxValue = 11
            val mLocale = LocaleManager.locale
            // Month names come from the app locale. Index 0 is the first month, so the wheel value
            // is always the month number minus one.
            displayedValues = DateFormatSymbols(mLocale).months

            wrapSelectorWheel = true

            // For example, "03" gives 3 - 1 = 2. An empty value or "0" selects the current month,
            // and a non-numeric string makes toInt throw NumberFormatException.
            value =
                if (selectedMonth.isEmpty() || selectedMonth == "0") now.get(Calendar.MONTH) else selectedMonth.toInt() - 1
            setOnValueChangedListener { _, _, _ ->
                updateConfirmButton()
            }
        }

        // The range starts at the current year, so earlier years cannot be chosen on the wheel.
        val yearMinimum = Calendar.getInstance().get(Calendar.YEAR)
        binding.yearPicker.apply {
            minValue = yearMinimum
            maxValue = maxYear

            wrapSelectorWheel = true

            value =
                if (selectedYear.isEmpty() || selectedYear == "0") yearMinimum else selectedYear.toInt()
            setOnValueChangedListener { picker, oldVal, newVal ->
                updateConfirmButton()
            }
        }

        // Runs once so the button matches the starting values before the user turns anything.
        updateConfirmButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The wheels are read when the event arrives, and the month index gets + 1, so the
        // listener receives 1 to 12.
        viewModel.result.observe(
            viewLifecycleOwner,
            EventObserver {
                if (it is MonthYearViewModel.ViewModelEvent.Confirm) {
                    val month = binding.monthPicker.value + 1
                    val year = binding.yearPicker.value
                    listener?.onDateSelected(month, year)
                    dismiss()
                } else if (it is MonthYearViewModel.ViewModelEvent.Cancel) {
                    dismiss()
                }
            },
        )

        // Setting value from code does not fire the value-changed listener. Each of the four
        // actions therefore calls updateConfirmButton itself after stepping its wheel by one.
        ViewCompat.addAccessibilityAction(
            binding.leftContainer,
            viewModel.resourceUtil.getContextString(R.string.addcrd_ada_select_previous_month_in_list),
        ) { _, _ ->
            binding.monthPicker.value -= 1
            updateConfirmButton()
            true
        }

        ViewCompat.addAccessibilityAction(
            binding.leftContainer,
            viewModel.resourceUtil.getContextString(R.string.addcrd_ada_select_next_month_in_list),
        ) { _, _ ->
            binding.monthPicker.value += 1
            updateConfirmButton()
            true
        }

        ViewCompat.addAccessibilityAction(
            binding.rightContainer,
            viewModel.resourceUtil.getContextString(R.string.addcrd_ada_select_previous_year_in_list),
        ) { _, _ ->
            binding.yearPicker.value -= 1
            updateConfirmButton()
            true
        }

        ViewCompat.addAccessibilityAction(
            binding.rightContainer,
            viewModel.resourceUtil.getContextString(R.string.addcrd_ada_select_next_year_in_list),
        ) { _, _ ->
            binding.yearPicker.value += 1
            updateConfirmButton()
            true
        }
    }

    /**
     * Builds "MM/01/yyyy", then takes the first two and last two characters. For example, index 2
     * with a year ending in 31 gives "03" and "31" for isValidExpiry.
     */
    fun updateConfirmButton() {
        val year = binding.yearPicker.value
        val month = binding.monthPicker.value + 1

        val monthYearString =
            "${month.toString().padStart(2, '0')}/01/$year"

        // The date string is "MM/01/yyyy"; the check uses the two-digit month and the last two digits of the year.
        var invalid = false
        if (monthYearString.length > 3) {
            val expiryMonth = monthYearString.substring(0, 2)
            val expiryYear = monthYearString.substring(monthYearString.length - 2)
            if (!CalendarHolder.ExpiryDateValidator.isValidExpiry(expiryMonth, expiryYear)) {
                invalid = true
            }
        }

        binding.removeButton.isEnabled = !invalid
    }

    /**
     * The month is 1-based and the year is the full four-digit wheel value.
     */
    interface DateSelectedCallback {
        fun onDateSelected(
            month: Int,
            year: Int,
        )
    }
}
