/* Stand-in for Firebase App Check's component registrar (not served by the registry): lets FirebaseApp.get(FirebaseAppCheck.class) hand out the one instance. */
package com.google.firebase.appcheck;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import java.util.Collections;
import java.util.List;

public final class FirebaseAppCheckRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(FirebaseAppCheck.class).factory(container -> FirebaseAppCheck.getInstance()).build());
    }
}
