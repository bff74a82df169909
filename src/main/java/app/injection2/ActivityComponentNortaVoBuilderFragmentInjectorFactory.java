/*
 * Makes members injectors for NortaVoBuilderFragment for the activity component's injector map.
 * The constructor keeps only the app component and drops the activity component, so each injector
 * it builds draws its values from app-wide providers. Every create() makes a new injector.
 */
package app.injection2;

import com.alvolio.storemenu.cpb.NortaVoBuilderFragment;

import dagger.android.AndroidInjector;

public final class ActivityComponentNortaVoBuilderFragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public ActivityComponentNortaVoBuilderFragmentInjectorFactory(AppComponent appComponent, ActivityComponent subcomponent) {
        this.component = appComponent;
    }

    /**
     * Rejects null and non-NortaVoBuilderFragment arguments; returns
     * NortaVoBuilderFragmentMembersInjector, not the OrderFlowNortaVoBuilderFragmentMembersInjector
     * used by the order-flow factory.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((NortaVoBuilderFragment) obj).getClass();
        return new NortaVoBuilderFragmentMembersInjector(component);
    }
}
