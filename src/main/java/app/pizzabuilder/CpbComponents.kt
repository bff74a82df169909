/*
 * Draws the pizza builder's crust preview, an add/update button, and an image loader that both
 * other composables can use. SelectedBaseCrust stacks the selected crust image and then each
 * selected topping's half images in one 200dp box; every image fills the box, so later ones paint
 * over earlier ones. DisplayImage loads a URL through Coil with memory caching and a 100ms
 * crossfade. The crust image's accessibility description is built from the crust name plus the
 * joined topping names.
 */
package app.pizzabuilder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import app.topping.Topping
import com.alvolio.webservice.json.CrustToppingImage
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.nortavo.PizzaBuilderUiState
import app.customimage.ImageCacheManager
import app.ui.components.TextComponents
import app.ui.components.withResourceTestTag
import app.ui.helpers.toStringOrEmpty
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.alvolio.R

@Composable
fun DisplayImage(
  imageUrl: String?,
  modifier: Modifier = Modifier,
  contentScale: ContentScale = ContentScale.Crop,
  contentDescription: String? = null,
) {
  // A null URL composes nothing, so a missing crust or topping image leaves an empty slot rather
  // than a placeholder.
  imageUrl?.let {
    val context = LocalContext.current
    val imageRequest = ImageRequest.Builder(context)
      .data(it)
      .memoryCachePolicy(CachePolicy.ENABLED)
      .crossfade(100)
      .build()
    AsyncImage(
      model = imageRequest,
      contentDescription = contentDescription,
      modifier = modifier,
      contentScale = contentScale
    )
  }
}

@Composable
fun AddUpdateButton(
  buttonText: String,
  modifier: Modifier = Modifier,
  onAddOrUpdate: () -> Unit,
) {
  Box(
    modifier = modifier.fillMaxWidth(),
    contentAlignment = Alignment.Center
  ) {
    TextComponents.PrimaryButton(
      text = buttonText,
      modifier = Modifier.withResourceTestTag("add_to_order"),
      onClick = onAddOrUpdate
    )
  }
}

@Composable
fun SelectedBaseCrust(
  uiState: PizzaBuilderUiState,
  modifier: Modifier = Modifier,
) {
  Box(
    modifier = modifier
      .fillMaxWidth()
      .height(200.dp)
  ) {
    val baseCrust = uiState.selectedCrust
    // Uses the default ", " separator, so toppings named Ham and Olives give "Ham, Olives".
    val applied =
      uiState.selectedToppings.joinToString(transform = SelectedToppingDescriptionLambda)
    // Empty when no toppings are selected, or only one whose name maps to empty text; then only
    // the crust name is described.
    val crustImageDescription = if (applied.isEmpty()) {
      baseCrust?.crustName.toStringOrEmpty()
    } else {
      String.format(
        stringResource(R.string.cpb_ada_applied_toppings_android),
        baseCrust?.crustName,
        applied
      )
    }
    // The crust is composed first so topping layers draw above it. Topping images get no
    // description, so this one speaks for the whole stack.
    DisplayImage(
      baseCrust?.crustImageUrl,
      modifier = Modifier.fillMaxWidth().matchParentSize(),
      contentDescription = crustImageDescription
    )
    uiState.selectedToppings.forEach { toppingData ->
      val placement = toppingData.toppingState.selectedSide()
      // Takes the first image set whose menuItems include the crust's menu item code. With no
      // crust selected or no match, the topping draws nothing.
      val pizzaData = toppingData.topping.toppingImages?.firstOrNull { image ->
        image.menuItems?.contains(baseCrust?.crustMenuItemCode) == true
      }

      // Placement values other than 1, 2 and 3 draw nothing.
      pizzaData?.let { p ->
        // 1 = whole pizza, 2 = left half, 3 = right half
        when (placement) {
          // A whole-pizza placement has no image of its own. It layers the left and right half
          // images in the same box.
          1 -> {
            DisplayImage(
              ImageCacheManager.ImageUrls.getCachedImageUrl(p.left),
              modifier = Modifier.matchParentSize()
            )
            DisplayImage(
              ImageCacheManager.ImageUrls.getCachedImageUrl(p.right),
              modifier = Modifier.matchParentSize()
            )
          }
          2 -> {
            DisplayImage(
              ImageCacheManager.ImageUrls.getCachedImageUrl(p.left),
              modifier = Modifier.matchParentSize()
            )
          }
          3 -> {
            DisplayImage(
              ImageCacheManager.ImageUrls.getCachedImageUrl(p.right),
              modifier = Modifier.matchParentSize()
            )
          }
          else -> {
          }
        }
      }
    }
  }
}

/** The topping's image sets, one per group of crusts. */
private val Topping.toppingImages: List<CrustToppingImage>?
  get() = crustToppingImages
