/*
 * Turns a tokenization request into a LiveData stream of loading, success and error resources.
 * callApi stores the request. While getResponse is observed, a switchMap on that request
 * subscribes the endpoint's Maybe with an inner observer, which writes each state into one shared
 * MutableLiveData. The endpoint must be set before a request is dispatched, and subscriptions are
 * collected so that onCleared can cancel them.
 */
package com.alvolio.tokenization;

import com.alvolio.tokenization.common.TokenizationRequest;
import com.alvolio.tokenization.common.TokenizationResponse;
import timber.log.Timber;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.alvolio.data.Resource;
import com.alvolio.data.ResourceStatus;
import com.alvolio.util.AbsentLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.MaybeObserver;

import java.util.Objects;

public class TokenizationViewModel extends ViewModel {
    private final MutableLiveData<TokenizationRequest> _request = new MutableLiveData<>();
    private final MutableLiveData<Resource<TokenizationResponse>> _apiResponse = new MutableLiveData<>();
    /**
     * Every non-null request maps to the same _apiResponse instance, so observers keep a single
     * source across requests.
     */
    private final LiveData<Resource<TokenizationResponse>> _response;
    private TokenizationEndpoint<TokenizationRequest, TokenizationResponse> _endpoint;
    private final CompositeDisposable _disposables = new CompositeDisposable();

    public TokenizationViewModel() {
        _response = Transformations.switchMap(_request, request -> {
            if (request == null) {
                return AbsentLiveData.create();
            }

            return apiCall(request);
        });
    }

    private LiveData<Resource<TokenizationResponse>> apiCall(TokenizationRequest request) {
        // With no endpoint set, no call is made, and the shared LiveData is returned still holding
        // its previous resource, if any.
        if (_endpoint != null) {
            _endpoint.apiCall(request).subscribe(new TokenizationObserver(request));
        }
        return _apiResponse;
    }

    public void callApi(TokenizationRequest request) {
        if (request == null) {
            return;
        }
        // A request equal to the current one is ignored, so resending it does not trigger a second
        // call; equality is whatever the request type's equals defines.
        if (Objects.equals(_request.getValue(), request)) {
            return;
        }

        _request.setValue(request);
    }

    public LiveData<Resource<TokenizationResponse>> getResponse() {
        return _response;
    }

    public void setEndpoint(TokenizationEndpoint<TokenizationRequest, TokenizationResponse> endpoint) {
        _endpoint = endpoint;
    }

    @Override
    protected void onCleared() {
        _disposables.clear();
        super.onCleared();
    }

    /**
     * Inside this class, this name hides the package-level TokenizationObserver.
     */
    class TokenizationObserver implements MaybeObserver<TokenizationResponse> {

        private Disposable _disposable;
        private TokenizationRequest _request;

        private TokenizationObserver(TokenizationRequest request) {
            _request = request;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            _disposable = disposable;
            _disposables.add(disposable);
            // Marks the shared response as loading as soon as the call is subscribed, before any
            // result arrives.
            _apiResponse.setValue(new Resource<>(ResourceStatus.LOADING));
        }

        @Override
        public void onSuccess(TokenizationResponse response) {
            Timber.d("onSuccess() called with: response = [%s]", response);
            // setRequest returns the same response, now carrying the request that produced it.
            TokenizationResponse requestedResponse = response.setRequest(_request);
            Resource<TokenizationResponse> resource = new Resource<>(ResourceStatus.SUCCESS);
            resource.data = requestedResponse;
            _apiResponse.setValue(resource);
        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e);
            Resource<TokenizationResponse> resource = new Resource<>(ResourceStatus.ERROR);
            resource.error = e;
            _apiResponse.setValue(resource);
            // Disposes this call's subscription; the disposable also stays in _disposables until
            // onCleared.
            dispose();
        }

        @Override
        public void onComplete() {
            Timber.d("onComplete() called with: ");
        }

        private void dispose() {
            if (_disposable != null) {
                _disposable.dispose();
            }
        }
    }
}
