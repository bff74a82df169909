/*
 * Each get() call builds a new ClassicSubcomponentBuilder from the held activity injector
 * component's appComponent and self fields, which are read on every call.
 */
package app.injection2;

public final class ClassicSubcomponentBuilderProvider implements javax.inject.Provider<Object> {
    public final ActivityInjectorComponent activityInjectorComponent;

    public ClassicSubcomponentBuilderProvider(ActivityInjectorComponent activityInjectorComponent) {
        this.activityInjectorComponent = activityInjectorComponent;
    }

    @Override
    public final Object get() {
        return new ClassicSubcomponentBuilder(this.activityInjectorComponent.appComponent, this.activityInjectorComponent.self);
    }
}
