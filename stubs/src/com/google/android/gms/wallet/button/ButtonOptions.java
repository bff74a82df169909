/* Stand-in for Google Play services Wallet (not served by the registry): pay is not ready on this device. */
package com.google.android.gms.wallet.button;

/**
 * Only stored: the stub PayButton keeps these options but, unlike Play services, renders nothing
 * from them.
 */
public final class ButtonOptions {
    int buttonType;
    int cornerRadius;
    String allowedPaymentMethods;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final ButtonOptions options = new ButtonOptions();

        public Builder setButtonType(int buttonType) {
            options.buttonType = buttonType;
            return this;
        }

        public Builder setCornerRadius(int cornerRadius) {
            options.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setAllowedPaymentMethods(String allowedPaymentMethods) {
            options.allowedPaymentMethods = allowedPaymentMethods;
            return this;
        }

        public ButtonOptions build() {
            return options;
        }
    }
}
