/*
 * Sets only a ProfileFollowUpFragment's viewModelFactory, requesting it from the AppComponent's
 * resourceProvider on each inject(). A non-matching argument throws ClassCastException before the
 * assignment.
 */
package app.injection2;

import com.alvolio.account.ProfileFollowUpFragment;

import dagger.android.AndroidInjector;

public final class ProfileFollowUpFragmentMembersInjector implements AndroidInjector {

    public final AppComponent component;

    public ProfileFollowUpFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ((ProfileFollowUpFragment) obj).viewModelFactory = this.component.resourceProvider.get();
    }
}
