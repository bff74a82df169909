package callbacks;

import m2.e;

/**
 * ValidationListener provides a callback mechanism so other components can be
 * notified of validator setup and validation outcomes.
 */
public interface ValidationListener {

    // Called when the validator setup has completed.
    void onSetupCompleted(String errorMessage);

    // Called with the validation response.
    void onValidated(e response,String jwtToken);
}
