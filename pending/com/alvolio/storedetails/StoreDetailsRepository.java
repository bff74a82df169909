/*
 * Wraps three account-store service calls: ordering store details, adding a favorite store and
 * removing one. Each call returns a new LiveData of ApiResource, which is given a loading value
 * and then a success or an error. All three follow one pattern: the call gets the io and ui
 * schedulers from schedulerProvider, loading is posted when it starts, and an LceObserver turns a
 * missing body or a StatusCode other than 200 into an error and otherwise posts success. The
 * nested request classes fill NewLceRequest with an app id, api key, email and store id, and
 * StoreDetailsResponse holds the fields a Store is built from.
 */
package com.alvolio.storedetails;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvolio.util.rx.SchedulerProvider;
import com.alvolio.webservice.ApiResource;
import com.alvolio.webservice.LceMobileService;
import com.alvolio.webservice.LceObserver;
import com.alvolio.webservice.LceResponse;
import com.alvolio.webservice.NewLceRequest;
import com.alvolio.webservice.json.Hours;
import com.alvolio.webservice.json.LceDateTime;
import com.alvolio.webservice.json.ServiceMethod;
import com.alvolio.webservice.json.Store;
import com.alvolio.webservice.json.StoreHour;
import com.alvolio.webservice.json.StoreStoreInfo;

import java.util.List;

import retrofit2.Response;

public class StoreDetailsRepository {
    private LceMobileService lceMobileService;
    private SchedulerProvider schedulerProvider;
    private static final String ORDERING_STORE_APP_ID = "YOUR_ORDERING_STORE_APP_ID";
    static final String SET_FAV_STORE_APP_ID = "YOUR_SET_FAV_STORE_APP_ID";
    static final String REMOVE_FAV_STORE_APP_ID = "YOUR_REMOVE_FAV_STORE_APP_ID";
    public static final String SET_FAV_STORE_METHOD_NAME = "SetFavoriteStoresForAccount";
    public static final String REMOVE_FAV_STORE_METHOD_NAME = "RemoveFavoriteStoreFromAccount";
    public static final String ORDERING_STORE_METHOD_NAME = "OrderingStoreInformation";

