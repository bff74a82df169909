/*
 * Closes the dialog on any button click: the button index is ignored and the DialogInterface is
 * dismissed.
 */
package app.account;

import android.content.DialogInterface;

import com.alvolio.account.SecurityFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = SecurityFragment.defaultIndex;
        dialogInterface.dismiss();
    }
}
