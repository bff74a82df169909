/*
 * Keys a Uri by its string form. android.resource Uris also get the night-mode bits appended, so
 * the day and night variants of one resource get distinct keys, for example -32 in night mode and
 * -16 in day mode.
 */
package app.imagecache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options as CartUtil

class UriKeyGenerator : KeyGenerator<Uri> {
    override fun createKey(item: Uri, cartUtil: CartUtil): String {
        return if (ContentResolver.SCHEME_ANDROID_RESOURCE == item.scheme) {
            val tag: String = java.lang.String.valueOf(item)
            val configuration: Configuration = cartUtil.context.resources.configuration
            tag + "-" + (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            item.toString()
        }
    }
}