    /**
     * This constructor is package-private; StoreDetailsRepository_Factory in this package builds
     * the repository from the two dependencies.
     */
    StoreDetailsRepository(LceMobileService lceMobileService, SchedulerProvider schedulerProvider) {
        this.lceMobileService = lceMobileService;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Unlike the search call, this one checks StatusCode. A Status with, say, StatusCode 404 ends
     * as an error whose message is StatusDisplay, and only 200 gives a success wrapping a Store
     * built from the whole response body.
     */
    public LiveData<com.alvolio.webservice.ApiResource<com.alvolio.webservice.json.Store>> getOrderingStoreDetails(StoreDetailsRequest request) {
        final MutableLiveData<com.alvolio.webservice.ApiResource<Store>> storeData = new MutableLiveData<>();

        lceMobileService.orderingStoreInformation(request)
                .b(schedulerProvider.io())
                .a(schedulerProvider.ui())
                .a(disposable -> storeData.postValue(com.alvolio.webservice.ApiResource.loading()))
                .a(new LceObserver<Response<StoreDetailsResponse>>(){

                    @Override
                    public void cleanup() {

                    }

                    @Override
                    public void onSuccess(Response<StoreDetailsResponse> response) {
                        super.onSuccess(response);
                        // Check that we have a valid response and status
                        if (response.body() == null) {
                            // Without a body there is nothing to build a Store from, so the
                            // observer's own onError posts the error resource.
                            onError(new NullPointerException());
                            return;
                        }
                        final LceResponse.Status status =  response.body().Status;
                        if (status.StatusCode != 200) {
                            // In the non-200 case the NullPointerException just carries
                            // StatusDisplay as its message, and observers see an ordinary error
                            // resource.
                            onError(new NullPointerException(status.StatusDisplay));
                            return;
                        }

                        StoreDetailsResponse responseBody = response.body();
                        storeData.postValue(ApiResource.success(status, new Store(responseBody)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        storeData.postValue(ApiResource.error(e));
                    }
                });

        return storeData;
    }

    /**
     * Same flow as setFavoriteStore but calls removeFavoriteStoreFromAccount; a non-200 status
     * becomes a plain Throwable whose message is StatusDisplay.
     */
    public LiveData<ApiResource<LceResponse>> removeFavoriteStore(SetFavoriteStoreRequest request) {
        final MutableLiveData<ApiResource<LceResponse>> data = new MutableLiveData<>();

        lceMobileService.removeFavoriteStoreFromAccount(request)
                .b(schedulerProvider.io())
                .a(schedulerProvider.ui())
                .a(disposable -> data.postValue(ApiResource.loading()))
                .a(new LceObserver<Response<LceResponse>>(){

                    @Override
                    public void cleanup() {

                    }

                    @Override
                    public void onSuccess(Response<LceResponse> response) {
                        super.onSuccess(response);
                        // Check that we have a valid response and status
                        if (response.body() == null) {
                            onError(new NullPointerException());
                            return;
                        }
                        final LceResponse.Status status =  response.body().Status;
                        if (status.StatusCode != 200) {
                            onError(new Throwable(status.StatusDisplay));
                            return;
                        }

                        // This uses the one-argument success, so observers reach the Status
                        // through the body rather than as a separate argument.
                        data.postValue(ApiResource.success(response.body()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        data.postValue(ApiResource.error(e));
                    }
                });

        return data;
    }

    /**
     * Posts loading, then a success with the LceResponse body for StatusCode 200, or an error for
     * a missing body, any other code, or a failure passed to onError.
     */
    public LiveData<ApiResource<LceResponse>> setFavoriteStore(SetFavoriteStoreRequest request) {
        final MutableLiveData<ApiResource<LceResponse>> data = new MutableLiveData<>();

        lceMobileService.setFavoriteStoresForAccount(request)
                .b(schedulerProvider.io())
                .a(schedulerProvider.ui())
                .a(disposable -> data.postValue(ApiResource.loading()))
                .a(new LceObserver<Response<LceResponse>>(){

                    @Override
                    public void cleanup() {

                    }

                    @Override
                    public void onSuccess(Response<LceResponse> response) {
                        super.onSuccess(response);
                        // Check that we have a valid response and status
                        if (response.body() == null) {
                            onError(new NullPointerException());
                            return;
                        }
                        final LceResponse.Status status =  response.body().Status;
                        if (status.StatusCode != 200) {
                            onError(new Throwable(status.StatusDisplay));
                            return;
                        }

                        data.postValue(ApiResource.success(response.body()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        data.postValue(ApiResource.error(e));
                    }
                });

        return data;
    }

    /**
     * This is an inner class, so creating one needs an enclosing repository instance.
     * ORDERING_STORE_APP_ID is always its app id, and the caller supplies the api key.
     */
    public class StoreDetailsRequest extends NewLceRequest {
        private final int FranchiseStoreId;
        private final String EmailAddress;
        private final String Password;
        private final boolean IsSpecialUser;

        StoreDetailsRequest(int franchiseStoreId, String emailAddress, String password, boolean isSpecialUser, String apiKey) {
            super(ORDERING_STORE_APP_ID, apiKey, emailAddress, Integer.toString(franchiseStoreId));
            FranchiseStoreId = franchiseStoreId;
            EmailAddress = emailAddress;
            Password = password;
            IsSpecialUser = isSpecialUser;
        }
    }

    public class SetFavoriteStoreRequest extends NewLceRequest {
        private final String EmailAddress;
        private final String Password;
        private int RemoveFranchiseStoreId;
        private int FavoriteFranchiseStoreId;

        /**
         * One class serves both adding and removing: the caller chooses the appId and the remove
         * flag, and the flag decides which id field gets set.
         */
        SetFavoriteStoreRequest(String appId, int franchiseStoreId, String emailAddress,
                                String password, String apiKey, boolean remove) {
            super(appId, apiKey, emailAddress, Integer.toString(franchiseStoreId));
            EmailAddress = emailAddress;
            Password = password;
            // Only one id field receives the store id and the other keeps the int default 0. For
            // example, remove true with id 17 gives RemoveFranchiseStoreId 17 and
            // FavoriteFranchiseStoreId 0.
            if (remove) {
                RemoveFranchiseStoreId = franchiseStoreId;
            } else {
                FavoriteFranchiseStoreId = franchiseStoreId;
            }
        }
    }

    /**
     * On success the whole object is passed to the Store constructor; Status comes from
     * LceResponse.
     */
    public static class StoreDetailsResponse extends LceResponse {
        public List<String> Amenities;
        public LceDateTime CurrentLocalStoreTime;
        public List<StoreHour> FutureOrderingHours;
        public List<StoreHour> FutureStoreHours;
        public List<String> PaymentMethods;
        public List<ServiceMethod> ServiceMethods;
        public List<Hours> StoreHours;
        public StoreStoreInfo StoreInfo;
    }
}
