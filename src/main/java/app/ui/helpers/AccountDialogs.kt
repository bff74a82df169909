package app.ui.helpers

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.alvolio.R

/** Tells the user that a password-reset e-mail is on its way (change-password and delete-account screens). */
fun Context.showPasswordResetDialog() =
    showAlertDialog(getString(R.string.chgpas_check_email_text), false, getString(R.string.chgpas_reset_password_header_android))

/** navigateIfPossible in the form that takes the controller as an argument, as the account screens call it. */
fun navigateIfPossible(navController: NavController, directions: NavDirections) = navController.navigateIfPossible(directions)
