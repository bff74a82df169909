/*
 * Text watcher that copies the trimmed text into the view model's firstName on every change. The
 * before and after callbacks do nothing.
 */
package app.account

import android.text.Editable
import android.text.TextWatcher
import com.alvolio.account.UpdateFragment

class UpdateTextWatcher(private val fragment: UpdateFragment) : TextWatcher {
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		fragment.viewModel.firstName = s.toString().trim()
	}
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
	override fun afterTextChanged(s: Editable?) {}
}
