/*
 * Shared text styles, a font family built from bundled font resources, and small composables for
 * headers, body text, button labels, tab labels, a link line and a primary button. Several
 * composables build on others: NortaVoHeaderTitle uses HeaderText and BodySmallText, and
 * LCPrimaryButton uses LceButtonText for its label. AccessibleTextLink gets its string from
 * buildLinkText. The three TextStyle values use the platform sans-serif family, while HeaderText,
 * LceButtonText and TabRowText set appFontFamily directly.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvolio.R

// Text style constants
val titleStyle = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.SansSerif,
    lineHeight = 21.sp
)

/**
 * No font size is set here, so callers supply one; NortaVoHeaderTitle passes 12.sp alongside this
 * style.
 */
val labelStyle = TextStyle(
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.SansSerif,
    lineHeight = 21.sp
)

/**
 * No size here either; BodySmallText passes its own fontSize, and Text's explicit fontSize takes
 * precedence over the style's.
 */
val bodyStyle = TextStyle(
    fontWeight = FontWeight.Normal,
    fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.SansSerif,
    lineHeight = 21.sp
)

// Font family definition
val appFontFamily = FontFamily(
    Font(R.font.mr_eaves_xl_sans_nar_ot_reg, FontWeight.Normal, FontStyle.Normal),
    Font(R.font.mr_eaves_xl_sans_nar_ot_reg_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.mr_eaves_xl_sans_nar_ot_ultra, FontWeight.Bold, FontStyle.Normal)
)

/**
 * Title sits at the start and the required or optional label at the end. Merging descendants under
 * heading() lets accessibility services read both texts as a single heading.
 */
@Composable
fun NortaVoHeaderTitle(
    titleText: String,
    modifier: Modifier = Modifier,
    isRequired: Boolean = false
) {
    // Top padding only; bottom is explicitly zero so content below sits directly under the row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) { heading() }
            .padding(top = 8.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Left side - Title
        HeaderText(
            text = titleText.uppercase(),
            fontSize = 18.sp
        )

        // Right side - Required/Optional indicator
        if (isRequired) {
            // Both branches share size and style and differ only in which string resource is
            // shown.
            BodySmallText(
                text = stringResource(R.string.builder_required),
                fontSize = 12.sp,
                style = labelStyle
            )
        } else {
            BodySmallText(
                text = stringResource(R.string.builder_optional),
                fontSize = 12.sp,
                style = labelStyle
            )
        }
    }
}

/**
 * Always bold and black in appFontFamily; only the size varies, defaulting to 20.sp, while the
 * header title passes 18.sp.
 */
@Composable
fun HeaderText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 20.sp,
) {
    Text(
        text = text,
        modifier,
        color = colorResource(id = R.color.black),
        fontSize = fontSize,
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.Bold,
        fontFamily = appFontFamily,
        lineHeight = 21.sp
    )
}

/**
 * color is a color resource ID resolved through colorResource, not a Color value, so callers pass
 * an R.color entry.
 */
@Composable
fun BodySmallText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 16.sp,
    textAlign: TextAlign = TextAlign.Start,
    color : Int = R.color.black,
    style: TextStyle = bodyStyle
) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(id = color),
        fontSize = fontSize,
        textAlign = textAlign,
        style = style
    )
}


@Composable
fun LceButtonText(
    modifier: Modifier = Modifier,
    text: String
) {
    // Text is uppercased at render time, so callers can pass normal-case strings.
    Text(
        text = text.uppercase(),
        modifier
            .fillMaxWidth()
            .then(modifier),
        color = colorResource(id = R.color.white),
        fontSize = 20.sp,
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.Bold,
        fontFamily = appFontFamily,
        textAlign = TextAlign.Center,
        lineHeight = 21.sp
    )
}

@Composable
fun TabRowText(
    modifier: Modifier = Modifier,
    text: String
) {
    // Same look as the button label but black, and with no textAlign set.
    Text(
        text = text.uppercase(),
        modifier
            .fillMaxWidth()
            .then(modifier),
        color = colorResource(id = R.color.black),
        fontSize = 20.sp,
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.Bold,
        fontFamily = appFontFamily,
        lineHeight = 21.sp
    )
}


// Builds the text annotated with the URL, optionally followed by inline content
@OptIn(ExperimentalTextApi::class)
fun buildLinkText(text: String, url: String, inlineContentId: String): AnnotatedString {
    // One URL annotation spans both the text and the optional inline placeholder. For example,
    // text "Terms" with id "icon" yields "Terms" plus one placeholder, all carrying the url.
    return buildAnnotatedString {
        // The returned index identifies this annotation so pop can close exactly it.
        val index = pushUrlAnnotation(UrlAnnotation(url))
        // The finally block closes the annotation range even if appending throws.
        try {
            append(text)
            // An empty id means no placeholder, which is AccessibleTextLink's default.
            if (inlineContentId.isNotEmpty()) {
                appendInlineContent(inlineContentId)
            }
        } finally {
            pop(index)
        }
    }
}

/**
 * For the placeholder to draw anything, inlineContent needs an entry keyed by the same
 * inlineContentId.
 */
@Composable
fun AccessibleTextLink(
    modifier: Modifier = Modifier,
    headerText: String,
    url: String,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    inlineContentId: String = ""
) {
    Text(
        text = buildLinkText(headerText, url, inlineContentId),
        modifier = modifier
            .fillMaxWidth(),
        inlineContent = inlineContent,
        style = titleStyle
    )
    // A divider is drawn under every link, so consecutive links appear as a separated list.
    ItemDivider()
}

@Composable
fun LCPrimaryButton(
    buttonText: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    cornerRadius: Shape = RoundedCornerShape(3.dp)
) {
    // Because defaultMinSize comes before padding in the chain, the 8dp padding counts toward the
    // 67dp minimum height.
    Button(
        modifier = modifier
            .defaultMinSize(minHeight = 67.dp)
            .padding(8.dp),
        onClick = onClick,
        enabled = enabled,
        shape = cornerRadius
    ) {
        // The label therefore appears uppercased, centered and white.
        LceButtonText(text = buttonText)
    }
}
