package app.device

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import app.remoteconfig.RemoteConfigHelper

class RatingHelper(
    private val context: Context,
    private val preferencesStore: RemoteConfigHelper,
) {
    /**
     * Must be assigned before RatingCompleteListener runs; reading it unset throws.
     */
    lateinit var manager: ReviewManager
}
