package custom.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import app.databinding.CustomToppingBinding
import com.alvolio.R
import com.alvolio.custom.CustomTopping

/**
 * The single-topping sheet: shows the topping passed as "extra_topping" in its arguments; its add
 * button closes it (dismiss).
 */
open class ItemViewModel : AppCompatDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: CustomToppingBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_single_topping, container, false)
        @Suppress("DEPRECATION")
        binding.setCustomTopping(arguments?.getParcelable<CustomTopping>("extra_topping"))
        binding.setSelectedItem(this)
        return binding.root
    }
}
