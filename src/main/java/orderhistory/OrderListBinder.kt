/*
 * Wraps a PhoneNumberFilter, which full order rows receive as their delegate.
 */
package orderhistory

import app.config.PhoneNumberFilter

class OrderListBinder(val service: PhoneNumberFilter)
