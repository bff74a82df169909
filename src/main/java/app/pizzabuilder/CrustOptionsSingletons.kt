/*
 * Holds the crust list's header as one stored composable lambda. A lazy list item can reuse this
 * instance instead of building a new lambda each time it recomposes.
 */
package app.pizzabuilder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.TextComponents
import app.ui.components.withResourceTestTag
import com.alvolio.R

object CrustOptionsSingletons {

    // Header item of the crust selection list
    val selectCrustHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        TextComponents.NortaVoHeaderTitle(
          title = stringResource(R.string.builder_select_crust),
          modifier = Modifier.withResourceTestTag("select_crust_header"),
          true
        )
      }
}
