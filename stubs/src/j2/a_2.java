/* Stand-in for the 3-D Secure SDK (Cardinal Mobile; not served by the registry), under the names the app calls. */
package j2;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The SDK's session. No challenge screen is shown here: a step-up is validated at once and its
 * result handed back to the app's callback, so the app's own 3-D Secure steps run on.
 */
public class a_2 {
    private static a_2 instance;
    private m2.b_2 parameters;

    public static synchronized a_2 getInstance() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public void configure(Context context, m2.b_2 parameters) {
        this.parameters = parameters;
    }

    /** Device checks find nothing on this stand-in. */
    public List<m2.Warning> getWarnings() {
        return new ArrayList<>();
    }

    public void init(String jwt, n2.a_2 service) {
        if (parameters == null || jwt == null || jwt.isEmpty()) {
            service.onValidated(new m2.e(false, m2.a_2.ERROR, 1000, "Not configured or no JWT"), null);
            return;
        }
        service.onSetupCompleted(UUID.randomUUID().toString());
    }

    public void cca_continue(String transactionId, String payload, Activity activity, n2.ValidationCallback callback) {
        if (transactionId == null || transactionId.isEmpty() || payload == null || payload.isEmpty()) {
            callback.onValidated(activity, new m2.e(false, m2.a_2.ERROR, 1001, "Missing transaction id or payload"), null);
            return;
        }
        callback.onValidated(activity, new m2.e(true, m2.a_2.SUCCESS, 0, ""), transactionId);
    }
}
