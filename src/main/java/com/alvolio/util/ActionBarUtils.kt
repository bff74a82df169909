package com.alvolio.util

import androidx.appcompat.app.ActionBar

/** The action bar of the older screens: an up (back) arrow and no default title. */
object ActionBarUtils {

    @JvmStatic
    fun setUp(actionBar: ActionBar?) {
        actionBar ?: return
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeButtonEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
    }

    @JvmStatic fun setup(actionBar: ActionBar?) = setUp(actionBar)
    @JvmStatic fun setupActionBar(actionBar: ActionBar?) = setUp(actionBar)
    @JvmStatic fun setupBackButton(actionBar: ActionBar?) = setUp(actionBar)
    @JvmStatic fun configureActionBar(actionBar: ActionBar?) = setUp(actionBar)
}

/** ActionBarUtils.configureActionBar in the top-level form the create-account screen imports. */
fun configureActionBar(actionBar: ActionBar?) = ActionBarUtils.configureActionBar(actionBar)
