/*
 * Creates injectors for QrCodeFragment: each create call checks that the fragment is not null and
 * returns a new ContentCardsMembersInjector bound to the AppComponent held here.
 */
package app.injection2;

import orderhistory.QrCodeFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class ClassicSubcomponentBuilder implements AndroidInjector.Factory<QrCodeFragment> {
    public final AppComponent appComponent;

    public ClassicSubcomponentBuilder(AppComponent appComponent2, ActivityInjectorComponent activityInjectorComponent) {
        this.appComponent = appComponent2;
    }

    @Override
    public AndroidInjector<QrCodeFragment> create(QrCodeFragment instance) {
        // A null fragment throws NullPointerException before any injector is built.
        Preconditions.checkNotNull(instance);
        return new ContentCardsMembersInjector(this.appComponent);
    }
}
