/*
 * Registers a Play services API named "ActivityRecognition.API", whose builder creates the
 * connection, and exposes a client bound to that API with default options.
 */
package location;

import android.content.Context;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.b_2;

public final class ActivityRecognitionClient extends b_2 {
    public static final a_2 API;

    static {
        a_2.f_2 clientKey = new a_2.f_2<>();
        API = new a_2<>("ActivityRecognition.API", new ActivityRecognitionClientBuilder(), clientKey);
    }

    public ActivityRecognitionClient(Context context) {
        super(context, API, a_2.c.K, b_2.a_2.b);
    }
}
