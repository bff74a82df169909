/*
 * Key of three values; data class equality compares all of them.
 */
package app.cache2

import app.cache.Callback
import app.cache.Snapshot

internal data class ResourceKey(
    val accountId: Snapshot,
    val name: String?,
    val type: Callback,
) : DeviceHelper()
