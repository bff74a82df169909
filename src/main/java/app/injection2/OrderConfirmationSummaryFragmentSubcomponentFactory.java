/*
 * Creates the per-fragment injector for a SummaryFragment. It returns a SummaryFragmentInjector
 * that receives both the app component and the stored OrderConfirmationComponent, so the injector
 * can draw on either.
 */
package app.injection2;

import com.alvolio.account.SummaryFragment;
import dagger.android.AndroidInjector;

public final class OrderConfirmationSummaryFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final OrderConfirmationComponent module;

    public OrderConfirmationSummaryFragmentSubcomponentFactory(AppComponent appComponent, OrderConfirmationComponent orderConfirmationComponent) {
        this.appComponent = appComponent;
        this.module = orderConfirmationComponent;
    }

    /**
     * The cast and getClass throw ClassCastException for a wrong type and NullPointerException for
     * null, both before the SummaryFragmentInjector is constructed.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((SummaryFragment) obj).getClass();
        return new SummaryFragmentInjector(this.appComponent, this.module);
    }
}
