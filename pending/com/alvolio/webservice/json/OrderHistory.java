/*
 * Wraps the order groups of an order-history response for display. The response constructor drops
 * groups that have no orders and gives status ids 1, 2 and 3 the current, future and past
 * section-header titles. The Parcel path restores the list as written without filtering it again,
 * and getFirstOrder reads only the first group.
 */
package com.alvolio.webservice.json;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringRes;

import com.alvolio.R;
import com.alvolio.webservice.GetOrderHistoryForAccount;

import java.util.Iterator;
import java.util.List;

public class OrderHistory implements Parcelable {
    public List<OrderGroup> OrderGroups;

    public OrderHistory(final GetOrderHistoryForAccount.Response response) {
        // Keeps the response's own list rather than a copy, so the removals below also change
        // response.OrderGroups.
        OrderGroups = response.OrderGroups;
        // Removes every order group with no orders and sets the section title of the rest
        Iterator<OrderGroup> it = OrderGroups.iterator();
        while (it.hasNext()) {
            OrderGroup orderGroup = it.next();
            if (orderGroup.Orders.isEmpty()) {
                it.remove();
                continue;
            }
            @StringRes int title;
            switch (orderGroup.OrderStatusGroupID) {
                case 1:
                    title = R.string.account_order_history_current_section_header;
                    break;
                case 2:
                    title = R.string.account_order_history_future_section_header;
                    break;
                case 3:
                    title = R.string.account_order_history_past_section_header;
                    break;
                // Any other status id keeps its group in the list but skips setTitle, so its title
                // stays 0. For example, id 4 with two orders stays in the list with no title.
                default:
                    continue;
            }
            orderGroup.setTitle(title);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public OrderHistory(final Parcel in) {
        OrderGroups = in.createTypedArrayList(OrderGroup.CREATOR);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeTypedList(OrderGroups);
    }

    /**
     * Returns the first order of the first group, or null when there are no groups or the first
     * group is null or holds no orders; later groups are not searched. After the response
     * constructor, every remaining group has at least one order.
     */
    public Order getFirstOrder() {
        if(OrderGroups == null || OrderGroups.isEmpty()){
            return null;
        }
        OrderGroup orderGroup = OrderGroups.get(0);
        if (orderGroup != null) {
            if (orderGroup.Orders != null && !orderGroup.Orders.isEmpty()) {
                return orderGroup.Orders.get(0);
            }
        }
        return null;
    }

    public static final Parcelable.Creator<OrderHistory> CREATOR = new Parcelable.Creator<OrderHistory>() {
        @Override
        public OrderHistory createFromParcel(final Parcel in) {
            return new OrderHistory(in);
        }

        @Override
        public OrderHistory[] newArray(final int size) {
            return new OrderHistory[size];
        }
    };
}
