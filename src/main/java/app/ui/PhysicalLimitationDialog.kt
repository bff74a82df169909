/*
 * Dialog fragment that shows an information layout inside an AlertDialog. Email addresses in the
 * layout's info text are made into links, and the text is then passed to
 * StringUtil.replaceUrlSpansNoUnderline. The binding is rebuilt on each onCreateDialog, and the
 * fragment is the layout's viewModel.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import android.text.util.Linkify
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.databinding.DialogPhysicalLimitationInfoBinding
import com.alvolio.util.StringUtil

class PhysicalLimitationDialog : AppCompatDialogFragment() {

    private lateinit var binding: DialogPhysicalLimitationInfoBinding
    private lateinit var dialog: AlertDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogPhysicalLimitationInfoBinding.inflate(layoutInflater)

        // Lets layout expressions reach this fragment's members.
        binding.viewModel = this

        Linkify.addLinks(binding.info, Linkify.EMAIL_ADDRESSES)
        // Called after Linkify, so the link spans it just added are present for the helper.
        StringUtil.replaceUrlSpansNoUnderline(binding.info)

        val builder = AlertDialog.Builder(requireContext())
        dialog = builder.setView(binding.root).create()

        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }
}
