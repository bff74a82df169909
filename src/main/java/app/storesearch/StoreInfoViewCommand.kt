package app.storesearch

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.databinding.BaseStoreCardBinding
import com.alvolio.webservice.json.StoreInfo

class StoreInfoViewCommand(val binding: BaseStoreCardBinding, val storeInfo: StoreInfo) : AccessibilityViewCommand {

  /**
   * Reports the action as handled even when no listener is bound.
   */
  public override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
    binding.storeActionListener?.onStoreSelected(this.storeInfo)
    return true
  }
}
