package app.http

class ContentTypeLazyInit(
    private val cache: CacheEntry
) : Function0<rg.x_2?> {

    /**
     * When the header lookup returns null, contentType is null and nothing is parsed.
     */
    override fun invoke(): rg.x_2? {
        return cache.responseHeaders.c("Content-Type")
            ?.run { rg.x_2.a_2.b(this) }
    }


}
