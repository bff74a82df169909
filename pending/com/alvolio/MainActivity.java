/*
 * Hosts the landing screen. On a fresh start it launches the splash screen for a result, restores
 * a saved account and logs in again, then shows that account's active orders as pages of cards.
 * Web-service results arrive through the listener fields, which resubscribe wraps in callbacks and
 * unsubscribe detaches. A successful login calls loadOrderHistory; its listener fills
 * hasOrderHistory and orderHistory, and updateOrderView then rebuilds the pager. Two broadcast
 * receivers reload or clear the history. The flags showLandingOnStart and receiverRegistered link
 * onCreate, onActivityResult, onStart, onRestart and onPause, so landing tracking and receiver
 * unregistering happen only after the splash has returned.
 */
package com.alvolio;

import timber.log.Timber;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.alvolio.account.AccountActivity;
import com.alvolio.analytics.Analytics;
import com.alvolio.api.listeners.AppConfigListener;
import com.alvolio.api.listeners.LegalDocumentsListener;
import com.alvolio.api.listeners.LoginListener;
import com.alvolio.api.listeners.OrderHistoryListener;
import com.alvolio.api.listeners.VersionCheckListener;
import com.alvolio.api.subscribers.AppConfigCallback;
import com.alvolio.api.subscribers.LegalDocumentsCallback;
import com.alvolio.api.subscribers.LoginCallback;
import com.alvolio.api.subscribers.OrderHistorySubscriber;
import com.alvolio.api.subscribers.VersionCheckCallback;
import com.alvolio.databinding.ActivityMainBinding;
import com.alvolio.notifications.CartNotificationController;
import com.alvolio.orders.ActiveOrderFragment;
import com.alvolio.orders.OrderPageTransformer;
import com.alvolio.orders.OrderPagerAdapter;
import com.alvolio.search.LocationFragment;
import com.alvolio.search.SearchActivity;
import com.alvolio.util.AccountManager;
import com.alvolio.util.ActionBarUtils;
import com.alvolio.util.AppSession;
import com.alvolio.util.DeviceInfo2;
import com.alvolio.util.LocationUtils;
import com.alvolio.util.ReceiverUtils;
import com.alvolio.util.ScreenTracker;
import com.alvolio.util.helpers.AnalyticsHelper;
import com.alvolio.webservice.GetAppConfig;
import com.alvolio.webservice.GetLatestAppVersion;
import com.alvolio.webservice.GetLegalDocuments;
import com.alvolio.webservice.GetOrderHistoryForAccount;
import com.alvolio.webservice.Login;
import com.alvolio.webservice.json.Account;
import com.alvolio.webservice.json.Order;
import com.alvolio.webservice.json.OrderHistory;
import com.alvolio.webservice.json.OrderStatusGroup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainActivity extends BaseActivity2
	implements ViewPager.OnPageChangeListener, b.a.a.d_2
{
	@Inject
	public AppSession appSession;
	@Inject
	public AnalyticsHelper preferences;
	@Inject
	public AccountManager accountManager;
	@Inject
	public Analytics analytics;
	@Inject
	public CartNotificationController cartNotificationController;
	public LocationFragment locationFragment;
	public ActionBarDrawerToggle drawerToggle;
	public ActivityMainBinding binding;
	@Inject
	public b.a.d_2<Fragment> fragmentInjector;
	boolean skipOrderHistoryUnsubscribe;
	public boolean hasOrderHistory;
	/**
	 * Receives the latest published version string and passes it to checkAppVersion, which may
	 * show a dialog that cannot be dismissed.
	 */
	private VersionCheckListener versionCheckListener = version -> {
		checkAppVersion(version);
	};
	private DrawerLayout drawerLayout;
	private Toolbar toolbar;
	private int currentPage;
	private OrderPagerAdapter orderPagerAdapter;
	private boolean loggedIn;
	private boolean loginInProgress;
	private boolean showLandingOnStart;
	private boolean receiverRegistered;
	private Account account;
	private OrderHistory orderHistory;
	private OrderHistorySubscriber orderHistorySubscriber;
	private LegalDocumentsListener legalDocumentsListener = new LegalDocumentsListener()
	{
		@Override
		public final void onLegalDocumentsReceived(int splashType, int tosLabel, String splashUrl, String tosUrl, String ppUrl)
		{
			// Both statuses are read before setLegalDocuments stores the new values, so the check
			// below tests the state from before this response. A prior status of 2 for either the
			// splash or the terms is the only case that triggers updateLegalStatus.
			int hasSplash = appSession.getSplashStatus();
			int hasTos = appSession.getTosStatus();

			appSession.setLegalDocuments(splashType, tosLabel, splashUrl, tosUrl, ppUrl);
			if (2 == hasSplash || 2 == hasTos)
			{
				appSession.updateLegalStatus(splashType, tosLabel);
			}
		}
	};
	private AppConfigListener appConfigListener = new AppConfigListener()
	{
		@Override
		public final void onAppConfigReceived(GetAppConfig.Response response)
		{
			// The whole response is stored as JSON under app_config. The init_data flag is set by
			// SplashScreen.checkCountrySelected while no country is chosen; it asks for one
			// initializeData run after a config arrives and is then cleared, so later configs skip
			// it.
			preferences.putString("app_config", AccountManager.toJson(response));

			if (preferences.getBoolean("init_data", false))
			{
				((LceApplication) getApplication()).initializeData();

				preferences.putBoolean("init_data", false);
			}
		}
	};
	private LoginListener loginListener = new LoginListener()
	{
		@Override
		public final void onLoginStarted()
		{
			// While this is true, resubscribe does not load order history itself; onLoginSuccess
			// does it instead.
			loginInProgress = true;
		}

		@Override
		public final void onLoginSuccess(Account response)
		{
			loggedIn = true;
			accountManager.saveAccount(response);
			analytics.trackLogin();
			// Passing true also registers refreshReceiver, because a resubscribe made during the
			// login skipped that step.
			loadOrderHistory(true);
		}

		@Override
		public final void onLoginCompleted()
		{
			loginInProgress = false;
			// Clearing the flag lets the next resubscribe load order history on its own again.
			Login.reset();
		}

		@Override
		public final void onLoginFailed()
		{
			// Drops the stored account and switches the order panel to its logged-out state.
			loggedIn = false;
			accountManager.clearAccount();
			Toast.makeText(getApplicationContext(), R.string.landing_error_logged_out, Toast.LENGTH_LONG).show();
			binding.content.orderPanel.setLoggedIn(loggedIn);
		}
	};
	private OrderHistoryListener orderHistoryListener = new OrderHistoryListener()
	{
		@Override
		public final void onOrderHistoryCompleted()
		{
			updateOrderView();
		}

		@Override
		public final void onOrderHistoryReceived(OrderHistory orderHistory)
		{
			// A null history counts as no history, so updateOrderView falls back to the no-orders
			// layout.
			if (orderHistory != null)
			{
				hasOrderHistory = true;
				MainActivity.this.orderHistory = orderHistory;
			}
			else
			{
				hasOrderHistory = false;
				MainActivity.this.orderHistory = null;
			}
		}

		@Override
		public final void onOrderHistoryError()
		{
			hasOrderHistory = false;
			orderHistory = null;
		}
	};
	private final BroadcastReceiver refreshReceiver = new BroadcastReceiver()
	{
		@Override
		public final void onReceive(Context context, Intent intent)
		{
			// Passes false because this receiver is already registered when it fires.
			loadOrderHistory(false);
		}
	};
	private BroadcastReceiver notificationReceiver = new BroadcastReceiver()
	{
		@Override
		public final void onReceive(Context context, Intent intent)
		{
			// Only the ids "9" and "4" have an effect: "9" clears the shown orders at once, and
			// "4" requests the history again. Any other id is ignored.
			String eventName = intent.getStringExtra("notificationId");

			if ("9".equals(eventName))
			{
				hasOrderHistory = false;
				orderHistory = null;
				updateOrderView();
			}

			if ("4".equals(eventName))
			{
				loadOrderHistory(false);
			}
		}
	};


	/**
	 * Handler for the negative button of the update dialog. That dialog is not cancelable, so
	 * leaving the app is the only way past it without updating.
	 */
	private void exitApp(DialogInterface dialog, int which)
	{
		finish();
	}

	private static void logException(Exception e)
	{
		Crashlytics.logException(e);
		Timber.tag("MAIN_ACTIVITY").e(e);
	}

	private void checkAppVersion(String appVersion)
	{
		try
		{
			// Ask for an update when the store has a newer version than this build
			if (Float.parseFloat("6.14") < Float.parseFloat(appVersion))
			{
				new AlertDialog.Builder(this)
					.setTitle(R.string.version_check_title)
					.setCancelable(false)
					.setMessage(R.string.version_check_message)
					.setPositiveButton(R.string.version_check_positive, (dialog, which) -> openPlayStore(dialog, which))
					.setNegativeButton(R.string.version_check_negative, (dialog, which) -> exitApp(dialog, which))
					.show();
			}
		}

		catch(NumberFormatException ex)
		{
			Timber.w("Number Format Exception");
			Crashlytics.logException(ex);
		}
	}

	private void openPlayStore(DialogInterface dialog, int which)
	{
		try
		{
			// The activity finishes even when no app can open the store link.
			startActivity(new Intent(Intent.ACTION_VIEW)
				.setData(Uri.parse(getString(R.string.format_google_play_link, "com.example.app"))));
		}

		catch(ActivityNotFoundException ex)
		{
			Timber.w("Activity Not Found Exception");
			Crashlytics.logException(ex);
		}

		finish();
	}

	private void loadOrderHistory(boolean register)
	{
		// Does nothing while logged out. The account field is read below, so it must already be
		// set; onCreate and resubscribe assign it together with loggedIn.
		if(loggedIn)
		{
			// On a fresh call the previous cards are hidden first, so stale orders are not shown
			// while the request runs.
			if (GetOrderHistoryForAccount.isFreshCall())
			{
				hasOrderHistory = false;
				orderHistory = null;
				updateOrderView();
			}

			ArrayList<OrderStatusGroup> orderStatusGroups = new ArrayList<>();
			// Requests a single status group; showOrderPager reads only the first group of the
			// result.
			orderStatusGroups.add(new OrderStatusGroup(1, 10));
			GetOrderHistoryForAccount.apiCall(account.EmailAddress, account.Password, orderStatusGroups, null, DeviceInfo2.getDeviceId(this), 0, this);
			// The subscriber built in onCreate receives the result and forwards it to
			// orderHistoryListener.
			GetOrderHistoryForAccount.resubscribe(orderHistorySubscriber);

			if (register)
			{
				ReceiverUtils.register(this, refreshReceiver);
			}
		}
	}

	private void updateOrderView()
	{
		try
		{
			// Any exception while rebinding is logged rather than thrown.
			setOrderViewsVisible(hasOrderHistory);
			binding.content.orderPanel.setLoggedIn(loggedIn);

			if(hasOrderHistory)
			{
				showOrderPager();
			}

			else
			{
				// Dropping the adapter makes isCurrentOrderExpanded return false. Visibility then
				// follows LandingDefaults.showOrders instead of the empty history.
				orderPagerAdapter = null;
				setOrderViewsVisible(LandingDefaults.showOrders());
			}
		}

		catch(Exception ex)
		{
			logException(ex);
		}
	}

	private void showOrderPager()
	{
		// Expects at least one order group; each order in the first group becomes one page.
		List<Order> orders = orderHistory.OrderGroups.get(0).Orders;
		int pages = orders.size();
		binding.content.orderPanel.setOrderCount(pages);

		// The check still uses the old adapter, so a card left expanded collapses in the panel
		// before that adapter is replaced.
		if(isCurrentOrderExpanded())
		{
			binding.content.orderPanel.setOrderExpanded(false);
		}

		orderPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), orders);
		// The offscreen limit equals the page count, so every order page stays created. For
		// example, 3 orders keep 3 pages alive.
		binding.content.orderPager.setOffscreenPageLimit(orderPagerAdapter.getCount());
		binding.content.orderPager.setAdapter(orderPagerAdapter);
		binding.content.orderPager.setPageTransformer(true, new OrderPageTransformer(OrderPageTransformer.TransformType.CARD));
		// The page indicator and the page listener are attached only when there are two or more
		// orders.
		if(pages > 1)
		{
			binding.content.orderPager.addOnPageChangeListener(this);
			binding.content.orderPanel.pageIndicator.setViewPager(binding.content.orderPager);
		}

		else
		{
			binding.content.orderPager.addOnPageChangeListener(null);
			binding.content.orderPanel.pageIndicator.setViewPager(null);
		}
	}

	/**
	 * SplashScreen.setLocale sets locale_changed. It is cleared before recreate so that the new
	 * instance does not recreate again.
	 */
	private void recreateIfLocaleChanged()
	{
		if(preferences.getBoolean("locale_changed", false))
		{
			preferences.putBoolean("locale_changed", false);
			recreate();
		}
	}

	/**
	 * Reads the expanded flag of the order fragment at currentPage.
	 */
	private boolean isCurrentOrderExpanded()
	{
		if(orderPagerAdapter !=  null)
		{
			return orderPagerAdapter.getOrderFragment(currentPage).expanded;
		}

		return false;
	}

	@Override
	public final ActionBarDrawerToggle getDrawerToggle()
	{
		return drawerToggle;
	}

	/**
	 * Sends one flag to the content, toolbar and panel bindings so all three agree on whether
	 * orders are shown.
	 */
	public final void setOrderViewsVisible(boolean visibility)
	{
		binding.content.setShowOrders(visibility);
		binding.content.toolbarLayout.setOrdersShown(visibility);
		binding.content.orderPanel.setHasOrders(visibility);
	}

	@Override
	public final DrawerLayout getDrawerLayout()
	{
		return drawerLayout;
	}

	@Override
	public final void refreshOrderViews()
	{
		// Reapplies order visibility and the current card's expanded state, and forces the order
		// container visible.
		setOrderViewsVisible(hasOrderHistory);
		binding.content.orderPanel.setOrderExpanded(isCurrentOrderExpanded());
		binding.content.orderPanel.orderContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void callApi()
	{
		// The version, config and legal-document requests start only after a country is chosen;
		// until then the splash shows its country dialog.
		if(appSession.isCountrySelected())
		{
			GetLatestAppVersion.apiCall(this);
			GetAppConfig.apiCall(this);
			GetLegalDocuments.apiCall(this);
		}
	}

	public void goToSearch(View view)
	{
		analytics.trackEvent("Start New Order");

		// The location prompt appears at most once. The flag is saved the first time the prompt
		// shows, so later taps open search directly even without the permission.
		if(!preferences.getBoolean("locationPromptShown", false) && !LocationUtils.hasLocationPermission(this))
		{
			locationFragment = LocationFragment.newInstance(this);
			FragmentManager fragmentManager = getSupportFragmentManager();
			fragmentManager.popBackStack();
			fragmentManager.beginTransaction().add(R.id.location_access_frame, locationFragment, "LocationServices").commitAllowingStateLoss();
			preferences.putBoolean("locationPromptShown", true);
		}

		else
		{
			MainActivity.this.startActivity(new Intent(MainActivity.this, SearchActivity.class));
		}
	}

	@Override
	public final b.a.b_2<Fragment> i_()
	{
		return fragmentInjector;
	}

	public void onAccountJoinClick(View view)
	{
		analytics.trackEvent("Join");
		// The newAccount extra is the only difference from onAccountLoginClick, which opens the
		// same activity without it.
		startActivity(new Intent(this, AccountActivity.class).putExtra("newAccount", true));
	}

	public void onAccountLoginClick(View view)
	{
		analytics.trackEvent("Login");
		startActivity(new Intent(this, AccountActivity.class));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// 123 is the request code of the splash screen started in onCreate
		if(requestCode == 123)
		{
			// onActivityResult runs after the following onStart, which does not track the return
			// from the splash; later starts track the landing page again.
			showLandingOnStart = true;
			// Setting this flag also makes onPause unregister refreshReceiver from now on. The
			// locale is checked here because the splash can change it through setLocale.
			receiverRegistered = true;
			recreateIfLocaleChanged();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		b.a.a_2.a(this);

		super.onCreate(savedInstanceState);
		// Must exist before resubscribe or loadOrderHistory hands it to the web service.
		orderHistorySubscriber = new OrderHistorySubscriber(orderHistoryListener);
		ScreenTracker.trackScreen(this, "MainActivity");

		// After a restore the splash is not launched again, so both flags start as true. On a
		// fresh start receiverRegistered stays false until the splash result arrives.
		if(savedInstanceState != null)
		{
			showLandingOnStart = true;
			receiverRegistered = true;
		}

		else
		{
			startActivityForResult(new Intent(this, SplashScreen.class), 123);
			showLandingOnStart = true;
			receiverRegistered = false;
		}

		binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
		binding.content.orderPanel.setActivity(this);

		if(accountManager.hasAccount())
		{
			loggedIn = true;
			account = accountManager.getAccount();
			// loggedIn is set before the login finishes; onLoginFailed sets it back to false and
			// clears the account.
			Login.apiCall(account.EmailAddress, account.Password, this);
		}

		toolbar = binding.content.toolbarLayout.toolbar;
		setSupportActionBar(toolbar);
		ActionBarUtils.setup(getSupportActionBar());
		binding.navigationView.setNavigationItemSelectedListener(new NavigationItemHandler(this));

		// The jobs drawer entry is hidden when the configured country code equals the country_ca
		// string.
		if(TextUtils.equals(AppConfig.getInstance().countryCode, getString(R.string.country_ca)))
		{
			MenuItem jobs = binding.navigationView.getMenu().findItem(R.id.drawer_jobs);
			jobs.setVisible(false);
		}

		drawerLayout = binding.drawerLayout;
		setSupportActionBar(toolbar);

		if(getSupportActionBar() != null)
		{
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}

		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.landing_drawer_open,
			R.string.landing_drawer_close)
		{
			@Override
			public final void onDrawerClosed(View drawerView)
			{
				super.onDrawerClosed(drawerView);
			}

			@Override
			public final void onDrawerOpened(View drawerView)
			{
				super.onDrawerOpened(drawerView);
				// Turns the drawer indicator back on each time the drawer opens.
				setDrawerIndicatorEnabled(true);
			}
		};

		drawerLayout.addDrawerListener(drawerToggle);
		drawerToggle.syncState();

		// Sets selectedEnvironment only when none is stored, so an existing value is kept.
		if(DeviceInfo2.getSelectedEnvironment() == null)
		{
			preferences.putString("selectedEnvironment", "6.14");
		}

		// The pizza calculator defaults are written on every creation, replacing any earlier
		// values.
		preferences.putString("pizza_calculator_adults", "2");
		preferences.putString("pizza_calculator_children", "2");
		preferences.putBoolean("pizza_calculator_pizza", true);
		preferences.putBoolean("pizza_calculator_sides", true);
		preferences.putBoolean("pizza_calculator_drinks", true);
	}

	@Override
	public void onDestroy()
	{
		cartNotificationController.dispose();
		super.onDestroy();
	}

	@Override
	public void onPageScrolled(int pagePosition, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageSelected(int pagePosition)
	{
		// Stores the selected page so the panel's expanded state follows the card now shown.
		currentPage = pagePosition;
		binding.content.orderPanel.setOrderExpanded(isCurrentOrderExpanded());
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public void onPause()
	{
		super.onPause();

		// Skipped on a fresh start until the splash result or a restart sets receiverRegistered.
		if(receiverRegistered)
		{
			ReceiverUtils.unregister(this, refreshReceiver);
		}
	}

	@Override
	public void onRestart()
	{
		super.onRestart();
		// Any later return from the background counts as a normal start: onStart tracks the
		// landing page and onPause unregisters.
		receiverRegistered = true;
	}

	@Override
	public void onStart()
	{
		recreateIfLocaleChanged();
		// Registered on the application context here and unregistered in onStop, so notifications
		// update this screen only while it is started. RECEIVER_NOT_EXPORTED keeps other apps'
		// broadcasts out.
		ContextCompat.registerReceiver(getApplicationContext(), notificationReceiver,
			new IntentFilter("NotificationReceived"), ContextCompat.RECEIVER_NOT_EXPORTED);
		super.onStart();
		Crashlytics.setString("ScreenName", MainActivity.class.getName());

		if(showLandingOnStart)
		{
			ScreenTracker.trackPage(this, "Landing", "Landing");

			if(DeviceInfo2.getSelectedEnvironment() == null)
			{
				preferences.putString("selectedEnvironment", "6.14");
			}
		}

		// receiverRegistered is false only until the return from the splash, so that return is
		// not tracked; later starts track the landing page again.
		showLandingOnStart = receiverRegistered;
	}

	@Override
	public void onStop()
	{
		// The cart controller is disposed here only when the activity is finishing, not on an
		// ordinary stop.
		if(isFinishing())
		{
			cartNotificationController.dispose();
		}

		getApplicationContext().unregisterReceiver(notificationReceiver);
		super.onStop();
	}

	@Override
	public void resubscribe()
	{
		// Each call wraps the listener fields in new callbacks, so results of requests started
		// earlier reach this instance.
		GetLatestAppVersion.resubscribe(new VersionCheckCallback(this, versionCheckListener));
		GetAppConfig.resubscribe(new AppConfigCallback(appConfigListener));
		GetLegalDocuments.resubscribe(new LegalDocumentsCallback(legalDocumentsListener));
		Login.resubscribe(new LoginCallback(loginListener));

		// Account state is read from AccountManager again, because it may have changed while this
		// screen was stopped.
		if(accountManager.hasAccount())
		{
			loggedIn = true;
			account = accountManager.getAccount();
		}

		else
		{
			account = null;
			orderHistory = null;
			loggedIn = false;
			hasOrderHistory = false;
		}

		this.loggedIn = loggedIn;

		// While a login runs, this step is skipped and onLoginSuccess loads the history instead.
		if(!loginInProgress)
		{
			loadOrderHistory(true);
		}

		updateOrderView();
	}

	@Override
	public boolean shouldInitializeApi()
	{
		// Returns true when either the version check or the legal documents needs to start.
		return GetLatestAppVersion.shouldInitialize() || GetLegalDocuments.shouldInitialize();
	}

	@Override
	public void unsubscribe()
	{
		GetLatestAppVersion.unsubscribe();
		GetAppConfig.unsubscribe();
		Login.unsubscribe();

		// Legal documents stay subscribed while either the splash status or the terms status is
		// still 0.
		if(appSession.getSplashStatus() != 0 && appSession.getTosStatus() != 0)
		{
			GetLegalDocuments.unsubscribe();
		}

		// The skip flag holds for a single unsubscribe and is then cleared, so it has to be set
		// again before each pause that should keep the request.
		if(!skipOrderHistoryUnsubscribe)
		{
			GetOrderHistoryForAccount.unsubscribe();
		}

		skipOrderHistoryUnsubscribe = false;
	}

	public void viewOrderDetails(View view)
	{
		try
		{
			// Marks the current card expanded in both its fragment and the panel. Any exception is
			// only printed.
			ActiveOrderFragment currentFragment = orderPagerAdapter.currentFragment;

			if(currentFragment.orderBinding != null)
			{
				currentFragment.orderBinding.setShowDetails(true);
				currentFragment.expanded = true;
			}

			binding.content.orderPanel.setOrderExpanded(true);
		}

		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
