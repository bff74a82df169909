/*
 * Turns a MainActivity seed into a new MainActivitySubcomponent over the shared app graph.
 */
package app.injection2;

import com.alvolio.main.MainActivity;

import dagger.android.AndroidInjector;

public final class MainActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public MainActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each call builds its own subcomponent, and a seed that is not a MainActivity throws
     * ClassCastException.
     */
    @Override
    public final AndroidInjector create(Object seedInstance) {
        ((MainActivity) seedInstance).getClass();
        return new MainActivitySubcomponent(this.appComponent);
    }
}
