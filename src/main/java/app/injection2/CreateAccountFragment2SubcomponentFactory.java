package app.injection2;

import confirmorder.CreateAccountFragment2;
import dagger.android.AndroidInjector;

public final class CreateAccountFragment2SubcomponentFactory implements AndroidInjector.Factory<CreateAccountFragment2> {
  public final AppComponent appComponent;

  public CreateAccountFragment2SubcomponentFactory(AppComponent appComponent, PaymentComponent networkModule) {
    this.appComponent = appComponent;
  }

  /**
   * Throws NullPointerException for a null fragment; each call returns a new injector.
   */
  @Override // dagger.android.AndroidInjector.Factory
  public final AndroidInjector<CreateAccountFragment2> create(CreateAccountFragment2 createAccountFragment2) {
    createAccountFragment2.getClass();
    return new CreateAccountFragment2Injector(this.appComponent);
  }
}
