/* Stand-in for the 3-D Secure SDK (Cardinal Mobile; not served by the registry), under the names the app calls. */
package n2;

/** Outcome of init: a session, or a validation that failed. */
public interface a_2 {
    void onSetupCompleted(String consumerSessionId);

    void onValidated(m2.e validateResponse, String serverJwt);
}
