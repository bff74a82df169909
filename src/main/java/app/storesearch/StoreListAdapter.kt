/*
 * Binds StoreInfo entries to card rows. Each bind title-cases the address, formats the distance in
 * km or miles from the country config, toggles the phone icon and adds accessibility actions to
 * the card. storeList must be set before the RecyclerView reads the item count.
 */
package app.storesearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.ListenerViewCommand
import app.config.PhoneNumberFilter
import app.country.CountryConfig
import app.databinding.ListItemStoreSearchBinding
import app.ui.helpers.hideView
import app.ui.helpers.showView
import app.ui.helpers.titleCase
import com.alvolio.R
import com.alvolio.util.ResourceUtil
import com.alvolio.util.isValidPhoneNumber
import com.alvolio.webservice.json.StoreInfo
import java.util.Locale
import logging.Logger

class StoreListAdapter(
    private val countryConfig: CountryConfig,
    private val listener: StoreSelectionListener?,
    private val resourceUtil: ResourceUtil,
    private val phoneNumberUtilWrapper: PhoneNumberFilter
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the adapter is attached, because getItemCount reads it and an unset
     * lateinit throws.
     */
    lateinit var storeList: List<StoreInfo>
    var showStoreName = false

    init {
        // Item ids are the positions (see getItemId), so an id follows a slot rather than a store.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemStoreSearchBinding.inflate(inflater, parent, false)
        binding.listener = listener
        val viewHolder = StoreViewHolder(binding)

        val padding = binding.root.resources.getDimensionPixelSize(R.dimen.margin_card)
        viewHolder.itemView.setPadding(padding, padding, padding, padding)
        return viewHolder
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val holder = viewHolder as StoreViewHolder
        val s = storeList[position]
        val a = s.storeAddress

        // Title-cases the address fields in place, so the StoreInfo objects in storeList
        // themselves change, not only the text shown.
        a.address1 = a.address1?.titleCase()
        a.city = a.city?.titleCase()

        val binding = holder.binding

        binding.storeInfo = s
        binding.storeSelectionListener = listener
        // The name shows only when the flag is on and storeName is non-null and non-empty.
        binding.showStoreName =
            if (showStoreName) s.storeName?.isNotEmpty() == true else false
        // The distance is taken as miles; for example 2.5 shows as "4.0 km" (2.5 × 1.609344 =
        // 4.02) under metric and as "2.5 mi" otherwise.
        binding.distance = if (countryConfig.isMetric) {
            // [Metric] Transform miles to kilometres
            "${String.format(Locale.getDefault(), "%.1f km", s.distance * 1.609344)}"
        } else {
            String.format(Locale.getDefault(), "%.1f mi", s.distance)
        }

        val phone = s.phoneNumber
        // This check comes first, so an excluded number hides the icon even when it would pass
        // isValidPhoneNumber.
        if (phoneNumberUtilWrapper.isExcludedPhoneNumber(phone)) {
            binding.phoneImageView.hideView()
            Logger.tag("EXCLUDED PHONE NUMBER").log(s.phoneNumber)
        } else if (isValidPhoneNumber(s.phoneNumber)) {
            binding.phoneImageView.showView()
        } else {
            binding.phoneImageView.hideView()
        }

        // Accessibility
        val announcement = resourceUtil.getContextString(R.string.stsrch_ada_call_store)
        // Two custom accessibility actions, labelled with the call-store and select-this-store
        // strings, give screen readers direct handlers that each receive this row's binding and
        // StoreInfo.
        ViewCompat.addAccessibilityAction(
            binding.card,
            announcement,
            StoreInfoViewCommand(binding, s)
        )
        ViewCompat.addAccessibilityAction(
            binding.card,
            resourceUtil.getContextString(R.string.stsrch_ada_select_this_store),
            ListenerViewCommand(2, binding, s)
        )
    }

    override fun getItemCount(): Int = storeList.size
    override fun getItemId(position: Int) = position.toLong()

    class StoreViewHolder(val binding: ListItemStoreSearchBinding) :
        RecyclerView.ViewHolder(binding.root)
}
