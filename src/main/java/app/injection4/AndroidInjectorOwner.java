package app.injection4;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Implemented by objects that hand out a Dagger AndroidInjector typed for Object; AndroidInjection
 * finds the injector of an activity or fragment through it.
 */
public interface AndroidInjectorOwner extends HasAndroidInjector {
    AndroidInjector<Object> androidInjector();
}
