package app.injection4;

import dagger.android.AndroidInjector;

/**
 * Implemented by objects that hand out a Dagger AndroidInjector typed for Object.
 */
public interface AndroidInjectorOwner {
    AndroidInjector<Object> androidInjector();
}
