package app.injection2;

import draritia.DrariTiaFragment;

import dagger.android.AndroidInjector;

public final class HomeInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    /**
     * Kept so the members injector can give DrariTiaFragment a child injector from this
     * activity's graph.
     */
    public final MainActivitySubcomponent mainActivitySubcomponent;

    public HomeInjectorFactory(AppComponent appComponent, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    /**
     * Rejects seeds that are not a DrariTiaFragment. Both graphs are passed through unchanged.
     */
    @Override
    public final AndroidInjector create(Object seedInstance) {
        ((DrariTiaFragment) seedInstance).getClass();
        return new DrariTiaFragmentMembersInjector(this.appComponent, this.mainActivitySubcomponent);
    }
}
