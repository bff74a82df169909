/*
 * Any click on the disclaimer posts a one-shot ConsumableEvent(true) to the owning adapter's view
 * model progressEvent.
 */
package app.menu

import android.view.View
import com.alvolio.util.ConsumableEvent

class NutritionClickListener(
    val owner: NutritionAdapter
) : View.OnClickListener {

    override fun onClick(view: View?) {
        owner.viewModel.progressEvent.value = ConsumableEvent(true)
    }
}
