/*
 * Receives the result of a review-info request and, on success, launches the in-app review flow on
 * the given activity using the ReviewManager held in RatingHelper. On failure it only logs the
 * task's exception under the "RatingHelper" tag.
 */
package app.device

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

class RatingCompleteListener(
    private val ratingHelper: RatingHelper,
    private val activity: Activity,
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(reviewFlow: Task<ReviewInfo>) {
        if (reviewFlow.isSuccessful) {
            // We got the ReviewInfo object
            val reviewInfo = reviewFlow.result as ReviewInfo?
            Timber.tag("RatingHelper")
                .d("request.isSuccessful")
            // `manager` must already be set on RatingHelper, and a null result would throw here
            // because of `!!`.
            val flow: Task<Void> = ratingHelper.manager.launchReviewFlow(activity, reviewInfo!!)
            // The listener is empty, so whether the review flow finished or failed is ignored.
            flow.addOnCompleteListener { }
        } else {
            // There was some problem, log the error.
            Timber.tag("RatingHelper")
                .e(reviewFlow.exception)
        }
    }
}
