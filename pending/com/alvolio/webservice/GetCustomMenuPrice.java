/*
 * Prices one CustomItem. It wraps the item in a one-element list, sends it with the store id and
 * email address, and reduces the reply to a single MenuItem stamped with the reply's
 * CustomTicketId. apiCall only stores the wrapped call; observers attach through resubscribe, and
 * unsubscribe disposes the one attached last.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;
import com.alvolio.webservice.json.CustomItem;
import com.alvolio.webservice.json.MenuItem;

import timber.log.Timber;

import io.reactivex.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * This endpoint is used to price a custom item. The response carries the custom ticket id,
 * which is copied onto the returned menu item.
 */
public class GetCustomMenuPrice extends LceEndpoint
{
	public final static String METHOD_NAME = "GetCustomMenuPrice";
	private final static String APP_ID = "YOUR_GET_CUSTOM_MENU_PRICE_APP_ID";
	private static String APP_VERSION = "6.14";
	private static String LCE_CHANNEL = "lcemobile";
	private static String APP_NAME = "lceandroid";
	private static String DEVICE_ID = "YOUR_DEVICE_ID";

	private static h_2<MenuItem> _observable;
	private static LceObserver<MenuItem> _observer;

	public static void apiCall(int franchiseStoreId, String emailAddress, CustomItem item, Context context)
	{
		Timber.d("apiCall() called with: franchiseStoreId = [%s], email = [%s], item = [%s], context = [%s]", franchiseStoreId, emailAddress, item, context);

		unsubscribe();

		Request values = new Request(franchiseStoreId, emailAddress, item, context);

		// The call is only stored here; resubscribe is what hands it an observer.
		_observable = wrapLceResponse(LceWebservice.getApiInstance().getCustomMenuPrice(values), new ResponseToMenuItem(), 60L, 1);
	}

	public static void resubscribe(LceObserver<MenuItem> observer)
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

	private static final class ResponseToMenuItem extends LceResponseMap<Response, MenuItem>
	{
		@Override
		public MenuItem map(Response input)
		{
			// Takes the first entry of MenuItems, which matches the single item that was sent. An
			// empty list makes List.get throw IndexOutOfBoundsException, and a null list throws
			// NullPointerException.
			MenuItem item = input.MenuItems.get(0);
			// The ticket id comes on the Response, not on each MenuItem, so it is copied onto the
			// returned item; this changes the deserialized object in place.
			item.CustomTicketId = input.CustomTicketId;
			return item;
		}
	}

	public static final class Request extends LceRequest
	{
		private final int FranchiseStoreId;
		private final String EmailAddress;
		private final List<CustomItem> Items;

		public Request(int franchiseStoreId, String emailAddress, CustomItem item, Context context)
		{
			super(APP_ID, DeviceInfo2.platform, DEVICE_ID, LCE_CHANNEL, APP_NAME, APP_VERSION, context);

			FranchiseStoreId = franchiseStoreId;
			EmailAddress = emailAddress;

			// Sized for one entry because the constructor adds exactly one item to a list field.
			Items = new ArrayList<>(1);
			Items.add(item);
		}
	}

	public static class Response extends LceResponse
	{
		public List<MenuItem> MenuItems;
		public int CustomTicketId;
	}
}
