package custom.menu

import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.json.CustomMenuImagesRequest
import com.alvolio.webservice.json.CustomMenuImagesResponse
import com.alvolio.webservice.json.CustomMenuPriceRequest
import com.alvolio.webservice.json.CustomMenuPriceResponse
import com.alvolio.webservice.json.CustomMenuRequest
import com.alvolio.webservice.json.CustomMenuResponse

/**
 * The custom menu calls: the menu, its crust and topping images, and the price of a built item.
 * Each one goes through the App Check step and the timeout of
 * [ApiCallManager.fetchApiDataWithAppCheckToken]; a timeout gives null.
 */
class CustomMenuRepository(
    private val apiCallManager: ApiCallManager,
    private val lceMobileService: LceMobileService,
) {

    suspend fun getCustomMenu(request: CustomMenuRequest): CustomMenuResponse? =
        apiCallManager.fetchApiDataWithAppCheckToken {
            lceMobileService.getCustomMenu(request)
        }

    suspend fun getCustomMenuImages(request: CustomMenuImagesRequest): CustomMenuImagesResponse? =
        apiCallManager.fetchApiDataWithAppCheckToken {
            lceMobileService.getCustomMenuImages(request)
        }

    suspend fun getCustomMenuPrice(request: CustomMenuPriceRequest): CustomMenuPriceResponse? =
        apiCallManager.fetchApiDataWithAppCheckToken {
            lceMobileService.getCustomMenuPrice(request)
        }
}
