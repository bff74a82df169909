/*
 * Injects a ButtonViewModel by setting its presenter to whatever
 * AppComponent.provideHomeController returns for the held app component. Any other object type
 * fails the cast.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import draritia.ButtonViewModel;

public final class ButtonViewModelMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public ButtonViewModelMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ((ButtonViewModel) obj).presenter = AppComponent.provideHomeController(this.appComponent);
    }
}
