/*
 * Turns a PastOrdersFragment into a new PastOrdersFragmentMembersInjector that reads from the
 * AppComponent. The cast and getClass() reject other types and null before the injector is
 * created.
 */
package app.injection2;

import orderhistory.PastOrdersFragment;

import dagger.android.AndroidInjector;

public final class AppActivityInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public AppActivityInjectorFactory(AppComponent appComponent, ActivitySubcomponent subcomponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((PastOrdersFragment) obj).getClass();
        return new PastOrdersFragmentMembersInjector(component);
    }
}
