/*
 * Source of ID tokens: a cached token that may be null, an asynchronous Task fetch, a reset, and a
 * deletion that can fail with IOException.
 */
package auth.token;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public interface IdTokenSource {
    @Nullable
    String getCachedToken();

    void reset();

    @NonNull
    Task<String> getTokenTask();

    void deleteToken() throws IOException;
}
