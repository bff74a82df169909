package app.storesearch

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.databinding.BaseStoreCardBinding
import com.alvolio.util.PhoneUtils
import com.alvolio.webservice.json.StoreInfo

class StoreInfoViewCommand(val binding: BaseStoreCardBinding, val storeInfo: StoreInfo) : AccessibilityViewCommand {

  /**
   * Dials the card's store (nothing when it has no number) and reports the action as handled.
   */
  public override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
    PhoneUtils.dialPhone(view.context, this.storeInfo.phoneNumber)
    return true
  }
}
