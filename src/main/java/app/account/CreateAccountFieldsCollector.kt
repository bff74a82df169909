/*
 * When invoked with true, copies trimmed form input from the fragment's binding into its
 * create-account view model. When invoked with false, it does nothing.
 */
package app.account

import com.alvolio.account.CreateAccountFragment
import app.ui.helpers.getNormalizedText

class CreateAccountFieldsCollector(
    private val fragment: CreateAccountFragment
) : (Boolean) -> Unit {
    override fun invoke(shouldCollect: Boolean) {
        if (shouldCollect) {
            CreateAccountFragment.DEFAULT_INT
            val viewModel = fragment.createAccountViewModel
            // First name, last name and password are read only when progressive registration is
            // off. Email and phone below are collected in both cases.
            if (!viewModel.isProgressiveRegistrationEnabled()) {
                val binding = fragment.binding
                viewModel.firstName = binding.customEditText1.text.toString().trim()
                viewModel.lastName = binding.customEditText2.text.toString().trim()
                viewModel.password = binding.editText2.text.toString().trim()
            }
            val binding = fragment.binding
            // Email is normalised by getNormalizedText before trimming, unlike the other fields,
            // which use the raw text.
            viewModel.email = binding.editText1.getNormalizedText().trim()
            viewModel.phone = binding.editText3.text.toString().trim()
        }
    }
}
