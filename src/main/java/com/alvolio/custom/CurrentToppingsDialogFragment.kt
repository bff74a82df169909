/*
 * Shows a dialog that cannot be cancelled, listing toppings passed in through the fragment
 * arguments, with a title and subtitle read from ToppingSelectionManager. While the fragment is
 * started, a local broadcast receiver handles five actions: four list actions that refresh the
 * rows and both messages, and "action_blink", which blinks the max view. Create the dialog through
 * newInstance so the toppings reach onCreateDialog. Closing it sends the button-state broadcast
 * with false and a split request.
 */
package com.alvolio.custom

import custom.menu.ToppingAdapter
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import collections.toSynchronizedList
import com.alvolio.util.startBlinkAnimation
import app.databinding.CurrentToppingsDialogBaseBinding as CurrentToppingsBinding

class CurrentToppingsDialogFragment : AppCompatDialogFragment() {

    private lateinit var binding: CurrentToppingsBinding

    /**
     * Reads binding, which is assigned only in onCreateDialog. Any exception during an update is
     * printed and the dialog is dismissed with state loss allowed, so a failed update closes the
     * dialog rather than escaping the receiver.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                when (intent.action) {
                    "list_max_enable",
                    "list_left_max_disable",
                    "list_right_max_disable",
                    "list_max_disable" -> {
                        // All four list actions share this path: redraw every row, then read both
                        // messages again so they match the new selection.
                        binding.toppingsList.adapter?.notifyDataSetChanged()

                        binding.setTitle(ToppingSelectionManager.getErrorMessage(context))
                        binding.setSubtitle(ToppingSelectionManager.getWarningMessage(context))
                    }

                    "action_blink" -> {
                        binding.customDialogMax.startBlinkAnimation()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = CurrentToppingsBinding.inflate(LayoutInflater.from(context))
        binding.currentToppings = this

        val message = ToppingSelectionManager.getErrorMessage(requireContext())
        binding.setTitle(message)

        // Blinks at creation only when an error title exists; later blinks come only from
        // "action_blink" broadcasts.
        if (!message.isNullOrEmpty()) {
            binding.customDialogMax.startBlinkAnimation()
        }

        binding.subtitle = ToppingSelectionManager.getWarningMessage(requireContext())

        val args = arguments
        // API 33 (TIRAMISU) and above use the typed getter; older versions use the untyped one.
        // Missing arguments or a missing key give null, which reaches the adapter unchanged.
        val toppings: ArrayList<NumericOption>? = if (args != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelableArrayList(extraToppings, NumericOption::class.java)
            } else {
                args.getParcelableArrayList(extraToppings)
            }
        } else {
            null
        }

        // Wraps the toppings as a synchronized list before the adapter gets them; a null list
        // stays null.
        binding.toppingsList.setAdapter(
            ToppingAdapter(
                toppings?.toSynchronizedList(), true,
                this
            )
        )

        // Back presses and touches outside do not close the dialog, so it ends only through an
        // explicit dismiss.
        val dialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setCancelable(false)
            .create()

        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    /**
     * The receiver registered in onStart is unregistered here and in onStop.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val manager = LocalBroadcastManager.getInstance(requireContext())
        // Runs on every dismissal, before the receiver is removed.
        ToppingSelectionManager.broadcastButtonStates(requireContext(), false)
        manager.sendBroadcast(Intent("com.alvolio.action_request_split"))
        manager.unregisterReceiver(receiver)
        super.onDismiss(dialog)
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        super.onStop()
    }

    override fun onStart() {
        // Registering here and removing in onStop limits broadcast handling to the started state;
        // each start registers again.
        super.onStart()

        val manager = LocalBroadcastManager.getInstance(requireContext())
        val filter = IntentFilter().apply {
            addAction("list_max_enable")
            addAction("list_max_disable")
            addAction("list_left_max_disable")
            addAction("list_right_max_disable")
            addAction("action_blink")
        }
        manager.registerReceiver(receiver, filter)
    }

    companion object Factory {
        private const val extraToppings = "extra_toppings"

        /**
         * Puts the toppings under the same private key that onCreateDialog reads back.
         */
        fun newInstance(toppings: ArrayList<NumericOption>) =
            CurrentToppingsDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(extraToppings, toppings)
                }
            }
    }
}

/** The dialog's name for the toppings it lists. */
typealias NumericOption = CustomTopping
