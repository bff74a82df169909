/*
 * Fragment for API 33 and up that asks for the notification permission. It inflates its binding
 * and passes itself in as the binding's viewModel, so the layout can call its public methods.
 * Requesting goes through the permission launcher. Skipping, or any permission result, leads to
 * proceedAfterPermission, which refreshes the deals flag and removes this fragment.
 */
package draritia

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.alvolio.main.MainActivity
import com.alvolio.util.FragmentTransactionUtil
import app.databinding.FragmentNotificationPermissionsBinding
import app.device.NotificationHelper
import javax.inject.Inject
import app.lifecycle.ScreenTracked

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
class ButtonViewModel : Fragment(), ScreenTracked {

    @Inject
    lateinit var presenter: NotificationHelper

    /**
     * Registered as a property initializer, so it exists before the fragment is created, which
     * registerForActivityResult requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), ::requestPermissionResult
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentNotificationPermissionsBinding.inflate(inflater, container, false)
        binding.viewModel = this
        return binding.root
    }

    fun requestPermission() {
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * The grant result is not checked: a grant and a denial both continue the same way.
     */
    private fun requestPermissionResult(result: Boolean) {
        proceedAfterPermission()
    }

    fun skipPermission() {
        proceedAfterPermission()
    }

    // The names the notification permission binding uses.
    val requestPermissionLauncher get() = permissionLauncher

    fun proceed() = proceedAfterPermission()

    fun proceedAfterPermission() {
        // The host must be a MainActivity; any other host makes the cast throw.
        val mainActivity = (activity as MainActivity)
        // Passes the feature's current value from hasDealsFeature back into updateHasDeals.
        mainActivity.mainViewModel.updateHasDeals(mainActivity.mainViewModel.hasDealsFeature())
        FragmentTransactionUtil.removeFragment(requireActivity(), this, false)
    }
}
