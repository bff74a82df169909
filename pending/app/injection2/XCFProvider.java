/*
 * Each get() call returns a new XCF built from the OrderFlowSubcomponent's appComponent and
 * selfRef; nothing is cached.
 */
package app.injection2;

public final class XCFProvider implements javax.inject.Provider<Object> {
    public final OrderFlowSubcomponent source;

    public XCFProvider(OrderFlowSubcomponent source2) {
        this.source = source2;
    }

    @Override
    public Object get() {
        return new XCF(this.source.appComponent, this.source.selfRef);
    }
}
