package com.alvolio.main

import com.alvolio.R
import com.alvolio.account.AccountScreens
import com.alvolio.account.CreateAccountFragment
import com.alvolio.navigation.MainNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Screens

/** Job 50: reordering the last order from home. */
@RunWith(RobolectricTestRunner::class)
class QuickReorderTest {
    /** A guest's Reorder tab opens the reorder teaser, whose button leads to creating an account. */
    @Test
    fun guestsReorderTeaserLeadsToCreateAccount() {
        val home = Home.start { putBoolean("pref_notification_prompt_shown", true) }
        home.mainViewModel.onReorderTabClick()
        Home.settle()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(MainNavigationActivity::class.java.name, started.component!!.className)

        val screens = AccountScreens(started.getStringExtra("startDestination")!!)
        assertTrue(screens.fragment is ReorderGuestFragment)
        Screens.views(screens.fragment.requireView()).filterIsInstance<android.widget.Button>().first { it.text == "Create account" }.performClick()
        screens.settle()
        assertEquals(R.id.createAccountFragment, screens.destination)
    }
}
