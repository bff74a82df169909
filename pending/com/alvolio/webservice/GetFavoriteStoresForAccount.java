/*
 * Fetches the favorite stores of the account identified by email address and password, and passes
 * the reply to observers unchanged. The wrapped call lives in a static field. apiCall replaces it,
 * resubscribe attaches and records an observer, and unsubscribe disposes that observer. reset also
 * clears the call, so shouldInitialize reports true again.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;
import com.alvolio.webservice.json.StoreInfo;

import timber.log.Timber;

import io.reactivex.h_2;

import java.util.List;

/**
 * This method will return a list of Favorite Stores. This service will retrieve up to the
 * first 100 stores.
 */
public class GetFavoriteStoresForAccount extends LceEndpoint
{
	public final static String METHOD_NAME = "GetFavoriteStoresForAccount";
	private final static String APP_ID = "YOUR_GET_FAVORITE_STORES_FOR_ACCOUNT_APP_ID";
	private static String APP_VERSION = "6.14";
	private static String LCE_CHANNEL = "lcemobile";
	private static String APP_NAME = "lceandroid";
	private static String DEVICE_ID = "YOUR_DEVICE_ID";

	private static h_2<Response> _observable;
	private static LceObserver<Response> _observer;

	public static void apiCall(String emailAddress, String password, Context context)
	{
		Timber.d("apiCall() called with email = [%s], password = [%s]", emailAddress, "****");

		unsubscribe();

		Request values = new Request(emailAddress, password, context);

		_observable = wrapLceResponse(LceWebservice.getApiInstance().getFavoriteStoresForAccount(values), new ResponseToResponse());

		_observable.c().dispose();
	}

	/**
	 * Disposes the recorded observer first and then clears _observable. After that, resubscribe
	 * does nothing until the next apiCall, and shouldInitialize returns true.
	 */
	public static void reset()
	{
		unsubscribe();
		_observable = null;
	}

	public static void resubscribe(LceObserver<Response> observer)
	{
		if(_observable == null)
		{
			return;
		}

		// Attaches to the current call and remembers the observer so unsubscribe or reset can
		// dispose it later.
		_observable.a(observer);
		_observer = observer;
	}

	@SuppressWarnings("unused")
	public static boolean shouldInitialize()
	{
		return _observable == null;
	}

	public static void unsubscribe()
	{
		if(_observer != null)
		{
			_observer.dispose();
			_observer = null;
		}
	}

	private static final class ResponseToResponse extends LceResponseMap<Response, Response>
	{
		@Override
		public Response map(Response input)
		{
			return input;
		}
	}

	public static final class Request extends LceRequest
	{
		private final String EmailAddress;
		private final String Password;
		private final int Index;
		private final int Limit;

		public Request(String emailAddress, String password, Context context)
		{
			super(APP_ID, DeviceInfo2.platform, DEVICE_ID, LCE_CHANNEL, APP_NAME, APP_VERSION, context);

			EmailAddress = emailAddress;
			Password = password;
			// These are the same fixed values as in the favorite-items request, Index 1 and Limit
			// 100, and callers have no parameter to change them.
			Index = 1;
			Limit = 100;
		}
	}

	public static class Response extends LceResponse
	{
		/**
		 * Each favorite store comes as a StoreInfo, and the list reaches observers as received.
		 */
		public List<StoreInfo> FavoriteStores;
	}
}
