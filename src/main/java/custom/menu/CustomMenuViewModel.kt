package custom.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prefs.PreferenceStore
import com.alvolio.util.ConsumableEvent

/**
 * After either show call exactly one of list and builder is visible, and confirm is visible in
 * both.
 */
class CustomMenuViewModel(
    val customMenuAnalytics: CustomMenuAnalytics,
    val sharedPreferencesHelper: PreferenceStore
) : ViewModel() {

    var needsRefresh = false
    // 1 after showBuilder, 2 after showList
    var displayMode = 0
    /**
     * Holds no value until showList or showBuilder first runs, so observers get nothing before
     * then.
     */
    private val _listVisibility = MutableLiveData<Boolean>()
    val listVisibility get() = _listVisibility
    private val _builderVisibility = MutableLiveData<Boolean>()
    val builderVisibility get() = _builderVisibility
    private val _confirmVisibility = MutableLiveData<Boolean>()
    val confirmVisibility get() = _confirmVisibility
    private val _events = MutableLiveData<ConsumableEvent<PickerEvent>>()
    val events get() = _events

    /** The picker options' binding reads these under its own names. */
    @JvmField
    val listVisibilityData: LiveData<Boolean> = _listVisibility
    @JvmField
    val builderVisibilityData: LiveData<Boolean> = _builderVisibility
    @JvmField
    val confirmVisibilityData: LiveData<Boolean> = _confirmVisibility
    @JvmField
    val sharedPreferences: PreferenceStore = sharedPreferencesHelper

    fun showList() {
        displayMode = 2
        _listVisibility.value = true
        _builderVisibility.value = false
        _confirmVisibility.value = true
    }

    fun showBuilder() {
        displayMode = 1
        _builderVisibility.value = true
        _listVisibility.value = false
        _confirmVisibility.value = true
    }

    // What the picker activity reads (appended by the custom-builder part).
    /** Set when the picker was opened from the user preference screen: the picker's binding reads it as needsRefresh. */
    var selectionPending: Boolean
        get() = needsRefresh
        set(value) { needsRefresh = value }
    val eventsData get() = _events
    val firebaseAnalyticsUtil get() = customMenuAnalytics.firebaseAnalyticsUtil
}
