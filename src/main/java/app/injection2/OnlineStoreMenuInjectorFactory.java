/*
 * Checks an OnlineStoreMenuFragment seed and returns an OnlineStoreMenuMembersInjector bound to
 * the app graph.
 */
package app.injection2;

import com.alvolio.storemenu.OnlineStoreMenuFragment;

import dagger.android.AndroidInjector;

public final class OnlineStoreMenuInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public OnlineStoreMenuInjectorFactory(AppComponent appComponent, OrderFlowSubcomponent orderFlowSubcomponent) {
        this.appComponent = appComponent;
    }

    /**
     * Other seed types throw ClassCastException, and a null seed throws NullPointerException.
     */
    @Override
    public final AndroidInjector create(Object seedInstance) {
        ((OnlineStoreMenuFragment) seedInstance).getClass();
        return new OnlineStoreMenuMembersInjector(this.appComponent);
    }
}
