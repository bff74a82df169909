/*
 * Returns a new ButtonViewModelMembersInjector built from the AppComponent for any non-null
 * ButtonViewModel. Other types fail the cast and null fails getClass() before anything is created.
 */
package app.injection2;

import draritia.ButtonViewModel;

import dagger.android.AndroidInjector;

public final class ButtonViewModelInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public ButtonViewModelInjectorFactory(AppComponent appComponent, MainActivitySubcomponent subcomponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((ButtonViewModel) obj).getClass();
        return new ButtonViewModelMembersInjector(component);
    }
}
