/*
 * Shows one order from the order history, choosing ActiveOrderFragment when its status group is 1
 * and CompletedOrderFragment otherwise. The order comes from the EXTRA_ORDER extra when present;
 * otherwise a loading dialog is shown and, given a non-blank EXTRA_ORDER_ID, the history request
 * is subscribed. callApi, resubscribe, shouldInitializeApi and unsubscribe delegate to
 * GetOrderHistoryForAccount, and OrderHistoryObserver shows the fetched order and closes the
 * dialog.
 */
package com.alvolio.account;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.alvolio.R;
import app.databinding.OrderDetailBinding;
import com.alvolio.order.ActiveOrderFragment;
import com.alvolio.order.CompletedOrderFragment;
import com.alvolio.util.AccountManager;
import com.alvolio.util.ActionBarUtils;
import com.alvolio.util.DeviceInfo2;
import com.alvolio.util.ScreenTracker;
import com.alvolio.views.BaseOrderActivity;
import com.alvolio.views.LoadingDialog;
import com.alvolio.views.OrderLoadingDialog;
import com.alvolio.webservice.GetOrderHistoryForAccount;
import com.alvolio.webservice.LceObserver;
import com.alvolio.webservice.json.Account;
import com.alvolio.webservice.json.Order;
import com.alvolio.webservice.json.OrderGroup;
import com.alvolio.webservice.json.OrderHistory;
import com.alvolio.webservice.json.OrderStatusGroup;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Displays an order from the order history.
 */
public class OrderDetailActivity extends BaseOrderActivity {
  public AccountManager session;
  /**
   * While null, the observer may show a fetched order; once set from the intent, later results
   * don't replace the screen.
   */
  private Order order;
  /**
   * Created only when the intent carries no order; the observer dismisses it once an order is
   * shown.
   */
  private LoadingDialog progressDialog;
  /**
   * commitAllowingStateLoss lets the swap go through even when a result arrives after state is
   * saved, though that change is then not restored.
   */
  private void replaceFragment(final Fragment fragment) {
    final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    ft.replace(R.id.order_detail_frame, fragment);
    ft.commitAllowingStateLoss();
  }

  private void showOrderFragment(final Order order) {
    final Fragment fragment;
    // Status group 1 gets the active view, flagged as opened from detail; any other value gets the
    // completed view.
    if (order.OrderStatusGroup == 1) {
      final ActiveOrderFragment aoFragment = ActiveOrderFragment.newInstance(order);
      aoFragment.openedFromDetail = true;
      fragment = aoFragment;
    } else {
      fragment = CompletedOrderFragment.newInstance(order);
    }

    replaceFragment(fragment);
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    b.a.a_2.a(this);
    super.onCreate(savedInstanceState);

    final OrderDetailBinding binding = DataBindingUtil.setContentView(this,
            R.layout.activity_order_detail);

    ScreenTracker.logScreenView(this, "OrderDetailActivity");
    final Intent i = getIntent();
    // A notification intent carries its source, logged as e.g. "Push > Open" for source "Push".
    if (i.hasExtra("notification")) {
      final String source = i.getStringExtra("notification");
      ScreenTracker.logEvent(getApplicationContext(), "Notifications", source + " > Open");
    }

    setSupportActionBar(binding.toolbarLayout.toolbar);
    ActionBarUtils.setUp(getSupportActionBar());

    binding.toolbarLayout.setTitle(getString(R.string.account_order_detail_title));

    order = getIntent().getParcelableExtra("com.alvolio.EXTRA_ORDER");

    if (order != null) {
      showOrderFragment(order);
    } else {
      progressDialog = new OrderLoadingDialog();
      progressDialog.show(getSupportFragmentManager(), null);

      final String orderId = getIntent().getStringExtra("com.alvolio.EXTRA_ORDER_ID");

      // A null, empty or whitespace-only id skips the subscription.
      if (orderId != null && orderId.trim().length() > 0) {
        resubscribe();
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    Crashlytics.setString("ScreenName", OrderDetailActivity.class.getName());
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  /**
   * Requests history filtered to the intent's order id, with an empty status list, the logged-in
   * account's credentials and the device id; without an id or a session nothing is requested. The
   * result arrives through the observer, and an order carried by the intent is shown directly.
   */
  @Override
  public void callApi() {
    final String orderId = getIntent().getStringExtra("com.alvolio.EXTRA_ORDER_ID");
    if (orderId != null && session.isLoggedIn()) {
      final Account account = session.getAccount();
      final ArrayList<OrderStatusGroup> statuses = new ArrayList<>();
      GetOrderHistoryForAccount.apiCall(account.EmailAddress,
              account.Password, statuses, orderId,
              DeviceInfo2.getDeviceId(this), 0,
              this);

      order = getIntent().getParcelableExtra("com.alvolio.EXTRA_ORDER");

      if (order != null) {
        showOrderFragment(order);
      }
    }
  }

  @Override
  public void resubscribe() {
    // Each call subscribes a new OrderHistoryObserver.
    GetOrderHistoryForAccount.resubscribe(new OrderHistoryObserver());
  }

  @Override
  public boolean shouldInitializeApi() {
    return GetOrderHistoryForAccount.shouldInitialize();
  }

  @Override
  public void unsubscribe() {
    GetOrderHistoryForAccount.unsubscribe();
  }

  final class OrderHistoryObserver extends LceObserver<OrderHistory> {
    OrderHistoryObserver() {
      super(OrderDetailActivity.this);
    }

    @Override
    public final void onSubscribe(final Disposable d) {
      super.onSubscribe(d);
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final void onSuccess(final OrderHistory orderHistory) {
      super.onSuccess(orderHistory);

      // Only the first order of the first group is shown, e.g. groups [[A, B], [C]] show A; empty
      // results or an order already set leave the screen unchanged.
      if (orderHistory.OrderGroups.size() > 0) {
        final OrderGroup firstOrderStatusGroup = orderHistory.OrderGroups.get(0);
        if (firstOrderStatusGroup.Orders.size() > 0 && order == null) {
          final Order order1 = firstOrderStatusGroup.Orders.get(0);
          showOrderFragment(order1);

          if (progressDialog != null) {
            // Dismissing can throw IllegalStateException; it is logged and printed, not rethrown.
            try {
              progressDialog.dismissAllowingStateLoss();
            } catch (final IllegalStateException e) {
              Crashlytics.logException(e);
              e.printStackTrace();
            }
          }
        }
      }
    }
  }
}
