package draritia

import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

import android.os.Build
import com.alvolio.main.MainViewModel
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.LoginRequest
import com.alvolio.webservice.json.AccountResponse
import app.ui.helpers.toStringOrEmpty
import app.account.LoginFailureTracker
import app.config.DeviceInfo

/**
 * Requests the AccountResponse and handles success, handles failure.
 */
class LoginUserTask(
  private val viewModel: MainViewModel,
  private val account: Account,
) : suspend () -> Unit {
  override suspend fun invoke() {
    val repository = viewModel.accountRepository
    try {
      // The request is built from viewModel.account, but the password passed to
      // handleLoginResponse comes from the constructor's account.
      val loginRequest: LoginRequest? = viewModel.account?.run {
        LoginRequest(
          emailAddress,
          password.toStringOrEmpty(),
          deviceOSVersion = Build.VERSION.RELEASE.trim(),
          deviceManufacturer = DeviceInfo.manufacturer,
          deviceModel = DeviceInfo.model,
          sessionId = viewModel.sharedPreferencesHelper.readString(
            "session_id",
            "",
          ),
          deviceId = viewModel.getDeviceUUId(),
        )
      }

      // A null viewModel.account leaves the request null, so this throws and the catch handles it
      // as a failed login.
      val accountResponse: AccountResponse? = repository.loginUser(loginRequest!!)
      accountResponse?.let {
        viewModel.handleLoginResponse(
          account.password.toStringOrEmpty(),
          accountResponse,
        )
      } ?: viewModel.loginAnalytics.logLoginFailure(androidErrorCode = "API timed out or response was null")
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      // On any other exception the handler still runs, with an empty password and no response, and the
      // exception's class name is logged.
      Timber.w(e)
      viewModel.handleLoginResponse("", null)
      viewModel.loginAnalytics.logLoginFailure(androidErrorCode = e.javaClass.simpleName)
    }
  }
}

/** The biometric prompt's name for the same login (ShowBiometricPromptCoroutine). */
typealias LoginAccountCoroutine = LoginUserTask
