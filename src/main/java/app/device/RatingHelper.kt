/*
 * Holds the context, remote config and ReviewManager used by RatingCompleteListener; `manager`
 * must be set before that listener runs.
 */
package app.device

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import app.remoteconfig.RemoteConfigHelper

class RatingHelper(
    val context: Context,
    val remoteConfigHelper: RemoteConfigHelper,
) {
    lateinit var manager: ReviewManager
}
