package app.injection2;

import com.alvolio.allevex.AlleVexFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Injector factory for AlleVexFragment under the order confirmation component.
 */
public final class AlleVexFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public AlleVexFragmentSubcomponentFactory(AppComponent appComponent, OrderConfirmationComponent orderConfirmationComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // Rejects null or a wrong type. Each call returns a new AlleVexFragmentInjector.
        Objects.requireNonNull((AlleVexFragment) obj);
        return new AlleVexFragmentInjector(this.appComponent);
    }
}
