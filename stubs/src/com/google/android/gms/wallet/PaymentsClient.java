/* Stand-in for Google Play services Wallet (not served by the registry): pay is not ready on this device. */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** No wallet on this device: not ready to pay, and a payment sheet can't be opened. */
public final class PaymentsClient {
    final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new ApiException(
                new Status(WalletConstants.ERROR_CODE_UNSUPPORTED_API_VERSION, "Google Pay is not available on this device")));
    }
}
