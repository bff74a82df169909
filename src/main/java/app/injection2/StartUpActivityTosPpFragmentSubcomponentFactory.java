/*
 * Creates the injector for a TosPpFragment. It returns a TosPpFragmentMembersInjector, which fills
 * tosPpHelper and firebaseRemoteConfigHelper from the app component.
 */
package app.injection2;

import com.alvolio.views.TosPpFragment;
import dagger.android.AndroidInjector;

public final class StartUpActivityTosPpFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public StartUpActivityTosPpFragmentSubcomponentFactory(AppComponent appComponent, StartUpActivityComponent startUpActivityComponent) {
        this.appComponent = appComponent;
    }

    /**
     * The cast and getClass reject a wrong type with ClassCastException and null with
     * NullPointerException before the injector is constructed.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((TosPpFragment) obj).getClass();
        return new TosPpFragmentMembersInjector(this.appComponent);
    }
}
