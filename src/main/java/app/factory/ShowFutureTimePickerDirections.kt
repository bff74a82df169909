/*
 * Navigation directions for the show_future_time_picker action. They pass a non-null order step
 * and a navigation flag in a Bundle that is rebuilt on every read of arguments.
 */
package app.factory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvolio.R
import com.alvolio.common.OrderStep
import java.io.Serializable

data class ShowFutureTimePickerDirections(
    val orderStep: OrderStep,
    val navigationArguments: Boolean
) : NavDirections {

    override val actionId: Int = R.id.show_future_time_picker

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("navigationArguments", this.navigationArguments)
            // The class-level check fixes the branch by OrderStep's declaration. An enum that is
            // not Parcelable is Serializable through java.lang.Enum and takes the second branch.
            if (Parcelable::class.java.isAssignableFrom(OrderStep::class.java)) {
                result.putParcelable("orderStep", this.orderStep as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OrderStep::class.java)) {
                result.putSerializable("orderStep", this.orderStep as Serializable)
            } else {
                // Reached only when OrderStep is neither Parcelable nor Serializable, so reading
                // arguments fails at run time instead of dropping the value.
                throw UnsupportedOperationException(OrderStep::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Replaces the generated toString so the output is labelled ShowFutureTimePicker.
     */
    override fun toString(): String =
        "ShowFutureTimePicker(orderStep=" + orderStep + ", navigationArguments=" + navigationArguments + ")"
}
