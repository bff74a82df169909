/*
 * Records the page as selected before suspending on the scroll animation, so callers see the new
 * selection at once.
 */
package com.alvolio.storemenu.cpb

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

suspend fun PizzaBuilderPagerScrollEffect(
    page: Int,
    pagerState: PagerState,
    selectedPageState: MutableIntState,
) {
    selectedPageState.intValue = page
    pagerState.animateScrollToPage(page)
}
