/*
 * Keys a file by its path, plus ':' and lastModified when includeTimestamp is set, so an edited
 * file gets a new key.
 */
package app.imagecache

import coil.request.Options as CartUtil
import java.io.File

class FileKeyGenerator(@JvmField val includeTimestamp: Boolean) : KeyGenerator<File> {
    override fun createKey(item: File, cartUtil: CartUtil): String {
        return if (includeTimestamp) item.path + ":" + item.lastModified() else item.path
    }
}
