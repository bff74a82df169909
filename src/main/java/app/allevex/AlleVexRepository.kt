package app.allevex

import com.alvolio.allevex.AddAlleVexRequest
import com.alvolio.allevex.GetAlleVexRequest
import com.alvolio.allevex.GetAlleVexResponse
import com.alvolio.allevex.RemoveFavoriteOrderRequest
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.RequestHeaderProvider
import com.alvolio.webservice.json.PreviousOrderRequest
import com.alvolio.webservice.json.PreviousOrderResponse

/**
 * The favourite-order calls. Each one goes through the App Check step and the timeout of
 * [ApiCallManager.fetchApiDataWithAppCheckToken]; a timeout gives null.
 */
class AlleVexRepository(
    private val apiCallManager: ApiCallManager,
    private val lceMobileService: LceMobileService,
    private val requestHeaderBuilder: RequestHeaderProvider
) {

    suspend fun addAlleVex(request: AddAlleVexRequest): LceResponse? =
        apiCallManager.fetchApiDataWithAppCheckToken {
            lceMobileService.addFavoriteOrder(requestHeaderBuilder.getRequestHeader(), request)
        }

    suspend fun getAlleVex(request: GetAlleVexRequest): GetAlleVexResponse? =
        apiCallManager.fetchApiDataWithAppCheckToken {
            lceMobileService.getFavoriteOrder(requestHeaderBuilder.getRequestHeader(), request)
        }

    suspend fun getPreviousOrder(request: PreviousOrderRequest): PreviousOrderResponse? =
        apiCallManager.fetchApiDataWithAppCheckToken {
            lceMobileService.getPreviousOrderForAccount(request)
        }

    suspend fun deleteFavoriteOrder(request: RemoveFavoriteOrderRequest): LceResponse? =
        apiCallManager.fetchApiDataWithAppCheckToken {
            lceMobileService.deleteFavoriteOrder(requestHeaderBuilder.getRequestHeader(), request)
        }
}
