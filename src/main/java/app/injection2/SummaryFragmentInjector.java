package app.injection2;

import com.alvolio.account.SummaryFragment;

import dagger.android.AndroidInjector;
import app.account.BiometricPromptManager;

public final class SummaryFragmentInjector implements AndroidInjector<SummaryFragment> {
    public final AppComponent appComponent;
    /**
     * Kept so that inject can call its createActivityInjector.
     */
    public final OrderConfirmationComponent viewModelModule;

    public SummaryFragmentInjector(AppComponent appComponent2, OrderConfirmationComponent viewModelModule2) {
        this.appComponent = appComponent2;
        this.viewModelModule = viewModelModule2;
    }

    @Override
    public void inject(SummaryFragment instance) {
        // presenter gets a new BiometricPromptManager built from the shared-prefs instance on every injection.
        // viewModelFactory comes from the shared provider.
        instance.presenter = new BiometricPromptManager(this.appComponent.sharedPrefsProvider.get());
        this.viewModelModule.createActivityInjector();
        instance.viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
