package com.alvolio.confirmorder

import app.galbemex.PrizeMessageChecker

/** Decides whether a placed order is offered for sharing: an order of a running prize campaign is. */
class ShareHelper(private val prizeMessageChecker: PrizeMessageChecker) {
    fun canShare(order: ConfirmOrderModel): Boolean = prizeMessageChecker.isPregameCampaignEnabled(order)
}
