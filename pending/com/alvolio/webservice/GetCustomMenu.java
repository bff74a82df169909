/*
 * Fetches the toppings, custom options and menu types for one menu item at a given image width,
 * for the given account, store and favorite id, and turns the reply into a CustomMenu. The wrapped
 * call lives in a static field. apiCall replaces it, resubscribe attaches an observer to it and
 * records that observer, and unsubscribe disposes the recorded observer.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;
import com.alvolio.webservice.json.CustomMenu;
import com.alvolio.webservice.json.CustomOption;
import com.alvolio.webservice.json.MenuType;
import com.alvolio.webservice.json.Topping;
import com.alvolio.webservice.json.ToppingHighlight;

import timber.log.Timber;

import io.reactivex.h_2;

import java.util.List;

/**
 * This endpoint returns the toppings, custom options and menu types for a menu item.
 */
public class GetCustomMenu extends LceEndpoint
{
	public final static String METHOD_NAME = "GetCustomMenu";
	private final static String APP_ID = "YOUR_GET_CUSTOM_MENU_APP_ID";
	private static String APP_VERSION = "6.14";
	private static String LCE_CHANNEL = "lcemobile";
	private static String APP_NAME = "lceandroid";
	private static String DEVICE_ID = "YOUR_DEVICE_ID";

	private static h_2<CustomMenu> _observable;
	private static LceObserver<CustomMenu> _observer;

	public static void apiCall(String emailAddress, String password, String menuItemCode, int franchiseStoreId, int favoriteId, int width, Context context)
	{
		// A literal mask is logged in place of the password, while the other arguments are logged
		// as given; the real password still goes into the Request.
		Timber.d("apiCall() called with: email = [%s], password = [%s], menuItemCode = [%s], franchiseStoreId = [%s], favoriteID = [%s], width = [%s]", emailAddress, "****", menuItemCode, franchiseStoreId, favoriteId, width);

		unsubscribe();

		Request values = new Request(width, emailAddress, password, franchiseStoreId, menuItemCode, favoriteId, context);

		// Because ResponseToMenu is the mapper, observers of this endpoint receive a CustomMenu
		// and not the raw Response.
		_observable = wrapLceResponse(LceWebservice.getApiInstance().getCustomMenu(values), new ResponseToMenu(), 60L, 1);

		_observable.c().dispose();
	}

	/**
	 * Does nothing before the first apiCall; otherwise it attaches the observer and keeps it so a
	 * later unsubscribe can dispose it.
	 */
	public static void resubscribe(LceObserver<CustomMenu> observer)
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

	/**
	 * Disposes only the observer stored last. _observable is kept, so resubscribe can attach again
	 * to the same call.
	 */
	public static void unsubscribe()
	{
		if(_observer != null)
		{
			_observer.dispose();
			_observer = null;
		}
	}

	/**
	 * Conversion is left to the CustomMenu constructor, which receives the whole Response.
	 */
	private static final class ResponseToMenu extends LceResponseMap<Response, CustomMenu>
	{
		@Override
		public CustomMenu map(Response input)
		{
			return new CustomMenu(input);
		}
	}

	public static final class Response extends LceResponse
	{
		public List<Topping> Toppings;
		public ToppingHighlight ToppingHighlight;
		public List<CustomOption> CustomOptions;
		public List<MenuType> MenuTypes;
		public String HelpUUID;
	}

	public static final class Request extends LceRequest
	{
		private final int Width;
		private final String EmailAddress;
		private final String Password;
		private final int FranchiseStoreId;
		private final String MenuItemCode;
		private final int FavoriteId;

		/**
		 * The parameter order differs from apiCall's: width comes first, and franchiseStoreId
		 * comes before menuItemCode, so callers must not pass apiCall's order here.
		 */
		public Request(int width, String emailAddress, String password, int franchiseStoreId, String menuItemCode, int favoriteId, Context context)
		{
			super(APP_ID, DeviceInfo2.platform, DEVICE_ID, LCE_CHANNEL, APP_NAME, APP_VERSION, context);

			Width = width;
			EmailAddress = emailAddress;
			Password = password;
			FranchiseStoreId = franchiseStoreId;
			MenuItemCode = menuItemCode;
			FavoriteId = favoriteId;
		}
	}
}
