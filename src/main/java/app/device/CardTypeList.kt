/*
 * Builds the card types accepted on the add card screen from remote config flags, and finds a card
 * number's type by matching it against each CardType pattern.
 */
package app.device

import app.remoteconfig.RemoteConfigHelper
import com.alvolio.util.CardType

class CardTypeList(firebaseRemoteConfigHelper: RemoteConfigHelper) {
	val acceptedCardTypes = ArrayList<CardType>()

	init {
		val addCardScreenSettings = firebaseRemoteConfigHelper.getAddCardScreenSettings()
		acceptedCardTypes.clear()

		// Only an explicit true adds a type, so a null flag counts as hidden; types go in as Amex,
		// Mastercard, Visa, then Discover.
		if (addCardScreenSettings.showAmex == true) {
			acceptedCardTypes.add(CardType.AMEX)
		}

		if (addCardScreenSettings.showMastercard == true) {
			acceptedCardTypes.add(CardType.MASTERCARD)
		}

		if (addCardScreenSettings.showVisa == true) {
			acceptedCardTypes.add(CardType.VISA)
		}

		if (addCardScreenSettings.showDiscover == true) {
			acceptedCardTypes.add(CardType.DISCOVER)
		}

		// UNKNOWN is always appended last, so the list is never empty, even with every flag off.
		acceptedCardTypes.add(CardType.UNKNOWN)
	}

	companion object {
		fun detectCardType(number: String?): CardType {
			var cardType: CardType = CardType.UNKNOWN
			// Stops at the first type in enum order whose pattern matches the whole number; with
			// no match the loop ends on UNKNOWN.
			for (currentCardType in CardType.values()) {
				cardType = currentCardType
				if (cardType.pattern.matcher(number).matches()) {
					break
				} else {
					cardType = CardType.UNKNOWN
				}
			}
			// An empty number gives EMPTY whatever matched, and a match on EMPTY for a non-empty
			// number is reported as UNKNOWN.
			return if (number!!.length == 0) CardType.EMPTY else if (cardType == CardType.EMPTY || cardType == CardType.UNKNOWN) CardType.UNKNOWN else cardType
		}
	}
}
