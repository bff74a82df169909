/*
 * Fetches expanded banner images for a given width and height. Instead of a request object, it
 * sends the app id and name, the device info string, and the user and store ids saved in default
 * SharedPreferences as separate call arguments. The reply is reduced to a map from each regular
 * banner's UUID to its expanded image's UUID, and that map is what observers receive. The wrapped
 * call is kept statically for resubscribe, and unsubscribe disposes the observer attached last.
 */
package com.alvolio.webservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alvolio.util.DeviceInfo2;
import com.alvolio.webservice.json.ExpandedBannerAdImage;

import timber.log.Timber;

import io.reactivex.h_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetExpandedBannerAds extends LceEndpoint
{
	public final static String METHOD_NAME = "GetExpandedBannerAds";
	private final static String APP_ID = "YOUR_GET_EXPANDED_BANNER_ADS_APP_ID";
	private static String APP_NAME = "lceandroid";
	public static final String PARAMETER_WIDTH = "width";
	public static final String PARAMETER_HEIGHT = "height";
	private static h_2<Map<String, String>> _observable;
	private static LceObserver<Map<String, String>> _observer;

	public static void apiCall(int width, int height, Context context)
	{
		Timber.d("apiCall() called with: width = [%s], height = [%s]", width, height);

		unsubscribe();

		// The version sent is whatever DeviceInfo2.getDeviceInfo returns, not a fixed version
		// constant.
		String appVersion = DeviceInfo2.getDeviceInfo(context);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String userId = prefs.getString("userId", null);
		String rfStoreId = prefs.getString("rfstoreId", null);
		// The stored store id is text. It is parsed only when present, and 0 is sent otherwise.
		// Integer.parseInt throws NumberFormatException if the stored text is not a decimal int,
		// for example "12a".
		int rfStoreIdInt = rfStoreId != null ? Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("rfstoreId", null)) : 0;
		// The raw rfStoreId string is passed in both of the last two argument slots, alongside its
		// parsed int form.
		_observable = wrapLceResponse(LceWebservice.getApiInstance().getExpandedBannerAds(GetExpandedBannerAds.APP_ID,
				DeviceInfo2.platform,
				width,
				height,
				GetExpandedBannerAds.APP_NAME,
				appVersion,
				userId,
				rfStoreIdInt,
				rfStoreId,
				rfStoreId), new ResponseToExpandedBannerAdsMap());

		_observable.c().dispose();
	}

	public static void resubscribe(LceObserver<Map<String, String>> observer)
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

	private static final class ResponseToExpandedBannerAdsMap extends LceResponseMap<Response, Map<String, String>>
	{
		@Override
		public Map<String, String> map(Response input)
		{
			// Sized from the image count; a null Images list throws NullPointerException here.
			Map<String, String> map = new HashMap<>(input.Images.size());

			for(ExpandedBannerAdImage image : input.Images)
			{
				// Keyed by RegularBannerAdUUID, so when two images share a key, the later image's
				// UUID replaces the earlier one: [(r1,e1),(r1,e2)] gives {r1=e2}.
				map.put(image.RegularBannerAdUUID, image.UUID);
			}

			return map;
		}
	}

	public static class Response extends LceResponse
	{
		public List<ExpandedBannerAdImage> Images;
	}
}
