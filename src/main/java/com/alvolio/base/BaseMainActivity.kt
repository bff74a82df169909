/*
 * Provides the shared base for main screens: Dagger injection of the activity plus a dispatching
 * injector for its children, a lazily obtained fragment manager whose back-stack listener is
 * registered once and removed on destroy, and drawer-aware back handling. onResume attaches a
 * drawer listener that refreshes the toolbar indicator when the drawer opens or closes, and
 * onPause detaches it. A back press first closes an open start drawer. Otherwise it resets
 * navigation state for certain screens and pops one back-stack entry, and it falls through to the
 * default behavior only when the back stack is empty. Subclasses supply the drawer layout, the
 * toggle and the reset logic.
 */
package com.alvolio.base

import android.os.Bundle
import android.view.View

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager

import app.base.MainBackStackListener

import com.alvolio.common.errormessage.ErrorMessageFragment

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector

import app.injection4.AndroidInjectorOwner

import javax.inject.Inject

import draritia.HamburgerDrawerToggle

import orderhistory.QrCodeFragment

import app.order2.OrderTrackerFragment

/**
 * Abstract android activity with the shared navigation drawer and back stack handling.
 */
abstract class BaseMainActivity : BaseActivity(), AndroidInjectorOwner {
  /**
   * Populated by AndroidInjection.inject in onCreate and handed out through androidInjector.
   */
  @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
  protected abstract fun provideDrawerLayout(): DrawerLayout?
  protected abstract fun provideDrawerToggle(): HamburgerDrawerToggle?
  private var fragmentManager: FragmentManager? = null
  /**
   * Holds the listener added in onResume so onPause can remove that exact instance; it stays null
   * while paused or when there is no drawer layout.
   */
  private var drawerListener: DrawerLayout.DrawerListener? = null

  final override fun androidInjector(): AndroidInjector<Any>? {
    return dispatchingAndroidInjector
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so injected fields are set before any superclass setup
    // uses them.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onDestroy() {
    backStackManager.removeOnBackStackChangedListener(backStackListener)
    fragmentManager = null
    super.onDestroy()
  }

  /** Removes the drawer listener added in onResume once the activity is paused. */
  final override fun onPause() {
    super.onPause()

    // The back stack is kept as it is; only the drawer listener is released until the next resume.
    drawerListener?.let { provideDrawerLayout()?.removeDrawerListener(it) }
    drawerListener = null
  }

  public override fun onResume() {
    super.onResume()

    val drawerLayout = provideDrawerLayout()

    // With a null layout the safe call skips evaluating the argument, so the also block never runs
    // and drawerListener stays null.
    drawerLayout?.addDrawerListener(
        object : DrawerLayout.DrawerListener {
          override fun onDrawerClosed(view: View) {
            updateDrawerIndicator()
          }

          override fun onDrawerOpened(view: View) {
            updateDrawerIndicator()
          }

          override fun onDrawerSlide(view: View, slideOffset: Float) {
            // no-op
          }

          override fun onDrawerStateChanged(newState: Int) {
            // no-op
          }
        }.also { drawerListener = it },
    )
  }

 final override fun onBackPressed() {
    var handled = false

    provideDrawerLayout()?.let {
      if (it.isDrawerOpen(GravityCompat.START)) {
        it.closeDrawer(GravityCompat.START)
        handled = true
      }
    }

    if (handled) {
      return
    }

    // Set the navigation state directly if:
    // 1. The Qr code fragment is present
    // 2. The OrderTracker fragment is present
    // 3. The ErrorMessageFragment fragment is present
    if (backStackManager.backStackEntryCount != 0) {
      for (fragment in supportFragmentManager.fragments) {
        if (fragment is QrCodeFragment) {
          resetNavigationState()
        }

        if (fragment is OrderTrackerFragment) {
          resetNavigationState()
        }

        if (fragment is ErrorMessageFragment) {
          // reset navigation; the error screen is popped once below
          resetNavigationState()
        }
      }
      backStackManager.popBackStack()
    } else {
      super.onBackPressed()
    }
  }

  override fun onStart() {
    super.onStart()

    // Reading backStackManager here registers the back-stack listener if it is not registered yet.
    fragmentManager = backStackManager
  }

  protected abstract fun resetNavigationState()

  protected val backStackManager: FragmentManager
    get() {
      // The listener is added only when the field goes from null to set, so repeated reads never
      // add it twice; onDestroy clears the field, so a later read registers it again.
      if (fragmentManager == null) {
        fragmentManager = supportFragmentManager
        fragmentManager!!.addOnBackStackChangedListener(backStackListener)
      }

      return fragmentManager!!
    }

  fun updateDrawerIndicator() {
    val toggle = provideDrawerToggle() ?: return

    // With entries on the back stack the toolbar shows an up control that routes clicks through
    // onBackPressed instead of the hamburger.
    if (backStackManager.backStackEntryCount > 0) {
      toggle.isDrawerIndicatorEnabled = false
      toggle.toolbarNavigationClickListener = navigationClickListener
    } else {
      toggle.isDrawerIndicatorEnabled = true
      toggle.toolbarNavigationClickListener = toggle.toolbarNavigationClickListener
    }
  }

  private val backStackListener: FragmentManager.OnBackStackChangedListener =
    MainBackStackListener(this)

  private val navigationClickListener = View.OnClickListener { onBackPressed() }

  private companion object {
    const val DEFAULT_FLAGS = 0
  }

}
