/*
 * Holds the LiveData that a favourite-items screen observes, and starts removal of a favourite
 * through launchDataLoad, whose result arrives in removeSuccess as a one-shot ConsumableEvent.
 * Each public property without the Data suffix is the same object as its Data twin, not a
 * read-only view, so either name can be written to.
 */
package app.account

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import app.base.DataLoadViewModel
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.favoritemenu.FavoriteMenuItemsUseCase
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.util.AccountManager
import com.alvolio.util.ConsumableEvent
import com.alvolio.webservice.json.MenuItem

@StabilityInferred(parameters = 0)
class FavoriteItemsViewModel(
    val accountUtil: AccountManager,
    val favoriteItemsAnalytics: app.account.FavoriteItemsAnalytics,
    val favoriteMenuItemsUseCase: FavoriteMenuItemsUseCase,
    val firebaseRemoteConfigHelper: RemoteConfigHelper,
    dispatcherProvider: CoroutinesDispatcherProvider,
    deviceHelper: DeviceInfoProvider
) : DataLoadViewModel(dispatcherProvider, deviceHelper, firebaseRemoteConfigHelper) {
    val favoriteItemsData = MutableLiveData<List<MenuItem>>()
    val favoriteItems = favoriteItemsData
    val errorMessageData = MutableLiveData<String>()
    val errorMessage = errorMessageData
    val removeSuccessData = MutableLiveData<ConsumableEvent<Boolean>>()
    val removeSuccess = removeSuccessData
    val addFavoriteResultData = MutableLiveData<ConsumableEvent<Boolean>>()
    val addFavoriteResult = addFavoriteResultData
    val clearResultData = MutableLiveData<ConsumableEvent<Boolean>>()
    val clearResult = clearResultData
    /**
     * Records the item of the latest remove click; it stays set after the removal finishes.
     */
    var selectedItem: MenuItem? = null
    /**
     * Returns clearResultData itself, so isEmptyEvent and clearResult share one stream.
     */
    val isEmptyEvent get() = clearResultData

    /** The remove button of a favourite takes it off the account. */
    fun onRemoveFavoriteButtonClick(item: MenuItem) {
        selectedItem = item
        launchDataLoad { removeFavoriteItem(item) }
    }
}
