/*
 * Collects the view model's UI state and renders the pager with crust, toppings and more tab
 * labels; the button reads update or add depending on isProcessing.
 */
package com.alvolio.storemenu.cpb

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alvolio.R
import app.nortavo.PizzaBuilderViewModel
import kotlinx.collections.immutable.persistentListOf

@Composable
fun NortaVoBuilderScreenContent(
    viewModel: PizzaBuilderViewModel,
    onEvent: (NortaVoBuilderEvent) -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below the started state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    PizzaBuilderPager(
        buttonText = if (viewModel.isProcessing) {
            viewModel.resourceUtil.getContextString(R.string.builder_update_pizza)
        } else {
            viewModel.resourceUtil.getContextString(R.string.builder_add_to_order)
        },
        tabRowItems = persistentListOf(
            viewModel.resourceUtil.getContextString(R.string.builder_crust),
            viewModel.resourceUtil.getContextString(R.string.builder_toppings),
            viewModel.resourceUtil.getContextString(R.string.builder_more),
        ),
        uiState = uiState,
        onEvent = onEvent,
    )
}
