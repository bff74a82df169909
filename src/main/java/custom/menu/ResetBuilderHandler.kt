/*
 * Button handler restarting the builder view model's customization; the argument is ignored.
 */
package custom.menu

import com.alvolio.custom.CustomBuilderActivity

class ResetBuilderHandler(private val activity: CustomBuilderActivity) : (Int) -> Unit {
  override fun invoke(some: Int) {
    activity.viewModel.startCustomization()
  }
}
