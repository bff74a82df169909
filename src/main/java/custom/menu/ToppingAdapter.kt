/*
 * Binds a list of CustomTopping items to data-bound rows for a RecyclerView. onCreateViewHolder
 * inflates list_item_topping and gives each ToppingViewHolder this adapter. onBindViewHolder
 * stores the topping on the holder and gives it the five view ids that match its topping code. It
 * then builds accessibility text from the whole, left and right states and picks an accessibility
 * delegate from active. Item ids come from the toppings' hash codes, and a null list shows as an
 * empty list.
 */
package custom.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alvolio.R
import com.alvolio.custom.CustomTopping
import app.databinding.ListItemToppingBinding

/**
 * The list argument is kept as the same ArrayList object, so later edits made through either
 * reference show in both; the adapter still has to be notified of them.
 */
class ToppingAdapter(
    toppings: ArrayList<CustomTopping>?,
    val editable: Boolean,
    val dialog: DialogFragment?,
) : RecyclerView.Adapter<ToppingViewHolder>() {

    /**
     * The list passed in; a wizard row removes itself from it. A null list means the adapter has
     * zero items.
     */
    val toppings: MutableList<CustomTopping>? = toppings

    /** An editable list (the current toppings dialog's): removed rows leave it. */
    val isWizard: Boolean get() = editable

    init {
        // setHasStableIds throws once observers are registered, so it is called in init, before
        // the adapter can be attached to a RecyclerView.
        setHasStableIds(true)
    }

    /**
     * A null list counts as zero rows, so RecyclerView never asks to bind a position from it.
     */
    override fun getItemCount(): Int = toppings?.size ?: 0

    override fun getItemId(position: Int): Long {
        // The id is the item's hashCode widened to Long, so a hash of -7 gives -7L; RecyclerView
        // uses it to match rows across changes, and a null list gives 0L.
        return toppings?.get(position)?.hashCode()?.toLong() ?: 0L
    }

    /**
     * The steps run in a fixed order: the topping goes on the holder first because every later
     * step reads holder.selectedTopping rather than the local value.
     */
    override fun onBindViewHolder(holder: ToppingViewHolder, position: Int) {
        // get throws IndexOutOfBoundsException for a position outside the list; a null list yields
        // a null topping.
        val topping = toppings?.get(position)
        holder.selectedTopping = topping

        val binding = holder.binding
        binding.bind(topping)

        // The row's context is used for every resource string read below.
        val context = holder.context
        // With a null code, or a code that matches no branch, bindViewIds is not called, and this
        // method leaves the holder's ids as they were.
        val code = holder.selectedTopping?.toppingCode

        // Map the topping code to its view ids
        when (code) {
            // The conditions are resource strings read on each bind and compared with equals in
            // order, so the first branch whose plain or emb code matches wins. Every branch passes
            // its ids in the same order: remove button, topping view, whole, left, right.
            context.getString(R.string.cpb_topping_code_bacon_android), context.getString(R.string.cpb_topping_code_emb_bacon_android) -> {
                holder.bindViewIds(
                    R.id.remove_topping_bacon,
                    R.id.topping_bacon,
                    R.id.whole_topping_bacon,
                    R.id.left_topping_bacon,
                    R.id.right_topping_bacon,
                )
            }
            context.getString(R.string.cpb_topping_code_beef_android), context.getString(R.string.cpb_topping_code_emb_beef_android) -> {
                holder.bindViewIds(
                    R.id.remove_topping_beef,
                    R.id.topping_beef,
                    R.id.whole_topping_beef,
                    R.id.left_topping_beef,
                    R.id.right_topping_beef,
                )
            }
            context.getString(R.string.cpb_topping_code_black_olive_android), context.getString(R.string.cpb_topping_code_emb_black_olive_android) -> {
                holder.bindViewIds(
                    R.id.remove_topping_black_olive,
                    R.id.topping_black_olive,
                    R.id.whole_topping_black_olive,
                    R.id.left_topping_black_olive,
                    R.id.right_topping_black_olive,
                )
            }
            context.getString(R.string.cpb_topping_code_banana_pepper_android), context.getString(R.string.cpb_topping_code_emb_banana_pepper_android) -> {
                holder.bindViewIds(
                    R.id.remove_topping_banana_pepper,
                    R.id.topping_banana_pepper,
                    R.id.whole_topping_banana_pepper,
                    R.id.left_topping_banana_pepper,
                    R.id.right_topping_banana_pepper,
                )
            }
            // The cheese codes map to the extra_cheese ids, not to ids named after cheese alone.
            context.getString(R.string.cpb_topping_code_cheese_android), context.getString(R.string.cpb_topping_code_emb_cheese_android) -> {
                holder.bindViewIds(
                    R.id.remove_topping_extra_cheese,
                    R.id.topping_extra_cheese,
                    R.id.whole_topping_extra_cheese,
                    R.id.left_topping_extra_cheese,
                    R.id.right_topping_extra_cheese,
                )
            }
            // Pepperoni, old world pepperoni and plant based pepperoni are separate codes, each
            // with its own five ids.
            context.getString(R.string.cpb_topping_code_pepperoni_android), context.getString(R.string.cpb_topping_code_emb_pepperoni_android) -> {
                holder.bindViewIds(
                    R.id.remove_topping_pepperoni,
                    R.id.topping_pepperoni,
                    R.id.whole_topping_pepperoni,
                    R.id.left_topping_pepperoni,
                    R.id.right_topping_pepperoni,
                )
            }
            context.getString(R.string.cpb_topping_code_green_chile_android), context.getString(R.string.cpb_topping_code_emb_green_chile_android) -> {
                holder.bindViewIds(
                    R.id.remove_topping_green_chile,
                    R.id.topping_green_chile,
                    R.id.whole_topping_green_chile,
                    R.id.left_topping_green_chile,
                    R.id.right_topping_green_chile,
                )
            }
            context.getString(R.string.cpb_topping_code_green_pepper_android), context.getString(R.string.cpb_topping_code_emb_green_pepper_android) -> {
                holder.bindViewIds(
                    R.id.remove_topping_green_pepper,
                    R.id.topping_green_pepper,
                    R.id.whole_topping_green_pepper,
                    R.id.left_topping_green_pepper,
                    R.id.right_topping_green_pepper,
                )
            }
            context.getString(R.string.cpb_topping_code_ham_android), context.getString(R.string.cpb_topping_code_emb_ham_android) -> {
                holder.bindViewIds(
                    R.id.remove_topping_ham,
                    R.id.topping_ham,
                    R.id.whole_topping_ham,
                    R.id.left_topping_ham,
                    R.id.right_topping_ham,
                )
            }
            context.getString(R.string.cpb_topping_code_italian_sausage_android), context.getString(R.string.cpb_topping_code_emb_italian_sausage_android) -> {
                holder.bindViewIds(
                    R.id.remove_topping_italian_sausage,
                    R.id.topping_italian_sausage,
                    R.id.whole_topping_italian_sausage,
                    R.id.left_topping_italian_sausage,
                    R.id.right_topping_italian_sausage,
                )
            }
            context.getString(R.string.cpb_topping_code_jalapeno_android), context.getString(R.string.cpb_topping_code_emb_jalapeno_android) -> {
                holder.bindViewIds(
                    R.id.remove_topping_jalapeno,
                    R.id.topping_jalapeno,
                    R.id.whole_topping_jalapeno,
                    R.id.left_topping_jalapeno,
                    R.id.right_topping_jalapeno,
                )
            }
            // Mushroom and fresh mushroom likewise map to separate id sets.
            context.getString(R.string.cpb_topping_code_mushroom_android), context.getString(R.string.cpb_topping_code_emb_mushroom_android) -> {
                holder.bindViewIds(
                    R.id.remove_topping_mushroom,
                    R.id.topping_mushroom,
                    R.id.whole_topping_mushroom,
                    R.id.left_topping_mushroom,
                    R.id.right_topping_mushroom,
                )
            }
            context.getString(R.string.cpb_topping_code_onion_android), context.getString(R.string.cpb_topping_code_emb_onion_android) -> {
                holder.bindViewIds(
                    R.id.remove_topping_onion,
                    R.id.topping_onion,
                    R.id.whole_topping_onion,
                    R.id.left_topping_onion,
                    R.id.right_topping_onion,
                )
            }
            context.getString(R.string.cpb_topping_code_pineapple_android), context.getString(R.string.cpb_topping_code_emb_pineapple_android) -> {
                holder.bindViewIds(
                    R.id.remove_topping_pineapple,
                    R.id.topping_pineapple,
                    R.id.whole_topping_pineapple,
                    R.id.left_topping_pineapple,
                    R.id.right_topping_pineapple,
                )
            }
            // Fresh mozzarella has its own ids, apart from the extra_cheese set that the cheese
            // codes use.
            context.getString(R.string.cpb_topping_code_fresh_mozzarella_android), context.getString(R.string.cpb_topping_code_emb_fresh_mozzarella_android) -> {
                holder.bindViewIds(
                    R.id.remove_topping_fresh_mozzarella,
                    R.id.topping_fresh_mozzarella,
                    R.id.whole_topping_fresh_mozzarella,
                    R.id.left_topping_fresh_mozzarella,
                    R.id.right_topping_fresh_mozzarella,
                )
            }
            context.getString(R.string.cpb_topping_code_fresh_mushroom_android), context.getString(R.string.cpb_topping_code_emb_fresh_mushroom_android) -> {
                holder.bindViewIds(
                    R.id.remove_topping_fresh_mushroom,
                    R.id.topping_fresh_mushroom,
                    R.id.whole_topping_fresh_mushroom,
                    R.id.left_topping_fresh_mushroom,
                    R.id.right_topping_fresh_mushroom,
                )
            }
            context.getString(R.string.cpb_topping_code_old_world_pepperoni_android), context.getString(R.string.cpb_topping_code_emb_old_world_pepperoni_android) -> {
                holder.bindViewIds(
                    R.id.remove_topping_old_world_pepperoni,
                    R.id.topping_old_world_pepperoni,
                    R.id.whole_topping_old_world_pepperoni,
                    R.id.left_topping_old_world_pepperoni,
                    R.id.right_topping_old_world_pepperoni,
                )
            }
            context.getString(R.string.cpb_topping_code_plant_based_pepperoni_android), context.getString(R.string.cpb_topping_code_emb_plant_based_pepperoni_android) -> {
                holder.bindViewIds(
                    R.id.remove_topping_plant_based_pepperoni,
                    R.id.topping_plant_based_pepperoni,
                    R.id.whole_topping_plant_based_pepperoni,
                    R.id.left_topping_plant_based_pepperoni,
                    R.id.right_topping_plant_based_pepperoni,
                )
            }
            context.getString(R.string.cpb_topping_code_crispy_chicken_android), context.getString(R.string.cpb_topping_code_emb_crispy_chicken_android) -> {
                holder.bindViewIds(
                    R.id.remove_topping_crispy_chicken,
                    R.id.topping_crispy_chicken,
                    R.id.whole_topping_crispy_chicken,
                    R.id.left_topping_crispy_chicken,
                    R.id.right_topping_crispy_chicken,
                )
            }
            // Anchovies is the last code matched; a new topping needs its own branch here with
            // both of its codes, or this method gives its row no ids.
            context.getString(R.string.cpb_topping_code_anchovies_android), context.getString(R.string.cpb_topping_code_emb_anchovies_android) -> {
                holder.bindViewIds(
                    R.id.remove_topping_anchovies,
                    R.id.topping_anchovies,
                    R.id.whole_topping_anchovies,
                    R.id.left_topping_anchovies,
                    R.id.right_topping_anchovies,
                )
            }
        }

        val toppingLabel = holder.selectedTopping?.toppingName
        // The name view reads out the topping name; a null name leaves it with no description.
        binding.nameView.contentDescription = toppingLabel

        // The card's description is written up to three times below, and the last write wins:
        // whole first, then left, then right. For whole 1, left 0 and right 2 it ends as the right
        // extra text.
        val cardView = binding.toppingLayout

        // State 2 is extra, state 1 is regular
        when (holder.selectedTopping?.state?.wholeState) {
            // The whole-state when always writes. Values other than 2 or 1, and a null state, use
            // accessibilityLabel, which also replaces any text left from a recycled row.
            2 -> cardView.contentDescription = context.getString(R.string.cpb_ada_applied_whole_extra_topping_android, holder.selectedTopping?.toppingName)
            1 -> cardView.contentDescription = context.getString(R.string.cpb_ada_applied_whole_regular_topping_android, holder.selectedTopping?.toppingName)
            else -> cardView.contentDescription = holder.selectedTopping?.accessibilityLabel
        }

        // Left and right overwrite only when their state is 1 or 2; any other value keeps the
        // earlier text.
        when (holder.selectedTopping?.state?.leftState) {
            2 -> cardView.contentDescription = context.getString(R.string.cpb_ada_applied_left_extra_topping_android, holder.selectedTopping?.toppingName)
            1 -> cardView.contentDescription = context.getString(R.string.cpb_ada_applied_left_regular_topping_android, holder.selectedTopping?.toppingName)
            else -> {}
        }

        when (holder.selectedTopping?.state?.rightState) {
            2 -> cardView.contentDescription = context.getString(R.string.cpb_ada_applied_right_extra_topping_android, holder.selectedTopping?.toppingName)
            1 -> cardView.contentDescription = context.getString(R.string.cpb_ada_applied_right_regular_topping_android, holder.selectedTopping?.toppingName)
            else -> {}
        }

        // The remove button gets a description only when isToppingStateSet reports a state.
        // Otherwise it is set to null, so a recycled row does not keep a stale label.
        if (holder.isToppingStateSet()) {
            binding.removeButton.contentDescription = context.getString(R.string.cpb_ada_removed_applied_topping_android, holder.selectedTopping?.toppingName)
        } else {
            binding.removeButton.contentDescription = null
        }

        // Only active == false gets NonClickableAccessibilityDelegate; true, a null active and a
        // null topping get ToppingAccessibilityDelegate. A delegate is set on every bind, so the
        // one from a previous topping never stays on a reused card.
        if (holder.selectedTopping?.active == false) {
            ViewCompat.setAccessibilityDelegate(cardView, NonClickableAccessibilityDelegate())
        } else {
            ViewCompat.setAccessibilityDelegate(cardView, ToppingAccessibilityDelegate(holder))
        }
    }

    /**
     * attachToParent is false because RecyclerView adds rows itself; parent is still passed so the
     * root gets layout params for it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToppingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ListItemToppingBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.list_item_topping,
            parent,
            false,
            DataBindingUtil.getDefaultComponent(),
        )
        return ToppingViewHolder(binding, this)
    }
}
