package custom.menu

import com.alvolio.custom.CustomBuilderActivity
import com.alvolio.webservice.ApiResource

/**
 * Closes the activity only on SUCCESS; any other status leaves it open.
 */
class FinishOnSuccessHandler(private val activity: CustomBuilderActivity) : (ApiResource<*>) -> Unit {
  override fun invoke(apiResource: ApiResource<*>) {
    if (apiResource.apiStatus == ApiResource.ApiStatus.SUCCESS) {
      activity.finish()
    }
  }
}
