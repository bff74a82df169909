/*
 * Shows an order's QR code image at full screen brightness while the fragment is resumed. The
 * caller sets order, and optionally suppressDrawerToggle, before the view is created. onCreateView
 * copies order into the view model, adjusts the drawer or Up indicator, and decodes the image. The
 * activity window is captured there so that onResume can force maximum brightness and onPause can
 * return brightness to the system setting. The window is released in onDestroy.
 */
package orderhistory

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.IconTextBinding
import app.lifecycle.ScreenTracked
import com.alvolio.R
import com.alvolio.main.MainActivity
import com.alvolio.webservice.json.Order
import javax.inject.Inject

class QrCodeFragment : Fragment(), ScreenTracked {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: QrCodeViewModel by viewModels { viewModelFactory }
    private lateinit var binding: IconTextBinding

    private var window: Window? = null
    var order: Order? = null
    var suppressDrawerToggle: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IconTextBinding.inflate(inflater, container, false).apply {
            viewModel = this@QrCodeFragment.viewModel
        }

        viewModel.order = order

        window = activity?.window

        // With entries on the back stack, the drawer icon is replaced by a close icon acting as
        // Up; at the root, the drawer icon is shown again. Setting suppressDrawerToggle skips
        // both.
        if (!suppressDrawerToggle && activity is MainActivity) {
            val drawerToggle = (activity as MainActivity).drawerToggle

            if (parentFragmentManager.backStackEntryCount > 0) {
                drawerToggle.isDrawerIndicatorEnabled = false
                (activity as AppCompatActivity).supportActionBar?.let {
                    it.setDisplayHomeAsUpEnabled(true)
                    it.setHomeAsUpIndicator(R.drawable.ic_close_white)
                }
            } else {
                drawerToggle.isDrawerIndicatorEnabled = true
            }
        }

        // The QR code arrives as a Base64-encoded image
        val qrCodeImageData = viewModel.order?.qrCodeImageData
        // Null or empty data leaves the image view unchanged, and so do bytes that BitmapFactory
        // cannot decode, since that also yields a null bitmap.
        val bitmap: Bitmap? = if (!qrCodeImageData.isNullOrEmpty()) {
            val bytes = Base64.decode(qrCodeImageData, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } else {
            null
        }
        bitmap?.let { binding.imageView.setImageBitmap(it) }
        return binding.root
    }

    override fun onDestroy() {
        window = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        setScreenBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
    }

    override fun onResume() {
        super.onResume()
        setScreenBrightness(1.0f)
    }

    private fun setScreenBrightness(screenBrightness: Float) {
        val attributes = window?.attributes
        // Returning early on an equal value avoids reapplying the layout params. The reassignment
        // below is what pushes a change to the window, and a null window makes the whole call do
        // nothing.
        if (attributes?.screenBrightness == screenBrightness) {
            return
        }
        attributes?.screenBrightness = screenBrightness
        window?.attributes = attributes
    }
}
