package app.http

class CacheControlLazyInit(
    private val cache: CacheEntry
) : Function0<rg.d> {
    /**
     * Runs once, on the first read of cacheControl, using responseHeaders.
     */
    override fun invoke(): rg.d {
        return rg.d.b_2.a(cache.responseHeaders)
    }

}
