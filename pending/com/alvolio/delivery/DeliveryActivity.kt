/*
 * Runs the delivery-address flow in a single fragment container. On creation it injects its
 * dependencies, makes the toolbar the action bar with a back button, and shows the address
 * fragment. The address, details and options fragments get this activity as their listener when
 * they attach, so they can report errors through showErrorMessage, which hides the toolbar and
 * puts an error fragment in the container. Back handling depends on the back stack. A non-empty
 * stack is popped and the toolbar shown again. An empty stack clears the delivery and order state
 * and returns to MainActivity.
 */
package com.alvolio.delivery

import actionbar.ActionBarHelper
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.alvolio.base.BaseActivity
import com.alvolio.R
import com.alvolio.common.errormessage.ErrorMessageFragment
import com.alvolio.main.MainActivity
import com.alvolio.webservice.json.CurrentOrder
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.databinding.ActivityDeliveryBinding
import db.HasInjector
import deliveryaddress.DeliveryAddressFragment
import deliveryaddress.DeliveryDetailsFragment
import deliveryaddress.DeliveryErrorHandler
import deliveryaddress.DeliveryOptionsFragment
import errorcallback.ContinueOrGoBackListener
import extensions.ViewExtensions
import javax.inject.Inject
import app.order.OrderRepository
import utils.FragmentNavigator

class DeliveryActivity :
	BaseActivity(),
	HasInjector,
	DeliveryErrorHandler,
	ContinueOrGoBackListener {
	@Inject
	lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

	@Inject
	lateinit var orderRepository: OrderRepository

	override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

	lateinit var binding: ActivityDeliveryBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection comes before super.onCreate so that fragments restored during super.onCreate
		// can already reach the injector.
		AndroidInjection.inject(this)
		super.onCreate(savedInstanceState)

		binding = ViewExtensions.bindContentView(this, R.layout.activity_delivery) as ActivityDeliveryBinding
		binding.toolbar.setTitle(getString(R.string.entadr_delivery_address))

		// setAccessibilityHeading exists only from API 28, so older devices skip it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			binding.toolbar.toolbarTitle.setAccessibilityHeading(true)
		}

		setSupportActionBar(binding.toolbar.mainToolbar)
		ActionBarHelper.enableBackButton(supportActionBar)

		FragmentNavigator.replaceFragment(
			this,
			R.id.container,
			DeliveryAddressFragment(),
			false,
			true,
			FragmentNavigator.Animation.SLIDE_UP_DOWN,
		)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// The toolbar's up arrow goes through the same back logic as the system back button.
		if (item.itemId == android.R.id.home) {
			onBackPressed()
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	override fun showErrorMessage(
		title: String?,
		message: String?,
		buttonText: String?,
	) {
		ViewExtensions.hideToolbar(binding.toolbar.mainToolbar)
		FragmentNavigator.replaceFragment(
			this,
			R.id.container,
			ErrorMessageFragment.newInstance(title, message, null, buttonText, null, this, 105),
			true,
			false,
			FragmentNavigator.Animation.SLIDE_LEFT_RIGHT,
		)
	}

	/**
	 * This runs on every attach, including fragments re-created after a configuration change, so
	 * their listener is wired again each time.
	 */
	override fun onAttachFragment(fragment: Fragment) {
		if (fragment is DeliveryAddressFragment) {
			fragment.listener = this
		}
		if (fragment is DeliveryDetailsFragment) {
			fragment.listener = this
		}
		if (fragment is DeliveryOptionsFragment) {
			fragment.listener = this
		}
	}

	override fun onBackPressed() {
		// A non-empty stack here means a pushed fragment, such as the error screen, is showing;
		// popping it also brings back the toolbar that showErrorMessage hid.
		if (supportFragmentManager.backStackEntryCount != 0) {
			super.onBackPressed()
			ViewExtensions.showToolbar(binding.toolbar.mainToolbar)
		} else {
			// With nothing left to pop, leaving the flow discards the delivery choice and the
			// repository's order before MainActivity is brought to the top.
			CurrentOrder.getInstance().resetDelivery()
			orderRepository.resetOrder()
			startActivity(Intent(this, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
			super.onBackPressed()
		}
	}

	/**
	 * Calling super directly skips this class's onBackPressed, so returning from the error screen
	 * never resets the order.
	 */
	override fun onContinueOrGoBack() {
		ViewExtensions.showToolbar(binding.toolbar.mainToolbar)
		super.onBackPressed()
	}
}
