package app.debugsettings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.factory.LocaleManager
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.util.Event
import com.alvolio.util.ResourceUtil

class SwitchCountryViewModel(
    val localeManager: LocaleManager,
    val remoteConfigHelper: RemoteConfigHelper,
    val resourceUtil: ResourceUtil,
) : ViewModel() {
    /**
     * websiteUrl is the same LiveData object as mutableWebsiteUrl, so observers of websiteUrl
     * receive what the website actions set here.
     */
    val mutableWebsiteUrl: MutableLiveData<Event<String>> = MutableLiveData()
    val websiteUrl: MutableLiveData<Event<String>> = mutableWebsiteUrl

    val mutableIsLoading: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val isLoading: MutableLiveData<Event<Boolean>> = mutableIsLoading
}
