/*
 * Lists the order-flow stages in declaration order, from beginning to completion.
 */
package com.alvolio.common

import androidx.annotation.Keep

@Keep
enum class OrderStep {
  BEGINNING,
  STORE_SEARCH,
  STORE_DETAILS,
  DELIVERY_DETAILS,
  STORE_MENU,
  CART_DETAILS,
  USER_LOGIN,
  CHECKOUT,
  ORDER_COMPLETE
}
