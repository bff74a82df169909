/*
 * Builds, on each get() call, an LceViewModelFactory from a Map when index is 0 and an
 * AddressFormatter from a ResourceUtil for any other index, both read from the single stored
 * provider.
 */
package app.factory;

import com.alvolio.util.AddressFormatter;

import com.alvolio.util.ResourceUtil;

import java.util.Map;

public final class UtilProvider implements dagger.internal.Factory {
    public final int index;
    /**
     * The provider must yield the type that matches index, or the cast in get() throws
     * ClassCastException.
     */
    public final javax.inject.Provider dependency;

    // Constructor
    public UtilProvider(javax.inject.Provider dependency, int index) {
        super();
        this.index = index;
        this.dependency = dependency;
    }

    // Virtual methods
    @Override
    public final Object get() {
        Object object0;
        if (this.index == 0) {
            Map localizedMenusRepository = (Map) this.dependency.get();
            object0 = new LceViewModelFactory(localizedMenusRepository);
            return object0;
        }
        ResourceUtil resourceUtil = (ResourceUtil) this.dependency.get();
        object0 = new AddressFormatter(resourceUtil);
        return object0;
    }
}
