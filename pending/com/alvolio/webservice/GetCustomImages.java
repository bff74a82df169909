/*
 * Requests custom images for a given width. When the reply arrives, its Images list is handed to
 * an ImageCacheConsumer and the response itself is returned unchanged. apiCall keeps no static
 * reference to the wrapped call, so callers have nothing to resubscribe to.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.AppConfig;
import com.alvolio.cache.ImageCacheConsumer;
import com.alvolio.webservice.json.CustomImage;

import timber.log.Timber;

import io.reactivex.l;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * This service returns a list of images, each of which is handed to the image cache.
 */
public class GetCustomImages extends LceEndpoint
{
	public final static String METHOD_NAME = "GetCustomImages";
	private final static String APP_ID = "YOUR_GET_CUSTOM_IMAGES_APP_ID";
	private static String APP_VERSION = "6.14";
	private static String LCE_CHANNEL = "lcemobile";
	private static String APP_NAME = "lceandroid";
	private static String DEVICE_ID = "YOUR_DEVICE_ID";

	public static void apiCall(int width, Context context)
	{
		Timber.d("apiCall() called with: width = [%s], context = [%s]", width, context);

		Request values = new Request(width, context);

		wrapLceResponse(LceWebservice.getApiInstance().getCustomImages(values), new ResponseToResponse(context)).c().dispose();
	}

	public static final class Request extends LceRequest
	{
		private final int Width;
		private final int FranchiseStoreId;

		public Request(int width, Context context)
		{
			// The second constructor argument here is AppConfig's brandId, where the other
			// requests in this package pass DeviceInfo2.platform.
			super(APP_ID, AppConfig.getInstance().brandId, DEVICE_ID, LCE_CHANNEL, APP_NAME, APP_VERSION, context);

			Width = width;
			// The store id is fixed and not taken from the caller, so every request carries the
			// same value whatever screen triggers it.
			FranchiseStoreId = 80101730;
		}
	}

	static final class ResponseToResponse extends LceResponseMap<Response, Response>
	{
		/**
		 * Held weakly so a pending reply does not keep the passed Context from being garbage
		 * collected.
		 */
		private final WeakReference<Context> _context;
		public ResponseToResponse(Context context)
		{
			_context = new WeakReference<>(context);
		}

		@Override
		public Response map(Response input)
		{
			Context context = _context.get();
			// If the context has already been collected, the images are not cached, but the
			// response is still returned to the pipeline.
			if(context != null)
			{
				l.fromIterable(input.Images)
						.subscribeOn(io.reactivex.i.a_2.b())
						.observeOn(io.reactivex.i.a_2.b())
						.subscribe(new ImageCacheConsumer(context));
			}

			return input;
		}
	}

	public static class Response extends LceResponse
	{
		public List<CustomImage> Images;
	}
}
