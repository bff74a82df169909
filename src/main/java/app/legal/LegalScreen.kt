/*
 * Builds the legal screen and the rows it can show, each row being a tappable text item with its
 * own test tag. LegalScreen fills the screen with a surface and a scrolling column, then hands the
 * body to LegalScreenContent built from the view model. Every row takes a header and an onClick
 * that defaults to doing nothing, and all but OpenSourceLicenses also take a url for
 * AccessibleTextLink.
 */
package app.legal

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.ItemDivider
import app.ui.components.AccessibleTextLink
import app.ui.components.ScrollableColumn
import app.ui.components.BodySmallText
import app.ui.components.labelStyle
import app.ui.components.withResourceTestTag
import com.alvolio.R

@Composable
fun LegalScreen(viewModel: LegalViewModel) {
  Surface(
    modifier = Modifier.fillMaxSize()
  ) {
    ScrollableColumn {
      // The content object is built from the view model and its invoke is called inside the
      // scrolling column, so its rows scroll when taller than the screen.
      with(LegalScreenContent(viewModel = viewModel)) { invoke() }
    }
  }
}

@Composable
fun PrivacyChoices(
  url: String,
  headerText: String,
  contentDescription: String,
  onClick: () -> Unit = {}
) {
  // This key must equal the inlineContentId passed to AccessibleTextLink below, since that id is
  // what ties the text to this icon entry.
  val annotations = mapOf(
    "privacy_icon_id" to InlineTextContent(
      Placeholder(
        width = 30.sp,
        height = 14.sp,
        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
      )
    ) {
      Image(
        painter = painterResource(id = R.drawable.privacy_options_icon),
        contentDescription = contentDescription,
        modifier = Modifier.fillMaxSize()
      )
    }
  )
  // Padding comes before clickable here, so the 4dp top and 10dp bottom margins lie outside the
  // tappable area; the other link rows put clickable first, so their padding is tappable.
  AccessibleTextLink(
    modifier = Modifier
      .padding(top = 4.dp, bottom = 10.dp)
      .clickable(onClick = onClick)
      .withResourceTestTag("legal_do_not_sell"),
    headerText = headerText,
    url = url,
    inlineContent = annotations,
    inlineContentId = "privacy_icon_id"
  )
}

@Composable
fun FinancialIncentive(
  headerText: String,
  url: String,
  onClick: () -> Unit = {}
) {
  AccessibleTextLink(
    modifier = Modifier
      .clickable(onClick = onClick)
      .padding(vertical = 10.dp)
      .withResourceTestTag("legal_financial_incentive"),
    headerText = headerText,
    url = url
  )
}

@Composable
fun ConsumerHealthData(
  headerText: String,
  url: String,
  onClick: () -> Unit = {}
) {
  AccessibleTextLink(
    modifier = Modifier
      .clickable(onClick = onClick)
      .padding(vertical = 10.dp)
      .withResourceTestTag("legal_consumer_health"),
    headerText = headerText,
    url = url
  )
}

@Composable
fun OpenSourceLicenses(headerText: String, onClick: () -> Unit = {}) {
  // This row is plain text rather than a link, and its click area spans the full width but
  // excludes the 10dp vertical padding.
  BodySmallText(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = 10.dp)
      .clickable(onClick = onClick)
      .withResourceTestTag("legal_licenses"),
    text = headerText,
    fontSize = 18.sp,
    style = labelStyle
  )
  // The divider closes off this row from whatever follows it.
  ItemDivider()
}

@Composable
fun PrivacyPolicy(headerText: String, url: String, onClick: () -> Unit = {}) {
  AccessibleTextLink(
    modifier = Modifier
      .clickable(onClick = onClick)
      .padding(vertical = 10.dp)
      .withResourceTestTag("legal_privacy_policy"),
    headerText = headerText,
    url = url
  )
}

@Composable
fun TermsOfService(headerText: String, url: String, onClick: () -> Unit = {}) {
  AccessibleTextLink(
    modifier = Modifier
      .clickable(onClick = onClick)
      .padding(vertical = 10.dp)
      .withResourceTestTag("legal_terms"),
    headerText = headerText,
    url = url
  )
}

@Composable
fun StatePrivacyPolicy(headerText: String, url: String, onClick: () -> Unit = {}) {
  AccessibleTextLink(
    modifier = Modifier
      .clickable(onClick = onClick)
      .padding(vertical = 10.dp)
      .withResourceTestTag("legal_privacy_policy_cali"),
    headerText = headerText,
    url = url
  )
}
