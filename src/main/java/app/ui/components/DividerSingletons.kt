package app.ui.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.alvolio.R

/**
 * Shared composable lambda drawing a thick divider in the card colour
 */
object DividerSingletons {
    /**
     * Being a property of an object, this is one lambda instance shared by every caller.
     */
    val DividerLambda: @Composable () -> Unit = {
        HorizontalDivider(
            thickness = 4.dp,
            color = colorResource(id = R.color.grey_cards)
        )
    }
}
