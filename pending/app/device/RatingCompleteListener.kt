package app.device

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import e6.Task
import e6.e
import timber.log.Timber

class RatingCompleteListener(
    private val ratingHelper: RatingHelper,
    private val activity: Activity,
) : e<Any> {

    override fun onComplete(reviewFlow: Task<Any>) {
        if (reviewFlow.q()) {
            // We got the ReviewInfo object
            val reviewInfo = reviewFlow.m() as ReviewInfo?
            Timber.tag("RatingHelper")
                .d("request.isSuccessful")
            // Assumes a successful task carries a non-null ReviewInfo; a null result throws here.
            val flow: Task<Void> = ratingHelper.manager.a(activity, reviewInfo!!)
            flow.b { }
        } else {
            // There was some problem, log the error.
            Timber.tag("RatingHelper")
                .e(reviewFlow.l())
        }
    }
}
