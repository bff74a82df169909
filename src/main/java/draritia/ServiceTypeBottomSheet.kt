package draritia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.DeliveryPickupBinding
import app.lifecycle.ScreenTracked
import com.alvolio.R
import com.alvolio.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * The sheet where the user picks pickup or delivery; the choice moves on through the sheet's own
 * StoreSelectionViewModel (the activity's events go to the activity) and the sheet closes after
 * each navigation event.
 */
class ServiceTypeBottomSheet : BottomSheetDialogFragment(), ScreenTracked {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: StoreSelectionViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DeliveryPickupBinding =
            DataBindingUtil.inflate(inflater, R.layout.include_service_type_buttons, container, false)
        binding.setItem(viewModel)
        viewModel.storeStateView.observe(viewLifecycleOwner, EventObserver(NavEventHandler(this)))
        return binding.root
    }
}
