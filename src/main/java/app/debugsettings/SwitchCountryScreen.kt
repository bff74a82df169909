/*
 * Builds a screen that offers links to the supported country sites other than the one in use.
 * SwitchCountryScreen checks LocaleManager.country and the view model's remote config URLs to
 * build one SupportedCountry per country not in use. It passes that list and a close callback to
 * SwitchCountry, which places SwitchCountryColumnContent in a full-size scrollable surface.
 * CountryButtonsLayout turns each entry into a bordered, clickable CountryUrlButton that runs the
 * entry's own clickAction. MiddleDivider and GrayLineDecoration draw a label between two grey
 * lines.
 */
package app.debugsettings

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvolio.R
import com.alvolio.util.ConsumableEvent
import app.ui.components.ScrollableColumn
import app.ui.components.buildLinkText
import app.ui.components.getBorderStroke
import app.ui.components.labelStyle
import app.factory.LocaleManager
import app.ui.helpers.toStringOrEmpty
@Composable
fun SwitchCountryScreen(
	viewModel: SwitchCountryViewModel = viewModel()
) {
	// Closing only sets the view model's loading state to a new ConsumableEvent wrapping true;
	// whatever observes mutableIsLoading must act on it.
	val onClose = {
		viewModel.mutableIsLoading.value = ConsumableEvent(true)
	}

	// Offer every supported country except the one currently in use
	val switchCountryList = buildList {
		// The config helper is read once here, but getCountryConfigUrls() is still called
		// separately for each entry added below.
		val remoteConfig = viewModel.remoteConfigHelper

		// Order is fixed as US, CA, MX minus the current country, so for "CA" the list is US then
		// MX; an unmatched country shows all three.
		if (LocaleManager.country != "US") {
			// The website value goes through toStringOrEmpty so webUrl is always a String, paired
			// with the action object bound to this view model.
			add(
				SupportedCountry(
					flagResInt = R.drawable.ic_switcher_us,
					countryName = viewModel.resourceUtil.getContextString(R.string.country_name_us),
					webUrl = remoteConfig.getCountryConfigUrls().usWebsite.toStringOrEmpty(),
					clickAction = UsWebsiteAction(viewModel)
				)
			)
		}
		if (LocaleManager.country != "CA") {
			add(
				SupportedCountry(
					flagResInt = R.drawable.ic_switcher_ca,
					countryName = viewModel.resourceUtil.getContextString(R.string.country_name_ca),
					webUrl = remoteConfig.getCountryConfigUrls().caWebsite.toStringOrEmpty(),
					clickAction = CaWebsiteAction(viewModel)
				)
			)
		}
		if (LocaleManager.country != "MX") {
			add(
				SupportedCountry(
					flagResInt = R.drawable.ic_switcher_mx,
					countryName = viewModel.resourceUtil.getContextString(R.string.country_name_mx),
					webUrl = remoteConfig.getCountryConfigUrls().mxWebsite.toStringOrEmpty(),
					clickAction = MxWebsiteAction(viewModel)
				)
			)
		}
	}

	// The list is rebuilt whenever this composable recomposes, so a changed LocaleManager.country
	// shows up only on the next recomposition.
	SwitchCountry(
		onClose = onClose,
		countries = switchCountryList
	)
}

/**
 * The defaults let this render on its own with a no-op close and no country buttons.
 */
@Composable
fun SwitchCountry(
	onClose: () -> Unit = {},
	countries: List<SupportedCountry> = arrayListOf()
) {
	Surface(modifier = Modifier.fillMaxSize()) {
		ScrollableColumn {
			SwitchCountryColumnContent(onClose, countries)
		}
	}
}

@Composable
fun CountryButtonsLayout(
	modifier: Modifier = Modifier,
	countries: List<SupportedCountry> = arrayListOf()
) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.spacedBy(24.dp),
		horizontalAlignment = Alignment.Start
	) {
		// Buttons are 24dp apart in list order; an empty list leaves an empty column. Each click
		// invokes that entry's clickAction.
		countries.forEach { supportedCountry ->
			CountryUrlButton(
				drawableRes = supportedCountry.flagResInt,
				text = supportedCountry.countryName,
				url = supportedCountry.webUrl,
				onClick = { supportedCountry.clickAction() },
			)
		}
	}
}

@Composable
fun CountryUrlButton(
	@DrawableRes drawableRes: Int,
	text: String,
	url: String,
	onClick: () -> Unit = {}
) {
	// The border is drawn around the whole row, and the click target spans the full width, not
	// just the text.
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.border(getBorderStroke(), RoundedCornerShape(3.dp))
			.clickable { onClick() }
			.semantics {
				// Marks the row as a button for accessibility services, since a plain Row with
				// clickable has no role of its own.
				role = Role.Button
			},
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.Start
	) {
		// The flag has an empty description, so only the text names the country to screen readers.
		Image(
			painter = painterResource(id = drawableRes),
			contentDescription = "",
			modifier = Modifier.padding(start = 25.dp, top = 10.dp, bottom = 10.dp)
		)
		// The label is centred in the width left after the flag, and its 25dp end padding matches
		// the flag's 25dp start padding.
		Text(
			text = buildLinkText(text, url, ""),
			modifier = Modifier
				.fillMaxWidth()
				.padding(end = 25.dp),
			style = labelStyle,
			fontSize = 18.sp,
			textAlign = TextAlign.Center,
			color = Color.Black
		)
	}
}

@Composable
fun MiddleDivider(modifier: Modifier = Modifier) {
	// The 55dp horizontal padding is applied before the caller's modifier, so callers add to it
	// rather than replace it.
	Row(
		modifier = Modifier.padding(horizontal = 55.dp).then(modifier),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.Start
	) {
		// Both lines take weight 1F, so they split the width left after the label equally.
		GrayLineDecoration(Modifier.weight(1F))
		Text(
			text = stringResource(R.string.pref_change_country_prompt_or),
			modifier = Modifier.padding(horizontal = 16.dp),
			fontSize = 24.sp,
			color = colorResource(R.color.grey_divider)
		)
		GrayLineDecoration(Modifier.weight(1F))
	}
}

@Composable
fun GrayLineDecoration(modifier: Modifier = Modifier) {
	// The caller's modifier comes after the background, so a weight from MiddleDivider sets this
	// 1dp line's width.
	Spacer(
		modifier = Modifier
			.height(1.dp)
			.background(colorResource(R.color.grey_divider))
			.then(modifier)
	)
}
