package app.injection2;

import com.alvolio.storemenu.cpb.NortaVoBuilderFragment;

import dagger.android.AndroidInjector;

public final class NortaVoBuilderFragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public NortaVoBuilderFragmentInjectorFactory(AppComponent appComponent, OrderFlowSubcomponent subcomponent) {
        this.component = appComponent;
    }

    /**
     * Only a non-null NortaVoBuilderFragment passes the cast and getClass() check; the
     * injector then uses the app component alone.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((NortaVoBuilderFragment) obj).getClass();
        return new OrderFlowNortaVoBuilderFragmentMembersInjector(component);
    }
}
