package custom.menu

import androidx.appcompat.app.AlertDialog
import app.ui.helpers.addNeutralButton
import app.ui.helpers.addPositiveButton
import com.alvolio.R
import com.alvolio.custom.CustomBuilderActivity

class BackToMenuDialog(private val activity: CustomBuilderActivity) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle(R.string.cpb_custom_pizza_builder)

        // Both this and the button label use the same isCustomEnabled check, so the message and
        // button always refer to the same place.
        val message = when {
            activity.viewModel.isCustomEnabled() ->
                activity.viewModel.mResourceUtil.getContextString(R.string.cpb_back_to_cart_warning_text)
            else ->
                activity.viewModel.mResourceUtil.getContextString(R.string.cpb_back_to_menu_warning_text)
        }

        builder.setMessage(message)
        builder.addPositiveButton(
            text = when {
                activity.viewModel.isCustomEnabled() ->
                    activity.viewModel.mResourceUtil.getContextString(R.string.cpb_return_to_cart)

                else ->
                    activity.viewModel.mResourceUtil.getContextString(R.string.cpb_return_to_menu)
            },
            handleClick = ActivityFinishAction(activity),
        )
        // The neutral button gets only a label, so choosing it leaves the user in the builder.
        builder.addNeutralButton(
            activity.viewModel.mResourceUtil.getContextString(R.string.cpb_stay_in_cbb),
        )
    }
}
