package app.injection2;

import orderhistory.PastOrdersFragment;

import dagger.android.AndroidInjector;

public final class PastOrdersFragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public PastOrdersFragmentInjectorFactory(AppComponent appComponent, ActivityInjectorComponent subcomponent) {
        this.component = appComponent;
    }

    /**
     * Returns a new PastOrdersFragmentMembersInjector per accepted fragment; null or other types
     * throw at the cast.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((PastOrdersFragment) obj).getClass();
        return new PastOrdersFragmentMembersInjector(component);
    }
}
