/*
 * Builds the app's five-tab bottom navigation bar in Compose. BottomNavigationBarScreen reads
 * strings, feature flags and the cart badge flow from MainViewModel and turns them into
 * BottomNavigationItem entries. BottomNavigationBar renders each entry as a NavigationBarItem
 * whose icon, label colour and size follow that item's own press state. Clicks go through
 * NavItemClickAction to the item's onClick, and BottomBarText styles every label.
 */
package draritia

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvolio.R
import com.alvolio.main.MainViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.ui.components.appFontFamily
import app.ui.components.withResourceTestTag

/**
 * Picks the label colour in order: selected (orange), then disabled, then black. The text is
 * upper-cased, so a title of "Account" renders as "ACCOUNT".
 */
@Composable
fun BottomBarText(text: String, selected: Boolean = false, disabled: Boolean = false) {
    Text(
        text = text.uppercase(),
        color =
            if (selected) colorResource(id = R.color.lce_orange)
            else if (disabled) colorResource(id = R.color.button_disabled)
            else colorResource(id = R.color.black),
        fontSize = 12.sp,
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.Bold,
        fontFamily = appFontFamily,
        letterSpacing = 0.1.sp,
        lineHeight = 1.sp,
    )
}

// Composable that automatically recomposes whenever any of the parameters change
@Composable
fun BottomNavigationBar(items: ImmutableList<BottomNavigationItem>, modifier: Modifier = Modifier) {
    // Read in composable scope so the non-composable BottomNavIconSelector can be handed the
    // haptic feedback object for each item.
    val haptic = LocalHapticFeedback.current
    NavigationBar(modifier = modifier, containerColor = colorResource(id = R.color.white)) {
        items.forEachIndexed { index, item ->
            val interactionSource = remember { MutableInteractionSource() }
            // Press state comes from this item's own remembered interaction source. The same
            // source is passed to NavigationBarItem, so the presses it records drive the size, the
            // icon and the label colour.
            val isPressed = interactionSource.collectIsPressedAsState()
            val defaultIconSize = 35.dp
            val enlargedIconSize = 45.dp
            // While pressed, the item grows from 35.dp to 45.dp. When the press ends, the next
            // recomposition sets it back to 35.dp.
            val size = if (isPressed.value) enlargedIconSize else defaultIconSize
            // remember has no key, so the derived state keeps the BottomNavIconSelector built with
            // the item first seen at this position. It re-evaluates only when snapshot state read
            // inside the selector changes.
            val icon = remember {
                derivedStateOf(BottomNavIconSelector(haptic, item, isPressed))
            }
            // Disabled items get the disabled colour. Color.Unspecified applies no tint, so the
            // drawable keeps its own colours.
            val iconColor =
                if (!item.enabled) colorResource(R.color.button_disabled)
                else Color.Unspecified
            // Because selected stays false, only the press state turns the label orange. Test tags
            // are one-based, so the first tab is tagged nav_tab_1 and the fifth nav_tab_5. The
            // click action is remembered with the item as key, so a new one is made only when the
            // item is no longer equal to the previous one.
            NavigationBarItem(
                // No item is ever shown as selected
                selected = false,
                label = {
                    BottomBarText(
                        text = item.title,
                        selected = isPressed.value,
                        disabled = !item.enabled
                    )
                },
                icon = {
                    Icon(
                        painterResource(id = icon.value),
                        contentDescription = item.title,
                        tint = iconColor,
                    )
                },
                modifier = Modifier.size(size).withResourceTestTag("nav_tab_${index + 1}"),
                interactionSource = interactionSource,
                onClick = remember(item) { NavItemClickAction(item) },
                enabled = item.enabled,
                )
        }
    }
}

/**
 * Rebuilds the five tabs from the view model on each recomposition and passes them to
 * BottomNavigationBar.
 */
@Composable
fun BottomNavigationBarScreen(viewModel: MainViewModel) {
    // Collecting the cart badge flow as state makes this screen recompose when the badge value
    // changes. The value is attached only to the rewards tab.
    val cartData = viewModel.cartBadgeData.collectAsState()
    val resourceUtil = viewModel.resourceUtil
    val firebaseRemoteConfigHelper = viewModel.firebaseRemoteConfigHelper
    val reorderHelper = viewModel.reorderHelper

    // Account and order are always enabled. Rewards needs both Braze flags, deals needs
    // hasDealsFeature, and reorder needs either canReorder or isReorderEnabled. A new persistent
    // list is created on every recomposition.
    val items =
        persistentListOf(

            BottomNavigationItem(
                title = resourceUtil.getContextString(R.string.home_bottom_nav_account),
                icon = R.drawable.account_icon,
                selectedIcon = R.drawable.account_icon_selected,
                enabled = true,
                onClick = viewModel::onAccountTabClick
            ),
            BottomNavigationItem(
                title = resourceUtil.getContextString(R.string.home_bottom_nav_rewards),
                icon = R.drawable.rewards_icon,
                selectedIcon = R.drawable.rewards_icon_selected,
                enabled = firebaseRemoteConfigHelper.isBrazeChallengesEnabled() && firebaseRemoteConfigHelper.isBrazeEnabled(),
                badge = cartData.value,
                onClick = viewModel::onRewardsTabClick
                ),
            BottomNavigationItem(
                title = resourceUtil.getContextString(R.string.home_bottom_nav_order),
                icon = R.drawable.orders_icon,
                selectedIcon = R.drawable.orders_icon_selected,
                enabled = true,
                onClick = viewModel::onOrderTabClick
            ),
            BottomNavigationItem(
                title = resourceUtil.getContextString(R.string.home_bottom_nav_deals),
                icon = R.drawable.deals_icon,
                selectedIcon = R.drawable.deals_icon_selected,
                enabled = viewModel.hasDealsFeature(),
                onClick = viewModel::onDealsTabClick
            ),
            BottomNavigationItem(
                title = resourceUtil.getContextString(R.string.home_bottom_nav_reorder),
                icon = R.drawable.reorder_icon,
                selectedIcon = R.drawable.reorder_icon_selected,
                enabled = reorderHelper.canReorder() || reorderHelper.isReorderEnabled(),
                onClick = viewModel::onReorderTabClick
            )
        )

    BottomNavigationBar(items = items)
}
