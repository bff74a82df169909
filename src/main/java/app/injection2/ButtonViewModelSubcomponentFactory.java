/*
 * Dagger Android factory that accepts only a non-null ButtonViewModel and returns a new
 * ButtonViewModelMembersInjector for the app component.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import java.util.Objects;
import draritia.ButtonViewModel;

public final class ButtonViewModelSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ButtonViewModelSubcomponentFactory(AppComponent appComponent, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException on a wrong type, and requireNonNull throws on null,
        // before any injector is built.
        Objects.requireNonNull((ButtonViewModel) obj);
        return new ButtonViewModelMembersInjector(this.appComponent);
    }
}
