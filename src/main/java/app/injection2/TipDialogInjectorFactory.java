/*
 * Checks a TipDialogFragment seed and returns a TipDialogFragmentMembersInjector that reads only
 * the app graph.
 */
package app.injection2;

import delivery.TipDialogFragment;

import dagger.android.AndroidInjector;

public final class TipDialogInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public TipDialogInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
    }

    /**
     * A seed of another type throws ClassCastException, and a null seed throws
     * NullPointerException.
     */
    @Override
    public final AndroidInjector create(Object seedInstance) {
        ((TipDialogFragment) seedInstance).getClass();
        return new TipDialogFragmentMembersInjector(this.appComponent);
    }
}
