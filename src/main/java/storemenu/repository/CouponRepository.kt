package storemenu.repository

import app.remoteconfig.RemoteConfigHelper
import com.alvolio.data.Store

/**
 * The remote settings and the chosen store that decide which menu a store gets.
 */
class CouponRepository(val remoteConfigHelper: RemoteConfigHelper, val store: Store)
