/*
 * Asks the service for the latest Android app version. It sends the app id and name, the device
 * info string, and the user and store ids saved in default SharedPreferences, and gives observers
 * only the AndroidAppVersion string from the reply. The wrapped call is kept in a static field, so
 * an observer can attach through resubscribe after apiCall and later be disposed by unsubscribe.
 */
package com.alvolio.webservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alvolio.util.DeviceInfo2;

import timber.log.Timber;

import io.reactivex.h_2;

public class GetLatestAppVersion extends LceEndpoint
{
	public final static String METHOD_NAME = "GetLatestAppVersion";
	private final static String APP_ID = "YOUR_GET_LATEST_APP_VERSION_APP_ID";
	private static String APP_NAME = "lceandroid";

	private static h_2<String> _observable;
	private static LceObserver<String> _observer;

	public static void apiCall(Context context)
	{
		Timber.d("apiCall() called");

		unsubscribe();

		String appVersion = DeviceInfo2.getDeviceInfo(context);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String userId = prefs.getString("userId", null);
		String rfStoreId = prefs.getString("rfstoreId", null);
		// 0 is sent when no store id is saved; Integer.parseInt throws NumberFormatException when
		// the saved text is not a decimal int.
		int rfStoreIdInt = rfStoreId != null ? Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("rfstoreId", null)) : 0;

		// The values go as separate arguments, with the raw store id string repeated in the last
		// two slots.
		_observable = wrapLceResponse(LceWebservice.getApiInstance().getLatestAppVersion(GetLatestAppVersion.APP_ID,
				GetLatestAppVersion.APP_NAME,
				appVersion,
				userId,
				rfStoreIdInt,
				rfStoreId,
				rfStoreId), new ResponseToLatestAppVersion());

		_observable.c().dispose();
	}

	public static void resubscribe(LceObserver<String> observer)
	{
		if(_observable == null)
		{
			return;
		}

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

	private static final class ResponseToLatestAppVersion extends LceResponseMap<Response, String>
	{
		@Override
		public String map(Response input)
		{
			// Observers get just this string; the other parts of the reply are dropped here.
			return input.AndroidAppVersion;
		}
	}

	public static class Response extends LceResponse
	{
		public String AndroidAppVersion;
	}
}
