/*
 * Hosts the pizza builder screen, binding CustomMenuViewModel to the layout and restoring which
 * view was last shown. Injection must come before the lazily created view model is first touched,
 * since its factory is injected. Intent extras give the menu item code and whether selection is
 * still pending, and view model events are passed to a PickerResultHandler.
 */
package com.alvolio.custom

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityCustomUiPickerBinding
import app.ui.helpers.setContentViewBinding
import com.alvolio.R
import com.alvolio.base.BaseActivity
import com.alvolio.util.AppLogger
import com.alvolio.util.EventObserver
import custom.menu.CustomMenuViewModel
import custom.menu.PickerResultHandler
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Activity shell for CPB List & Builder views .
 */
class CustomUIPickerActivity : BaseActivity() {

  /**
   * Set by AndroidInjection.inject; must be set before viewModel is first read, as the lazy
   * delegate calls this factory.
   */
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * Null when the launching intent has no MenuItemCode extra.
   */
  var menuItemCode: String? = null
  private var userPreferenceScreen = false

  private val viewModel by viewModels<CustomMenuViewModel> { viewModelFactory }

  private lateinit var binding: ActivityCustomUiPickerBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate so viewModelFactory is set before anything can touch viewModel.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)

    binding = setContentViewBinding(R.layout.activity_custom_ui_picker)
    binding.apply {
      // First read of the lazy viewModel, which creates it through the factory.
      viewModel = this@CustomUIPickerActivity.viewModel
      // Needed so LiveData in the layout updates with this activity's lifecycle.
      lifecycleOwner = this@CustomUIPickerActivity
    }

    menuItemCode = intent.getStringExtra("MenuItemCode")
    userPreferenceScreen =
      intent.getBooleanExtra("intent_extra_user_preference_screen", false)

    binding.contentLayout.setTitle(getString(R.string.cpb_pizza_builder))

    with(viewModel) {
      selectionPending = userPreferenceScreen
      // restore the last selected view
      when (sharedPreferences.preferences.getInt("selectedViewId", 0)) {
        1 -> showBuilder()
        2 -> showList()
        else -> {
          listVisibility.value = false
          builderVisibility.value = false
          confirmVisibility.value = false
        }
      }
    }

    viewModel.eventsData.observe(this, EventObserver(PickerResultHandler(this)))
  }

  override fun onStart() {
    super.onStart()
    // Logged on every start, so coming back to the foreground logs the screen again.
    viewModel.firebaseAnalyticsUtil.analytics.logEvent("SCR_CPBLCH", Bundle())
    AppLogger.logScreenName(CustomUIPickerActivity::class.java.name)
  }
}
