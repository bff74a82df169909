/* Stand-in for the 3-D Secure SDK (Cardinal Mobile; not served by the registry), under the names the app calls. */
package n2;

import android.content.Context;

/** Outcome of a step-up challenge. */
public interface ValidationCallback {
    void onValidated(Context context, m2.e validateResponse, String serverJwt);
}
