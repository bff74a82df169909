package compat

import android.content.Intent
import com.alvolio.custom.CustomTopping

/**
 * Reads the builder's topping extra with the typed call of API 33 and later.
 */
object ToppingIntentCompat {
    fun getToppingExtra(intent: Intent): CustomTopping? =
        intent.getParcelableExtra("extra_topping", CustomTopping::class.java)
}
