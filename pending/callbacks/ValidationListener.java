package callbacks;

import validation.ValidateResponse;

/**
 * ValidationListener provides a callback mechanism so other components can be
 * notified of validator setup and validation outcomes.
 */
public interface ValidationListener {

    // Called when the validator setup has completed.
    void onSetupCompleted(String errorMessage);

    // Called with the validation response.
    void onValidated(ValidateResponse response,String jwtToken);
}
