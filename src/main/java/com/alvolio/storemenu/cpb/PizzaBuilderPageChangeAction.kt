/*
 * Tab click action: choosing a page that is not already current launches the animated scroll in
 * the given scope and reports the tab name for analytics. Tapping the current page does nothing.
 */
package com.alvolio.storemenu.cpb

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PizzaBuilderPageChangeAction(
    private val page: Int,
    private val scope: CoroutineScope,
    private val onEvent: (NortaVoBuilderEvent) -> Unit,
    private val tabName: String,
    private val selectedPageState: MutableIntState,
    private val pagerState: PagerState,
) : () -> Unit {
    override fun invoke() {
        // The check also holds during the animation, because the scroll effect sets the selected
        // page first.
        if (selectedPageState.intValue != page) {
            scope.launch {
                PizzaBuilderPagerScrollEffect(
                    page = page,
                    pagerState = pagerState,
                    selectedPageState = selectedPageState,
                )
            }
            onEvent(NortaVoBuilderEvent.LogTabEvent(tabName))
        }
    }
}
