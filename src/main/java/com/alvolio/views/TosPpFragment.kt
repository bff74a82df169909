/*
 * The terms-of-service and privacy-policy acceptance screen. It inflates a data-bound layout,
 * passes itself and the injected AgreementTextProvider into the binding, and fills the two consent
 * texts with links whose URLs come from RemoteConfigHelper. The screen name is logged each time
 * the view is created. Continue starts disabled, and setContinueEnabled changes it; both the
 * checkbox callback and setLoading go through that method.
 */
package com.alvolio.views

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.alvolio.R
import com.alvolio.util.StringUtil
import com.alvolio.util.AgreementTextProvider
import app.databinding.FragmentTosPpBinding
import javax.inject.Inject
import app.lifecycle.ScreenTracked
import app.remoteconfig.RemoteConfigHelper

@StabilityInferred(parameters = 0)
class TosPpFragment : Fragment(), ScreenTracked {

    /**
     * onCreateView reads both injected fields, so injection must happen before the view is
     * created.
     */
    @Inject
    lateinit var tosPpHelper: AgreementTextProvider

    @Inject
    lateinit var firebaseRemoteConfigHelper: RemoteConfigHelper

    lateinit var binding: FragmentTosPpBinding

    /** Continue is enabled once both the terms and the privacy boxes are checked. */
    fun onCheckboxStateChanged(bothChecked: Boolean) = setContinueEnabled(bothChecked)

    /** Continue stays disabled while the screen is busy. */
    fun setLoading(loading: Boolean) = setContinueEnabled(!loading)

    fun setContinueEnabled(enable: Boolean) {
        with(binding) {
            // The text colour follows the enabled state: black when enabled, gray when disabled.
            // The colour is skipped when the fragment has no context.
            continueButton.isEnabled = enable

            if (enable) {
                context?.let { continueButton.setTextColor(ContextCompat.getColor(it, R.color.custom_black)) }
            } else {
                context?.let { continueButton.setTextColor(ContextCompat.getColor(it, R.color.custom_gray)) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val urls = firebaseRemoteConfigHelper.getCountryConfigUrls()
        tosPpHelper.firebaseAnalyticsUtil.logScreen("SCR_TOSPP")

        binding = DataBindingUtil.inflate<FragmentTosPpBinding>(
            inflater,
            R.layout.fragment_tos_pp,
            container,
            false
        ).apply {
            // The outer binding and the nested tosPpBinding both receive this fragment, and the
            // outer binding also receives the text helper.
            fragment = this@TosPpFragment
            val fragmentTosPpBinding = this
            tosPpBinding.apply {
                tosPpFragment = this@TosPpFragment

                fragmentTosPpBinding.tosPpHelper = this@TosPpFragment.tosPpHelper
                // The string resources hold HTML with URL placeholders. The terms text takes one
                // URL, and the privacy text takes the general and the California policy URLs.
                tosText.text = StringUtil.fromHtmlOrEmpty(
                    getString(
                        R.string.tospp_have_read_tos_android,
                        urls.termsOfService
                    )
                )
                // LinkMovementMethod makes the HTML anchors respond to taps.
                tosText.movementMethod = LinkMovementMethod.getInstance()
                ppText.text = StringUtil.fromHtmlOrEmpty(
                    getString(
                        R.string.tospp_have_read_pp_android,
                        urls.privacyPolicy,
                        urls.privacyPolicyCalifornia
                    )
                )

                ppText.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        // This must follow the inflation because setContinueEnabled reads binding, which is
        // lateinit and would throw before it is assigned.
        setContinueEnabled(false)
        binding.continueButton.text = getString(R.string.generic_continue)

        return binding.root
    }
}
