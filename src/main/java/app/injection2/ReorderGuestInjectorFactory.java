/*
 * Creates the injector for a ReorderGuestFragment, returning a ReorderGuestSubcomponentBuilder
 * that is backed by the app component.
 */
package app.injection2;

import com.alvolio.main.ReorderGuestFragment;
import dagger.android.AndroidInjector;

public final class ReorderGuestInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ReorderGuestInjectorFactory(AppComponent appComponent, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent;
    }

    /**
     * A wrong argument type throws ClassCastException and null throws NullPointerException; the
     * fragment is only checked, not passed on.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((ReorderGuestFragment) obj).getClass();
        return new ReorderGuestSubcomponentBuilder(this.appComponent);
    }
}
