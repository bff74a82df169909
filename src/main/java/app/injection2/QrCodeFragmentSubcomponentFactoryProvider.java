/*
 * Supplies a new QrCodeFragmentSubcomponentFactory on every get(), taking appComponent and self
 * from the activity subcomponent given at construction.
 */
package app.injection2;

public final class QrCodeFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final ActivitySubcomponent component;

  public QrCodeFragmentSubcomponentFactoryProvider(ActivitySubcomponent component) {
    this.component = component;
  }

  /**
   * Each call builds a new QrCodeFragmentSubcomponentFactory from the component's fields.
   */
  @Override
  public Object get() {
    // The local variable shadows the field of the same name.
    ActivitySubcomponent component = this.component;return new QrCodeFragmentSubcomponentFactory(component.appComponent, component.self);  }
}
