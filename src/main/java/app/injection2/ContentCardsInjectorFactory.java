/*
 * Checks that a seed is a ClassicContentCardsFragment and returns a
 * ClassicContentCardsFragmentMembersInjector bound only to the app graph.
 */
package app.injection2;

import com.alvolio.analytics.braze.ClassicContentCardsFragment;

import dagger.android.AndroidInjector;

public final class ContentCardsInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ContentCardsInjectorFactory(AppComponent appComponent, PaymentComponent paymentComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Other seed types throw ClassCastException, and a null seed throws NullPointerException.
     */
    @Override
    public final AndroidInjector create(Object seedInstance) {
        ((ClassicContentCardsFragment) seedInstance).getClass();
        return new ClassicContentCardsFragmentMembersInjector(this.appComponent);
    }
}
