/*
 * Sets a FeedbackHelpFragment's viewModelFactory from a get() on the application component's
 * resourceProvider at injection time; other types fail the cast.
 */
package app.injection2;

import com.alvolio.settings.FeedbackHelpFragment;

import dagger.android.AndroidInjector;

public final class FeedbackHelpInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public FeedbackHelpInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        ((FeedbackHelpFragment) instance).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
