/*
 * Shows at most one footer row, a nutrition disclaimer link, and only when the remote config
 * display settings call for it. The row is fully set up in onCreateViewHolder: its text becomes a
 * colored link to the country's nutrition URL, and a click posts a progress event to the view
 * model through NutritionClickListener. onBindViewHolder adds nothing to it.
 */
package app.menu

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBinding
import app.remoteconfig.RemoteConfigHelper
import app.storemenu.OnlineStoreMenuViewModel
import app.ui.helpers.toStringOrEmpty
import com.alvolio.R
import com.alvolio.util.AccessibilityUtil

class NutritionAdapter(
    val firebaseRemoteConfigHelper: RemoteConfigHelper,
    val viewModel: OnlineStoreMenuViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return if (firebaseRemoteConfigHelper.menuDisplaySettings.hasMenuNutritionDisclaimer) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as NutritionViewHolder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<SingleTextBinding>(
            layoutInflater,
            R.layout.list_item_footer_nutrition_disclaimer,
            parent,
            false
        )

        val disclaimerClickListener = NutritionClickListener(this)
        // The listener holds this adapter only to reach its viewModel.
        binding.textView.setOnClickListener(disclaimerClickListener)

        // The URL comes from the view model's remote config helper, not from the constructor's
        // helper.
        val nutritionUrl = viewModel.firebaseRemoteConfigHelper.getCountryConfigUrls().nutritionInfoUrl.toStringOrEmpty()
        AccessibilityUtil.setLinkTextWithColor(
            binding.textView,
            R.string.menu_nutrition,
            Uri.parse(nutritionUrl).toString(),
            R.color.reddish_orange
        )

        return NutritionViewHolder(binding)
    }
}
