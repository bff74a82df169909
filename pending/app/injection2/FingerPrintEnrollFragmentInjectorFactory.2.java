package app.injection2;

import com.alvolio.account.FingerPrintEnrollFragment;

import dagger.android.AndroidInjector;

public final class FingerPrintEnrollFragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;
    /**
     * Unlike most factories here, the subcomponent is kept, because the members injector below is
     * built with it as well.
     */
    public final MainNavigationSubcomponent subcomponentFactory;

    public FingerPrintEnrollFragmentInjectorFactory(AppComponent appComponent, MainNavigationSubcomponent subcomponent) {
        this.component = appComponent;
        this.subcomponentFactory = subcomponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((FingerPrintEnrollFragment) obj).getClass();
        return new FingerPrintEnrollFragmentMembersInjector(component, subcomponentFactory);
    }
}
