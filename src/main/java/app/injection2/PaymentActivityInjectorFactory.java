/*
 * For a non-null PaymentActivity, create() builds a new PaymentComponent from the AppComponent and
 * returns it as the injector, so each activity gets its own component.
 */
package app.injection2;

import com.alvolio.payment.PaymentActivity;

import dagger.android.AndroidInjector;

public final class PaymentActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PaymentActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((PaymentActivity) obj).getClass();
        return new PaymentComponent(this.component);
    }
}
