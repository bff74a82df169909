package com.alvolio.analytics.braze

import com.alvolio.R
import com.alvolio.account.AccountScreens
import com.alvolio.checkout.CheckoutScreens
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import app.rewards.ActiveChallengesFragment
import app.rewards.CurrentRewardsFragment
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Screens

@RunWith(RobolectricTestRunner::class)
class ChallengesTest {
    @Test
    fun guestSeesTheRewardsTeaserAndCanCreateAnAccount() {
        val screens = AccountScreens("Challenges")
        assertEquals(R.id.challengesGuestFragment, screens.destination)
        assertTrue(screens.texts().contains("Earn rewards with challenges"))
        Screens.views(screens.fragment.requireView()).filterIsInstance<MaterialButton>()
            .single { it.text == "Create Account" }.performClick()
        screens.settle()
        assertEquals(R.id.createAccountFragment, screens.destination)
    }

    /**
     * A signed-in customer gets the split screen: current rewards and active challenges, opening on the challenges. Cards come only
     * from Braze's server (the SDK is configured at launch with remote-config keys that a test has not), so both lists stay empty
     * and the empty state shows.
     */
    @Test
    fun signedInCustomerGetsTheRewardsAndChallengesTabs() {
        val screens = AccountScreens("CreateAccount")
        screens.signUp()
        CheckoutScreens.remoteConfig(mapOf("us_braze_settings" to """{"split_challenge_screen":true}"""))
        screens.open("Challenges")
        assertEquals(R.id.challengesFragment, screens.destination)
        val pager = Screens.views(screens.activity.window.decorView).filterIsInstance<ViewPager2>().single()
        val tabs = FragmentManager.findFragment<LceContentCardsFragment>(pager).childFragmentManager.fragments
        assertTrue(tabs[0] is CurrentRewardsFragment && tabs[1] is ActiveChallengesFragment)
        assertEquals(1, pager.currentItem)
        assertEquals(0, (tabs[1] as ActiveChallengesFragment).cardAdapter!!.itemCount)
        assertTrue(screens.texts().contains("No challenges or rewards yet. Check back soon."))
    }
}
