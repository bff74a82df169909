/*
 * Runs the closest-stores-with-favorites lookup and reports its progress and outcome as LiveData
 * of ApiResource. searchClosestStores creates a new MutableLiveData for each call and starts the
 * service call with the io and ui schedulers from schedulerProvider. showLoading posts a loading
 * value when the call starts, and an LceObserver then posts either a success holding the response
 * Status and body or an error. The nested classes define what is sent and what comes back.
 */
package com.alvolio.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvolio.util.DeviceInfo2;
import com.alvolio.util.rx.SchedulerProvider;
import com.alvolio.webservice.ApiResource;
import com.alvolio.webservice.LceMobileService;
import com.alvolio.webservice.LceObserver;
import com.alvolio.webservice.LceResponse;
import com.alvolio.webservice.NewLceRequest;
import com.alvolio.webservice.json.StoreInfo;

import java.util.List;

import io.reactivex.disposables.Disposable;
import retrofit2.Response;

public final class StoreSearchRepository {
    private LceMobileService lceMobileService;
    private SchedulerProvider schedulerProvider;
    private String apiKey;
    private MutableLiveData<LceResponse.Status> statusLiveData;

    public StoreSearchRepository(LceMobileService lceMobileService, SchedulerProvider schedulerProvider) {
        this.lceMobileService = lceMobileService;
        this.schedulerProvider = schedulerProvider;
        apiKey = DeviceInfo2.apiKey;
        statusLiveData = new MutableLiveData<>();
    }

    /**
     * Every value reaches the returned LiveData through postValue, so it is delivered later on the
     * main thread; since postValue keeps only the latest pending value, a quick result can replace
     * loading before observers see it.
     */
    public final LiveData<ApiResource<StoreSearchResponse>> searchClosestStores(ClosestStoresWithFavoritesRequest request) {
        final MutableLiveData<ApiResource<StoreSearchResponse>> data = new MutableLiveData<>();

        lceMobileService.getClosestStoresWithFavorites(request)
                .b(schedulerProvider.io())
                .a(schedulerProvider.ui())
                .a(disposable -> showLoading(data, disposable))
                .a(new LceObserver<Response<StoreSearchResponse>>() {
                    @Override
                    public void onSuccess(Response<StoreSearchResponse> response) {
                        super.onSuccess(response);
                        // Check that we have a valid response
                        if (response.body() == null) {
                            // A missing body goes through onError, so observers get an error
                            // resource instead of a success holding null.
                            onError(new NullPointerException());
                            return;
                        }
                        // StatusCode is not checked here, so any status, 200 or not, reaches
                        // observers as a success with the Status inside the resource.
                        final LceResponse.Status status =  response.body().Status;
                        data.postValue(ApiResource.success(status, response.body()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        data.postValue(ApiResource.error(e));
                    }

                    @Override
                    public void cleanup() {

                    }
                });

        return data;
    }

    private static void showLoading(MutableLiveData<ApiResource<StoreSearchResponse>> data, Disposable disposable) throws Exception {
        data.postValue(ApiResource.loading());
    }

    /**
     * This is an inner, non-static class, so building one needs an enclosing repository instance,
     * as in repository.new ClosestStoresWithFavoritesRequest(...).
     */
    public class ClosestStoresWithFavoritesRequest extends NewLceRequest {
        private final String EmailAddress;
        private final String Password;
        private final String Address;
        private final String Latitude;
        private final String Longitude;
        private final int SearchFranchiseStoreId;
        private final String FranchiseStoreId;

        ClosestStoresWithFavoritesRequest(
                String emailAddress, String password, String address, String latitude,
                String longitude, int franchiseStoreId, String apiKey) {
            // The store id goes to the base request as text and is also kept both ways here: 42
            // gives SearchFranchiseStoreId 42 and FranchiseStoreId "42".
            super("YOUR_CLOSEST_STORES_APP_ID", apiKey, emailAddress, Integer.toString(franchiseStoreId));
            EmailAddress = emailAddress;
            Password = password;
            Address = address;
            Latitude = latitude;
            Longitude = longitude;
            SearchFranchiseStoreId = franchiseStoreId;
            FranchiseStoreId = String.valueOf(franchiseStoreId);
        }
    }

    public static class StoreSearchResponse extends LceResponse {
        public List<StoreInfo> FavoriteStoresInfo;
        public List<StoreInfo> StoreInfo;
    }
}
