/*
 * Shows one menu item's details: loads its image, binds the view model and mirrors its LiveData
 * onto the throbber, quantity picker, flavor radio group and favorite icon. For a flavored item,
 * it builds one radio button per flavor from remote-config sub menu items and adds a spacer after
 * each, with prices shown only when flavors cost different amounts. The quantity picker keeps
 * TalkBack increase and decrease actions in sync with its value, storing their ids in fields so
 * they can be removed later. Leaving the screen goes through shareOrGoBack, which returns the
 * visited items when there are any.
 */
package com.alvolio.storemenu.menuitemdetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.alvolio.R
import com.alvolio.util.AccessibilityUtil
import com.alvolio.util.AppLogger
import com.alvolio.webservice.json.MenuItem
import app.databinding.OrderOptionsBinding
import app.ui.helpers.popBackStackWithResult
import app.ui.helpers.setBackgroundColorRes
import app.ui.helpers.titleCase
import app.ui.helpers.toStringOrEmpty
import app.menu.favorites.FavoriteIconFunction
import app.menu.favorites.FlavorCheckedListener
import app.menu.favorites.LoadAnimationFunction
import app.menu.favorites.MenuItemBackPressedCallback
import app.menu.favorites.MenuItemDetailsFragmentArgs
import app.menu.favorites.MenuItemDetailsViewModel
import app.menu.favorites.MenuItemSelectedFunction
import java.text.NumberFormat
import javax.inject.Inject
import app.factory.LocaleManager
import logging.Logger
import throbber.ThrobberController
import touch.ImageTouchListener
import app.lifecycle.ScreenTracked

class MenuItemDetailsFragment : Fragment(), ScreenTracked {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The delegate reads viewModelFactory only on first access, so injection must finish before
     * anything touches viewModel.
     */
    val viewModel by viewModels<MenuItemDetailsViewModel> { viewModelFactory }
    /**
     * Set in onCreateView; every later method assumes it is initialized.
     */
    lateinit var binding: OrderOptionsBinding
    //a default value for the Id of the accessibility actions
    private var increaseActionId: Int = -1
    /**
     * While an id is still -1, removal is attempted anyway, which is why each
     * removeAccessibilityAction call sits in a try/catch.
     */
    private  var decreaseActionId: Int = -1

