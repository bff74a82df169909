package app.injection2;

import com.alvolio.allevex.AlleVexFragment;

import dagger.android.AndroidInjector;

public final class AlleVexFragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public AlleVexFragmentInjectorFactory(AppComponent appComponent, MainNavigationSubcomponent subcomponent) {
        this.component = appComponent;
    }

    /**
     * Rejects anything but a non-null AlleVexFragment: the cast throws on other types and
     * getClass() throws on null.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((AlleVexFragment) obj).getClass();
        return new AlleVexFragmentMembersInjector(component);
    }
}
