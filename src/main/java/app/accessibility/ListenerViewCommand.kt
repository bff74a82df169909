package app.accessibility

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.databinding.BaseStoreCardBinding
import com.alvolio.webservice.json.StoreInfo

/**
 * A custom accessibility action on a store card; kind 2 selects the card's store through the
 * binding's listener.
 */
class ListenerViewCommand(
    private val kind: Int,
    private val binding: BaseStoreCardBinding,
    private val storeInfo: StoreInfo,
) : AccessibilityViewCommand {
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        if (kind == 2) binding.storeActionListener?.onStoreSelected(storeInfo)
        return true
    }
}
