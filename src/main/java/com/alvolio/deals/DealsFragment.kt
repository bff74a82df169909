/*
 * Shows a list of deals and routes the user off this screen when the view model asks for a deep
 * link or a browser page. DealsViewModel emits three streams (deep link, browser URL, deal list),
 * which observeViewModel turns into navigation or a new adapter. Data is requested in onStart,
 * after onCreateView has inflated the binding and subscribed. Every exit, including the toolbar
 * home button, goes through requireActivity().onBackPressed(), which reaches the back callback
 * from onViewCreated that returns to MainActivity.
 */
package com.alvolio.deals

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.DealsBinding
import app.deals.DealsAdapter
import app.deals.DealsPage
import app.deals.DealsViewModel
import app.lifecycle.ScreenTracked
import app.ui.helpers.logException
import app.ui.helpers.showBrowserErrorDialog
import com.alvolio.common.deeplink.DeepLinkActivity
import com.alvolio.main.MainActivity
import com.alvolio.util.EventObserver
import logging.Logger
import java.util.ArrayList

class DealsFragment : Fragment(), ScreenTracked {
    private lateinit var binding: DealsBinding

    private var dealsAdapter: DealsAdapter? = null

    /**
     * Must be assigned before viewModel is first read in onCreateView, otherwise the lateinit
     * access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: DealsViewModel by viewModels { viewModelFactory }

    private fun observeViewModel() {
        viewModel.deepLink.observe(
            viewLifecycleOwner,
            EventObserver {
                processDeepLink(it)
            },
        )
        viewModel.openBrowser.observe(
            viewLifecycleOwner,
            EventObserver {
                showBrowserDeals(it)
                exit()
            },
        )
        viewModel.dealsList.observe(
            viewLifecycleOwner,
            EventObserver {
                setupDealsAdapter(it)
            },
        )
    }

    /**
     * The screen is left before the deep link starts; an empty string therefore only closes the
     * screen and opens nothing.
     */
    private fun processDeepLink(deeplink: String) {
        exit()
        val path = deeplink
        if (path.isNotEmpty()) {
            val pushSignIn =
                Intent(activity, DeepLinkActivity::class.java)
                    .addFlags(
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK,
                    )
            pushSignIn.action = Intent.ACTION_MAIN
            pushSignIn.data = Uri.parse(path)
            // Tags the launch so DeepLinkActivity can see it came from this screen.
            pushSignIn.putExtra("intent_extra_from", "DEALS_FEATURE")
            activity?.startActivity(pushSignIn)
        }
    }

    /**
     * Runs the back dispatcher, so the callback below clears the nav destination and reopens
     * MainActivity.
     */
    private fun exit() {
        requireActivity().onBackPressed()
    }

    /**
     * A new adapter replaces the old one on every list event; a null list is passed on unchanged.
     */
    private fun setupDealsAdapter(dealsArrayList: ArrayList<DealsPage>?) {
        dealsAdapter = DealsAdapter(dealsArrayList, viewModel)
        binding.dealsRecyclerView.adapter = dealsAdapter
    }

    private fun showBrowserDeals(deepLink: String) {
        // startActivity throws when no app can open the URI; the catch shows an error dialog and
        // logs it, and the observer still calls exit afterwards.
        try {
            if (deepLink.isNotEmpty()) {
                val webOrderIntent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(deepLink))
                startActivity(webOrderIntent)
            }
        } catch (exception: Exception) {
            val context = requireContext()
            context.showBrowserErrorDialog()
            exception.logException()
            Logger.tag("DEALS").error("DEALS problem starting browser %s", exception.message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DealsBinding.inflate(inflater, container, false)
        // Must follow inflation, since the list handler writes to binding; viewLifecycleOwner
        // detaches the observers when the view is destroyed.
        observeViewModel()
        viewModel.sendDealsScreenEvent()
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen requests the deals again.
        viewModel.displayDeals()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Back leaves this screen by returning to MainActivity
        activity?.onBackPressedDispatcher?.addCallback {
            viewModel.clearNavDestination()
            startActivity(
                Intent(requireContext(), MainActivity::class.java)
                    .addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP,
                    ),
            )
            requireActivity().finish()
        }
    }
}
