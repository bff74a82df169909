package chucker.repository

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction

// Treats two transactions as equal when the earlier one is absent or has the same content.
internal object TransactionContentComparator : (HttpTransaction?, HttpTransaction?) -> Boolean {
    /**
     * Reduces to: old is null, or old has the same content as new.
     */
    override fun invoke(old: HttpTransaction?, new: HttpTransaction?): Boolean =
        !(old != null && !old.hasTheSameContent(new))
}
