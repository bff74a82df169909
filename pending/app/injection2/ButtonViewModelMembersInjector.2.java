package app.injection2;

import draritia.ButtonViewModel;

import dagger.android.AndroidInjector;

public final class ButtonViewModelMembersInjector implements AndroidInjector {

    public final AppComponent component;

    public ButtonViewModelMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * homeController comes from the static AppComponent.provideHomeController, given this
     * component, not from a provider field.
     */
    @Override
    public final void inject(Object obj) {
        ((ButtonViewModel) obj).homeController = AppComponent.provideHomeController(this.component);
    }
}
