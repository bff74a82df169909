/*
 * Builds a cart-pricing request from the store, cart ticket and delivery details, sends it through
 * the shared LceWebservice API, and keeps the wrapped call in static fields so a screen can attach
 * to it later. apiCall has to run before resubscribe, because resubscribe does nothing while no
 * observable is stored. unsubscribe disposes the observer that resubscribe recorded last. The
 * reply passes through an identity mapper, so observers receive the service's Response unchanged,
 * with its ticket id, per-item prices, taxes, fees and promise times.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.storeinfo.CartTicket;
import com.alvolio.util.DeviceInfo2;
import com.alvolio.webservice.json.CartFooter;
import com.alvolio.webservice.json.Delivery;
import com.alvolio.webservice.json.DeliveryAddress;
import com.alvolio.webservice.json.DeliveryCartFooter;
import com.alvolio.webservice.json.Item;
import com.alvolio.webservice.json.LceDateTime;
import com.alvolio.webservice.json.PromiseTimeDetails;
import com.alvolio.webservice.json.PromoResponse;
import com.alvolio.webservice.json.Store;
import com.alvolio.webservice.json.TotalPriceCartItem;

import timber.log.Timber;

import io.reactivex.h_2;

import java.util.List;

/**
 * Requests the price totals for a cart.
 */
public class GetCartTotalPrices extends LceEndpoint
{
	public final static String METHOD_NAME = "GetCartTotalPrices";
	private static final String APP_ID = "YOUR_GET_CART_TOTAL_PRICES_APP_ID";
	private static String APP_VERSION = "6.14";
	private static String LCE_CHANNEL = "lcemobile";
	private static String APP_NAME = "lceandroid";
	private static String DEVICE_ID = "YOUR_DEVICE_ID";

	private static h_2<Response> _observable;
	private static LceObserver<Response> _observer;

	public static void apiCall(String emailAddress, Store store, CartTicket cartTicket, Delivery delivery, Context context)
	{
		// store and cartTicket are dereferenced while the log arguments are built, so a null for
		// either fails here, before any request exists.
		Timber.d("apiCall() called with: email = [%s], franchiseStoreId = [%s], items = [%s], promoCodeValue = [%s], ticketSubtotal = [%s]", emailAddress, store.getFranchiseStoreId(), cartTicket.getItems(), cartTicket.promoCode, cartTicket.getSubtotal());

		// Drops the observer left from an earlier call before _observable is replaced, so no
		// recorded observer outlives the call it was attached to.
		unsubscribe();

		Request values = new Request(emailAddress, store, cartTicket, delivery, context);

		// Replaces the shared observable, so any later resubscribe attaches to this request and
		// not to an earlier one.
		_observable = wrapLceResponse(LceWebservice.getApiInstance().getCartTotalPrices(values), new ResponseToResponse(), 60L, 1);

		_observable.c().dispose();
	}

	/**
	 * Attaches observer to the most recent call and records it for unsubscribe. Each call
	 * overwrites _observer, so a later unsubscribe disposes only the observer passed last.
	 */
	public static void resubscribe(LceObserver<Response> observer)
	{
		if(_observable == null)
		{
			return;
		}

		_observable.a(observer);
		_observer = observer;
	}

	/**
	 * Returns true until the first apiCall; nothing in this class sets _observable back to null.
	 */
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
	 * Identity mapper: observers get the same Response object the service returned.
	 */
	private static final class ResponseToResponse extends LceResponseMap<Response, Response>
	{
		@Override
		public Response map(Response input)
		{
			return input;
		}
	}

	/**
	 * Holds the pricing inputs. Scalars such as the subtotal, promo code, service method and
	 * action are read from cartTicket once, when the request is built.
	 */
	public static final class Request extends LceRequest
	{
		private final String EmailAddress;
		private final int FranchiseStoreId;
		private final List<Item> Items;
		private final int TicketTotalId;
		private final String PromoCodeValue;
		private final double TicketSubTotal;
		private final int ServiceMethod;
		private final Delivery Delivery;
		private final int LocationNumber;
		private final String Action;

		public Request(String emailAddress, Store store, CartTicket cartTicket, Delivery delivery, Context context)
		{
			super(APP_ID, DeviceInfo2.platform, DEVICE_ID, LCE_CHANNEL, APP_NAME, APP_VERSION, context);

			EmailAddress = emailAddress;
			FranchiseStoreId = store.getFranchiseStoreId();
			Items = cartTicket.getItems();
			TicketTotalId = cartTicket.ticketTotalId;
			PromoCodeValue = cartTicket.promoCode;
			TicketSubTotal = cartTicket.getSubtotal();
			ServiceMethod = cartTicket.serviceMethod;
			Delivery = delivery;
			LocationNumber = store.getLocationNumber();
			Action = cartTicket.action;
		}
	}

	/**
	 * Holds the priced cart as the service returns it; this class neither reads nor sets these
	 * fields and only hands the object on.
	 */
	public static class Response extends LceResponse
	{
		public int TicketTotalId;
		public List<TotalPriceCartItem> CartItems;
		public CartFooter CartFooters;
		public double Taxes;
		public double TotalPrice;
		public double ItemsPrice;
		public double DeliveryPrice;
		public int FirstPickupTime;
		public DeliveryCartFooter DeliveryCartFooter;
		public PromoResponse PromoResponse;
		public double SmallOrderFee;
		public DeliveryAddress DeliveryAddress;
		public List<PromiseTimeDetails> PromiseTimeDetails;
		public LceDateTime StoreTime;
		public boolean HasPromosAvailableAtLocation;
	}
}
