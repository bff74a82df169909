package app.collections

/**
 * The item list handed to the pizza builder's lazy rows (crust options and topping options);
 * each renderer casts the item at its index to the type it draws.
 */
typealias SelectedToppings = List<*>
