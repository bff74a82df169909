package about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.ui.components.BodySmallText
import app.ui.components.ScrollableColumn
import app.ui.components.labelStyle
import app.ui.components.withResourceTestTag
import com.alvolio.R
import java.util.Calendar

@Composable
fun AboutAlvoLioApp(viewModel: AboutViewModel) {
    Surface(modifier = Modifier.fillMaxSize()) {
        ScrollableColumn {
            AboutAlvoLio(viewModel.resourceUtil.getContextString(R.string.about_full_about_text))
            // Claims the height its siblings leave over, so the centred footer block follows that
            // gap.
            Spacer(modifier = Modifier.weight(weight = 1f))
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The version the screen shows is the build's, from the view model's
                // buildConfigWrapper.
                val appversion = viewModel.buildConfigWrapper.versionName
                AppVersion(
                    viewModel.resourceUtil.getFormattedString(
                        R.string.about_version_android,
                        appversion
                    )
                )
                CountryName(
                    viewModel.resourceUtil.getFormattedString(
                        R.string.about_country_android,
                        viewModel.localeManager.countryName
                    )
                )
                CopyRight(
                    viewModel.resourceUtil.getFormattedString(
                        R.string.about_dynamic_copyright_android,
                        Calendar.getInstance().get(Calendar.YEAR)
                    )
                )
            }
        }
    }
}

@Composable
fun AboutAlvoLio(about_text: String) {
    // Unlike the footer lines, this keeps labelStyle's own font size and is not centred.
    BodySmallText(
        text = about_text,
        modifier = Modifier.withResourceTestTag(resourceId = "about_text"),
        style = labelStyle
    )
}

/**
 * The three footer lines share the 14sp size and horizontal centring; only the text and test tag
 * differ.
 */
@Composable
fun AppVersion(about_app_version: String) {
    BodySmallText(
        text = about_app_version,
        modifier = Modifier
            .wrapContentWidth(Alignment.CenterHorizontally)
            .withResourceTestTag(resourceId = "about_version_number"),
        fontSize = 14.sp, style = labelStyle
    )
}

@Composable
fun CopyRight(about_copyright: String) {
    BodySmallText(
        text = about_copyright,
        modifier = Modifier
            .wrapContentWidth(Alignment.CenterHorizontally)
            .withResourceTestTag(resourceId = "about_copyright"),
        fontSize = 14.sp,
        style = labelStyle
    )
}

@Composable
fun CountryName(about_country: String) {
    BodySmallText(
        text = about_country,
        modifier = Modifier
            .wrapContentWidth(Alignment.CenterHorizontally)
            .withResourceTestTag(resourceId = "about_country_name"),
        fontSize = 14.sp,
        style = labelStyle
    )
}
