/*
 * Each member forwards to the same package's top-level component or style and renames parameters
 * where they differ: title becomes titleText and text becomes buttonText.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.alvolio.R

/** The text components of this package under the TextComponents name that the pizza builder calls them by. */
object TextComponents {
    /**
     * This is a getter, so each read returns the package's current labelStyle rather than a value
     * fixed when the object is created.
     */
    val labelStyle: TextStyle
        get() = app.ui.components.labelStyle

    @Composable
    fun NortaVoHeaderTitle(title: String, modifier: Modifier = Modifier, isRequired: Boolean = false) =
        app.ui.components.NortaVoHeaderTitle(titleText = title, modifier = modifier, isRequired = isRequired)

    /**
     * color is a color resource id, black by default. It is passed on with the other arguments in
     * the same order.
     */
    @Composable
    fun BodySmallText(
        modifier: Modifier = Modifier,
        text: String,
        fontSize: TextUnit = 16.sp,
        textAlign: TextAlign = TextAlign.Start,
        color: Int = R.color.black,
        style: TextStyle = bodyStyle,
    ) = app.ui.components.BodySmallText(modifier, text, fontSize, textAlign, color, style)

    /**
     * onClick defaults to a no-op, so a button given no handler does nothing when tapped.
     */
    @Composable
    fun PrimaryButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit = {}) =
        LCPrimaryButton(buttonText = text, modifier = modifier, onClick = onClick)
}
