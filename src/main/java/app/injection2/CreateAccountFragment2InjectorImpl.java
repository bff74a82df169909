package app.injection2;

import confirmorder.CreateAccountFragment2;
import dagger.android.AndroidInjector;

public final class CreateAccountFragment2InjectorImpl implements AndroidInjector<CreateAccountFragment2> {
  public final AppComponent appComponent;

  public CreateAccountFragment2InjectorImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * A null fragment throws NullPointerException, but only after resourceProvider.get() has already
   * run.
   */
  @Override // dagger.android.AndroidInjector
  public final void inject(CreateAccountFragment2 createAccountFragment2) {
    createAccountFragment2.viewModelFactory = this.appComponent.resourceProvider.get();
  }
}
