/*
 * Shows the delivery provider choices that remote config supplies, bound to GaldeRaViewModel
 * through data binding. When the view is created, it pushes the provider list into the view model,
 * then observes three one-shot events. A close event just closes the fragment. A done event also
 * posts a CloseEvent on EventBus. A URL event opens a browser and then closes. Back presses also
 * close the fragment. The navigation drawer is locked closed while the fragment is resumed and
 * unlocked again on pause.
 */
package app.galdera

import org.greenrobot.eventbus.EventBus
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentGaldeRaBinding
import events.CloseEvent
import app.lifecycle.ScreenTracked
import app.ui.helpers.logException
import app.ui.helpers.showBrowserErrorDialog
import com.alvolio.R
import com.alvolio.main.MainActivity
import com.alvolio.util.EventObserver
import com.alvolio.util.FragmentTransactionUtil
import com.alvolio.util.UiUtils
import javax.inject.Inject

class GaldeRaFragment : Fragment(), ScreenTracked {

  companion object {
    const val FLAG = 0
  }

  /* === Dependencies === */

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /* === Properties === */

  val viewModel: GaldeRaViewModel by viewModels { viewModelFactory }
  lateinit var binding: FragmentGaldeRaBinding

  /* === Fragment Lifecycle Overrides === */

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    // bind layout
    binding = FragmentGaldeRaBinding.inflate(inflater, container, false)
    // Without a lifecycle owner, LiveData bound in the layout would not update the views.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = viewModel

    // configure toolbar
    with(binding.layoutToolbar) {
      (activity as AppCompatActivity).setSupportActionBar(transparentToolbar)
      val supportActionBar = (activity as AppCompatActivity).supportActionBar
      supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_clear_black)
      UiUtils.configureActionBar(supportActionBar)
    }

    // get the delivery providers off Remote Config
    val providers = viewModel.remoteConfigHelper
      .getDeliveryProviderOptions()
      ?.deliveryRedirectUrlList
      .let  {
        // A missing config or a null or empty list becomes an empty list, so galdeRa is never null
        // after the view is created.
        if (it.isNullOrEmpty()) emptyList() else it
      }
    viewModel.galdeRa = providers

    // wire up events
    viewModel.closeFragmentData.observe(viewLifecycleOwner, EventObserver {
      closeFragment()
    })
    viewModel.doneData.observe(viewLifecycleOwner, EventObserver {
      // A done event carrying false is consumed but ignored.
      if (it) {
        EventBus.getDefault().post(CloseEvent())
        closeFragment()
      }
    })
    viewModel.urlData.observe(viewLifecycleOwner, EventObserver { url ->
      try {
        // If no app can handle the URL, the fragment stays open and an error dialog is shown
        // instead.
        requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        closeFragment()
      } catch (e: ActivityNotFoundException) {
        logException(e)
        showBrowserErrorDialog(requireContext())
      }
    })

    val backPressCallback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        closeFragment()
      }
    }

    // Registering with viewLifecycleOwner removes the callback when the view is destroyed. While
    // the view exists, the callback overrides the activity's default back handling.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

    return binding.root
  }

  override fun onPause() {
    super.onPause()

    if (activity is MainActivity) {
      (activity as MainActivity).binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }
  }

  override fun onResume() {
    super.onResume()

    if (activity is MainActivity) {
      (activity as MainActivity).binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }
  }

  /* === Local Methods === */

  fun closeFragment() {
    // When other activities sit beneath this one, the whole task is finished. The fragment is
    // still removed afterwards in both cases.
    if (!requireActivity().isTaskRoot) {
      requireActivity().finishAndRemoveTask()
    }
    FragmentTransactionUtil.removeFragment(requireActivity(), this, true)
  }

}
