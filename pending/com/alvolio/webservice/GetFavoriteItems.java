/*
 * Fetches the favorite item types for an account identified by email address and password, with
 * fixed Index and Limit values. The reply reaches observers unchanged. The wrapped call is kept in
 * a static field so resubscribe can attach an observer after apiCall, and unsubscribe disposes the
 * one attached last.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;
import com.alvolio.webservice.json.FavoriteType;

import timber.log.Timber;

import io.reactivex.h_2;

/**
 * This method will return the Favorite Item Types of an account.
 */
public class GetFavoriteItems extends LceEndpoint
{
	public final static String METHOD_NAME = "GetFavoriteItems";
	private final static String APP_ID = "YOUR_GET_FAVORITE_ITEMS_APP_ID";
	private static String APP_VERSION = "6.14";
	private static String LCE_CHANNEL = "lcemobile";
	private static String APP_NAME = "lceandroid";
	private static String DEVICE_ID = "YOUR_DEVICE_ID";

	private static h_2<Response> _observable;
	private static LceObserver<Response> _observer;

	public static void apiCall(String emailAddress, String password, Context context)
	{
		// A literal mask is logged in place of the password; the real value is still placed in the
		// Request.
		Timber.d("apiCall() called with email = [%s], password = [%s]", emailAddress, "****");

		unsubscribe();

		GetFavoriteItems.Request values = new GetFavoriteItems.Request(emailAddress, password, context);

		_observable = wrapLceResponse(LceWebservice.getApiInstance().getFavoriteItems(values), new ResponseToFavoriteItems());

		_observable.c().dispose();
	}

	public static void resubscribe(LceObserver<Response> observer)
	{
		if(_observable == null)
		{
			return;
		}

		// Overwrites any earlier recorded observer, so unsubscribe will dispose only this one.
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

	/**
	 * Identity mapper: observers receive the Response exactly as deserialized.
	 */
	private static final class ResponseToFavoriteItems extends LceResponseMap<Response, Response>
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
			// Index and Limit are fixed at 1 and 100 for every request; neither apiCall nor this
			// constructor lets a caller change them.
			Index = 1;
			Limit = 100;
		}
	}

	public static class Response extends LceResponse
	{
		/**
		 * A single FavoriteType object, with the count reported separately in NumberOfTypes.
		 */
		public FavoriteType FavoriteTypes;
		public int NumberOfTypes;
	}
}
