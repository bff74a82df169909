/*
 * Decides, when invoked, whether to start the order flow at once or to show the coupon's deep link
 * message in a popup overlay by the toolbar. The overlay is built by filling an Overlay.Builder,
 * with sizes given in dp and turned into pixels through the system display metrics. Callbacks are
 * wired to three actions: clicking the overlay runs ClearOrderAction, dismissing it runs
 * MainActivityDismissAction, and clicking its view runs MainActivityViewClickAction. Any previous
 * overlay is dismissed, and the new one is stored in activity.overlayHelper. The Boolean argument
 * does not affect the result.
 */
package draritia

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import com.alvolio.R
import com.alvolio.main.MainActivity
import app.databinding.DeeplinkMessageBinding
import deeplink.ClearOrderAction
import app.ui.helpers.toStringOrEmpty
import overlay.Overlay
import overlay.OverlayAnimation
import overlay.OverlayCallback
import overlay.OverlayDismissListener
import overlay.OverlayViewClickListener
import kotlin.math.roundToInt

class DeeplinkTooltipHandler internal constructor(
  private val activity: MainActivity
) : Function1<Boolean, Unit> {

  override fun invoke(it: Boolean) {
    val message = activity.mainViewModel.orderRepository.couponInfo?.deepLinkMessage
    val cta = activity.mainViewModel.orderRepository.couponInfo?.deepLinkMessage
    // With no message (null or empty), no overlay is built and the order flow starts directly.
    if (cta.isNullOrEmpty()) {
      activity.startOrderFlow()
    } else {

      val bindingView = activity.toolbar
      val messageToDisplay = message.toStringOrEmpty()

      // Dismisses any overlay still held before the new one replaces it in overlayHelper below.
      activity.overlayHelper?.dismiss()

      val deepLinkDependencies = activity.deeplinkMessaging

      val inflater = LayoutInflater.from(bindingView.context.applicationContext)
      // Inflated with no parent and attachToRoot false, because its root is handed to the builder
      // as the overlay layout.
      val binding = DeeplinkMessageBinding.inflate(inflater, null, false)
      binding.messageText.text = messageToDisplay

      val applicationContext = bindingView.context.applicationContext
      val builder = Overlay.Builder(applicationContext)
      builder.widthRatio = 0.98f
      builder.height = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, Int.MIN_VALUE.toFloat(), Resources.getSystem().displayMetrics
      ).roundToInt()
      builder.arrowSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics
      ).roundToInt()
      val padding = 8f
      // Each side gets 8 dp; on a screen with density 2.625 that is 21 px after roundToInt.
      builder.paddingLeft = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, padding, Resources.getSystem().displayMetrics
      ).roundToInt()
      builder.paddingTop = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, padding, Resources.getSystem().displayMetrics
      ).roundToInt()
      builder.paddingRight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, padding, Resources.getSystem().displayMetrics
      ).roundToInt()
      builder.paddingBottom = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, padding, Resources.getSystem().displayMetrics
      ).roundToInt()
      builder.marginTop = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics
      ).roundToInt()
      builder.isArrowVisible = false
      // Unlike the other sizes, the corner radius stays a Float and is not rounded.
      builder.cornerRadius = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 1.0f, Resources.getSystem().displayMetrics
      )
      builder.dismissWhenClicked = true
      builder.backgroundColor = ContextCompat.getColor(applicationContext, R.color.white)
      builder.animation = OverlayAnimation.CIRCULAR
      // Touches outside do not close the overlay, so it closes on a click of the overlay itself
      // (dismissWhenClicked) or through other dismissal paths.
      builder.dismissWhenTouchOutside = false
      builder.dismissWhenShowAgain = false
      builder.isArrowVisible = false
      // Uses the process-wide lifecycle rather than the activity's lifecycle.
      builder.lifecycleOwner = ProcessLifecycleOwner.get()
      builder.layout = binding.root
      builder.onClickListener = OverlayCallback(ClearOrderAction(deepLinkDependencies))

      val overlay = Overlay(applicationContext, builder)
      activity.overlayHelper = overlay

      // Registered after construction, because the dismiss listener needs the finished overlay
      // instance.
      overlay.popupWindow.setOnDismissListener(
        OverlayDismissListener(overlay, OverlayCallback(MainActivityDismissAction(activity)))
      )
      activity.overlayHelper?.setOnOverlayViewClickedListener(
        OverlayViewClickListener(MainActivityViewClickAction(activity))
      )

      // Registered on the root's view tree only after the overlay is configured and stored. The
      // listener receives the activity and the toolbar.
      activity.binding.root.viewTreeObserver.addOnGlobalLayoutListener(
        ToolbarAnchorLayoutListener(activity, bindingView)
      )
    }
  }
}
