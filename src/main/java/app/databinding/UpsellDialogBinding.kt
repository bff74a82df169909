/*
 * Fills one upsell item row from an OrderItemModel: image, image background color, cleaned item
 * name, price text and two button texts. Taps on the buttons become analytics events plus an
 * UpsellAction posted on the model. Setting the item marks bit 0x1 and invalidateAll marks 0x2.
 * executeBindings clears both under a lock, recomputes every shown value when either bit is set,
 * and attaches the click handlers only on a full invalidation. A null item leaves every computed
 * value at null or 0, and those defaults are still written to the views.
 */
package app.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import analytics.OrderAnalyticsParams
import app.ui.helpers.orZeroDouble
import app.ui.helpers.toStringOrEmpty
import callback.ClickHandler
import com.alvolio.R
import com.alvolio.util.BindingAdapters
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.CurrencyUtil
import com.alvolio.webservice.json.MenuItemImage
import lists.ListUtils
import text.TextChecks
import upsell.OrderItemModel
import upsell.UpsellAction
import java.util.regex.Pattern

class UpsellDialogBinding private constructor(
  bindingComponent: DataBindingComponent?,
  view: View,
  `_all`: Array<out Any?>,
) : OrderItemBinding(
  bindingComponent, view, `_all`.get(4) as Button?,
  `_all`.get(5) as Button?, `_all`.get(1) as ImageView?, `_all`.get(2) as TextView?,
  `_all`.get(3) as TextView?, `_all`.get(0) as ConstraintLayout?), ClickHandler.Listener {
  /**
   * Starts at -1; init replaces it with 0x2 through invalidateAll.
   */
  var _dirtyFlags: Long = -1
  /**
   * Index 1 selects the add-to-order branch of onClick and index 2 the no-thanks branch. Each
   * handler is built once with this binding as its listener.
   */
  val mOldAddToOrderlistener: ClickHandler = ClickHandler(this, 1)
  val mOldNoThankslistener: ClickHandler = ClickHandler(this, 2)
  /**
   * Six slots are mapped with no includes and no id-only views, so every mapped view ends up in a
   * parent field.
   */
  constructor(view: View, bindingComponent: DataBindingComponent?) :
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null,
      null))
  init {
    removeButton.setTag(null)
    addButton.setTag(null)
    itemImage.setTag(null)
    nameText.setTag(null)
    priceText.setTag(null)
    itemLayout.setTag(null)
    setRootTag(view)
    invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
      // Assigned, not ORed, so only 0x2 remains, which both the 0x2 and 0x3 masks cover.
      _dirtyFlags = 0x2
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (_dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet: Boolean = true
    when (variableId) {
      // Only variable id 83 is applied; anything else returns false.
      83 -> {
        setOrderItem(variable as OrderItemModel?)
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  override fun setOrderItem(orderItem: OrderItemModel?) {
    this.mOrderItem = orderItem
    synchronized(this) {
      // Bit 0x1 recomputes texts, color and image on the next pass but does not reattach
      // listeners.
      _dirtyFlags = _dirtyFlags or 0x1L
    }
    notifyPropertyChanged(83)
    super.requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    // Nothing observable is tracked, so field changes never mark the binding as changed.
    return false
  }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    // Copy and clear under the lock, so an item set during this pass triggers another pass instead
    // of being lost.
    synchronized(this) {
      dirtyFlags = _dirtyFlags
      _dirtyFlags = 0
    }
    // These locals keep their defaults (null strings, color 0) when the item is null, and the
    // views are still written with them below.
    var buttonAddToOrderValue: String? = null
    var menuItemModelItemNameValueIsItemTextUtilIsNullOrEmptyMenuItemModelItemNameValueNullJavaLangStringOrThisMenuItemModelItemNameValuePatternCompileStringsCompilePatternOrThisMenuItemModelItemNameValuePatternMatcherMenuItemModelItemNameValueReplaceAllString: String? = null
    var orderItemModelItemResourceIdGetResourceColorRColorWhiteOrderItemModelItemResourceIdGetResourceColorRColorLceOrange: Int = 0
    var orderModelConfigHasUpsellWithPriceOnlyOrderItemModelItemResourceIdGetFormattedStringRStringUpsellPriceWithCaloriesComAlvolioUtilCurrencyUtilFormatMoneyComAlvolioUtilCurrencyUtilToMoneyComAlvolioUtilCurrencyUtilFormatMoneyComAlvolioUtilCurrencyUtilToMoneyMenuItemModelPriceToNullDoubleValueMenuItemModelItemCaloriesText: String? = null
    var menuItemModelUpsellImageUrlToStringOrEmptyMenuItemModelUpsellImageUrlComAlvolioUtilBindingAdaptersLoadImageFromUrlItemImageRUrlPlaceholderMenuItemModelMenuItemImagesIsNotEmptyBooleanselectedText: String? = null
    var orderItemModelMenuItemResourceUtilGetContextStringRStringUpsellNoThanks: String? = null
    val orderItem: OrderItemModel? = this.orderItem
    if ((dirtyFlags and 0x3L) != 0L) {
        if (orderItem != null) {
            // Chooses the image background: white when an upsell image URL exists, lce_orange
            // otherwise.
            val MenuItemModelUpsellImageUrlIsNotEmptyBoolean: Boolean = !orderItem.menuItem().upsellImageUrl.isNullOrEmpty()
            val orderItemResourceUtil = orderItem.resourceUtil
            orderItemModelItemResourceIdGetResourceColorRColorWhiteOrderItemModelItemResourceIdGetResourceColorRColorLceOrange = if (MenuItemModelUpsellImageUrlIsNotEmptyBoolean)
                        orderItemResourceUtil.getResourceColor(R.color.white)
                    else
                        orderItemResourceUtil.getResourceColor(R.color.lce_orange)
            // Both button texts come from the item's resourceUtil strings.
            orderItemModelMenuItemResourceUtilGetContextStringRStringUpsellNoThanks = orderItem.resourceUtil.getString(R.string.upsell_no_thanks)
            // The price goes through orZeroDouble and CurrencyUtil.toMoney once, and that money
            // value feeds both price formats.
            val money = CurrencyUtil.toMoney(orZeroDouble(orderItem.menuItem().price))
            // With hasUpsellWithPriceOnly the text is just the formatted price; otherwise
            // upsell_price_with_calories combines that price with itemCaloriesText.
            orderModelConfigHasUpsellWithPriceOnlyOrderItemModelItemResourceIdGetFormattedStringRStringUpsellPriceWithCaloriesComAlvolioUtilCurrencyUtilFormatMoneyComAlvolioUtilCurrencyUtilToMoneyComAlvolioUtilCurrencyUtilFormatMoneyComAlvolioUtilCurrencyUtilToMoneyMenuItemModelPriceToNullDoubleValueMenuItemModelItemCaloriesText = if (orderItem.config.hasUpsellWithPriceOnly)
              CurrencyUtil.formatMoney(money)
              else
              orderItem.resourceUtil.getFormattedString(R.string.upsell_price_with_calories,
                        CurrencyUtil.formatMoney(money),
                  orderItem.menuItem().itemCaloriesText)
            // without an upsell image the first menu item image is shown
            if (!orderItem.menuItem().upsellImageUrl.isNullOrEmpty()) {
              menuItemModelUpsellImageUrlToStringOrEmptyMenuItemModelUpsellImageUrlComAlvolioUtilBindingAdaptersLoadImageFromUrlItemImageRUrlPlaceholderMenuItemModelMenuItemImagesIsNotEmptyBooleanselectedText = toStringOrEmpty(orderItem.menuItem().upsellImageUrl)
            } else {
              var firstImageUrl: String? = null
              val menuItemImages = orderItem.menuItem().menuItemImages
              if (menuItemImages != null) {
                // A null image list or no first image leaves firstImageUrl null, and it is then
                // passed through toStringOrEmpty like the upsell URL.
                val image: MenuItemImage? = ListUtils.firstOrNull(menuItemImages)
                if (image != null) {
                  firstImageUrl = image.imageURL
                }
              }
              menuItemModelUpsellImageUrlToStringOrEmptyMenuItemModelUpsellImageUrlComAlvolioUtilBindingAdaptersLoadImageFromUrlItemImageRUrlPlaceholderMenuItemModelMenuItemImagesIsNotEmptyBooleanselectedText = toStringOrEmpty(firstImageUrl)
            }
            buttonAddToOrderValue = orderItem.resourceUtil.getString(R.string.upsell_add_to_order)
            // The raw name goes through toStringOrEmpty first, and the pattern runs only when
            // TextChecks.isBlank reports false.
            menuItemModelItemNameValueIsItemTextUtilIsNullOrEmptyMenuItemModelItemNameValueNullJavaLangStringOrThisMenuItemModelItemNameValuePatternCompileStringsCompilePatternOrThisMenuItemModelItemNameValuePatternMatcherMenuItemModelItemNameValueReplaceAllString = toStringOrEmpty(orderItem.menuItem().itemName)
            // strips bracketed parts such as "[...]" from the item name
            if (!TextChecks.isBlank(menuItemModelItemNameValueIsItemTextUtilIsNullOrEmptyMenuItemModelItemNameValueNullJavaLangStringOrThisMenuItemModelItemNameValuePatternCompileStringsCompilePatternOrThisMenuItemModelItemNameValuePatternMatcherMenuItemModelItemNameValueReplaceAllString)) {
              // Removes each bracketed segment together with the whitespace on both sides.
              // Example: "Combo [Large] Fries" becomes "ComboFries", because both spaces around
              // the bracket are consumed.
              menuItemModelItemNameValueIsItemTextUtilIsNullOrEmptyMenuItemModelItemNameValueNullJavaLangStringOrThisMenuItemModelItemNameValuePatternCompileStringsCompilePatternOrThisMenuItemModelItemNameValuePatternMatcherMenuItemModelItemNameValueReplaceAllString = Pattern.compile("\\s*\\[[^]]*]\\s*").matcher(menuItemModelItemNameValueIsItemTextUtilIsNullOrEmptyMenuItemModelItemNameValueNullJavaLangStringOrThisMenuItemModelItemNameValuePatternCompileStringsCompilePatternOrThisMenuItemModelItemNameValuePatternMatcherMenuItemModelItemNameValueReplaceAllString).replaceAll("")
            }
        }
    }
    // On a full invalidation addButton gets the index 2 handler and removeButton the index 1
    // handler, matching the texts set below: removeButton shows upsell_add_to_order and addButton
    // shows upsell_no_thanks.
    if ((dirtyFlags and 0x2L) != 0L) {
        this.addButton.setOnClickListener(mOldNoThankslistener)
        this.removeButton.setOnClickListener(mOldAddToOrderlistener)
    }
    if ((dirtyFlags and 0x3L) != 0L) {
        TextViewBindingAdapter.setText(this.removeButton, buttonAddToOrderValue)
        TextViewBindingAdapter.setText(this.addButton, orderItemModelMenuItemResourceUtilGetContextStringRStringUpsellNoThanks)
        // The chosen color is wrapped as a drawable and set as the image view's background, behind
        // the image loaded on the next line.
        ViewBindingAdapter.setBackground(this.itemImage, Converters.convertColorToDrawable(orderItemModelItemResourceIdGetResourceColorRColorWhiteOrderItemModelItemResourceIdGetResourceColorRColorLceOrange))
        BindingAdapters.loadImageFromUrl(this.itemImage, menuItemModelUpsellImageUrlToStringOrEmptyMenuItemModelUpsellImageUrlComAlvolioUtilBindingAdaptersLoadImageFromUrlItemImageRUrlPlaceholderMenuItemModelMenuItemImagesIsNotEmptyBooleanselectedText)
        TextViewBindingAdapter.setText(this.nameText, menuItemModelItemNameValueIsItemTextUtilIsNullOrEmptyMenuItemModelItemNameValueNullJavaLangStringOrThisMenuItemModelItemNameValuePatternCompileStringsCompilePatternOrThisMenuItemModelItemNameValuePatternMatcherMenuItemModelItemNameValueReplaceAllString)
        TextViewBindingAdapter.setText(this.priceText, orderModelConfigHasUpsellWithPriceOnlyOrderItemModelItemResourceIdGetFormattedStringRStringUpsellPriceWithCaloriesComAlvolioUtilCurrencyUtilFormatMoneyComAlvolioUtilCurrencyUtilToMoneyComAlvolioUtilCurrencyUtilFormatMoneyComAlvolioUtilCurrencyUtilToMoneyMenuItemModelPriceToNullDoubleValueMenuItemModelItemCaloriesText)
    }
  }

  override fun onClick(index: Int, view: View?) {
    val livedatavalueOrderItemModelOrderItem: OrderItemModel? = orderItem
    // Both branches do nothing while no item is set, and they follow the same order of steps.
    when(index) {
      1 -> {
        if (livedatavalueOrderItemModelOrderItem != null) {
          // The item code is written into the current params before trackEvent so the bundle
          // carries it. Afterwards analyticsParams is replaced with a new OrderAnalyticsParams(0),
          // so the next tap starts from fresh params.
          val params = livedatavalueOrderItemModelOrderItem.analyticsParams
          params.upsellItemId = livedatavalueOrderItemModelOrderItem.menuItem().menuItemCode
          livedatavalueOrderItemModelOrderItem.analyticsUtil.trackEvent("tap_UPSELL_AddToOrder", params.toBundle())
          // The action is posted on upsellActionEvent only after the tap has been tracked.
          livedatavalueOrderItemModelOrderItem.upsellActionEvent.setValue(ConsumableEvent(UpsellAction.AddToOrder))
          livedatavalueOrderItemModelOrderItem.analyticsParams = OrderAnalyticsParams(0)
        }
      }
      2 -> {
        if (livedatavalueOrderItemModelOrderItem != null) {
          // Same sequence as the add branch, with its own event name and UpsellAction.NoThanks.
          val params = livedatavalueOrderItemModelOrderItem.analyticsParams
          params.upsellItemId = livedatavalueOrderItemModelOrderItem.menuItem().menuItemCode
          livedatavalueOrderItemModelOrderItem.analyticsUtil.trackEvent("tap_UPSELL_NoThanks", params.toBundle())
          livedatavalueOrderItemModelOrderItem.upsellActionEvent.setValue(ConsumableEvent(UpsellAction.NoThanks))
          livedatavalueOrderItemModelOrderItem.analyticsParams = OrderAnalyticsParams(0)
        }
      }
    }
  }
}
