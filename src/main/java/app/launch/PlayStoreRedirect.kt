package app.launch

import android.content.Intent
import android.net.Uri
import app.ui.helpers.showBrowserErrorDialog
import com.alvolio.startup.StartUpActivity

class PlayStoreRedirect(private val activity: StartUpActivity) : (Int) -> Unit {
    override fun invoke(which: Int) {
        // Three tries in order: the Play Store app, then the Play web page, then a browser error
        // dialog.
        try {
            //strategy one - redirect to Google Play Store using native URI
            activity.viewModel.appMarketplace.onUpdateSelected()
            val marketStoreUrl = Uri.parse("market://details?id=com.example.orderapp")
            val marketIntent = Intent(Intent.ACTION_VIEW, marketStoreUrl)
            activity.viewModel.appMarketplace.onStoreRedirect()
            // The intent is pinned to the Play Store package; if that is missing, startActivity
            // throws and the web URI is tried next.
            marketIntent.setPackage("com.android.vending")
            activity.startActivity(marketIntent)
            // Only the native path finishes the activity; the web fallback leaves it open.
            activity.finish()
        } catch (e: Exception) {
            try {
                //strategy two - redirect to Google Play Store using web URI
                activity.viewModel.appMarketplace.onWebStoreRedirect()
                val marketStoreUrl = Uri.parse("https://play.google.com/store/apps/details?id=com.example.orderapp")
                val marketIntent = Intent(Intent.ACTION_VIEW, marketStoreUrl)
                activity.startActivity(marketIntent)
            } catch (e: Exception) {
                //strategy three - notify that they need to update via their browser
                activity.showBrowserErrorDialog()
            }
        }
    }
}
