/*
 * Built with a MainNavigationSubcomponent, it produces injectors for FeedbackHelpFragment: each
 * create call checks that the fragment is not null and returns a new FeedbackHelpInjector bound to
 * the AppComponent.
 */
package app.injection2;

import com.alvolio.settings.FeedbackHelpFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class FeedbackHelpFragmentSubcomponentBuilder implements AndroidInjector.Factory<FeedbackHelpFragment> {
    public final AppComponent appComponent;

    public FeedbackHelpFragmentSubcomponentBuilder(AppComponent appComponent2, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent2;
    }

    @Override
    public AndroidInjector<FeedbackHelpFragment> create(FeedbackHelpFragment instance) {
        // A null fragment throws NullPointerException before the injector is built.
        Preconditions.checkNotNull(instance);
        return new FeedbackHelpInjector(this.appComponent);
    }
}
