package app.cache

import com.airbnb.lottie.network.LottieNetworkCacheProvider

/**
 * The folder that downloaded animations are cached in, handed to Lottie's network cache.
 */
interface CacheDirProvider : LottieNetworkCacheProvider
