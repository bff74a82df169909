/*
 * Lays out the change-country prompt as a ColumnScope extension, so it must be called inside a
 * Column. The order is a close icon, an uppercase heading, two centred explanatory texts split by
 * a divider, and then the country buttons. The onClose callback is wired only to the close icon.
 * The countries list is passed unchanged to CountryButtonsLayout, which decides how each country
 * is shown. All strings come from resources, so the text follows the app's current resource
 * configuration.
 */
package app.debugsettings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.BodySmallText
import app.ui.components.HeaderText
import app.ui.components.labelStyle
import com.alvolio.R

@Composable
fun ColumnScope.SwitchCountryColumnContent(onClose: () -> Unit, countries: List<SupportedCountry>) {
    val titleProperties = Modifier.semantics { heading() }
    // align(Alignment.Start) is only available through the ColumnScope receiver, and pins the
    // close icon to the start edge whatever alignment the column gives its other children.
    val buttonProperties =
        Modifier
            .clickable(onClick = onClose)
            .semantics { role = Role.Button }
            .align(Alignment.Start)

    Image(
        painter = painterResource(R.drawable.ic_clear_black),
        contentDescription = stringResource(R.string.generic_close),
        modifier = buttonProperties,
    )

    // Kotlin's uppercase() uses locale-invariant rules, not the device locale, when it converts
    // the resource string.
    HeaderText(
        text = stringResource(R.string.pref_change_country_prompt_title).uppercase(),
        fontSize = 22.sp,
        modifier =
            titleProperties
                .padding(top = 25.dp),
    )
    BodySmallText(
        text = stringResource(R.string.pref_change_country_prompt_change_home),
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(start = 36.dp, top = 28.dp, end = 36.dp),
        textAlign = TextAlign.Center,
        style = labelStyle,
    )
    MiddleDivider(modifier = Modifier.padding(top = 33.dp))
    BodySmallText(
        Modifier
            .fillMaxWidth()
            .padding(start = 36.dp, top = 45.dp, end = 36.dp, bottom = 30.dp),
        stringResource(R.string.pref_change_country_prompt_place_order),
        textAlign = TextAlign.Center,
        style = labelStyle,
    )

    CountryButtonsLayout(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 55.dp),
        countries,
    )
}
