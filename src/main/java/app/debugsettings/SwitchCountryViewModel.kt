/*
 * Holds the dependencies and LiveData that the website actions use. Those actions write
 * mutableWebsiteUrl, and websiteUrl is that same instance under another name, so its observers
 * receive every event. isLoading aliases mutableIsLoading in the same way.
 */
package app.debugsettings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.factory.LocaleManager
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil

class SwitchCountryViewModel(
    val localeManager: LocaleManager,
    val remoteConfigHelper: RemoteConfigHelper,
    val resourceUtil: ResourceUtil,
) : ViewModel() {
    val mutableWebsiteUrl: MutableLiveData<ConsumableEvent<String>> = MutableLiveData()
    val websiteUrl: MutableLiveData<ConsumableEvent<String>> = mutableWebsiteUrl

    val mutableIsLoading: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()
    val isLoading: MutableLiveData<ConsumableEvent<Boolean>> = mutableIsLoading
}
