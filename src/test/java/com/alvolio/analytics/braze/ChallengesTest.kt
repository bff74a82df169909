package com.alvolio.analytics.braze

import com.alvolio.R
import com.alvolio.account.AccountScreens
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
}
