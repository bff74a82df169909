/*
 * Reacts to a boolean by opening the save-favorite panel on the order confirmation screen. On true
 * it logs an analytics event, shows the panel, adds a layout listener to the content view, and
 * wires the name field's text watcher and the name button's click handler. On false it does
 * nothing.
 */
package confirmorder

import android.view.View
import app.ui.helpers.LayoutCallbackListener
import app.ui.helpers.showView
import com.alvolio.confirmorder.OrderConfirmationActivity

class SaveFavoriteOrderHandler(private val activity: OrderConfirmationActivity) :
  (Boolean) -> Unit {

  override operator fun invoke(
    value: Boolean
  ) {
    if (value) {
      activity.viewModel.analyticsHelper.analytics.logEvent("show_SAVFAV")
      activity.binding.saveFavoriteConfirmation.root.showView()
      val layoutCallback = SaveFavoriteLayoutCallback(activity)
      // The content view is nullable here, and the ?. call below skips adding the listener if it
      // is missing.
      val content = activity.findViewById<View>(android.R.id.content)
      // runs the callback once the content view has been laid out
      val layoutListener = LayoutCallbackListener(content, layoutCallback)
      content?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
      activity.binding.saveFavoriteConfirmation.saveFavoriteOrderInputEditText.addTextChangedListener(
        ButtonEnableTextWatcher(
          activity
        )
      )
      activity.binding.saveFavoriteConfirmation.nameButton.setOnClickListener(
        SaveFavoriteClickListener(activity, 0)
      )
    }
  }
}
