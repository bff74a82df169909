/*
 * Holds two shared composable lambdas: a topping-selection header with a test tag for lazy lists,
 * and a no-op composable.
 */
package app.pizzabuilder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.NortaVoHeaderTitle
import app.ui.components.withResourceTestTag
import com.alvolio.R

internal val selectToppingHeaderLambda: @Composable LazyItemScope.() -> Unit = {
    val text = stringResource(R.string.builder_select_topping)
    NortaVoHeaderTitle(
        titleText = text,
        modifier = Modifier.withResourceTestTag("select_topping_header"),
    )
}

/**
 * Renders nothing; passed as a segmented button's icon slot so no selection icon is drawn.
 */
internal val emptyLambda: @Composable () -> Unit = {}
