/*
 * A callback for a SearchEasterEgg: its URL is checked against an http(s) pattern and, on a full
 * match, opened with an explicit intent to VideoPlayerActivity or with a generic VIEW intent.
 */
package app.storesearch

import android.content.Intent
import android.net.Uri
import com.alvolio.common.VideoPlayerActivity
import com.alvolio.search.StoreSearchFragment
import java.util.regex.Pattern

/**
 * Opens a valid web link either in the in-app video player or in an external viewer
 */
internal class MediaLinkClickHandler(private val fragment: StoreSearchFragment) :
    (SearchEasterEgg?) -> Unit {
    override fun invoke(easterEgg: SearchEasterEgg?) {
        // A null egg or a null URL ends the call with no action.
        easterEgg?.url?.let {
            // Only well-formed http(s) links are opened
            if (it.isNotEmpty() &&
                Pattern.compile("https?://(www\\.)?[-a-zA-Z0-9@:%._+~#=]{2,256}\\.[a-z]{2,4}\\b([-a-zA-Z0-9@:%_+.~#?&/=]*)")
                    .matcher(it).matches()
            ) {
                // openInApp must be exactly true to use the in-app player; false and null both
                // take the external VIEW intent.
                if (easterEgg.openInApp == true) {
                    val intent = Intent(
                        fragment.requireContext(),
                        VideoPlayerActivity::class.java
                    )
                    intent.data = Uri.parse(it)
                    fragment.startActivity(intent)
                } else {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW
                        ).setData(Uri.parse(it))
                    )
                }
            }
        }
    }
}
