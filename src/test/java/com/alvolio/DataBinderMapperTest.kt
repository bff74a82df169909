package com.alvolio

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's layouts inflate through DataBindingUtil, which hands them to the app's own mapper
 * (com.alvolio.DataBinderMapperImpl): every layout the mapper knows gives its binding class, with
 * the views that class looks up. (Layouts that name a fragment - the nav hosts, the store search,
 * store details and delivery address maps - inflate only in their own activity, so they are
 * left to those screens' tests.)
 */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    @Test
    fun everyBoundLayoutInflatesToItsBinding() {
        val context: Context = RuntimeEnvironment.getApplication()
        val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
        val mapper = DataBinderMapperImpl()
        val failures = mutableListOf<String>()
        val hostedOnly = setOf("activity_start_up", "activity_order_flow", "fragment_store_search", "fragment_store_details",
            "activity_main_navigation", "fragment_delivery_address_details")
        for (field in R.layout::class.java.fields) {
            val id = field.getInt(null)
            if (mapper.getLayoutId("layout/${field.name}_0") != id || field.name in hostedOnly) continue
            try {
                val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, id, null, false)
                if (binding == null) failures += "${field.name}: no binding"
            } catch (e: Exception) {
                failures += "${field.name}: $e"
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
