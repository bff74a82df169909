/*
 * Draws a pager tab label by handing it to the shared TabRowText.
 */
package com.alvolio.storemenu.cpb

import androidx.compose.runtime.Composable
import app.ui.components.TabRowText

@Composable
internal fun PizzaBuilderPagerLabel(text: String) {
    TabRowText(text = text)
}
