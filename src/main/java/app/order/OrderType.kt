/*
 * Names the two kinds of order an order can be: pickup and delivery.
 */
package app.order

enum class OrderType {
  PICKUP,
  DELIVERY,
}
