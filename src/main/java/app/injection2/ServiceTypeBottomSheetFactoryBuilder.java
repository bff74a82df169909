package app.injection2;

import draritia.ServiceTypeBottomSheet;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class ServiceTypeBottomSheetFactoryBuilder implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ServiceTypeBottomSheetFactoryBuilder(AppComponent appComponent, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each bottom sheet gets a new ServiceTypeBottomSheetInjectorImpl built from the application
     * component. A null instance throws NullPointerException.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        Preconditions.checkNotNull((ServiceTypeBottomSheet) instance);
        return new ServiceTypeBottomSheetInjectorImpl(this.appComponent);
    }
}
