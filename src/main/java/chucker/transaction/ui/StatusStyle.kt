package chucker.transaction.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.alvolio.R

/**
 * To hold the icon drawable and color for a transaction, depending on whether it used HTTP or HTTPS
 */
internal abstract class StatusStyle(@DrawableRes @JvmField val iconRes: Int, @ColorRes @JvmField val colorRes: Int) {

    /**
     * HTTPS gets the primary color, while plain HTTP is flagged with the error color.
     */
    class HttpsStyle : StatusStyle(R.drawable.chucker_ic_https, R.color.chucker_color_primary)

    class HttpStyle : StatusStyle(R.drawable.chucker_ic_http, R.color.chucker_color_error)
}
