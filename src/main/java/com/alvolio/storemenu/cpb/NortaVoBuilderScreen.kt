/*
 * Builds a pizza-builder screen in Compose. The top-level screen applies the app theme and a
 * full-size background surface around the content composable, passing on the view model and event
 * callback. The pager composable stacks, from top to bottom, the selected base crust, a tab row,
 * swipeable option pages, the warning and error messages, and an add/update button. User actions
 * leave as NortaVoBuilderEvent values through onEvent. A remembered int state shared by the tabs
 * and two effects keeps the selected tab and the pager page in step.
 */
package com.alvolio.storemenu.cpb

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.components.LCTabRow as AppTabRow
import app.nortavo.PizzaBuilderUiState
import app.nortavo.PizzaBuilderViewModel
import app.pizzabuilder.CrustOptions
import app.pizzabuilder.CustomOptions
import app.pizzabuilder.ShowCheeseWarningMessage
import app.pizzabuilder.ShowGenericErrorMessage
import app.pizzabuilder.ToppingOptions
import app.pizzabuilder.AddUpdateButton as addUpdateButton
import app.pizzabuilder.SelectedBaseCrust as selectedBaseCrust
import kotlinx.collections.immutable.ImmutableList
import theme.AppTheme

/**
 * When no view model is passed, viewModel() supplies the one held by the nearest
 * ViewModelStoreOwner, so recomposition reuses the same instance. The default onEvent ignores
 * every event.
 */
@Composable
fun NortaVoBuilderScreen(
    modifier: Modifier = Modifier,
    viewModel: PizzaBuilderViewModel = viewModel(),
    onEvent: (NortaVoBuilderEvent) -> Unit = {},
) {
    AppTheme {
        Surface(
            modifier = modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
        ) {
            NortaVoBuilderScreenContent(viewModel = viewModel, onEvent = onEvent)
        }
    }
}

@Composable
fun PizzaBuilderPager(
    buttonText: String,
    tabRowItems: ImmutableList<String>,
    modifier: Modifier = Modifier,
    uiState: PizzaBuilderUiState,
    onEvent: (NortaVoBuilderEvent) -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    // The page count is read from the lambda, so it follows the size of tabRowItems.
    val pagerState = rememberPagerState(pageCount = { tabRowItems.size })
    // This state is seeded once from the pager's starting page, and the remember block keeps it
    // across recompositions.
    val selectedPageState = remember { mutableIntStateOf(pagerState.currentPage) }

    // Scroll the pager whenever a tab is selected
    LaunchedEffect(selectedPageState.intValue) {
        pagerState.animateScrollToPage(selectedPageState.intValue)
    }

    // Keep the selected tab in sync with the pager
    LaunchedEffect(pagerState.currentPage) {
        // This writes targetPage, the page the pager is settling on. When that already equals the
        // selected value, the state does not change and the scroll effect above is not relaunched.
        selectedPageState.intValue = pagerState.targetPage
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        selectedBaseCrust(uiState)
        AppTabRow(
            pagerState.currentPage,
            selectedPageState.intValue,
        ) {
            tabRowItems.forEachIndexed { index, pageName ->
                Tab(
                    selected = selectedPageState.intValue == index,
                    onClick = PizzaBuilderPageChangeAction(index, scope, onEvent, pageName, selectedPageState, pagerState),
                    text = { PizzaBuilderPagerLabel(pageName) },
                )
            }
        }

        // weight(1f) gives the pager the height left over, so the messages and button below stay
        // visible. Only page indices 0, 1 and 2 have content, and any other index renders nothing.
        HorizontalPager(
            state = pagerState,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
        ) { currentPage ->
            when (currentPage) {
                0 -> CrustOptions(uiState, onSelect = onEvent)
                1 -> ToppingOptions(uiState, onEvent)
                2 -> CustomOptions(uiState, onOptionSelected = onEvent)
            }
        }

        ShowCheeseWarningMessage(uiState, onEvent)
        ShowGenericErrorMessage(uiState, onEvent)
        // Tapping the button always sends OnAddToCart, whatever label buttonText holds.
        addUpdateButton(buttonText) {
            onEvent(NortaVoBuilderEvent.OnAddToCart)
        }
    }
}
