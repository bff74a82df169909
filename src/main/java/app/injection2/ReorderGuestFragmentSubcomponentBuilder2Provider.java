package app.injection2;

public final class ReorderGuestFragmentSubcomponentBuilder2Provider implements javax.inject.Provider<Object> {
    public final MainActivitySubcomponent source;

    public ReorderGuestFragmentSubcomponentBuilder2Provider(MainActivitySubcomponent source2) {
        this.source = source2;
    }

    @Override
    public Object get() {
        // Each call creates a new builder from the MainActivitySubcomponent's appComponent and
        // self. Builders are never reused.
        return new ReorderGuestFragmentSubcomponentBuilder2(this.source.appComponent, this.source.self);
    }
}
