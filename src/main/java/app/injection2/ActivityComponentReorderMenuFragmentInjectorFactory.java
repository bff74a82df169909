/*
 * Checks that create() receives a non-null ReorderMenuFragment, then returns a new
 * ReorderMenuFragmentMembersInjector that uses only the AppComponent. A wrong type throws
 * ClassCastException, and null throws NullPointerException from getClass().
 */
package app.injection2;

import com.alvolio.storemenu.reorder.ReorderMenuFragment;

import dagger.android.AndroidInjector;

public final class ActivityComponentReorderMenuFragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public ActivityComponentReorderMenuFragmentInjectorFactory(AppComponent appComponent, ActivityComponent subcomponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((ReorderMenuFragment) obj).getClass();
        return new ReorderMenuFragmentMembersInjector(component);
    }
}
