/*
 * Ignores its argument: each call logs the reorder tap event, then starts the reorder in the view
 * model.
 */
package draritia

import android.os.Bundle
import com.alvolio.main.MainActivity

class ReorderClickHandler internal constructor(
  private val activity: MainActivity
) : Function1<Boolean, Unit> {

  override fun invoke(it: Boolean) {
    activity.mainViewModel.firebaseAnalyticsUtil.logAnalyticEvent("tap_HOME_Reorder", Bundle())
    activity.mainViewModel.startReorder()
  }
}
