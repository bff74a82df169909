/*
 * Provides a two-tab pager whose position 0 shows the transaction list and any other position the
 * errors list, with tab titles taken from string resources.
 */
package app.chucker.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import chucker.errors.ui.ErrorsFragment
import chucker.transaction.ui.TransactionListFragment
import com.alvolio.R
import java.lang.ref.WeakReference

           class ChuckerPagerAdapter(context: Context, fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, 1) {
           
               /**
                * Held weakly so the adapter does not keep the context alive.
                */
               val contextRef: WeakReference<Context> = WeakReference(context)
           
               override fun getCount(): Int = 2
           
               /**
                * A fresh fragment is built on every call. Because getCount is fixed at 2, the else
                * branch serves position 1.
                */
               override fun getItem(position: Int): Fragment =
                   when (position) {
                       0 -> TransactionListFragment()
                       else -> {
                           ErrorsFragment()
                       }
                   }
           
               override fun getPageTitle(position: Int): CharSequence? {
                   // Once the context has been collected, tabs get a null title instead of a
                   // string.
                   val context = contextRef.get() ?: return null
                   return when (position) {
                       0 -> context.getString(R.string.chucker_tab_network)
                       else -> {
                           context.getString(R.string.chucker_tab_errors)
                       }
                   }
               }
           }