    /**
     * Exposed as a Lazy so the ThrobberController is created only when the throbber LiveData first
     * emits.
     */
    val helperLazy = lazy { ThrobberController() }
    private val helper by helperLazy
    private val navArgs: MenuItemDetailsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs on every view creation, including when the screen is rebuilt from the back stack.
        AppLogger.logScreenName("MenuItemDetailsFragment")
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_menu_item_details,
            container,
            false,
        )
        // Inflated with attachToParent false because the fragment manager attaches the root
        // itself.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        viewModel.throbber.observe(viewLifecycleOwner) { isShowing ->
            if (isShowing) helper.show(requireActivity()) else helper.dismiss()
        }
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.quantityPicker.isEnabled = !isLoading
        }
        // A second observer on the same LiveData; both run on each change, in registration order.
        viewModel.loading.observe(viewLifecycleOwner, LoadAnimationFunction(this))
        viewModel.visible.observe(viewLifecycleOwner) { isVisible ->
            binding.rgGroup.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        viewModel.enabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.rgGroup.isEnabled = isEnabled
        }
        viewModel.favorite.observe(viewLifecycleOwner) { isFavorite ->
            binding.ivItemImage.isSelected = isFavorite
        }
        // Like loading, favorite has two observers: the inline one sets the selected state and
        // this handler receives the fragment.
        viewModel.favorite.observe(viewLifecycleOwner, FavoriteIconFunction(this))
        viewModel.selectedItem.observe(viewLifecycleOwner, MenuItemSelectedFunction(this))

        loadItemImage(navArgs.selectedMenuItem)

        viewModel.apply {
            menuItem = navArgs.selectedMenuItem
            // Arriving from the online menu counts as the quantity already having been chosen.
            hasChangedQuantity = navArgs.fromOnlineMenu
            analyticsUtil.analytics.logScreen("SCR_ITMDET")
            // Requested before hasFlavorMenuItems() and the subMenuItems lookups further down read
            // the view model.
            firebaseRemoteConfigHelper.loadFlavorMenuItems()

            if (menuItem.isFlavoredItem && hasFlavorMenuItems()) {

                // For example, prices 4.99 and 4.99 give a set of size 1, so isInitial is true and
                // the buttons omit prices; 4.99 and 5.49 give size 2, so prices are shown. An
                // empty or null list also gives false.
                val flavorMenuItems = flavorMenuItems
                //check if all the flavored items prices are the same
                isInitial =
                        flavorMenuItems?.map { item ->
                            item.price
                        }?.toSet()?.size == 1
                // getValue throws NoSuchElementException if the map has no entry for this item id
                // and type pair; otherwise the first flavor becomes the preselected item.
                selectedItemLiveData.value =
                    order.flavorMenuItemsByItem?.getValue(
                        Pair(menuItem.itemId, menuItem.itemType),
                    )?.flavorMenuItems?.get(0)
            }
        }

        // Runs before the picker is forced to 1, so it acts on the picker's value from the layout.
        updateDecreaseAction()
        binding.ivItemImage.setOnTouchListener(ImageTouchListener(binding.ivItemImage.context))

        // Set before the listener is attached, so this assignment does not update
        // viewModel.quantity.
        binding.quantityPicker.value = 1
        //add event when picker value changed
        binding.quantityPicker.setValueChangedListener { _, _, newVal ->
                viewModel.hasChangedQuantity = true
                viewModel.quantity = newVal
                // For example, newVal 2 re-registers both actions, while newVal 1 drops the
                // decrease action so TalkBack cannot go below one.
                if (viewModel.quantity <= 1) {
                    //removing accessibility action when the value is 1
                    try {
                        ViewCompat.removeAccessibilityAction(
                            binding.quantityPicker,
                            decreaseActionId,
                        )
                    } catch (e: Exception) {
                        Logger.d(e)
                    }
                } else {
                    // adding accessibility actions to increase and decrease the quantity
                    updateDecreaseAction()
                }
            }

        if (viewModel.menuItem.isFlavoredItem && viewModel.hasFlavorMenuItems()) {
            val firstFlavorMenuItemId =
                viewModel.flavorMenuItems?.get(0)?.itemId

            // The header uses the subtext of the first sub menu item listing the first flavor's
            // id, title-cased, and falls back to the "choose one" string.
            if (firstFlavorMenuItemId != null) {
                binding.tvRemoveOneFlavor.text =
                    viewModel.firebaseRemoteConfigHelper.subMenuItems.find { subItem ->
                        subItem.itemCategoryIds.any { id -> id == firstFlavorMenuItemId }
                    }?.itemCategorySubtext?.titleCase()
                        ?: viewModel.resourceUtil.getString(R.string.builder_choose_one).titleCase()
            }
            // If several flavors have a description, the last non-empty one is what remains shown.
            viewModel.flavorMenuItems?.forEach { item ->
                if (!item.additionalDescription.isNullOrEmpty()) {
                    binding.tvFlavoredDescription.text = item.additionalDescription
                }
            }

            viewModel.flavorMenuItems?.forEachIndexed { index, flavorMenuItem ->
                val radioButton =
                    LayoutInflater.from(context).inflate(
                        R.layout.flavor_radio_button,
                        null,
                    ) as RadioButton
                // The index is used as the id, so a checked id maps back to its position in
                // flavorMenuItems; the spacer views get no id.
                radioButton.id = index
                // first() needs at least one sub menu item matching both the category id and the
                // section; with none, it throws NoSuchElementException.
                viewModel.firebaseRemoteConfigHelper.subMenuItems.filter { subItem ->
                        subItem.itemCategoryIds.contains(flavorMenuItem.itemId) &&
                                subItem.menuSection == flavorMenuItem.itemType
                    }.map { sub ->
                        var transformedString = flavorMenuItem.itemName
                        // Each pattern is removed from the name, e.g. name "Lemonade Flavor" with
                        // pattern " Flavor" becomes "Lemonade".
                        sub.patternsToStrip.forEach { toRemove ->
                            if (transformedString?.contains(toRemove) == true) {
                                transformedString = transformedString?.replace(toRemove, "")
                            }
                        }
                        transformedString
                    }.first()
                    .apply {
                        // Inside apply, this is the stripped name, which can be null; an empty
                        // result falls back to the full item name.
                        var buttonText = this.toStringOrEmpty().trim()
                        if (buttonText.isEmpty()) {
                            buttonText = flavorMenuItem.itemName.toStringOrEmpty().trim()
                        }
                        if (!viewModel.isInitial) {
                            val price =
                                NumberFormat.getCurrencyInstance(LocaleManager.locale)
                                    .format(flavorMenuItem.price)
                            // The price is joined to the name with the tab-separated format
                            // string, using the app's locale currency.
                            buttonText =
                                viewModel.resourceUtil.getString(
                                    R.string.join_two_strings_with_tabs,
                                    buttonText,
                                    price.toStringOrEmpty(),
                                )
                        }
                        radioButton.text = buttonText
                        val param =
                            RadioGroup.LayoutParams(
                                RadioGroup.LayoutParams.MATCH_PARENT,
                                RadioGroup.LayoutParams.WRAP_CONTENT,
                            )
                        // The left margin is 16dp converted to pixels; the right margin of 10 is
                        // raw pixels.
                        param.setMargins(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                16F,
                                requireContext().resources.displayMetrics,
                            ).toInt(), 0, 10, 0,
                        )
                        radioButton.layoutParams = param

                        binding.rgGroup.addView(radioButton)

                        // A 30-pixel white spacer follows each button inside the radio group.
                        val view = View(context)
                        view.layoutParams =
                            RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, 30)
                        setBackgroundColorRes(R.color.white, view)
                        binding.rgGroup.addView(view)
                    }
            }

            // Set a listener to update the selected flavor.
            binding.rgGroup.setOnCheckedChangeListener(FlavorCheckedListener(this))
        }
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, MenuItemBackPressedCallback(this))

        // Clickable 'Nutrition Info' link
        binding.nutritionInfoLink.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(viewModel.firebaseRemoteConfigHelper.webInfo.nutritionInfoUrl),
                ),
            )
        }
        // Styles the link text with the color and URL; the click itself is handled by the listener
        // set just above.
        AccessibilityUtil.getLinkTextWithColor(
            binding.nutritionInfoLink,
            R.string.menu_nutrition,
            Uri.parse(viewModel.firebaseRemoteConfigHelper.webInfo.nutritionInfoUrl.toStringOrEmpty())
                .toString(),
            R.color.reddish_orange,
        )
    }

    fun shareOrGoBack() {
        // Non-empty visited items are handed back to the previous destination as a result;
        // otherwise the screen pops without one.
        if (viewModel.visitedItems.size > 0) {
            // Pass the visited items back to the previous screen
            popBackStackWithResult(
                viewModel.visitedItems,
            )
        } else {
            // Go back to previous screen
            findNavController().popBackStack()
        }
    }

    /**
     * Removing before adding keeps a single increase action registered; the new id replaces the
     * old one.
     */
    private fun updateIncreaseAction() {
        try {
            ViewCompat.removeAccessibilityAction(
                binding.quantityPicker,
                increaseActionId,
            )
        } catch (e: Exception) {
            Logger.d(e)
        }
        increaseActionId =
            ViewCompat.addAccessibilityAction(
                binding.quantityPicker,
                getString(R.string.itmdet_ada_increase_qty),
            ) { _, _ ->
                binding.quantityPicker.value = viewModel.quantity + 1
                true
            }
    }

    private fun updateDecreaseAction() {
        // At a value of one or less, only the increase action remains.
        if (binding.quantityPicker.value <= 1) {
            try {
                ViewCompat.removeAccessibilityAction(
                    binding.quantityPicker,
                    decreaseActionId,
                )
            } catch (e: Exception) {
                Logger.d(e)
            }
            updateIncreaseAction()
        } else {
            updateIncreaseAction()
            // Each call registers a fresh decrease action and stores its id for the next removal.
            decreaseActionId =
                ViewCompat.addAccessibilityAction(
                    binding.quantityPicker,
                    getString(R.string.itmdet_ada_decrease_qty),
                ) { _, _ ->
                    binding.quantityPicker.value = viewModel.quantity - 1
                    true
                }
        }
    }

    /**
     * Uses the first image URL, or null when there are none; the current drawable is the
     * placeholder, so the old image stays visible while loading, and dontAnimate skips the
     * crossfade.
     */
    fun loadItemImage(item: MenuItem) {
        Glide.with(requireContext())
            .load(
                item.menuItemImages?.firstOrNull()?.imageURL,
            )
            .fitCenter()
            .dontAnimate()
            .placeholder(binding.ivItemImage.drawable)
            .into(binding.ivItemImage)
    }
}
