/*
 * Assigns a ReorderMenuFragment's viewModelFactory from the AppComponent's resourceProvider each
 * time inject() runs. ActivityComponentReorderMenuFragmentInjectorFactory returns this injector.
 */
package app.injection2;

import com.alvolio.storemenu.reorder.ReorderMenuFragment;

import dagger.android.AndroidInjector;

public final class ReorderMenuFragmentMembersInjector implements AndroidInjector {

    public final AppComponent component;

    public ReorderMenuFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ((ReorderMenuFragment) obj).viewModelFactory = this.component.resourceProvider.get();
    }
}
