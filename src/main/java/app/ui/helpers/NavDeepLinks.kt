package app.ui.helpers

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions

/**
 * Builds the requests and options for the graph's internal deep links (lc://store/..., lc://menu/...,
 * lc://delivery/...).
 */
object NavDeepLinks {
    fun toDeepLinkRoute(url: String): Uri = Uri.parse(url)

    fun deepLinkRequest(url: String): NavDeepLinkRequest =
        NavDeepLinkRequest.Builder.fromUri(toDeepLinkRoute(url)).build()

    fun navOptions(builder: NavOptions.Builder): NavOptions = builder.build()
}
